// Stand-in for Create's ChuteRenderer.
package com.simibubi.create.content.logistics.chute;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

public class ChuteRenderer {
    public static void renderItem(ChuteBlockEntity chute, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        poseStack.pushPose();
        // partialTicks is ignored, so the item position is not interpolated between ticks, unlike
        // Create's renderer.
        poseStack.translate(.5, chute.itemPosition, .5);
        Minecraft.getInstance().getItemRenderer().renderStatic(chute.getItem(), ItemDisplayContext.FIXED, light, overlay, poseStack, buffer, chute.getLevel(), 0);
        poseStack.popPose();
    }
}
