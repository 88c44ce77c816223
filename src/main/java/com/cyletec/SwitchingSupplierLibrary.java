package com.cyletec;
import android.content.Context;
import com.cyletec.service.VibeService;

import android.app.Activity;

import com.cyletec.service.CacheContentProvider;
import io.reactivex.rxjava3.functions.Supplier;

/*
 * Kinds of SwitchingSupplier moved out of it as they stand: 0, 1, 6, 7, 8, 10, 11, 12, 14, 15, 17, 18, 19, 20, 21, 22, 24, 25, 26, 28 (the Vibe SDK engine's state
 * store, cache, community, nudge, purchase, metrics, disk cache, routing, journey, campaign, settings,
 * account config, event and location suppliers). No file of the tree builds SwitchingSupplier with
 * these kinds, so this file stays out of the build.
 * Kinds 2, 3, 4 and 5 stand here too; SwitchingSupplier hands them on to this class.
 */
final class SwitchingSupplierLibrary implements Supplier {
	public final int kind;
	public final Object source;

	SwitchingSupplierLibrary(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object get() {
		int kind = this.kind;
		Object source = this.source;
		switch (kind) {
			case 2: return com.cyletec.support.play_service_v20.ActivityRecognitionProvider.callBuildActivityTransitions((com.cyletec.support.play_service_v20.ActivityRecognitionProvider) source);
			case 3: return Dispatcher.createActivityTypeList((Dispatcher) source);
			case 4: return VibeService.access$observeActivity((Context) source);
			case 5: return VibeService.access$observeSettings((AppComponent) source);
			case 0: return StateStore.createState((StateStore) source);
			case 1: return CacheContentProvider.callWatchCore((CacheContentProvider) source);
			case 6: return ((CommunityRepository) source).getCommunities();
			case 7: return NudgeRepository3.getNudgeStatus((Activity) source);
			case 8: return PurchaseRepository.forPurchase((PurchaseData) source);
			case 10: return com.cyletec.internal.MetricsReporter.delegateDefaultStream((com.cyletec.internal.MetricsReporter) source);
			case 11: return ((com.cyletec.internal.DiskCache) source).evictAll();
			case 12: return ((WakeUpSensorSource) source).observeState();
			case 14: return ((ServiceComponent) source).provide();
			case 15: return DataRepository.createStream((DataRepository) source);
			case 17: return JourneyRepository2.forTripLeg((TripLeg) source);
			case 18: return ((RoutingService) source).getRoutingRequests();
			case 19: return ((JourneyRepository) source).getBookmarks();
			case 20: return NudgeRepository2.loadNudgesFrom((NudgeRepository2) source);
			case 21: return ((CampaignRepository) source).getTranslations();
			case 22: return JourneyRepository2.forRoutingSettings((RoutingSettings) source);
			case 24: return ((SettingsStore) source).provide();
			case 25: return com.cyletec.internal.AccountManager.loadConfig((ConfigSource) source);
			case 26: return ((EventRepository) source).provide();
			case 28: return com.cyletec.internal.LocationProvider.bridgeRequestLastKnown((com.cyletec.internal.LocationProvider) source);
			default:
				throw new IllegalStateException();
		}
	}
}
