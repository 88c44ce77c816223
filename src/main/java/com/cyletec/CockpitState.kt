package com.cyletec

/**
 * What the cockpit header shows. The plain state shows nothing particular; subclasses name the
 * states the header knows (WelcomeAboardState).
 */
open class CockpitState
