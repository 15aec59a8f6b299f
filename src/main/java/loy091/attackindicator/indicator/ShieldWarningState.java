/*
 * Shield badge: HIDDEN draws nothing, while BLANK and READY pick its texture.
 */
package loy091.attackindicator.indicator;

public enum ShieldWarningState { HIDDEN, BLANK, READY }
