package com.cyletec;

/**
 * Written from its caller (ClickListenerFactory kind 26, the done button of the date-time picker):
 * the check of the picked time against the dialog's done condition. VALID lets the dialog return
 * the time; a DateTimeCheckError carries the status message the dialog shows instead.
 */
public class DateTimeCheckResult {
    public static final DateTimeCheckResult VALID = new DateTimeCheckResult();
}
