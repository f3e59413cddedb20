/*
 * Fills two vanilla creative tabs as they are built: food and drinks gets the plain infused honey
 * bottle followed by nineteen pre-filled variants, and functional blocks gets the infusion kettle
 * item. addInfusedVariant builds each variant by storing one custom effect in the bottle's potion
 * contents and giving it a fixed French display name. Each variant's effect, amplifier and
 * duration match one flower entry of FlowerEffects but are written out again here, so a change to
 * one list has to be copied into the other by hand.
 */
package com.quatedex.event;

import com.quatedex.item.ModItems;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public class ModCreativeTabs {

    public static void onBuildContents(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            // The plain bottle goes in first, with no potion contents, ahead of the named
            // variants.
            event.accept(ModItems.INFUSED_HONEY_BOTTLE.get());

            // Effets utiles
            addInfusedVariant(event, "Satiete", MobEffects.SATURATION, 0, 100);
            addInfusedVariant(event, "Regeneration II", MobEffects.REGENERATION, 1, 100);
            // Durations are in ticks at 20 per second, so 2400 gives eight minutes of night
            // vision.
            addInfusedVariant(event, "Vision nocturne", MobEffects.NIGHT_VISION, 0, 2400);
            addInfusedVariant(event, "Hate II", MobEffects.DIG_SPEED, 1, 600);
            addInfusedVariant(event, "Vitesse II", MobEffects.MOVEMENT_SPEED, 1, 600);
            addInfusedVariant(event, "Resistance au feu", MobEffects.FIRE_RESISTANCE, 0, 600);
            addInfusedVariant(event, "Absorption", MobEffects.ABSORPTION, 0, 600);
            // Instant healing acts at once, so the 1-tick duration is only a placeholder and the
            // amplifier alone sets the amount healed.
            addInfusedVariant(event, "Soin instantane", MobEffects.HEAL, 0, 1);
            addInfusedVariant(event, "Chance", MobEffects.LUCK, 0, 1200);
            addInfusedVariant(event, "Boost de sante", MobEffects.HEALTH_BOOST, 0, 1200);
            addInfusedVariant(event, "Saut ameliore II", MobEffects.JUMP, 1, 600);
            addInfusedVariant(event, "Satiete II", MobEffects.SATURATION, 1, 200);
            addInfusedVariant(event, "Force", MobEffects.DAMAGE_BOOST, 0, 600);
            addInfusedVariant(event, "Regeneration", MobEffects.REGENERATION, 0, 200);
            addInfusedVariant(event, "Lueur", MobEffects.GLOWING, 0, 200);
            addInfusedVariant(event, "Chute lente", MobEffects.SLOW_FALLING, 0, 600);
            addInfusedVariant(event, "Respiration aquatique", MobEffects.WATER_BREATHING, 0, 600);

            // Effets nuisibles
            addInfusedVariant(event, "Fletrissement", MobEffects.WITHER, 0, 100);
            addInfusedVariant(event, "Poison", MobEffects.POISON, 0, 60);
        }
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(ModItems.INFUSION_KETTLE.get());
        }
    }

    private static void addInfusedVariant(BuildCreativeModeTabContentsEvent event, String name,
            Holder<MobEffect> effect, int amplifier, int duration) {
        ItemStack stack = new ItemStack(ModItems.INFUSED_HONEY_BOTTLE.get());
        // The potion and custom colour are left empty, so the bottle carries only the single
        // custom effect passed in.
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(
                Optional.empty(),
                Optional.empty(),
                List.of(new MobEffectInstance(effect, duration, amplifier, false, true, true))
        ));
        // The name is a literal rather than a translation key, so it shows the same in every game
        // language.
        stack.set(DataComponents.CUSTOM_NAME, Component.literal("Fiole de miel infus\u00e9 - " + name));
        // PARENT_AND_SEARCH_TABS lists the variant both in the tab itself and in the creative
        // search results.
        event.accept(stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    }
}
