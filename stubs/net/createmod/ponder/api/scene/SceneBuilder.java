// Stand-in for Ponder's SceneBuilder: records the scene as it plays.
package net.createmod.ponder.api.scene;

import java.util.*;
import java.util.function.*;

import net.createmod.catnip.math.*;
import net.createmod.ponder.api.*;
import net.createmod.ponder.api.element.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class SceneBuilder {
    public static class Scene {
        public Level level;
        public List<String> texts = new ArrayList<>();
        public String title;
        public int ticks;
        int basePlateSize;

        Scene(Level level) { this.level = level; }
    }

    public Scene scene;

    public SceneBuilder(Level level) { this(new Scene(level)); }
    protected SceneBuilder(Scene scene) { this.scene = scene; }
    public void title(String sceneId, String title) { scene.title = title; }
    public void configureBasePlate(int xOffset, int zOffset, int size) { scene.basePlateSize = size; }
    public void scaleSceneView(float factor) { }
    public void idle(int ticks) { scene.ticks += ticks; }
    public SceneBuilder world() { return this; }
    public SceneBuilder overlay() { return this; }
    /**
     * Writes the block at once, while Ponder's builder queues an instruction that runs when the
     * scene plays.
     */
    public void setBlock(BlockPos pos, BlockState state, boolean spawnParticles) { scene.level.setBlock(pos, state, 3); }
    public void setBlocks(List<BlockPos> selection, BlockState state, boolean spawnParticles) { selection.forEach(pos -> setBlock(pos, state, spawnParticles)); }
    public void modifyBlock(BlockPos pos, UnaryOperator<BlockState> change, boolean spawnParticles) { setBlock(pos, change.apply(scene.level.getBlockState(pos)), spawnParticles); }
    /**
     * Section visibility is not tracked, whereas Ponder fades sections in and out.
     */
    public void showSection(List<BlockPos> selection, Direction fadeInDirection) { }
    public void hideSection(List<BlockPos> selection, Direction fadeOutDirection) { }
    public void modifyEntity(ElementLink<EntityElement> link, Consumer<Entity> change) { change.accept(link.element().entity()); }

    /**
     * Motion and stack are ignored and a plain entity is added; Ponder spawns an item entity that
     * uses both.
     */
    public ElementLink<EntityElement> createItemEntity(Vec3 location, Vec3 motion, ItemStack stack) {
        Entity entity = new Entity(scene.level, location);
        scene.level.entities().add(entity);
        return new ElementLink<>(new EntityElement(entity));
    }

    public SceneBuilder showText(int duration) { return this; }
    public SceneBuilder text(String text) { scene.texts.add(text); return this; }
    public SceneBuilder attachKeyFrame() { return this; }
    public SceneBuilder pointAt(Vec3 location) { return this; }
    public SceneBuilder placeNearTarget() { return this; }
    public void showOutline(PonderPalette color, Object slot, List<BlockPos> selection, int duration) { }
    public void showBigLine(PonderPalette color, Vec3 start, Vec3 end, int duration) { }
    public SceneBuilder showControls(Vec3 sceneSpace, Pointing direction, int duration) { return this; }
    public SceneBuilder rightClick() { return this; }
    public SceneBuilder withItem(ItemStack stack) { return this; }
}
