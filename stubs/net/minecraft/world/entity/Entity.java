// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private Level level;
    private Vec3 position;

    /**
     * This is built from a level and a position, while Minecraft's Entity constructor takes an
     * EntityType and a Level.
     */
    public Entity(Level level, Vec3 position) { this.level = level; this.position = position; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public void discard() { level.entities().remove(this); }
}
