/*
 * Links a MapLibre map to POI selection: the constructor parses the style JSON to find station and
 * POI layers, restyles them and the area overlays, registers station icon bitmaps, hooks itself
 * into the map view and starts three lifecycle-bound flow collectors. containsPoint or a search
 * result enters selectPoiAt, which turns map features into MapPoi objects, picks the one nearest
 * the target point and hands it to showPoi, which updates the host fragment's view model. A long
 * click instead drops the current annotation and starts a reverse-geocoding coroutine, cancelling
 * the earlier one through lookupJob. The layer-id sets and source maps are built once in the
 * constructor and read by every later path.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.RokasStyleDto;
import ch.sbb.mobile.android.vnext.common.dto.RokasStyleLayerDto;
import ch.sbb.mobile.android.vnext.common.dto.RokasStyleLayerMetadataDto;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import com.google.gson.JsonArray;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.log.Logger;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.VectorSource;
import org.maplibre.geojson.Feature;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.Job;
import kotlin.collections.MapsKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class PoiMapController implements LatLngPredicate, MapLibreMap.OnMapLongClickListener, MapLifecycleListener {

    /**
     * Fallback colour for text and colour conversion: an opaque rgba whose red, green and blue are
     * each 68.
     */
    public static final Expression DEFAULT_COLOR = Expression.rgba(Double.valueOf(68.0d), Double.valueOf(68.0d), Double.valueOf(68.0d), Double.valueOf(1.0d));
    public final PoiAnnotationManager annotationManager;
    public final CameraAction cameraAction;
    public final Context context;
    public final MapStyleResult mapConfig;
    public final org.maplibre.android.maps.f mapLibreMap;
    public final MapHost mapHost;
    /**
     * Read from the first station layer when that is a SymbolLayer, otherwise defaultValue.
     */
    public final KeyValue stationTextColorValue;
    /**
     * Text colour of the POI symbol layer that matches the current map style, or defaultValue when
     * none can be read.
     */
    public final KeyValue textColorValue;
    public final LifecycleCoroutineScope scope;
    /**
     * The two POI layer ids, then every station layer id, then firstPoiLayerId; these layers get
     * the text settings in the constructor and are the ones queried on the coordinate-only path of
     * selectPoiAt.
     */
    public final LinkedHashSet relevantLayerIds;
    /**
     * Ids of style layers whose metadata general filter is "stations" or "stop_position"; empty
     * when the style JSON could not be parsed.
     */
    public final Set stationLayerIds;
    /**
     * Vector source id to the source-layer names behind poiLayerIds; read when a search result has
     * type ordinal 1.
     */
    public final Map poiSourceLayers;
    /**
     * Vector source id to the source-layer names behind the station layers; read when a search
     * result has type ordinal 0.
     */
    public final Map stationSourceLayers;
    public final String firstPoiLayerId = "journey-pois-first";
    public final String areasLayerId = "journey-pois-areas";
    public final String areasOutlineLayerId = "journey-pois-areas-outline";
    public final String areasSourceId = "journey-pois-areas-source";
    public final Tracker analytics;
    public Scheduler3 trackingState;
    public final ApiClient preferences;
    public ValueAnimator highlightAnimator;
    /**
     * Annotation shown for the current selection, or null; clearSelectedAnnotation removes it and
     * resets this field.
     */
    public MapAnnotation selectedAnnotation;
    /**
     * Reverse-geocoding coroutine of the latest long click; a new long click cancels it before
     * launching the next one.
     */
    public Job lookupJob;
    /**
     * The constructor's flipDiff flow; its current value decides the component_action sent when a
     * POI found at a coordinate is tracked.
     */
    public final CouponController selectionFlow;
    /**
     * The two POI symbol layers; in AERIAL style the text colour comes from the 2d one, in any
     * other style from the second-lvl one.
     */
    public final Set poiLayerIds = ArraysKt.toSet(new String[]{"journey-pois-second-lvl", "journey-pois-second-2d"});

    /**
     * Order matters here: the style JSON is parsed first, the layer-id sets and source maps are
     * derived from it, and only then are layers restyled through those ids. The getClass() calls
     * throw NullPointerException when their argument is null.
     */
    public PoiMapController(Context context, CameraAction cameraAction, MapHost mapHost, org.maplibre.android.maps.f mapLibreMap, MapStyleResult mapConfig, org.maplibre.android.maps.k mapLibreStyle, CouponController poiFlowState, CouponController mapStyle, CouponController flipDiff, MapView mapView, LifecycleOwner lifecycleOwner) {
        cameraAction.getClass();
        mapLibreMap.getClass();
        mapConfig.getClass();
        mapLibreStyle.getClass();
        poiFlowState.getClass();
        mapStyle.getClass();
        flipDiff.getClass();
        this.context = context;
        this.cameraAction = cameraAction;
        this.mapHost = mapHost;
        this.mapLibreMap = mapLibreMap;
        this.mapConfig = mapConfig;
        this.selectionFlow = flipDiff;

        this.analytics = (Tracker) Tracker.DEFAULT_CONFIG.getInstance(context);
        this.preferences = (ApiClient) ApiClient.serviceLocator.getInstance(context);
        // Coroutines launched in this scope, such as the long-click lookup, end when the owner's
        // lifecycle is destroyed.
        this.scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);

        PoiAnnotationManager poiAnnotationManager = new PoiAnnotationManager(mapView, mapLibreMap, mapLibreStyle);
        // Stored in the manager's property map and applied to its layer, so other map symbols stay
        // visible even where they collide with the annotation icons.
        PropertyValue iconIgnorePlacement = new PropertyValue("icon-ignore-placement", Boolean.TRUE);
        poiAnnotationManager.properties.put("icon-ignore-placement", iconIgnorePlacement);
        poiAnnotationManager.layer.d(iconIgnorePlacement);
        this.annotationManager = poiAnnotationManager;
        final String styleJson = mapConfig.styleJson;
        RokasStyleDto mapRokasStyle = null;
        // A parse failure leaves mapRokasStyle null, which empties stationLayerIds and both source
        // maps, so search results of ordinal 0 or 1 then match no features and fall back to a POI
        // built from the search result.
        try {
            // RokasStyleDto has a generated adapter, so a plain Moshi instance reads it.
            Moshi moshi = new Moshi.Builder().build();
            mapRokasStyle = (RokasStyleDto) moshi.adapter(RokasStyleDto.class).fromJson(styleJson);
        } catch (Exception e) {
            String message = e.getMessage();
        }

        // Station layers are the style layers whose metadata filter marks them as stations or stop positions
        final List stationLayerTypes = CollectionsKt.listOf(new String[]{"stations", "stop_position"});
        Set stationLayers;
        if (mapRokasStyle == null) {
            stationLayers = EmptySet.INSTANCE;
        } else {
            Iterable stationLayersAll = mapRokasStyle.getLayers();
            ArrayList filteredStations = new ArrayList();
            for (Object obj : stationLayersAll) {
                RokasStyleLayerMetadataDto metadata = ((RokasStyleLayerDto) obj).getMetadata();
                String generalFilter = metadata != null ? metadata.getGeneralFilter() : null;
                // A layer without metadata yields a null filter, which the list never contains, so
                // that layer is skipped.
                if (CollectionsKt.contains(stationLayerTypes, generalFilter)) {
                    filteredStations.add(obj);
                }
            }
            ArrayList stationLayerIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredStations, 10));
            Iterator it = filteredStations.iterator();
            while (it.hasNext()) {
                stationLayerIds.add(((RokasStyleLayerDto) it.next()).getId());
            }
            stationLayers = CollectionsKt.toSet(stationLayerIds);
        }
        this.stationLayerIds = stationLayers;

        // Insertion order is kept: POI layer ids, station ids, then firstPoiLayerId. Example:
        // station ids {s1} give journey-pois-second-lvl, journey-pois-second-2d, s1,
        // journey-pois-first.
        this.relevantLayerIds = (LinkedHashSet) SetsKt.plus(CollectionsKt.union(this.poiLayerIds, (Iterable) stationLayers), this.firstPoiLayerId);
        this.poiSourceLayers = groupLayerNamesByType(mapRokasStyle, this.poiLayerIds);
        this.stationSourceLayers = groupLayerNamesByType(mapRokasStyle, this.stationLayerIds);
        MapStyle currentMapStyle = mapConfig.mapStyle;

        // Wraps the text form of DEFAULT_COLOR under text-color; both colour fields fall back to
        // it.
        KeyValue defaultValue = new KeyValue("text-color", DEFAULT_COLOR.toString());
        Layer secondLvlLayer = mapLibreStyle.g("journey-pois-second-lvl");
        Layer second2d = mapLibreStyle.g("journey-pois-second-2d");
        // AERIAL reads journey-pois-second-2d, every other style journey-pois-second-lvl; no
        // layer, a layer that is not a SymbolLayer, or a null value all end in defaultValue below.
        KeyValue mapTextColor = currentMapStyle == MapStyle.AERIAL ? (second2d instanceof SymbolLayer ? ((SymbolLayer) second2d).e() : null) : (secondLvlLayer instanceof SymbolLayer ? ((SymbolLayer) secondLvlLayer).e() : null);
        if (mapTextColor == null) {
            mapTextColor = defaultValue;
        }
        this.textColorValue = mapTextColor;
        String firstStationLayerId = (String) CollectionsKt.firstOrNull((Iterable) this.stationLayerIds);
        Layer stationLayer = null;
        if (firstStationLayerId != null) {
            stationLayer = mapLibreStyle.g(firstStationLayerId);
        }
        // Unlike textColorValue, the default replaces only a layer that is absent or not a
        // SymbolLayer; whatever a SymbolLayer yields is kept as it is.
        this.stationTextColorValue = stationLayer instanceof SymbolLayer ? ((SymbolLayer) stationLayer).e() : defaultValue;
        Layer firstPoiLayerObj = mapLibreStyle.g(this.firstPoiLayerId);
        // The first POI layer is set visible and then given minimum zoom 0 so it shows at every
        // zoom level; each step is skipped when no layer comes back for that id.
        if (firstPoiLayerObj != null) {
            firstPoiLayerObj.d(MediaUtil.visibilityAttribute("visible"));
        }
        Layer firstPoiLayer = mapLibreStyle.g(this.firstPoiLayerId);
        Layer firstPoiLayerSymbol = firstPoiLayer instanceof SymbolLayer ? (SymbolLayer) firstPoiLayer : null;
        if (firstPoiLayerSymbol != null) {
            Layer.a();
            firstPoiLayerSymbol.nativeSetMinZoom(0.0f);
        }
        // The casts assume these ids name a line layer and a fill layer. The outline gets an
        // opaque colour and the fill the same colour at 25% opacity; either step is skipped when
        // no layer comes back.
        LineLayer areasOutline = (LineLayer) mapLibreStyle.h(this.areasOutlineLayerId);
        if (areasOutline != null) {
            Expression outlineRed = Expression.rgba(235, 0, 0, 1);
            areasOutline.setProperties(new PropertyValue<>("line-color", outlineRed));
        }
        FillLayer areasLayer = (FillLayer) mapLibreStyle.h(this.areasLayerId);
        if (areasLayer != null) {
            Expression areasFill = Expression.rgba(235, 0, 0, 0.25d);
            areasLayer.setProperties(new PropertyValue<>("fill-color", areasFill));
        }

        // Each relevant layer gets automatic text justification and the single variable anchor
        // value top; ids with no layer in the style are skipped.
        for (String layerId : (Iterable<String>) this.relevantLayerIds) {
            Layer iconLayer = mapLibreStyle.g(layerId);
            if (iconLayer != null) {
                PropertyValue justify = new PropertyValue("text-justify", "auto");
                PropertyValue anchor = new PropertyValue("text-variable-anchor", new String[]{"top"});
                iconLayer.d(justify, anchor);
            }
        }
        // Register one bitmap per station icon resource, keyed by the resource id
        Iterable types = (List) MapPoiType.typeFactory.getValue();
        ArrayList drawableResIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10));
        Iterator it2 = types.iterator();
        while (it2.hasNext()) {
            // Every entry of the type list is cast to MapPoiType.Station, so the list must hold
            // only stations.
            drawableResIds.add(Integer.valueOf(((MapPoiType.Station) it2.next()).getIconResId()));
        }
        // Resource ids are sorted with IconResIdComparator before loading; a null drawable or
        // bitmap skips that icon. Each image is named by its decimal resource id, for example id
        // 42 is registered as "42".
        Iterator it3 = ((List) CollectionsKt.sortedWith(drawableResIds, IconResIdComparator.INSTANCE)).iterator();
        while (it3.hasNext()) {
            int iconResId = ((Number) it3.next()).intValue();
            Drawable drawable = ContextCompat.getDrawable(this.context, iconResId);
            if (drawable != null) {
                Bitmap bitmap = CommonUtil.drawableToBitmap(drawable, 0, 0, 7);
                if (bitmap != null) {
                    mapLibreStyle.a(String.valueOf(iconResId), bitmap);
                }
            }
        }
        ((CopyOnWriteArrayList) mapView.a.l).add(this);
        ((MapView) this.mapLibreMap.f.b).p.f.add(this);
        ((MapView) this.mapLibreMap.f.b).p.g.add(this);
        // Three collectors are bound to the lifecycle owner: one on a stream built from
        // poiFlowState and flipDiff, one on poiFlowState alone and one on mapStyle, each handing
        // values to a PoiLayerStyleJob for this controller with its own integer 0, 1 or 2.
        ResumableLambda combineTransform = new ResumableLambda(3, null, 13);
        SuspendFunctionWrapper stateModel = new SuspendFunctionWrapper(poiFlowState, flipDiff, combineTransform, 1);
        PoiLayerStyleJob observedState = new PoiLayerStyleJob(this, null, 0);
        LifecycleFlowBinder.collectWithLifecycle(lifecycleOwner, stateModel, null, observedState);
        PoiLayerStyleJob poiFlowState2 = new PoiLayerStyleJob(this, null, 1);
        LifecycleFlowBinder.collectWithLifecycle(lifecycleOwner, poiFlowState, null, poiFlowState2);
        PoiLayerStyleJob mapStyle2 = new PoiLayerStyleJob(this, null, 2);
        LifecycleFlowBinder.collectWithLifecycle(lifecycleOwner, mapStyle, null, mapStyle2);
    }

    /**
     * Maps each source id to the set of source-layer names used by the style layers whose ids are
     * in layerIds, in the style's layer order; null source-layer names are skipped and layers
     * without a source dropped. Example: A (source s, source-layer poi), B (source s, source-layer
     * poi) and C (no source) give {s=[poi]}. A null style gives an empty map.
     */
    public static Map groupLayerNamesByType(RokasStyleDto rokasStyle, Set layerIds) {
        if (rokasStyle == null) {
            return MapsKt.emptyMap();
        }
        Iterable allLayers = rokasStyle.getLayers();
        ArrayList targetLayers = new ArrayList();
        for (Object obj : allLayers) {
            if (layerIds.contains(((RokasStyleLayerDto) obj).getId())) {
                targetLayers.add(obj);
            }
        }
        // A null source is kept as a key here and only removed in the last step.
        LinkedHashMap layersBySource = new LinkedHashMap();
        for (Object obj : targetLayers) {
            String source = ((RokasStyleLayerDto) obj).getSource();
            Object layers = layersBySource.get(source);
            if (layers == null) {
                layers = new ArrayList();
                layersBySource.put(source, layers);
            }
            ((List) layers).add(obj);
        }
        LinkedHashMap namesPerSource = new LinkedHashMap(MapsKt.mapCapacity(layersBySource.size()));
        for (Map.Entry entry : (Set<Map.Entry>) layersBySource.entrySet()) {
            Object key = entry.getKey();
            Iterable entryLayers = (Iterable) entry.getValue();
            ArrayList layerNames = new ArrayList();
            for (Object obj : entryLayers) {
                String sourceLayer = ((RokasStyleLayerDto) obj).getSourceLayer();
                if (sourceLayer != null) {
                    layerNames.add(sourceLayer);
                }
            }
            namesPerSource.put(key, CollectionsKt.toSet(layerNames));
        }

        // Drops the entry for layers that have no source.
        LinkedHashMap layersWithSource = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) namesPerSource.entrySet()) {
            if (entry.getKey() != null) {
                layersWithSource.put(entry.getKey(), entry.getValue());
            }
        }
        return layersWithSource;
    }

    /**
     * Converts a key value to a colour expression: null in gives null; a JsonArray is converted
     * and an Expression returned as it is; a String is parsed as a colour int and rebuilt as rgba;
     * anything else, or a String that fails to parse, gives DEFAULT_COLOR.
     */
    public static Expression toColorValue(KeyValue keyValue) {
        Integer num = null;
        if (keyValue == null) {
            return null;
        }
        Object obj = keyValue.value;
        String key = keyValue.key;
        Expression expression;
        if (obj == null || !(obj instanceof JsonArray) && !(obj instanceof Expression)) {
            Logger.w("Mbgl-PropertyValue", key.concat(" not an expression, try PropertyValue#getValue()"));
            expression = null;
        } else if (obj instanceof JsonArray) {
            expression = Expression.Converter.convert((JsonArray) obj);
        } else {
            expression = (Expression) obj;
        }
        // Only a plain String reaches the parse; a parse failure is logged and passed to
        // rethrowInDebug, leaving num null.
        if (obj == null || obj != null && (obj instanceof JsonArray || obj instanceof Expression) || !(obj instanceof String)) {
            Logger.e("Mbgl-PropertyValue", key.concat(" is not a String value and can not be converted to a color it"));
        } else {
            try {
                num = Checks.parseColor((String) obj);
            } catch (ValidationException6 e2) {
                Logger.e("Mbgl-PropertyValue", key + " could not be converted to a Color int: " + e2.getMessage());
                SharedHelpers.rethrowInDebug(e2);
            }
        }
        if (expression == null) {
            if (num == null) {
                return DEFAULT_COLOR;
            }
            // Splits the ARGB int: bits 16–23 red, 8–15 green, 0–7 blue, and the top byte divided
            // by 255 as alpha. Example: 0x80FF8000 gives rgba(255, 128, 0, 0.502).
            int intValue = num.intValue();
            return Expression.rgba(Float.valueOf((intValue >> 16) & 255), Float.valueOf((intValue >> 8) & 255), Float.valueOf(intValue & 255), Float.valueOf(((intValue >> 24) & 255) / 255.0f));
        }
        return expression;
    }

    @Override // com.cyletec.MapLongClickListener
    public final boolean onMapLongClick(LatLng point) {
        point.getClass();
        clearSelectedAnnotation();
        Job job = this.lookupJob;
        if (job != null) {
            job.cancel(null);
        }
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
        this.lookupJob = BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ReverseGeocodeCoroutineKt.reverseGeocodeCoroutine(this, point, continuation));
        return true;
    }

    @Override // com.cyletec.LatLngPredicate
    public final boolean containsPoint(LatLng latLng) {
        latLng.getClass();
        selectPoiAt(latLng, null);
        return true;
    }

    /**
     * Removes the annotation from the manager by the long stored under "id" in its JSON, so that
     * JSON must hold a numeric id; the info holder is released only if it still refers to this
     * annotation, then updateSource runs. Nothing happens when no annotation is selected.
     */
    public final void clearSelectedAnnotation() {
        MapAnnotation annotation = this.selectedAnnotation;
        if (annotation != null) {
            PoiAnnotationManager manager = this.annotationManager;
            manager.annotations.remove(annotation.jsonObject.get("id").getAsLong());
            CryptoInfoHolder cryptoInfoHolder = manager.infoHolder;
            MapAnnotation otherAnnotation = (MapAnnotation) cryptoInfoHolder.cryptoInfo;
            if (annotation == otherAnnotation) {
                cryptoInfoHolder.release(otherAnnotation, (PoiAnnotationManager) cryptoInfoHolder.owner);
            }
            manager.updateSource();
            this.selectedAnnotation = null;
        }
    }

    /**
     * Resolves a MapPoi and hands it to showPoi. With a search result its type ordinal picks the
     * path: 0 uses station source layers and 1 POI source layers, each taking the nearest parsed
     * feature or else a POI built from the result; 2 builds an Address POI and 3 or 4 an Unknown
     * POI from the result. Without one, features at coordinate are used and a found POI is
     * tracked.
     */
    public final void selectPoiAt(LatLng coordinate, Place selectedSearchResult) {
        MapPoi closest;
        Context placemarkContext = this.context;
        org.maplibre.android.maps.f map = this.mapLibreMap;
        if (selectedSearchResult != null) {
            PlaceType type = selectedSearchResult.type;
            switch (type.ordinal()) {
                case 0: {
                    // Nearest station feature to the search result
                    org.maplibre.android.maps.k mapStyle = map.f();
                    // With no style yet there are no sources, so the fallback POI below is used.
                    Iterable sources = mapStyle != null ? mapStyle.l() : null;
                    if (sources == null) {
                        sources = EmptyList.INSTANCE;
                    }
                    ArrayList vectorSources = new ArrayList();
                    for (Object obj : sources) {
                        if (obj instanceof VectorSource) {
                            vectorSources.add(obj);
                        }
                    }
                    ArrayList allFeatures = new ArrayList();
                    Iterator it = vectorSources.iterator();
                    while (it.hasNext()) {
                        VectorSource vectorSource = (VectorSource) it.next();
                        Map<String, Set<String>> map2 = this.stationSourceLayers;
                        Set set = (Set) map2.get(vectorSource.getId());
                        // A source with no station source layers gets an empty array instead of
                        // null.
                        String[] array = set != null ? (String[]) ((Collection) set).toArray(new String[0]) : null;
                        if (array == null) {
                            array = new String[0];
                        }
                        CollectionsKt.addAll(allFeatures, vectorSource.a(array));
                    }
                    ArrayList pois2 = new ArrayList();
                    Iterator iterator4 = allFeatures.iterator();
                    while (iterator4.hasNext()) {
                        // Features the parser cannot read come back null and are dropped.
                        MapPoi poi = MapPoiParser.parse((Feature) iterator4.next(), placemarkContext);
                        if (poi != null) {
                            pois2.add(poi);
                        }
                    }
                    Iterator it3 = pois2.iterator();
                    Object next;
                    if (!it3.hasNext()) {
                        next = null;
                    } else {
                        Object minBy = it3.next();
                        if (it3.hasNext()) {
                            // Only a strictly smaller distance replaces the minimum, so the first
                            // of equally near POIs wins. Example: distances 120, 80, 80 pick the
                            // second POI.
                            double d = ((MapPoi) minBy).position.distanceTo(selectedSearchResult.latLng.toLatLng());
                            do {
                                Object next2 = it3.next();
                                double d2 = ((MapPoi) next2).position.distanceTo(selectedSearchResult.latLng.toLatLng());
                                if (Double.compare(d, d2) > 0) {
                                    minBy = next2;
                                    d = d2;
                                }
                            } while (it3.hasNext());
                        }
                        next = minBy;
                    }
                    closest = (MapPoi) next;
                    // No parsed station: an Unknown POI is built from the search result's id, name
                    // and position.
                    if (closest == null) {
                        MapPoiType.Poi.Unknown unknown = new MapPoiType.Poi.Unknown();
                        String listItemKey = selectedSearchResult.externalId;
                        String name = selectedSearchResult.displayName;
                        LatLng latLng = selectedSearchResult.latLng.toLatLng();
                        closest = new MapPoi(unknown, listItemKey, null, name, latLng, selectedSearchResult.type, 68);
                    }
                    break;
                }
                case 1: {
                    // Nearest POI feature to the search result
                    org.maplibre.android.maps.k currentStyle = map.f();
                    Iterable sources2 = currentStyle != null ? currentStyle.l() : null;
                    if (sources2 == null) {
                        sources2 = EmptyList.INSTANCE;
                    }
                    ArrayList poiSources = new ArrayList();
                    for (Object obj : sources2) {
                        if (obj instanceof VectorSource) {
                            poiSources.add(obj);
                        }
                    }
                    ArrayList rawPoiFeatures = new ArrayList();
                    Iterator rawFeatureIterator = poiSources.iterator();
                    while (rawFeatureIterator.hasNext()) {
                        VectorSource vectorSource2 = (VectorSource) rawFeatureIterator.next();
                        Map<String, Set<String>> map3 = this.poiSourceLayers;
                        Set sourceLayers = (Set) map3.get(vectorSource2.getId());
                        String[] paramsArr = sourceLayers != null ? (String[]) ((Collection) sourceLayers).toArray(new String[0]) : null;
                        if (paramsArr == null) {
                            paramsArr = new String[0];
                        }
                        CollectionsKt.addAll(rawPoiFeatures, vectorSource2.a(paramsArr));
                    }
                    ArrayList poiFeatures = new ArrayList();
                    Iterator poiFeatureIterator = rawPoiFeatures.iterator();
                    while (poiFeatureIterator.hasNext()) {
                        MapPoi poi3 = MapPoiParser.parse((Feature) poiFeatureIterator.next(), placemarkContext);
                        if (poi3 != null) {
                            poiFeatures.add(poi3);
                        }
                    }
                    Iterator it4 = poiFeatures.iterator();
                    Object nearest;
                    if (!it4.hasNext()) {
                        nearest = null;
                    } else {
                        Object minBy2 = it4.next();
                        if (it4.hasNext()) {
                            // Same tie rule as the station path: equal distances keep the earlier
                            // POI.
                            double d4 = ((MapPoi) minBy2).position.distanceTo(selectedSearchResult.latLng.toLatLng());
                            do {
                                Object next3 = it4.next();
                                double d5 = ((MapPoi) next3).position.distanceTo(selectedSearchResult.latLng.toLatLng());
                                if (Double.compare(d4, d5) > 0) {
                                    minBy2 = next3;
                                    d4 = d5;
                                }
                            } while (it4.hasNext());
                        }
                        nearest = minBy2;
                    }
                    MapPoi poi4 = (MapPoi) nearest;
                    if (poi4 == null) {
                        MapPoiType.Poi.Unknown unknown2 = new MapPoiType.Poi.Unknown();
                        String listItemKey2 = selectedSearchResult.externalId;
                        String name2 = selectedSearchResult.displayName;
                        LatLng latLng2 = selectedSearchResult.latLng.toLatLng();
                        closest = new MapPoi(unknown2, listItemKey2, null, name2, latLng2, selectedSearchResult.type, 68);
                    } else {
                        closest = poi4;
                    }
                    break;
                }
                case 2: {
                    // Addresses are not matched against map features; the POI comes straight from
                    // the search result.
                    MapPoiType.Poi.Address address = new MapPoiType.Poi.Address();
                    String listItemKey3 = selectedSearchResult.externalId;
                    String name3 = selectedSearchResult.displayName;
                    LatLng latLng3 = selectedSearchResult.latLng.toLatLng();
                    type = selectedSearchResult.type;
                    closest = new MapPoi(address, listItemKey3, null, name3, latLng3, type, 68);
                    break;
                }
                case 3:
                case 4: {
                    MapPoiType.Poi.Unknown unknown3 = new MapPoiType.Poi.Unknown();
                    String listItemKey4 = selectedSearchResult.externalId;
                    String name4 = selectedSearchResult.displayName;
                    LatLng latLng4 = selectedSearchResult.latLng.toLatLng();
                    type = selectedSearchResult.type;
                    closest = new MapPoi(unknown3, listItemKey4, null, name4, latLng4, type, 68);
                    break;
                }
                default:
                    // Any other ordinal calls Assertions.fail and returns without touching the
                    // selection.
                    Assertions.fail();
                    return;
            }
        } else {
            // Nearest rendered POI at the tapped screen point
            PointF center = map.c.f(coordinate);
            float x = center.x;
            float y = center.y;
            // A zero-size rectangle at the projected point; together with relevantLayerIds it
            // yields the features considered here.
            RectF boundingBox = new RectF(x, y, x, y);
            Collection<String> relevantLayers = this.relevantLayerIds;
            List<Feature> nativeFeatures = map.k(boundingBox, (String[]) relevantLayers.toArray(new String[0]));
            ArrayList pois = Utils.newArrayList(nativeFeatures);
            for (Feature feature2 : nativeFeatures) {
                feature2.getClass();
                MapPoi poiAnnotation = MapPoiParser.parse(feature2, placemarkContext);
                if (poiAnnotation != null) {
                    pois.add(poiAnnotation);
                }
            }
            Iterator it2 = pois.iterator();
            Object nearest;
            if (!it2.hasNext()) {
                nearest = null;
            } else {
                nearest = it2.next();
                if (it2.hasNext()) {
                    // Distances are measured to the given coordinate, and ties keep the earlier
                    // POI.
                    double d6 = ((MapPoi) nearest).position.distanceTo(coordinate);
                    do {
                        Object next4 = it2.next();
                        double d7 = ((MapPoi) next4).position.distanceTo(coordinate);
                        if (Double.compare(d6, d7) > 0) {
                            nearest = next4;
                            d6 = d7;
                        }
                    } while (it2.hasNext());
                }
            }
            closest = (MapPoi) nearest;
            if (closest != null) {
                // component_action is "activated" when selectionFlow holds a non-null value and
                // "deactivated" otherwise; only this coordinate path is tracked, search results
                // never are.
                boolean isAgencyPoi = this.selectionFlow.getValue() != null;
                String str = "Karte " + closest.name;
                TrackingScreen screen = new TrackingScreen("Fahrplan Karte", false, null, null, null, 30);
                Pair parameter2 = new Pair("component_name", "POI");
                MapPoiType poiType = closest.type;
                String variant = poiType.getMapLibreCategory();
                Pair parameter3 = new Pair("component_variant", variant);
                String detail = poiType.getMapLibreSubCategory();
                Pair parameter4 = new Pair("component_detail", detail);
                String state = isAgencyPoi ? "activated" : "deactivated";
                Pair parameter5 = new Pair("component_action", state);
                Map params = MapsKt.mapOf(parameter2, parameter3, parameter4, parameter5);
                TrackingClick event = new TrackingClick(str, screen, params, null, null, 56);
                this.analytics.trackClick(event);
            }
        }
        // closest can be null only on the coordinate path, when no feature parsed to a POI; the
        // view model selection is then cleared. mapHost must be a TimetableWithMapFragment or the
        // cast throws ClassCastException.
        if (closest == null) {
            TimetableWithMapFragment fragment = (TimetableWithMapFragment) this.mapHost;
            fragment.getViewModel().selectPoi(null);
            return;
        }
        // A search result counts as programmatic, which keeps the search field's text in showPoi.
        boolean isProgrammatic = selectedSearchResult != null;
        showPoi(closest, isProgrammatic);
    }

    /**
     * Publishes the POI to the host fragment's view model; mapHost must be a
     * TimetableWithMapFragment. A non-search selection first empties the search field. Parking or
     * sharing POIs then start loadSelectedPoi; any other POI cancels the pending POI and detail
     * jobs and sets poiDetails to null.
     */
    public final void showPoi(MapPoi selectedPoi, boolean fromSearchResult) {
        TimetableWithMapFragment fragment = (TimetableWithMapFragment) this.mapHost;
        selectedPoi.getClass();
        if (!fromSearchResult) {
            FragmentViewBinding binding = fragment.binding;
            binding.getClass();
            ((TimetableWithMapBinding) binding).tvSearchPlaces.setText(null);
        }
        fragment.getViewModel().selectPoi(selectedPoi);
        if (selectedPoi.isParkingOrSharing()) {
            fragment.getViewModel().loadSelectedPoi();
            return;
        }
        TimetableWithMapViewModel viewModel = fragment.getViewModel();
        Job poiJob = viewModel.loadPoiJob;
        if (poiJob != null) {
            poiJob.cancel(null);
        }
        Job detailsJob = viewModel.loadDetailsJob;
        if (detailsJob != null) {
            detailsJob.cancel(null);
        }
        viewModel.poiDetails.setValue(null);
    }
}
