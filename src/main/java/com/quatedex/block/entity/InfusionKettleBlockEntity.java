/*
 * Runs the kettle's infusion using a three-slot container (bottle in slot 0, flower in slot 1,
 * output in slot 2), a tick counter, and a two-entry ContainerData that feeds the menu. The static
 * tick reads the slots every tick and resets the counter whenever the slots cannot brew. Otherwise
 * it advances the counter, plays a bubble sound every 10 ticks, and at INFUSION_TIME turns one
 * bottle and one flower into an infused honey bottle carrying the flower's effect. createMenu
 * gives InfusionKettleMenu the live container and data, so the screen shows current contents and
 * progress. The inventory and counter are saved and loaded under "Inventory" and "Progress".
 */
package com.quatedex.block.entity;

import com.quatedex.item.ModItems;
import com.quatedex.menu.InfusionKettleMenu;
import com.quatedex.recipe.FlowerEffects;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Block entity of the infusion kettle. Holds the inventory
 * (input bottle, flower, output) and progresses the brewing over time.
 */
public class InfusionKettleBlockEntity extends BlockEntity implements MenuProvider {

    /** Infusion duration in ticks (30 s). */
    public static final int INFUSION_TIME = 600;

    /**
     * Passes every container change on to the block entity's setChanged, so edits made through the
     * menu mark the kettle dirty and are saved with it.
     */
    private final SimpleContainer inventory = new SimpleContainer(3) {
        @Override
        public void setChanged() {
            super.setChanged();
            InfusionKettleBlockEntity.this.setChanged();
        }
    };

    /**
     * Index 0 holds the current progress and index 1 the total time; the menu reads both. This
     * data is not saved and is rewritten on each tick.
     */
    private final ContainerData data = new SimpleContainerData(2);
    /**
     * Number of brewing ticks done so far; it is saved, so a partial brew survives a reload.
     */
    private int progress;

    public InfusionKettleBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.INFUSION_KETTLE.get(), pos, state);
    }

    /* -------------------- Logic -------------------- */

    /**
     * Tick: advances brewing when a valid combo is present.
     *
     * @param level the level
     * @param pos   position of the kettle
     * @param state its current block state
     * @param kettle the block entity
     */
    public static void tick(Level level, BlockPos pos, BlockState state, InfusionKettleBlockEntity kettle) {
        ItemStack bottle = kettle.inventory.getItem(0);
        ItemStack flower = kettle.inventory.getItem(1);
        ItemStack result = kettle.inventory.getItem(2);

        // Already infused bottles are accepted as a base as well as plain honey bottles.
        boolean baseValid = bottle.is(Items.HONEY_BOTTLE)
                || bottle.is(ModItems.INFUSED_HONEY_BOTTLE.get());
        // A flower counts only if FlowerEffects maps its item to a definition; any other item
        // blocks brewing.
        boolean flowerValid = FlowerEffects.getEffect(flower.getItem()) != null;
        // Only the item and stack size are checked here; a full match on effect components happens
        // at completion.
        boolean outputSpace = result.isEmpty()
                || (result.is(ModItems.INFUSED_HONEY_BOTTLE.get())
                && result.getCount() < result.getMaxStackSize());
        boolean canBrew = baseValid && flowerValid && outputSpace;

        // If any requirement is missing, for example the flower is taken out mid-brew, all
        // accumulated progress is lost.
        if (!canBrew) {
            kettle.progress = 0;
            kettle.data.set(0, 0);
            kettle.data.set(1, INFUSION_TIME);
            return;
        }

        kettle.data.set(1, INFUSION_TIME);
        // The value published is the one before the increment, so the menu runs one tick behind,
        // e.g. it shows 599 on the tick that finishes the brew.
        kettle.data.set(0, kettle.progress);
        kettle.progress++;

        // Pops play at progress 10, 20, …, 600, which is 60 per brew, with pitch varying between
        // 0.85 and 1.15.
        if (kettle.progress % 10 == 0) {
            level.playSound(null, pos, SoundEvents.BUBBLE_COLUMN_BUBBLE_POP, SoundSource.BLOCKS,
                    2.0F, 0.85F + level.random.nextFloat() * 0.3F);
        }

        // 600 brewing ticks are 30 seconds at 20 ticks per second; progress resets before the
        // output is checked, so a blocked output also restarts the timer.
        if (kettle.progress >= INFUSION_TIME) {
            kettle.progress = 0;
            kettle.data.set(0, 0);

            ItemStack finished = new ItemStack(ModItems.INFUSED_HONEY_BOTTLE.get());
            // This cannot be null because flowerValid checked the same item earlier in this tick.
            FlowerEffects.EffectDefinition def = FlowerEffects.getEffect(flower.getItem());
            // The effect lasts 2400 ticks (120 s) at the flower's amplifier; it is not ambient and
            // shows particles and an icon.
            finished.set(DataComponents.POTION_CONTENTS, new PotionContents(
                    Optional.empty(), Optional.empty(),
                    List.of(new MobEffectInstance(def.effect(), 2400, def.amplifier(), false, true, true))
            ));

            // The bottle only joins a stack with the same effect; otherwise nothing is used and the
            // brewing starts over.
            if (result.isEmpty()) {
                kettle.inventory.setItem(2, finished);
            } else if (ItemStack.isSameItemSameComponents(result, finished)) {
                // The stack from getItem is changed in place, so the slot updates without calling
                // setItem.
                result.grow(1);
            } else {
                return;
            }
            // Both inputs are shrunk in place by one, and setChanged then flags the kettle for
            // saving.
            bottle.shrink(1);
            flower.shrink(1);
            kettle.setChanged();
        }
    }

    /* -------------------- Inventory access -------------------- */

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.quatedex.infusion_kettle");
    }

    /**
     * Creates the container menu bound to this kettle for the player.
     *
     * @param id        container id
     * @param inventory player inventory
     * @param player    the player
     * @return the menu instance
     */
    @Nullable
    @Override
    public AbstractContainerMenu createMenu(
            int id, Inventory inventory, Player player) {
        // The menu gets the live container and data rather than copies, so slot moves in the menu
        // change this kettle directly.
        return new InfusionKettleMenu(id, inventory, this.inventory, data);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Inventory", inventory.createTag(registries));
        tag.putInt("Progress", progress);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        inventory.fromTag(tag.getList("Inventory", Tag.TAG_COMPOUND), registries);
        progress = tag.getInt("Progress");
    }
}
