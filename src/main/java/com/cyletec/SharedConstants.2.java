/*
 * Interface exposing one shared DefaultComponent instance, created once when the interface
 * initialises.
 */
package com.cyletec;

public interface SharedConstants {
    DefaultComponent DEFAULT = new DefaultComponent();
}
