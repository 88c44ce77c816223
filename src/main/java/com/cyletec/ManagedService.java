package com.cyletec;

public interface ManagedService {
    SingleResult<ValueSource2> fetchState();

    CompletionTask pause();

    CompletionTask stop();

    /**
     * Defaults to the shared CompletionSink instance, so implementers need not override it.
     */
    default CompletionTask flush() {
        return CompletionSink.INSTANCE;
    }

    String getName();

    CompletionTask start();
}
