/*
 * Declares no members of its own; implementing it means implementing Encoder.
 */
package com.cyletec;

public interface TripsContract extends Encoder {
}
