// Stand-in for Create's CreateSceneBuilder.
package com.simibubi.create.foundation.ponder;

import net.createmod.ponder.api.scene.*;
import net.minecraft.world.phys.*;

public class CreateSceneBuilder extends SceneBuilder {
    public CreateSceneBuilder(SceneBuilder baseSceneBuilder) { super(baseSceneBuilder.scene); }
    public CreateSceneBuilder overlay() { return this; }
    /**
     * Draws nothing here, unlike Create's.
     */
    public void showFilterSlotInput(Vec3 location, int duration) { }
}
