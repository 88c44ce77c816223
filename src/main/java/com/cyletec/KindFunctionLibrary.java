package com.cyletec;

import android.app.Activity;
import ch.hsr.geohash.GeoHash;

import com.cyletec.model.domain.journey.JourneyBookmark;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeLegIntent;
import com.cyletec.model.domain.place.Poi;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import okhttp3.Interceptor;

/**
 * The kinds of KindFunction that no file of the tree builds (SDK-engine functions), moved out of it as
 * they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class KindFunctionLibrary implements Function {
    public final int kind;

    KindFunctionLibrary(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        int perform = this.kind;
        switch (perform) {
            case 0:
                return ((KeyedEntry) obj).key();
            case 1:
                return EnumConverter.toJsonString((StationType) obj);
            case 2:
                return EnumConverter.toJsonString((PlaceType2) obj);
            case 3:
                return com.cyletec.internal.PoiRepository.fromName((String) obj);
            case 4:
                return ((GeoHash) obj).toBase32();
            case 5:
                return com.cyletec.internal.PoiRepository.fromStationType((StationType) obj);
            case 6:
                return com.cyletec.internal.PoiRepository.fromPoi((Poi) obj);
            case 7:
                return xpb.b((String) obj);
            case 8:
                return com.cyletec.internal.NotificationProvider.fromLegIntent((VibeLegIntent) obj);
            case 9:
                return com.cyletec.internal.PinnedCallFactory.fromInterceptor((Interceptor) obj);
            case 13:
                return ((com.cyletec.internal.PinnedCallFactory) obj).getClient();
            case 14:
                return ((Identifiable) obj).getId();
            case 16:
                return ((GeofenceRequest) obj).getRegions();
            case 17:
                return ((List) obj).size();
            case 18:
                return ((TrackedEvent) obj).getTimestamp();
            case 22:
                return EntityHelpers.fromEntity((UserActivityTransitionEntity) obj);
            case 23:
                return ((JourneyBookmark) obj).getJourneyId();
            case 24:
                return ((VibeJourney) obj).getId();
            case 25:
                return ((JourneyBookmark) obj).getName();
            case 26:
                return ((VibeJourney) obj).getLegs();
            case 28:
                return new com.cyletec.internal.ProxyResultHolder<>((Class) obj);
            default:
                throw new IllegalArgumentException("kind " + perform);
        }
    }
}
