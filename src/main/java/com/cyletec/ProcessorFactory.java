/*
 * Creates a new ResultDispatcher3 as the Processor for each context and result source passed in.
 */
package com.cyletec;

public final class ProcessorFactory implements ComponentFactory {
    @Override // com.cyletec.ComponentFactory
    public final Processor create(Context2 context2, ResultSource resultSource) {
        return new ResultDispatcher3(context2, resultSource);
    }
}
