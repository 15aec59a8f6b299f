package net.minecraft;

/** Stand-in for the game's RenderTickCounter. */
public class class_9779 {
}
