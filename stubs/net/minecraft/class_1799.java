package net.minecraft;

/** Stand-in for the game's ItemStack: the item it holds. */
public record class_1799(class_1792 method_7909) {
}
