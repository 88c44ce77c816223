/*
 * Holds Jetpack Compose UI pieces for trip and map point-of-interest screens plus three plain
 * helpers. Each composable opens a restart group, builds a dirty mask from which arguments
 * changed, either emits its layout or skips, then registers a restart lambda that reruns it with
 * the same arguments. showLabelValue, providerLink and showGuaranteeInfo emit columns of text, and
 * showPoiAttributes builds one remembered composable per attribute plus an optional link item and
 * invokes them in order. toConnectionData turns a TripDto into a ConnectionSummary, findTitleViews
 * searches a toolbar's TextView children, and animateTranslation moves a view along an axis chosen
 * by mode.
 */
package com.cyletec;
import android.net.Uri;
import android.content.Intent;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Pair;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.dto.timetable.DurationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiAttributeDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderLinkDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryArrivalAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDepartureAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;

import com.google.android.material.appbar.MaterialToolbar;

import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class TripComposables {
    // (an unread static `spacing = new VariableComparator(25)` stood here: decompiler debris, the class stands nowhere)
    public final int mode;

    /**
     * mode chooses the axis and sign in animateTranslation: 0 moves along Y, 1 along X with the
     * offset negated, any other value along X as given.
     */
    public TripComposables(int mode) {
        this.mode = mode;
    }

    /**
     * Emits a column with labelText in TEXT_SMALL and the GRANITE_OR_GRAPHITE color, a 2 dp
     * spacer, then the value in TEXT_MEDIUM.
     */
    public static final void showLabelValue(String labelText, String valueText, Composer composer, int updateChangedFlags) {
        Composer $composer = composer;
        $composer.startRestartGroup(-1202931496);
        // Bits 1 to 3 describe labelText (4 changed, 2 unchanged) and bits 4 to 6 describe
        // valueText (32 changed, 16 unchanged); with flags 0, a changed label and an unchanged
        // value, dirty is 4 | 16 = 20.
        int dirty = updateChangedFlags | ($composer.changed(labelText) ? 4 : 2) | ($composer.changed(valueText) ? 32 : 16);
        // The body is skipped only when both arguments are known unchanged and no force bit is
        // set: 2 | 16 = 18 masks to 18 and skips, while 20 masks to 16 and runs.
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int contentHashCode$iv = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
            Modifier.Companion it = Modifier.Companion;
            Modifier modifier$iv = ComposedModifierKt.materializeModifier($composer, it);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = UiNodeSetters.constructor;
            $composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused, and the Updater calls that follow refresh its measure policy, locals, key
            // hash and modifier before children are emitted.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, UiNodeSetters.setMeasurePolicy, columnPolicy);
            Updater.set($composer, UiNodeSetters.setLocalMap, localMap$iv);
            Updater.setHash($composer, contentHashCode$iv, UiNodeSetters.setKeyHash);
            Updater.init($composer, UiNodeSetters.assertion);
            Updater.set($composer, UiNodeSetters.setModifier, modifier$iv);
            // dirty & 0xe passes labelText's changed bits on to the child text, so an unchanged
            // label lets that child skip too.
            TextComposables.text(labelText, TextStyle2.TEXT_SMALL, null, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c($composer, 6), 0L, 0L, null, null, 0L, 0,
                    false, 0, 0, false, $composer, dirty & 0xe | 0x30, 0, 65524);
            SpacerKt.Spacer(SizeModifiers.height(it, 2.0F), $composer, 0);
            // A null value is shown as "-" instead of empty text.
            String shownValue = valueText == null ? "-" : valueText;
            // (LabelSemantics.labelled(it, labelText, composer), a semantics modifier over the label, stood here: it stands in no version)
            Modifier semantics = it;
            TextComposables.text(shownValue, TextStyle2.TEXT_MEDIUM, semantics, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, $composer, 48, 0, 65528);
            // Closes the column node opened by startReusableNode; every start needs its end or the
            // composition's groups go out of step.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup may return null, in which case no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableAction(labelText, valueText, updateChangedFlags, 1));
        }
    }

    /**
     * Emits a column with the label_moreinformation string and a clickable row holding the link
     * text in bold, a 4 dp spacer and a 24 dp external-link icon; a click tracks trackingClick and
     * opens the URL with an ACTION_VIEW intent.
     */
    public static final void providerLink(ProviderLinkDto providerLinkDto, TrackingClick trackingClick, Composer composer, int updateChangedFlags) {
        Composer $composer = composer;
        $composer.startRestartGroup(1854687776);
        // providerLinkDto is compared by equality, trackingClick by instance, filling bits 1 to 3
        // and 4 to 6 the same way showLabelValue does.
        int dirty = updateChangedFlags | ($composer.changed(providerLinkDto) ? 4 : 2) | ($composer.changedInstance(trackingClick) ? 32 : 16);
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The local context read here is both the tracker's argument and the one that starts
            // the activity.
            Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int contentHashCode$iv = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
            Modifier.Companion it = Modifier.Companion;
            Modifier modifier$iv = ComposedModifierKt.materializeModifier($composer, it);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = UiNodeSetters.constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            // The setters are kept in locals because the nested row node below reuses the same
            // ones.
            Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            Updater.set($composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = UiNodeSetters.setLocalMap;
            Updater.set($composer, setLocalMap, localMap$iv);
            Integer keyHash = contentHashCode$iv;
            Function2 setKeyHash = UiNodeSetters.setKeyHash;
            Updater.setHash($composer, keyHash, setKeyHash);
            Function1 init = UiNodeSetters.assertion;
            Updater.init($composer, init);
            Function2 setModifier = UiNodeSetters.setModifier;
            Updater.set($composer, setModifier, modifier$iv);
            TextComposables.text(StringResources_androidKt.stringResource(R.string.label_moreinformation, $composer, 0), TextStyle2.TEXT_SMALL, null,
                    ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c($composer, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0, false, $composer, 48,
                    0, 65524);
            Alignment.Vertical middle = Alignment.Companion.getCenterVertically();
            // The click lambda is rebuilt if the context instance changed, trackingClick is known
            // changed (0x70 bits equal 32) or must be compared again, or providerLinkDto is known
            // changed (0xe bits equal 4); otherwise the remembered lambda is reused so the
            // clickable modifier stays stable.
            boolean changed = $composer.changedInstance(context) | ((dirty & 0x70) == 32 || $composer.changedInstance(trackingClick)) | (dirty & 0xe) == 4;
            Object it$r36$iv = $composer.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot never written, which is the case on first
            // composition.
            if (changed || it$r36$iv == Composer.Companion.getEmpty()) {
                it$r36$iv = (Function0) () -> {
                    Tracker.getInstance(context).trackClick(trackingClick);
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(providerLinkDto.getUrl())));
                    return Unit.INSTANCE;
                };
                $composer.updateRememberedValue(it$r36$iv);
            }
            Modifier modifier = ClickableModifiers.clickable(it, true, null, (Function0) it$r36$iv);
            // The row centres its children vertically; 48 marks both layout arguments as static.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), middle, $composer, 48);
            int contentHashCode$iv2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap$iv2 = $composer.getCurrentCompositionLocalMap();
            Modifier modifier$iv2 = ComposedModifierKt.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, rowPolicy);
            Updater.set($composer, setLocalMap, localMap$iv2);
            Updater.setKeyHashAndInit(contentHashCode$iv2, $composer, setKeyHash, $composer, init);
            Updater.set($composer, setModifier, modifier$iv2);
            String momentMark = providerLinkDto.getUrlDisplay();
            // momentMark is the display text; when it is null the raw URL is shown instead.
            TextComposables.text(momentMark == null ? providerLinkDto.getUrl() : momentMark, TextStyle2.TEXT_MEDIUM, null, 0L, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, 0, false, 0, 0, false, $composer,
                    1572912, 0, 65468);
            SpacerKt.Spacer(SizeModifiers.width(it, 4.0F), $composer, 0);
            TintedIcons.icon(PainterResources_androidKt.painterResource(ch.sbb.mobile.android.vnext.R.drawable.ic_link_external, $composer, 0), null, SizeModifiers.size(it, 24.0F), ThemeColor.BLACK_OR_WHITE.asColor_WaAFU9c($composer, 6), $composer,
                    440, 0);
            // Two endNode calls close the row and then the column, matching the two
            // startReusableNode calls above.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableLambda(providerLinkDto, trackingClick, updateChangedFlags, 24));
        }
    }

    /**
     * Emits one item per attribute of poi, followed by a provider link item when poi has one; the
     * items are invoked in that order.
     */
    public static final void showPoiAttributes(PoiDto poi, MapPoiType poiType, Composer composer, int updateChangedFlags) {
        // getClass throws NullPointerException for a null poi or poiType before the restart group
        // opens.
        poi.getClass();
        poiType.getClass();
        Composer $composer = composer;
        $composer.startRestartGroup(1293253260);
        int dirty;
        // Only when the caller left bits 1 to 3 clear is poi compared here; bit 8 selects instance
        // comparison instead of equality.
        if ((updateChangedFlags & 6) == 0) {
            dirty = (((updateChangedFlags & 8) == 0 ? $composer.changed(poi) : $composer.changedInstance(poi)) ? 4 : 2) | updateChangedFlags;
        } else {
            dirty = updateChangedFlags;
        }
        // poiType gets the same treatment in bits 4 to 6, with 0x40 choosing instance comparison.
        if ((updateChangedFlags & 0x30) == 0) {
            dirty |= ((updateChangedFlags & 0x40) == 0 ? $composer.changed(poiType) : $composer.changedInstance(poiType)) ? 32 : 16;
        }
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Resolved once and handed to every attribute item.
            String capacityLabel = StringResources_androidKt.stringResource(R.string.map_poi_bikeparking_capacity, $composer, 0);
            // The replace group wraps the loop so a change in attribute count does not shift the
            // slots of the content after it.
            $composer.startReplaceGroup(1570840701);
            Iterable attributes = poi.getAttributes();
            // Presized to the attribute count when attributes is a Collection, else to 10.
            ArrayList attributeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attributes, 10));
            for (PoiAttributeDto attribute : (Iterable<PoiAttributeDto>) attributes) {
                attributeItems.add(ComposableLambdaKt.rememberComposableLambda(-378444012, true, new ComposableLambda(25, attribute, capacityLabel), $composer, 54));
            }
            $composer.endReplaceGroup();
            MultiTypeHolder composables = new MultiTypeHolder(2);
            // items is the list the loop below walks, so anything added through composables
            // appears there.
            ArrayList items = (ArrayList) composables.items;
            composables.addSpread(attributeItems.toArray(new Function2[0]));
            ProviderLinkDto providerLink = poi.getProviderLink();
            Function2 linkItem;
            // Both branches open a replace group with distinct keys so slots stay aligned whether
            // or not a link is present.
            if (providerLink == null) {
                $composer.startReplaceGroup(1451697252);
                $composer.endReplaceGroup();
                linkItem = null;
            } else {
                $composer.startReplaceGroup(1451697253);
                linkItem = ComposableLambdaKt.rememberComposableLambda(326491551, true, new DispatchLambda2(providerLink, poiType, poi, 3), $composer, 54);
                $composer.endReplaceGroup();
            }
            // linkItem is added even when null; the loop below skips null entries.
            composables.add(linkItem);
            // SectionColumn.show(sections) stands in no version: the sections are shown in order, the missing link skipped
            for (Object section : items) {
                // Each item is invoked with changed flags 0, so it decides for itself whether to
                // skip.
                if (section != null) {
                    ((Function2) section).invoke($composer, 0);
                }
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PoiComposableLambda(poi, poiType, updateChangedFlags, 1));
        }
    }

    /**
     * Emits the label_withoutguarantee text inside 16 dp padding and, when guaranteeAvailable is
     * true, the map_poi_source_osm text below it; bit 1 of defaultMask means the caller omitted
     * guaranteeAvailable, which then becomes false.
     */
    public static final void showGuaranteeInfo(boolean guaranteeAvailable, Composer composer, int updateChangedFlags, int defaultMask) {
        Composer $composer = composer;
        $composer.startRestartGroup(-879529870);
        int useDefault = defaultMask & 1;
        int dirty;
        // With the default in use, bits 1 to 3 are set to 6 (static), so no comparison is made.
        if (useDefault != 0) {
            dirty = updateChangedFlags | 6;
        } else if ((updateChangedFlags & 6) == 0) {
            dirty = updateChangedFlags | ($composer.changed(guaranteeAvailable) ? 4 : 2);
        } else {
            dirty = updateChangedFlags;
        }
        // Only bits 1 and 2 matter here: dirty 2 (unchanged, not forced) skips, while dirty 4 or
        // any value with bit 1 set runs.
        if ($composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (useDefault != 0) {
                // The default is applied only on the executing path; the skip path never reads the
                // argument.
                guaranteeAvailable = false;
            }
            Modifier paddedModifier = Paddings.padding(Modifier.Companion, 16.0f, 16.0f, 16.0f, 16.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int contentHashCode$iv = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
            Modifier modifier$iv = ComposedModifierKt.materializeModifier($composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = UiNodeSetters.constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, UiNodeSetters.setMeasurePolicy, columnPolicy);
            Updater.set($composer, UiNodeSetters.setLocalMap, localMap$iv);
            Updater.setHash($composer, contentHashCode$iv, UiNodeSetters.setKeyHash);
            Updater.init($composer, UiNodeSetters.assertion);
            Updater.set($composer, UiNodeSetters.setModifier, modifier$iv);
            String withoutGuarantee = StringResources_androidKt.stringResource(R.string.label_withoutguarantee, $composer, 0);
            TextStyle2 smallStyle = TextStyle2.TEXT_SMALL;
            TextComposables.text(withoutGuarantee, smallStyle, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, $composer, 48, 0, 65532);
            if (guaranteeAvailable) {
                $composer.startReplaceGroup(-1078338722);
                TextComposables.text(StringResources_androidKt.stringResource(R.string.map_poi_source_osm, $composer, 0), smallStyle, null, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c($composer, 6), 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, false, $composer, 48, 0, 65524);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1078177274);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the value in effect after the default, so a rerun shows
            // the same text.
            final boolean guaranteeAvailableFinal = guaranteeAvailable;
            endRestartGroup.updateScope((restartComposer, restartForce) -> {
                // OR-ing 1 forces the rerun to execute, and defaultMask is passed on so a
                // defaulted argument stays defaulted.
                showGuaranteeInfo(guaranteeAvailableFinal, restartComposer, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1), defaultMask);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds a connection summary from the trip (planned times, as TripDto reads them); all three arguments must be non-null. Both date
     * texts must parse with the day-month-year pattern.
     */
    public static ConnectionSummary toConnectionData(TripDto tripDto, String connectionId, Context context) {
        // A null argument throws NullPointerException here, before any mapping starts.
        tripDto.getClass();
        connectionId.getClass();
        context.getClass();
        // The pair's first list becomes the pearl options and its second the cord options, both
        // passed unchanged into ConnectionData.
        Pair cord = PearlCordMapper.mapSections(tripDto.getConnectionTimestamps());
        List pearlOptions = (List) cord.getFirst();
        List cordOptions = (List) cord.getSecond();
        TripSummaryDto tripSummary = tripDto.getSummary();
        TripSummaryDepartureAnchorDto departure = tripSummary.getDepartureAnchor();
        LocalDateTime departureTime = departure.getTimeAimed();
        TripSummaryArrivalAnchorDto arrival = tripSummary.getArrivalAnchor();
        LocalDateTime arrivalTime = arrival.getTimeAimed();
        DateTimeUtils formatter = DateTimeUtils.INSTANCE;
        String departureDateText = departure.getDisplayDate();
        DatePattern datePattern = DatePattern.PATTERN_DAY_MONTH_YEAR;
        LocalDate departureDate = DateTimeUtils.parseDate(departureDateText, datePattern);
        LocalDate arrivalDate = DateTimeUtils.parseDate(arrival.getDisplayDate(), datePattern);
        // When both display dates parse to the same day only the arrival time is shown; otherwise
        // the arrival date is formatted with the short weekday pattern and joined to the time by a
        // comma and a space.
        String arrivalShortDate = departureDate.isEqual(arrivalDate) ? arrival.getDisplayTime()
                : DateTimeUtils.formatDate(arrivalDate, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context) + ", " + arrival.getDisplayTime();
        DurationDto duration = tripSummary.getDuration();
        // Without a duration, the duration label is left out.
        return new ConnectionSummary(connectionId,
                new ConnectionData(tripDto.getMeta().getId(), departureDate, departureTime, arrivalTime, departure.getPlaceName(), arrival.getPlaceName(), departure.getPlaceReference(), arrival.getPlaceReference(), departure.getDisplayTime(), arrivalShortDate,
                duration != null ? duration.getLocalizedLabel() : null, pearlOptions, cordOptions, CollectionsKt.emptyList(), null));
    }

    /**
     * Checks only the toolbar's direct children, keeping each TextView whose text has the same
     * characters as title by TextUtils.equals (null matches only null); returns an empty list when
     * none match.
     */
    public static ArrayList findTitleViews(MaterialToolbar toolbar, CharSequence title) {
        ArrayList views = new ArrayList<>();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), title)) {
                    views.add(textView);
                }
            }
        }
        return views;
    }

    /**
     * Returns a started ViewPropertyAnimator toward the given offset in pixels; the caller may
     * chain duration or listeners onto it.
     */
    public final ViewPropertyAnimator animateTranslation(View fab, int translation) {
        switch (mode) {
            case 0:
                return fab.animate().translationY(translation);
            case 1:
                // With mode 1 an offset of 48 moves the view to -48 on X.
                return fab.animate().translationX(-translation);
            default:
                return fab.animate().translationX(translation);
        }
    }
}
