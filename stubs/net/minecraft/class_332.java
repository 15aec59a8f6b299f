/*
 * Unlike DrawContext, which draws to the screen and shows a missing-texture pattern for an absent
 * file, this stub records text lines and throws for one.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's DrawContext: records each draw call as a line, with on-screen coordinates
 * after the matrix stack. Textures load from the classpath at assets/<namespace>/<path>.
 */
public class class_332 {
    public final List<String> draws = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() { return matrices; }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        if (class_332.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.method_12832()) == null) {
            throw new IllegalStateException("missing texture " + texture);
        }
        float[] m = matrices.peek();
        draws.add("texture " + texture + " at " + num(m[0] + m[2] * x) + "," + num(m[1] + m[3] * y)
                + " size " + num(m[2] * width) + "x" + num(m[3] * height));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        float[] m = matrices.peek();
        draws.add("fill " + num(m[0] + m[2] * x1) + "," + num(m[1] + m[3] * y1) + " to "
                + num(m[0] + m[2] * x2) + "," + num(m[1] + m[3] * y2) + " color " + String.format("%08X", color));
    }

    private static String num(float f) { return f == (int) f ? String.valueOf((int) f) : String.valueOf(f); }
}
