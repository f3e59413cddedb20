// Stand-in for Minecraft's RandomSource.
package net.minecraft.util

/**
 * Only nextFloat exists here.
 */
fun interface RandomSource {
    fun nextFloat(): Float

    companion object {
        @JvmStatic fun create() = RandomSource(java.util.Random()::nextFloat)
    }
}
