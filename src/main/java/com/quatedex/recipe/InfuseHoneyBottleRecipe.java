/*
 * Special shapeless crafting recipe that turns one honey bottle or infused honey bottle plus one
 * or more table flowers into an infused honey bottle. matches accepts a grid that holds exactly
 * one base and at least one flower and nothing else. assemble first copies any custom effects
 * already on an infused base, then folds in each flower's effect, stacking repeats of the same
 * effect. The result is a fresh single bottle holding only custom effects.
 */
package com.quatedex.recipe;

import com.quatedex.item.ModItems;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class InfuseHoneyBottleRecipe extends CustomRecipe {

    /**
     * Caps the amplifier only when a flower's effect merges into one already present; first-time
     * effects and effects copied from the base keep their own amplifier.
     */
    private static final int MAX_AMPLIFIER = 3;

    public InfuseHoneyBottleRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        boolean foundBase = false;
        boolean foundFlower = false;

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;

            // Only the first base is taken; a second honey bottle falls through to the flower
            // check, fails it, and rejects the grid.
            if (!foundBase && (stack.is(Items.HONEY_BOTTLE) || stack.is(ModItems.INFUSED_HONEY_BOTTLE.get()))) {
                foundBase = true;
            } else if (FlowerEffects.getEffect(stack.getItem()) != null) {
                foundFlower = true;
            } else {
                return false;
            }
        }

        return foundBase && foundFlower;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        // Keyed by effect so that the same effect from several sources is merged
        Map<Holder<MobEffect>, MobEffectInstance> merged = new LinkedHashMap<>();

        // First pass: collect existing effects from the base infused bottle
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;

            if (stack.is(ModItems.INFUSED_HONEY_BOTTLE.get())) {
                // A bottle without potion contents defaults to EMPTY and so adds no effects.
                PotionContents existingContents = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
                for (MobEffectInstance instance : existingContents.customEffects()) {
                    // Copies each instance so the result never shares an effect object with the
                    // input stack.
                    merged.put(instance.getEffect(), new MobEffectInstance(instance));
                }
            }
        }

        // Second pass: apply flower effects
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;

            FlowerEffects.EffectDefinition def = FlowerEffects.getEffect(stack.getItem());
            if (def == null) continue;

            MobEffectInstance existing = merged.get(def.effect());
            if (existing != null) {
                // Repeats raise the existing amplifier by one and add the flower's duration.
                // Example: four poppies (regeneration, amplifier 1, 100 ticks) give amplifiers 1,
                // 2, 3, 3 and durations 100, 200, 300, 400; a dandelion and a lilac both give
                // saturation and merge the same way.
                int newAmplifier = Math.min(existing.getAmplifier() + 1, MAX_AMPLIFIER);
                int newDuration = existing.getDuration() + def.duration();
                // Putting an existing key into a LinkedHashMap keeps its original position, so the
                // effect order follows first appearance.
                merged.put(def.effect(), new MobEffectInstance(def.effect(), newDuration, newAmplifier, false, true, true));
            } else {
                merged.put(def.effect(), new MobEffectInstance(def.effect(), def.duration(), def.amplifier(), false, true, true));
            }
        }

        // The result always has a count of one, whatever the base bottle was.
        ItemStack result = new ItemStack(ModItems.INFUSED_HONEY_BOTTLE.get());
        result.set(DataComponents.POTION_CONTENTS, new PotionContents(
                Optional.empty(),
                Optional.empty(),
                List.copyOf(merged.values())
        ));
        return result;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // One base plus one flower needs two slots, so any grid with at least two cells can fit
        // the recipe.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.INFUSE_HONEY_BOTTLE_SERIALIZER.get();
    }
}
