/*
 * Harmful mob effect that slows whoever has it by scaling their movement speed and attack speed
 * down through two attribute modifiers attached when the effect is constructed.
 */
package com.quatedex.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StickyEffect extends MobEffect {

    public StickyEffect() {
        super(MobEffectCategory.HARMFUL, 0xC98A2B);
        // ADD_MULTIPLIED_TOTAL multiplies the final attribute value by 1 + amount, so at amplifier
        // 0 a walking speed of 0.1 becomes 0.075 and an attack speed of 4.0 becomes 3.2.
        addAttributeModifier(Attributes.MOVEMENT_SPEED,
                ResourceLocation.fromNamespaceAndPath("quatedex", "sticky_speed"),
                -0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        addAttributeModifier(Attributes.ATTACK_SPEED,
                ResourceLocation.fromNamespaceAndPath("quatedex", "sticky_attack_speed"),
                -0.2, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }
}
