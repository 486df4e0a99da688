/*
 * Scripts the Ponder tutorial for the kinetic chute. transport builds a row of four east-facing
 * chutes between two item vaults, walks a brass ingot along the row, and shows wrench rotation and
 * the side filter slot. It then clears the row and shows a single down-facing chute with a vault
 * above it for the Up/Down choice. Every block change and overlay is queued in order, and the idle
 * calls set the timing, so changing one idle shifts every later step. moveDemoItem fakes movement
 * by respawning the item at each block.
 */
package com.quavovik.createkineticchutes.client.ponder;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.logistics.chute.ChuteBlock;
import com.simibubi.create.foundation.ponder.CreateSceneBuilder;
import com.quavovik.createkineticchutes.block.KineticChuteBlock;
import com.quavovik.createkineticchutes.registry.ModBlocks;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.element.EntityElement;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class KineticChutePonderScenes {
    private KineticChutePonderScenes() {
    }

    public static void transport(SceneBuilder builder, SceneBuildingUtil util) {
        CreateSceneBuilder scene = new CreateSceneBuilder(builder);
        scene.title("kinetic_chute_transport", "Moving Items with Kinetic Chutes");
        // A six-wide base plate from the origin covers x 0 to 5, so the vaults at x 0 and x 5 both
        // fit.
        scene.configureBasePlate(0, 0, 6);
        scene.scaleSceneView(.8f);

        // All six positions share y 1 and z 2, so the row runs along x and matches the chutes'
        // EAST facing.
        BlockPos input = util.grid().at(0, 1, 2);
        BlockPos first = util.grid().at(1, 1, 2);
        BlockPos second = util.grid().at(2, 1, 2);
        BlockPos third = util.grid().at(3, 1, 2);
        BlockPos fourth = util.grid().at(4, 1, 2);
        BlockPos output = util.grid().at(5, 1, 2);

        BlockState itemVault = AllBlocks.ITEM_VAULT.get().defaultBlockState();
        // Facing EAST points each chute's output at the next block east, ending at the output
        // vault.
        BlockState chute = ModBlocks.KINETIC_CHUTE.get().defaultBlockState()
                .setValue(ChuteBlock.FACING, Direction.EAST)
                .setValue(KineticChuteBlock.POWERED, false);

        // Blocks are placed first and revealed in stages by the showSection calls below: floor,
        // then vaults, then chutes.
        scene.world().setBlock(input, itemVault, false);
        scene.world().setBlock(output, itemVault, false);
        scene.world().setBlock(first, chute, false);
        scene.world().setBlock(second, chute, false);
        scene.world().setBlock(third, chute, false);
        scene.world().setBlock(fourth, chute, false);

        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(5);
        scene.world().showSection(util.select().position(input), Direction.DOWN);
        scene.world().showSection(util.select().position(output), Direction.DOWN);
        scene.idle(8);
        scene.world().showSection(util.select().fromTo(first, fourth), Direction.DOWN);
        scene.idle(15);

        scene.overlay().showText(65)
                .attachKeyFrame()
                .text("Kinetic Chutes can move items horizontally without rotational power")
                .pointAt(util.vector().topOf(second))
                .placeNearTarget();
        // The 75-tick idle outlasts the 65-tick text, so the next text does not overlap it.
        scene.idle(75);

        scene.overlay().showOutline(PonderPalette.INPUT, input, util.select().position(input), 40);
        scene.overlay().showOutline(PonderPalette.OUTPUT, output, util.select().position(output), 40);
        // The line runs from the input's east face to the output's west face for 60 ticks and
        // traces the whole path.
        scene.overlay().showBigLine(PonderPalette.FAST, util.vector().blockSurface(input, Direction.EAST),
                util.vector().blockSurface(output, Direction.WEST), 60);
        scene.overlay().showText(65)
                .attachKeyFrame()
                .text("Items enter from the back and leave in the direction each chute is facing")
                .pointAt(util.vector().centerOf(third))
                .placeNearTarget();
        // The path runs input, four chutes, output. At 10 ticks a stop that is 60 ticks, the same
        // length as the line above.
        moveDemoItem(scene, util, input, first, second, third, fourth, output);
        scene.idle(25);

        scene.overlay().showControls(util.vector().blockSurface(second, Direction.NORTH), Pointing.RIGHT, 35)
                .rightClick()
                .withItem(AllItems.WRENCH.asStack());
        scene.idle(7);
        // The middle chute is turned south for the explanation only and turned back east after the
        // text.
        scene.world().modifyBlock(second, state -> state.setValue(ChuteBlock.FACING, Direction.SOUTH), true);
        scene.overlay().showText(55)
                .attachKeyFrame()
                .text("Use a Wrench to rotate a chute and change its output direction")
                .pointAt(util.vector().blockSurface(second, Direction.SOUTH))
                .placeNearTarget();
        scene.idle(65);
        // Restores the row so the filter step shows an unbroken line.
        scene.world().modifyBlock(second, state -> state.setValue(ChuteBlock.FACING, Direction.EAST), true);

        scene.idle(15);
        scene.overlay().showFilterSlotInput(util.vector().blockSurface(third, Direction.NORTH), 45);
        scene.overlay().showText(65)
                .attachKeyFrame()
                .text("Filters can be placed on the side, just like on Smart Chutes")
                .pointAt(util.vector().blockSurface(third, Direction.NORTH))
                .placeNearTarget();
        scene.idle(75);

        BlockPos verticalChute = util.grid().at(2, 1, 4);
        BlockPos verticalTarget = util.grid().at(2, 2, 4);
        BlockState verticalChuteState = ModBlocks.KINETIC_CHUTE.get().defaultBlockState()
                .setValue(ChuteBlock.FACING, Direction.DOWN)
                .setValue(KineticChuteBlock.POWERED, false);
        // Hides the whole x 0 to 5 row at y 1, z 2, which means both vaults and all four chutes.
        scene.world().hideSection(util.select().fromTo(0, 1, 2, 5, 1, 2), Direction.UP);
        scene.idle(10);
        // Clears the box x 0 to 5, y 1 to 3, z 4 to 5 to air, so no other block in it shows up
        // beside the new pieces.
        scene.world().setBlocks(util.select().fromTo(0, 1, 4, 5, 3, 5), Blocks.AIR.defaultBlockState(), false);
        scene.world().setBlock(verticalChute, verticalChuteState, false);
        // The vault sits directly above the chute, same x and z with y one higher, as the target
        // of an Up setting.
        scene.world().setBlock(verticalTarget, itemVault, false);
        scene.world().showSection(util.select().position(verticalChute), Direction.DOWN);
        scene.idle(15);
        scene.overlay().showControls(util.vector().blockSurface(verticalChute, Direction.NORTH), Pointing.RIGHT, 45)
                .rightClick()
                .withItem(AllItems.WRENCH.asStack());
        scene.overlay().showText(70)
                .attachKeyFrame()
                .text("Right-click a vertical Kinetic Chute with a Wrench to choose Up or Down")
                .pointAt(util.vector().blockSurface(verticalChute, Direction.NORTH))
                .placeNearTarget();
        scene.idle(80);
        // The vault is revealed only after the Up/Down text, as the explanation turns to lifting.
        scene.world().showSection(util.select().position(verticalTarget), Direction.DOWN);
        scene.idle(8);
        scene.overlay().showOutline(PonderPalette.OUTPUT, verticalTarget, util.select().position(verticalTarget), 55);
        scene.overlay().showOutline(PonderPalette.GREEN, verticalChute, util.select().position(verticalChute), 55);
        scene.overlay().showText(65)
                .attachKeyFrame()
                .text("Set it to Up to lift items into inventories above it, or Down for normal dropping")
                .pointAt(util.vector().centerOf(verticalChute))
                .placeNearTarget();
        scene.idle(20);
    }

    private static void moveDemoItem(CreateSceneBuilder scene, SceneBuildingUtil util, BlockPos... path) {
        // Holds the last spawned entity so it can be removed before the next spawn; it is null
        // until the first stop.
        ElementLink<EntityElement> item = null;
        ItemStack demoStack = AllItems.BRASS_INGOT.asStack();

        for (BlockPos pos : path) {
            if (item != null) {
                // Discarding the previous ingot keeps one visible at a time, so it reads as a
                // single item hopping forward.
                scene.world().modifyEntity(item, Entity::discard);
            }
            // 0.55 above the block centre puts the ingot just above the top face, which is 0.5 up.
            Vec3 itemPos = util.vector().centerOf(pos).add(0, .55, 0);
            item = scene.world().createItemEntity(itemPos, Vec3.ZERO, demoStack);
            scene.idle(10);
        }
        // Removes the final ingot. The null check covers an empty path, where nothing was spawned.
        if (item != null) {
            scene.world().modifyEntity(item, Entity::discard);
        }
    }
}
