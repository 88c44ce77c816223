/*
 * Composable body for a map point-of-interest popup, built as two nested layout nodes. The outer
 * column fills the width on a WHITE_OR_CHARCOAL background and renders the POI content through
 * ComposeContent.PoiMapContent. A remembered derived state over a remembered ScrollState supplies
 * one of that content's flags. The inner column is opened before the outer one closes. Its
 * background depends on isExpanded, and it receives elevation as a padding value and the same
 * ScrollState through theme modifiers. Only when expanded does it show the POI icon layout, sized
 * from onSelectState. The constructor only captures inputs, and each invoke must emit nodes and
 * groups in balanced start and end pairs.
 */
package com.cyletec;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Map POI popup: a column with the POI content, followed by a second column that shows the POI
 * icon layout when expanded.
 */
public final class MapPoiPopupContent implements Function3 {
  public final MapPoi poi;
  public final MapPoiType poiType;
  public final boolean isHighlighted;
  public final boolean isExpanded;
  public final State dismissState;
  public final float elevation;
  public final MapHolder navigator;
  public final State onToggleState;
  /**
   * Read only in the expanded case, where its DpValue gives the icon layout size.
   */
  public final MutableState onSelectState;
  public final Context context;
  /**
   * Handed to PoiActionHandler together with the navigator and the toggle state.
   */
  public final MutableState callbackScope;

  public MapPoiPopupContent(
      MapPoi poi,
      MapPoiType poiType,
      boolean isExpanded,
      boolean isHighlighted,
      State dismissState,
      State onToggleState,
      float elevation,
      MapHolder navigator,
      MutableState callbackScope,
      Context context,
      MutableState onSelectState) {
    this.poi = poi;
    this.poiType = poiType;
    this.isExpanded = isExpanded;
    this.isHighlighted = isHighlighted;
    this.dismissState = dismissState;
    this.onToggleState = onToggleState;
    this.elevation = elevation;
    this.navigator = navigator;
    this.callbackScope = callbackScope;
    this.context = context;
    this.onSelectState = onSelectState;
  }

  @Override
  public final Object invoke(Object boxScope, Object composer, Object changed) {
    ScopeType scope = (ScopeType) boxScope;
    Composer composerRef = (Composer) composer;
    ((Integer) changed).intValue();
    scope.getClass();

    // This is also the inner column's colour unless it is reassigned to MILK_OR_BLACK in the
    // expanded branch below.
    ThemeColor highlightColorSrc = ThemeColor.WHITE_OR_CHARCOAL;
    long highlightColor = highlightColorSrc.asColor_WaAFU9c(composerRef, 6);
    Modifier.Companion highlightBase = Modifier.Companion;
    Spacer square = CoroutineUtils.defaultSpacer;
    Modifier highlightAlignedModifier =
        BackgroundModifiers.background(highlightBase, highlightColor, square);
    SizeElement fillModifier = SimpleEdgeDetector.fillWidth;
    Modifier highlightShapedModifier = highlightAlignedModifier.then(fillModifier);
    Arrangement2 cardArrangement = SharedHelpers.defaultArrangement;
    Alignment2 cardAlignment = Alignment.Companion.getStart();
    MeasurePolicy cardInsets =
        ColumnKt.columnMeasurePolicy(cardArrangement, cardAlignment, composerRef, 0);
    Composer highlightRow = (Composer) composerRef;
    // The composite key hash is folded from long to int and is later stored on the node through
    // setKeyHash.
    int highlightKeySeed = Long.hashCode(highlightRow.getCompositeKeyHashCode());
    CompositionLocalMap highlightElevation = highlightRow.getCurrentCompositionLocalMap();
    Modifier highlightModifier =
        ComposedModifierKt.materializeModifier(composerRef, highlightShapedModifier);
    UiNodeFactory.COMPANION.getClass();
    Function0 composableNode = UiNodeSetters.constructor;
    Composer remeasureComposer = (Composer) composerRef;
    // Node emission: start a reusable node, then create it while inserting (first composition) or
    // reuse the existing one. Next, apply the measure policy, locals, key hash and modifier
    // through Updater. The matching endNode is the second of the two at the end.
    remeasureComposer.startReusableNode();
    if (remeasureComposer.getInserting()) {
      remeasureComposer.createNode(composableNode);
    } else {
      remeasureComposer.useNode();
    }
    Function2 measurePolicy = UiNodeSetters.setMeasurePolicy;
    Updater.set(composerRef, measurePolicy, cardInsets);
    Function2 intrinsicsPolicy = UiNodeSetters.setLocalMap;
    Updater.set(composerRef, intrinsicsPolicy, highlightElevation);
    Function2 layoutLambda = UiNodeSetters.setKeyHash;
    Updater.setKey(composerRef, highlightKeySeed, layoutLambda);
    Function1 densityProvider = UiNodeSetters.assertion;
    Updater.applyUpdate(composerRef, densityProvider);
    Function2 layoutDirection = UiNodeSetters.setModifier;
    Updater.set(composerRef, layoutDirection, highlightModifier);
    // The same ScrollState feeds the derived item flag and the inner column's theme modifiers.
    ScrollState highlightItems = FragmentResultHandler.rememberItems(composerRef);
    Object highlightSource = remeasureComposer.rememberedValue();
    Object noneCache = Composer.Companion.getEmpty();

    // Composer.Empty marks an unfilled slot, so the derived state is built on first composition
    // and reused afterwards without checking any key.
    if (highlightSource == noneCache) {
      highlightSource = SnapshotStateKt.derivedStateOf(new CountCheckSupplier(highlightItems, 1));
      remeasureComposer.updateRememberedValue(highlightSource);
    }
    State clickableItemState = (State) highlightSource;

    // Reads the ENABLE_PARK_AND_RAIL preference from the Context supplied by LocalContext,
    // defaulting to false when unset, and passes the result to PoiActionHandler.
    boolean topBarVisible =
        ((AppPreferences) AppPreferences.HOLDER.get(remeasureComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext())))
            .preferences.getBoolean("ENABLE_PARK_AND_RAIL", false);

    // The state's value is read during composition, so a change to the derived value recomposes
    // this body.
    boolean itemStateValue = (Boolean) clickableItemState.getValue();
    MapPoi poiValue = poi;
    String poiDescription = poiValue.name;
    MapHolder navigatorValue = navigator;
    State actionHandler = onToggleState;
    PoiActionHandler topBarSlot =
        new PoiActionHandler(navigatorValue, poiValue, callbackScope, actionHandler, topBarVisible, context);
    SanitizingPolicy poiTypeFactory = MapPoiType.typeFactory;
    boolean collapsed = isExpanded;
    boolean highlightDimmed = isHighlighted;
    State closeCallback = dismissState;
    MapPoiType poiTypeKey = poiType;
    // The local collapsed holds isExpanded and highlightDimmed holds isHighlighted; both are
    // passed through unchanged.
    ComposeContent.PoiMapContent(
        collapsed,
        highlightDimmed,
        itemStateValue,
        poiDescription,
        closeCallback,
        poiTypeKey,
        actionHandler,
        true,
        topBarSlot,
        composerRef,
        100663296);
    // Each branch opens a replace group with its own key, and the single endReplaceGroup after the
    // colour lookup closes whichever one was opened. For example, when expanded the inner
    // background is MILK_OR_BLACK; otherwise it stays WHITE_OR_CHARCOAL, like the outer one.
    if (collapsed) {
      remeasureComposer.startReplaceGroup(-1970812569);
      highlightColorSrc = ThemeColor.MILK_OR_BLACK;
    } else {
      remeasureComposer.startReplaceGroup(-1970811161);
    }
    long provisionRef = highlightColorSrc.asColor_WaAFU9c(composerRef, 6);
    remeasureComposer.endReplaceGroup();
    Modifier cardPopupModifier =
        BackgroundModifiers.background(fillModifier, provisionRef, square);
    // elevation is passed as the fourth explicit value, after three zeros.
    Modifier elevatedModifier = CommonUtilsKt.applyPaddingAllDefaults(cardPopupModifier,
            0.0f, 0.0f, 0.0f, elevation, 7);
    Modifier inflatedModifier =
        FragmentResultHandler.applyThemeModifiers(elevatedModifier, highlightItems);
    MeasurePolicy anchoredDialogInsets =
        ColumnKt.columnMeasurePolicy(cardArrangement, cardAlignment, composerRef, 0);
    int anchoredDialogKeySeed = Long.hashCode(remeasureComposer.getCompositeKeyHashCode());
    CompositionLocalMap anchoredDialogElevation = remeasureComposer.getCurrentCompositionLocalMap();
    Modifier anchoredDialogLayoutModifier =
        ComposedModifierKt.materializeModifier(composerRef, inflatedModifier);
    // This node starts before the outer one ends, so the inner column is a child of the outer
    // column.
    remeasureComposer.startReusableNode();
    if (remeasureComposer.getInserting()) {
      remeasureComposer.createNode(composableNode);
    } else {
      remeasureComposer.useNode();
    }
    Updater.set(composerRef, measurePolicy, anchoredDialogInsets);
    Updater.set(composerRef, intrinsicsPolicy, anchoredDialogElevation);
    Updater.setKey(composerRef, anchoredDialogKeySeed, layoutLambda);
    Updater.applyUpdate(composerRef, densityProvider);
    Updater.set(composerRef, layoutDirection, anchoredDialogLayoutModifier);
    // The else branch opens an empty group, so both branches leave a group in the slot table.
    if (collapsed) {
      remeasureComposer.startReplaceGroup(1061996032);
      float popupCardSize = ((DpValue) onSelectState.getValue()).value;
      // The NavigatorAction is rebuilt only when the navigator changed since the last composition
      // or the slot is empty. Otherwise PoiIconLayout receives the same remembered callback
      // instance.
      boolean navigatorChanged = remeasureComposer.changed(navigatorValue);
      Object navigatorCallback = remeasureComposer.rememberedValue();
      if (navigatorChanged || navigatorCallback == noneCache) {
        navigatorCallback = new NavigatorAction(navigatorValue, 4);
        remeasureComposer.updateRememberedValue(navigatorCallback);
      }
      Function0 poiCallback = (Function0) navigatorCallback;
      MapPoiComposables.PoiIconLayout(
          actionHandler, poiTypeKey, popupCardSize, poiCallback, composerRef, 0);
      remeasureComposer.endReplaceGroup();
    } else {
      remeasureComposer.startReplaceGroup(1062205530);
      remeasureComposer.endReplaceGroup();
    }
    // These close the inner node, then the outer one, matching the two startReusableNode calls.
    remeasureComposer.endNode();
    remeasureComposer.endNode();
    return Unit.INSTANCE;
  }
}
