/*
 * Reacts when a living entity finishes drinking a vanilla honey bottle, and only for players on
 * the server side. It grants regeneration, saturation and honey rush, each gated by its own config
 * switch and a positive configured duration. When overconsumption is enabled, it also keeps a
 * per-player queue of drink times in DRINK_HISTORY. Once enough drinks fall inside the configured
 * window, the player gets the sticky effect and the queue is reset.
 */
package com.quatedex.event;

import com.quatedex.config.HoneyConfig;
import com.quatedex.effect.ModEffects;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

@EventBusSubscriber(modid = "quatedex", bus = EventBusSubscriber.Bus.GAME)
public class HoneyBottleListener {

    /**
     * Maps each player's UUID to the game-time ticks of their recent honey drinks, oldest at the
     * front; a concurrent map is used because the handler is static and shared.
     */
    private static final Map<UUID, Deque<Long>> DRINK_HISTORY = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onFinishUsingItem(LivingEntityUseItemEvent.Finish event) {
        ItemStack stack = event.getItem();
        if (!stack.is(Items.HONEY_BOTTLE)) {
            return;
        }
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        // The finish event can fire on the client too; returning here keeps effects and drink
        // counting on the server side only.
        if (player.level().isClientSide()) {
            return;
        }

        applyRegeneration(player);
        applySaturation(player);
        applyHoneyRush(player);

        if (HoneyConfig.ENABLE_OVERCONSUMPTION.get()) {
            handleOverconsumption(player);
        }
    }

    private static void applyRegeneration(Player player) {
        if (!HoneyConfig.ENABLE_REGENERATION.get()) return;
        int duration = HoneyConfig.REGENERATION_DURATION.get();
        int amplifier = HoneyConfig.REGENERATION_AMPLIFIER.get();
        // A zero or negative configured duration skips the effect even when its switch is on; the
        // same rule holds for saturation and honey rush.
        if (duration <= 0) return;
        // The three flags mean not ambient, particles visible and icon shown, matching every other
        // effect this mod creates.
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, duration, amplifier, false, true, true));
    }

    private static void applySaturation(Player player) {
        if (!HoneyConfig.ENABLE_SATURATION.get()) return;
        int duration = HoneyConfig.SATURATION_DURATION.get();
        if (duration <= 0) return;
        player.addEffect(new MobEffectInstance(MobEffects.SATURATION, duration, 0, false, true, true));
    }

    private static void applyHoneyRush(Player player) {
        if (!HoneyConfig.ENABLE_HONEY_RUSH.get()) return;
        int duration = HoneyConfig.HONEY_RUSH_DURATION.get();
        int amplifier = HoneyConfig.HONEY_RUSH_AMPLIFIER.get();
        if (duration <= 0) return;
        player.addEffect(new MobEffectInstance(ModEffects.HONEY_RUSH, duration, amplifier, false, true, true));
    }

    private static void handleOverconsumption(Player player) {
        long now = player.level().getGameTime();
        // The config is in seconds and the game advances 20 ticks per second, so a 10-second
        // setting gives a 200-tick window; the 20L keeps the product a long.
        long windowTicks = HoneyConfig.OVERCONSUMPTION_WINDOW_SECONDS.get() * 20L;
        int threshold = HoneyConfig.OVERCONSUMPTION_THRESHOLD.get();

        Deque<Long> history = DRINK_HISTORY.computeIfAbsent(player.getUUID(), k -> new ArrayDeque<>());
        history.addLast(now);

        // Evicts stale stamps from the front only. Example: window 200, stamps 0, 150, 260 at now
        // = 260: 0 is 260 ticks old and is dropped, 150 is 110 old and stays, leaving 2 entries.
        while (!history.isEmpty() && now - history.peekFirst() > windowTicks) {
            history.pollFirst();
        }

        if (history.size() >= threshold) {
            int stickyDuration = HoneyConfig.STICKY_DURATION.get();
            if (stickyDuration > 0) {
                player.addEffect(new MobEffectInstance(ModEffects.STICKY, stickyDuration, 0, false, true, true));
            }
            // The queue is cleared even when sticky is skipped for a non-positive duration, so the
            // next trigger always needs a full threshold of new drinks.
            history.clear();
        }
    }
}
