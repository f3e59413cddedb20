// Stand-in for NeoForge's LivingEntityUseItemEvent.
package net.neoforged.neoforge.event.entity.living

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.neoforged.bus.api.Event

abstract class LivingEntityUseItemEvent private constructor(private val entity: LivingEntity, private val item: ItemStack) : Event() {
    fun getEntity() = entity
    fun getItem() = item

    /**
     * The duration argument is dropped here, unlike NeoForge, which exposes getDuration.
     */
    class Finish(entity: LivingEntity, item: ItemStack, duration: Int, private val result: ItemStack) : LivingEntityUseItemEvent(entity, item) {
        fun getResultStack() = result
    }
}
