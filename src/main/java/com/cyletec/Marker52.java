package com.cyletec;

/**
 * Empty marker interface with no members; implementing it adds no behaviour.
 */
public interface Marker52
{
}
