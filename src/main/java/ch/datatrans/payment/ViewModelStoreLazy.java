/*
 * Resolves the ViewModelStore of the owner held in a lazy, so the store is looked up only when
 * invoked, not at construction.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreLazy extends Lambda implements Function0 {
    public final Lazy viewModelLazy;

    public ViewModelStoreLazy(Lazy lazyHolder) {
        super(0);
        this.viewModelLazy = lazyHolder;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.viewModelLazy.getValue()).getViewModelStore();
    }
}
