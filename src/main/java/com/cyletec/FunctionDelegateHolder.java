/*
 * Exposes the Kotlin Function an implementer delegates to.
 */
package com.cyletec;

import kotlin.Function;

public interface FunctionDelegateHolder {
    Function getFunctionDelegate();
}
