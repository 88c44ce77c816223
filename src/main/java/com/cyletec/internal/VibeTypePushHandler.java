/*
 * Handles push data that has a vibe_type key. It tracks a vibe-type event that carries the
 * optional communityId and returns the repository's cancellation of nudges with that vibe type.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.CampaignHandler;
import com.cyletec.NudgeRepository;
import com.cyletec.e41;

import java.util.Map;
import io.reactivex.rxjava3.core.Completable;

public class VibeTypePushHandler implements CampaignHandler {

    private final NudgeRepository vibeRepository;
    private final CallableScheduler eventSink;

    @Override
    public boolean canHandle(final String key, final Map<String, String> data) {
        return data.containsKey("vibe_type");
    }

    public VibeTypePushHandler(final NudgeRepository vibeRepository, final CallableScheduler eventSink) {
        this.vibeRepository = vibeRepository;
        this.eventSink = eventSink;
    }

    private static TrackingEvent buildVibeEvent(
        final String vibeType,
        final String communityId
    ) {
        return new VibeTypeEvent.Builder(vibeType).setCommunityId(communityId).build();
    }

    @Override
    public Completable handle(final Map<String, String> data) {
        // canHandle ignores the key, so passing null is allowed; data itself must be non-null.
        if(canHandle(null, data)) {
            final String vibeType = data.get("vibe_type");
            // A vibe_type key that maps to null falls through to an immediately completing result.
            if (vibeType != null) {
                final String communityId = data.get("communityId");
                // The event is built lazily through a supplier, and tracking is requested before
                // the cancellation is returned.
                eventSink.track(() ->
                    buildVibeEvent(vibeType, communityId));
                return vibeRepository.cancelByVibeType(vibeType);
            }
        }
        // Data without a usable vibe type completes with no effect.
        return Completable.complete();
    }
}
