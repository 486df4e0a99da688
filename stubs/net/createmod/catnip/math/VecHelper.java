// Stand-in for catnip's VecHelper; rotates about Y only.
package net.createmod.catnip.math;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;

public class VecHelper {
    public static Vec3 voxelSpace(double x, double y, double z) { return new Vec3(x / 16, y / 16, z / 16); }

    public static Vec3 rotateCentered(Vec3 vec, double degrees, Direction.Axis axis) {
        double cos = Math.cos(Math.toRadians(degrees)), sin = Math.sin(Math.toRadians(degrees)), x = vec.x - .5, z = vec.z - .5;
        return new Vec3(.5 + x * cos - z * sin, vec.y, .5 + x * sin + z * cos);
    }
}
