// Stand-in for catnip's AngleHelper.
package net.createmod.catnip.math;

import net.minecraft.core.*;

public class AngleHelper {
    public static float horizontalAngle(Direction side) { return side.toYRot(); }
}
