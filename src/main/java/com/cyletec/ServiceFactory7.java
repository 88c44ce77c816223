/*
 * A Function0 whose invoke returns a value chosen by kind. The values include state holders,
 * shared singletons, errors for missing composition locals, map POI and station type lists, text
 * spans, a network client and UI models. Cases that construct objects build new ones on every
 * call; the others return existing static instances. The StateOwner2 constructor ignores its
 * argument and fixes kind at 29.
 */
package com.cyletec;

import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import ch.datatrans.payment.M7;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.OkHttpClient;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class ServiceFactory7 implements Function0 {
	public final int kind;

	public ServiceFactory7(StateOwner2 stateOwner) {
		this.kind = 29;
	}

	public ServiceFactory7(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		// Any kind outside 0–28 behaves like 29.
		switch (kind) {
			case 0:
				return new StateHolder2((StateSource) DefaultValueSource.INSTANCE);
			case 1:
				return new StateHolder2(FallbackValueSource.INSTANCE);
			case 2:
				LocalKey voucherLocal = VoucherLocals.LOCAL;
				return VoucherApi.DEFAULT;
			case 3:
				return ResultMapper.INSTANCE;
			case 4:
				// Kinds 4 and 6 never return a value; each throws with a message naming the
				// composition local that is absent.
				throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
			case 5:
				LocalKey typeRuleLocal = TypeRuleLocals.LOCAL;
				return TypeRules.strict;
			case 6:
				throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
			case 7:
				return M7.a();
			case 8:
				return M7.f();
			case 9:
				return M7.e();
			case 10:
				return M7.b();
			case 11:
				return M7.d();
			case 12:
				return M7.c();
			case 13:
				String mapDialogTag = MapDialogFragment.CLASS_NAME;
				return new IndoorMapOverlay();
			case 14:
				LazyRef lazyTypes = MapPoiType.typeFactory;
				// Kind 14 returns the station list held by the lazy stationFactory. Kind 15
				// appends the lazy POI list to it, with stations first.
				return (List) MapPoiType.Station.stationFactory.getValue();
			case 15:
				LazyRef allTypes = MapPoiType.typeFactory;
				return CollectionsKt.plus((List) MapPoiType.Station.stationFactory.getValue(), (List) MapPoiType.Poi.poiFactory.getValue());
			case 16:
				LazyRef lazyPois = MapPoiType.Poi.poiFactory;
				// Builds seven POI types. Only the bike-sharing and car-sharing entries get a list
				// of provider names; the others pass null or use no-argument constructors.
				return CollectionsKt.listOf(new MapPoiType.Poi.BikeParking("parking", "bike_parking", DrawableResources3.ic_map_marker_bike_parking, DrawableResources3.ic_map_pin_bike_parking, StringResourceIds3.rokas_subcategory_bike_parking, null), new MapPoiType.Poi.BikeSharing("mobility", "bike_sharing", DrawableResources3.ic_map_marker_bike_sharing, DrawableResources3.ic_map_pin_bikesharing, StringResourceIds3.rokas_subcategory_bike_sharing, CollectionsKt.listOf("Carvelo", "PubliBike", "Nextbike")), new MapPoiType.Poi.ParkAndRail(), new MapPoiType.Poi.CarSharing("mobility", "car_sharing", DrawableResources3.ic_map_marker_car_sharing, DrawableResources3.ic_map_pin_carsharing, StringResourceIds3.rokas_subcategory_car_sharing, CollectionsKt.listOf("Enterprise GO", "Mobility")), new MapPoiType.Poi.CarParking("parking", "parking_place", DrawableResources3.ic_map_marker_car_parking, DrawableResources3.ic_map_pin_car_parking, StringResourceIds3.rokas_subcategory_parking_place, null), new MapPoiType.Poi.OnDemand("mobility", "on_demand", DrawableResources3.ic_map_marker_on_demand, DrawableResources3.ic_map_pin_on_demand, StringResourceIds3.rokas_subcategory_on_demand, null), new MapPoiType.Poi.Address());
			case 17:
				LazyRef lazyStations = MapPoiType.Station.stationFactory;
				// Builds fourteen station types. Some take an id, a line icon and a marker
				// drawable; the rest use no-argument constructors.
				return CollectionsKt.listOf(new MapPoiType.Station.Plane("plane", DrawableResources3.lib_sbb_aeroplane_right, DrawableResources3.ic_map_marker_plane_red), new MapPoiType.Station.Funicular(), new MapPoiType.Station.AerialCablecar("cableway", DrawableResources3.lib_sbb_cableway_right, DrawableResources3.ic_map_marker_gondola_red), new MapPoiType.Station.GondolaLift(), new MapPoiType.Station.ChairLift("chairlift", DrawableResources3.lib_sbb_chair_lift_right, DrawableResources3.ic_map_marker_chairlift_red), new MapPoiType.Station.Taxi("taxi", DrawableResources3.lib_sbb_taxi_right, DrawableResources3.ic_map_marker_taxi_red), new MapPoiType.Station.Elevator("elevator", DrawableResources3.lib_sbb_lift, DrawableResources3.ic_map_marker_lift_red), new MapPoiType.Station.Metro(), new MapPoiType.Station.RackRailway("cog_railway", DrawableResources3.lib_sbb_cog_railway_right, DrawableResources3.ic_map_marker_cog_railway_red), new MapPoiType.Station.Train(), new MapPoiType.Station.Tram(), new MapPoiType.Station.Bus(), new MapPoiType.Station.Ship(), new MapPoiType.Station.Cablecar());
			case 18:
				LazyRef lazyStationMap = MapPoiType.Station.stationFactory;
				// Maps seven transport keys, such as "subway" to Metro and "ferry" to Ship, to new
				// station instances that are separate from those in the lists.
				return MapsKt.mapOf(new Pair("tram", new MapPoiType.Station.Tram()), new Pair("subway", new MapPoiType.Station.Metro()), new Pair("bus", new MapPoiType.Station.Bus()), new Pair("cable_car", new MapPoiType.Station.Cablecar()), new Pair("gondola", new MapPoiType.Station.GondolaLift()), new Pair("funicular", new MapPoiType.Station.Funicular()), new Pair("ferry", new MapPoiType.Station.Ship()));
			case 19:
				// Scales text to three quarters of its normal size.
				return new RelativeSizeSpan(0.75f);
			case 20:
				return new StyleSpan(1);
			case 21:
				LocalKey flagLocal = FlagLocals.LOCAL;
				return Boolean.FALSE;
			case 22:
				return InstanceHolder.INSTANCE;
			case 23:
				return ConstantsHolder3.instance;
			case 24:
				return DefaultEntry.INSTANCE;
			case 25:
				OkHttpClient okHttpClient = new OkHttpClient();
                // Each call creates a new OkHttpClient, so each returned network client has its
                // own.
                return new CallFactoryNetworkClient(okHttpClient);
			case 26:
				Boolean initial = Boolean.FALSE;
				return androidx.compose.runtime.d.i(initial);
			case 27:
				return new ViewStateStore();
			case 28:
				String creditCardTag = AddCreditCardFragment.canonicalName;
				return new CardFormModel();
			case 29:
			default:
				// The list is created empty, so items always becomes null and this case always
				// returns Utils2.EMPTY_ARRAY.
				Collection items = new ArrayList(0);
				if (items.isEmpty()) {
					items = null;
				}
				TypeDescriptor3[] descriptors = items != null ? (TypeDescriptor3[]) items.toArray(new TypeDescriptor3[0]) : null;
				return descriptors != null ? descriptors : Utils2.EMPTY_ARRAY;
		}
	}
}
