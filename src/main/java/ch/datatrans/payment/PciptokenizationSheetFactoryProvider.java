/*
 * Returns the held PCIPTokenizationRequestSheetActivity's default ViewModelProvider.Factory each
 * time it is invoked, as a no-argument Kotlin function.
 */
package ch.datatrans.payment;

import ch.datatrans.payment.bottomsheet.tokenization.PCIPTokenizationRequestSheetActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PciptokenizationSheetFactoryProvider extends Lambda implements Function0 {
    public final PCIPTokenizationRequestSheetActivity activity;

    public PciptokenizationSheetFactoryProvider(PCIPTokenizationRequestSheetActivity pCIPTokenizationRequestSheetActivity) {
        super(0);
        this.activity = pCIPTokenizationRequestSheetActivity;
    }

    @Override
    public final Object invoke() {
        // The factory is fetched on every call rather than cached in this object.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
