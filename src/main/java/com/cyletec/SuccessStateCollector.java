/*
 * A suspend callback that sets the owner's attachmentsState flow to ViewState.Success when it
 * receives true and leaves the state unchanged on false. It returns Unit in both cases without
 * suspending, so the continuation is not used.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuccessStateCollector implements SuspendCallback {
    public final AttachmentsStateOwner owner;

    public SuccessStateCollector(AttachmentsStateOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object accept(Object value, Continuation continuation) {
        if (!((Boolean) value).booleanValue()) {
            return Unit.INSTANCE;
        }
        MutableStateFlow state = this.owner.attachmentsState;
        state.setValue(ViewState.Success.INSTANCE);
        return Unit.INSTANCE;
    }
}
