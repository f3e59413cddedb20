// Stand-in for Minecraft's Font and GuiGraphics, which records what is drawn.
package net.minecraft.client.gui

class Font

class GuiGraphics {
    @JvmField val fills = ArrayList<IntArray>()
    @JvmField val strings = ArrayList<String>()

    fun fill(minX: Int, minY: Int, maxX: Int, maxY: Int, color: Int) { fills.add(intArrayOf(minX, minY, maxX, maxY, color)) }
    /**
     * Gives back x, while Minecraft returns the end x.
     */
    fun drawString(font: Font?, text: String, x: Int, y: Int, color: Int, dropShadow: Boolean) = x.also { strings.add(text) }
}
