/*
 * Held-item class: NONE hides the indicator, and the others name the icon.
 */
package loy091.attackindicator.indicator;

public enum WeaponCategory { NONE, SWORD, MACE, AXE }
