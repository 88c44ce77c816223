/*
 * Serializable abstract type that exposes a value and a copy made through a three-argument
 * replacer.
 */
package com.cyletec;

import java.io.Serializable;
import kotlin.jvm.functions.Function3;

public abstract class Expression implements Serializable {

    public abstract Object getValue();

    public abstract Expression copyWith(Function3 replacer);
}
