package com.cyletec;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * The members of UiComponents that nothing in the tree calls (the surface message and its default
 * form, over StyledLabelContent, RenewalCallback and RippleSettings, which
 * stand nowhere), moved here as they stood. Out of the build (library half of
 * UiComponents).
 */
final class UiComponentsLibrary {
   /**
    * A slot is only compared when its bits in $changed are zero. Otherwise the caller's bits are
    * kept as given. The slots for the constant true, false and null arguments are filled the same
    * way.
    */
   public static final void showSurfaceMessage(String text, Modifier modifier, float iconSize, Function0 icon, Composer composer, int $changed) {
      Composer $composer = (Composer)composer;
      $composer.startRestartGroup(-1043345507);
      int dirty;
      if ((6 & $changed) == 0) {
         dirty = ($composer.changed(text) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if ((48 & $changed) == 0) {
         dirty |= $composer.changed(modifier) ? 32 : 16;
      }

      if ((384 & $changed) == 0) {
         dirty |= $composer.changed(true) ? 256 : 128;
      }

      if ((3072 & $changed) == 0) {
         dirty |= $composer.changed(false) ? 2048 : 1024;
      }

      if ((24576 & $changed) == 0) {
         dirty |= $composer.changed(false) ? 16384 : 8192;
      }

      if ((196608 & $changed) == 0) {
         dirty |= $composer.changed(iconSize) ? 131072 : 65536;
      }

      if ((1572864 & $changed) == 0) {
         dirty |= ((2097152 & $changed) == 0 ? $composer.changed((Object)null) : $composer.changedInstance((Object)null)) ? 1048576 : 524288;
      }

      if ((12582912 & $changed) == 0) {
         dirty |= ((16777216 & $changed) == 0 ? $composer.changed((Object)null) : $composer.changedInstance((Object)null)) ? 8388608 : 4194304;
      }

      if ((100663296 & $changed) == 0) {
         dirty |= $composer.changedInstance(icon) ? 67108864 : 33554432;
      }

      // 38347922 is the "unchanged" value of all nine slots combined.
      if ($composer.shouldExecute((38347923 & dirty) != 38347922, dirty & 1)) {
         // White is passed for both content colors of StyledLabelContent.
         long whiteColor = BaseColor.WHITE.asColor_WaAFU9c($composer, 6);
         $composer.startReplaceGroup(-1927640126);
         $composer.endReplaceGroup();
         // The RenewalCallback is created once, when the slot still holds SlotDefaults.CONFIG.
         // Later passes read back the same instance.
         Object remembered = $composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new RenewalCallback();
            $composer.updateRememberedValue(remembered);
         }

         RenewalCallback interactionState = (RenewalCallback)remembered;
         CompositionLocalKt.CompositionLocalProvider(PaintDefaults.cachedPainter.ofFlags(new RippleSettings(BaseColor.BLACK.asColor_WaAFU9c($composer, 6), 2)),
               ComposableLambdaKt.rememberComposableLambda(1546777309, true, new StyledLabelContent(modifier, iconSize, whiteColor, whiteColor, icon, true, interactionState, text), $composer, 54), $composer, 56);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         scopeUpdateScope.updateScope(new SurfaceMessageUpdater(text, modifier, iconSize, icon, $changed));
      }
   }

   public static final void showDefaultMessage(String text, Modifier modifier, boolean addBar, Function0 icon, Composer composer, int $changed) {
      Composer $composer = (Composer)composer;
      $composer.startRestartGroup(2073542001);
      // 1797504 sets both bits of slots three to seven (384+3072+24576+196608+1572864). Only text,
      // modifier and icon are compared.
      int dirty = ($composer.changed(text) ? 4 : 2) | $changed | ($composer.changed(modifier) ? 32 : 16) | 1797504 | ($composer.changedInstance(icon) ? 8388608 : 4194304);
      if ($composer.shouldExecute((4793491 & dirty) != 4793490, dirty & 1)) {
         // dirty << 3 & 234881024 moves icon's slot from 4194304/8388608 to showSurfaceMessage's
         // ninth slot. 196608 marks iconSize. 33058176 presets the constant slots and their
         // changedInstance bits.
         showSurfaceMessage(text, modifier, UiComponents.smallSize, icon, $composer, dirty & 14 | 196608 | dirty & 112 | 33058176 | (dirty << 3 & 234881024));
         addBar = true;
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         scopeUpdateScope.updateScope(new DefaultMessageUpdater(text, modifier, addBar, icon, $changed));
      }
   }

}
