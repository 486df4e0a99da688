// Stand-in for Create's smart chute block.
package com.simibubi.create.content.logistics.chute;

import net.minecraft.world.level.block.state.properties.*;

public class SmartChuteBlock {
    public static BooleanProperty POWERED = BooleanProperty.create("powered");
}
