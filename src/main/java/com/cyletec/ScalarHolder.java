/*
 * Scalar converter whose default value depends on mode: 0 gives 0.0, any other mode gives 1.0. The
 * context conversion methods delegate to ContextUtil with this object, and applyTo calls the given
 * function with the supplied value and this holder.
 */
package com.cyletec;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class ScalarHolder implements ScalarConverter {
    /**
     * Shared instance for mode 0, whose default value is 0.0.
     */
    public static final ScalarHolder ZERO_INSTANCE = new ScalarHolder(0);
    public final int mode;

    public ScalarHolder(int i) {
        this.mode = i;
    }

    @Override // com.cyletec.ScalarConverter
    public final CoroutineContext convertFromVector(Key2 key) {
        return ContextUtil.fromVector(this, key);
    }

    @Override // com.cyletec.ScalarConverter
    public final Element2 convertToVector(Key2 key) {
        return ContextUtil.toVector(this, key);
    }

    @Override // com.cyletec.ScalarConverter
    public final float defaultValue() {
        switch (this.mode) {
            case 0:
                return 0.0f;
            default:
                return 1.0f;
        }
    }

    @Override // com.cyletec.ScalarConverter
    public final CoroutineContext convertBack(CoroutineContext coroutineScope) {
        return ContextUtil.back(this, coroutineScope);
    }

    @Override // com.cyletec.ScalarConverter
    public final Object applyTo(Function2 function, Object unspecified) {
        // The supplied value is passed first and this holder second.
        return function.invoke(unspecified, this);
    }
}
