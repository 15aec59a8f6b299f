/*
 * Snapshot passed from IndicatorLogic to the renderer. HIDDEN has category NONE, the only category
 * for which isVisible is false.
 */
package loy091.attackindicator.indicator;

public record IndicatorState(WeaponCategory category, float fillProgress, boolean specialReady, ShieldWarningState shieldWarning, WeaponMaterial material) {

    public static final IndicatorState HIDDEN = new IndicatorState(WeaponCategory.NONE, 0.0f, false, ShieldWarningState.HIDDEN, null);

    public boolean isVisible() {
        return category != WeaponCategory.NONE;
    }
}
