package com.cyletec;

import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import com.google.android.material.button.MaterialButton;

/** View binding of the dialog_contact_form layout. */
public final class ContactFormBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final SbbTextInputLayout messageInput;
    public final NestedScrollView scrollableContent;
    public final MaterialButton sendButton;
    public final FrameLayout sendButtonContainerInline;
    public final FrameLayout sendButtonContainerSticky;

    public ContactFormBinding(FrameLayout rootView, SbbTextInputLayout messageInput, NestedScrollView scrollableContent,
            MaterialButton sendButton, FrameLayout sendButtonContainerInline, FrameLayout sendButtonContainerSticky) {
        this.rootView = rootView;
        this.messageInput = messageInput;
        this.scrollableContent = scrollableContent;
        this.sendButton = sendButton;
        this.sendButtonContainerInline = sendButtonContainerInline;
        this.sendButtonContainerSticky = sendButtonContainerSticky;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
