/*
 * Declares fifteen getters, each returning one DAO or the ConfigProvider. Getter names differ from
 * their return types: getSearch yields an ActivityRecordDao and getLocation a TicketDao.
 */
package com.cyletec;

public interface ComponentProvider2 {
    ActivityRecordDao getSearch();

    NetworkStateDao getProfile();

    BiBoReadyEventDao getRouting();

    FeatureFlagDao getFeatureFlags();

    ConfigProvider getAnalytics();

    LocationDao getOffers();

    BatteryLevelDao getNavigation();

    CurrentBiBoReadyStateDao getTickets();

    TicketDao getLocation();

    BeaconInfoDao getDeepLinks();

    AppTerminationEventDao getBilling();

    CurrentVisitDao getPayment();

    BatteryStatusDao getTracking();

    RecordDao2 getCart();

    BeaconVisitStateDao getMaps();
}
