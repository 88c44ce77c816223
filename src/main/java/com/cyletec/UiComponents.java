/*
 * Compose UI pieces written against the raw Composer API: a labelled row with optional icons and a
 * loading bar, icon buttons, and card-style action buttons. Each function opens a restart group
 * and builds a dirty bitmask from $changed and per-argument change checks. It runs its body only
 * when shouldExecute allows it, then registers a restart lambda that re-invokes it with the same
 * arguments. showCrossIconButton and showRefreshButton delegate to showIconButton, and
 * showActionButton and showDefaultActionButton delegate to showCard, which resolves colors and
 * hands off to UiComponentsContent.card.
 */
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
import kotlin.Unit;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.painter.Painter;

public abstract class UiComponents {
   public static final RoundedCornerShape iconSize = RoundedShapes.rounded(24.0F);
   /**
    * Icon size that showActionButton passes to showCard.
    */
   public static final float buttonSize;
   /**
    * Icon size that showDefaultActionButton passes to showCard.
    */
   public static final float smallSize;
   public static final float disabledAlpha;

   static {
      buttonSize = 44.0F;
      smallSize = 32.0F;
      disabledAlpha = 0.8F;
   }

   /**
    * Emits a centered box holding an optional WaveLoaderBar (when addBar is true) followed by a
    * row of optional left icon, label text and optional right icon, all tinted with tintColor.
    */
   public static final void showLabelWithIcons(String label, boolean fillMaxWidth, long tintColor, Painter suffixLeft, Painter suffixRight, boolean addBar, Composer composer, int $changed) {
      Composer $composer = composer;
      $composer.startRestartGroup(-1726756696);
      // Each argument owns a 3-bit slot starting at bit 1 (label bits 1-3, fillMaxWidth 4-6,
      // tintColor 7-9, and so on); a check writes 4 into the slot when the value changed and 2
      // when it did not, OR-ed over the caller's $changed.
      int dirty = $changed | ($composer.changed(label) ? 4 : 2) | ($composer.changed(fillMaxWidth) ? 32 : 16) | ($composer.changed(tintColor) ? 256 : 128) | ($composer.changedInstance(suffixLeft) ? 2048 : 1024)
            | ($composer.changedInstance(suffixRight) ? 16384 : 8192) | ($composer.changed(addBar) ? 131072 : 65536);
      // 74899 keeps bit 0 plus the low bit of all six slots; the body is skipped only when the
      // result equals 74898, meaning bit 0 is clear and every slot reports its value as unchanged.
      if ($composer.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
         Modifier emptyModifier = Modifier.Companion;
         Modifier boxModifier = emptyModifier;
         if (fillMaxWidth) {
            boxModifier = SizeModifiers.fillMaxWidth;
         }

         // Center alignment stacks the bar and the row on top of each other in the middle of the
         // box.
         MeasurePolicy boxAlign = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int hash0 = Long.hashCode($composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
         Modifier modifier = ComposedModifierKt.materializeModifier($composer, boxModifier);
         Function0 nodeFactory = UiNodeSetters.constructor;
         // On first composition a node is created with UiNodeSetters.constructor; on later passes
         // the existing node is reused and only the setters below update it.
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         // These setters, holding measure policy, composition locals, key hash and modifier, are
         // kept in locals and reused for the row node below.
         Function2 tertiary = UiNodeSetters.setMeasurePolicy;
         Updater.set($composer, tertiary, boxAlign);
         Function2 secondary = UiNodeSetters.setLocalMap;
         Updater.set($composer, secondary, localMap);
         Integer boxedHash = hash0;
         Function2 quaternary = UiNodeSetters.setKeyHash;
         Updater.setHash($composer, boxedHash, quaternary);
         Function1 defaultStyle = UiNodeSetters.assertion;
         Updater.init($composer, defaultStyle);
         Function2 primary = UiNodeSetters.setModifier;
         Updater.set($composer, primary, modifier);
         // The bar is emitted before the row, so it is the box's first child; the empty replace
         // group in the other branch keeps the group structure matched when addBar toggles.
         if (addBar) {
            $composer.startReplaceGroup(-1296240780);
            float f = 0.6F;
            // tintColor's slot (bits 7-9) is shifted right by 6 into the bar's first slot, and 48
            // marks the literal 0.6 in the second slot as static.
            WaveLoaderBar.AnimatedColorBar(tintColor, f, $composer, dirty >> 6 & 14 | 48);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(-1296179276);
            $composer.endReplaceGroup();
         }

         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
         Modifier rowModifier;
         if (fillMaxWidth) {
            rowModifier = SizeModifiers.fillMaxWidth;
         } else {
            rowModifier = emptyModifier;
         }

         // Alpha 0 still measures and lays out the row, so the box keeps the label's size while
         // only the bar is visible; at 1.0 no alpha modifier is added.
         float alphaValue;
         if (addBar) {
            alphaValue = 0.0F;
         } else {
            alphaValue = 1.0F;
         }

         // The row is made fully transparent while the bar is shown
         Modifier layeredModifier = alphaValue != 1.0F ? AlphaKt.alpha(rowModifier, alphaValue) : rowModifier;
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, $composer, 54);
         int hash1 = Long.hashCode($composer.getCompositeKeyHashCode());
         CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
         Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, layeredModifier);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         Updater.set($composer, tertiary, rowPolicy);
         Updater.set($composer, secondary, rowLocalMap);
         // Key hash and init are applied in one call here, matching the separate setHash and init
         // calls made for the box.
         Updater.setKeyHashAndInit(hash1, $composer, quaternary, $composer, defaultStyle);
         Updater.set($composer, primary, rowMaterialized);
         // Distinct replace-group keys for the null and non-null branches keep slot positions
         // stable when an icon appears or disappears.
         if (suffixLeft == null) {
            $composer.startReplaceGroup(1494483163);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1494483164);
            // tintColor's slot is shifted left by 3 from bits 7-9 into the icon's fourth slot
            // (bits 10-12).
            TintedIcons.icon(suffixLeft, null, Paddings.padding(emptyModifier, 0.0F, 0.0F, 4.0F, 0.0F, 11), tintColor, $composer, 440 | dirty << 3 & 7168, 0);
            $composer.endReplaceGroup();
         }

         TextStyle2 textStyle = TextStyle2.TEXT_LIGHT_MEDIUM;
         Modifier alignModifier = RowScopeInstance.INSTANCE.align(Modifier.Companion, centerVertically);
         int colorFlags = dirty << 3 & 7168;
         // Flags copy label's slot as is (dirty & 14), mark the constant style as static (48) and
         // reuse colorFlags for the tint in the fourth slot.
         TextComposables.text(label, textStyle, alignModifier, tintColor, 0L, 0L, null, null, 0L, 2, false, 1, 0, false, $composer, dirty & 14 | 48 | colorFlags, 0, 54768);
         if (suffixRight == null) {
            $composer.startReplaceGroup(1494896889);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1494896890);
            TintedIcons.icon(suffixRight, null, Paddings.padding(emptyModifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), tintColor, $composer, 440 | colorFlags, 0);
            $composer.endReplaceGroup();
         }

         // The first endNode closes the row and the second closes the box, in reverse of the order
         // they were opened.
         $composer.endNode();
         $composer.endNode();
      } else {
         $composer.skipToGroupEnd();
      }

      // The restart lambda is registered only when a scope is returned; with a null scope there is
      // nothing to re-run.
      ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         scopeUpdateScope.updateScope((restartComposer, restartForce) -> {
            // Recomposition re-invokes the function with the captured arguments and bit 0 of
            // $changed set, after updateChangedFlags adjusts the caller's flags.
            showLabelWithIcons(label, fillMaxWidth, tintColor, suffixLeft, suffixRight, addBar, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Cross icon button at size 32 that forwards modifier and onClick to showIconButton.
    */
   public static final void showCrossIconButton(Modifier modifier, Function0 onClick, Composer composer, int $changed) {
      Composer $composer = composer;
      $composer.startRestartGroup(1359512207);
      int dirty = ($composer.changed(modifier) ? 4 : 2) | $changed | ($composer.changedInstance(onClick) ? 32 : 16);
      if ($composer.shouldExecute((19 & dirty) != 18, dirty & 1)) {
         // $default 56 (bits 3, 4, 5) leaves enabled, iconColor and backgroundColor to
         // showIconButton's defaults, so enabled becomes true; 384 marks the literal 32 as static,
         // and onClick's slot (bits 4-6) is shifted by 15 into the seventh slot (bits 19-21).
         showIconButton(modifier, ch.sbb.mobile.android.vnext.R.drawable.ic_cross_small, 32.0F, false, 0L, 0L, onClick, $composer, dirty & 14 | 384 | (dirty << 15 & 3670016), 56);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         scopeUpdateScope.updateScope((restartComposer, restartForce) -> {
            showCrossIconButton(modifier, onClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
         });
      }
   }

   /** The retry button (CommonHelpers.errorContent): a refresh icon button, nothing when icon is null. */
   public static final void showRefreshButton(boolean addBar, Function0 icon, Composer composer, int $changed) {
      Composer $composer = composer;
      $composer.startRestartGroup(-2047890988);
      // OR-ing 6 marks addBar's slot without comparing it, so only a changed icon can make the
      // body run.
      int dirty = $changed | 6;
      if ((48 & $changed) == 0) {
         dirty |= $composer.changedInstance(icon) ? 32 : 16;
      }

      if ($composer.shouldExecute((19 & dirty) != 18, dirty & 1)) {
         if (icon == null) {
            $composer.startReplaceGroup(1290110692);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(1290110693);
            // $default 53 (bits 0, 2, 4, 5) defaults modifier, size and both colors, so the button
            // uses Modifier.Companion at size 48 while enabled is passed as true.
            showIconButton(null, ch.sbb.mobile.android.vnext.R.drawable.ic_refresh, 0.0F, true, 0L, 0L, icon, $composer, dirty << 9 & 7168, 53);
            $composer.endReplaceGroup();
         }

         addBar = true;
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         boolean restartAddBar = addBar;
         scopeUpdateScope.updateScope((restartComposer, restartForce) -> {
            showRefreshButton(restartAddBar, icon, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Resolves defaulted arguments, then renders UiComponentsContent.iconButton inside a provider
    * that sets the ripple color and a zero minimum touch size.
    */
   public static final void showIconButton(Modifier modifier, int iconRes, float size, boolean enabled, long iconColor, long backgroundColor, Function0 onClick, Composer composer, int $changed, int $default) {
      Composer $composer = composer;
      $composer.startRestartGroup(759102702);
      // $default has one bit per parameter position (bit 0 modifier, bit 2 size, bit 3 enabled); a
      // set bit means the argument was omitted, and its slot is then marked static without a
      // comparison.
      int modifierDefault = $default & 1;
      int dirty;
      Modifier currentModifier = modifier;
      if (modifierDefault != 0) {
         dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($changed & 48) == 0) {
         dirty |= $composer.changed(iconRes) ? 32 : 16;
      }

      int sizeDefault = $default & 4;
      if (sizeDefault != 0) {
         dirty |= 384;
      } else if (($changed & 384) == 0) {
         dirty |= $composer.changed(size) ? 256 : 128;
      }

      int enabledDefault = $default & 8;
      if (enabledDefault != 0) {
         dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         dirty |= $composer.changed(enabled) ? 2048 : 1024;
      }

      // Both color slots are set to unchanged without comparing the passed values, since the
      // defaults block replaces them from the theme.
      if (($changed & 24576) == 0) {
         dirty |= 8192;
      }

      if ((196608 & $changed) == 0) {
         dirty |= 65536;
      }

      if ((1572864 & $changed) == 0) {
         dirty |= $composer.changedInstance(onClick) ? 1048576 : 524288;
      }

      Modifier resultModifier;
      if ($composer.shouldExecute((599187 & dirty) != 599186, dirty & 1)) {
         $composer.startDefaults();
         // When bit 0 of $changed is set and the defaults are still valid, the defaults group is
         // skipped. The parameter values are then used as passed.
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
         } else {
            // Worked case: showCrossIconButton passes 32 with bit 2 clear, so size stays 32;
            // showRefreshButton sets bit 2, so size becomes 48.
            currentModifier = modifierDefault != 0 ? Modifier.Companion : currentModifier;
            size = sizeDefault != 0 ? 48.0F : size;
            enabled = enabledDefault != 0 ? true : enabled;
            // Both colors always come from the theme
            iconColor = ThemeColor.BLACK_OR_WHITE.asColor_WaAFU9c($composer, 6);
            backgroundColor = ThemeColor.WHITE_OR_CHARCOAL.asColor_WaAFU9c($composer, 6);
         }

         $composer.endDefaults();
         // IRON_OR_MILK becomes the ripple color and the minimum touch size is forced to 0 for
         // everything inside the provider.
         ProvidedValue[] providedValues = new ProvidedValue[]{UiComponentsContent.rippleColor(ThemeColor.IRON_OR_MILK.asColor_WaAFU9c($composer, 6)), UiComponentsContent.minimumTouchSize(0.0F)};
         resultModifier = currentModifier;
         // Fresh locals are needed because Java lambdas capture only effectively final variables,
         // and size, enabled and both colors were reassigned above.
         Modifier contentModifier = resultModifier;
         float contentSize = size;
         long contentBackground = backgroundColor;
         boolean contentEnabled = enabled;
         long contentIconColor = iconColor;
         CompositionLocalKt.CompositionLocalProvider(providedValues,
               (Function2) ComposableLambdaKt.rememberComposableLambda(1366192558, true, (Function2) (contentComposer, contentChanged) -> {
                  Composer c = (Composer) contentComposer;
                  if (c.shouldExecute((((Integer) contentChanged) & 3) != 2, ((Integer) contentChanged) & 1)) {
                     UiComponentsContent.iconButton(contentModifier, contentSize, contentBackground, onClick, contentEnabled, iconRes, contentIconColor, c, 0);
                  } else {
                     c.skipToGroupEnd();
                  }
                  return Unit.INSTANCE;
               }, $composer, 54), $composer, 56);
      } else {
         $composer.skipToGroupEnd();
         // On a skip the previous arguments stand, and they are what the restart lambda captures.
         resultModifier = currentModifier;
      }

      ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         // The restart captures the resolved values, so a re-run with bit 0 set and valid defaults
         // can skip the defaults block and still use them; $default is passed on unchanged.
         Modifier restartModifier = resultModifier;
         float restartSize = size;
         boolean restartEnabled = enabled;
         long restartIconColor = iconColor;
         long restartBackground = backgroundColor;
         scopeUpdateScope.updateScope((restartComposer, restartForce) -> {
            showIconButton(restartModifier, iconRes, restartSize, restartEnabled, restartIconColor, restartBackground, onClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Card-style button drawn by showCard as enabled with addBar false and the 44 buttonSize icon;
    * leadingIcon becomes false when bit 3 of $default is set.
    */
   public static final void showActionButton(String label, Modifier modifier, boolean addBar, boolean leadingIcon, Painter suffixLeft, Function0 suffixRight, Composer composer, int $changed, int $default) {
      Composer $composer = composer;
      $composer.startRestartGroup(-1438039452);
      int dirty;
      if ((6 & $changed) == 0) {
         dirty = ($composer.changed(label) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if ((48 & $changed) == 0) {
         dirty |= $composer.changed(modifier) ? 32 : 16;
      }

      // addBar's slot is forced to static (384), and when leadingIcon is defaulted its slot is
      // marked static as well (3456 = 384 + 3072).
      int flagged = dirty | 384;
      int leadingIconDefault = $default & 8;
      if (leadingIconDefault != 0) {
         flagged = dirty | 3456;
      } else if (($changed & 3072) == 0) {
         flagged |= $composer.changed(leadingIcon) ? 2048 : 1024;
      }

      int withAddBar = flagged | 24576;
      int finalDirty = ((196608 & $changed) == 0 ? withAddBar | (((262144 & $changed) == 0 ? $composer.changed(suffixLeft) : $composer.changedInstance(suffixLeft)) ? 131072 : 65536) : withAddBar) | 1572864;
      if ((12582912 & $changed) == 0) {
         finalDirty |= $composer.changedInstance(suffixRight) ? 8388608 : 4194304;
      }

      if ($composer.shouldExecute((4793491 & finalDirty) != 4793490, finalDirty & 1)) {
         if (leadingIconDefault != 0) {
            leadingIcon = false;
         }

         int shifted = finalDirty << 3;
         // The first five slots are copied as they are and 196608 marks the constant buttonSize as
         // static; the slots of suffixLeft and suffixRight are shifted left by 3, one slot, into
         // showCard's trailingIcon and icon positions.
         int cardFlags = 196608 | finalDirty & 14 | finalDirty & 112 | finalDirty & 896 | finalDirty & 7168 | 57344 & finalDirty | 2097152 | 3670016 & shifted
               | 16777216 | 29360128 & shifted | shifted & 234881024;
         // With isEnabled true and addBar false, showCard computes emphasized as true, so this
         // button always gets the emphasized colors.
         showCard(label, modifier, true, leadingIcon, false, buttonSize, suffixLeft, (Painter)null, suffixRight, $composer, cardFlags);
         addBar = true;
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         // Copies for capture, since addBar and leadingIcon may have been reassigned above.
         boolean restartAddBar = addBar;
         boolean restartLeadingIcon = leadingIcon;
         scopeUpdateScope.updateScope((restartComposer, restartForce) -> {
            showActionButton(label, modifier, restartAddBar, restartLeadingIcon, suffixLeft, suffixRight, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Picks emphasized or muted colors, remembers one MutableInteractionSource, and renders
    * UiComponentsContent.card with the ripple color provided.
    */
   public static final void showCard(String title, Modifier modifier, boolean isEnabled, boolean leadingIcon, boolean addBar, float iconSize, Painter trailingIcon, Painter subtitle, Function0 icon, Composer composer, int $changed) {
      Composer $composer = composer;
      $composer.startRestartGroup(1438233303);
      int dirty;
      if ((6 & $changed) == 0) {
         dirty = ($composer.changed(title) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if ((48 & $changed) == 0) {
         dirty |= $composer.changed(modifier) ? 32 : 16;
      }

      if ((384 & $changed) == 0) {
         dirty |= $composer.changed(isEnabled) ? 256 : 128;
      }

      if ((3072 & $changed) == 0) {
         dirty |= $composer.changed(leadingIcon) ? 2048 : 1024;
      }

      if ((24576 & $changed) == 0) {
         dirty |= $composer.changed(addBar) ? 16384 : 8192;
      }

      if ((196608 & $changed) == 0) {
         dirty |= $composer.changed(iconSize) ? 131072 : 65536;
      }

      if ((1572864 & $changed) == 0) {
         dirty |= ((2097152 & $changed) == 0 ? $composer.changed(trailingIcon) : $composer.changedInstance(trailingIcon)) ? 1048576 : 524288;
      }

      if ((12582912 & $changed) == 0) {
         dirty |= ((16777216 & $changed) == 0 ? $composer.changed(subtitle) : $composer.changedInstance(subtitle)) ? 8388608 : 4194304;
      }

      if ((100663296 & $changed) == 0) {
         dirty |= $composer.changedInstance(icon) ? 67108864 : 33554432;
      }

      if ($composer.shouldExecute((38347923 & dirty) != 38347922, dirty & 1)) {
         boolean emphasized;
         // Worked case: isEnabled true and addBar false give emphasized; a disabled card or addBar
         // true falls to GRAPHITE_OR_SMOKE content on a CLOUD_OR_IRON background.
         if (isEnabled && !addBar) {
            emphasized = true;
         } else {
            emphasized = false;
         }

         ThemeColor contentToken;
         // Each branch opens its own replace group before the composable theme read, and the
         // shared endReplaceGroup after the read closes whichever group was opened.
         if (emphasized) {
            $composer.startReplaceGroup(-837255072);
            contentToken = ThemeColor.BLACK_OR_WHITE;
         } else {
            $composer.startReplaceGroup(-837253664);
            contentToken = ThemeColor.GRAPHITE_OR_SMOKE;
         }

         long contentColor = contentToken.asColor_WaAFU9c($composer, 6);
         $composer.endReplaceGroup();
         long backgroundColor;
         if (emphasized) {
            $composer.startReplaceGroup(-837251648);
            backgroundColor = PaletteColor.SMOKE.asColor_WaAFU9c($composer, 6);
         } else {
            $composer.startReplaceGroup(-837250368);
            backgroundColor = ThemeColor.CLOUD_OR_IRON.asColor_WaAFU9c($composer, 6);
         }

         $composer.endReplaceGroup();
         // The interaction source is created only on first composition and kept in the slot table,
         // so the same instance is handed to the card on every recomposition.
         Object remembered = $composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = InteractionSourceKt.MutableInteractionSource();
            $composer.updateRememberedValue(remembered);
         }

         MutableInteractionSource interactionState = (MutableInteractionSource)remembered;
         CompositionLocalKt.CompositionLocalProvider(UiComponentsContent.rippleColor(ThemeColor.IRON_OR_MILK.asColor_WaAFU9c($composer, 6)),
               (Function2) ComposableLambdaKt.rememberComposableLambda(127661975, true, (Function2) (contentComposer, contentChanged) -> {
                  Composer c = (Composer) contentComposer;
                  if (c.shouldExecute((((Integer) contentChanged) & 3) != 2, ((Integer) contentChanged) & 1)) {
                     UiComponentsContent.card(modifier, iconSize, leadingIcon, contentColor, backgroundColor, icon, emphasized, interactionState, title, trailingIcon, subtitle, addBar, c, 0, 0);
                  } else {
                     c.skipToGroupEnd();
                  }
                  return Unit.INSTANCE;
               }, $composer, 54), $composer, 56);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         scopeUpdateScope.updateScope((restartComposer, restartForce) -> {
            showCard(title, modifier, isEnabled, leadingIcon, addBar, iconSize, trailingIcon, subtitle, icon, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Card button with the 32 smallSize icon; modifier, isEnabled and leadingIcon fall back to
    * Modifier.Companion, true and false when their $default bits (2, 4 and 16) are set.
    */
   public static final void showDefaultActionButton(String label, Modifier modifier, boolean isEnabled, boolean leadingIcon, Painter suffixLeft, Function0 suffixRight, Composer composer, int $changed, int $default) {
      Composer $composer = composer;
      $composer.startRestartGroup(814945323);
      int dirty;
      if ((6 & $changed) == 0) {
         dirty = ($composer.changed(label) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      int modifierDefault = $default & 2;
      Modifier currentModifier = modifier;
      if (modifierDefault != 0) {
         dirty |= 48;
      } else if (($changed & 48) == 0) {
         dirty |= $composer.changed(modifier) ? 32 : 16;
      }

      int enabledDefault = $default & 4;
      if (enabledDefault != 0) {
         dirty |= 384;
      } else if (($changed & 384) == 0) {
         dirty |= $composer.changed(isEnabled) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         dirty |= $composer.changed(false) ? 2048 : 1024;
      }

      int leadingIconDefault = $default & 16;
      if (leadingIconDefault != 0) {
         dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         dirty |= $composer.changed(leadingIcon) ? 16384 : 8192;
      }

      if (($changed & 196608) == 0) {
         dirty |= ((262144 & $changed) == 0 ? $composer.changed(suffixLeft) : $composer.changedInstance(suffixLeft)) ? 131072 : 65536;
      }

      if (($default & 64) != 0) {
         dirty |= 1572864;
      } else if (($changed & 1572864) == 0) {
         dirty |= (($changed & 2097152) == 0 ? $composer.changed((Object)null) : $composer.changedInstance((Object)null)) ? 1048576 : 524288;
      }

      if ((12582912 & $changed) == 0) {
         dirty |= $composer.changedInstance(suffixRight) ? 8388608 : 4194304;
      }

      if ($composer.shouldExecute((4793491 & dirty) != 4793490, dirty & 1)) {
         currentModifier = modifierDefault != 0 ? Modifier.Companion : currentModifier;
         if (enabledDefault != 0) {
            isEnabled = true;
         }

         if (leadingIconDefault != 0) {
            leadingIcon = false;
         }

         int shifted = dirty << 3;
         int cardFlags = dirty & 14 | 196608 | dirty & 112 | dirty & 896 | dirty & 7168 | 57344 & dirty | 2097152 | 3670016 & shifted
               | 16777216 | 29360128 & shifted | shifted & 234881024;
         // leadingIcon is passed in showCard's addBar position and false as its leadingIcon, so
         // leadingIcon true gives the muted colors even when isEnabled is true.
         showCard(label, currentModifier, isEnabled, false, leadingIcon, UiComponents.smallSize, suffixLeft, (Painter)null, suffixRight, $composer, cardFlags);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         // The restart lambda captures the resolved defaults rather than the raw arguments.
         Modifier restartModifier = currentModifier;
         boolean restartEnabled = isEnabled;
         boolean restartLeadingIcon = leadingIcon;
         scopeUpdateScope.updateScope((restartComposer, restartForce) -> {
            showDefaultActionButton(label, restartModifier, restartEnabled, restartLeadingIcon, suffixLeft, suffixRight, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            return Unit.INSTANCE;
         });
      }
   }
}
