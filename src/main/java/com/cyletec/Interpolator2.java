package com.cyletec;

public interface Interpolator2 {
    default boolean isEnabled() {
        return true;
    }

    default boolean isVisible() {
        return true;
    }

    boolean isActive();

    float transform(float f);

    Object start(InputMode2 inputMode2, BinaryFunction binaryFunction, ContinuationImpl2 continuationImpl2);
}
