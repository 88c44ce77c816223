/*
 * Interface pairing a begin hook with a finish hook for implementing classes.
 */
package com.cyletec;

public interface Transition2 {

    void begin();

    void finish();

}
