package com.quatedex.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Beneficial effect of a honey bottle: heals a little every few ticks, with a slight speed bonus.
 */
public class HoneyRushEffect extends MobEffect {

    public HoneyRushEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xF2B33D);
        // Like Sticky, so 0.1 gives 110% of movement speed at level I.
        addAttributeModifier(Attributes.MOVEMENT_SPEED,
                ResourceLocation.fromNamespaceAndPath("quatedex", "honey_rush_speed"),
                0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    /** Half a heart every 40 ticks at level I, twice as often with each level. */
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // For example, amplifier 0 gives every 40 ticks, 1 every 20 and 2 every 10. From amplifier
        // 6 the shift gives 0, and the floor of 1 keeps the modulo from dividing by zero.
        return duration % Math.max(1, 40 >> amplifier) == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // 1.0 is half a heart.
        entity.heal(1.0F);
        // Returning true keeps the effect on the entity.
        return true;
    }
}
