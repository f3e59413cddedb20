// Stand-in for Minecraft's menus; the screen shares the menu in this one JVM, so nothing is sent.
package net.minecraft.world.inventory

import net.minecraft.world.Container
import net.minecraft.world.entity.player.*
import net.minecraft.world.flag.FeatureFlagSet
import net.minecraft.world.item.ItemStack

abstract class AbstractContainerMenu protected constructor(menuType: MenuType<*>?, @JvmField val containerId: Int) {
    private val slots = ArrayList<Slot>()

    fun getSlot(index: Int) = slots[index]
    protected fun addSlot(slot: Slot) = slot.also { slots.add(it) }
    protected fun addDataSlots(data: ContainerData) {}
    abstract fun quickMoveStack(player: Player, index: Int): ItemStack
    abstract fun stillValid(player: Player): Boolean

    /** Slot by slot, tops up a matching stack or fills an empty one; true if anything moved. */
    protected fun moveItemStackTo(stack: ItemStack, start: Int, end: Int, reverseDirection: Boolean): Boolean {
        val before = stack.getCount()
        for (i in 0 until end - start) {
            val slot = slots[if (reverseDirection) end - 1 - i else start + i]
            val there = slot.getItem()
            if (stack.isEmpty()) break
            // An empty slot takes everything left, with no stack-size or mayPlace check, in the
            // same pass as merging; vanilla first tops up matching stacks and only then fills
            // empty slots.
            if (there.isEmpty()) slot.set(stack.split(stack.getCount()))
            else if (ItemStack.isSameItemSameComponents(there, stack)) {
                minOf(stack.getCount(), there.getMaxStackSize() - there.getCount()).let { there.grow(it); stack.shrink(it) }
                slot.setChanged()
            }
        }
        return stack.getCount() != before
    }
}

open class Slot(private val container: Container, private val slot: Int, x: Int, y: Int) {
    fun getItem() = container.getItem(slot)
    fun hasItem() = !getItem().isEmpty()
    fun set(stack: ItemStack) { container.setItem(slot, stack); setChanged() }
    fun setChanged() = container.setChanged()
}

interface ContainerData {
    fun get(index: Int): Int
    fun set(index: Int, value: Int)
}

class SimpleContainerData(size: Int) : ContainerData {
    private val ints = IntArray(size)

    override fun get(index: Int) = ints[index]
    override fun set(index: Int, value: Int) { ints[index] = value }
}

class MenuType<T : AbstractContainerMenu>(constructor: MenuSupplier<T>, requiredFeatures: FeatureFlagSet) {
    fun interface MenuSupplier<T : AbstractContainerMenu> {
        fun create(containerId: Int, playerInventory: Inventory): T
    }
}
