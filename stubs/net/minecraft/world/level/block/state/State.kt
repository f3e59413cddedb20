// Stand-in for Minecraft's BlockBehaviour and BlockState; block properties only matter to mining.
package net.minecraft.world.level.block.state

import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.*
import net.minecraft.world.phys.BlockHitResult

abstract class BlockBehaviour(properties: Properties) {
    protected open fun useWithoutItem(state: BlockState, level: Level, pos: BlockPos, player: Player, hitResult: BlockHitResult) = InteractionResult.PASS

    open class Properties {
        /**
         * These settings are ignored here; Minecraft stores them for mining and sounds.
         */
        fun strength(strength: Float) = this
        fun sound(soundType: SoundType) = this
        fun requiresCorrectToolForDrops() = this

        companion object {
            @JvmStatic fun of() = Properties()
        }
    }

    abstract class BlockStateBase(private val block: Block) {
        fun getBlock() = block
        fun useWithoutItem(level: Level, player: Player, hitResult: BlockHitResult) =
            block.useWithoutItem(this as BlockState, level, hitResult.getBlockPos(), player, hitResult)
    }
}

class BlockState(block: Block) : BlockBehaviour.BlockStateBase(block)
