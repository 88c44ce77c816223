package com.cyletec;

/**
 * Has no members. It only tags the types that implement it.
 */
interface EmptyMarker {
}
