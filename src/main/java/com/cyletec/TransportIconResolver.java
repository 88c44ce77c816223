/*
 * Computes, for the kind it was built with, one derived display value of a transport identifier:
 * the insignia brand name, a text or background color, the route style, a tint, or a boolean test
 * on the label or insignia. It is a Function0, so the identifier can evaluate it lazily, and
 * several kinds read other kinds' results back through the identifier's getters. Kinds 0 and 3
 * look only at the insignia icon, kinds 4 to 7 only at the label, and kinds 1, 2, 8, 9 and the
 * default combine other results.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class TransportIconResolver implements Function0 {
    public final TransportIdentifier identifier;

    /**
     * kind picks the value to compute; any kind above 9 gets the default branch's text color.
     */
    public TransportIconResolver(TransportIdentifier identifier, int kind) {
        this.kind = kind;
        this.identifier = identifier;
    }
    public final int kind;

    /**
     * The kinds read each other through TransportIdentifier's lazies, by kind: 4 (getFullName) the
     * night route test, 6 (getIconName) the replacement route, 7 (getColorDescription) the slow
     * route, 5 (getShortName) the normal route, 3 (getBrandName) the insignia test, 2
     * (getTransportKey) the route style.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        String str = "";
        TransportIdentifier transportIdentifier = this.identifier;
        // Starting value for the color branches; kind 1 and the default overwrite it only in some
        // cases.
        int color = android.R.color.black;
        boolean result = true;
        switch (kind) {
            case 0:
                IconLibBrands brand = transportIdentifier.getTransportInsigniaIcon();
                // Kind 0 yields the brand's enum constant name, or the fallback str when there is
                // no insignia.
                String name = brand != null ? brand.name() : null;
                if (name != null) {
                    return name;
                }
                return str;
            case 1:
                // Night routes get lemon. Other routes get white, unless the replacement-route
                // test holds, in which case black is kept.
                if (((Boolean) transportIdentifier.getFullName()).booleanValue()) {
                    color = ColorResources2.lemon;
                } else if (!((Boolean) transportIdentifier.getIconName()).booleanValue()) {
                    color = android.R.color.white;
                }
                return Integer.valueOf(color);
            case 2:
                // Tests run in a fixed priority, so a label that passes both the slow and the
                // normal test gets SLOW, and a label that passes none also falls back to SLOW.
                boolean booleanValue2 = ((Boolean) transportIdentifier.getFullName()).booleanValue();
                if (booleanValue2) {
                    return RouteStyle.NIGHT_ROUTE;
                }
                boolean booleanValue3 = ((Boolean) transportIdentifier.getIconName()).booleanValue();
                if (booleanValue3) {
                    return RouteStyle.EV;
                }
                boolean booleanValue4 = ((Boolean) transportIdentifier.getColorDescription()).booleanValue();
                if (booleanValue4) {
                    return RouteStyle.SLOW;
                }
                boolean booleanValue5 = ((Boolean) transportIdentifier.getShortName()).booleanValue();
                if (booleanValue5) {
                    return RouteStyle.NORMAL;
                }
                return RouteStyle.SLOW;
            case 3:
                if (transportIdentifier.getTransportInsigniaIcon() == null) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 4:
                // Case-sensitive prefix test, since ignoreCase is false.
                return Boolean.valueOf(StringsKt.startsWith(transportIdentifier.getLabel(), "", false));
            case 5:
                // result starts true and is cleared only when this compound label condition holds.
                if (!Intrinsics.areEqual(transportIdentifier.getLabel(), str) && (!StringsKt.startsWith(transportIdentifier.getLabel(), str, false) || StringsKt.startsWith(transportIdentifier.getLabel(), str, false))) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 6:
                List list = CollectionsKt.listOf(new String[]{"", "", "", "", ""});
                // Kind 6 is true as soon as one prefix matches, and false when none matches or the
                // list is empty.
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        String candidate = (String) it.next();
                        if (StringsKt.startsWith(transportIdentifier.getLabel(), candidate, false)) {
                            return Boolean.valueOf(result);
                        }
                    }
                    return Boolean.FALSE;
                }
                result = false;
                return Boolean.valueOf(result);
            case 7:
                // A one-character label counts as true without any prefix check; any other label
                // needs a matching prefix.
                if (transportIdentifier.getLabel().length() != 1) {
                    List list2 = CollectionsKt.listOf(new String[]{"", "", "", "", "", ""});
                    if (!list2.isEmpty()) {
                        Iterator it2 = list2.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                result = false;
                                break;
                            }
                            if (StringsKt.startsWith(transportIdentifier.getLabel(), (String) it2.next(), false)) {
                                break;
                            }
                        }
                    } else {
                        result = false;
                    }
                }
                return Boolean.valueOf(result);
            case 8:
                // Night routes use the fixed black_or_lemon color; all others take the background
                // color of their route style.
                return ((Boolean) transportIdentifier.getFullName()).booleanValue() ? ColorResources2.black_or_lemon : ((RouteStyle) transportIdentifier.getTransportKey()).getBackgroundColor();
            case 9:
                boolean tinted;
                // Slow routes and routes with an insignia get white; all others give null.
                if (((Boolean) transportIdentifier.getColorDescription()).booleanValue()) {
                    tinted = true;
                } else {
                    tinted = ((Boolean) transportIdentifier.getBrandName()).booleanValue();
                }
                if (tinted) {
                    return Integer.valueOf(android.R.color.white);
                }
                return null;
            default:
                // Black only when the route style's background is autumn, and white for any other
                // background.
                if (((RouteStyle) transportIdentifier.getTransportKey()).getBackgroundColor() != ColorResources2.autumn) {
                    color = android.R.color.white;
                }
                return Integer.valueOf(color);
        }
    }
}
