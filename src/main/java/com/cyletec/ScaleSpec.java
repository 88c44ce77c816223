/*
 * Value type for a scale transition fixed at 0.92, with a packed transform origin and an animation
 * spec. equals and hashCode depend on the origin, compared through vz9, and on the spec, since the
 * scale is the same constant for every instance.
 */
package com.cyletec;

public final class ScaleSpec {
    public final z6a animationSpec;
    public final long transformOrigin;

    public ScaleSpec(long j, z6a z6aVar) {
        this.transformOrigin = j;
        this.animationSpec = z6aVar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ScaleSpec)) {
                return false;
            }
            ScaleSpec scaleSpec = (ScaleSpec) obj;
            if (Float.compare(0.92f, 0.92f) != 0 || !vz9.a(this.transformOrigin, scaleSpec.transformOrigin) || !this.animationSpec.equals(scaleSpec.animationSpec)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Float.hashCode(0.92f) * 31;
        int i = vz9.c;
        return this.animationSpec.hashCode() + TextUtils2.hashLong(iHashCode, this.transformOrigin, 31);
    }

    @Override
    public final String toString() {
        // The origin is printed through vz9.b rather than as its raw long.
        return "Scale(scale=0.92, transformOrigin=" + vz9.b(this.transformOrigin) + ", animationSpec=" + this.animationSpec + ')';
    }
}
