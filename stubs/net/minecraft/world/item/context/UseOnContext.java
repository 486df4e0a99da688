// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class UseOnContext {
    private Level level;
    private Player player;
    BlockHitResult hitResult;

    /**
     * Drops the hand, which Minecraft keeps along with the held item.
     */
    public UseOnContext(Level level, Player player, InteractionHand hand, BlockHitResult hitResult) { this.level = level; this.player = player; this.hitResult = hitResult; }

    public Level getLevel() { return level; }
    public Player getPlayer() { return player; }
    public BlockPos getClickedPos() { return hitResult.getBlockPos(); }
    public Direction getClickedFace() { return hitResult.getDirection(); }
}
