// Stand-in for Minecraft's Button, its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public record Button(Component getMessage, OnPress onPress, int x, int y, int width, int height) {
    public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress, 0, 0, 0, 0); }
    public Button bounds(int x, int y, int width, int height) { return new Button(getMessage, onPress, x, y, width, height); }
    public Button build() { return this; }

    /**
     * Any click inside the bounds presses it, whereas Minecraft also requires an active, visible
     * widget.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        boolean inside = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        if (inside) { onPress.onPress(this); }
        return inside;
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
