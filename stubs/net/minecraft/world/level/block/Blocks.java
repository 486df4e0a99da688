// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static Block AIR = new Block(Block.Properties.of());
    public static Block REDSTONE_BLOCK = new Block(Block.Properties.of());

    private Blocks() { }
}
