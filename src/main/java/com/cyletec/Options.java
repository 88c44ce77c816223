package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The sensing SDK's settings and state source that its monitors, controllers and repositories
 * observe: enabled and monitoring-mode streams, app foreground, permission and connectivity
 * streams, and the settings stream; written from its callers. The reporters it hands out
 * (events, issueReporter) and observeFor's result are typed by classes that stand nowhere.
 */
public interface Options {

    Flowable observeEnabled();

    Flowable enabledState();

    Flowable settings();

    Flowable observeMonitoringMode();

    Flowable observeMonitoringEvents();

    Flowable observeState();

    Flowable observeFlag();

    Flowable observeChanges();

    Flowable observeNudgesEnabled();

    Flowable observeLocationPermission();

    Flowable observeAppForeground();

    Flowable observeActive();

    Flowable observeUseMetricsApi();

    Flowable observeConnectivity();

    Flowable observeUploadTimes();

    Object observeFor(Object location, Object position);

    Object events();

    Object issueReporter();
}
