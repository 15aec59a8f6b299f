package net.minecraft;

/** Stand-in for the game's ClientPlayerEntity: a player's eye height and reach, and a set attack cooldown. */
public class class_746 extends class_1309 {
    public float cooldown = 1.0f;

    public class_746() {
        eyeHeight = 1.62;
        attributes.put(class_5134.field_47759, 3.0);
    }

    public float method_7261(float tickDelta) { return cooldown; }
}
