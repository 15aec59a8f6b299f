package net.minecraft;

/** Stand-in for the game's Vec3d. */
public record class_243(double field_1352, double field_1351, double field_1350) {
    public double method_1022(class_243 other) {
        return Math.sqrt(Math.pow(field_1352 - other.field_1352, 2) + Math.pow(field_1351 - other.field_1351, 2) + Math.pow(field_1350 - other.field_1350, 2));
    }
}
