// Stand-in for Minecraft's items, item stacks and creative tabs.
package net.minecraft.world.item

import net.minecraft.core.*
import net.minecraft.core.component.*
import net.minecraft.core.registries.*
import net.minecraft.nbt.*
import net.minecraft.network.chat.Component
import net.minecraft.resources.*
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.*
import net.minecraft.world.level.block.Block

open class Item(properties: Properties) : ItemLike {
    internal val maxStackSize = properties.maxStackSize

    override fun asItem() = this
    open fun finishUsingItem(stack: ItemStack, level: Level, livingEntity: LivingEntity) = stack
    open fun getUseDuration(stack: ItemStack, entity: LivingEntity) = 0
    open fun getDescriptionId() = BuiltInRegistries.ITEM.getKey(this)!!.toLanguageKey("item")
    override fun toString() = BuiltInRegistries.ITEM.getKey(this).toString()

    open class Properties {
        internal var maxStackSize = 64

        fun stacksTo(maxStackSize: Int) = apply { this.maxStackSize = maxStackSize }
    }
}

class BlockItem(private val block: Block, properties: Properties) : Item(properties) {
    override fun getDescriptionId() = block.getDescriptionId()
}

/** Drunk in 40 ticks; the last bottle of a stack leaves a glass bottle in the hand. */
open class HoneyBottleItem(properties: Properties) : Item(properties) {
    override fun getUseDuration(stack: ItemStack, entity: LivingEntity) = 40
    /**
     * Vanilla also clears poison and feeds the drinker, and when bottles remain it puts a glass
     * bottle in the player's inventory; here only the remaining stack comes back.
     */
    override fun finishUsingItem(stack: ItemStack, level: Level, livingEntity: LivingEntity) = stack.also { it.shrink(1) }.let { if (it.isEmpty()) ItemStack(Items.GLASS_BOTTLE) else it }
}

class ItemStack @JvmOverloads constructor(item: ItemLike, private var count: Int = 1) {
    private val item = item.asItem()
    private val components = HashMap<DataComponentType<*>, Any?>()

    fun isEmpty() = item === Items.AIR || count <= 0
    fun getItem() = if (isEmpty()) Items.AIR else item
    fun `is`(item: Item) = getItem() === item
    fun getCount() = if (isEmpty()) 0 else count
    fun getMaxStackSize() = getItem().maxStackSize
    fun grow(increment: Int) { count += increment }
    fun shrink(decrement: Int) { count -= decrement }
    fun finishUsingItem(level: Level, entity: LivingEntity) = getItem().finishUsingItem(this, level, entity)
    fun getUseDuration(entity: LivingEntity) = getItem().getUseDuration(this, entity)
    /**
     * Components start empty, so get gives null for anything not set on this stack, while vanilla
     * falls back to the item's default components.
     */
    @Suppress("UNCHECKED_CAST") fun <T> set(type: DataComponentType<in T>, value: T?) = components.put(type, value) as T?
    @Suppress("UNCHECKED_CAST") fun <T> get(type: DataComponentType<out T>) = components[type] as T?
    fun <T> getOrDefault(type: DataComponentType<out T>, defaultValue: T) = get(type) ?: defaultValue
    fun copy() = ItemStack(item, count).also { it.components.putAll(components) }
    fun split(amount: Int) = copy().also { it.count = minOf(amount, count); count -= it.count }
    fun getHoverName() = get(DataComponents.CUSTOM_NAME) ?: Component.translatable(getItem().getDescriptionId())
    override fun toString() = "${getCount()} ${getItem()}"

    /**
     * Stores a copy of the stack object under "item" instead of encoding it, so parseOptional
     * fails on a tag without that entry, where vanilla returns EMPTY.
     */
    fun save(registries: HolderLookup.Provider?, outputTag: Tag) = outputTag.also { (it as CompoundTag).put("item", Saved(copy())) }

    private class Saved(val stack: ItemStack) : Tag

    companion object {
        @JvmField val EMPTY = ItemStack(Items.AIR, 0)

        @JvmStatic fun isSameItemSameComponents(stack: ItemStack, other: ItemStack) = stack.`is`(other.getItem()) && stack.components == other.components
        @JvmStatic fun parseOptional(registries: HolderLookup.Provider?, tag: CompoundTag) = (tag.get("item") as Saved).stack.copy()
    }
}

object Items {
    @JvmField val AIR = register("air")
    @JvmField val GLASS_BOTTLE = register("glass_bottle")
    @JvmField val HONEY_BOTTLE = register("honey_bottle", HoneyBottleItem(Item.Properties().stacksTo(16)))
    @JvmField val DANDELION = register("dandelion")
    @JvmField val POPPY = register("poppy")
    @JvmField val BLUE_ORCHID = register("blue_orchid")
    @JvmField val ALLIUM = register("allium")
    @JvmField val AZURE_BLUET = register("azure_bluet")
    @JvmField val RED_TULIP = register("red_tulip")
    @JvmField val ORANGE_TULIP = register("orange_tulip")
    @JvmField val WHITE_TULIP = register("white_tulip")
    @JvmField val PINK_TULIP = register("pink_tulip")
    @JvmField val OXEYE_DAISY = register("oxeye_daisy")
    @JvmField val CORNFLOWER = register("cornflower")
    @JvmField val LILY_OF_THE_VALLEY = register("lily_of_the_valley")
    @JvmField val WITHER_ROSE = register("wither_rose")
    @JvmField val TORCHFLOWER = register("torchflower")
    @JvmField val PITCHER_PLANT = register("pitcher_plant")
    @JvmField val SUNFLOWER = register("sunflower")
    @JvmField val LILAC = register("lilac")
    @JvmField val ROSE_BUSH = register("rose_bush")
    @JvmField val PEONY = register("peony")

    private fun register(name: String, item: Item = Item(Item.Properties())) =
        Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item)
}

class CreativeModeTab private constructor() {
    enum class TabVisibility { PARENT_AND_SEARCH_TABS, SEARCH_TAB_ONLY }
}

object CreativeModeTabs {
    @JvmField val FUNCTIONAL_BLOCKS = key("functional_blocks")
    @JvmField val FOOD_AND_DRINKS = key("food_and_drinks")

    private fun key(name: String) = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name))
}
