// Stand-in for Minecraft's Registries and BuiltInRegistries.
package net.minecraft.core.registries

import net.minecraft.core.Registry
import net.minecraft.resources.*
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.item.*
import net.minecraft.world.item.crafting.RecipeSerializer
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntityType

object Registries {
    @JvmField val ATTRIBUTE = key<Attribute>("attribute")
    @JvmField val BLOCK = key<Block>("block")
    @JvmField val BLOCK_ENTITY_TYPE = key<BlockEntityType<*>>("block_entity_type")
    @JvmField val CREATIVE_MODE_TAB = key<CreativeModeTab>("creative_mode_tab")
    @JvmField val ITEM = key<Item>("item")
    @JvmField val MENU = key<MenuType<*>>("menu")
    @JvmField val MOB_EFFECT = key<MobEffect>("mob_effect")
    @JvmField val RECIPE_SERIALIZER = key<RecipeSerializer<*>>("recipe_serializer")

    private fun <T> key(name: String) = ResourceKey.createRegistryKey<T>(ResourceLocation.withDefaultNamespace(name))
}

/**
 * Only these six registries exist here; Minecraft also has others such as ATTRIBUTE and
 * CREATIVE_MODE_TAB, whose keys above have no registry in this stub.
 */
object BuiltInRegistries {
    @JvmField val BLOCK = Registry(Registries.BLOCK)
    @JvmField val BLOCK_ENTITY_TYPE = Registry(Registries.BLOCK_ENTITY_TYPE)
    @JvmField val ITEM = Registry(Registries.ITEM)
    @JvmField val MENU = Registry(Registries.MENU)
    @JvmField val MOB_EFFECT = Registry(Registries.MOB_EFFECT)
    @JvmField val RECIPE_SERIALIZER = Registry(Registries.RECIPE_SERIALIZER)
}
