// Stand-in for Minecraft's Potion and PotionContents; only custom effects are carried here.
package net.minecraft.world.item.alchemy

import java.util.Optional
import net.minecraft.core.Holder
import net.minecraft.world.effect.MobEffectInstance

class Potion private constructor()

data class PotionContents(private val potion: Optional<Holder<Potion>>, private val customColor: Optional<Int>,
        private val customEffects: List<MobEffectInstance>) {
    fun customEffects() = customEffects
    /**
     * Leaves out the potion's own effects, unlike Minecraft.
     */
    fun getAllEffects(): Iterable<MobEffectInstance> = customEffects

    companion object {
        @JvmField val EMPTY = PotionContents(Optional.empty(), Optional.empty(), listOf())
    }
}
