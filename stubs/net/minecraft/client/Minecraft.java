// Stand-in for Minecraft's client and its item renderer, which keeps what it drew.
package net.minecraft.client;

import java.util.*;

import org.joml.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Minecraft {
    private static Minecraft INSTANCE = new Minecraft();
    public Object font = new Object();
    private ItemRenderer itemRenderer = new ItemRenderer();
    public Player player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    /**
     * Uses a fixed 427 by 240 size rather than the window's scaled size.
     */
    public void setScreen(Screen screen) { this.screen = screen; if (screen != null) { screen.init(this, 427, 240); } }

    public static class ItemRenderer {
        public record Drawn(ItemStack stack, Vector3f position) {
        }

        public List<Drawn> drawn = new ArrayList<>();

        /**
         * Records the stack and the translated origin instead of drawing, while Minecraft renders
         * the item model.
         */
        public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
            drawn.add(new Drawn(stack, poseStack.last().transformPosition(new Vector3f())));
        }
    }
}
