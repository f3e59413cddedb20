/*
 * Bootstraps the mod when NeoForge constructs it: each deferred register is attached to the mod
 * event bus so that its entries are created when registration runs, a listener fills the creative
 * tabs, and the common config spec is handed to the container. Holders such as
 * ModMenus.INFUSION_KETTLE resolve only after this wiring.
 */
package com.quatedex;

import com.quatedex.block.ModBlocks;
import com.quatedex.block.entity.ModBlockEntities;
import com.quatedex.config.HoneyConfig;
import com.quatedex.effect.ModEffects;
import com.quatedex.event.ModCreativeTabs;
import com.quatedex.item.ModItems;
import com.quatedex.menu.ModMenus;
import com.quatedex.recipe.ModRecipes;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * Entry class: attaches every register and the creative tab listener to the mod bus, and registers the common config.
 */
@Mod("quatedex")
public class QuatedexMod {

    public QuatedexMod(IEventBus modBus, ModContainer container) {
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModRecipes.SERIALIZERS.register(modBus);
        ModMenus.MENUS.register(modBus);
        modBus.addListener(ModCreativeTabs::onBuildContents);
        container.registerConfig(ModConfig.Type.COMMON, HoneyConfig.SPEC);
    }
}
