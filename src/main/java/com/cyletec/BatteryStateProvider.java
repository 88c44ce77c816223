package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The device power states the location monitoring reacts to, written from its implementer
 * (BatteryStateMonitor): the shared power state and one distinct stream per flag.
 */
public interface BatteryStateProvider {

    Flowable<PowerState> getStateFlow();

    Flowable<Boolean> isBatteryOptimizationIgnored();

    Flowable<PowerState.RestrictionMode> getLocationPowerSaverMode();

    Flowable<Boolean> isDeviceIdle();

    Flowable<Boolean> isBatterySaverEnabled();

    Flowable<Boolean> isDeviceLightIdle();

    Flowable<Boolean> isBackgroundRestricted();

    Flowable<Boolean> isLowPowerStandby();

    Flowable<BatteryConfig> getJourneyState();
}
