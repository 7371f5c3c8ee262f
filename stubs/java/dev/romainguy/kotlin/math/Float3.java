// Stand-in for kotlin-math (not served): a vector of three floats.
package dev.romainguy.kotlin.math;

public class Float3 {
    /**
     * Kept private with no getters, unlike kotlin-math's Float3, whose x, y and z can be read and
     * written.
     */
    private final float x, y, z;

    public Float3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
