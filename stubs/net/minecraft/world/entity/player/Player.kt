// Stand-in for Minecraft's Player and Inventory.
package net.minecraft.world.entity.player

import java.util.OptionalInt
import net.minecraft.world.*
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level

open class Player(level: Level) : LivingEntity(level) {
    private val inventory = Inventory(this)
    @JvmField var containerMenu: AbstractContainerMenu? = null
    private var containerCounter = 0

    fun getInventory() = inventory

    fun openMenu(provider: MenuProvider?): OptionalInt {
        containerMenu = provider?.createMenu(++containerCounter, inventory, this) ?: return OptionalInt.empty()
        return OptionalInt.of(containerCounter)
    }
}

/**
 * Has 36 slots only, while vanilla's inventory also has four armour slots and an offhand slot.
 */
class Inventory(player: Player) : SimpleContainer(36)
