// Stand-in for Minecraft's Level, which keeps the sounds played, and ItemLike.
package net.minecraft.world.level

import java.util.function.BooleanSupplier
import net.minecraft.core.BlockPos
import net.minecraft.sounds.*
import net.minecraft.util.RandomSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.*
import net.minecraft.world.level.block.state.BlockState

open class Level(private val isClientSide: Boolean) {
    @JvmField val random = RandomSource.create()
    @JvmField val playedSounds = ArrayList<SoundEvent>()
    private val blocks = HashMap<BlockPos, BlockState>()
    private val blockEntities = HashMap<BlockPos, BlockEntity>()
    private val entities = ArrayList<LivingEntity>()
    private var gameTime = 0L

    fun isClientSide() = isClientSide
    fun getGameTime() = gameTime
    /**
     * Gives null for a position never set, while vanilla gives air.
     */
    fun getBlockState(pos: BlockPos) = blocks[pos]
    fun getBlockEntity(pos: BlockPos) = blockEntities[pos]
    fun addFreshEntity(entity: LivingEntity) = entities.add(entity)
    fun playSound(player: Player?, pos: BlockPos, sound: SoundEvent, source: SoundSource, volume: Float, pitch: Float) { playedSounds.add(sound) }

    fun setBlock(pos: BlockPos, state: BlockState, flags: Int): Boolean {
        blocks[pos] = state
        (state.getBlock() as? EntityBlock)?.newBlockEntity(pos, state)?.let { blockEntities[pos] = it }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    open fun tick(hasTimeLeft: BooleanSupplier) {
        gameTime++
        entities.forEach { it.tick() }
        blockEntities.forEach { (pos, entity) -> val state = blocks[pos]!!
            (state.getBlock() as EntityBlock).getTicker(this, state, entity.getType() as BlockEntityType<BlockEntity>)?.tick(this, pos, state, entity) }
    }
}

interface ItemLike {
    fun asItem(): Item
}
