/*
 * Value object pairing a RouteStyle with an icon colour and a background colour; equality, hashing
 * and text all use exactly these three fields.
 */
package com.cyletec;

public final class ColoredRouteType {
    public final RouteStyle routeType;
    public final int iconColor;
    public final int backgroundColor;

    public ColoredRouteType(RouteStyle routeStyle, int n, int n2) {
        this.routeType = routeStyle;
        this.iconColor = n;
        this.backgroundColor = n2;
    }

    public final boolean equals(Object object) {
        boolean bl = true;
        if (this == object) {
            return bl;
        }
        if (!(object instanceof ColoredRouteType)) {
            return false;
        }
        ColoredRouteType other = (ColoredRouteType)object;
        // RouteStyle is compared by reference with !=, not through equals.
        if (this.routeType != other.routeType) {
            return false;
        }
        if (this.iconColor != other.iconColor) {
            return false;
        }
        int n = this.backgroundColor;
        int n2 = other.backgroundColor;
        if (n != n2) {
            bl = false;
        }
        return bl;
    }

    public final int hashCode() {
        // Combines the fields as (routeType * 31 + iconColor) * 31 + backgroundColor; hashes 1, 2
        // and 3 give (31 + 2) * 31 + 3 = 1026. A null routeType throws here.
        int n = this.routeType.hashCode() * 31;
        int combined = (n + Integer.hashCode(this.iconColor)) * 31;
        return Integer.hashCode(this.backgroundColor) + combined;
    }

    public final String toString() {
        return StringBuilderUtils.appendEnd(new StringBuilder("ColoredRouteType(routeType=").append(this.routeType).append(", iconColor=")
                .append(this.iconColor).append(", backgroundColor="), this.backgroundColor, ")");
    }
}
