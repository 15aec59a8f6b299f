package net.minecraft;

/** Stand-in for the game's HitResult. */
public abstract class class_239 {
}
