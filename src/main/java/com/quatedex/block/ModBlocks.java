package com.quatedex.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the kettle block registration under the "quatedex" namespace; BLOCKS must be
 * registered on the mod event bus for INFUSION_KETTLE to resolve.
 */
public final class ModBlocks {

    /**
     * Created before INFUSION_KETTLE so the static initializer registers into an existing
     * register.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("quatedex");

    private ModBlocks() {}

    /** Chaudron d'infusion : transforme une fiole de miel + une fleur en miel infusé. */
    public static final DeferredBlock<InfusionKettleBlock> INFUSION_KETTLE = BLOCKS.register(
            "infusion_kettle",
            () -> new InfusionKettleBlock(
                    BlockBehaviour.Properties.of()
                            .strength(3.5F)
                            .sound(SoundType.METAL)
                            .requiresCorrectToolForDrops()
            )
    );
}
