package com.cyletec;

/**
 * Written from its caller (CheckInManager.computeCheckInState): the issue a running check-in has
 * (missing activity recognition, location, notifications, server timeout, battery optimization,
 * Bluetooth permission or Bluetooth off), carried in the check-in's TimeoutScope; null there when
 * the check-in has none. Each issue is a singleton kind of this class (its INSTANCE).
 */
public abstract class CheckInIssue {
}
