/*
 * Registers the serializer for the honey bottle infusion recipe under quatedex.
 * SimpleCraftingRecipeSerializer builds InfuseHoneyBottleRecipe from its crafting book category
 * alone, so a recipe file of this type carries no ingredients.
 */
package com.quatedex.recipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "quatedex");

    /**
     * InfuseHoneyBottleRecipe.getSerializer returns this holder's value, which ties the recipe to
     * the infuse_honey_bottle id.
     */
    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<InfuseHoneyBottleRecipe>> INFUSE_HONEY_BOTTLE_SERIALIZER =
            SERIALIZERS.register("infuse_honey_bottle",
                    () -> new SimpleCraftingRecipeSerializer<>(InfuseHoneyBottleRecipe::new));
}
