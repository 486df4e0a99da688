// Stand-in for Ponder's PonderIndex.
package net.createmod.ponder.foundation;

import java.util.*;
import java.util.function.*;

import net.createmod.ponder.api.registration.*;
import net.createmod.ponder.api.scene.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class PonderIndex {
    public static List<PonderPlugin> PLUGINS = new ArrayList<>();
    public static List<StoryBoard> STORY_BOARDS = new ArrayList<>();

    public record StoryBoard(ResourceLocation component, String schematicPath, BiConsumer<SceneBuilder, SceneBuildingUtil> storyBoard, List<ResourceLocation> tags) {
        public SceneBuilder.Scene play() {
            SceneBuilder builder = new SceneBuilder(new Level(true));
            storyBoard.accept(builder, new SceneBuildingUtil(builder));
            return builder.scene;
        }
    }

    public static void addPlugin(PonderPlugin plugin) { PLUGINS.add(plugin); }

    public static void registerAll() {
        STORY_BOARDS.clear();
        // Scenes are only collected as StoryBoard records here, and the clear first makes a second
        // call replace the list rather than add duplicates.
        PLUGINS.forEach(plugin -> plugin.registerScenes((component, path, storyBoard, tags) -> STORY_BOARDS.add(new StoryBoard(component, path, storyBoard, List.of(tags)))));
    }
}
