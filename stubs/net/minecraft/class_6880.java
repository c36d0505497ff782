// Stand-in for Minecraft's RegistryEntry (class_6880): only what this mod calls.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    class class_6883<T> implements class_6880<T> {
        final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public T comp_349() {
            return value;
        }

        @Override
        public String toString() {
            // Prints only the id, not Minecraft's Reference{key=value} form.
            return key.method_29177().toString();
        }
    }
}
