package com.cyletec

/**
 * A view that shows the SwissPass mobile security element. Its implementer overrides no member of
 * it.
 */
interface SecurityElementHost
