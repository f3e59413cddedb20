// The host's part, in place of the game: loads the mod, plays each of its jobs once and prints what happens.
package com.quatedex.example;

import com.google.gson.*;
import com.quatedex.QuatedexMod;
import com.quatedex.block.ModBlocks;
import com.quatedex.block.entity.InfusionKettleBlockEntity;
import com.quatedex.menu.*;
import java.io.*;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.*;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public final class ExampleHost {
    public static void main(String[] args) throws Exception {
        play(ModLoader.load(QuatedexMod.class, Path.of("config")), System.out);
    }

    public static void play(ModContainer mod, PrintStream out) {
        List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.MENU, BuiltInRegistries.RECIPE_SERIALIZER).forEach(registry -> out.println("registered "
                + registry.keySet().stream().filter(id -> id.getNamespace().equals(mod.getModId())).toList()));
        Level level = new Level(false);
        Player player = new Player(level);
        level.addFreshEntity(player);
        player.setHealth(10);
        ItemStack stack = new ItemStack(Items.HONEY_BOTTLE, 4);
        for (int bottle = 1; bottle <= 5; bottle++) {
            if (bottle < 5) {
                player.setItemInHand(InteractionHand.MAIN_HAND, stack);
                player.startUsingItem(InteractionHand.MAIN_HAND);
            }
            tick(level, bottle < 5 ? 40 : 100);
            out.printf("%s %s, health %.0f, speed %.4f%n", bottle < 5 ? "honey bottle " + bottle : "5 s later", player.getActiveEffects(),
                    player.getHealth(), player.getAttributeValue(Attributes.MOVEMENT_SPEED));
        }

        stack = new ItemStack(Items.HONEY_BOTTLE);
        for (int craft = 1; craft <= 2; craft++) {
            out.print("crafted " + stack + " + poppy: ");
            stack = craft(level, stack, new ItemStack(Items.POPPY));
            out.println(stack + " " + effects(stack));
        }
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.startUsingItem(InteractionHand.MAIN_HAND);
        tick(level, 40);
        out.println("drunk: " + player.getActiveEffects() + ", in hand " + player.getItemInHand(InteractionHand.MAIN_HAND));

        BlockPos pos = new BlockPos(0, 64, 0);
        InfusionKettleMenu menu = openKettle(player, pos, 2);
        Component title = Component.translatable("block.quatedex.infusion_kettle");
        var screen = MenuScreens.getScreenFactory(ModMenus.INFUSION_KETTLE.get(), Minecraft.getInstance(), menu.containerId, title)
                .orElseThrow().create(menu, player.getInventory(), title);
        screen.init(Minecraft.getInstance(), 427, 240);
        for (int bottle = 1; bottle <= 2; bottle++) {
            tick(level, 300);
            GuiGraphics graphics = new GuiGraphics();
            screen.render(graphics, 0, 0, 0);
            tick(level, 300);
            out.println("kettle screen midway " + graphics.strings + ", result " + menu.getSlot(2).getItem() + " "
                    + effects(menu.getSlot(2).getItem()) + ", sounds " + level.playedSounds.size());
        }
        InfusionKettleBlockEntity loaded = new InfusionKettleBlockEntity(pos, level.getBlockState(pos));
        // The game passes the level's registry access to saveWithoutMetadata and
        // loadWithComponents; here both get null.
        loaded.loadWithComponents(level.getBlockEntity(pos).saveWithoutMetadata(null), null);
        out.println("saved and loaded: " + loaded.createMenu(2, player.getInventory(), player).getSlot(2).getItem());

        for (var tab : List.of(CreativeModeTabs.FOOD_AND_DRINKS, CreativeModeTabs.FUNCTIONAL_BLOCKS)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            mod.getEventBus().post(event);
            event.getParentEntries().forEach(entry -> out.println(tab.location() + ": " + entry.getHoverName().getString() + " " + effects(entry)));
        }
    }

    /** Places a kettle, opens it with an empty hand and puts honey bottles and poppies in. */
    public static InfusionKettleMenu openKettle(Player player, BlockPos pos, int count) {
        player.level().setBlock(pos, ModBlocks.INFUSION_KETTLE.get().defaultBlockState(), 3);
        // The game reaches useWithoutItem from a player's click on the block; here it is called
        // straight on the placed state.
        player.level().getBlockState(pos).useWithoutItem(player.level(), player, new BlockHitResult(pos));
        InfusionKettleMenu menu = (InfusionKettleMenu) player.containerMenu;
        menu.getSlot(0).set(new ItemStack(Items.HONEY_BOTTLE, count));
        menu.getSlot(1).set(new ItemStack(Items.POPPY, count));
        return menu;
    }

    /** Crafts a row with the mod's recipe file, as the game does; null where it does not match. */
    public static ItemStack craft(Level level, ItemStack... row) {
        JsonObject json = JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream(
                "/data/quatedex/recipe/infuse_honey_bottle.json"))).getAsJsonObject();
        // The game loads recipe files from data packs and decodes them with the serializer's
        // codec; here the file is read from the classpath and parsed by fromJson on each call.
        var recipe = (CraftingRecipe) BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString())).fromJson(json);
        CraftingInput grid = CraftingInput.of(row.length, 1, List.of(row));
        // In the game, assemble takes the registry access, which is null here.
        return recipe.canCraftInDimensions(row.length, 1) && recipe.matches(grid, level) ? recipe.assemble(grid, null) : null;
    }

    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick(() -> true);
        }
    }

    public static String effects(ItemStack stack) {
        return stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).customEffects().toString();
    }
}
