// Stand-in for Minecraft's Entity (class_1297): only what this mod calls.
package net.minecraft;

public abstract class class_1297 {
    private static int nextId = 1;
    private int id = nextId++;
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw;
    private float pitch;
    private boolean sneaking;
    private boolean sprinting;
    private int fireTicks;
    private class_5529 removalReason;
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    public int field_6012;
    public double field_6017;
    public boolean field_5976;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 b = new class_2945.class_9222(this);
        method_5693(b);
        field_6011 = b.method_56911();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public int method_5628() {
        return id;
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_243 method_73189() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
    }

    public void method_60949(class_243 pos, float yaw, float pitch) {
        this.pos = pos;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
        System.out.println("[world] " + this + " teleported to " + x + " " + y + " " + z);
    }

    public class_243 method_60478() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch);
        double y = -Math.toRadians(yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public double method_5858(class_1297 other) {
        double dx = method_23317() - other.method_23317();
        double dy = method_23318() - other.method_23318();
        double dz = method_23321() - other.method_23321();
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public float method_23313() {
        return 1.0F;
    }

    public boolean method_6034() {
        return !world.method_8608();
    }

    /**
     * Ticking only raises the age and counts fire down; Minecraft's tick also moves the entity and
     * deals fire damage.
     */
    public void method_5773() {
        field_6012++;
        if (fireTicks > 0 && --fireTicks == 0) {
            System.out.println("[world] " + this + " no longer on fire");
        }
    }

    public void method_56073(int ticks) {
        fireTicks = Math.max(fireTicks, ticks);
        System.out.println("[world] " + this + " on fire for " + ticks + " ticks");
    }

    /**
     * Only sets fire for 160 ticks; Minecraft also deals lightning damage.
     */
    public void method_5800(class_3218 world, class_1538 lightning) {
        method_56073(160);
    }

    public boolean method_5747(double fallDistance, float damagePerDistance, class_1282 damageSource) {
        return false;
    }

    public int method_5850() {
        return 3;
    }

    protected void method_5652(class_11372 view) {
    }

    protected void method_5749(class_11368 view) {
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_3419 method_5634() {
        return class_3419.NEUTRAL;
    }

    /**
     * There is no silence check here, unlike Minecraft, which plays nothing for a silent entity.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, method_23317(), method_23318(), method_23321(), sound, method_5634(), volume, pitch);
    }

    /**
     * Empty here, so no game event reaches listeners as it does in Minecraft.
     */
    public void method_32876(class_6880<class_5712> event) {
    }

    /**
     * Only logs; Minecraft spawns and returns an item entity.
     */
    public void method_5706(class_3218 world, class_1935 item) {
        System.out.println("[world] " + this + " drops " + item);
    }

    public boolean method_5805() {
        return removalReason == null;
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public void method_5650(class_5529 reason) {
        if (removalReason == null) {
            removalReason = reason;
            System.out.println("[world] " + this + " removed (" + reason + ")");
        }
    }

    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    public void method_5768(class_3218 world) {
        method_5650(class_5529.field_26998);
    }

    /**
     * Gives the type id and entity id, not Minecraft's class name, name and position.
     */
    @Override
    public String toString() {
        return type + "#" + id;
    }

    public enum class_5529 {
        field_26998,
        field_26999;

        @Override
        public String toString() {
            return this == field_26998 ? "killed" : "discarded";
        }
    }
}
