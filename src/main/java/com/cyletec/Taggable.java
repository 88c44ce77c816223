package com.cyletec;

/**
 * Declares no members of its own and only extends Marker35.
 */
public interface Taggable extends Marker35 {
}
