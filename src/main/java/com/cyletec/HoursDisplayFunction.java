/*
 * A four-argument function object whose kind picks the behaviour; only kind 0 produces output, and
 * every other kind throws IllegalStateException. Kind 0 reads the payload as opening hours, the
 * second argument as a visibility flag and the third as the Compose Composer. When the flag is
 * true it emits one vertical layout node holding a top spacer, a title and subtitle row per entry,
 * and an optional hint text. Every group it opens is closed on the same path, so the composer's
 * group structure stays balanced whether the block shows or not.
 */
package com.cyletec;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import androidx.sqlite.db.SupportSQLiteQuery;

import ch.sbb.mobile.android.vnext.common.dto.timetable.HoursDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HoursEntryDto;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.SpacerKt;

public final class HoursDisplayFunction {
    public final int kind;
    public final Object payload;

    public HoursDisplayFunction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The first and fourth arguments are never read, and the result is Unit because the only path
     * that returns is kind 0.
     */
    public final Object k(Object first, Object second, Object third, Object fourth) {
        int currentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifier = Modifier.Companion;
        Object target = this.payload;
        // 0 draws opening hours (the other kinds stand in HoursDisplayFunctionLibrary).
        switch (currentKind) {
            case 0:
                HoursDto hoursDto = (HoursDto) target;
                boolean booleanValue = (Boolean) second;
                Composer composer = (Composer) third;
                // Each branch opens a replace group with its own key, so flipping the flag
                // replaces the whole group instead of matching old and new children by position.
                if (booleanValue) {
                    Composer impl = (Composer) composer;
                    impl.startReplaceGroup(-835933577);
                    Modifier baseModifier = SizeModifiers.fillMaxWidth;
                    // Children stack from top to bottom and line up on the start edge.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
                    int hash = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(impl, baseModifier);
                    Function0 factory = ComposeUiNodeValues.constructor;
                    // A node is created from the factory only while the composer is inserting;
                    // otherwise the existing node is reused. The Updater calls that follow apply
                    // the measure policy, locals, key hash and modifier to it, and endNode further
                    // down closes it.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    Updater.set(impl, ComposeUiNodeValues.setMeasurePolicy, columnPolicy);
                    Updater.set(impl, ComposeUiNodeValues.setResolvedCompositionLocals, locals);
                    Updater.setHash(impl, hash, ComposeUiNodeValues.setCompositeKeyHash);
                    Updater.init(impl, ComposeUiNodeValues.nodeHook);
                    Updater.set(impl, ComposeUiNodeValues.setModifier, materialized);
                    SpacerKt.Spacer(SizeModifiers.height(modifier, 16.0F), impl, 0);
                    // An empty list gives -1, so the loop never runs and no spacer is added; with
                    // three entries lastIndex is 2 and spacers follow entries 0 and 1 only.
                    int lastIndex = CollectionsKt.getLastIndex(hoursDto.getEntries());
                    impl.startReplaceGroup(-810919819);
                    Iterator iterator = hoursDto.getEntries().iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index goes negative only after int overflow, which throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        HoursEntryDto hoursEntryDto = (HoursEntryDto) next;
                        // Times are joined with a comma and a space, and the limit of -1 means
                        // none are cut off, so two time ranges become one subtitle.
                        OpeningHintsKt.ComposeTitleSubtitle(hoursEntryDto.getDay(), CollectionsKt.joinToString(hoursEntryDto.getTime(), ", ", "", "", -1, "...", null), impl, 0);
                        // Space between entries, but not after the last one.
                        if (index != lastIndex) {
                            impl.startReplaceGroup(-865005676);
                            SpacerKt.Spacer(SizeModifiers.height(modifier, 4.0F), impl, 0);
                            impl.endReplaceGroup();
                        } else {
                            // The empty group keeps the group count the same as in the spacer
                            // branch.
                            impl.startReplaceGroup(-864959548);
                            impl.endReplaceGroup();
                        }
                        index = nextIndex;
                    }
                    impl.endReplaceGroup();
                    String hint = hoursDto.getHint();
                    // With no hint nothing follows the entries; otherwise a spacer of height 16
                    // and a small text in the granite-or-graphite theme colour come after them.
                    if (hint == null) {
                        impl.startReplaceGroup(631516184);
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(631516185);
                        SpacerKt.Spacer(SizeModifiers.height(modifier, 16.0F), impl, 0);
                        TextComposables.text(hint, TextStyle2.TEXT_SMALL, null, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(impl, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl, 48, 0, 65524);
                        impl.endReplaceGroup();
                    }
                    impl.endNode();
                    impl.endReplaceGroup();
                } else {
                    Composer impl = (Composer) composer;
                    // When the flag is false only an empty group with its own key is emitted, so
                    // nothing is laid out.
                    impl.startReplaceGroup(-835394456);
                    impl.endReplaceGroup();
                }
                break;
            default:
                // Kinds 1 (a Compose text typeface resolver copy), 2 (a sqlite cursor factory) and
                // the parking row (any other kind): no file builds them; they stand in
                // HoursDisplayFunctionLibrary.
                throw new IllegalStateException("HoursDisplayFunction kind " + currentKind + " is in HoursDisplayFunctionLibrary");
        }
        return unit;
    }
}
