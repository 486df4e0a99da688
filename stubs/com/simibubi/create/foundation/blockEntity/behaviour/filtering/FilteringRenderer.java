// Stand-in for Create's FilteringRenderer.
package com.simibubi.create.foundation.blockEntity.behaviour.filtering;

import com.mojang.blaze3d.vertex.*;
import com.simibubi.create.foundation.blockEntity.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;

public class FilteringRenderer {
    public static void renderOnBlockEntity(SmartBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        FilteringBehaviour filtering = blockEntity.getBehaviour(FilteringBehaviour.class);
        if (filtering == null || filtering.getFilter().isEmpty()) { return; }
        // The filter item is drawn at this offset with no rotation or scaling, whereas Create
        // applies the slot's full transform.
        Vec3 slot = filtering.slotPositioning.getLocalOffset(blockEntity.getLevel(), blockEntity.getBlockPos(), blockEntity.getBlockState());
        poseStack.pushPose();
        poseStack.translate(slot.x, slot.y, slot.z);
        Minecraft.getInstance().getItemRenderer().renderStatic(filtering.getFilter(), ItemDisplayContext.FIXED, light, overlay, poseStack, buffer, blockEntity.getLevel(), 0);
        poseStack.popPose();
    }
}
