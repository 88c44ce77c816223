/*
 * Immutable text style for subtitles: font, size, nullable colours, outline width, four decoration
 * flags and an alignment. Two static helpers parse the string forms of these values: colours as
 * decimal or "&H"-prefixed hex, and booleans as integer flags.
 */
package com.cyletec;

import android.graphics.Color;

public final class SubtitleStyle {
    /**
     * Colours are boxed, so a style can carry no colour; parseColor returns null on bad input.
     */
    public final Integer primaryColor;
    public final Integer outlineColor;
    public final float outlineWidth;
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    public final boolean strikeOut;
    public final int alignment;
    
    public SubtitleStyle(String fontName, int fontSize, Integer primaryColor, Integer outlineColor, float outlineWidth, boolean bold, boolean italic, boolean underline, boolean strikeOut, int alignment) {
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.primaryColor = primaryColor;
        this.outlineColor = outlineColor;
        this.outlineWidth = outlineWidth;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strikeOut = strikeOut;
        this.alignment = alignment;
    }
    public final String fontName;
    public final int fontSize;
    
public static Integer parseColor(String stringColor) {
      long color;
      try {
         // A leading "&H" marks hexadecimal and anything else is read as decimal. A
         // NumberFormatException is an IllegalArgumentException, so bad input is logged and yields
         // null.
         if (stringColor.startsWith("&H")) {
            color = Long.parseLong(stringColor.substring(2), 16);
         } else {
            color = Long.parseLong(stringColor);
         }

         Checkpoint.checkState(color <= 4294967295L);
      } catch (IllegalArgumentException e) {
         InternalUtils.logError("Failed to parse color expression: '" + stringColor + "'", e);
         return null;
      }
      // The value is laid out as AABBGGRR with an inverted alpha byte
      int alpha = NumberCasts.toIntChecked(color >> 24 & 255L ^ 255L);
      int blue = NumberCasts.toIntChecked(color >> 16 & 255L);
      int green = NumberCasts.toIntChecked(color >> 8 & 255L);
      // Color.argb takes red before green and blue, so the low byte is passed as red.
      return Color.argb(alpha, NumberCasts.toIntChecked(color & 255L), green, blue);
   }
   
   public static boolean parseBoolean(String intString) {
      try {
         int intValue = Integer.parseInt(intString);
         // Both 1 and -1 count as true and any other integer as false; text that is not a number
         // is logged and treated as false.
         return intValue == 1 || intValue == -1;
      } catch (NumberFormatException e) {
         InternalUtils.logError("Failed to parse boolean value: '" + intString + "'", e);
         return false;
      }
   }
   
   
}
