package com.quatedex.menu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the kettle menu type; MENUS must be registered on the mod event bus for INFUSION_KETTLE to resolve.
 */
public final class ModMenus {

    private ModMenus() {}

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "quatedex");

    public static final DeferredHolder<MenuType<?>, MenuType<InfusionKettleMenu>> INFUSION_KETTLE =
            MENUS.register("infusion_kettle", () -> new MenuType<>(InfusionKettleMenu::new, FeatureFlags.VANILLA_SET));
}
