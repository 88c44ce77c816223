/*
 * Coroutine body that reports whether at least one row links a module id to a module item id. It
 * asks the repository to count rows matching both ids and returns true for any non-zero count.
 * create copies the repository and both ids into a fresh instance for each continuation, and
 * invoke runs that copy's invokeSuspend.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ModuleItemExistsCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long moduleId;
    public final long moduleItemId;
    public final TicketRepository moduleDao;

    public ModuleItemExistsCheck(TicketRepository ticketRepository, long moduleId, long moduleItemId, Continuation continuation) {
        super(2, continuation);
        this.moduleDao = ticketRepository;
        this.moduleId = moduleId;
        this.moduleItemId = moduleItemId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModuleItemExistsCheck(this.moduleDao, this.moduleId, this.moduleItemId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ModuleItemExistsCheck) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed result before any query runs.
        ResultKt.throwOnFailure(obj);
        // Both ids are bound as strings to the two placeholders; module 5 and item 12 count rows
        // where module_id = 5 and module_item_id = 12.
        return this.moduleDao.countModuleItem("module_id = ? AND module_item_id = ?", new String[]{String.valueOf(this.moduleId), String.valueOf(this.moduleItemId)}) != 0;
    }
}
