/*
 * Wraps a PtRideSegment and works out its display values once, in the constructor: the first stop
 * and two icon names. The transport mode picks a vehicle icon from IconLibTransport. Both icon
 * names end in the route style's MapLibre property value, so a segment's vehicle and orientation
 * icons share that suffix. Equality, hash code and text use only the wrapped segment, since the
 * other fields all follow from it.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport;

import java.util.Locale;
import kotlin.collections.CollectionsKt;

public final class ActivePtRideSegment {
    public final PtRideSegment ptRideSegment;
    public final String iconName;
    public final RideStop firstStop;
    public final String orientationIconName;

    public ActivePtRideSegment(PtRideSegment ptRideSegment) {
        String str;
        RouteStyle routeStyle = ptRideSegment.routeStyle;

        // Take the stop stored under key 0, otherwise the first available stop
        RideStop firstStop = (RideStop) ptRideSegment.routeFeatures.get(0);
        if (firstStop == null) {
            // CollectionsKt.first throws NoSuchElementException when routeFeatures has no values,
            // so a segment needs at least one stop.
            firstStop = (RideStop) CollectionsKt.first((Iterable) ptRideSegment.routeFeatures.values());
        }
        this.firstStop = firstStop;

        // Normalize the transport type to lower case
        String transportType = ptRideSegment.transportMode;
        if (transportType != null) {
            // Locale.ROOT makes the lowering independent of the device language, so "RAIL" matches
            // the "rail" case below on any locale.
            transportType = transportType.toLowerCase(Locale.ROOT);
            transportType.getClass();
        }

        // Determine vehicle icon based on transport type
        IconLibTransport kind;
        // A null mode, "rail" and any mode not listed below all end up as TRAIN_RIGHT.
        if (transportType == null) {
            kind = IconLibTransport.TRAIN_RIGHT;
        } else {
            switch (transportType) {
                case "bus":
                    kind = IconLibTransport.BUS_RIGHT;
                    break;
                case "cable_car":
                case "gondola":
                    kind = IconLibTransport.CABLEWAY_RIGHT;
                    break;
                case "cableway":
                    kind = IconLibTransport.GONDOLA_LIFT_RIGHT;
                    break;
                case "chairlift":
                    kind = IconLibTransport.CHAIR_LIFT_RIGHT;
                    break;
                case "cog_railway":
                    kind = IconLibTransport.COG_RAILWAY_RIGHT;
                    break;
                case "elevator":
                    kind = IconLibTransport.LIFT;
                    break;
                case "ferry":
                    kind = IconLibTransport.JETTY_RIGHT;
                    break;
                case "funicular":
                    kind = IconLibTransport.FUNICULAR_RAILWAY_RIGHT;
                    break;
                case "rail":
                    kind = IconLibTransport.TRAIN_RIGHT;
                    break;
                case "subway":
                    kind = IconLibTransport.METRO_RIGHT_DE;
                    break;
                case "tram":
                    kind = IconLibTransport.TRAM_RIGHT;
                    break;
                default:
                    kind = IconLibTransport.TRAIN_RIGHT;
                    break;
            }
        }

        kind.getClass();

        // Build icon names
        String kindName = kind.name();
        String lowerKindName = kindName.toLowerCase(Locale.ROOT);
        lowerKindName.getClass();
        // For BUS_RIGHT the name becomes "ic_bus_right_" followed by the route style's property
        // value.
        str = "ic_" + lowerKindName + "_" + routeStyle.getMapLibrePropertyValue();
        this.iconName = str;

        // Unlike iconName, this name depends only on the route style and not on the transport
        // mode.
        this.orientationIconName = "ic_orientation_" + routeStyle.getMapLibrePropertyValue();
        this.ptRideSegment = ptRideSegment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two wrappers are equal when their segments are equal; iconName, firstStop and
        // orientationIconName are never compared.
        if (obj instanceof ActivePtRideSegment) {
            ActivePtRideSegment other = (ActivePtRideSegment) obj;
            return ptRideSegment.equals(other.ptRideSegment);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ptRideSegment.hashCode();
    }

    @Override
    public final String toString() {
        return "ActivePtRideSegment(ptRideSegment=" + ptRideSegment + ")";
    }
}
