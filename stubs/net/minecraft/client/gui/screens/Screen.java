// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public class Screen {
    protected Component title;
    protected Minecraft minecraft;
    protected Object font;
    public int width;
    public int height;
    private List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        buttons.clear();
        init();
    }

    protected void init() { }
    protected <T extends Button> T addRenderableWidget(T button) { buttons.add(button); return button; }
    /**
     * Draws nothing, not even added widgets, unlike Minecraft's Screen.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { }
    /**
     * The mouse button number is ignored.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return buttons.stream().anyMatch(b -> b.mouseClicked(mouseX, mouseY)); }
    public void onClose() { minecraft.setScreen(null); }
    public boolean isPauseScreen() { return true; }
}
