/*
 * A ViewHolderBase that passes all four constructor arguments to the base class and answers
 * createEmptyResult with an empty SetWrapper, ignoring the set it is given.
 */
package com.cyletec;

import android.view.View;

import java.util.Collections;
import java.util.Set;

public final class EmptyResultViewHolder extends ViewHolderBase {
    @Override // com.cyletec.ViewHolderBase
    public final SetWrapper createEmptyResult(Set set) {
        return new SetWrapper(Collections.emptySet());
    }

    public EmptyResultViewHolder(View view, AdWebView adWebView, ViewConfig config, ViewDependency dependency) {
        super(view, adWebView, config, dependency);
    }
}
