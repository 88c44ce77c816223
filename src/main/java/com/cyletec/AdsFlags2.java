/*
 * Holds static flag definitions, each pairing a string key with a default: a long of 10000, two
 * booleans that default to false, the string "1.0", the class prefix "com.google." and the double
 * 0.01.
 */
package com.cyletec;

public abstract class AdsFlags2 {
    public static final DecodeJobFactory dynamiteLoadSampleRate = DecodeJobFactory.ofLong(10000L, "gads:dynamite_load:fail:sample_rate");
    public static final DecodeJobFactory reportDynamiteCrashInBackground = DecodeJobFactory.ofBoolean("gads:report_dynamite_crash_in_background_thread", false);
    public static final DecodeJobFactory publicBetaTrafficMultiplier = new DecodeJobFactory("gads:public_beta:traffic_multiplier", "1.0", 4, 22);
    public static final DecodeJobFactory sdkCrashReportClassPrefix = new DecodeJobFactory("gads:sdk_crash_report_class_prefix", "com.google.", 4, 22);
    public static final DecodeJobFactory sdkCrashReportFullStacktrace = DecodeJobFactory.ofBoolean("gads:sdk_crash_report_full_stacktrace", false);
    public static final DecodeJobFactory trappedExceptionSampleRate = new DecodeJobFactory("gads:trapped_exception_sample_rate", Double.valueOf(0.01), 3, 22);
}
