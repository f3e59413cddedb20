// Stand-in for Minecraft's MenuScreens, with NeoForge's getScreenFactory.
package net.minecraft.client.gui.screens

import java.util.Optional
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.*

object MenuScreens {
    private val SCREENS = HashMap<MenuType<*>, ScreenConstructor<*, *>>()

    // A second factory for the same type silently replaces the first here, where Minecraft throws
    // on a duplicate.
    @JvmStatic fun <M : AbstractContainerMenu, U : AbstractContainerScreen<M>> register(type: MenuType<out M>, factory: ScreenConstructor<M, U>) { SCREENS[type] = factory }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T : AbstractContainerMenu> getScreenFactory(type: MenuType<T>, minecraft: Minecraft, windowId: Int, title: Component) =
        Optional.ofNullable(SCREENS[type] as ScreenConstructor<T, *>?)

    fun interface ScreenConstructor<T : AbstractContainerMenu, U : AbstractContainerScreen<T>> {
        fun create(menu: T, inventory: Inventory, title: Component): U
    }
}
