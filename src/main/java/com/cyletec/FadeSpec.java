/*
 * Value object for a fade transition that stores only an animation spec, so equals and hashCode
 * depend on animationSpec alone.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

// The fade alpha is fixed at 0.0.
public final class FadeSpec {
    public final ServiceContract animationSpec;

    public FadeSpec(ServiceContract animationSpec) {
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object other) {
        // The Float.compare of two constants is always 0, so this reduces to a type check plus a
        // null-safe comparison of animationSpec.
        return this == other ? true : (!(other instanceof FadeSpec) || Float.compare(0.0f, 0.0f) != 0 ? false : Intrinsics.areEqual(this.animationSpec, ((FadeSpec) other).animationSpec));
    }

    @Override
    public final int hashCode() {
        return this.animationSpec.hashCode() + Float.hashCode(0.0f) * 0x1F;
    }

    @Override
    public final String toString() {
        return "Fade(alpha=0.0, animationSpec=" + this.animationSpec + ")";
    }
}
