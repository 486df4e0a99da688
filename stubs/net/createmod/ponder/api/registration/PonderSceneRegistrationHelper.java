// Stand-in for Ponder's PonderSceneRegistrationHelper.
package net.createmod.ponder.api.registration;

import java.util.function.*;

import net.createmod.ponder.api.scene.*;

public interface PonderSceneRegistrationHelper<T> {
    /**
     * This returns nothing here, while Ponder's addStoryBoard returns the entry it added.
     */
    void addStoryBoard(T component, String schematicPath, BiConsumer<SceneBuilder, SceneBuildingUtil> storyBoard, T... tags);
}
