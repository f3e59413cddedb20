// Stand-in for Minecraft's containers, MenuProvider, InteractionHand and InteractionResult.
package net.minecraft.world

import net.minecraft.core.HolderLookup
import net.minecraft.nbt.*
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.*
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.ItemStack

interface Container {
    fun getItem(slot: Int): ItemStack
    fun setItem(slot: Int, stack: ItemStack)
    fun setChanged()
    fun stillValid(player: Player): Boolean
}

open class SimpleContainer(size: Int) : Container {
    private val items = Array(size) { ItemStack.EMPTY }

    override fun getItem(slot: Int) = items[slot]
    /**
     * The stack is stored uncapped here, unlike Minecraft's SimpleContainer, which limits it to
     * the container's maximum stack size.
     */
    override fun setItem(slot: Int, stack: ItemStack) { items[slot] = stack; setChanged() }
    /**
     * Nothing is notified here; Minecraft's SimpleContainer tells its listeners.
     */
    override fun setChanged() {}
    override fun stillValid(player: Player) = true

    fun createTag(registries: HolderLookup.Provider?) = ListTag().also { list -> items.forEach { list.add(it.save(registries, CompoundTag())) } }
    fun fromTag(list: ListTag, registries: HolderLookup.Provider?) = list.forEachIndexed { slot, tag -> items[slot] = ItemStack.parseOptional(registries, tag as CompoundTag) }
}

interface MenuProvider {
    fun getDisplayName(): Component
    fun createMenu(containerId: Int, playerInventory: Inventory, player: Player): AbstractContainerMenu?
}

enum class InteractionHand { MAIN_HAND, OFF_HAND }

enum class InteractionResult {
    SUCCESS, CONSUME, PASS;

    companion object {
        @JvmStatic fun sidedSuccess(isClientSide: Boolean) = if (isClientSide) SUCCESS else CONSUME
    }
}
