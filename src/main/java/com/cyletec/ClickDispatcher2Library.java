package com.cyletec;

import android.view.View;

import ch.datatrans.payment.O1;

/**
 * The library half of ClickDispatcher2 (its kind 21, a Datatrans SDK click), moved out of it as it
 * stands; nothing in the app builds this kind, so this file stays out of the build.
 */
final class ClickDispatcher2Library implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ClickDispatcher2Library(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 21:
                O1.a((O1) this.target, view);
                return;
        }
    }
}
