package com.cyletec.internal;

/**
 * A message for the SDK's debug log (ForegroundServiceController builds them as TextLogMessage and
 * hands suppliers of them to DebugLog.log). No caller reads a member through this type.
 */
public interface LogMessage {
}
