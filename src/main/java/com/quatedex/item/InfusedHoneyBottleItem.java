package com.quatedex.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.HoneyBottleItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

/**
 * A honey bottle that also gives every effect of its potion contents when drunk.
 */
public class InfusedHoneyBottleItem extends HoneyBottleItem {

    public InfusedHoneyBottleItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Read before the bottle is used up, which may empty the stack.
        PotionContents contents = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        // The plain honey bottle's drinking runs first, and the stack it returns is what the
        // drinker ends up holding.
        ItemStack result = super.finishUsingItem(stack, level, entity);
        // Effects are added on the server only.
        if (!level.isClientSide()) {
            // Copies, so the drinker's countdown leaves the stored effects alone.
            contents.getAllEffects().forEach(effect -> entity.addEffect(new MobEffectInstance(effect)));
        }
        return result;
    }
}
