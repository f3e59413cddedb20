// Stand-in for Minecraft's FeatureFlagSet and FeatureFlags.
package net.minecraft.world.flag

class FeatureFlagSet internal constructor()

object FeatureFlags {
    @JvmField val VANILLA_SET = FeatureFlagSet()
}
