/*
 * Fixed table mapping nineteen flower items to the single effect each one adds to an infused honey
 * bottle, with its amplifier and duration in ticks. The table is filled once in the static
 * initializer and read by the infusion recipe through getEffect.
 */
package com.quatedex.recipe;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class FlowerEffects {

    /**
     * A LinkedHashMap keeps registration order for all(); registering the same flower twice would
     * keep its first position but replace its definition.
     */
    private static final Map<Item, EffectDefinition> FLOWER_EFFECTS = new LinkedHashMap<>();

    static {
        // Effets utiles
        register(Items.DANDELION, MobEffects.SATURATION, 0, 100);
        register(Items.POPPY, MobEffects.REGENERATION, 1, 100);
        register(Items.BLUE_ORCHID, MobEffects.NIGHT_VISION, 0, 2400);
        register(Items.ALLIUM, MobEffects.DIG_SPEED, 1, 600);
        register(Items.AZURE_BLUET, MobEffects.MOVEMENT_SPEED, 1, 600);
        register(Items.RED_TULIP, MobEffects.FIRE_RESISTANCE, 0, 600);
        register(Items.ORANGE_TULIP, MobEffects.ABSORPTION, 0, 600);
        register(Items.WHITE_TULIP, MobEffects.HEAL, 0, 1);
        register(Items.PINK_TULIP, MobEffects.LUCK, 0, 1200);
        register(Items.OXEYE_DAISY, MobEffects.HEALTH_BOOST, 0, 1200);
        register(Items.CORNFLOWER, MobEffects.JUMP, 1, 600);
        register(Items.LILAC, MobEffects.SATURATION, 1, 200);
        register(Items.ROSE_BUSH, MobEffects.DAMAGE_BOOST, 0, 600);
        register(Items.PEONY, MobEffects.REGENERATION, 0, 200);
        register(Items.SUNFLOWER, MobEffects.GLOWING, 0, 200);
        register(Items.TORCHFLOWER, MobEffects.SLOW_FALLING, 0, 600);
        register(Items.PITCHER_PLANT, MobEffects.WATER_BREATHING, 0, 600);
        // Effets nuisibles
        register(Items.WITHER_ROSE, MobEffects.WITHER, 0, 100);
        register(Items.LILY_OF_THE_VALLEY, MobEffects.POISON, 0, 60);
    }

    private static void register(Item item, Holder<MobEffect> effect, int amplifier, int baseDuration) {
        FLOWER_EFFECTS.put(item, new EffectDefinition(effect, amplifier, baseDuration));
    }

    /**
     * Returns null for any item not in the table, and the recipe takes that to mean the stack is
     * not a flower.
     */
    public static EffectDefinition getEffect(Item item) {
        return FLOWER_EFFECTS.get(item);
    }

    /**
     * Returns the table itself, not a copy, in registration order.
     */
    public static Map<Item, EffectDefinition> all() {
        return FLOWER_EFFECTS;
    }

    /**
     * Amplifier is zero-based, so 0 is level I, and duration is in game ticks.
     */
    public record EffectDefinition(Holder<MobEffect> effect, int amplifier, int duration) {}
}
