/*
 * Maps one float to another through a single abstract method, usable as a lambda.
 */
package com.cyletec;

public interface FloatMapper {
    float map(float f);
}
