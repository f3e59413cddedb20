// Stand-in for Minecraft's attributes, with a player's base values.
package net.minecraft.world.entity.ai.attributes

import net.minecraft.core.Holder
import net.minecraft.core.registries.Registries
import net.minecraft.resources.*

open class Attribute protected constructor(descriptionId: String, private val defaultValue: Double) {
    fun getDefaultValue() = defaultValue
}

data class AttributeModifier(val id: ResourceLocation, val amount: Double, val operation: Operation) {
    enum class Operation { ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL }
}

object Attributes {
    @JvmField val ATTACK_SPEED = register("generic.attack_speed", 4.0)
    @JvmField val MOVEMENT_SPEED = register("generic.movement_speed", 0.1)

    /**
     * These holders are built directly and not added to any registry, unlike vanilla's registered
     * attributes.
     */
    private fun register(name: String, base: Double): Holder<Attribute> = Holder.Reference(
        ResourceKey.create(Registries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name)), object : Attribute("attribute.name.$name", base) {})
}
