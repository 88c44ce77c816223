/*
 * Adds no members to BaseMarker and serves only as a narrower type.
 */
package com.cyletec;

public interface ResultMarker extends BaseMarker
{
}
