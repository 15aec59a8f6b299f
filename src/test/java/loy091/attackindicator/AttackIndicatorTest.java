package loy091.attackindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import loy091.attackindicator.config.AttackIndicatorConfig;
import loy091.attackindicator.indicator.IconMaterialMode;
import loy091.attackindicator.indicator.IndicatorClientState;
import loy091.attackindicator.indicator.IndicatorState;
import loy091.attackindicator.indicator.ShieldWarningState;
import loy091.attackindicator.indicator.WeaponMaterial;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.gui.ConfigScreen;

import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the mod as fabric.mod.json joins it, through the host's lines: one client tick and one HUD frame a line. */
class AttackIndicatorTest {
    /**
     * A sword crit setup: target 2 blocks ahead, airborne after a 0.5 fall, full cooldown; keys
     * added after it win, since Main applies them in order.
     */
    private static final String CRIT = "target=2 fall=0.5 ground=false cooldown=1";

    /**
     * Runs the mod's entry points once; they must register the config, because getConfigHolder
     * finds only registered classes.
     */
    @BeforeAll
    static void start() throws Exception {
        Main.start();
    }

    @BeforeEach
    void newWorld() {
        Main.reset();
        AttackIndicatorConfig config = AutoConfig.getConfigHolder(AttackIndicatorConfig.class).getConfig();
        config.swordIconMode = config.axeIconMode = IconMaterialMode.AUTO;
    }

    private static IndicatorState tick(String line) throws Exception {
        Main.handle(line);
        return IndicatorClientState.get();
    }

    @Test
    void readyDiamondSwordDrawsStageThreeIconAndGoldBar() throws Exception {
        List<String> draws = Main.handle("item=minecraft:diamond_sword " + CRIT);
        // Draw 0 is the icon, stage 3 when the crit is ready; the bar spans x 153 to 167, 14
        // pixels around the 320-wide window's centre, gold when ready.
        assertTrue(draws.get(0).startsWith("texture attackindicator:textures/gui/diamond/sword_stage_3.png "), draws.get(0));
        assertTrue(draws.contains("fill 153,126 to 167,128 color FFFFD700"), draws.toString());
        assertEquals(List.of("nothing drawn"), Main.handle("item=minecraft:stick"));
    }

    @Test
    void configScreenFromModMenuSavesManualMaterial() throws Exception {
        ConfigScreen<?> screen = (ConfigScreen<?>) new AttackIndicatorModMenu().getModConfigScreenFactory().create(new class_437());
        screen.set("swordIconMode", "MANUAL");
        screen.set("manualSwordMaterial", "GOLD");
        screen.save();
        String saved = Files.readString(Path.of("config", "attackindicator.json"));
        // Gson's pretty printing puts ": " between key and value, which these substrings rely on.
        assertTrue(saved.contains("\"swordIconMode\": \"MANUAL\"") && saved.contains("\"manualSwordMaterial\": \"GOLD\""), saved);
        // MANUAL GOLD overrides what the diamond id gives; the file keeps MANUAL, but BeforeEach
        // resets the live mode.
        assertEquals(WeaponMaterial.GOLD, tick("item=minecraft:diamond_sword target=2").material());
    }

    @Test
    void swordReadyNeedsCooldownAndEveryCritCondition() throws Exception {
        IndicatorState almost = tick("item=minecraft:iron_sword " + CRIT + " cooldown=0.89");
        assertFalse(almost.specialReady());
        // Below 0.9 the bar shows the raw cooldown; at 0.9, with every crit condition met, it
        // jumps to 1.0.
        assertEquals(0.89f, almost.fillProgress());
        IndicatorState ready = tick("cooldown=0.9");
        assertTrue(ready.specialReady());
        assertEquals(1.0f, ready.fillProgress());
        assertFalse(tick("sprinting=true").specialReady());
    }

    @Test
    void maceReadyNeedsFallAboveOneAndAHalfWhateverTheCooldown() throws Exception {
        // Fall 1.5 fails and 1.6 succeeds with the cooldown at 0.1 throughout; gliding then
        // cancels it.
        assertFalse(tick("item=minecraft:mace target=2 ground=false cooldown=0.1 fall=1.5").specialReady());
        assertTrue(tick("fall=1.6").specialReady());
        assertFalse(tick("gliding=true").specialReady());
    }

    @Test
    void noTargetTargetPastReachOrDeadTargetGivesEmptyBar() throws Exception {
        // Each case first revives the target the case before left dead; the default reach of 3.0
        // puts 3.01 just outside, while exactly 3 still counts.
        for (String line : new String[] {"target=none", "target=3.01", "target=2 alive=false"}) {
            IndicatorState state = tick("item=minecraft:iron_sword " + CRIT + " alive=true " + line);
            assertTrue(state.isVisible(), line);
            assertEquals(0.0f, state.fillProgress(), line);
            assertFalse(state.specialReady(), line);
        }
        assertTrue(tick("alive=true target=3").specialReady());
    }

    @Test
    void axeAgainstBlockingTargetWarnsBlankUntilFullCooldown() throws Exception {
        // BLANK while the axe's cooldown is short of 1 against a blocking target, READY at 1; a
        // sword hides it though the target still blocks.
        assertEquals(ShieldWarningState.HIDDEN, tick("item=minecraft:iron_axe target=2 cooldown=1").shieldWarning());
        assertEquals(ShieldWarningState.BLANK, tick("blocking=true cooldown=0.95").shieldWarning());
        assertEquals(ShieldWarningState.READY, tick("cooldown=1").shieldWarning());
        assertEquals(ShieldWarningState.HIDDEN, tick("item=minecraft:iron_sword").shieldWarning());
    }

    @Test
    void autoMaterialComesFromTheItemIdPrefix() throws Exception {
        assertEquals(WeaponMaterial.GOLD, tick("item=minecraft:golden_axe").material());
        // An unknown prefix from another namespace expects IRON.
        assertEquals(WeaponMaterial.IRON, tick("item=othermod:obsidian_sword").material());
    }

    @Test
    void randomMaterialKeepsItsPickUntilTheCategoryChanges() throws Exception {
        AutoConfig.getConfigHolder(AttackIndicatorConfig.class).getConfig().swordIconMode = IconMaterialMode.RANDOM;
        Set<WeaponMaterial> picks = EnumSet.noneOf(WeaponMaterial.class);
        // Both swords share a category, so the pick holds; the stick leaves it, so the next wooden
        // sword picks again.
        for (int i = 0; i < 40; i++) {
            WeaponMaterial pick = tick("item=minecraft:wooden_sword").material();
            assertEquals(pick, tick("item=minecraft:stone_sword").material());
            picks.add(pick);
            tick("item=minecraft:stick");
        }
        assertTrue(picks.size() > 1, picks.toString());
    }

    @Test
    void iconStageAndBarWidthFollowTheFill() throws Exception {
        // With no crit setup (on ground, no fall) the fill follows the cooldown and the bar stays
        // white.
        Main.handle("item=minecraft:iron_sword target=2");
        // Rows are fill, stage, bar end; the ends fit 153 plus 14 times the fill, rounded: 4.48
        // gives 157, 4.62 gives 158, 9.24 gives 162.
        String[][] cases = {{"0.32", "0", "157"}, {"0.33", "1", "158"}, {"0.66", "2", "162"}};
        for (String[] c : cases) {
            List<String> draws = Main.handle("cooldown=" + c[0]);
            assertTrue(draws.get(0).contains("/iron/sword_stage_" + c[1] + ".png"), c[0] + " " + draws);
            assertEquals("fill 153,126 to " + c[2] + ",128 color FFFFFFFF", draws.get(2), c[0]);
        }
    }
}
