/*
 * Single-method callback that receives a TransportTypeChangeListener through accept2.
 */
package com.cyletec;

public interface ResultConsumer {

    void accept2(TransportTypeChangeListener accessor);

}
