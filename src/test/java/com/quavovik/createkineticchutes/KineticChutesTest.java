/*
 * JUnit tests that load the mod once through ExampleHost and then drive kinetic chutes in an
 * in-memory Level. They place blocks and vaults, tick, click, wrench, send the direction payload,
 * save and load, render, and play the Ponder scene. JUnit makes a new instance for each test
 * method, so each test starts with a fresh level field. Registries, configs and the captured
 * base-tab event are static and shared, so the config test reloads with no config directory in a
 * finally block. Positions come from at(x, y) on the row z = 0 at height 64, mostly with a chute
 * between an item vault and whatever it feeds.
 */
package com.quavovik.createkineticchutes;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import java.util.stream.IntStream;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.blaze3d.vertex.PoseStack;
import com.quavovik.createkineticchutes.block.*;
import com.quavovik.createkineticchutes.config.KineticChutesServerConfig;
import com.quavovik.createkineticchutes.network.SetKineticChuteDirectionPayload;
import com.quavovik.createkineticchutes.registry.*;
import com.simibubi.create.*;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import example.ExampleHost;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.BlockEntityRenderer;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.network.PacketDistributor;

class KineticChutesTest {
    static final Item BRASS = AllItems.BRASS_INGOT.get();
    static final Item WRENCH = AllItems.WRENCH.get();
    static final BlockPos POS = at(0, 0);
    final KineticChuteBlock block = ModBlocks.KINETIC_CHUTE.get();
    /**
     * A server-side level (false); the screen and renderer tests build client levels with true.
     */
    Level level = new Level(false);

    @BeforeAll
    static void load() throws Exception {
        ExampleHost.load(null);
    }

    /**
     * x runs east and y up from (0, 64, 0); at(1, 0) is therefore the block just east of POS.
     */
    static BlockPos at(int x, int y) {
        return new BlockPos(x, 64 + y, 0);
    }

    static ItemStack brass(int count) {
        return new ItemStack(BRASS, count);
    }

    /**
     * Sets the chute state with flag 3 and returns whatever block entity the level created; the
     * row test calls it again on chutes already placed, only to read them, so it relies on the
     * same state leaving the block entity and its item in place.
     */
    KineticChuteBlockEntity chute(BlockPos pos, Direction facing) {
        level.setBlock(pos, block.defaultBlockState().setValue(KineticChuteBlock.FACING, facing), 3);
        return (KineticChuteBlockEntity) level.getBlockEntity(pos);
    }

    Direction facing(BlockPos pos) {
        return level.getBlockState(pos).getValue(KineticChuteBlock.FACING);
    }

    IItemHandler vault(BlockPos pos, ItemStack... slots) {
        level.setBlock(pos, AllBlocks.ITEM_VAULT.get().defaultBlockState(), 3);
        // Places the vault, then puts slots[i] into slot i, fetching the handler again for each
        // insert.
        IntStream.range(0, slots.length).forEach(slot -> handler(pos).insertItem(slot, slots[slot], false));
        return handler(pos);
    }

    IItemHandler handler(BlockPos pos) {
        return level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
    }

    static int count(IItemHandler inventory, Item item) {
        // Sums the counts of item over every slot, so stacks of that item spread across slots add
        // up.
        return IntStream.range(0, inventory.getSlots()).map(slot -> inventory.getStackInSlot(slot).is(item) ? inventory.getStackInSlot(slot).getCount() : 0).sum();
    }

    void tick(int times) {
        IntStream.range(0, times).forEach(i -> level.tick());
    }

    Player player(Item held) {
        // Stands at the centre of at(2, 0), two blocks east of POS, close to the chutes the click
        // and wrench tests use.
        Player player = new Player(level, Vec3.atCenterOf(at(2, 0)));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held, 1));
        return player;
    }

    static BlockHitResult hit(BlockPos pos, Direction face, Vec3... point) {
        // Without an explicit point it hits the middle of the face; for EAST on POS that is (0.5,
        // 64.5, 0.5) plus (0.5, 0, 0), giving (1.0, 64.5, 0.5).
        return new BlockHitResult(point.length > 0 ? point[0] : Vec3.atCenterOf(pos).add(face.getStepX() * .5, face.getStepY() * .5, face.getStepZ() * .5), face, pos, false);
    }

    UseOnContext use(Level level, Item held, BlockPos pos, Direction face) {
        return new UseOnContext(level, player(held), InteractionHand.MAIN_HAND, hit(pos, face));
    }

    void click(Item held, BlockPos pos, Direction face, Vec3... point) {
        // The held item reaches the block only through the player; the stack argument is null.
        block.useItemOn(null, level.getBlockState(pos), level, pos, player(held), InteractionHand.MAIN_HAND, hit(pos, face, point));
    }

    @Test
    void loadRegistersTheBlockItemAndBlockEntityType() {
        ResourceLocation id = ResourceLocation.parse("create_kinetic_chutes:kinetic_chute");
        // One id resolves in all three registries to the objects held by the mod's deferred
        // holders.
        assertEquals(List.of(block, ModBlocks.KINETIC_CHUTE_ITEM.get(), ModBlockEntities.KINETIC_CHUTE.get()),
                List.of(BuiltInRegistries.BLOCK.get(id), BuiltInRegistries.ITEM.get(id), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id)));
    }

    @Test
    void theItemIsListedInCreatesBaseTab() {
        // Reads the event captured during the single load, so the list holds exactly what the mod
        // added to Create's base tab.
        assertEquals(List.of(ModBlocks.KINETIC_CHUTE_ITEM.get()), ExampleHost.baseTab.getEntries());
    }

    @Test
    void placedOnASideItFacesAwayOnTopItIsVerticalAndPoweredFollowsRedstone() {
        // The vault at POS is the block that gets clicked, and the redstone block at at(1, 1) sits
        // directly above the future east chute.
        vault(POS);
        level.setBlock(at(1, 1), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        for (Direction face : List.of(EAST, UP)) {
            // Clicking EAST places at at(1, 0) facing EAST, and clicking UP places at at(0, 1),
            // which placement turns into DOWN.
            BlockPlaceContext place = new BlockPlaceContext(use(level, BRASS, POS, face));
            level.setBlock(place.getClickedPos(), block.getStateForPlacement(place), 3);
        }
        assertEquals(List.of(EAST, DOWN), List.of(facing(at(1, 0)), facing(at(0, 1))));
        assertTrue(level.getBlockState(at(1, 0)).getValue(KineticChuteBlock.POWERED));
        // Removing the redstone can only reach POWERED through neighborChanged, since that and
        // placement are the only places the signal is read.
        level.setBlock(at(1, 1), Blocks.AIR.defaultBlockState(), 3);
        assertFalse(level.getBlockState(at(1, 0)).getValue(KineticChuteBlock.POWERED));
    }

    @Test
    void aRowWaitsWhileTheTargetIsFullAndThenCarriesEverythingAcross() {
        // The source vault holds 64 brass, 36 brass and 30 wrenches; four east-facing chutes run
        // from x = 1 to 4 toward a target vault filled with four full stacks.
        var source = vault(POS, brass(64), brass(36), new ItemStack(WRENCH, 30));
        IntStream.rangeClosed(1, 4).forEach(x -> chute(at(x, 0), EAST));
        ItemStack full = new ItemStack(ModBlocks.KINETIC_CHUTE_ITEM.get(), 64);
        var target = vault(at(5, 0), full, full, full, full);
        // The target is full, so the stacks queue with the first one furthest along: 64 at x = 4,
        // 36 at x = 3, the 30 wrenches at x = 2, and x = 1 empty because the source is drained.
        tick(5);
        assertEquals(List.of(0, 30, 36, 64), IntStream.rangeClosed(1, 4).map(x -> chute(at(x, 0), EAST).getItem().getCount()).boxed().toList());
        // Emptying the target's four slots lets the whole queue move across within five ticks: 64
        // + 36 = 100 brass and 30 wrenches, with nothing left in the source.
        IntStream.range(0, 4).forEach(slot -> target.extractItem(slot, 64, false));
        tick(5);
        assertEquals(List.of(100, 30, 0), List.of(count(target, BRASS), count(target, WRENCH), count(source, BRASS) + count(source, WRENCH)));
    }

    @Test
    void aDownwardChuteDropsItemsFromTheVaultAboveIntoTheVaultBelow() {
        // The vault above holds 64 + 16 = 80 brass, and ten ticks carry both stacks down through
        // the DOWN chute into the vault at POS.
        var above = vault(at(0, 2), brass(64), brass(16));
        chute(at(0, 1), DOWN);
        var below = vault(POS);
        tick(10);
        assertEquals(List.of(0, 80), List.of(count(above, BRASS), count(below, BRASS)));
    }

    @Test
    void anUpwardChuteLiftsItemsFromTheVaultBelowIntoTheVaultAbove() {
        var above = vault(at(0, 2));
        // The block state still faces DOWN; only the block entity's flag turns the carrying
        // direction upward, and five ticks lift all 80 brass.
        chute(at(0, 1), DOWN).setVerticalUpward(true);
        var below = vault(POS, brass(64), brass(16));
        tick(5);
        assertEquals(List.of(80, 0), List.of(count(above, BRASS), count(below, BRASS)));
    }

    @Test
    void theUpDownScreenSetsTheServersChuteUnlessOutOfReachOrHorizontal() {
        var server = chute(POS, DOWN);
        var horizontal = chute(at(1, 0), EAST);
        var minecraft = Minecraft.getInstance();
        for (BlockPos target : List.of(POS, at(1, 0))) {
            // The first payload targets POS from a player nine blocks away at at(9, 0), and the
            // second targets the horizontal chute from a player at POS; neither may set the flag.
            minecraft.player = new Player(level, Vec3.atCenterOf(target == POS ? at(9, 0) : POS));
            PacketDistributor.sendToServer(new SetKineticChuteDirectionPayload(target, true));
        }
        assertFalse(server.isVerticalUpward() || horizontal.isVerticalUpward());
        // A client level holding the same state makes onWrenched take the client branch and open
        // the screen for the vertical chute.
        Level client = new Level(true);
        client.setBlock(POS, server.getBlockState(), 3);
        var wrench = use(client, WRENCH, POS, NORTH);
        minecraft.player = wrench.getPlayer();
        block.onWrenched(server.getBlockState(), wrench);
        var graphics = new GuiGraphics();
        minecraft.screen.render(graphics, 0, 0, 0);
        // Clicks ten pixels above the screen's centre, the point that, per the assertion, flips
        // the server chute upward and closes the screen, after the render showed the direction as
        // Down.
        minecraft.screen.mouseClicked(minecraft.screen.width / 2, minecraft.screen.height / 2 - 10, 0);
        assertEquals(List.of(true, true, true), List.of(graphics.drawnStrings.contains("Current: Down"), server.isVerticalUpward(), minecraft.screen == null));
    }

    @Test
    void aWrenchTurnsAHorizontalChuteClockwise() {
        chute(POS, EAST);
        // EAST turns clockwise to SOUTH; the UP face that was hit plays no part for a horizontal
        // chute.
        block.onWrenched(level.getBlockState(POS), use(level, WRENCH, POS, UP));
        assertEquals(SOUTH, facing(POS));
    }

    @Test
    void anItemClickedOnTheFilterSlotSetsTheFilterAndThenOnlyThatItemIsPulled() {
        vault(POS, new ItemStack(WRENCH, 5), brass(5));
        var filter = chute(at(1, 0), EAST).getBehaviour(FilteringBehaviour.class);
        // Clicks on the east and west faces miss the filter slot, and a wrench on the north face
        // leaves the filter empty; brass clicked on the north face then sets it.
        click(BRASS, at(1, 0), EAST);
        click(BRASS, at(1, 0), WEST);
        click(WRENCH, at(1, 0), NORTH);
        assertTrue(filter.getFilter().isEmpty());
        click(BRASS, at(1, 0), NORTH);
        // With the brass filter in place, one tick takes the 5 brass from slot 1 and leaves the 5
        // wrenches in slot 0.
        tick(1);
        assertEquals(List.of(0, 5), List.of(count(handler(at(1, 0)), WRENCH), count(handler(at(1, 0)), BRASS)));
        var vertical = chute(at(0, 2), DOWN).getBehaviour(FilteringBehaviour.class);
        click(BRASS, at(0, 2), SOUTH);
        assertTrue(vertical.getFilter().isEmpty());
        // On a vertical chute the middle of the south face misses, but the point at (0.5, 66.6875,
        // 0.96875), 11/16 up and just inside the south edge, hits the slot.
        click(BRASS, at(0, 2), SOUTH, Vec3.atLowerCornerOf(at(0, 2)).add(.5, 11 / 16.0, 15.5 / 16));
        assertTrue(vertical.getFilter().is(BRASS));
    }

    @Test
    void aCountSetExactlyMovesThatManyAndSkipsSmallerStacksUpToTakesWhatThereIs() {
        var source = vault(POS, brass(10), brass(40));
        var chute = chute(at(1, 0), EAST);
        var filter = chute.getBehaviour(FilteringBehaviour.class);
        // Exact mode with count 16: slot 0's 10 brass is skipped as too small, and 16 comes out of
        // slot 1's 40, leaving 24.
        filter.setFilter(brass(1));
        filter.setCount(16, false);
        tick(1);
        assertEquals(List.of(16, 10, 24), List.of(chute.getItem().getCount(), source.getStackInSlot(0).getCount(), source.getStackInSlot(1).getCount()));
        handler(at(1, 0)).extractItem(0, 64, false);
        // After emptying the chute and slot 1, up-to mode with the same count 16 takes the whole
        // 10 that remain in slot 0.
        filter.setCount(16, true);
        source.extractItem(1, 64, false);
        tick(1);
        assertEquals(10, chute.getItem().getCount());
    }

    @Test
    void aPoweredChuteNeitherPullsNorAccepts() {
        vault(POS, brass(10));
        var chute = chute(at(1, 0), EAST);
        level.setBlock(at(1, 1), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        tick(1);
        // While powered, inserting 5 brass returns all 5 and nothing is pulled from the vault;
        // after the redstone goes, one tick pulls all 10.
        assertEquals(List.of(5, 0), List.of(handler(at(1, 0)).insertItem(0, brass(5), false).getCount(), chute.getItem().getCount()));
        level.setBlock(at(1, 1), Blocks.AIR.defaultBlockState(), 3);
        tick(1);
        assertEquals(10, chute.getItem().getCount());
    }

    @Test
    void theItemHandlerTakesOneBatchAndGivesItBack() {
        chute(POS, EAST);
        // With the default batch of 64, inserting 100 leaves 36 outside; extracting 64 then
        // empties the single slot.
        assertEquals(List.of(36, 64, 0), List.of(handler(POS).insertItem(0, brass(100), false).getCount(),
                handler(POS).extractItem(0, 64, false).getCount(), handler(POS).getStackInSlot(0).getCount()));
    }

    @Test
    void theGoggleTooltipGivesTheNameTheDirectionOfVerticalChutesAndTheContents() {
        // Only the vertical state adds the Direction line, between the name and the contents; the
        // EAST call at the same position skips it.
        chute(POS, DOWN).setVerticalUpward(true);
        handler(POS).insertItem(0, brass(5), false);
        List<Component> tooltip = new ArrayList<>();
        chute(POS, DOWN).addToGoggleTooltip(tooltip, false);
        chute(POS, EAST).addToGoggleTooltip(tooltip, false);
        String contents = "Contains: 5 x item.create.brass_ingot";
        assertEquals(List.of("Kinetic Chute", "Direction: Up", contents, "Kinetic Chute", contents), tooltip.stream().map(Component::getString).toList());
    }

    @Test
    void theServerConfigFileSetsSpeedAndBatchSizeWithinTheirRange(@TempDir Path dir) throws Exception {
        // Both keys sit in the [kinetic_chute] table of the file name ExampleHost resolves for the
        // server config.
        String config = "[kinetic_chute]\nkinetic_chute_transfer_speed = %s\nkinetic_chute_max_stack_size = %s";
        try {
            ExampleHost.load(Files.writeString(dir.resolve("create_kinetic_chutes-server.toml"), config.formatted(8.0, 10)).getParent());
            // Speed 8.0 gives a downward chute a motion of -0.4, and batch size 10 lets in 10 of
            // 64 brass, returning 54.
            assertEquals(List.of(-0.4f, 54), List.of(chute(POS, DOWN).getItemMotion(), handler(POS).insertItem(0, brass(64), false).getCount()));
            ExampleHost.load(Files.writeString(dir.resolve("create_kinetic_chutes-server.toml"), config.formatted(100.0, 0)).getParent());
            // Out-of-range values end up at the bounds: speed 100.0 reads as 64 and batch size 0
            // as 1.
            assertEquals(List.of(64f, 1), List.of(KineticChutesServerConfig.transferSpeed(), KineticChutesServerConfig.maxStackSize()));
        } finally {
            // Reloads with no config directory so later tests see the values they get without a
            // file.
            ExampleHost.load(null);
        }
    }

    @Test
    void aSaveKeepsItemProgressAndDirectionAndAMissingDirectionReadsAsDown() {
        var saved = chute(POS, EAST);
        handler(POS).insertItem(0, brass(7), false);
        tick(1);
        var loaded = new KineticChuteBlockEntity(POS, saved.getBlockState());
        // After one tick the 7 brass is at horizontal progress 1, and the copy made from the saved
        // tag has both.
        loaded.loadWithComponents(saved.saveWithoutMetadata(null), null);
        assertEquals(List.of(7, 1f), List.of(loaded.getItem().getCount(), loaded.getHorizontalProgress(0)));
        saved.setVerticalUpward(true);
        loaded.loadWithComponents(saved.saveWithoutMetadata(null), null);
        assertTrue(loaded.isVerticalUpward());
        // An empty tag has no direction entry, which reads as not upward, that is, Down.
        loaded.loadWithComponents(new CompoundTag(), null);
        assertFalse(loaded.isVerticalUpward());
    }

    @Test
    void theRendererDrawsTheFilterThenSlidesTheItemAlongAndHandsDownwardItemsToCreate() {
        // A client level, since the test renders; the chutes below are made in it.
        level = new Level(true);
        var horizontal = chute(POS, EAST);
        horizontal.getBehaviour(FilteringBehaviour.class).setFilter(brass(1));
        handler(POS).insertItem(0, brass(3), false);
        tick(1);
        var downward = chute(at(0, 2), DOWN);
        handler(at(0, 2)).insertItem(0, brass(3), false);
        var renderer = (BlockEntityRenderer) EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(ModBlockEntities.KINETIC_CHUTE.get()).create(null);
        var drawn = Minecraft.getInstance().getItemRenderer().drawn;
        drawn.clear();
        // Each horizontal render draws two items, the filter first and then the carried stack, so
        // indices 1, 3 and 5 are the stack at partial ticks 0, 0.25 and 1, moving x from 0 to 1 at
        // height 0.5.
        List.of(0f, .25f, 1f).forEach(partialTicks -> renderer.render(horizontal, partialTicks, new PoseStack(), null, 0, 0));
        // The downward chute's render adds index 6, whose item sits at y = 1.
        renderer.render(downward, 0, new PoseStack(), null, 0, 0);
        assertEquals(List.of(1, 0f, .25f, 1f, .5f, 1f), List.of(drawn.get(0).stack().getCount(), drawn.get(1).position().x,
                drawn.get(3).position().x, drawn.get(5).position().x, drawn.get(5).position().y, drawn.get(6).position().y));
    }

    @Test
    void thePonderStoryboardIsRegisteredUnderLogisticsAndPlaysThrough() {
        var story = PonderIndex.STORY_BOARDS.get(0);
        var scene = story.play();
        // Pointing level at the scene's level lets facing() read the blocks the storyboard placed.
        level = scene.level;
        // The scene has six texts, a DOWN chute under a vault at (2, 2, 4), an EAST chute at (2,
        // 1, 2), and no entities left once it has played through.
        assertEquals(List.of("create_kinetic_chutes:kinetic_chute", "[create:logistics]", "Moving Items with Kinetic Chutes", 6, DOWN, EAST, true),
                List.of(story.component().toString(), story.tags().toString(), scene.title, scene.texts.size(), facing(new BlockPos(2, 1, 4)),
                        facing(new BlockPos(2, 1, 2)), level.getBlockState(new BlockPos(2, 2, 4)).is(AllBlocks.ITEM_VAULT.get()) && level.entities().isEmpty()));
    }
}
