package com.cyletec;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.time.Instant;
import java.time.ZoneOffset;

/**
 * Utility class to format {@link Instant}s as ISO 8601 UTC timestamps and to track the system's 12h/24h time setting.
 */
public final class TimeFormatHelper {

    public static final Instant MIN_INSTANT = Instant.ofEpochMilli(-62135769600000L);

    public static final Instant MAX_INSTANT = Instant.ofEpochMilli(64092211200000L);

    private static final String TAG = TimeFormatHelper.class.getSimpleName();

    private static boolean use12HourFormat;

    private TimeFormatHelper() {
    }

    /**
     * Formats the given {@code instant} to an ISO 8601 UTC timestamp
     * @param instant the instant to format
     * @return the ISO 8601 representation of the instant in UTC
     * @see ZoneOffset#UTC
     */
    @NonNull
    public static String formatIsoTimestamp(@NonNull Instant instant) {
        return instant.atOffset(ZoneOffset.UTC).toString();
    }

    /**
     * Refreshes the time format from the system settings
     * @param resolver the used resolver
     */
    public static void refreshTimeFormat(@NonNull ContentResolver resolver) {
        final String value = Settings.System.getString(resolver, "time_12_24");
        use12HourFormat = "12".equals(value);
    }

    /**
     * Obtains the desired time format from the system settings and listens for change of the setting
     * @param context the Android context
     * @see #refreshTimeFormat(ContentResolver)
     */
    public static void observeTimeFormat(@NonNull Context context) {

        // Register observer for time format changes expected via the settings
        final ContentResolver resolver = context.getContentResolver();
        final Uri observedUri = Settings.System.getUriFor("time_12_24");
        refreshTimeFormat(resolver);
        resolver.registerContentObserver(
                observedUri, false, new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(final boolean selfChange) {
                        super.onChange(selfChange);
                        refreshTimeFormat(resolver);
                    }
                }
        );
    }

    /**
     * Formats a timestamp taken from {@link SystemClock#elapsedRealtime()} as an ISO 8601 UTC timestamp
     * @param elapsedRealtime an elapsed realtime
     * @see #formatIsoTimestamp(Instant)
     */
    public static String formatElapsedTime(long elapsedRealtime) {
        return formatIsoTimestamp(Instant.now().minusMillis(SystemClock.elapsedRealtime() - elapsedRealtime));
    }
}
