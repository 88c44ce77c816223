/*
 * Returns the default CreationExtras of the held PCIPTokenizationRequestSheetActivity each time it
 * is invoked, as a no-argument Kotlin function.
 */
package ch.datatrans.payment;

import ch.datatrans.payment.bottomsheet.tokenization.PCIPTokenizationRequestSheetActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PciptokenizationSheetExtrasProvider extends Lambda implements Function0 {
    public final PCIPTokenizationRequestSheetActivity activity;

    public PciptokenizationSheetExtrasProvider(PCIPTokenizationRequestSheetActivity pCIPTokenizationRequestSheetActivity) {
        super(0);
        this.activity = pCIPTokenizationRequestSheetActivity;
    }

    @Override
    public final Object invoke() {
        // Read at call time rather than captured at construction, so each call reflects the
        // activity's current state.
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
