package com.cyletec;

import android.view.View;
import android.webkit.WebView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;

/**
 * View binding of the web view dialog: the web view showing the content, the error view and the
 * loading view.
 */
public final class DialogWebviewBinding implements ViewBinding {
    public final View root;
    public final WebView content;
    public final ErrorView errorView;
    public final View loadingView;

    public DialogWebviewBinding(View root, WebView content, ErrorView errorView, View loadingView) {
        this.root = root;
        this.content = content;
        this.errorView = errorView;
        this.loadingView = loadingView;
    }

    public static DialogWebviewBinding bind(View view) {
        int id = R.id.content;
        WebView content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(view, id);
            if (errorView != null) {
                id = R.id.loadingView;
                View loadingView = ViewBindings.findChildViewById(view, id);
                if (loadingView != null) {
                    return new DialogWebviewBinding(view, content, errorView, loadingView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
