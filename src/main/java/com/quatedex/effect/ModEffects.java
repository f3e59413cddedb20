/*
 * Declares the mod's two custom mob effects, honey rush and sticky, in one deferred register under
 * the quatedex namespace; the holders resolve only once EFFECTS has been registered on the mod
 * event bus.
 */
package com.quatedex.effect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "quatedex");

    public static final DeferredHolder<MobEffect, HoneyRushEffect> HONEY_RUSH =
            EFFECTS.register("honey_rush", HoneyRushEffect::new);

    public static final DeferredHolder<MobEffect, StickyEffect> STICKY =
            EFFECTS.register("sticky", StickyEffect::new);
}
