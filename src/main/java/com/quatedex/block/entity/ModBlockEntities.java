/*
 * Registers the kettle's block entity type in the "quatedex" namespace. The type builds
 * InfusionKettleBlockEntity and is valid only on the INFUSION_KETTLE block, whose holder is
 * resolved when the supplier runs. The entity constructor reads this type back through
 * INFUSION_KETTLE.get().
 */
package com.quatedex.block.entity;

import com.quatedex.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {

    private ModBlockEntities() {}

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "quatedex");

    public static final DeferredHolder<BlockEntityType<?>,
            BlockEntityType<InfusionKettleBlockEntity>> INFUSION_KETTLE =
            BLOCK_ENTITIES.register("infusion_kettle",
                    () -> BlockEntityType.Builder.of(InfusionKettleBlockEntity::new,
                            ModBlocks.INFUSION_KETTLE.get()).build(null));
}
