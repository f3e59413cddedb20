// Stand-in for Minecraft's AbstractContainerScreen, with its Screen members.
package net.minecraft.client.gui.screens.inventory

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.*
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu

abstract class AbstractContainerScreen<T : AbstractContainerMenu>(@JvmField protected val menu: T, playerInventory: Inventory,
        @JvmField protected val title: Component) {
    @JvmField protected var font: Font? = null
    @JvmField protected var imageWidth = 176
    @JvmField protected var imageHeight = 166
    @JvmField protected var leftPos = 0
    @JvmField protected var topPos = 0
    private var width = 0
    private var height = 0

    protected abstract fun renderBg(guiGraphics: GuiGraphics, partialTick: Float, mouseX: Int, mouseY: Int)
    protected fun renderTooltip(guiGraphics: GuiGraphics, x: Int, y: Int) {}
    fun renderBackground(guiGraphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float) = guiGraphics.fill(0, 0, width, height, 0xC0101010.toInt())

    fun init(minecraft: Minecraft, width: Int, height: Int) {
        font = minecraft.font
        this.width = width
        this.height = height
        leftPos = (width - imageWidth) / 2
        topPos = (height - imageHeight) / 2
    }

    /**
     * Unlike Minecraft, this draws no background dim, slots, items or inventory label: only
     * renderBg, then the title.
     */
    open fun render(guiGraphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY)
        guiGraphics.drawString(font, title.getString(), leftPos + 8, topPos + 6, 0x404040, false)
    }
}
