// Stand-in for Minecraft's Vec3d (class_243): only what this mod calls.
package net.minecraft;

public class class_243 implements class_2374 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public static class_243 method_24955(class_2382 pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1020(class_243 v) {
        return method_1031(-v.field_1352, -v.field_1351, -v.field_1350);
    }

    public class_243 method_1021(double factor) {
        return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
    }

    public class_243 method_1029() {
        double length = Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
        return length < 1.0E-5 ? new class_243(0, 0, 0) : method_1021(1.0 / length);
    }

    public double method_1022(class_243 v) {
        double dx = v.field_1352 - field_1352, dy = v.field_1351 - field_1351, dz = v.field_1350 - field_1350;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double method_10216() {
        return field_1352;
    }

    public double method_10214() {
        return field_1351;
    }

    public double method_10215() {
        return field_1350;
    }

    @Override
    public boolean equals(Object o) {
        // Compares with ==, so 0.0 equals -0.0 and NaN never matches; Minecraft's Vec3d uses
        // Double.compare, which does the opposite.
        return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(field_1352, field_1351, field_1350);
    }

    @Override
    public String toString() {
        // Minecraft's Vec3d prints (x, y, z) with parentheses and commas.
        return field_1352 + " " + field_1351 + " " + field_1350;
    }
}
