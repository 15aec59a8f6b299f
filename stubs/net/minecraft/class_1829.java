package net.minecraft;

/** Stand-in for the game's SwordItem. */
public class class_1829 extends class_1792 {
}
