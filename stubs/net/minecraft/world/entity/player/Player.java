// Stand-in for Minecraft's Player: held items, reach 4.5.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Player extends Entity {
    private Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    public Player(Level level, Vec3 position) { super(level, position); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    /**
     * Uses fixed reach and the block centre, not Minecraft's reach attribute and block box.
     */
    public boolean canInteractWithBlock(BlockPos pos, double margin) { return position().add(0, 1.62, 0).distanceTo(Vec3.atCenterOf(pos)) < 4.5 + margin; }
}
