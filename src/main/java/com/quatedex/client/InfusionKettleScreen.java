/*
 * Client-only screen for the kettle menu, registered against the menu type on the mod event bus.
 * It draws its whole background from solid fills instead of a texture: an outer frame, a panel,
 * three slot wells for bottle, flower and result, and the player inventory grid. It then adds
 * labels and the remaining infusion time, worked out from the menu's progress values.
 */
package com.quatedex.client;

import com.quatedex.menu.InfusionKettleMenu;
import com.quatedex.menu.ModMenus;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "quatedex", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class InfusionKettleScreen extends AbstractContainerScreen<InfusionKettleMenu> {

    public InfusionKettleScreen(InfusionKettleMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // 176×166 is the standard container size that sets leftPos and topPos, so the slot
        // positions line up with these fills.
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    /** The client opens this screen for the kettle's menu type. */
    @SubscribeEvent
    public static void registerScreen(RegisterMenuScreensEvent event) {
        event.register(ModMenus.INFUSION_KETTLE.get(), InfusionKettleScreen::new);
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        g.fill(this.leftPos, this.topPos, this.leftPos + imageWidth, this.topPos + imageHeight, 0xFF372516);
        g.fill(this.leftPos + 3, this.topPos + 3, this.leftPos + imageWidth - 3, this.topPos + imageHeight - 3, 0xFFC79A56);
        g.fill(this.leftPos + 7, this.topPos + 15, this.leftPos + imageWidth - 7, this.topPos + 72, 0xFFEEE0BD);

        // The x offsets 30, 78 and 126 are where the three kettle slots sit; each well has a dark
        // border, a light ring and a grey center.
        for (int slotX : new int[]{30, 78, 126}) {
            g.fill(this.leftPos + slotX - 3, this.topPos + 31, this.leftPos + slotX + 21, this.topPos + 57, 0xFF5B3820);
            g.fill(this.leftPos + slotX - 1, this.topPos + 33, this.leftPos + slotX + 19, this.topPos + 55, 0xFFE4C98E);
            g.fill(this.leftPos + slotX + 1, this.topPos + 35, this.leftPos + slotX + 17, this.topPos + 53, 0xFF8B8B8B);
        }

        g.fill(this.leftPos + 7, this.topPos + 79, this.leftPos + imageWidth - 7, this.topPos + 163, 0xFF9A6A39);
        // The main inventory takes three rows starting at y 84 (84, 102, 120), and the hotbar
        // takes one row at y 142.
        drawInventoryGrid(g, 84, 3);
        drawInventoryGrid(g, 142, 1);

        // The value rounds up to whole seconds, e.g. progress 581 of 600 gives (19+19)/20 = 1 s
        // and progress 1 gives 30 s. Math.max stops the result going negative if progress passes
        // the maximum.
        int seconds = menu.progress() == 0 ? 30 : Math.max(0, (menu.maxProgress() - menu.progress() + 19) / 20);
        g.drawString(font, "Fiole", this.leftPos + 21, this.topPos + 20, 0x404040, false);
        g.drawString(font, "Fleur", this.leftPos + 71, this.topPos + 20, 0x404040, false);
        g.drawString(font, "Résultat", this.leftPos + 115, this.topPos + 20, 0x404040, false);
        g.drawString(font, "Infusion : " + seconds + " s", this.leftPos + 53, this.topPos + 61, 0x6B3A12, false);
    }

    private void drawInventoryGrid(GuiGraphics g, int y, int rows) {
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) {
                // Columns are 18 px apart starting at x 8; each fill runs from one pixel outside
                // the 16 px slot to draw its border.
                int x = this.leftPos + 8 + col * 18;
                int slotY = this.topPos + y + row * 18;
                g.fill(x - 1, slotY - 1, x + 17, slotY + 17, 0xFF4A2E19);
                g.fill(x + 1, slotY + 1, x + 15, slotY + 15, 0xFFC28A4D);
            }
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: the world is dimmed first, super.render then draws renderBg, the slots
        // and the items, and tooltips are drawn last so they stay on top.
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
