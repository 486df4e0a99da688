// Stand-in for Minecraft's BlockEntityRendererProvider and BlockEntityRenderer.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.entity.*;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    class Context {
    }

    /**
     * This is nested here, while in Minecraft BlockEntityRenderer is its own top-level interface.
     */
    interface BlockEntityRenderer<T extends BlockEntity> {
        void render(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay);
    }
}
