package com.cyletec;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the dialog_stepbystep_feedback layout, written from its constructor call in FeedbackFormFragment.
 */
public final class FeedbackFormBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton addAttachmentButton;

    @NonNull
    public final RecyclerView feedbackAttachments;

    @NonNull
    public final RoundLinearLayout feedbackReasons;

    @NonNull
    public final SbbTextInputLayout messageInput;

    @NonNull
    public final RoundFrameLayout recyclerWrapper;

    @NonNull
    public final NestedScrollView scrollableContent;

    @NonNull
    public final MaterialButton sendButton;

    @NonNull
    public final FrameLayout sendButtonContainerInline;

    @NonNull
    public final FrameLayout sendButtonContainerSticky;

    public FeedbackFormBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton addAttachmentButton, @NonNull RecyclerView feedbackAttachments, @NonNull RoundLinearLayout feedbackReasons, @NonNull SbbTextInputLayout messageInput, @NonNull RoundFrameLayout recyclerWrapper, @NonNull NestedScrollView scrollableContent, @NonNull MaterialButton sendButton, @NonNull FrameLayout sendButtonContainerInline, @NonNull FrameLayout sendButtonContainerSticky) {
        this.rootView = rootView;
        this.addAttachmentButton = addAttachmentButton;
        this.feedbackAttachments = feedbackAttachments;
        this.feedbackReasons = feedbackReasons;
        this.messageInput = messageInput;
        this.recyclerWrapper = recyclerWrapper;
        this.scrollableContent = scrollableContent;
        this.sendButton = sendButton;
        this.sendButtonContainerInline = sendButtonContainerInline;
        this.sendButtonContainerSticky = sendButtonContainerSticky;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
