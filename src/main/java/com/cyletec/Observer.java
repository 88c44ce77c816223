/*
 * Callback contract whose one method receives an Observer on change.
 */
package com.cyletec;

public interface Observer {
    void onChanged(Observer observer);
}
