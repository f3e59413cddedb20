// Stand-in for Minecraft's mob effects; the vanilla ones have no behaviour here.
package net.minecraft.world.effect

import java.util.function.BiConsumer
import net.minecraft.core.*
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.*

open class MobEffect protected constructor(category: MobEffectCategory, color: Int) {
    private val modifiers = LinkedHashMap<Holder<Attribute>, AttributeModifier>()

    open fun shouldApplyEffectTickThisTick(duration: Int, amplifier: Int) = false
    open fun applyEffectTick(entity: LivingEntity, amplifier: Int) = true

    fun addAttributeModifier(attribute: Holder<Attribute>, id: ResourceLocation, amount: Double, operation: AttributeModifier.Operation) =
        apply { modifiers[attribute] = AttributeModifier(id, amount, operation) }

    /** Each level above I adds the amount once more. */
    fun createModifiers(amplifier: Int, output: BiConsumer<Holder<Attribute>, AttributeModifier>) = modifiers.forEach { (attribute, m) ->
        output.accept(attribute, AttributeModifier(m.id, m.amount * (amplifier + 1), m.operation))
    }
}

enum class MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }

data class MobEffectInstance(private val effect: Holder<MobEffect>, private var duration: Int, private val amplifier: Int,
        private val ambient: Boolean, private val visible: Boolean, private val showIcon: Boolean) {
    /**
     * This copy sets ambient, visible and showIcon to false, true, true, while vanilla's copy
     * constructor takes them from the other instance.
     */
    constructor(other: MobEffectInstance) : this(other.effect, other.duration, other.amplifier, false, true, true)

    fun getEffect() = effect
    fun getDuration() = duration
    fun getAmplifier() = amplifier
    override fun toString() = "${effect.getRegisteredName()} ${amplifier + 1}, $duration ticks"

    fun tick(entity: LivingEntity): Boolean {
        if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier)) effect.value().applyEffectTick(entity, amplifier)
        // A duration of -1, which vanilla treats as infinite, drops to -2 here, so the effect ends
        // after one tick.
        return --duration > 0
    }
}

object MobEffects {
    @JvmField val MOVEMENT_SPEED = register("speed")
    @JvmField val DIG_SPEED = register("haste")
    @JvmField val DAMAGE_BOOST = register("strength")
    @JvmField val HEAL = register("instant_health")
    @JvmField val JUMP = register("jump_boost")
    @JvmField val REGENERATION = register("regeneration")
    @JvmField val FIRE_RESISTANCE = register("fire_resistance")
    @JvmField val WATER_BREATHING = register("water_breathing")
    @JvmField val NIGHT_VISION = register("night_vision")
    @JvmField val POISON = register("poison")
    @JvmField val WITHER = register("wither")
    @JvmField val HEALTH_BOOST = register("health_boost")
    @JvmField val ABSORPTION = register("absorption")
    @JvmField val SATURATION = register("saturation")
    @JvmField val GLOWING = register("glowing")
    @JvmField val LUCK = register("luck")
    @JvmField val SLOW_FALLING = register("slow_falling")

    /**
     * Every effect here is NEUTRAL with colour 0 and adds no attribute modifiers, so speed does
     * not change movement speed.
     */
    private fun register(name: String): Holder<MobEffect> = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT,
        ResourceLocation.withDefaultNamespace(name), object : MobEffect(MobEffectCategory.NEUTRAL, 0) {})
}
