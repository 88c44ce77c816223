/*
 * Exposes twenty-three accessors, one for each configuration, repository or service dependency, so
 * that a component can fetch all of them from a single provider object. Nothing here says how
 * instances are created, so the implementing class decides whether each call returns a shared
 * instance or a new one.
 */
package com.cyletec;

public interface ServiceProvider4 {
    ConfigProvider configProvider();

    TrackingService trackingService();

    FeedDaoProvider feedDaoProvider();

    SyncRepository syncRepository();

    UserRepository userRepository();

    JourneyRepository journeyRepository();

    ContextRepository contextRepository();

    InsightService insightService();

    MessagingService messagingService();

    PushService pushService();

    ConsentService consentService();

    PoiRepository poiRepository();

    DeviceRepository deviceRepository();

    SessionRepository sessionRepository();

    LocationRepository locationRepository();

    HealthService healthService();

    ActivityService activityService();

    CommuteService commuteService();

    AuthService authService();

    LoggingService loggingService();

    SurveyService surveyService();

    ScheduleService scheduleService();

    AnalyticsService analyticsService();
}
