/*
 * Turns one stored value into its mapped value by the kind fixed at construction. The input is a
 * String for kind 2 and a JSONObject for every other kind; instances hold no other state, so
 * invoking is repeatable. Required keys read with getString, getJSONArray or getJSONObject raise
 * JSONException when absent, which leaves invoke unchanged although it is checked. Optional keys
 * go through getStringOrNull or has and fall back to null, an empty string or an empty array,
 * depending on the kind.
 */
package com.cyletec;

import ch.datatrans.payment.JsonOptExtensions;

import java.util.Iterator;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Each instance is one mapping, picked by kind: the field mappers of the database migrations
 * (VersionedMigration kinds 2-12: order item ids and the trip legs', summaries' and legends' JSON
 * fields; VersionedDatabaseMigration kinds 13-16: stops metadata, anchor place names, accommodation
 * types). The kinds of other roles stand in TransitFieldMapperLibrary.
 */
public final class TransitFieldMapper implements Function1 {
    public final int kind;

    public TransitFieldMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Object result = null;
            switch (this.kind) {
                case 2:
                    String text = (String) obj;
                    text.getClass();
                    // Keeps the text before the first "~" with no limit on pieces: "123~4~5" gives
                    // "123", text without "~" comes back whole, and "~5" gives an empty string.
                    return (CharSequence) StringsKt.split(text, new String[]{"~"}, false, 0).get(0);
                case 3:
                    JSONObject legJson = (JSONObject) obj;
                    legJson.getClass();
                    String displayName = JsonOptExtensions.getStringOrNull(legJson, "transportDisplayName");
                    if (displayName != null) {
                        return displayName;
                    }
                    // Unlike kind 4, a missing display name becomes an empty string rather than
                    // null.
                    return "";
                case 4:
                    JSONObject displayLegJson = (JSONObject) obj;
                    displayLegJson.getClass();
                    return JsonOptExtensions.getStringOrNull(displayLegJson, "transportDisplayName");
                case 5:
                    JSONObject vehicleJson = (JSONObject) obj;
                    vehicleJson.getClass();
                    String vehicleType = JsonOptExtensions.getStringOrNull(vehicleJson, "vehicleType");
                    result = null;
                    // A String switch throws NullPointerException on null, so a missing type
                    // returns before it.
                    if (vehicleType == null) {
                        return null;
                    }
                    // Unknown vehicle types map to null; CABLECAR, GONDOLA_LIFT and GONDOLA all
                    // share GONDOLA_LIFT_RIGHT, and ELEVATOR alone maps to a name without the
                    // RIGHT suffix.
                    switch (vehicleType) {
                        case "TRAMWAY":
                            return "TRAM_RIGHT";
                        case "CHAIRLIFT":
                            return "CHAIR_LIFT_RIGHT";
                        case "BUS":
                            return "BUS_RIGHT";
                        case "SHIP":
                            return "JETTY_RIGHT";
                        case "TAXI":
                            return "TAXI_RIGHT";
                        case "METRO":
                            return "METRO_RIGHT_DE";
                        case "PLANE":
                            return "AEROPLANE_RIGHT";
                        case "TRAIN":
                            return "TRAIN_RIGHT";
                        case "CABLECAR":
                            return "GONDOLA_LIFT_RIGHT";
                        case "CABLEWAY":
                            return "CABLEWAY_RIGHT";
                        case "GONDOLA_LIFT":
                            return "GONDOLA_LIFT_RIGHT";
                        case "ELEVATOR":
                            return "LIFT";
                        case "GONDOLA":
                            return "GONDOLA_LIFT_RIGHT";
                        case "COG_RAILWAY":
                            return "COG_RAILWAY_RIGHT";
                        default:
                            return result;
                    }
                case 6:
                    JSONObject rideLegJson = (JSONObject) obj;
                    rideLegJson.getClass();
                    String legType = rideLegJson.getString("type");
                    // Only legs whose type is PtRideLeg are mapped; other types give null, and a
                    // missing type key throws.
                    if (Intrinsics.areEqual(legType, "PtRideLeg")) {
                        JSONArray serviceAttributes = rideLegJson.getJSONArray("serviceAttributes");
                        JSONArray prefixedAttributes = new JSONArray();
                        int attributeCount = serviceAttributes.length();
                        for (int index = 0; index < attributeCount; index++) {
                            // Each attribute gets the SA_ prefix in order, so ["X","Y"] becomes
                            // ["SA_X","SA_Y"].
                            prefixedAttributes.put("SA_" + serviceAttributes.getString(index));
                        }
                        return prefixedAttributes;
                    }
                    return null;
                case 7:
                    JSONObject attributesJson = (JSONObject) obj;
                    attributesJson.getClass();
                    // Same prefixing as kind 6, but without the leg type check; the
                    // serviceAttributes key must exist.
                    JSONArray rawAttributes = attributesJson.getJSONArray("serviceAttributes");
                    JSONArray prefixedServiceAttributes = new JSONArray();
                    int rawCount = rawAttributes.length();
                    for (int attributeIndex = 0; attributeIndex < rawCount; attributeIndex++) {
                        prefixedServiceAttributes.put("SA_" + rawAttributes.getString(attributeIndex));
                    }
                    return prefixedServiceAttributes;
                case 8:
                    JSONObject utilizationJson = (JSONObject) obj;
                    utilizationJson.getClass();
                    String code = utilizationJson.getString("code");
                    result = null;
                    if (code == null) {
                        return null;
                    }
                    // The hash constants only prefilter and equals decides, so an unmatched code,
                    // including one whose hash collides, yields null.
                    int hashCode = code.hashCode();
                    if (hashCode == 2217378) {
                        if (code.equals("HIGH")) {
                            result = "UTILIZATION_HIGH";
                        }
                        return result;
                    }
                    if (hashCode == 75572) {
                        if (code.equals("LOW")) {
                            result = "UTILIZATION_LOW";
                        }
                        return result;
                    }
                    if (hashCode != -2024701067) {
                        return null;
                    }
                    if (code.equals("MEDIUM")) {
                        return "UTILIZATION_MEDIUM";
                    }
                    return result;
                case 9:
                    JSONObject attributeJson = (JSONObject) obj;
                    attributeJson.getClass();
                    // A single attribute object becomes its code with the SA_ prefix, so code X
                    // gives SA_X.
                    return StringUtils.concat("SA_", attributeJson.getString("code"));
                case 10:
                    JSONObject actionLegJson = (JSONObject) obj;
                    actionLegJson.getClass();
                    if (!Intrinsics.areEqual(actionLegJson.getString("type"), "PtRideLeg")) {
                        return null;
                    }
                    JSONArray actionInfos = actionLegJson.getJSONArray("rtActionInfos");
                    // The LinkedHashSet drops repeated rtType values while keeping first-seen
                    // order: types A, B, A give [A, B].
                    LinkedHashSet rtTypes = new LinkedHashSet();
                    int infoCount = actionInfos.length();
                    for (int infoIndex = 0; infoIndex < infoCount; infoIndex++) {
                        String rtType = actionInfos.getJSONObject(infoIndex).getString("rtType");
                        rtType.getClass();
                        rtTypes.add(rtType);
                    }
                    JSONArray rtTypeArray = new JSONArray();
                    Iterator iterator = rtTypes.iterator();
                    while (iterator.hasNext()) {
                        rtTypeArray.put((String) iterator.next());
                    }
                    return rtTypeArray;
                case 11:
                    // Prefers the display name, then transportName, then an empty string; kind 12
                    // applies the same rule.
                    JSONObject transportJson = (JSONObject) obj;
                    transportJson.getClass();
                    String transportLabel = JsonOptExtensions.getStringOrNull(transportJson, "transportDisplayName");
                    if (transportLabel == null) {
                        transportLabel = JsonOptExtensions.getStringOrNull(transportJson, "transportName");
                        if (transportLabel == null) {
                            return "";
                        }
                    }
                    return transportLabel;
                case 12:
                    JSONObject nameJson = (JSONObject) obj;
                    nameJson.getClass();
                    String transportName = JsonOptExtensions.getStringOrNull(nameJson, "transportDisplayName");
                    if (transportName == null) {
                        transportName = JsonOptExtensions.getStringOrNull(nameJson, "transportName");
                        if (transportName == null) {
                            return "";
                        }
                    }
                    return transportName;
                case 13:
                    JSONObject stopsJson = (JSONObject) obj;
                    stopsJson.getClass();
                    // A missing stopsMetadata key yields a new empty array, never null; a present
                    // value that is not an array throws.
                    result = stopsJson.has("stopsMetadata") ? stopsJson.getJSONArray("stopsMetadata") : null;
                    if (result == null) {
                        return new JSONArray();
                    }
                    return result;
                case 14:
                    JSONObject departureJson = (JSONObject) obj;
                    departureJson.getClass();
                    // result is still null here, so a missing anchor returns an empty string, as
                    // does an anchor without a place name; kind 15 does the same for the arrival
                    // anchor.
                    if (departureJson.has("departureAnchor")) {
                        result = departureJson.getJSONObject("departureAnchor");
                    }
                    if (result == null) {
                        return "";
                    }
                    String departurePlace = JsonOptExtensions.getStringOrNull((JSONObject) result, "placeName");
                    if (departurePlace == null) {
                        return "";
                    }
                    return departurePlace;
                case 15:
                    JSONObject arrivalJson = (JSONObject) obj;
                    arrivalJson.getClass();
                    if (arrivalJson.has("arrivalAnchor")) {
                        result = arrivalJson.getJSONObject("arrivalAnchor");
                    }
                    if (result == null) {
                        return "";
                    }
                    String arrivalPlace = JsonOptExtensions.getStringOrNull((JSONObject) result, "placeName");
                    if (arrivalPlace == null) {
                        return "";
                    }
                    return arrivalPlace;
                case 16:
                    JSONObject iconJson = (JSONObject) obj;
                    iconJson.getClass();
                    // Each entry must have text and icon and is rewritten in order as an object
                    // with type from icon and label from text, so {text: T, icon: I} becomes
                    // {type: I, label: T}.
                    JSONArray iconInfos = iconJson.getJSONArray("iconInfos");
                    JSONArray icons = new JSONArray();
                    int iconCount = iconInfos.length();
                    for (int iconIndex = 0; iconIndex < iconCount; iconIndex++) {
                        JSONObject iconInfo = iconInfos.getJSONObject(iconIndex);
                        String label = iconInfo.getString("text");
                        String icon = iconInfo.getString("icon");
                        JSONObject iconEntry = new JSONObject();
                        iconEntry.put("type", icon);
                        iconEntry.put("label", label);
                        icons.put(iconEntry);
                    }
                    return icons;
                default:
                	// The message names the unmapped kind, so kind 0 gives "kind 0".
                	throw new IllegalArgumentException("kind " + this.kind);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never completes; it only lets the compiler
            // see the branch end.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
