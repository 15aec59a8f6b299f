/*
 * Per-weapon icon settings, saved under the name "attackindicator". A manual material is used only
 * when that category's mode is MANUAL. IndicatorLogic reads these fields fresh on every tick, so
 * edits apply at once.
 */
package loy091.attackindicator.config;

import loy091.attackindicator.indicator.IconMaterialMode;
import loy091.attackindicator.indicator.WeaponMaterial;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "attackindicator")
public class AttackIndicatorConfig implements ConfigData {

    @ConfigEntry.Category("sword")
    @ConfigEntry.Gui.Tooltip
    public IconMaterialMode swordIconMode = IconMaterialMode.AUTO;

    @ConfigEntry.Category("sword")
    @ConfigEntry.Gui.Tooltip
    public WeaponMaterial manualSwordMaterial = WeaponMaterial.DIAMOND;

    @ConfigEntry.Category("axe")
    @ConfigEntry.Gui.Tooltip
    public IconMaterialMode axeIconMode = IconMaterialMode.AUTO;

    @ConfigEntry.Category("axe")
    @ConfigEntry.Gui.Tooltip
    public WeaponMaterial manualAxeMaterial = WeaponMaterial.DIAMOND;
}
