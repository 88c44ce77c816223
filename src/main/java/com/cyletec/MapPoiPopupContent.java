package com.cyletec;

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
  public final ValueSource3 dismissState;
  public final float elevation;
  public final MapHolder navigator;
  public final ValueSource3 onToggleState;
  public final WritableValue onSelectState;
  public final Context context;
  public final WritableValue callbackScope;

  public MapPoiPopupContent(
      MapPoi poi,
      MapPoiType poiType,
      boolean isExpanded,
      boolean isHighlighted,
      ValueSource3 dismissState,
      ValueSource3 onToggleState,
      float elevation,
      MapHolder navigator,
      WritableValue callbackScope,
      Context context,
      WritableValue onSelectState) {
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

  /**
   * The third argument is the changed mask. It is unboxed but not used.
   */
  @Override
  public final Object invoke(Object boxScope, Object composer, Object changed) {
    ScopeType scope = (ScopeType) boxScope;
    Composer composerRef = (Composer) composer;
    ((Integer) changed).intValue();
    // getClass() acts as a null check on the scope.
    scope.getClass();

    ThemeColor highlightColorSrc = ThemeColor.WHITE_OR_CHARCOAL;
    long highlightColor = highlightColorSrc.asColor_WaAFU9c(composerRef, 6);
    ModifierCompanion highlightBase = ModifierCompanion.INSTANCE;
    Spacer square = CoroutineUtils.defaultSpacer;
    Modifier2 highlightAlignedModifier =
        BackgroundModifiers.background(highlightBase, highlightColor, square);
    SizeElement fillModifier = SimpleEdgeDetector.fillWidth;
    Modifier2 highlightShapedModifier = highlightAlignedModifier.then(fillModifier);
    Arrangement2 cardArrangement = SharedHelpers.defaultArrangement;
    Alignment2 cardAlignment = SwisspassAuth.START_WEIGHT;
    ColumnMeasurePolicy cardInsets =
        ColumnLayouts.measurePolicy(cardArrangement, cardAlignment, composerRef, 0);
    // The composer must be the runtime ComposerImpl; the node and slot calls below depend on that
    // cast.
    ComposerImpl highlightRow = (ComposerImpl) composerRef;
    int highlightKeySeed = Long.hashCode(highlightRow.compoundKeyHash);
    LocalMap highlightElevation = highlightRow.currentLocalMap();
    Modifier2 highlightModifier =
        MemberUtils.rememberCachedValueWithKey(composerRef, highlightShapedModifier);
    UiNodeFactory.COMPANION.getClass();
    NodeConstructor composableNode = SharedConstants.journeyStyle;
    ComposerImpl remeasureComposer = (ComposerImpl) composerRef;
    // Inlined Column layout. A node is created on first insertion and reused on recomposition.
    // After that, the measure policy, locals, key and modifier are applied in this fixed order.
    remeasureComposer.startReusableNode();
    if (remeasureComposer.inserting) {
      remeasureComposer.createNode(composableNode);
    } else {
      remeasureComposer.useNode();
    }
    NodeSetter measurePolicy = SharedConstants.measureStyle;
    Updater.set(composerRef, measurePolicy, cardInsets);
    NodeSetter intrinsicsPolicy = SharedConstants.tertiaryStyle;
    Updater.set(composerRef, intrinsicsPolicy, highlightElevation);
    NodeSetter layoutLambda = SharedConstants.secondaryStyle;
    Updater.setKey(composerRef, highlightKeySeed, layoutLambda);
    NodeUpdater densityProvider = SharedConstants.quaternaryStyle;
    Updater.applyUpdate(composerRef, densityProvider);
    NodeSetter layoutDirection = SharedConstants.primaryStyle;
    Updater.set(composerRef, layoutDirection, highlightModifier);
    ScrollState highlightItems = FragmentResultHandler.rememberItems(composerRef);
    Object highlightSource = remeasureComposer.rememberedValue();
    CacheFactory noneCache = Defaults9.CONFIG;

    // Defaults9.CONFIG marks an empty slot. The remembered state is created only on first
    // composition and kept afterwards.
    if (highlightSource == noneCache) {
      highlightSource = androidx.compose.runtime.d.c(new CountCheckSupplier(highlightItems, 1));
      remeasureComposer.updateRememberedValue(highlightSource);
    }
    ValueSource3 clickableItemState = (ValueSource3) highlightSource;

    // The park-and-rail preference defaults to false and is passed to the action handler.
    boolean topBarVisible =
        ((AppPreferences) AppPreferences.HOLDER.get(remeasureComposer.consume(AndroidLocals.LOCAL_CONTEXT)))
            .preferences.getBoolean("ENABLE_PARK_AND_RAIL", false);

    boolean itemStateValue = (Boolean) clickableItemState.getValue();
    MapPoi poiValue = poi;
    String poiDescription = poiValue.name;
    MapHolder navigatorValue = navigator;
    ValueSource3 actionHandler = onToggleState;
    PoiActionHandler topBarSlot =
        new PoiActionHandler(navigatorValue, poiValue, callbackScope, actionHandler, topBarVisible, context);
    SanitizingPolicy poiTypeFactory = MapPoiType.typeFactory;
    boolean collapsed = isExpanded;
    boolean highlightDimmed = isHighlighted;
    ValueSource3 closeCallback = dismissState;
    MapPoiType poiTypeKey = poiType;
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
    // collapsed holds isExpanded. When expanded, the second column's background becomes
    // MILK_OR_BLACK; otherwise it keeps WHITE_OR_CHARCOAL.
    if (collapsed) {
      // Each branch opens its own replace group with a distinct key, so slots from the two states
      // never mix. end(false) closes it.
      remeasureComposer.startReplaceGroup(-1970812569);
      highlightColorSrc = ThemeColor.MILK_OR_BLACK;
    } else {
      remeasureComposer.startReplaceGroup(-1970811161);
    }
    long provisionRef = highlightColorSrc.asColor_WaAFU9c(composerRef, 6);
    remeasureComposer.end(false);
    Modifier2 cardPopupModifier =
        BackgroundModifiers.background(fillModifier, provisionRef, square);
    // The elevation value goes to the padding helper here, not to a shadow.
    Modifier2 elevatedModifier = CommonUtilsKt.applyPaddingAllDefaults(cardPopupModifier,
            0.0f, 0.0f, 0.0f, elevation, 7);
    Modifier2 inflatedModifier =
        FragmentResultHandler.applyThemeModifiers(elevatedModifier, highlightItems);
    ColumnMeasurePolicy anchoredDialogInsets =
        ColumnLayouts.measurePolicy(cardArrangement, cardAlignment, composerRef, 0);
    int anchoredDialogKeySeed = Long.hashCode(remeasureComposer.compoundKeyHash);
    LocalMap anchoredDialogElevation = remeasureComposer.currentLocalMap();
    Modifier2 anchoredDialogLayoutModifier =
        MemberUtils.rememberCachedValueWithKey(composerRef, inflatedModifier);
    remeasureComposer.startReusableNode();
    if (remeasureComposer.inserting) {
      remeasureComposer.createNode(composableNode);
    } else {
      remeasureComposer.useNode();
    }
    Updater.set(composerRef, measurePolicy, anchoredDialogInsets);
    Updater.set(composerRef, intrinsicsPolicy, anchoredDialogElevation);
    Updater.setKey(composerRef, anchoredDialogKeySeed, layoutLambda);
    Updater.applyUpdate(composerRef, densityProvider);
    Updater.set(composerRef, layoutDirection, anchoredDialogLayoutModifier);
    if (collapsed) {
      remeasureComposer.startReplaceGroup(1061996032);
      // The icon layout size comes from the Dp held in onSelectState.
      float popupCardSize = ((DpValue) onSelectState.getValue()).value;
      boolean navigatorChanged = remeasureComposer.changed(navigatorValue);
      Object navigatorCallback = remeasureComposer.rememberedValue();
      // NavigatorAction is re-created only when the navigator changes or nothing has been
      // remembered yet.
      if (navigatorChanged || navigatorCallback == noneCache) {
        navigatorCallback = new NavigatorAction(navigatorValue, 4);
        remeasureComposer.updateRememberedValue(navigatorCallback);
      }
      Function0 poiCallback = (Function0) navigatorCallback;
      MapPoiComposables.PoiIconLayout(
          actionHandler, poiTypeKey, popupCardSize, poiCallback, composerRef, 0);
      remeasureComposer.end(false);
    } else {
      remeasureComposer.startReplaceGroup(1062205530);
      remeasureComposer.end(false);
    }
    // The two end(true) calls close the two layout nodes, the inner column first.
    remeasureComposer.end(true);
    remeasureComposer.end(true);
    return Unit.INSTANCE;
  }
}
