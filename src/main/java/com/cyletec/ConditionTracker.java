/*
 * Reports a two-valued day/night result from one of two sources, chosen by the constructor used.
 * With a Context it reads the power-save flag from PowerManager. With an AppServiceHub it works
 * out night from the device location and the sun's times, and falls back to the clock when no
 * location is available. createIntentFilter lists the broadcasts that match the chosen source.
 * getSpanCount returns the current result: 2 for night or power saving, 1 otherwise. release asks
 * the owner to apply day/night again.
 */
package com.cyletec;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;

import java.util.Calendar;

public final class ConditionTracker extends AbstractDbHelper {
    public final Object source;
    public final ThemeHost owner;
    /**
     * 0 for the PowerManager source, 1 for the AppServiceHub source; each override switches on it,
     * and any value other than 0 takes the hub branch.
     */
    public final int kind;

    public ConditionTracker(ThemeHost client, Context context) {
        super(client);
        this.kind = 0;
        this.owner = client;
        // "power" is the PowerManager system service, taken from the application context.
        this.source = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    public ConditionTracker(ThemeHost client, AppServiceHub utils) {
        super(client);
        this.kind = 1;
        this.owner = client;
        this.source = utils;
    }

    @Override
    public final IntentFilter createIntentFilter() {
        IntentFilter filter;
        switch (this.kind) {
            case 0:
                filter = new IntentFilter();
                filter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return filter;
            default:
                filter = new IntentFilter();
                filter.addAction("android.intent.action.TIME_SET");
                filter.addAction("android.intent.action.TIMEZONE_CHANGED");
                filter.addAction("android.intent.action.TIME_TICK");
                return filter;
        }
    }

    @Override
    public final int getSpanCount() {
        // Returned for night or power-save mode; the other state returns 1.
        int nightValue = 2;
        switch (this.kind) {
            case 0:
                return !PowerUtils.isPowerSaveMode((PowerManager) this.source) ? 1 : nightValue;
            default:
                AppServiceHub hub = (AppServiceHub) this.source;
                TwilightState twilightState = (TwilightState) hub.delegate;
                LocationManager locationManager = (LocationManager) hub.target;
                boolean isNight;
                // A cached answer stays valid until its nextUpdate time, so the location and sun
                // calculation run only after that time has passed.
                if (twilightState.nextUpdate > System.currentTimeMillis()) {
                    isNight = twilightState.isNight;
                } else {
                    Context context = (Context) hub.source;
                    Location gps = null;
                    Location location;
                    // The network fix is read only when the coarse-location check returns 0. A
                    // disabled provider or any exception leaves the fix null.
                    if (AppUtils2.checkPermissionOp(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                location = locationManager.getLastKnownLocation("network");
                            } else {
                                location = null;
                            }
                        } catch (Exception e) {
                            location = null;
                        }
                    } else {
                        location = null;
                    }
                    if (AppUtils2.checkPermissionOp(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                gps = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Prefer the most recent of the two fixes
                    if (gps != null && location != null ? gps.getTime() > location.getTime() : gps != null) {
                        location = gps;
                    }
                    // Defaults to day; it becomes night only through the solar state or the clock
                    // fallback.
                    isNight = false;
                    if (location != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A single shared TimeResult is created lazily. Each calculate call
                        // overwrites its fields, so every field must be read right after the call
                        // it belongs to.
                        if (TimeResult.instance == null) {
                            TimeResult.instance = new TimeResult();
                        }
                        TimeResult solarHelper = TimeResult.instance;
                        solarHelper.calculate(location.getLatitude(), location.getLongitude(),
                                currentTimeMillis - 86400000L);
                        solarHelper.calculate(location.getLatitude(), location.getLongitude(), currentTimeMillis);
                        // The state and today's sunrise and sunset are read after the calculation
                        // for the current time. nextSunrise is read after the one for one day
                        // later (86400000 ms).
                        if (solarHelper.state == 1) {
                            isNight = true;
                        }
                        long sunrise = solarHelper.sunrise;
                        long sunset = solarHelper.sunset;
                        solarHelper.calculate(location.getLatitude(), location.getLongitude(),
                                currentTimeMillis + 86400000L);
                        long nextSunrise = solarHelper.sunrise;
                        long nextUpdate;
                        // A value of -1 means no sunrise or sunset today, and the next check comes
                        // 12 hours later (43200000 ms). Otherwise the next event is chosen: after
                        // sunset it is tomorrow's sunrise, between sunrise and sunset it is
                        // sunset, and before sunrise it is sunrise. One minute is then added; for
                        // example, with sunset at S and now past sunrise, nextUpdate is S + 60000.
                        if (sunrise != -1L && sunset != -1L) {
                            if (currentTimeMillis > sunset) {
                                sunrise = nextSunrise;
                            } else if (currentTimeMillis > sunrise) {
                                sunrise = sunset;
                            }
                            nextUpdate = sunrise + 60000L;
                        } else {
                            nextUpdate = currentTimeMillis + 43200000L;
                        }
                        // Only a location-based result is cached. The clock fallback below is
                        // worked out again on every call.
                        twilightState.isNight = isNight;
                        twilightState.nextUpdate = nextUpdate;
                    } else {
                        // Field 11 is Calendar.HOUR_OF_DAY. Hours 22 through 5 count as night, so
                        // 05:59 is night and 06:00 is day.
                        int hour = Calendar.getInstance().get(11);
                        if (hour < 6 || hour >= 22) {
                            isNight = true;
                        }
                    }
                }
                return !isNight ? 1 : nightValue;
        }
    }

    @Override
    public final void release() {
        // Both kinds make the same call.
        switch (this.kind) {
            case 0:
                this.owner.applyDayNight(true, true);
                return;
            default:
                this.owner.applyDayNight(true, true);
                return;
        }
    }
}
