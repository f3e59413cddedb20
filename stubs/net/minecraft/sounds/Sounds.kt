// Stand-in for Minecraft's SoundEvent, SoundEvents and SoundSource.
package net.minecraft.sounds

import net.minecraft.resources.ResourceLocation

data class SoundEvent(val location: ResourceLocation)

object SoundEvents {
    @JvmField val BUBBLE_COLUMN_BUBBLE_POP = SoundEvent(ResourceLocation.withDefaultNamespace("block.bubble_column.bubble_pop"))
}

/**
 * Minecraft has more sources; only BLOCKS is here.
 */
enum class SoundSource { BLOCKS }
