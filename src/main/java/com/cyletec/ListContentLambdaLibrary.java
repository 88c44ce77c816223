package com.cyletec;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

import ch.sbb.mobile.android.vnext.common.dto.timetable.CapacitiesDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CarSharingCategoryAvailabilityDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CategoryAvailabilityDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HoursEntryDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingOccupancyDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * The kind selects which body runs, and items is read accordingly. Kind 0 takes
 * CategoryAvailabilityDto, 1 ParkingOccupancyDto, 2 CarSharingCategoryAvailabilityDto, 6
 * CapacitiesDto and 7 HoursEntryDto. Kinds 3 to 5 pass the list on unchanged, and any other kind
 * treats it as Strings to search for.
 */
/**
 * The kinds of ListContentLambda that no file of the build or the whole set builds (1: the P+R
 * occupancy pager, 3-5: the invoice lists, the default string search; the set builds 0, 2, 6, 7),
 * moved out as they stand. Out of the build (library half of ListContentLambda).
 */
final class ListContentLambdaLibrary implements Function2 {
    public final int kind;
    public final List items;

    ListContentLambdaLibrary(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * The first argument is ignored. Only kind and items are kept.
     */
    ListContentLambdaLibrary(int unused, int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        List items = this.items;
        switch (kind) {
            case 1: {
                Composer observer = (Composer) first;
                int changed = (Integer) second;
                Alignment.Vertical topAlignment = Alignment.Companion.getTop();
                Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
                Alignment topStart = Alignment.Companion.getTopStart();
                boolean shouldRender = (changed & 3) != 2;
                Composer composer = (Composer) observer;
                if (composer.shouldExecute(shouldRender, changed & 1)) {
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = UiNodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocalMap = UiNodeSetters.setLocalMap;
                    Updater.set(composer, setLocalMap, localMap);
                    Integer boxedHash = hashCode;
                    Function2 setKeyHash = UiNodeSetters.setKeyHash;
                    Updater.setHash(composer, boxedHash, setKeyHash);
                    Function1 applyNode = UiNodeSetters.assertion;
                    Updater.init(composer, applyNode);
                    Function2 setModifier = UiNodeSetters.setModifier;
                    Updater.set(composer, setModifier, materialized);
                    TextComposables.text(StringResources_androidKt.stringResource(StringResourceIds3.label_occupancy_parkandrail, composer, 0), TextStyle2.TEXT_SMALL, null,
                            ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0,
                            false, composer, 48, 0, 65524);
                    SpacerKt.Spacer(SizeModifiers.height(modifier, 8.0F), composer, 0);
                    // The page-count lambda is rebuilt only when items changes or nothing is
                    // remembered yet. Otherwise the same instance is kept so that the state
                    // factory below is not rebuilt.
                    boolean itemsChanged = composer.changed(items);
                    Object rememberedPageCount = composer.rememberedValue();
                    EmptyMarker empty = ComposerConstants.EMPTY;
                    if (itemsChanged || rememberedPageCount == empty) {
                        rememberedPageCount = new ListLambda(items, 3);
                        composer.updateRememberedValue(rememberedPageCount);
                    }
                    Function0 pageCount = (Function0) rememberedPageCount;
                    PagerConfig pagerConfig = PagerConfigs.DEFAULT;
                    Object[] inputs = new Object[0];
                    StateSaver saver = PagerStateImpl.SAVER;
                    // The factory is keyed on initial page 0, offset 0 and the page-count
                    // instance. A new page-count lambda therefore yields a new factory.
                    boolean stateInputsChanged = composer.changed(0) | composer.changed(0.0F) | composer.changedInstance(pageCount);
                    Object rememberedFactory = composer.rememberedValue();
                    if (stateInputsChanged || rememberedFactory == empty) {
                        rememberedFactory = new StateFactoryLambda(6, pageCount);
                        composer.updateRememberedValue(rememberedFactory);
                    }
                    PagerStateImpl pagerState = (PagerStateImpl) SaveableRemember.rememberSaveable(inputs, saver, (Function0) rememberedFactory, composer, 0);
                    ((MutableStateImpl) pagerState.pageCountState).setValue(pageCount);
                    Modifier chartModifier = SizeModifiers.height(modifier, 100.0F).then(SizeModifiers.fillMaxWidth);
                    MeasurePolicy chartPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int chartHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap chartLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier chartMaterialized = ComposedModifierKt.materializeModifier(composer, chartModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, chartPolicy);
                    Updater.set(composer, setLocalMap, chartLocalMap);
                    Updater.setKeyHashAndInit(chartHash, composer, setKeyHash, composer, applyNode);
                    Updater.set(composer, setModifier, chartMaterialized);
                    List gridLines = CollectionsKt.listOf(new Float[]{0.0F, 0.2F, 0.5F});
                    // Icon positions lie halfway between neighbouring grid lines (and the bottom edge).
                    Iterator boundaryIterator = CollectionsKt.plus(gridLines, CollectionsKt.listOf(1.0F)).iterator();
                    List midpoints;
                    // With no boundaries the midpoint list is empty. A single boundary yields an
                    // empty list too, because the loop needs a following element.
                    if (!boundaryIterator.hasNext()) {
                        midpoints = EmptyListImpl.INSTANCE;
                    } else {
                        ArrayList midpointList = new ArrayList<>();
                        Object previous = boundaryIterator.next();
                        while (boundaryIterator.hasNext()) {
                            Object current = boundaryIterator.next();
                            float currentValue = ((Number) current).floatValue();
                            midpointList.add(Float.valueOf((((Number) previous).floatValue() + currentValue) / 2.0F));
                            previous = current;
                        }
                        midpoints = midpointList;
                    }
                    composer.startReplaceGroup(637224018);
                    Iterator lineIterator = gridLines.iterator();
                    while (lineIterator.hasNext()) {
                        float lineValue = ((Number) lineIterator.next()).floatValue();
                        // Each line is drawn at fraction times the 100-high chart, giving dividers
                        // at 0, 20 and 50. These must stay in step with the chart height set for
                        // chartModifier.
                        DividerComposables.divider(OffsetModifiers.offset(SizeModifiers.fillMaxWidth, 0.0F, lineValue * 100.0F, 1), 1.0F,
                                ColorResources_androidKt.colorResource(ColorResources2.silver_or_iron, composer, 0), composer, 48, 0);
                    }
                    composer.endReplaceGroup();
                    Modifier fillSize = SizeModifiers.fillMaxSize;
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, composer, 0);
                    int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, fillSize);
                    ComposeUiNode.Companion.getClass();
                    Function0 rowConstructor = UiNodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 rowSetMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    Updater.set(composer, rowSetMeasurePolicy, rowPolicy);
                    Function2 rowSetLocalMap = UiNodeSetters.setLocalMap;
                    Updater.set(composer, rowSetLocalMap, rowLocalMap);
                    Integer boxedRowHash = rowHash;
                    Function2 rowSetKeyHash = UiNodeSetters.setKeyHash;
                    Updater.setHash(composer, boxedRowHash, rowSetKeyHash);
                    Function1 rowApplyNode = UiNodeSetters.assertion;
                    Updater.init(composer, rowApplyNode);
                    Function2 rowSetModifier = UiNodeSetters.setModifier;
                    Updater.set(composer, rowSetModifier, rowMaterialized);
                    // The icon column is fixed at 54 wide and 100 high, the same height as the
                    // chart, so the icon offsets map onto the same scale as the dividers.
                    Modifier iconBoxModifier = Paddings.padding(SizeModifiers.width(SizeModifiers.height(modifier, 100.0F), 54.0F), 4.0F, 0.0F, 0.0F, 0.0F, 14);
                    MeasurePolicy iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int iconBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap iconBoxLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier iconBoxMaterialized = ComposedModifierKt.materializeModifier(composer, iconBoxModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, rowSetMeasurePolicy, iconBoxPolicy);
                    Updater.set(composer, rowSetLocalMap, iconBoxLocalMap);
                    Updater.setKeyHashAndInit(iconBoxHash, composer, rowSetKeyHash, composer, rowApplyNode);
                    Updater.set(composer, rowSetModifier, iconBoxMaterialized);
                    List occupancyIcons = CollectionsKt.listOf(new Integer[]{DrawableResources.ic_car_occupancy_high, DrawableResources.ic_car_occupancy_medium,
                            DrawableResources.ic_car_occupancy_low});
                    composer.startReplaceGroup(1334850555);
                    // zip stops at the shorter list, so the three midpoints and three icons pair
                    // one-to-one from top (high) to bottom (low). Adding a grid line without
                    // adding an icon drops the last band's icon.
                    for (ValuePair iconPosition : (ArrayList<ValuePair>) CollectionsKt.zip(midpoints, occupancyIcons)) {
                        float position = ((Number) iconPosition.first).floatValue();
                        // The chart is 100 high and each icon 16 high, so subtracting 8 centres
                        // the icon on its midpoint. For example, midpoint 0.1 puts the icon top at
                        // 2, and 0.75 puts it at 67.
                        ImageComposables.image(PainterResources_androidKt.painterResource(((Number) iconPosition.second).intValue(), composer, 0),
                                OffsetModifiers.offset(SizeModifiers.height(modifier, 16.0F), 0.0F, position * 100.0F - 8.0F, 1), null, null, 0.0F, composer,
                                56, 120);
                    }
                    composer.endReplaceGroup();
                    // Closes the icon column node. The two calls after the pager then close the
                    // row and the chart box, in that order.
                    composer.endNode();
                    PagerComposables.horizontalPager(pagerState, null, null, null, null, null, false, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-942602552, true, new PageContentLambda(items, 3), composer, 54), composer, 100663296);
                    // Each endGroup(true) must match one startReusableNode, and endGroup(false)
                    // must match a replace group. Changing the nesting means adjusting these in
                    // step.
                    composer.endNode();
                    composer.endNode();
                    DividerComposables.divider(null, 1.0F, ColorResources_androidKt.colorResource(ColorResources2.granite_or_graphite, composer, 0), composer, 48, 1);
                    MeasurePolicy footerPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, composer, 0);
                    int footerHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap footerLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 footerConstructor = UiNodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(footerConstructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 footerSetMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    Updater.set(composer, footerSetMeasurePolicy, footerPolicy);
                    Function2 footerSetLocalMap = UiNodeSetters.setLocalMap;
                    Updater.set(composer, footerSetLocalMap, footerLocalMap);
                    Integer boxedFooterHash = footerHash;
                    Function2 footerSetKeyHash = UiNodeSetters.setKeyHash;
                    Updater.setHash(composer, boxedFooterHash, footerSetKeyHash);
                    Function1 footerApplyNode = UiNodeSetters.assertion;
                    Updater.init(composer, footerApplyNode);
                    Function2 footerSetModifier = UiNodeSetters.setModifier;
                    Updater.set(composer, footerSetModifier, footerMaterialized);
                    // This spacer is 54 wide, matching the icon column beside the chart, so the
                    // footer content lines up under the pager.
                    SpacerKt.Spacer(SizeModifiers.width(modifier, 54.0F), composer, 0);
                    ContainerComposables.container(null, null, ComposableLambdaKt.rememberComposableLambda(1425410521, true, new PagerListLambda(2, items, pagerState), composer, 54), composer, 3072, 7);
                    composer.endNode();
                    SpacerKt.Spacer(SizeModifiers.height(modifier, 16.0F), composer, 0);
                    SpacedArrangement controlsArrangement = new SpacedArrangement(8.0F, true, new DispatchFunction2((byte) 0, 0));
                    Modifier controlsFill = SizeModifiers.fillMaxWidth;
                    MeasurePolicy controlsPolicy = RowKt.rowMeasurePolicy(controlsArrangement, topAlignment, composer, 6);
                    int controlsHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap controlsLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier controlsMaterialized = ComposedModifierKt.materializeModifier(composer, controlsFill);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(footerConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, footerSetMeasurePolicy, controlsPolicy);
                    Updater.set(composer, footerSetLocalMap, controlsLocalMap);
                    Updater.setKeyHashAndInit(controlsHash, composer, footerSetKeyHash, composer, footerApplyNode);
                    Updater.set(composer, footerSetModifier, controlsMaterialized);
                    long enabledColor = ColorResources_androidKt.colorResource(ColorResources2.black_or_white, composer, 0);
                    long disabledColor = ColorResources_androidKt.colorResource(ColorResources2.cloud_or_iron, composer, 0);
                    long unspecified = ColorValue.UNSPECIFIED;
                    ThemeColorScheme colorScheme = (ThemeColorScheme) composer.consume(ThemeLocals.LOCAL_COLOR_SCHEME);
                    long contentColor = ((ColorValue) composer.consume(ContentColorLocals.LOCAL_CONTENT_COLOR)).value;
                    // The default icon-button colours are built once from the current content
                    // colour and cached on the colour scheme. Later calls reuse the cache even if
                    // the content colour differs.
                    IconButtonColors defaultColors = colorScheme.iconButtonColorsCache;
                    if (defaultColors == null) {
                        long transparent = ColorValue.TRANSPARENT;
                        defaultColors = new IconButtonColors(transparent, contentColor, transparent, ColorValue.withAlpha(AlphaConstants.DISABLED_ALPHA, contentColor));
                        colorScheme.iconButtonColorsCache = defaultColors;
                    }
                    // UNSPECIFIED keeps the cached container colours. Only the enabled and
                    // disabled content colours are replaced.
                    IconButtonColors buttonColors = defaultColors.copy(unspecified, enabledColor, unspecified, disabledColor);
                    // The coroutine scope is created once and kept for the life of this group. It
                    // is not keyed on any input.
                    Object rememberedScope = composer.rememberedValue();
                    if (rememberedScope == empty) {
                        rememberedScope = CoroutineScopes.createCompositionScope(composer);
                        composer.updateRememberedValue(rememberedScope);
                    }
                    ScopeHandle scope = (ScopeHandle) rememberedScope;
                    // Previous is enabled only past the first page, and next only before the last.
                    // With a page count of 1 both buttons are disabled.
                    boolean hasPrevious = pagerState.currentPage() > 0;
                    Modifier previousModifier = SizeModifiers.size(TestTagModifiers.testTag(modifier, "parkAndRailOccupancyPrevPage", composer), 20.0F);
                    // The scroll actions are rebuilt when the scope or the pager state instance
                    // changes, so they never scroll a stale pager.
                    boolean previousChanged = composer.changed(scope) | composer.changedInstance(pagerState);
                    Object previousAction = composer.rememberedValue();
                    if (previousChanged || previousAction == empty) {
                        previousAction = new PageScrollLambda(scope, pagerState, 4);
                        composer.updateRememberedValue(previousAction);
                    }
                    IconButtonComposables.iconButton((Function0) previousAction, previousModifier, hasPrevious, buttonColors, null, PagerIcons.PREVIOUS, composer, 1572864, 48);
                    Modifier labelModifier = SizeModifiers.fillMaxWithDefaults(modifier, 0.0F, 2);
                    MeasurePolicy labelPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int labelHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap labelLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier labelMaterialized = ComposedModifierKt.materializeModifier(composer, labelModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(footerConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, footerSetMeasurePolicy, labelPolicy);
                    Updater.set(composer, footerSetLocalMap, labelLocalMap);
                    Updater.setKeyHashAndInit(labelHash, composer, footerSetKeyHash, composer, footerApplyNode);
                    Updater.set(composer, footerSetModifier, labelMaterialized);
                    // The footer label reads items at the current page, so items must hold an
                    // entry for every page index the pager can report.
                    TextComposables.text(((ParkingOccupancyDto) items.get(pagerState.currentPage())).label, TextStyle2.TEXT_BOLD_SMALL, null, 0L, 0L, 0L, null,
                            null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65532);
                    composer.endNode();
                    boolean hasNext = pagerState.currentPage() < pagerState.pageCount() - 1;
                    Modifier nextModifier = SizeModifiers.size(TestTagModifiers.testTag(modifier, "parkAndRailOccupancyNextPage", composer), 20.0F);
                    boolean nextChanged = composer.changed(scope) | composer.changedInstance(pagerState);
                    Object nextAction = composer.rememberedValue();
                    if (nextChanged || nextAction == empty) {
                        nextAction = new PageScrollLambda(scope, pagerState, 5);
                        composer.updateRememberedValue(nextAction);
                    }
                    IconButtonComposables.iconButton((Function0) nextAction, nextModifier, hasNext, buttonColors, null, PagerIcons.NEXT, composer, 1572864, 48);
                    composer.endNode();
                    // Closes the controls row and then the outer column opened at the start of
                    // this branch.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer observer = (Composer) first;
                ((Integer) second).getClass();
                InvoiceComposables.invoiceList(items, observer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                Composer observer = (Composer) first;
                ((Integer) second).getClass();
                InvoiceComposables.invoiceDetails(items, observer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 5: {
                Composer observer = (Composer) first;
                ((Integer) second).getClass();
                InvoiceComposables.invoiceSummary(items, observer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                // Finds the first of the given strings occurring in the text at or after the start index
                // and returns the pair (index, matched length), or null if none occurs.
                CharSequence text = (CharSequence) first;
                int startIndex = (Integer) second;
                // Dereferences text so that a null text fails here with NullPointerException.
                text.getClass();
                ValuePair match;
                search: {
                    // With exactly one needle, a plain indexOf is used instead of the per-position
                    // scan. An empty list takes the scan path and always yields null.
                    if (items.size() == 1) {
                        String single = (String) CollectionsKt.single(items);
                        int index = StringSearch.indexOf(text, single, startIndex, false, 4);
                        if (index >= 0) {
                            Integer boxedIndex = index;
                            match = new ValuePair(boxedIndex, single);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start index is treated as 0. A start beyond the range makes
                        // the range empty, and the result is null.
                        startIndex = startIndex < 0 ? 0 : startIndex;
                        // The candidate positions run from the clamped start index to the text
                        // length. A zero-length candidate can therefore still match at the very
                        // end of the text.
                        IndexProgression indices = new IndexRange(startIndex, text.length(), 1);
                        // Plain Strings use String.regionMatches, which is case-sensitive. Other
                        // CharSequences go through StringSearch.regionMatches instead.
                        boolean isString = text instanceof String;
                        int step = indices.step;
                        int last = indices.last;
                        if (isString) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    // At each position the candidates are tried in list order, so
                                    // the earliest position wins and, at a tie, the earlier list
                                    // entry wins. For example, items ["ab", "a"] on text "xab"
                                    // from 0 give (1, 2); items ["a", "ab"] give (1, 1).
                                    Iterator iterator = items.iterator();
                                    Object candidate;
                                    String candidateText;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        // Every entry of items must be a String here, or the cast
                                        // throws ClassCastException.
                                        candidateText = (String) candidate;
                                    } while (!candidateText.regionMatches(0, (String) text, startIndex, candidateText.length()));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        Integer boxedIndex = startIndex;
                                        match = new ValuePair(boxedIndex, found);
                                        break search;
                                    }
                                    // Stop on the last position itself rather than stepping past
                                    // it, so the loop ends with no match instead of overrunning.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = items.iterator();
                                Object candidate;
                                String candidateText;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    candidateText = (String) candidate;
                                } while (!StringSearch.regionMatches(candidateText, 0, text, startIndex, candidateText.length(), false));
                                String found = (String) candidate;
                                if (found != null) {
                                    Integer boxedIndex = startIndex;
                                    match = new ValuePair(boxedIndex, found);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                ValuePair result;
                if (match != null) {
                    Object index = match.first;
                    // The pair returned to the caller holds the match index and the matched
                    // length, not the matched string.
                    Integer length = ((String) match.second).length();
                    result = new ValuePair(index, length);
                } else {
                    result = null;
                }
                return result;
            }
        }
    }
}
