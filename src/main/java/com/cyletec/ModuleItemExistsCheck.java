package com.cyletec;

/**
 * Coroutine body that reports whether a row exists matching both the module id and the module item
 * id.
 */
public final class ModuleItemExistsCheck extends AbstractSuspendFunction implements BinaryFunction {
    public final long moduleId;
    public final long moduleItemId;
    public final TicketRepository moduleDao;

    public ModuleItemExistsCheck(TicketRepository ticketRepository, long moduleId, long moduleItemId, dk1 continuation) {
        super(2, continuation);
        this.moduleDao = ticketRepository;
        this.moduleId = moduleId;
        this.moduleItemId = moduleItemId;
    }

    @Override
    public final dk1 create(Object obj, dk1 continuation) {
        return new ModuleItemExistsCheck(this.moduleDao, this.moduleId, this.moduleItemId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh copy through create, so one instance can be invoked many times
        // without shared progress state.
        return ((ModuleItemExistsCheck) create((ql1) obj, (dk1) continuation)).invokeSuspend(gca.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Both ids are bound as strings in placeholder order, and any nonzero count yields true.
        return this.moduleDao.countModuleItem("module_id = ? AND module_item_id = ?", new String[]{String.valueOf(this.moduleId), String.valueOf(this.moduleItemId)}) != 0;
    }
}
