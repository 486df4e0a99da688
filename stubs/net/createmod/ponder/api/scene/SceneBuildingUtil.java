// Stand-in for Ponder's SceneBuildingUtil: grid, select, vector.
package net.createmod.ponder.api.scene;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;

public class SceneBuildingUtil {
    private SceneBuilder.Scene scene;

    public SceneBuildingUtil(SceneBuilder builder) { this.scene = builder.scene; }
    /**
     * grid, select and vector all return this same object, and selections are plain lists of
     * positions, while Ponder gives each its own helper type and returns Selection objects.
     */
    public SceneBuildingUtil grid() { return this; }
    public SceneBuildingUtil select() { return this; }
    public SceneBuildingUtil vector() { return this; }
    public BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
    public List<BlockPos> position(BlockPos pos) { return List.of(pos); }
    public List<BlockPos> fromTo(BlockPos from, BlockPos to) { return fromTo(from.getX(), from.getY(), from.getZ(), to.getX(), to.getY(), to.getZ()); }
    public List<BlockPos> layer(int y) { return fromTo(0, y, 0, scene.basePlateSize - 1, y, scene.basePlateSize - 1); }
    public Vec3 centerOf(BlockPos pos) { return Vec3.atCenterOf(pos); }
    public Vec3 topOf(BlockPos pos) { return centerOf(pos).add(0, .5, 0); }
    public Vec3 blockSurface(BlockPos pos, Direction face) { return centerOf(pos).add(face.getStepX() * .5, face.getStepY() * .5, face.getStepZ() * .5); }

    public List<BlockPos> fromTo(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<BlockPos> positions = new ArrayList<>();
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) { positions.add(new BlockPos(x, y, z)); }
            }
        }
        return positions;
    }
}
