/*
 * Draws a kinetic chute's filter slot and the item it holds. In horizontal transport the item is
 * drawn here, sliding across the block by the entity's progress. Otherwise the item goes to
 * Create's chute renderer only when the chute faces down, so a vertical chute facing any other way
 * shows no item. An empty chute shows only its filter.
 */
package com.quavovik.createkineticchutes.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.simibubi.create.content.logistics.chute.ChuteBlock;
import com.simibubi.create.content.logistics.chute.ChuteRenderer;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringRenderer;
import com.simibubi.create.foundation.blockEntity.renderer.SafeBlockEntityRenderer;
import com.quavovik.createkineticchutes.block.KineticChuteBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class KineticChuteRenderer extends SafeBlockEntityRenderer<KineticChuteBlockEntity> {
    public KineticChuteRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    protected void renderSafe(KineticChuteBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        // The filter is drawn before the empty check so it still shows when the chute holds
        // nothing.
        FilteringRenderer.renderOnBlockEntity(blockEntity, partialTicks, poseStack, buffer, light, overlay);

        if (blockEntity.getItem().isEmpty()) {
            return;
        }

        // Horizontal mode is decided by the block entity, not by the FACING property that is read
        // below.
        if (blockEntity.isHorizontalTransport()) {
            renderHorizontalItem(blockEntity, partialTicks, poseStack, buffer, light, overlay);
            return;
        }

        BlockState blockState = blockEntity.getBlockState();
        // hasProperty guards against a state without FACING, where getValue would throw.
        if (blockState.hasProperty(ChuteBlock.FACING) && blockState.getValue(ChuteBlock.FACING) == Direction.DOWN) {
            ChuteRenderer.renderItem(blockEntity, partialTicks, poseStack, buffer, light, overlay);
        }
    }

    private static void renderHorizontalItem(KineticChuteBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        Direction facing = blockEntity.getHorizontalFacing();
        Vec3 direction = Vec3.atLowerCornerOf(facing.getNormal());
        // Clamping keeps the item inside the block even when interpolated progress goes outside 0
        // to 1.
        float progress = Mth.clamp(blockEntity.getHorizontalProgress(partialTicks), 0f, 1f);
        // travel runs from -0.5 to 0.5. Facing EAST (normal 1,0,0), progress 0 puts the item at x
        // 0.0, progress 0.5 at the centre 0.5, and progress 1 at the east face 1.0, while y stays
        // at the middle of the block.
        double travel = progress - 0.5;

        poseStack.pushPose();
        poseStack.translate(0.5 + direction.x * travel, 0.5, 0.5 + direction.z * travel);
        // The item is drawn at half size and turned to face the direction of travel. The push and
        // pop keep these transforms out of later rendering.
        poseStack.scale(0.5f, 0.5f, 0.5f);
        poseStack.mulPose(Axis.YP.rotationDegrees(-facing.toYRot()));
        Minecraft.getInstance().getItemRenderer().renderStatic(blockEntity.getItem(), ItemDisplayContext.FIXED,
                light, overlay, poseStack, buffer, blockEntity.getLevel(), 0);
        poseStack.popPose();
    }
}
