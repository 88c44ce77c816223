/*
 * Contract for building a PlaceListUtils from its argument, possibly throwing
 * GeneralSecurityException.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    PlaceListUtils create(PlaceholderMarker5 placeholderMarker5) throws GeneralSecurityException;
}
