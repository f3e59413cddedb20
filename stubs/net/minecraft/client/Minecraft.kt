// Stand-in for Minecraft's client: the font that it gives screens.
package net.minecraft.client

import net.minecraft.client.gui.Font

class Minecraft private constructor() {
    @JvmField val font = Font()

    companion object {
        private val INSTANCE = Minecraft()

        @JvmStatic fun getInstance() = INSTANCE
    }
}
