package net.minecraft;

/** Stand-in for the game's MaceItem. */
public class class_9362 extends class_1792 {
}
