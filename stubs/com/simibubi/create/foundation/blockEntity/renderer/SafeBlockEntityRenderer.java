// Stand-in for Create's SafeBlockEntityRenderer.
package com.simibubi.create.foundation.blockEntity.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.level.block.entity.*;

public abstract class SafeBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRendererProvider.BlockEntityRenderer<T> {
    public void render(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        // Only the level is checked; Create's renderer also skips block entities whose block is
        // air.
        if (blockEntity.getLevel() != null) { renderSafe(blockEntity, partialTicks, poseStack, buffer, light, overlay); }
    }

    protected abstract void renderSafe(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay);
}
