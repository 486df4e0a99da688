// Stand-in for Minecraft's GuiGraphics: keeps the strings drawn.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.*;

public class GuiGraphics {
    public List<String> drawnStrings = new ArrayList<>();

    public void drawCenteredString(Object font, Component text, int x, int y, int color) { drawnStrings.add(text.getString()); }
}
