/*
 * Runs once the map style is ready and works in three phases. First it finds every line, fill,
 * circle or symbol layer that reads the route source, and records each one's index and the layer
 * id that followed it. It then hands those layers, a fresh route GeoJsonSource and the recorded
 * neighbours to the style. Last, it renders orientation and position icon bitmaps and registers
 * two live-vehicle sources with their symbol layers. The presenter supplies the context, the map,
 * the transport modes and the icon sizes. Its map must already be assigned.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

public final class VehicleLayerUpdater implements MapReadyCallback {
    /**
     * The only state held: its context, mapLibreMap, transportModes, vehicleLayerState and
     * routeLayerState are all read during onMapReady.
     */
    public final JourneyRouteMapper presenter;

    public VehicleLayerUpdater(JourneyRouteMapper journeyRouteMapper) {
        this.presenter = journeyRouteMapper;
    }

    @Override
    public final void onMapReady(Style style) {
        JourneyRouteMapper journeyRouteMapper = this.presenter;
        // Re-create the route source and put its layers back at their former positions
        Iterable allLayers = style.getLayers();
        // Snapshot of all layer ids in their current stack order. Positions are taken from this
        // list before any layer is passed to the style below.
        ArrayList layerIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allLayers, 10));
        for (Layer layer : (Iterable<Layer>) allLayers) {
            layerIds.add(layer.getId());
        }
        List layers = style.getLayers();
        ArrayList routeLayers = ListUtils.newArrayListFor(layers);
        Iterator layerIterator = layers.iterator();
        while (layerIterator.hasNext()) {
            Object next = layerIterator.next();
            // Each layer is looked up again by id, and a null result drops it from the route set.
            Layer layer = style.getLayer(((Layer) next).getId());
            if (layer != null) {
                // Only these four layer types are asked for a source id. Any other type, or one of
                // them with a different source, falls through to the continue and is skipped. For
                // example, a background layer never matches.
                LineLayer lineLayer = layer instanceof LineLayer ? (LineLayer) layer : null;
                String lineSourceId;
                if (lineLayer != null) {
                    Layer.a();
                    lineSourceId = lineLayer.nativeGetSourceId();
                } else {
                    lineSourceId = null;
                }
                if (!Intrinsics.areEqual(lineSourceId, "vnext-route-source")) {
                    FillLayer fillLayer = layer instanceof FillLayer ? (FillLayer) layer : null;
                    String fillSourceId;
                    if (fillLayer != null) {
                        Layer.a();
                        fillSourceId = fillLayer.nativeGetSourceId();
                    } else {
                        fillSourceId = null;
                    }
                    if (!Intrinsics.areEqual(fillSourceId, "vnext-route-source")) {
                        CircleLayer circleLayer = layer instanceof CircleLayer ? (CircleLayer) layer : null;
                        String circleSourceId;
                        if (circleLayer != null) {
                            Layer.a();
                            circleSourceId = circleLayer.nativeGetSourceId();
                        } else {
                            circleSourceId = null;
                        }
                        if (!Intrinsics.areEqual(circleSourceId, "vnext-route-source")) {
                            SymbolLayer symbolLayer = layer instanceof SymbolLayer ? (SymbolLayer) layer : null;
                            String symbolSourceId;
                            if (symbolLayer != null) {
                                Layer.a();
                                symbolSourceId = symbolLayer.nativeGetSourceId();
                            } else {
                                symbolSourceId = null;
                            }
                            if (!Intrinsics.areEqual(symbolSourceId, "vnext-route-source")) {
                                continue;
                            }
                        }
                    }
                }
                // Reached only when one of the four checks found the route source id.
                routeLayers.add(next);
            }
        }
        ArrayList routeLayerEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(routeLayers, 10));
        for (Layer layer : (ArrayList<Layer>) routeLayers) {
            // With ids [a, r1, b], r1 gets index 1 and next id b. A route layer at the top of the
            // stack has no successor and gets null.
            int indexOf = layerIds.indexOf(layer.getId());
            Integer index = indexOf;
            Object nextLayerId = ListExtensions.getOrNull(indexOf + 1, layerIds);
            routeLayerEntries.add(new Triple(layer, index, nextLayerId));
        }
        // Every route layer goes through o, in the original order, before p is called and the new
        // source is created.
        for (Triple entry : (ArrayList<Triple>) routeLayerEntries) {
            style.o((Layer) entry.first);
        }
        style.p();
        GeoJsonProperties routeSourceOptions = new GeoJsonProperties();
        routeSourceOptions.put("synchronousUpdate", Boolean.TRUE);
        // The route source is the only one built here with synchronousUpdate true; both
        // live-vehicle sources set it false.
        style.e(new GeoJsonSource("vnext-route-source", routeSourceOptions));
        // Walking backwards means that when a layer's recorded successor is itself a route layer,
        // that successor has already been handled. For example, with [r1, r2, top], r2 is handled
        // before r1.
        for (Triple entry : (List<Triple>) ListExtensions.reversed(routeLayerEntries)) {
            Layer routeLayer = (Layer) entry.first;
            String nextLayerId = (String) entry.third;
            // A layer with a recorded successor goes through d with that id. Only the topmost one,
            // whose successor is null, goes through b.
            if (nextLayerId != null) {
                style.d(routeLayer, nextLayerId);
                continue;
            }
            style.b(routeLayer);
        }
        // Border width in dp, shared by both icon kinds and converted to pixels separately for
        // each kind.
        Integer borderWidthDp = 2;
        Context context = journeyRouteMapper.context;
        Iterable<RouteStyle> entries = RouteStyle.getEntries();
        // One entry per RouteStyle, with its icon and background colour resources resolved once
        // and reused by both icon loops.
        ArrayList coloredRouteTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (RouteStyle routeStyle : entries) {
            coloredRouteTypes.add(new ColoredRouteType(routeStyle, context.getColor(routeStyle.getIconColor()), context.getColor(routeStyle.getBackgroundColor())));
        }
        // An unassigned mapLibreMap throws the uninitialized-property exception. A null style only
        // skips the orientation block.
        MapLibreMap orientationMap = journeyRouteMapper.mapLibreMap;
        Style orientationStyle = null;
        if (orientationMap != null) {
            orientationStyle = orientationMap.getStyle();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mapLibreMap");
            throw null;
        }
        if (orientationStyle != null) {
            Iterator typeIterator = coloredRouteTypes.iterator();
            while (typeIterator.hasNext()) {
                ColoredRouteType coloredRouteType = (ColoredRouteType)typeIterator.next();
                RouteStyle routeType = coloredRouteType.routeType;
                int backgroundColor = coloredRouteType.backgroundColor;
                // For a property value x the name is ic_orientation_x. The triangle uses the
                // background colour, and its bitmap is square, with each side taken from
                // vehicleLayerState.
                String iconName = StringUtils.concat("ic_orientation_", routeType.getMapLibrePropertyValue());
                orientationStyle.a(iconName, CommonUtil.drawableToBitmap(new TriangleDrawable(backgroundColor, (int) DisplayUtils.dpToPx(borderWidthDp, context)), ((Number) journeyRouteMapper.vehicleLayerState.getValue()).intValue(), ((Number) journeyRouteMapper.vehicleLayerState.getValue()).intValue(), 4));
            }
            GeoJsonProperties orientationOptions = new GeoJsonProperties();
            orientationOptions.put("synchronousUpdate", Boolean.FALSE);
            orientationStyle.e(new GeoJsonSource("geo-json-live-vehicle-orientation", orientationOptions));
            SymbolLayer orientationLayer = new SymbolLayer("layer-live-vehicle-orientation", "geo-json-live-vehicle-orientation");
            // Overlap is allowed so crowded icons are not hidden. The icon is drawn 24 units above
            // its point, and map rotation alignment makes it turn with the map bearing.
            orientationLayer.d(new PropertyValue("icon-allow-overlap", Boolean.TRUE), new PropertyValue("text-allow-overlap", Boolean.TRUE), new PropertyValue("icon-offset", new Float[]{Float.valueOf(0.0f), Float.valueOf(-24.0f)}), new PropertyValue("icon-rotation-alignment", "map"));
            orientationStyle.b(orientationLayer);
        }
        MapLibreMap positionMap = journeyRouteMapper.mapLibreMap;
        Style positionStyle = null;
        // Same rule as for the orientation map: throw if it is unassigned, skip if its style is
        // null.
        if (positionMap != null) {
            positionStyle = positionMap.getStyle();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mapLibreMap");
            throw null;
        }
        if (positionStyle != null) {
            // One bitmap for every transport mode and route style pair, so 3 modes and 4 styles
            // register 12 icons.
            Iterator modeIterator = ((List<IconLibTransport>) journeyRouteMapper.transportModes).iterator();
            while (modeIterator.hasNext()) {
                IconLibTransport vehicleKind = (IconLibTransport)modeIterator.next();
                Iterator typeIterator = coloredRouteTypes.iterator();
                while (typeIterator.hasNext()) {
                    ColoredRouteType coloredRouteType = (ColoredRouteType)typeIterator.next();
                    RouteStyle routeType = coloredRouteType.routeType;
                    // For a constant ABC and value def this gives ic_abc_def. Locale.ROOT keeps
                    // the lowercasing independent of the device language.
                    String iconName = StringBuilderUtils.concat("ic_", vehicleKind.name().toLowerCase(Locale.ROOT), "_", routeType.getMapLibrePropertyValue());
                    int iconRes = vehicleKind.getIconRes();
                    int iconColor = coloredRouteType.iconColor;
                    int backgroundColor = coloredRouteType.backgroundColor;
                    // routeLayerState gives the radius, and the bitmap side is twice that. For
                    // example, radius 20 gives a 40 by 40 bitmap.
                    float radius = ((Number) journeyRouteMapper.routeLayerState.getValue()).intValue();
                    int size = (int) radius * 2;
                    int borderWidth = (int) DisplayUtils.dpToPx(borderWidthDp, context);
                    Bitmap createBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the circle edges are smoothed.
                    Paint paint = new Paint(1);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(backgroundColor);
                    float strokeWidth = borderWidth;
                    // The circle is pulled in by half the stroke so the border stays inside the
                    // bitmap. With radius 20 and a 4 px stroke, the ring spans radii 16 to 20.
                    float circleRadius = radius - strokeWidth / 2.0f;
                    canvas.drawCircle(radius, radius, circleRadius, paint);
                    Paint strokePaint = new Paint(1);
                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setStrokeWidth(strokeWidth);
                    // -1 is opaque white, the border colour.
                    strokePaint.setColor(-1);
                    canvas.drawCircle(radius, radius, circleRadius, strokePaint);
                    Drawable drawable = DrawableLoader.getDrawable(iconRes, context);
                    // If no drawable is found, the bitmap keeps only the filled, bordered circle.
                    // mutate stops the tint from spreading to other users of the same resource.
                    if (drawable != null) {
                        Drawable mutated = drawable.mutate();
                        if (mutated != null) {
                            mutated.setTint(iconColor);
                            // Icon is 66% of the side and centred. For a side of 40 it is 26 px,
                            // inset 7, with bounds 7 to 33.
                            int iconSize = (int) (size * 0.66f);
                            int inset = (size - iconSize) / 2;
                            int end = iconSize + inset;
                            mutated.setBounds(inset, inset, end, end);
                            mutated.draw(canvas);
                        }
                    }
                    // The bitmap is registered under the name even when no icon was drawn on it.
                    positionStyle.a(iconName, createBitmap);
                }
            }
            GeoJsonProperties positionOptions = new GeoJsonProperties();
            positionOptions.put("synchronousUpdate", Boolean.FALSE);
            positionStyle.e(new GeoJsonSource("geo-json-live-vehicle-position", positionOptions));
            SymbolLayer positionLayer = new SymbolLayer("layer-live-vehicle-position", "geo-json-live-vehicle-position");
            // Unlike the orientation layer, this one sets no offset or rotation alignment, only
            // overlap.
            positionLayer.d(new PropertyValue("icon-allow-overlap", Boolean.TRUE), new PropertyValue("text-allow-overlap", Boolean.TRUE));
            positionStyle.b(positionLayer);
        }
    }
}
