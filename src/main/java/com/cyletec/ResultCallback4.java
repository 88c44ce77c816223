/*
 * Single-method callback receiving a CallbackResult, usable as a lambda target.
 */
package com.cyletec;

public interface ResultCallback4 {
    void accept(CallbackResult result);
}
