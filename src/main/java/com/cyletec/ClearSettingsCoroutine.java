/*
 * A Kotlin suspend lambda that performs one of three database writes on the repository, with key
 * bound as the argument, chosen by mode. Mode 0 deletes rows whose app_id matches, and mode 1
 * deletes rows whose local_user_id matches. Any other mode sets alternative_selected to 1 on rows
 * whose app_id matches. create copies the repository, key and mode into a fresh instance bound to
 * the given continuation, and invoke runs that instance's body at once; the body has no suspension
 * point.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Pair;

public final class ClearSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TicketRepository dao;
    public final String key;
    public final int mode;

    public ClearSettingsCoroutine(final TicketRepository repository, final String string, final Continuation continuation, final int n) {
        super(2, continuation);
        this.mode = n;
        this.dao = repository;
        this.key = string;
    }

    @Override
    public final Continuation create(Object o, final Continuation continuation) {
        // The three branches differ only in the mode they pass, so any mode other than 0 or 1 is
        // normalised to 2 in the copy.
        switch (this.mode) {
            case 0:
                return new ClearSettingsCoroutine(this.dao, this.key, continuation, 0);
            case 1:
                return new ClearSettingsCoroutine(this.dao, this.key, continuation, 1);
            default:
                return new ClearSettingsCoroutine(this.dao, this.key, continuation, 2);
        }
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation cont = (Continuation) continuation;
        switch (this.mode) {
            case 0:

                ((ClearSettingsCoroutine) this.create(scope, cont)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:

                ((ClearSettingsCoroutine) this.create(scope, cont)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ClearSettingsCoroutine) this.create(scope, cont)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.mode) {
            case 0:

                // If the resumed value carries a failure, it is rethrown before the database is
                // touched.
                ResultKt.throwOnFailure(o);
                final AbstractDbHelper helper = this.dao;
                helper.deleteRows("app_id = ?", new String[]{this.key});
                return Unit.INSTANCE;
            case 1:

                ResultKt.throwOnFailure(o);
                final AbstractDbHelper helper2 = this.dao;
                helper2.deleteRows("local_user_id = ?", new String[]{this.key});
                return Unit.INSTANCE;
            default:

                ResultKt.throwOnFailure(o);
                final AbstractDbHelper helper3 = this.dao;
                // This updates rows instead of deleting them. The key goes through the placeholder
                // argument rather than into the clause text.
                helper3.updateRows(androidx.core.content.ContentValuesKt.contentValuesOf(new Pair[]{new Pair("alternative_selected", new Integer(1))}), "app_id = ?", new String[]{this.key});
                return Unit.INSTANCE;
        }
    }
}
