/*
 * Gives implementers a way to expose a primary Tracker and a secondary result.
 */
package com.cyletec;

public interface ResultSource {

    Tracker getPrimary();

    SecondaryResult getSecondary();

}
