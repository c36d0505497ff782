// Stand-in for Minecraft's ItemStack (class_1799): only what this mod calls.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == class_1802.field_8162 || count <= 0;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.contains(method_7909());
    }

    public boolean method_7963() {
        return !method_7960() && item.maxDamage > 0;
    }

    public boolean method_7986() {
        return method_7963() && damage > 0;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, Math.min(damage, item.maxDamage));
    }

    /**
     * The game's creative-mode and Unbreaking checks are skipped here, so every call adds the full
     * amount, and reaching max damage removes one item.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (!method_7963()) {
            return;
        }
        damage += amount;
        if (damage >= item.maxDamage) {
            System.out.println("[world] " + item + " broke");
            method_7934(1);
            damage = 0;
        }
    }

    @Override
    public String toString() {
        return (method_7960() ? 0 : count) + " " + method_7909();
    }
}
