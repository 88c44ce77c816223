/*
 * Converts PlaceLabel values to and from comma-separated text, writing each label with
 * EnumConverter.toJsonString and reading it back with ServerInstance.parse.
 */
package com.cyletec;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class PlaceLabelUtils {

    /**
     * Utility class cannot be instantiated
     */
    private PlaceLabelUtils() {}

    public static boolean isPresent(String s) {
        return isNotEmpty(s);
    }

    public static String formatOrNull(PlaceLabel value) {
        if (value == null) {
            return null;
        }
        return EnumConverter.toJsonString(value);
    }

    public static String joinTickets(List<PlaceLabel> value) {
        // Null and empty lists both give an empty string.
        if (value == null || value.isEmpty()) {
            return "";
        }

        // The output starts and ends with a comma, so two labels written as x and y give ",x,y,".
        StringBuilder sb = new StringBuilder(",");
        for (PlaceLabel label : value) {
            sb.append(EnumConverter.toJsonString(label));
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Throws on null; parseList only passes split results, which are never null.
     */
    private static boolean isNotEmpty(String s) {
        return s.length() > 0;
    }

    public static List<PlaceLabel> parseList(String value) {
        // For ",x,y," split drops the trailing empty string but yields an empty first piece,
        // giving "", "x", "y"; the isPresent filter removes the empty one before parsing.
        return value == null || value.isEmpty() ? Collections.emptyList() :
                Stream.of(value.split(","))
                        .filter(PlaceLabelUtils::isPresent)
                        .map(ServerInstance::parse)
                        .collect(Collectors.toList());
    }

}
