// Stand-in for Minecraft's DataComponentType and DataComponents.
package net.minecraft.core.component

import net.minecraft.network.chat.Component
import net.minecraft.world.item.alchemy.PotionContents

interface DataComponentType<T>

/**
 * Only CUSTOM_NAME and POTION_CONTENTS exist here.
 */
object DataComponents {
    @JvmField val CUSTOM_NAME = object : DataComponentType<Component> {}
    @JvmField val POTION_CONTENTS = object : DataComponentType<PotionContents> {}
}
