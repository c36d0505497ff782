// Stand-in for Minecraft's BlockPos (class_2338): only what this mod calls.
package net.minecraft;

import java.util.Iterator;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(class_2382 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public class_2338 method_10069(int x, int y, int z) {
        return new class_2338(method_10263() + x, method_10264() + y, method_10260() + z);
    }

    public class_2338 method_10081(class_2382 offset) {
        return method_10069(offset.method_10263(), offset.method_10264(), offset.method_10260());
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public class_2338 method_10062() {
        return this;
    }

    public static class_2338 method_49638(class_2374 pos) {
        return new class_2338((int) Math.floor(pos.method_10216()), (int) Math.floor(pos.method_10214()), (int) Math.floor(pos.method_10215()));
    }

    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        int x0 = Math.min(a.method_10263(), b.method_10263());
        int y0 = Math.min(a.method_10264(), b.method_10264());
        int z0 = Math.min(a.method_10260(), b.method_10260());
        long dx = Math.abs(a.method_10263() - b.method_10263()) + 1L;
        long dy = Math.abs(a.method_10264() - b.method_10264()) + 1L;
        long total = dx * dy * (Math.abs(a.method_10260() - b.method_10260()) + 1L);
        return () -> new Iterator<>() {
            private long i;

            public boolean hasNext() {
                return i < total;
            }

            // Each step gives a new position, while Minecraft's iterate reuses one mutable
            // position that callers must copy to keep.
            public class_2338 next() {
                long n = i++;
                return new class_2338(x0 + (int) (n % dx), y0 + (int) (n / dx % dy), z0 + (int) (n / dx / dy));
            }
        };
    }

    public static Iterable<class_2338> method_25996(class_2338 center, int rangeX, int rangeY, int rangeZ) {
        return method_10097(center.method_10069(-rangeX, -rangeY, -rangeZ), center.method_10069(rangeX, rangeY, rangeZ));
    }
}
