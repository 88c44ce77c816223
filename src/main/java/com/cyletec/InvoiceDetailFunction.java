/*
 * Composable lambda that renders one InvoiceDetailDto through
 * InvoiceComposables.renderInvoiceDetail. The constructor used fixes the mode: the one-argument
 * form gives mode 1, and the two-argument form gives mode 0 and ignores its int.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class InvoiceDetailFunction implements Function2 {
    public final int mode;
    public final InvoiceDetailDto invoiceDetail;

    public InvoiceDetailFunction(InvoiceDetailDto invoiceDetailDto) {
        this.mode = 1;
        this.invoiceDetail = invoiceDetailDto;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        InvoiceDetailDto entry = this.invoiceDetail;
        // Mode 0 renders every time, ignores the changed argument and passes updateChangedFlags(7)
        // as the flags.
        switch (mode) {
            case 0: {
                String tag = EasyRideDayHistoryDetailFragment.Companion.getTAG();
                Composer observer = (Composer) composer;
                InvoiceComposables.renderInvoiceDetail(entry, observer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            }
            default: {
                Composer observer = (Composer) composer;
                int intValue = (Integer) changed;
                String tag = EasyRideDayHistoryDetailFragment.Companion.getTAG();
                // The low two bits of changed equal to 2 mean the parameters are unchanged. For
                // example, changed 2 gives false with flag 0, which lets shouldExecute skip to the
                // group end. changed 3 gives true, so the body renders with flags 6.
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composerImpl = observer;
                if (composerImpl.shouldExecute(paramsChanged, flags)) {
                    String detailTag = EasyRideDayHistoryDetailFragment.Companion.getTAG();
                    InvoiceComposables.renderInvoiceDetail(entry, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public InvoiceDetailFunction(InvoiceDetailDto entry, int i) {
        this.mode = 0;
        String tag = EasyRideDayHistoryDetailFragment.Companion.getTAG();
        this.invoiceDetail = entry;
    }
}
