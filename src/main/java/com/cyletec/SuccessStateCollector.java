package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;

public final class SuccessStateCollector implements SuspendCallback {
    public final AttachmentsStateOwner owner;

    public SuccessStateCollector(AttachmentsStateOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object accept(Object value, dk1 continuation) {
        // False values are ignored, and only true sets the attachments state.
        if (!((Boolean) value).booleanValue()) {
            return gca.a;
        }
        AttachmentsState state = this.owner.attachmentsState;
        // Marks attachments as Success with a null first argument.
        state.setState(null, ViewState.Success.INSTANCE);
        return gca.a;
    }
}
