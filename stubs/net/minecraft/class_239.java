package net.minecraft;

/** Stand-in for the game's HitResult: where the crosshair ray meets the world. */
public abstract class class_239 {
    private final class_243 pos;

    protected class_239(class_243 pos) { this.pos = pos; }

    public class_243 method_17784() { return pos; }
}
