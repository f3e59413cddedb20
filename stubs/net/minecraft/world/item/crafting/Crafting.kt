// Stand-in for Minecraft's crafting recipes; a serializer reads the recipe file's JSON instead of a codec.
package net.minecraft.world.item.crafting

import com.google.gson.JsonObject
import net.minecraft.core.HolderLookup
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

interface CraftingRecipe {
    fun category(): CraftingBookCategory
    fun matches(input: CraftingInput, level: Level): Boolean
    fun assemble(input: CraftingInput, registries: HolderLookup.Provider?): ItemStack
    fun canCraftInDimensions(width: Int, height: Int): Boolean
    fun getSerializer(): RecipeSerializer<*>
}

abstract class CustomRecipe(private val category: CraftingBookCategory) : CraftingRecipe {
    override fun category() = category
}

class CraftingInput private constructor(width: Int, height: Int, private val items: List<ItemStack>) {
    fun size() = items.size
    fun getItem(index: Int) = items[index]

    companion object {
        @JvmStatic fun of(width: Int, height: Int, items: List<ItemStack>) = CraftingInput(width, height, items)
    }
}

enum class CraftingBookCategory { BUILDING, REDSTONE, EQUIPMENT, MISC }

interface RecipeSerializer<T> {
    fun fromJson(json: JsonObject): T
}

class SimpleCraftingRecipeSerializer<T : CraftingRecipe>(private val constructor: Factory<T>) : RecipeSerializer<T> {
    override fun fromJson(json: JsonObject) = constructor.create(CraftingBookCategory.valueOf((json.get("category")?.asString ?: "misc").uppercase()))

    fun interface Factory<T : CraftingRecipe> {
        fun create(category: CraftingBookCategory): T
    }
}
