package com.cyletec;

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
public final class ListContentLambda implements Function2 {
    public final int kind;
    public final List items;

    public ListContentLambda(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * The first argument is ignored. Only kind and items are kept.
     */
    public ListContentLambda(int unused, int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        List items = this.items;
        switch (kind) {
            case 0: {
                Observer4 observer = (Observer4) first;
                int changed = (Integer) second;
                // The low two bits equal to 2 mean the caller reported nothing changed. Even then,
                // the body is skipped only if the composer agrees.
                boolean shouldRender = (changed & 3) != 2;
                ComposerImpl composer = (ComposerImpl) observer;
                if (composer.shouldExecute(changed & 1, shouldRender)) {
                    TextComposables.text(StringLoader.stringResource(composer, StringResourceIds3.map_poi_availability_title), TextStyle2.TEXT_SMALL, null,
                            ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0,
                            false, composer, 48, 0, 65524);
                    SpacerComposables.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                    FillModifier fillWidth = SizeModifiers.fillMaxWidth;
                    RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spaceEvenly, Alignments.centerVertically, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    RouteContext materialized = ModifierMaterializer.materialize(composer, fillWidth);
                    Defaults6.Companion.getClass();
                    NodeConstructor constructor = SharedConstants.nodeConstructor;
                    // A node is created when the composer is inserting and reused otherwise. The
                    // setters after it must run in this order for both paths before any child is
                    // emitted.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, SharedConstants.setMeasurePolicy, rowPolicy);
                    Updater.set(composer, SharedConstants.setLocalMap, localMap);
                    Updater.setHash(composer, hashCode, SharedConstants.setCompositeKeyHash);
                    Updater.init(composer, SharedConstants.applyNode);
                    Updater.set(composer, SharedConstants.setModifier, materialized);
                    // The replace group wraps the loop so that a changed item count only affects
                    // this group's contents.
                    composer.startReplaceGroup(-555704152);
                    for (CategoryAvailabilityDto dto : (Iterable<CategoryAvailabilityDto>) items) {
                        // Each badge gets a scale of 1.0, and the badges are spread evenly across
                        // the full-width row.
                        BikeSharingComposablesKt.showCountBadge(dto.availability, dto.name, new ScaleElement(1.0F, true), composer, 0);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    // When skipping, the composer jumps over the whole group, so nothing inside is
                    // re-emitted.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Observer4 observer = (Observer4) first;
                int changed = (Integer) second;
                VerticalAlignment topAlignment = Alignments.topVertically;
                HorizontalArrangement startArrangement = Arrangements.start;
                BoxAlignment topStart = Alignments.topStart;
                boolean shouldRender = (changed & 3) != 2;
                ComposerImpl composer = (ComposerImpl) observer;
                if (composer.shouldExecute(changed & 1, shouldRender)) {
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.startHorizontally, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    RouteContext materialized = ModifierMaterializer.materialize(composer, modifier);
                    Defaults6.Companion.getClass();
                    NodeConstructor constructor = SharedConstants.nodeConstructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = SharedConstants.setMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocalMap = SharedConstants.setLocalMap;
                    Updater.set(composer, setLocalMap, localMap);
                    Integer boxedHash = hashCode;
                    NodeSetter setKeyHash = SharedConstants.setCompositeKeyHash;
                    Updater.setHash(composer, boxedHash, setKeyHash);
                    NodeCallback applyNode = SharedConstants.applyNode;
                    Updater.init(composer, applyNode);
                    NodeSetter setModifier = SharedConstants.setModifier;
                    Updater.set(composer, setModifier, materialized);
                    TextComposables.text(StringLoader.stringResource(composer, StringResourceIds3.label_occupancy_parkandrail), TextStyle2.TEXT_SMALL, null,
                            ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0,
                            false, composer, 48, 0, 65524);
                    SpacerComposables.spacer(composer, SizeModifiers.height(modifier, 8.0F));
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
                    boolean stateInputsChanged = composer.changedInt(0) | composer.changedFloat(0.0F) | composer.changedInstance(pageCount);
                    Object rememberedFactory = composer.rememberedValue();
                    if (stateInputsChanged || rememberedFactory == empty) {
                        rememberedFactory = new StateFactoryLambda(6, pageCount);
                        composer.updateRememberedValue(rememberedFactory);
                    }
                    PagerStateImpl pagerState = (PagerStateImpl) SaveableRemember.rememberSaveable(inputs, saver, (Function0) rememberedFactory, composer, 0);
                    ((MutableStateImpl) pagerState.pageCountState).setValue(pageCount);
                    RouteContext chartModifier = SizeModifiers.height(modifier, 100.0F).then(SizeModifiers.fillMaxWidth);
                    BoxMeasurePolicy chartPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
                    int chartHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap chartLocalMap = composer.currentLocalMap();
                    RouteContext chartMaterialized = ModifierMaterializer.materialize(composer, chartModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, chartPolicy);
                    Updater.set(composer, setLocalMap, chartLocalMap);
                    KeyHashHelper.setKeyHashAndInit(chartHash, composer, setKeyHash, composer, applyNode);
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
                                ColorLoader.colorResource(composer, ColorResources2.silver_or_iron), composer, 48, 0);
                    }
                    composer.endGroup(false);
                    FillModifier fillSize = SizeModifiers.fillMaxSize;
                    RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(startArrangement, topAlignment, composer, 0);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap rowLocalMap = composer.currentLocalMap();
                    RouteContext rowMaterialized = ModifierMaterializer.materialize(composer, fillSize);
                    Defaults6.Companion.getClass();
                    NodeConstructor rowConstructor = SharedConstants.nodeConstructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter rowSetMeasurePolicy = SharedConstants.setMeasurePolicy;
                    Updater.set(composer, rowSetMeasurePolicy, rowPolicy);
                    NodeSetter rowSetLocalMap = SharedConstants.setLocalMap;
                    Updater.set(composer, rowSetLocalMap, rowLocalMap);
                    Integer boxedRowHash = rowHash;
                    NodeSetter rowSetKeyHash = SharedConstants.setCompositeKeyHash;
                    Updater.setHash(composer, boxedRowHash, rowSetKeyHash);
                    NodeCallback rowApplyNode = SharedConstants.applyNode;
                    Updater.init(composer, rowApplyNode);
                    NodeSetter rowSetModifier = SharedConstants.setModifier;
                    Updater.set(composer, rowSetModifier, rowMaterialized);
                    // The icon column is fixed at 54 wide and 100 high, the same height as the
                    // chart, so the icon offsets map onto the same scale as the dividers.
                    RouteContext iconBoxModifier = CommonUtilsKt.applyPaddingAllDefaults(SizeModifiers.width(SizeModifiers.height(modifier, 100.0F), 54.0F), 4.0F, 0.0F, 0.0F, 0.0F, 14);
                    BoxMeasurePolicy iconBoxPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
                    int iconBoxHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap iconBoxLocalMap = composer.currentLocalMap();
                    RouteContext iconBoxMaterialized = ModifierMaterializer.materialize(composer, iconBoxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, rowSetMeasurePolicy, iconBoxPolicy);
                    Updater.set(composer, rowSetLocalMap, iconBoxLocalMap);
                    KeyHashHelper.setKeyHashAndInit(iconBoxHash, composer, rowSetKeyHash, composer, rowApplyNode);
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
                        ImageComposables.image(PainterResources.painterResource(((Number) iconPosition.second).intValue(), composer, 0),
                                OffsetModifiers.offset(SizeModifiers.height(modifier, 16.0F), 0.0F, position * 100.0F - 8.0F, 1), null, null, 0.0F, composer,
                                56, 120);
                    }
                    composer.endGroup(false);
                    // Closes the icon column node. The two calls after the pager then close the
                    // row and the chart box, in that order.
                    composer.endGroup(true);
                    PagerComposables.horizontalPager(pagerState, null, null, null, null, null, false, null, null, null,
                            ComposableLambdas.composableLambda(-942602552, new PageContentLambda(items, 3), composer), composer, 100663296);
                    // Each endGroup(true) must match one startReusableNode, and endGroup(false)
                    // must match a replace group. Changing the nesting means adjusting these in
                    // step.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    DividerComposables.divider(null, 1.0F, ColorLoader.colorResource(composer, ColorResources2.granite_or_graphite), composer, 48, 1);
                    RowMeasurePolicy footerPolicy = RowLayout.rowMeasurePolicy(startArrangement, topAlignment, composer, 0);
                    int footerHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap footerLocalMap = composer.currentLocalMap();
                    RouteContext footerMaterialized = ModifierMaterializer.materialize(composer, modifier);
                    Defaults6.Companion.getClass();
                    NodeConstructor footerConstructor = SharedConstants.nodeConstructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(footerConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter footerSetMeasurePolicy = SharedConstants.setMeasurePolicy;
                    Updater.set(composer, footerSetMeasurePolicy, footerPolicy);
                    NodeSetter footerSetLocalMap = SharedConstants.setLocalMap;
                    Updater.set(composer, footerSetLocalMap, footerLocalMap);
                    Integer boxedFooterHash = footerHash;
                    NodeSetter footerSetKeyHash = SharedConstants.setCompositeKeyHash;
                    Updater.setHash(composer, boxedFooterHash, footerSetKeyHash);
                    NodeCallback footerApplyNode = SharedConstants.applyNode;
                    Updater.init(composer, footerApplyNode);
                    NodeSetter footerSetModifier = SharedConstants.setModifier;
                    Updater.set(composer, footerSetModifier, footerMaterialized);
                    // This spacer is 54 wide, matching the icon column beside the chart, so the
                    // footer content lines up under the pager.
                    SpacerComposables.spacer(composer, SizeModifiers.width(modifier, 54.0F));
                    ContainerComposables.container(null, null, ComposableLambdas.composableLambda(1425410521, new PagerListLambda(2, items, pagerState), composer), composer, 3072, 7);
                    composer.endGroup(true);
                    SpacerComposables.spacer(composer, SizeModifiers.height(modifier, 16.0F));
                    SpacedArrangement controlsArrangement = new SpacedArrangement(8.0F, true, new DispatchFunction2((byte) 0, 0));
                    FillModifier controlsFill = SizeModifiers.fillMaxWidth;
                    RowMeasurePolicy controlsPolicy = RowLayout.rowMeasurePolicy(controlsArrangement, topAlignment, composer, 6);
                    int controlsHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap controlsLocalMap = composer.currentLocalMap();
                    RouteContext controlsMaterialized = ModifierMaterializer.materialize(composer, controlsFill);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(footerConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, footerSetMeasurePolicy, controlsPolicy);
                    Updater.set(composer, footerSetLocalMap, controlsLocalMap);
                    KeyHashHelper.setKeyHashAndInit(controlsHash, composer, footerSetKeyHash, composer, footerApplyNode);
                    Updater.set(composer, footerSetModifier, controlsMaterialized);
                    long enabledColor = ColorLoader.colorResource(composer, ColorResources2.black_or_white);
                    long disabledColor = ColorLoader.colorResource(composer, ColorResources2.cloud_or_iron);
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
                    RouteContext previousModifier = SizeModifiers.size(TestTags.withTestTag(modifier, "parkAndRailOccupancyPrevPage", composer), 20.0F);
                    // The scroll actions are rebuilt when the scope or the pager state instance
                    // changes, so they never scroll a stale pager.
                    boolean previousChanged = composer.changed(scope) | composer.changedInstance(pagerState);
                    Object previousAction = composer.rememberedValue();
                    if (previousChanged || previousAction == empty) {
                        previousAction = new PageScrollLambda(scope, pagerState, 4);
                        composer.updateRememberedValue(previousAction);
                    }
                    IconButtonComposables.iconButton((Function0) previousAction, previousModifier, hasPrevious, buttonColors, null, PagerIcons.PREVIOUS, composer, 1572864, 48);
                    RouteContext labelModifier = SizeModifiers.fillMaxWithDefaults(modifier, 0.0F, 2);
                    BoxMeasurePolicy labelPolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false);
                    int labelHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap labelLocalMap = composer.currentLocalMap();
                    RouteContext labelMaterialized = ModifierMaterializer.materialize(composer, labelModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(footerConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, footerSetMeasurePolicy, labelPolicy);
                    Updater.set(composer, footerSetLocalMap, labelLocalMap);
                    KeyHashHelper.setKeyHashAndInit(labelHash, composer, footerSetKeyHash, composer, footerApplyNode);
                    Updater.set(composer, footerSetModifier, labelMaterialized);
                    // The footer label reads items at the current page, so items must hold an
                    // entry for every page index the pager can report.
                    TextComposables.text(((ParkingOccupancyDto) items.get(pagerState.currentPage())).label, TextStyle2.TEXT_BOLD_SMALL, null, 0L, 0L, 0L, null,
                            null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65532);
                    composer.endGroup(true);
                    boolean hasNext = pagerState.currentPage() < pagerState.pageCount() - 1;
                    RouteContext nextModifier = SizeModifiers.size(TestTags.withTestTag(modifier, "parkAndRailOccupancyNextPage", composer), 20.0F);
                    boolean nextChanged = composer.changed(scope) | composer.changedInstance(pagerState);
                    Object nextAction = composer.rememberedValue();
                    if (nextChanged || nextAction == empty) {
                        nextAction = new PageScrollLambda(scope, pagerState, 5);
                        composer.updateRememberedValue(nextAction);
                    }
                    IconButtonComposables.iconButton((Function0) nextAction, nextModifier, hasNext, buttonColors, null, PagerIcons.NEXT, composer, 1572864, 48);
                    composer.endGroup(true);
                    // Closes the controls row and then the outer column opened at the start of
                    // this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Observer4 observer = (Observer4) first;
                int changed = (Integer) second;
                boolean shouldRender = (changed & 3) != 2;
                int skipFlag = changed & 1;
                ComposerImpl composer = (ComposerImpl) observer;
                if (composer.shouldExecute(skipFlag, shouldRender)) {
                    CarSharingComposables.header(composer, 0);
                    SpacerComposables.spacer(composer, SizeModifiers.height(modifier, 16.0F));
                    composer.startReplaceGroup(-501704190);
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        CarSharingComposables.categoryRow((CarSharingCategoryAvailabilityDto) iterator.next(), composer, 0);
                    }
                    composer.endGroup(false);
                    SpacerComposables.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Observer4 observer = (Observer4) first;
                ((Integer) second).getClass();
                InvoiceComposables.invoiceList(items, observer, FlagBits.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                Observer4 observer = (Observer4) first;
                ((Integer) second).getClass();
                InvoiceComposables.invoiceDetails(items, observer, FlagBits.updateChangedFlags(1));
                return unit;
            }
            case 5: {
                Observer4 observer = (Observer4) first;
                ((Integer) second).getClass();
                InvoiceComposables.invoiceSummary(items, observer, FlagBits.updateChangedFlags(1));
                return unit;
            }
            case 6: {
                Observer4 observer = (Observer4) first;
                int changed = (Integer) second;
                boolean shouldRender = (changed & 3) != 2;
                ComposerImpl composer = (ComposerImpl) observer;
                if (composer.shouldExecute(changed & 1, shouldRender)) {
                    VerticalArrangement top = Arrangements.top;
                    HorizontalAlignment start = Alignments.startHorizontally;
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
                    RouteContext materialized = ModifierMaterializer.materialize(composer, baseModifier);
                    Defaults6.Companion.getClass();
                    NodeConstructor constructor = SharedConstants.nodeConstructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = SharedConstants.setMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocalMap = SharedConstants.setLocalMap;
                    Updater.set(composer, setLocalMap, localMap);
                    Integer boxedHash = hashCode;
                    NodeSetter setKeyHash = SharedConstants.setCompositeKeyHash;
                    Updater.setHash(composer, boxedHash, setKeyHash);
                    NodeCallback applyNode = SharedConstants.applyNode;
                    Updater.init(composer, applyNode);
                    NodeSetter setModifier = SharedConstants.setModifier;
                    Updater.set(composer, setModifier, materialized);
                    String title = StringLoader.stringResource(composer, StringResourceIds3.label_capacity_parkandrail);
                    TextStyle2 textStyle = TextStyle2.TEXT_SMALL;
                    long titleColor = ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6);
                    TextComposables.text(title, textStyle, CommonUtilsKt.applyPaddingAllDefaults(baseModifier, 0.0F, 0.0F, 0.0F, 8.0F, 7), titleColor, 0L, 0L, null, null, 0L, 0,
                            false, 0, 0, false, composer, 432, 0, 65520);
                    ColumnMeasurePolicy listPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(8.0F, true, new DispatchFunction2((byte) 0, 1)), start, composer, 6);
                    int listHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap listLocalMap = composer.currentLocalMap();
                    RouteContext listMaterialized = ModifierMaterializer.materialize(composer, baseModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, listPolicy);
                    Updater.set(composer, setLocalMap, listLocalMap);
                    KeyHashHelper.setKeyHashAndInit(listHash, composer, setKeyHash, composer, applyNode);
                    Updater.set(composer, setModifier, listMaterialized);
                    composer.startReplaceGroup(-746349530);
                    for (CapacitiesDto dto : (List<CapacitiesDto>) items) {
                        // The amount is shown via String.valueOf, with the category display text
                        // as the row label.
                        ParkRailComposables.PricingModelRow(dto.categoryDisplay, null, String.valueOf(dto.amount), composer, 48);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Observer4 observer = (Observer4) first;
                int changed = (Integer) second;
                boolean shouldRender = (changed & 3) != 2;
                int skipFlag = changed & 1;
                ComposerImpl composer = (ComposerImpl) observer;
                if (composer.shouldExecute(skipFlag, shouldRender)) {
                    VerticalArrangement top = Arrangements.top;
                    HorizontalAlignment start = Alignments.startHorizontally;
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
                    RouteContext materialized = ModifierMaterializer.materialize(composer, baseModifier);
                    Defaults6.Companion.getClass();
                    NodeConstructor constructor = SharedConstants.nodeConstructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = SharedConstants.setMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocalMap = SharedConstants.setLocalMap;
                    Updater.set(composer, setLocalMap, localMap);
                    Integer boxedHash = hashCode;
                    NodeSetter setKeyHash = SharedConstants.setCompositeKeyHash;
                    Updater.setHash(composer, boxedHash, setKeyHash);
                    NodeCallback applyNode = SharedConstants.applyNode;
                    Updater.init(composer, applyNode);
                    NodeSetter setModifier = SharedConstants.setModifier;
                    Updater.set(composer, setModifier, materialized);
                    String title = StringLoader.stringResource(composer, StringResourceIds3.map_poi_parkandrail_opening_hours);
                    TextStyle2 textStyle = TextStyle2.TEXT_SMALL;
                    long titleColor = ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6);
                    TextComposables.text(title, textStyle, CommonUtilsKt.applyPaddingAllDefaults(baseModifier, 0.0F, 0.0F, 0.0F, 8.0F, 7), titleColor, 0L, 0L, null, null, 0L, 0,
                            false, 0, 0, false, composer, 432, 0, 65520);
                    ColumnMeasurePolicy listPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(8.0F, true, new DispatchFunction2((byte) 0, 1)), start, composer, 6);
                    int listHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap listLocalMap = composer.currentLocalMap();
                    RouteContext listMaterialized = ModifierMaterializer.materialize(composer, baseModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, listPolicy);
                    Updater.set(composer, setLocalMap, listLocalMap);
                    KeyHashHelper.setKeyHashAndInit(listHash, composer, setKeyHash, composer, applyNode);
                    Updater.set(composer, setModifier, listMaterialized);
                    composer.startReplaceGroup(-123579558);
                    for (HoursEntryDto dto : (List<HoursEntryDto>) items) {
                        // Only the first element of each entry's time list is shown next to its
                        // day.
                        ParkRailComposables.PricingModelRow(dto.day, null, (String) CollectionsKt.first(dto.time), composer, 48);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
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
