/*
 * One coroutine body class serving three jobs chosen by variant: 0 restyles POI and station layers
 * from a pair of selected POI and category filter, 1 applies a map selection, and 2 requests the
 * map style through a MapStyleLoader. create builds a fresh job of the same variant holding the
 * argument, and invoke builds one and runs invokeSuspend at once. Each variant rethrows a failed
 * result first and reads its state from the shared PoiMapController.
 */
package com.cyletec;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.BounceInterpolator;

import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;
import ch.sbb.mobile.android.vnext.common.utils.PoiCategoryFilter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Set;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.geojson.Point;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Pair;

public final class PoiLayerStyleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value given to create; invokeSuspend casts it to the variant's type.
     */
    public Object argument;
    public final int variant;
    public final PoiMapController controller;

    public PoiLayerStyleJob(PoiMapController controller, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.controller = controller;
    }

    /**
     * A new job per call keeps each argument separate; any variant beyond 1 becomes 2.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        PoiMapController controller = this.controller;
        switch (variant) {
            case 0: {
                PoiLayerStyleJob job = new PoiLayerStyleJob(controller, completion, 0);
                job.argument = value;
                return job;
            }
            case 1: {
                PoiLayerStyleJob job = new PoiLayerStyleJob(controller, completion, 1);
                job.argument = value;
                return job;
            }
            default: {
                PoiLayerStyleJob job = new PoiLayerStyleJob(controller, completion, 2);
                job.argument = value;
                return job;
            }
        }
    }

    /**
     * The cast throws ClassCastException for a wrong value type before any work; the body runs
     * synchronously and its result is discarded.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                ((PoiLayerStyleJob) create((Pair) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 1:
                ((PoiLayerStyleJob) create((MapSelection) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                ((PoiLayerStyleJob) create((String) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PoiMapController controller = this.controller;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                Pair entry = (Pair) this.argument;
                ResultKt.throwOnFailure(result);
                MapPoi selectedPoi = (MapPoi) entry.getFirst();
                PoiCategoryFilter filter = (PoiCategoryFilter) entry.getSecond();
                Integer one = 1;
                Integer zero = 0;
                String sbbId;
                if (selectedPoi != null) {
                    sbbId = selectedPoi.sbbId;
                } else {
                    sbbId = null;
                }
                // Station POIs carry their id under "sbb_id", others under "sbbId"; with no
                // selection selectedMatch is literal false and the key is unused.
                String idKey = (selectedPoi != null ? selectedPoi.type : null) instanceof MapPoiType.Station ? "sbb_id" : "sbbId";
                Expression categoryMatch;
                // With no filter, categoryMatch and hasFilter are false, so every POI label stays
                // visible and icons hide only when selected.
                if (filter == null) {
                    categoryMatch = Expression.literal(false);
                } else {
                    String subCategory = filter.getSubCategory();
                    categoryMatch = Expression.eq(Expression.get("subCategory"), Expression.literal(subCategory));
                }
                Expression selectedMatch;
                if (sbbId != null) {
                    selectedMatch = Expression.eq(Expression.get(idKey), Expression.literal(sbbId));
                } else {
                    selectedMatch = Expression.literal(false);
                }
                Expression hasFilter = Expression.literal(filter != null);
                // Both default colors must be initialised first; otherwise an
                // UninitializedPropertyAccessException names the missing property.
                KeyValue poiColorValue = controller.textColorValue;
                if (poiColorValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultTextColorPois");
                    throw null;
                }
                Expression poiTextColor = PoiMapController.toColorValue(poiColorValue);
                KeyValue stationColorValue = controller.stationTextColorValue;
                if (stationColorValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultTextColorStations");
                    throw null;
                }
                Expression stationTextColor = PoiMapController.toColorValue(stationColorValue);
                // Opaque red, used for selected features only under BRIGHT; other styles keep the
                // default colors for selected features too.
                Expression highlightColor = Expression.rgba(255, zero, zero, one);
                MapStyle mapStyle = controller.mapConfig.style;
                MapStyle bright = MapStyle.BRIGHT;
                Expression selectedPoiColor = mapStyle == bright ? highlightColor : poiTextColor;
                Expression selectedStationColor = mapStyle != bright ? stationTextColor : highlightColor;
                // The first POI layer keeps features of the chosen category that are not selected;
                // with no filter the literal false hides them all.
                Expression[] filterParts = {categoryMatch, Expression.not(selectedMatch)};
                // Station icon opacity is 0 for the selected station and 1 otherwise.
                Expression stationIconOpacity = Expression.switchCase(selectedMatch, Expression.literal(zero), Expression.literal(one));
                Expression[] anyParts = {hasFilter, selectedMatch};
                // POI icons are hidden whenever a filter is active or the feature is selected.
                Expression poiIconOpacity = Expression.switchCase(Expression.any(anyParts), Expression.literal(zero), Expression.literal(one));
                Expression[] allParts = {hasFilter, Expression.not(categoryMatch)};
                // POI labels are hidden only when a filter is active and the feature's subCategory
                // does not match.
                Expression poiTextOpacity = Expression.switchCase(Expression.all(allParts), Expression.literal(zero), Expression.literal(one));
                Expression poiTextColorExpression = Expression.switchCase(selectedMatch, selectedPoiColor, poiTextColor);
                Expression stationTextColorExpression = Expression.switchCase(selectedMatch, selectedStationColor, stationTextColor);
                // With no loaded style nothing is applied and the job still completes.
                Style loadedStyle = controller.mapLibreMap.getStyle();
                if (loadedStyle != null) {
                    // Layer ids absent from the style are skipped.
                    for (String layerId : (Set<String>) controller.poiLayerIds) {
                        Layer layer = loadedStyle.getLayer(layerId);
                        if (layer != null) {
                            layer.setProperties(new PropertyValue<>("text-color", poiTextColorExpression),
                                    new PropertyValue<>("icon-opacity", poiIconOpacity),
                                    new PropertyValue<>("text-opacity", poiTextOpacity));
                        }
                    }
                    // Only the first POI layer gets the filter, and only if it is a SymbolLayer.
                    Layer filterLayer = loadedStyle.getLayer(controller.firstPoiLayerId);
                    SymbolLayer symbolLayer;
                    if (filterLayer instanceof SymbolLayer) {
                        symbolLayer = (SymbolLayer) filterLayer;
                    } else {
                        symbolLayer = null;
                    }
                    if (symbolLayer != null) {
                        // The "all" of the filter parts (maplibre writes literal parts as bare
                        // values and the others as nested arrays).
                        symbolLayer.setFilter(Expression.all(filterParts));
                    }
                    // POI layers are already updated when a missing station set throws here.
                    Set stationLayers = controller.stationLayerIds;
                    if (stationLayers == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mapStationLayers");
                        throw null;
                    }
                    for (String layerId : (Set<String>) stationLayers) {
                        Layer layer = loadedStyle.getLayer(layerId);
                        if (layer != null) {
                            layer.setProperties(new PropertyValue<>("text-color", stationTextColorExpression),
                                    new PropertyValue<>("icon-opacity", stationIconOpacity));
                        }
                    }
                }
                return unit;
            }
            case 1: {
                MapSelection selection = (MapSelection) this.argument;
                ResultKt.throwOnFailure(result);
                PoiMapController mapController = this.controller;
                // Any previous selection annotation is cleared first, so a null selection just
                // deselects.
                mapController.clearSelectedAnnotation();
                if (selection instanceof PoiFound) {
                    MapPoi poi = ((PoiFound) selection).poi;
                    PoiAnnotationManager annotationManager = mapController.annotationManager;
                    MapPoiType type = poi.type;
                    LatLng position = poi.position;
                    String iconImage = String.valueOf(type.getSelectedMapIcon());
                    Float[] offsetValues = new Float[2];
                    // Icon offset [0, 8] with the icon anchored at its bottom; sort key 0.
                    Float sortKey = offsetValues[0] = 0.0F;
                    Point point = Point.fromLngLat(position.getLongitude(), position.getLatitude());
                    JsonMapper mapper = new JsonMapper();
                    Class<MapPoi> poiClass = MapPoi.class;
                    JsonElementWriter writer = new JsonElementWriter();
                    // The POI is serialized to a JSON tree stored as custom_data.
                    mapper.toJson(poi, poiClass, writer);
                    JsonElement customData = writer.getElement();
                    offsetValues[1] = 8.0F;
                    Float[] iconOffset = (Float[]) ListUtils.asList(offsetValues).toArray(new Float[0]);
                    // The annotation id is the manager's counter, advanced after the annotation is
                    // stored.
                    long annotationId = annotationManager.nextId;
                    if (point != null) {
                        JsonObject properties = new JsonObject();
                        properties.addProperty("symbol-sort-key", sortKey);
                        // Unset style properties are written as explicit nulls.
                        properties.addProperty("icon-size", (Number) null);
                        properties.addProperty("icon-image", iconImage);
                        properties.addProperty("icon-rotate", (Number) null);
                        JsonArray offsetArray;
                        if (iconOffset != null) {
                            offsetArray = new JsonArray();
                            for (int index = 0; index < iconOffset.length; index++) {
                                offsetArray.add(iconOffset[index]);
                            }
                        } else {
                            offsetArray = null;
                        }
                        properties.add("icon-offset", offsetArray);
                        properties.addProperty("icon-anchor", "bottom");
                        properties.addProperty("text-field", (String) null);
                        properties.add("text-font", null);
                        properties.addProperty("text-size", (Number) null);
                        properties.addProperty("text-max-width", (Number) null);
                        properties.addProperty("text-letter-spacing", (Number) null);
                        properties.addProperty("text-justify", (String) null);
                        properties.addProperty("text-radial-offset", (Number) null);
                        properties.addProperty("text-anchor", (String) null);
                        properties.addProperty("text-rotate", (Number) null);
                        properties.addProperty("text-transform", (String) null);
                        properties.add("text-offset", null);
                        properties.addProperty("icon-opacity", (Number) null);
                        properties.addProperty("icon-color", (String) null);
                        properties.addProperty("icon-halo-color", (String) null);
                        properties.addProperty("icon-halo-width", (Number) null);
                        properties.addProperty("icon-halo-blur", (Number) null);
                        properties.addProperty("text-opacity", (Number) null);
                        properties.addProperty("text-color", (String) null);
                        properties.addProperty("text-halo-color", (String) null);
                        properties.addProperty("text-halo-width", (Number) null);
                        properties.addProperty("text-halo-blur", (Number) null);
                        MapAnnotation annotation = new MapAnnotation(annotationId, annotationManager, properties, point);
                        properties.add("custom_data", customData);
                        // Stored under the id read back from its properties.
                        annotationManager.annotations.put(properties.get("id").getAsLong(), annotation);
                        annotationManager.nextId += 1L;
                        annotationManager.refresh();
                        mapController.selectedAnnotation = annotation;
                        // The previous highlight animation is cancelled and its listeners removed
                        // before the new one replaces it.
                        ValueAnimator previousAnimator = mapController.highlightAnimator;
                        if (previousAnimator != null) {
                            previousAnimator.cancel();
                        }
                        Animator runningAnimator = mapController.highlightAnimator;
                        if (runningAnimator != null) {
                            runningAnimator.removeAllListeners();
                        }
                        // Animates from 0.81 to 1.0 over 500 ms with a bounce;
                        // PoiAnimationListener receives the values for the new annotation.
                        ValueAnimator animator = ValueAnimator.ofFloat(0.81F, 1.0F);
                        animator.setInterpolator(new BounceInterpolator());
                        animator.addUpdateListener(new PoiAnimationListener(annotation, animator, mapController, annotationManager, 1));
                        animator.setDuration(500L);
                        animator.start();
                        mapController.highlightAnimator = animator;
                        // Moves to the POI with false and 0.0, where a place selection passes true
                        // and 17.0.
                        mapController.mapStyleProvider.moveTo(position.getLatitude(), position.getLongitude(), false, 0.0);
                        return unit;
                    }
                    // Reached only when the point is null.
                    ServiceCallDispatcher.throwRuntime("geometry field is required");
                } else {
                    if (selection instanceof PlaceSelected) {
                        Place place = ((PlaceSelected) selection).place;
                        // A place selection records a new tracking state for the place and moves
                        // to it.
                        mapController.trackingState = new Scheduler3(23, place.latLng.toMapLatLng(), place, false);
                        MapStyleProvider provider = mapController.mapStyleProvider;
                        ch.sbb.mobile.android.vnext.common.model.LatLng latLng = place.latLng;
                        provider.moveTo(latLng.latitude, latLng.longitude, true, 17.0);
                        return unit;
                    }
                    if (selection == null) {
                        return unit;
                    }
                    // Any other selection type fails an assertion.
                    Assertions.fail();
                }
                return null;
            }
            default: {
                String value = (String) this.argument;
                ResultKt.throwOnFailure(result);
                // The loader is called back with the style once loaded, carrying the string.
                controller.mapLibreMap.getStyle(new MapStyleLoader(controller, value));
                return unit;
            }
        }
    }
}
