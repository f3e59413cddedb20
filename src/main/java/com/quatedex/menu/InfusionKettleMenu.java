package com.quatedex.menu;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The kettle's menu: bottle, flower and result slots, then the player's inventory; and the brewing progress.
 */
public class InfusionKettleMenu extends AbstractContainerMenu {

    private final Container container;
    private final ContainerData data;

    /** Client side, filled in by the server. */
    public InfusionKettleMenu(int id, Inventory inventory) {
        // These sizes must match the kettle's three slots and two data values, or the slot and
        // data indexes stop lining up.
        this(id, inventory, new SimpleContainer(3), new SimpleContainerData(2));
    }

    public InfusionKettleMenu(int id, Inventory inventory, Container container, ContainerData data) {
        super(ModMenus.INFUSION_KETTLE.get(), id);
        this.container = container;
        this.data = data;
        // Same x as the frames the screen draws.
        addSlot(new Slot(container, 0, 30, 35));
        addSlot(new Slot(container, 1, 78, 35));
        addSlot(new Slot(container, 2, 126, 35));
        // Menu indexes 3 to 38 are the player's inventory. For example, i 27 is inventory slot 0,
        // drawn at x 8, y 142.
        for (int i = 0; i < 36; i++) {
            // Three rows from y 84, then the hotbar (inventory slots 0 to 8) at y 142.
            addSlot(new Slot(inventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
        }
        // Sends progress and maxProgress to the client's menu, where progress() and maxProgress()
        // read them.
        addDataSlots(data);
    }

    public int progress() {
        return data.get(0);
    }

    public int maxProgress() {
        return data.get(1);
    }

    /** Shift-click: from the kettle to the player's inventory, or from there to the bottle and flower slots. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = getSlot(index);
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // End indexes are exclusive. Kettle slots go to 3 to 38, filled from the end so the hotbar
        // comes first. The player's items go only to the bottle and flower slots, never to the
        // result.
        if (!slot.hasItem() || !(index < 3 ? moveItemStackTo(stack, 3, 39, true) : moveItemStackTo(stack, 0, 2, false))) {
            return ItemStack.EMPTY;
        }
        // Writes the shrunk stack back so the slot is marked changed.
        slot.set(stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return container.stillValid(player);
    }
}
