/*
 * A two-argument suspend lambda that maps one Cursor row into the caller's shared MutableItemList.
 * The kind chosen at construction picks the mapping: 0 turns a trip read from the row into its
 * DTO, 1 adds the row read by GhettoBoxCursorReader, 2 copies that row into a GhettoBoxDto, and
 * any other kind adds CursorRowReader's result. invoke calls create, which makes a new instance
 * with the same collector and kind and stores the cursor, and then runs invokeSuspend on that
 * instance. Rows build up in the collector across calls.
 */
package com.cyletec;

import android.database.Cursor;

import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxDto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class CursorMapperContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
public final int kind;
public final MutableItemList collector;
/**
 * Set only by create, before invokeSuspend reads it; an instance made directly by the constructor
 * has a null cursor.
 */
public Object cursor;

public CursorMapperContinuation(MutableItemList mutableItemList, Continuation continuation, int i) {
// Arity 2 matches invoke(cursor, continuation).
super(2, continuation);
this.kind = i;
this.collector = mutableItemList;
}

@Override
public final Continuation create(Object obj, Continuation continuation) {
// Each branch passes its own kind to the new instance; the default branch normalises any kind
// outside 0 to 2 to 3, which still takes invokeSuspend's default path.
switch (kind) {
case 0:
CursorMapperContinuation cursorMapperContinuation = new CursorMapperContinuation(collector, continuation, 0);
cursorMapperContinuation.cursor = obj;
return cursorMapperContinuation;
case 1:
CursorMapperContinuation cursorMapperContinuation2 = new CursorMapperContinuation(collector, continuation, 1);
cursorMapperContinuation2.cursor = obj;
return cursorMapperContinuation2;
case 2:
CursorMapperContinuation cursorMapperContinuation3 = new CursorMapperContinuation(collector, continuation, 2);
cursorMapperContinuation3.cursor = obj;
return cursorMapperContinuation3;
default:
CursorMapperContinuation cursorMapperContinuation4 = new CursorMapperContinuation(collector, continuation, 3);
cursorMapperContinuation4.cursor = obj;
return cursorMapperContinuation4;
}
}

@Override
public final Object invoke(Object obj, Object obj2) {
switch (kind) {
case 0:
// Nothing in invokeSuspend suspends, so the row is mapped and added before invoke returns; every
// branch returns true whatever was added.
CursorMapperContinuation cursorMapperContinuation = (CursorMapperContinuation) create((Cursor) obj, (Continuation) obj2);
Unit unit2 = Unit.INSTANCE;
cursorMapperContinuation.invokeSuspend(unit2);
return true;
case 1:
CursorMapperContinuation cursorMapperContinuation2 = (CursorMapperContinuation) create((Cursor) obj, (Continuation) obj2);
Unit unit4 = Unit.INSTANCE;
cursorMapperContinuation2.invokeSuspend(unit4);
return true;
case 2:
CursorMapperContinuation cursorMapperContinuation3 = (CursorMapperContinuation) create((Cursor) obj, (Continuation) obj2);
Unit unit6 = Unit.INSTANCE;
cursorMapperContinuation3.invokeSuspend(unit6);
return true;
default:
CursorMapperContinuation cursorMapperContinuation4 = (CursorMapperContinuation) create((Cursor) obj, (Continuation) obj2);
Unit unit8 = Unit.INSTANCE;
cursorMapperContinuation4.invokeSuspend(unit8);
return true;
}
}

@Override
public final Object invokeSuspend(Object obj) {
switch (kind) {
case 0:
CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
// Rethrows if obj holds a failed Result; from invoke it is Unit, so it passes.
ResultKt.throwOnFailure(obj);

// Converts the trip built from the row to its DTO before adding it.
collector.add(TicketUtils2.tripFromCursor((Cursor) this.cursor).toDto());
return true;
case 1:
CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
ResultKt.throwOnFailure(obj);

// Adds the GhettoBoxRow itself, unlike case 2, which adds a DTO.
this.collector.add(GhettoBoxCursorReader.read((Cursor) this.cursor));
return true;
case 2:
CoroutineSingletons suspendState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
ResultKt.throwOnFailure(obj);
GhettoBoxRow d = GhettoBoxCursorReader.read((Cursor) cursor);

MutableItemList mutableItemList = collector;
// Copies the seven row fields into a new GhettoBoxDto, so the collector gets a DTO instead of the
// row.
mutableItemList.add(new GhettoBoxDto(d.id, d.title, d.validFrom, d.message, d.linkText, d.validUntil, d.linkUrl));
return true;
default:
CoroutineSingletons suspendState4 = CoroutineSingletons.COROUTINE_SUSPENDED;
ResultKt.throwOnFailure(obj);

collector.add(CursorRowReader.read((Cursor) this.cursor));
return true;
}
}
}
