/*
 * A non-pausing screen with two buttons that chooses whether a vertical chute moves items up or
 * down. A click stores the choice, sends it to the server as a payload keyed by the block
 * position, and closes the screen. The screen never changes the block itself and only sends the
 * request.
 */
package com.quavovik.createkineticchutes.client;

import com.quavovik.createkineticchutes.network.SetKineticChuteDirectionPayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

public class KineticChuteDirectionScreen extends Screen {
    private final BlockPos pos;
    /**
     * Shown in the status line; it starts as the value passed in and is replaced by the clicked
     * button's value.
     */
    private boolean upward;

    public KineticChuteDirectionScreen(BlockPos pos, boolean upward) {
        super(Component.translatable("screen.create_kinetic_chutes.kinetic_chute_direction"));
        this.pos = pos;
        this.upward = upward;
    }

    @Override
    protected void init() {
        // Centres a column 140 wide, so the left edge is half the width minus 70. The second
        // button sits 24 below the first, which leaves a 4-pixel gap under the 20-high first
        // button.
        int left = width / 2 - 70;
        int top = height / 2 - 18;

        addRenderableWidget(Button.builder(Component.translatable("screen.create_kinetic_chutes.kinetic_chute_direction.up"), button -> selectDirection(true))
                .bounds(left, top, 140, 20)
                .build());
        addRenderableWidget(Button.builder(Component.translatable("screen.create_kinetic_chutes.kinetic_chute_direction.down"), button -> selectDirection(false))
                .bounds(left, top + 24, 140, 20)
                .build());
    }

    private void selectDirection(boolean upward) {
        this.upward = upward;
        // The payload carries the stored position so the server can tell which chute to update.
        PacketDistributor.sendToServer(new SetKineticChuteDirectionPayload(pos, upward));
        onClose();
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(font, title, width / 2, height / 2 - 50, 0xFFFFFF);
        graphics.drawCenteredString(font, Component.translatable(upward
                ? "screen.create_kinetic_chutes.kinetic_chute_direction.current_up"
                : "screen.create_kinetic_chutes.kinetic_chute_direction.current_down"), width / 2, height / 2 - 36, 0xFFDD66);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
