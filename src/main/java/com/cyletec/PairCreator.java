package com.cyletec;

/**
 * Suspend function over two strings. caseIndex picks the result: 0 a CheckboxEntry, 1 a
 * NameCodePair, anything else a trimmed join.
 */
public final class PairCreator extends AbstractSuspendFunction implements TriFunction {

    public final int caseIndex;

    public PairCreator(int arity, SuspendContinuation continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    public String first;
    public String second;

    @Override
    public final Object invoke(Object left, Object right, Object continuation) {
        switch (caseIndex) {
            case 1: {
                PairCreator creator = new PairCreator(3, (SuspendContinuation) continuation, 1);
                creator.first = (String) left;
                creator.second = (String) right;
                return creator.invokeSuspend(UnitResult.INSTANCE);
            }
            case 2:
            // Case 2 and any unknown index share this branch.
            default: {
                PairCreator creator = new PairCreator(3, (SuspendContinuation) continuation, 2);
                creator.first = (String) left;
                creator.second = (String) right;
                return creator.invokeSuspend(UnitResult.INSTANCE);
            }
            case 0: {
                PairCreator creator = new PairCreator(3, (SuspendContinuation) continuation, 0);
                creator.first = (String) left;
                creator.second = (String) right;
                return creator.invokeSuspend(UnitResult.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        switch (caseIndex) {
            case 1:
                String name = this.first;
                String code = this.second;
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows a failure carried in obj before any result is built.
                ResultUtils.throwOnFailure(obj);
                return new NameCodePair(name, code);

            case 0:
                String doorId = this.first;
                String videoUrl = this.second;
                SuspendState suspended0 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return new CheckboxEntry(doorId, videoUrl);

            case 2:
            default:
                String first = this.first;
                String second = this.second;
                SuspendState suspended2 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Both parts are trimmed and joined by one space: " Ann " and "Lee " give "Ann
                // Lee". An empty second part leaves a trailing space, "Ann ".
                return StringUtils.concat(CharSequences.trim(first).toString(), " ", CharSequences.trim(second).toString());
        }
    }
}
