/*
 * Random sampling helpers: an inclusive integer range, and a point in the shell between two
 * ellipsoids around one centre, which teleportEntity uses for its offset.
 */
package bft.chaostricksmod.ServerSide.Utility;

import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

import org.joml.Vector3f;

public class RandomUtility {
    // включительно
    public static int getFromRangeInclusive(class_5819 rand, int left, int right)
    {
        // For example, left 2 and right 5 pass a bound of 4 to method_43048, and left is added to
        // the result. When right is below left, left returns without a draw.
        return right >= left ? left + rand.method_43048(right - left + 1) : left;
    }

    private static Vector3f getPointAtEllipsoid(float a, float b, float c, float thetaRad, float phiRad)
    {
        // Puts a on x, c on y and b on z. The caller passes radii in x, z, y order, so each radius
        // lands on its own axis.
        return new Vector3f(a * class_3532.method_15374(thetaRad) * class_3532.method_15362(phiRad),
                            c * class_3532.method_15362(thetaRad),
                            b * class_3532.method_15374(thetaRad) * class_3532.method_15374(phiRad));
    }

    public static class_243 getRandomPointAtEllipsoid(class_5819 rand,
                                                  float minRadiusX, float maxRadiusX, float minRadiusY, float maxRadiusY, float minRadiusZ, float maxRadiusZ)
    {
        float theta = rand.method_43057() * (float) Math.PI;
        float phi = rand.method_43057() * (float) Math.PI * 2.0F;

        Vector3f innerBorder = getPointAtEllipsoid(minRadiusX, minRadiusZ, minRadiusY, theta, phi);
        Vector3f outBorder = getPointAtEllipsoid(maxRadiusX, maxRadiusZ, maxRadiusY, theta, phi);

        float dx = outBorder.x() - innerBorder.x();
        float dy = outBorder.y() - innerBorder.y();
        float dz = outBorder.z() - innerBorder.z();

        // The offset from the inner border is a random fraction of the gap between borders at the
        // same angles, laid along the theta, phi direction.
        float range = class_3532.method_15355(dx * dx + dy * dy + dz * dz) * rand.method_43057();

        return new class_243(innerBorder.x() + range * class_3532.method_15374(theta) * class_3532.method_15362(phi),
                         innerBorder.y() + range * class_3532.method_15362(theta),
                         innerBorder.z() + range * class_3532.method_15374(theta) * class_3532.method_15374(phi));
        //      x = x'+r*sin(theta)*cos(phi);
        //      y = y'+r*cos(theta);
        //      z = z'+r*sin(theta)*sin(phi);
    }
}
