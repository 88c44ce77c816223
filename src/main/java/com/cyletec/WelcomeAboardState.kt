package com.cyletec

/**
 * Cockpit header state that welcomes the traveller aboard (the header's default).
 */
class WelcomeAboardState : CockpitState()
