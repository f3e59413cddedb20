// Stand-in for Minecraft's block entities; the level makes them through EntityBlock.
package net.minecraft.world.level.block.entity

import com.mojang.datafixers.types.Type
import net.minecraft.core.*
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState

abstract class BlockEntity(private val type: BlockEntityType<*>, pos: BlockPos, blockState: BlockState) {
    fun getType() = type
    /**
     * Does nothing here, while vanilla marks the chunk for saving and updates comparators next to
     * the block.
     */
    open fun setChanged() {}
    protected open fun saveAdditional(tag: CompoundTag, registries: HolderLookup.Provider?) {}
    protected open fun loadAdditional(tag: CompoundTag, registries: HolderLookup.Provider?) {}
    fun saveWithoutMetadata(registries: HolderLookup.Provider?) = CompoundTag().also { saveAdditional(it, registries) }
    fun loadWithComponents(tag: CompoundTag, registries: HolderLookup.Provider?) = loadAdditional(tag, registries)
}

class BlockEntityType<T : BlockEntity> private constructor() {
    fun interface BlockEntitySupplier<T : BlockEntity> {
        fun create(pos: BlockPos, state: BlockState): T
    }

    class Builder<T : BlockEntity> private constructor() {
        fun build(dataType: Type<*>?) = BlockEntityType<T>()

        companion object {
            @JvmStatic fun <T : BlockEntity> of(factory: BlockEntitySupplier<out T>, vararg validBlocks: Block) = Builder<T>()
        }
    }
}

fun interface BlockEntityTicker<T : BlockEntity> {
    fun tick(level: Level, pos: BlockPos, state: BlockState, blockEntity: T)
}
