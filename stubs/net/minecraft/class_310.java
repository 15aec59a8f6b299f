package net.minecraft;

/** Stand-in for the game's MinecraftClient: its player, crosshair target and a 320x240 scaled window, set by the host. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final class_1041 window = new class_1041(320, 240);
    public class_746 field_1724;
    public class_239 field_1765;

    public static class_310 method_1551() { return INSTANCE; }

    public class_1041 method_22683() { return window; }
}
