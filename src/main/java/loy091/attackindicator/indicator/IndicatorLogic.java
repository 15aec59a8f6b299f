/*
 * Runs once per client tick to turn the held item and the current target into an IndicatorState.
 * compute classifies the stack and records in the static lastCategory whether the category changed
 * since the previous call. It then resolves the icon material from the config. Only when a living
 * target is within reach does it derive fill, readiness and, for axes, a shield warning. The
 * static fields make calls order-dependent: a second call in the same tick would see no switch.
 */
package loy091.attackindicator.indicator;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import loy091.attackindicator.config.AttackIndicatorConfig;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_746;
import net.minecraft.class_9362;

public class IndicatorLogic {

    /**
     * Category from the previous call. It starts at NONE, so the first weapon held counts as a
     * switch.
     */
    private static WeaponCategory lastCategory = WeaponCategory.NONE;
    /**
     * Latest RANDOM pick per category. It is kept across ticks until the next re-roll.
     */
    private static final Map<WeaponCategory, WeaponMaterial> randomMaterialCache = new EnumMap<>(WeaponCategory.class);
    private static final Random RANDOM = new Random();

    public static IndicatorState compute(class_746 player) {
        class_1799 heldStack = player.method_6047();
        WeaponCategory category = classifyHeldItem(heldStack);
        // True only on the first call with a new category. For example, SWORD, SWORD, NONE, SWORD
        // gives true, false, true, true.
        boolean justSwitchedIntoCategory = (category != lastCategory);
        lastCategory = category;

        // lastCategory is already updated here, so emptying the hand still counts as a change.
        if (category == WeaponCategory.NONE) {
            return IndicatorState.HIDDEN;
        }

        WeaponMaterial material = resolveMaterial(category, heldStack, justSwitchedIntoCategory);

        class_1309 target = getValidTargetInRange(player);
        // With no target the icon still shows, but with fill 0 and no badge, which the renderer
        // draws as stage 0 over an empty bar.
        if (target == null) {
            return new IndicatorState(category, 0.0f, false, ShieldWarningState.HIDDEN, material);
        }

        float cooldown = player.method_7261(0.5f);
        boolean ready;
        // Sword and axe need the value to reach 0.9 and every isCriticalHitPossible check to pass.
        // The mace ignores it and depends only on isMaceSmashPossible.
        switch (category) {
            case SWORD, AXE -> ready = (cooldown >= 0.9f && isCriticalHitPossible(player));
            case MACE -> ready = isMaceSmashPossible(player);
            default -> ready = false;
        }

        // Readiness forces a full bar. For example, 0.92 with a crit possible shows 1.0, while
        // 0.92 without one shows 0.92.
        float displayedFill = ready ? 1.0f : cooldown;

        ShieldWarningState shieldWarning = (category == WeaponCategory.AXE)
                ? computeShieldWarning(target, cooldown)
                : ShieldWarningState.HIDDEN;

        return new IndicatorState(category, displayedFill, ready, shieldWarning, material);
    }

    /**
     * A mace gets null, which the renderer treats as no material subfolder.
     */
    private static WeaponMaterial resolveMaterial(WeaponCategory category, class_1799 stack, boolean justSwitched) {
        if (category == WeaponCategory.MACE) {
            return null;
        }

        AttackIndicatorConfig config = AutoConfig.getConfigHolder(AttackIndicatorConfig.class).getConfig();
        IconMaterialMode mode = (category == WeaponCategory.SWORD) ? config.swordIconMode : config.axeIconMode;

        return switch (mode) {
            case AUTO -> {
                // AUTO falls back to IRON when fromItem finds no known prefix.
                WeaponMaterial detected = WeaponMaterial.fromItem(stack.method_7909());
                yield detected != null ? detected : WeaponMaterial.IRON;
            }
            case MANUAL -> (category == WeaponCategory.SWORD)
                    ? config.manualSwordMaterial
                    : config.manualAxeMaterial;
            case RANDOM -> {
                // Re-roll only when switching into the category, otherwise keep the cached pick
                if (justSwitched || !randomMaterialCache.containsKey(category)) {
                    // A roll also happens when this category has no cached pick, for example when
                    // the mode becomes RANDOM while an axe is already held. values.length is 6, so
                    // each material is equally likely.
                    WeaponMaterial[] values = WeaponMaterial.values();
                    WeaponMaterial rolled = values[RANDOM.nextInt(values.length)];
                    randomMaterialCache.put(category, rolled);
                    yield rolled;
                }
                yield randomMaterialCache.get(category);
            }
        };
    }

    /**
     * The badge is hidden unless method_6039 is true on the target. READY then needs a full 1.0,
     * stricter than the 0.9 used for readiness, and anything lower gives BLANK.
     */
    private static ShieldWarningState computeShieldWarning(class_1309 target, float cooldown) {
        if (!target.method_6039()) {
            return ShieldWarningState.HIDDEN;
        }

        if (cooldown >= 1.0f) {
            return ShieldWarningState.READY;
        }
        return ShieldWarningState.BLANK;
    }

    /**
     * Checks the item type in this order. An item matching none yields NONE, which hides the
     * indicator.
     */
    private static WeaponCategory classifyHeldItem(class_1799 stack) {
        if (stack.method_7909() instanceof class_1829) {
            return WeaponCategory.SWORD;
        }
        if (stack.method_7909() instanceof class_9362) {
            return WeaponCategory.MACE;
        }
        if (stack.method_7909() instanceof class_1743) {
            return WeaponCategory.AXE;
        }
        return WeaponCategory.NONE;
    }

    /**
     * True only when field_6017 is above zero and all six other checks pass. One failing check
     * makes it false.
     */
    private static boolean isCriticalHitPossible(class_746 player) {
        return player.field_6017 > 0.0f
                && !player.method_24828()
                && !player.method_6101()
                && !player.method_5799()
                && !player.method_5624()
                && !player.method_6059(class_1294.field_5919)
                && player.method_5854() == null;
    }

    /**
     * Same shape as the crit test, but field_6017 must exceed 1.5, and method_6128 replaces the
     * method_5799, method_5624 and method_6059 checks.
     */
    private static boolean isMaceSmashPossible(class_746 player) {
        return player.field_6017 > 1.5f
                && !player.method_24828()
                && !player.method_6101()
                && !player.method_6128()
                && player.method_5854() == null;
    }

    /**
     * Only a class_3966 whose entity is a class_1309 with method_5805 true counts. The hit point
     * must lie within the method_45325 value from method_33571, inclusive, so distance 3.0 with
     * reach 3.0 still counts. Anything else gives null.
     */
    private static class_1309 getValidTargetInRange(class_746 player) {
        class_310 client = class_310.method_1551();
        class_239 target = client.field_1765;

        if (target instanceof class_3966 entityHit && entityHit.method_17782() instanceof class_1309 living && living.method_5805()) {
            double reach = player.method_45325(class_5134.field_47759);
            double distance = player.method_33571().method_1022(entityHit.method_17784());
            return distance <= reach ? living : null;
        }

        return null;
    }
}
