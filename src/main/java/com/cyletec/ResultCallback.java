/*
 * Single-method callback that receives one untyped item through accept3.
 */
package com.cyletec;

public interface ResultCallback {

    void accept3(Object item);
}
