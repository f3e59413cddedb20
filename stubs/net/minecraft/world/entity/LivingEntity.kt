// Stand-in for Minecraft's LivingEntity: health, hands, item use, effects and their attributes.
package net.minecraft.world.entity

import java.util.UUID
import net.minecraft.core.Holder
import net.minecraft.world.InteractionHand
import net.minecraft.world.effect.*
import net.minecraft.world.entity.ai.attributes.*
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent

abstract class LivingEntity protected constructor(private val level: Level) {
    private val uuid = UUID.randomUUID()
    private val effects = LinkedHashMap<MobEffect, MobEffectInstance>()
    private val hands = arrayOf(ItemStack.EMPTY, ItemStack.EMPTY)
    private var health = 20f
    private var usedHand: InteractionHand? = null
    private var useItemRemaining = 0

    fun level() = level
    fun getUUID(): UUID = uuid
    fun getHealth() = health
    /**
     * The cap here is fixed at 20, while vanilla clamps to the max health attribute, which health
     * boost raises.
     */
    fun setHealth(health: Float) { this.health = health.coerceIn(0f, 20f) }
    fun heal(amount: Float) = setHealth(health + amount)
    fun getEffect(effect: Holder<MobEffect>) = effects[effect.value()]
    fun getActiveEffects(): Collection<MobEffectInstance> = effects.values
    fun getItemInHand(hand: InteractionHand) = hands[hand.ordinal]
    fun setItemInHand(hand: InteractionHand, stack: ItemStack) { hands[hand.ordinal] = stack }
    /**
     * Replaces any current instance of the effect outright, while vanilla merges the two and keeps
     * the higher amplifier or the longer duration.
     */
    fun addEffect(instance: MobEffectInstance) = effects.put(instance.getEffect().value(), instance) !== instance

    /** (base + added values) x (1 + multiples of that base) x each (1 + multiple of the total). */
    fun getAttributeValue(attribute: Holder<Attribute>): Double {
        val terms = doubleArrayOf(attribute.value().getDefaultValue(), 1.0, 1.0)
        effects.values.forEach { e ->
            e.getEffect().value().createModifiers(e.getAmplifier()) { target, m ->
                if (target == attribute) when (m.operation) {
                    AttributeModifier.Operation.ADD_VALUE -> terms[0] += m.amount
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE -> terms[1] += m.amount
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL -> terms[2] *= 1 + m.amount
                }
            }
        }
        return terms[0] * terms[1] * terms[2]
    }

    fun startUsingItem(hand: InteractionHand) {
        usedHand = hand
        useItemRemaining = getItemInHand(hand).getUseDuration(this)
    }

    open fun tick() {
        effects.values.removeIf { !it.tick(this) }
        val hand = usedHand ?: return
        if (--useItemRemaining > 0) return
        usedHand = null
        val before = getItemInHand(hand).copy()
        val event = LivingEntityUseItemEvent.Finish(this, before, 0, getItemInHand(hand).finishUsingItem(level, this))
        NeoForge.EVENT_BUS.post(event)
        setItemInHand(hand, event.getResultStack())
    }
}
