/*
 * Tests the mod end to end. loadAndPlay loads it once into a new config directory and runs the
 * example host's play, keeping all it prints in played, which several tests search for exact text.
 * Other tests drive the recipe, the kettle menu and the overconsumption check directly on new
 * levels and players, moving time on with tick. config reloads the shared mod's common config in
 * place, after played has already been captured.
 */
package com.quatedex;

import static com.quatedex.example.ExampleHost.*;
import static org.junit.jupiter.api.Assertions.*;

import com.quatedex.effect.ModEffects;
import com.quatedex.menu.InfusionKettleMenu;
import com.quatedex.recipe.FlowerEffects;

import java.io.*;
import java.nio.file.*;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import org.junit.jupiter.api.*;

/**
 * Each job as the example host plays it through the loaded mod, then the rules that the jobs rest on.
 */
class QuatedexModTest {

    private static ModContainer mod;
    private static String played;

    @BeforeAll
    static void loadAndPlay() throws Exception {
        mod = ModLoader.load(QuatedexMod.class, Files.createTempDirectory("config"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        play(mod, new PrintStream(out, true));
        played = out.toString();
    }

    /** Loads the config from a new file holding this TOML; gives the file as written back. */
    private static String config(String toml) throws Exception {
        Path file = Files.writeString(Files.createTempDirectory("config").resolve("quatedex-common.toml"), toml);
        ModLoader.loadConfigs(mod, file.getParent());
        return Files.readString(file);
    }

    @Test
    void loadsEveryEntryAndTheConfigPutsBackWhatIsOutOfRange() throws Exception {
        assertTrue(played.contains("[quatedex:infused_honey_bottle, quatedex:infusion_kettle]\nregistered [quatedex:honey_rush, quatedex:sticky]"));
        // 99 lies outside the range of 1 to 64, so loading writes the file back with the default 4
        // under a range comment.
        assertTrue(config("[overconsumption]\nthreshold = 99\n").contains("#Range: 1 ~ 64\n\tthreshold = 4"));
    }

    @Test
    void honeyBottlesGiveTheirEffectsAndTheFourthFastOneMakesSticky() {
        // Speed 0.1100 is a base of 0.1 times 1.1 from honey rush; after the fourth bottle, 0.0825
        // is that times 0.75, so sticky takes off a quarter.
        assertTrue(played.contains("1 [minecraft:regeneration 2, 2400 ticks, minecraft:saturation 1, 2400 ticks, quatedex:honey_rush 1, 2400 ticks], "
                + "health 10, speed 0.1100") && played.contains("sticky 1, 100 ticks], health 13, speed 0.0825\n5 s later"));
    }

    @Test
    void craftingStacksOnTheResultAndDrinkingItGivesItsEffects() {
        // The second craft puts the first result back with another poppy, so the line checked
        // shows level 3 and 200 ticks, which drinking passes on.
        assertTrue(played.contains("poppy: 1 quatedex:infused_honey_bottle [minecraft:regeneration 3, 200 ticks]\ndrunk: [minecraft:regeneration 3"));
    }

    @Test
    void theKettleBrewsABottleEvery600TicksWhileItsScreenCountsDownAndKeepsItThroughSaving() {
        // This is the second kettle line, after 1200 ticks and two bottles. The drawn strings end
        // with the title, which render draws after renderBg, and the reloaded entity still holds
        // both bottles.
        assertTrue(played.contains("[Fiole, Fleur, Résultat, Infusion : 16 s, Chaudron d'infusion], result 2 quatedex:infused_honey_bottle "
                + "[minecraft:regeneration 2, 2400 ticks], sounds 120\nsaved and loaded: 2"));
    }

    @Test
    void levelsStopAtFourWhileDurationsAddUpAndOtherRowsDoNotMatch() {
        Level level = new Level(false);
        ItemStack bottle = new ItemStack(Items.HONEY_BOTTLE);
        ItemStack poppy = new ItemStack(Items.POPPY);
        // Four poppies add up to 400 ticks while the level stays at 4, and the dandelion adds its
        // own saturation entry.
        assertEquals("[minecraft:regeneration 4, 400 ticks, minecraft:saturation 1, 100 ticks]",
                effects(craft(level, bottle, poppy, poppy, poppy, poppy, new ItemStack(Items.DANDELION))));
        assertNull(craft(level, bottle, bottle, poppy));
        assertNull(craft(level, bottle, new ItemStack(Items.GLASS_BOTTLE)));
        assertNull(craft(level, poppy));
    }

    @Test
    void takingTheFlowerOutResetsTheBrewingAndAFullOrForeignResultStopsIt() {
        Player player = new Player(new Level(false));
        InfusionKettleMenu menu = openKettle(player, new BlockPos(0, 0, 0), 16);
        // 599 ticks leave the first bottle one tick short. The flower goes to slot 38, the last
        // hotbar slot, and back, and then 1200 ticks make exactly two bottles, so progress 0 shows
        // that the count restarted.
        tick(player.level(), 599);
        menu.quickMoveStack(player, 1);
        tick(player.level(), 1);
        menu.quickMoveStack(player, 38);
        tick(player.level(), 1200);
        assertEquals(0, menu.progress());
        menu.getSlot(2).getItem().grow(13);
        // The result slot is grown to 15, so only one more bottle fits up to 16. The kettle then
        // stops at progress 0, having used 3 of the 16 honey bottles.
        tick(player.level(), 1201);
        assertEquals("16 13 0", menu.getSlot(2).getItem().getCount() + " " + menu.getSlot(0).getItem().getCount() + " " + menu.progress());
        menu.getSlot(2).getItem().shrink(1);
        menu.getSlot(1).set(new ItemStack(Items.DANDELION, 16));
        // A dandelion brew would not stack on the poppy bottles, and then a glass bottle fills the
        // result slot; neither span uses a honey bottle, so 13 stay.
        tick(player.level(), 600);
        menu.getSlot(2).set(new ItemStack(Items.GLASS_BOTTLE));
        tick(player.level(), 600);
        assertEquals(13, menu.getSlot(0).getItem().getCount());
    }

    @Test
    void theTabsListTheBottleThenOnePresetPerFlowerInItsOrderAndTheKettle() {
        assertTrue(played.contains("drinks: Fiole de miel infusé []\n") && played.contains("functional_blocks: Chaudron d'infusion []"));
        assertEquals(FlowerEffects.all().values().stream().map(flower -> List.of(new MobEffectInstance(flower.effect(),
                flower.duration(), flower.amplifier(), false, true, true)).toString()).toList(),
                played.lines().filter(line -> line.contains("infusé - ")).map(line -> line.substring(line.indexOf('['))).toList());
    }

    @Test
    void theWindowCountsADrinkExactlyItsLengthOldAndStickyClearsTheCount() throws Exception {
        config("[overconsumption]\nthreshold = 2\nwindowSeconds = 2\nstickyDuration = 20\n");
        Level level = new Level(false);
        Player player = new Player(level);
        level.addFreshEntity(player);
        // With a 40-tick window and a threshold of 2, drinks fall at ticks 0, 41, 81 and 101. At
        // 81 the drink at 41 is exactly 40 ticks old and still counts, and at 101 the drink at 81
        // would count had sticky not cleared it.
        for (int ticks : new int[] {0, 41, 40, 20}) {
            tick(level, ticks);
            NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.HONEY_BOTTLE), 0, ItemStack.EMPTY));
            // Sticky only 40 ticks after the previous drink, then the count starts again.
            assertEquals(ticks == 40, player.getEffect(ModEffects.STICKY) != null, "after " + ticks + " ticks");
        }
    }
}
