package com.cyletec;

import android.view.View;
import android.widget.Button;

import ch.datatrans.payment.O1;

/**
 * The library half of ClickListener2 (its kind 16, a Datatrans SDK click), moved out of it as it
 * stands; nothing in the app builds this kind, so this file stays out of the build.
 */
final class ClickListener2Library implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ClickListener2Library(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object part0 = this.owner;
        Object part1 = this.payload;
        switch (this.kind) {
            case 16:
                O1.a((Button) part0, (O1) part1, view);
                return;
        }
    }
}
