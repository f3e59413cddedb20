/*
 * Registers the mod's two items under quatedex: the infused honey bottle, which stacks to 16, and
 * a block item for the infusion kettle. The kettle block's holder is read inside the supplier, so
 * it resolves during item registration rather than when this class loads.
 */
package com.quatedex.item;

import com.quatedex.block.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("quatedex");

    public static final DeferredItem<InfusedHoneyBottleItem> INFUSED_HONEY_BOTTLE =
            ITEMS.register("infused_honey_bottle",
                    () -> new InfusedHoneyBottleItem(new Item.Properties().stacksTo(16)));

    public static final DeferredItem<BlockItem> INFUSION_KETTLE =
            ITEMS.register("infusion_kettle",
                    () -> new BlockItem(ModBlocks.INFUSION_KETTLE.get(), new Item.Properties()));
}
