package com.cyletec;

import java.util.Map;

import io.reactivex.rxjava3.core.Completable;

/**
 * Stand-in written from its callers: a handler of incoming campaign messages that
 * VibeParameterRepository asks whether it matches a message (name and data) and then lets handle
 * the data (CampaignNotificationHandler, FactUpdateHandler).
 */
public interface CampaignHandler {

    boolean matches(String messageName, Map<String, String> data);

    Completable handle(Map<String, String> data);
}
