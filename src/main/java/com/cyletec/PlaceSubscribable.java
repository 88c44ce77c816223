/*
 * Declares a single subscribe method that takes an Observer.
 */
package com.cyletec;

public interface PlaceSubscribable {
    void subscribe(Observer observer);
}
