package net.minecraft;

/** Stand-in for the game's Entity: plain state that the host sets, read through the game's names. */
public class class_1297 {
    public float field_6017;
    public boolean onGround = true, touchingWater, sprinting, alive = true;
    public class_1297 vehicle;
    public class_243 pos = new class_243(0, 0, 0);
    public double eyeHeight;

    public boolean method_24828() { return onGround; }
    public boolean method_5799() { return touchingWater; }
    public boolean method_5624() { return sprinting; }
    public boolean method_5805() { return alive; }
    public class_1297 method_5854() { return vehicle; }
    public class_243 method_33571() { return new class_243(pos.field_1352(), pos.field_1351() + eyeHeight, pos.field_1350()); }
}
