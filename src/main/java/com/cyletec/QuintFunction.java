/*
 * Adds a five-argument invoke, whose last argument is Serializable, beside the invoke Function3
 * already declares.
 */
package com.cyletec;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;

public interface QuintFunction extends Function3 {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Serializable p5);
}
