// Stand-in for Ponder's EntityElement.
package net.createmod.ponder.api.element;

import net.minecraft.world.entity.*;

public record EntityElement(Entity entity) {
}
