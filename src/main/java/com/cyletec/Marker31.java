package com.cyletec;

/**
 * This interface declares no methods and is visible only inside com.cyletec.
 */
interface Marker31
{
}
