/*
 * Static holder of four generic font families, each a qv3 built from a family name and a
 * FontFamily string, plus one shared gw1 loader.
 */
package com.cyletec;

public abstract class FontFamilies {
   public static final qv3 CURSIVE;
   public static final gw1 FONT_LOADER = new gw1();
   public static final qv3 MONOSPACE;
   public static final qv3 SANS_SERIF;
   public static final qv3 SERIF;

   static {
      SANS_SERIF = new qv3("sans-serif", "FontFamily.SansSerif");
      SERIF = new qv3("serif", "FontFamily.Serif");
      MONOSPACE = new qv3("monospace", "FontFamily.Monospace");
      CURSIVE = new qv3("cursive", "FontFamily.Cursive");
   }
}
