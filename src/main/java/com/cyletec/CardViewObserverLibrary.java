package com.cyletec;

import ch.datatrans.payment.O1;

/**
 * The library half of CardViewObserver (its kinds 0 to 3, Datatrans SDK observers), moved out of it as
 * it stands; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class CardViewObserverLibrary implements ValueObserver {

    public final int kind;
    public final Object target;

    public CardViewObserverLibrary(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        Object target = this.target;
        switch (kind) {
            case 0: O1.a((O1) target, data); break;
            case 1: O1.b((O1) target, data); break;
            case 2: O1.c((O1) target, data); break;
            case 3: O1.d((O1) target, data); break;
        }
    }
}
