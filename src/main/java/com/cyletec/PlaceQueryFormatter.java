/*
 * Writes place-query fragments into a caller-supplied StringBuilder as object literals with
 * unquoted keys. It covers POI references, enum lists and addresses. A missing or blank input
 * produces the literal null, and an empty list produces []. Each subclass carries the query text,
 * which Jackson serializes under "query".
 */
package com.cyletec;

import com.cyletec.model.domain.place.Address;
import com.cyletec.model.domain.place.PoiReference;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class PlaceQueryFormatter {

    /**
     * The annotation makes Jackson write this private field under the name "query".
     */
    @JsonProperty("query")
    private final String query;

    public PlaceQueryFormatter(final String query) {
        this.query = query;
    }

    /**
     * Takes a raw Map.Entry and forwards it to the typed overload. A key or value that is not a
     * String fails with ClassCastException when it is appended.
     */
    public static String toQueryField(final Map.Entry entry) {
        return formatQueryField(entry);
    }

    private static String formatQueryField(final Map.Entry<String, String> e) {
        // Builds the prefix key:" and then hands the value and a closing quote character to
        // TextUtils2.appendStringChar.
        return TextUtils2.appendStringChar(new StringBuilder().append(e.getKey()).append(":\""), e.getValue(), '\"');
    }

    /**
     * Returns false for an empty string or one made only of whitespace. A null argument throws
     * NullPointerException because codePoints() is called on it.
     */
    private static boolean hasNonWhitespace(final String s) {
        return s.codePoints().anyMatch(codePoint -> !Character.isWhitespace(codePoint));
    }

    public static void appendPoiReference(final ObjectMapper objectMapper, final StringBuilder sb, final PoiReference poiReference) {
        // Writes null, not a partial object, when the reference is absent or when either the
        // source name or the source id is blank.
        if (poiReference == null || !hasNonWhitespace(poiReference.getSourceName()) || !hasNonWhitespace(poiReference.getSourceId())) {
            sb.append("null");
            return;
        }
        sb.append("{sourceName:\"").append(poiReference.getSourceName()).append("\",sourceId:\"").append(poiReference.getSourceId());
        sb.append("\",type:").append(EnumConverter.toJsonString(poiReference.getType())).append(",categories:");
        // An empty category list writes [] directly and skips the Jackson call.
        if (poiReference.getCategories().isEmpty()) {
            sb.append("[]");
        } else {
            appendEnumList(objectMapper, sb, poiReference.getCategories());
        }
        sb.append('}');
    }

    /**
     * Jackson writes the collection as a JSON array, and every double quote is then removed. For
     * example, CAFE and BAR become ["CAFE","BAR"] and then [CAFE,BAR]. A null or empty collection,
     * or a serialization failure, writes [] instead.
     */
    public static <T extends Enum<T>> void appendEnumList(final ObjectMapper objectMapper, final StringBuilder sb, final Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            sb.append("[]");
            return;
        }
        try {
            sb.append(objectMapper.writeValueAsString(collection).replace("\"", ""));
        } catch (final JsonProcessingException e) {
            sb.append("[]");
        }
    }

    public static void appendAddress(final StringBuilder sb, final Address address) {
        // LinkedHashMap keeps insertion order, so fields are emitted in the fixed order floor,
        // street, streetNumber, locality, admin areas, country and postalCode. Fields without text
        // are omitted.
        final LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (StringUtils3.hasText(address.getFloor())) {
            linkedHashMap.put("floor", address.getFloor());
        }
        if (StringUtils3.hasText(address.getStreet())) {
            linkedHashMap.put("street", address.getStreet());
        }
        if (StringUtils3.hasText(address.getStreetNumber())) {
            linkedHashMap.put("streetNumber", address.getStreetNumber());
        }
        if (StringUtils3.hasText(address.getLocality())) {
            linkedHashMap.put("locality", address.getLocality());
        }
        if (StringUtils3.hasText(address.getAdminAreaLevel1())) {
            linkedHashMap.put("adminAreaLevel1", address.getAdminAreaLevel1());
        }
        if (StringUtils3.hasText(address.getAdminAreaLevel2())) {
            linkedHashMap.put("adminAreaLevel2", address.getAdminAreaLevel2());
        }
        if (StringUtils3.hasText(address.getCountry())) {
            linkedHashMap.put("country", address.getCountry());
        }
        if (StringUtils3.hasText(address.getPostalCode())) {
            linkedHashMap.put("postalCode", address.getPostalCode());
        }
        // An address with no usable field writes null rather than {}.
        if (linkedHashMap.isEmpty()) {
            sb.append("null");
            return;
        }
        // Each kept entry is formatted by EntryPlaceMapper(7), and the results are joined with
        // commas inside braces. With two fields this gives two formatted entries and one comma.
        sb.append('{').append((String) linkedHashMap.entrySet().stream().map(new EntryPlaceMapper(7)).collect(Collectors.joining(","))).append('}');
    }
}
