package com.cyletec;

import androidx.activity.result.ActivityResult;

/*
 * DispatchingCallback3.accept3 (the payment SDK's activity-result callbacks, kind 3 to its gg,
 * every other kind to its mb; annotated as ResultCallback8's, whose one method here is
 * dispatch(SingleEmitter)), moved out of it as it stands; nothing
 * in the app builds those kinds, so this file stays out of the build with the rest of that copy.
 */
final class DispatchingCallback3Library {
    public final Object target;
    public final int kind;

    DispatchingCallback3Library(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // com.cyletec.ResultCallback8
    public final void accept3(Object obj) {
        int i = this.kind;
        Object receiver = this.target;
        // Kind 3 goes to gg. Every other kind goes to mb.
        switch (i) {
            case 3:
                ch.datatrans.payment.gg.a((ch.datatrans.payment.gg) receiver, (ActivityResult) obj);
                return;
            default:
                ch.datatrans.payment.mb.a((ch.datatrans.payment.mb) receiver, (ActivityResult) obj);
                return;
        }
    }
}
