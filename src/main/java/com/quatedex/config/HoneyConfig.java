/*
 * Builds the mod's config spec in a static initializer with two sections. "honey_effects" holds
 * toggles, durations and amplifiers for regeneration, saturation and the honey rush effect applied
 * when honey is drunk. "overconsumption" holds the anti-abuse penalty: how many bottles within how
 * many seconds trigger the sticky effect, and for how long. Each push/pop pair groups the keys
 * under its section, and every number is limited by defineInRange.
 */
package com.quatedex.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class HoneyConfig {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLE_REGENERATION;
    public static final ModConfigSpec.IntValue REGENERATION_DURATION;
    public static final ModConfigSpec.IntValue REGENERATION_AMPLIFIER;

    public static final ModConfigSpec.BooleanValue ENABLE_SATURATION;
    public static final ModConfigSpec.IntValue SATURATION_DURATION;

    public static final ModConfigSpec.BooleanValue ENABLE_HONEY_RUSH;
    public static final ModConfigSpec.IntValue HONEY_RUSH_DURATION;
    public static final ModConfigSpec.IntValue HONEY_RUSH_AMPLIFIER;

    // Overconsumption
    public static final ModConfigSpec.BooleanValue ENABLE_OVERCONSUMPTION;
    public static final ModConfigSpec.IntValue OVERCONSUMPTION_THRESHOLD;
    public static final ModConfigSpec.IntValue OVERCONSUMPTION_WINDOW_SECONDS;
    public static final ModConfigSpec.IntValue STICKY_DURATION;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.comment("Effets appliques a la consommation d'une fiole de miel").push("honey_effects");

        ENABLE_REGENERATION = builder.comment("Active la regeneration a la consommation d'une fiole de miel")
                .define("enableRegeneration", true);
        // The default of 2400 ticks is 120 s; the upper bound of 24000 ticks is 20 minutes.
        REGENERATION_DURATION = builder.comment("Duree en ticks (20 ticks = 1 seconde) de la regeneration")
                .defineInRange("regenerationDuration", 2400, 0, 24000);
        // The default amplifier of 1 gives level II.
        REGENERATION_AMPLIFIER = builder.comment("Amplificateur de la regeneration (0 = niveau I, 1 = niveau II, ...)")
                .defineInRange("regenerationAmplifier", 1, 0, 4);

        ENABLE_SATURATION = builder.comment("Active la saturation a la consommation d'une fiole de miel")
                .define("enableSaturation", true);
        SATURATION_DURATION = builder.comment("Duree en ticks de la saturation")
                .defineInRange("saturationDuration", 2400, 0, 24000);

        ENABLE_HONEY_RUSH = builder.comment("Active l'effet personnalise 'Ruee Mielleuse' (soin progressif + legere vitesse)")
                .define("enableHoneyRush", true);
        HONEY_RUSH_DURATION = builder.comment("Duree en ticks de la Ruee Mielleuse")
                .defineInRange("honeyRushDuration", 2400, 0, 24000);
        HONEY_RUSH_AMPLIFIER = builder.comment("Amplificateur de la Ruee Mielleuse")
                .defineInRange("honeyRushAmplifier", 0, 0, 4);

        // Closing the section here is needed; without it the overconsumption keys would be nested
        // under honey_effects.
        builder.pop();

        builder.comment("Systeme anti-abus : boire trop de fioles trop vite applique une penalite temporaire (effet Collant)").push("overconsumption");
        ENABLE_OVERCONSUMPTION = builder.comment("Active la penalite de surconsommation")
                .define("enableOverconsumption", true);
        // With the defaults, drinking 4 bottles within a 10 s window triggers the penalty.
        OVERCONSUMPTION_THRESHOLD = builder.comment("Nombre de fioles a boire dans la fenetre de temps pour declencher la penalite")
                .defineInRange("threshold", 4, 1, 64);
        OVERCONSUMPTION_WINDOW_SECONDS = builder.comment("Fenetre de temps (en secondes) durant laquelle les fioles bues sont comptees")
                .defineInRange("windowSeconds", 10, 1, 300);
        // The default of 100 ticks gives 5 seconds of the sticky effect.
        STICKY_DURATION = builder.comment("Duree en ticks de l'effet Collant en cas de surconsommation")
                .defineInRange("stickyDuration", 100, 0, 24000);
        builder.pop();

        // The spec is built only after every define call, so all value fields above are assigned
        // before SPEC exists.
        SPEC = builder.build();
    }
}
