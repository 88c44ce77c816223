/*
 * Adds a four-argument method k to rs3; HoursDisplayFunction declares a k with the same signature.
 */
package com.cyletec;

public interface us3 extends rs3 {
    Object k(Object first, Object second, Object third, Object fourth);
}
