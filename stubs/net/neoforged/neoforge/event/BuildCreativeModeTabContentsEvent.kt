// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: collects what one tab shows.
package net.neoforged.neoforge.event

import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.*
import net.minecraft.world.level.ItemLike
import net.neoforged.bus.api.Event

class BuildCreativeModeTabContentsEvent(private val tabKey: ResourceKey<CreativeModeTab>) : Event() {
    private val parentEntries = ArrayList<ItemStack>()

    fun getTabKey() = tabKey
    fun getParentEntries(): List<ItemStack> = parentEntries
    fun accept(item: ItemLike) = accept(ItemStack(item), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS)
    /**
     * Search-tab-only entries are dropped here, while the real event keeps them for the search
     * tab.
     */
    fun accept(stack: ItemStack, visibility: CreativeModeTab.TabVisibility) { if (visibility != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY) parentEntries.add(stack) }
}
