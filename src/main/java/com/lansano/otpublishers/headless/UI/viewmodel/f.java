/*
 * Forwards item clicks to the g object held in a: when the clicked id equals p.n(A) of that
 * object, its B receives the checked state, and other ids are ignored.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import com.cyletec.SelectionCallback;
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils;
import com.lansano.otpublishers.headless.UI.TVUI.adapter.p;

public final class f implements OTVendorUtils.ItemListener, SelectionCallback {
    public final Object a;

    public f(Object target) {
        a = target;
    }

    @Override
    public void onItemClick(String id, boolean checked) {
        // a must be a g, or this cast throws ClassCastException.
        g viewModel = (g) this.a;
        if (p.n(viewModel.A).equals(id)) {
            viewModel.B.setValue(checked);
        }
    }
}
