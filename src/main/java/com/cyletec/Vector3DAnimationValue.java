/*
 * Mutable three-component float vector addressed by index 0 to 2.
 */
package com.cyletec;

public final class Vector3DAnimationValue extends AnimationVector {
    public float v1;
    public float v2;
    public float v3;

    public Vector3DAnimationValue(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public final float get(int index) {
        switch (index) {
            case 0:
                return this.v1;
            case 1:
                return this.v2;
            case 2:
                return this.v3;
            // Out-of-range indices read as 0 instead of throwing.
            default:
                return 0f;
        }
    }

    @Override
    public final int getSize() {
        return 3;
    }

    @Override
    public final AnimationVector newInstance() {
        // Returns a zero vector of the same size, not a copy of this one.
        return new Vector3DAnimationValue(0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
    }

    @Override
    public final void set(int index, float value) {
        // Indices other than 0, 1 and 2 are ignored and leave the vector unchanged.
        if (index == 0) {
            this.v1 = value;
        } else if (index == 1) {
            this.v2 = value;
        } else if (index != 2) {
        } else {
            this.v3 = value;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Components are compared with the primitive float != operator, not Float.equals.
        if (!(other instanceof Vector3DAnimationValue)
                || ((Vector3DAnimationValue) other).v1 != this.v1
                || ((Vector3DAnimationValue) other).v2 != this.v2
                || ((Vector3DAnimationValue) other).v3 != this.v3) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // Folds the component hashes in the order v1, v2, v3 with a factor of 31.
        return Float.hashCode(this.v3) + HashCodes.addFloat(Float.hashCode(this.v1) * 31, this.v2, 31);
    }

    @Override
    public final String toString() {
        return "AnimationVector3D: v1 = " + this.v1 + ", v2 = " + this.v2 + ", v3 = " + this.v3;
    }
}
