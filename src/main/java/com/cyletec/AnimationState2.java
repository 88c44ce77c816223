/*
 * Holds an animation's parent scope and value source, a numeric progress state created with 0.0f,
 * and a flag that starts as true.
 */
package com.cyletec;

public final class AnimationState2 {

    public final AnimationScope parentScope;
    public final ValueSource provider;
    public final MutableNumericState progress;
    public Flag value;

    public AnimationState2(AnimationScope scope, ValueSource source) {
        Flag a = new Flag(true);
        this.parentScope = scope;
        this.provider = source;
        this.progress = androidx.compose.runtime.d.e(0.0f);
        this.value = a;
    }
}
