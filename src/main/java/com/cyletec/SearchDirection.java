package com.cyletec;

/**
 * Which page of a connection search a response answers: the first search, or the page of earlier
 * or later connections added before or after the list.
 */
public enum SearchDirection {
    INITIAL,
    EARLIER,
    LATER
}
