package com.cyletec;

/**
 * Runs one of three database actions for key, chosen by mode. Mode 0 deletes rows matching app_id.
 * Mode 1 deletes rows matching local_user_id. Any other mode sets alternative_selected to 1 for
 * app_id.
 */
public final class ClearSettingsCoroutine extends AbstractSuspendFunction implements BinaryFunction {

    public final TicketRepository dao;
    public final String key;
    public final int mode;

    public ClearSettingsCoroutine(final TicketRepository repository, final String string, final dk1 continuation, final int n) {
        super(2, continuation);
        this.mode = n;
        this.dao = repository;
        this.key = string;
    }

    /**
     * The copy keeps mode, so the new instance runs the same action.
     */
    @Override
    public final dk1 create(Object o, final dk1 continuation) {
        switch (this.mode) {
            case 0:
                return new ClearSettingsCoroutine(this.dao, this.key, continuation, 0);
            case 1:
                return new ClearSettingsCoroutine(this.dao, this.key, continuation, 1);
            default:
                return new ClearSettingsCoroutine(this.dao, this.key, continuation, 2);
        }
    }

    /**
     * Every call builds a fresh instance bound to the given continuation and runs its body at
     * once.
     */
    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        ql1 scope = (ql1) coroutineScope;
        dk1 cont = (dk1) continuation;
        switch (this.mode) {
            case 0:

                ((ClearSettingsCoroutine) this.create(scope, cont)).invokeSuspend(gca.a);
                return gca.a;
            case 1:

                ((ClearSettingsCoroutine) this.create(scope, cont)).invokeSuspend(gca.a);
                return gca.a;
            default:
                ((ClearSettingsCoroutine) this.create(scope, cont)).invokeSuspend(gca.a);
                return gca.a;
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.mode) {
            case 0:

                // A failed resume result is thrown before any row is touched.
                ResultUtils.throwOnFailure(o);
                final AbstractDbHelper helper = this.dao;
                // The key is bound as a query argument rather than spliced into the condition.
                helper.deleteRows("app_id = ?", new String[]{this.key});
                return gca.a;
            case 1:

                ResultUtils.throwOnFailure(o);
                final AbstractDbHelper helper2 = this.dao;
                helper2.deleteRows("local_user_id = ?", new String[]{this.key});
                return gca.a;
            default:

                ResultUtils.throwOnFailure(o);
                final AbstractDbHelper helper3 = this.dao;
                helper3.updateRows(ContentValuesHelper.contentValuesOf(new CheckboxEntry[]{new CheckboxEntry("alternative_selected", new Integer(1))}), "app_id = ?", new String[]{this.key});
                return gca.a;
        }
    }
}
