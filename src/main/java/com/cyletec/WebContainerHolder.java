package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Written from its caller (WebTicketFragment.createBinding): the web ticket screen, a frame around
 * the web view that shows the ticket.
 */
public final class WebContainerHolder implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final WebView screenTicket;

    public WebContainerHolder(@NonNull FrameLayout root, @NonNull WebView screenTicket) {
        this.root = root;
        this.screenTicket = screenTicket;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
