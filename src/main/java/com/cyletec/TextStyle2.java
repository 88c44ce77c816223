/*
 * Enumerates the app's named text sizes and weights, light and bold variants included, and binds
 * each entry to a Compose TextStyle read from TextStyles when the enum initialises; callers pick
 * an entry and call getStyle to get the style to render.
 */
package com.cyletec;

import androidx.compose.ui.text.TextStyle;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextStyle2 {
   TEXT_XX_SMALL(TextStyles.xxSmall),
   TEXT_X_SMALL(TextStyles.xSmall),
   TEXT_SMALL(TextStyles.small),
   TEXT_MEDIUM(TextStyles.medium),
   TEXT_LARGE(TextStyles.large),
   TEXT_X_LARGE(TextStyles.xLarge),
   TEXT_XX_LARGE(TextStyles.xxLarge),
   TEXT_XXX_LARGE(TextStyles.xxxLarge),
   TEXT_BOLD_X_SMALL(TextStyles.boldXSmall),
   TEXT_BOLD_SMALL(TextStyles.boldSmall),
   TEXT_BOLD_MEDIUM(TextStyles.boldMedium),
   TEXT_BOLD_LARGE(TextStyles.boldLarge),
   TEXT_BOLD_X_LARGE(TextStyles.boldXLarge),
   TEXT_BOLD_XX_LARGE(TextStyles.boldXxLarge),
   TEXT_BOLD_XXX_LARGE(TextStyles.boldXxxLarge),
   TEXT_LIGHT_XX_SMALL(TextStyles.lightXxSmall),
   TEXT_LIGHT_X_SMALL(TextStyles.lightXSmall),
   TEXT_LIGHT_SMALL(TextStyles.lightSmall),
   TEXT_LIGHT_MEDIUM(TextStyles.lightMedium),
   TEXT_LIGHT_LARGE(TextStyles.lightLarge),
   TEXT_LIGHT_X_LARGE(TextStyles.lightXLarge),
   TEXT_LIGHT_XX_LARGE(TextStyles.lightXxLarge),
   TEXT_LIGHT_XXX_LARGE(TextStyles.lightXxxLarge);

   /**
    * Built once from values(), so getEntries returns the same list in declaration order instead of
    * copying the array on each call.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   private final TextStyle style;

   TextStyle2(TextStyle style) {
      this.style = style;
   }

   public static EnumEntries getEntries() {
      return entries;
   }

   public final TextStyle getStyle() {
      return this.style;
   }
}
