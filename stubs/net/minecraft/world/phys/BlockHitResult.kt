// Stand-in for Minecraft's BlockHitResult: only the block that was hit.
package net.minecraft.world.phys

import net.minecraft.core.BlockPos

class BlockHitResult(private val blockPos: BlockPos) {
    fun getBlockPos() = blockPos
}
