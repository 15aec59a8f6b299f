/*
 * Picks how IndicatorLogic chooses the sword and axe icon material.
 */
package loy091.attackindicator.indicator;

public enum IconMaterialMode { AUTO, MANUAL, RANDOM }
