/*
 * Turns a color string into a packed ARGB int for Jackson. It accepts comma-separated decimal
 * "r,g,b", six bare hex digits, or anything Color.parseColor takes; null or blank text gives 0.
 */
package com.cyletec;

import android.graphics.Color;

import com.fasterxml.jackson.databind.util.StdConverter;

public final class ColorConverter extends StdConverter<String, Integer> {

    @Override
    public Integer convert(String _value) {
        int color = 0;

        if (_value != null) {
            int length = _value.length();
            int i = 0;
            while (i < length) {
                int point = _value.codePointAt(i);
                if (Character.isWhitespace(point)) {
                    i += Character.charCount(point);
                } else {
                    // The prefix test reads the raw first character, not the first non-blank one.
                    // For example, "255,128,0" becomes Color.rgb(255, 128, 0), and "ff8800" is
                    // parsed as "#ff8800".
                    if (_value.charAt(0) != '#') {
                        if (_value.contains(",")) {
                            String[] components = _value.split(",");
                            // Integer.parseInt does not trim, so a component with spaces, such as
                            // " 128", throws NumberFormatException.
                            return Color.rgb(Integer.parseInt(components[0]), Integer.parseInt(components[1]), Integer.parseInt(components[2]));
                        } else if (_value.matches("^[\\dA-Fa-f]{6}$")) {
                            return Color.parseColor("#" + _value);
                        }
                    }

                    return Color.parseColor(_value);
                }
            }
        }

        return color;
    }
}
