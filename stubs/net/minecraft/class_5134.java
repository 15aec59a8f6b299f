package net.minecraft;

/** Stand-in for the game's EntityAttributes: the entity interaction range, as a key of its own. */
public final class class_5134 {
    public static final class_5134 field_47759 = new class_5134();
}
