// Stand-in for Create's AllBlocks.
package com.simibubi.create;

import java.util.function.*;

import com.simibubi.create.content.logistics.vault.*;
import net.minecraft.world.level.block.*;

public class AllBlocks {
    private static ItemVaultBlock VAULT = new ItemVaultBlock(Block.Properties.of());
    /**
     * This always returns the one block built when the class loads, while Create's ITEM_VAULT is a
     * registered block entry.
     */
    public static Supplier<ItemVaultBlock> ITEM_VAULT = () -> VAULT;
}
