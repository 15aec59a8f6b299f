package net.minecraft;

/** Stand-in for the game's StatusEffects: blindness, as a key of its own. */
public final class class_1294 {
    public static final class_1294 field_5919 = new class_1294();
}
