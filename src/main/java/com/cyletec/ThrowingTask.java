package com.cyletec;

/**
 * Task that always fails and throws an exception.
 */
public final class ThrowingTask extends TaskResponse {
    public final TaskNode target;

    public ThrowingTask(TaskNode target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        try {
            target.execute();
            // Thrown even when the target succeeds, so execute never completes normally. A failure
            // from the target itself is rethrown unchanged.
            throw new AppException();
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw is only there for the method to type-check.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
