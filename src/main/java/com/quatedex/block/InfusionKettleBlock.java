/*
 * Defines the kettle block, which keeps one InfusionKettleBlockEntity at its position. On the
 * server, getTicker hands the level a ticker that calls the entity's static tick each game tick.
 * Using the block with an empty hand opens the entity's menu for the player.
 */
package com.quatedex.block;

import com.quatedex.block.entity.InfusionKettleBlockEntity;
import com.quatedex.block.entity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The infusion kettle: its block entity brews on the server, and using it opens its menu.
 */
public class InfusionKettleBlock extends Block implements EntityBlock {

    public InfusionKettleBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new InfusionKettleBlockEntity(pos, state);
    }

    /** Brewing runs on the server; the client shows it through the menu. */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Null means no ticking. The type check also keeps the cast below valid, since the level
        // may ask for any block entity type.
        if (level.isClientSide() || type != ModBlockEntities.INFUSION_KETTLE.get()) return null;
        return (tickLevel, pos, tickState, kettle) ->
                InfusionKettleBlockEntity.tick(tickLevel, pos, tickState, (InfusionKettleBlockEntity) kettle);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hitResult) {
        // The block entity serves as the MenuProvider; if another entity or none sits at pos,
        // nothing opens.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof InfusionKettleBlockEntity kettle) {
            player.openMenu(kettle);
        }
        // SUCCESS on the client and CONSUME on the server; both end the interaction.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
