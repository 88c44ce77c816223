/*
 * Accepts clicks and ignores them; onClick has an empty body.
 */
package com.cyletec;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
