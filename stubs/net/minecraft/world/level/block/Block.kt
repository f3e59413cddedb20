// Stand-in for Minecraft's Block, SoundType and EntityBlock.
package net.minecraft.world.level.block

import net.minecraft.core.BlockPos
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.*
import net.minecraft.world.level.block.state.*

open class Block(properties: Properties) : BlockBehaviour(properties) {
    private val defaultState = BlockState(this)

    fun defaultBlockState() = defaultState
    open fun getDescriptionId() = BuiltInRegistries.BLOCK.getKey(this)!!.toLanguageKey("block")
}

class SoundType private constructor() {
    companion object {
        @JvmField val METAL = SoundType()
    }
}

interface EntityBlock {
    fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity?
    fun <T : BlockEntity> getTicker(level: Level, state: BlockState, type: BlockEntityType<T>): BlockEntityTicker<T>? = null
}
