/*
 * Runs a no-argument action on a CoroutineScopeHolder node, chosen by mode: mode 0 re-reads the
 * indication factory from IndicationLocals.localIndication and rebuilds the node's indication when
 * it changed; any other mode invokes the node's onClick and returns true.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class IndicationSetter implements Function0 {
    public final int mode;
    public final CoroutineScopeHolder node;

    public IndicationSetter(CoroutineScopeHolder coroutineScopeHolder, int i) {
        this.mode = i;
        this.node = coroutineScopeHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The looked-up value is cast to RequestFactory; a null result is reported through
                // Logger3.error.
                RequestFactory requestFactory = (RequestFactory) CoroutineActiveCheck.currentValueOf(this.node, IndicationLocals.localIndication);
                if (requestFactory == null) {
                    Logger3.error("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + requestFactory);
                }
                CoroutineScopeHolder coroutineScopeHolder = this.node;
                RequestFactory requestFactory2 = coroutineScopeHolder.indicationFactory;
                coroutineScopeHolder.indicationFactory = requestFactory;
                // Nothing is rebuilt on the first assignment (previous factory null) or when the
                // new factory equals the previous one.
                if (requestFactory2 != null && !Intrinsics.areEqual(requestFactory, requestFactory2)) {
                    NodeDelegate indicationNode = coroutineScopeHolder.indicationNode;
                    // With no indication node and creation deferred, only the stored factory
                    // changes; otherwise the old node, if any, is undelegated and
                    // initializeIndication runs with indicationNode cleared.
                    if (indicationNode != null || !coroutineScopeHolder.indicationDeferred) {
                        if (indicationNode != null) {
                            coroutineScopeHolder.undelegate(indicationNode);
                        }
                        coroutineScopeHolder.indicationNode = null;
                        coroutineScopeHolder.initializeIndication();
                    }
                }
                return Unit.INSTANCE;
            default:
                this.node.onClick.invoke();
                return Boolean.TRUE;
        }
    }
}
