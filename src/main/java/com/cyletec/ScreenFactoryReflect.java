package com.cyletec;

/**
 * The kotlin-reflect half of ScreenFactory (its kinds 15 and 16, lazy type lambdas of a kotlin-reflect
 * internals copy), moved out of it as it stands; served kotlin-reflect holds these, so this file stays
 * out of the build.
 */
final class ScreenFactoryReflect {
    public final int kind;
    public final Object target;

    ScreenFactoryReflect(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 15:
                TypedSource typedSource = (TypedSource) this.target;
                return typedSource.source.resolve(typedSource.rawType).asType();
            case 16:
                AbstractTypeSignature type = ((s9a) this.target).b();
                type.getClass();
                return type;
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
