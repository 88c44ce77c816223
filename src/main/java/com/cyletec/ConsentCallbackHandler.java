/*
 * Single-argument Kotlin function whose behaviour is picked by kind, sharing one
 * AnimationStateHolder. Kinds 0 to 2 store a node in the holder. Any other kind reads the holder
 * as a network-request callback and reports the end of a piece of work to it.
 */
package com.cyletec;

import androidx.work.WorkInfo;
import com.lansano.otpublishers.headless.Public.OTNetworkRequestCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ConsentCallbackHandler extends Lambda implements Function1 {
    public final int kind;
    public final AnimationStateHolder holder;

    public ConsentCallbackHandler(int kind, AnimationStateHolder holder) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        AnimationStateHolder holder = this.holder;
        switch (kind) {
            case 0: {
                // Kind 0 always overwrites the holder and returns TRUE.
                holder.value = (FocusNode) input;
                return Boolean.TRUE;
            }
            case 1: {
                SelectableNode value = (SelectableNode) input;
                Object current = holder.value;
                // Kind 1 keeps the first eligible node: once the holder is non-null, later nodes
                // do not replace it. Ineligible nodes are skipped while it is still empty.
                if (current == null && value.eligible) {
                    holder.value = value;
                } else if (current != null) {
                    // Dereferences the node, so a null input throws NullPointerException here.
                    value.getClass();
                }
                return Boolean.TRUE;
            }
            case 2: {
                ValueSupplier2 node = (ValueSupplier2) input;
                // Kind 2 stores an attached node and returns false. Detached nodes leave the
                // holder alone and return true.
                if (((NodeWrapper) node).node.attached) {
                    holder.value = node;
                    return false;
                }
                return true;
            }
            default: {
                WorkSpec2 value = (WorkSpec2) input;
                if (value != null) {
                    WorkInfo.State state = value.state;
                    // isFinished is true for SUCCEEDED, FAILED and CANCELLED. Only SUCCEEDED
                    // reports success, so failed and cancelled work both call onCompletion(false).
                    // Unfinished states and a null spec do nothing.
                    if (state.isFinished()) {
                        boolean success = (state == WorkInfo.State.SUCCEEDED);
                        ((OTNetworkRequestCallback) holder.value).onCompletion(success);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
