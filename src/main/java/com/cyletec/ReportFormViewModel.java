/*
 * Holds the state of a report form: the chosen issues, the message text, whether the form is ready
 * to send, a view state and a ready signal. Issues, message and the ready flag start from one
 * Bundle kept in the SavedStateHandle under savedStateKey. A StateBundleSaver registered under the
 * same key supplies that bundle when state is saved. sendState is derived by combining the issues
 * with the message.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;

import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class ReportFormViewModel extends AttachmentPhotoBase {

    public final Map handlers;

    public final MutableStateFlow selectedIssues;

    public final StateFlow selectedIssuesState;

    public final MutableStateFlow messageState;

    public final StateFlow sendState;

    public kotlinx.coroutines.Job issueSelection;

    public final MutableStateFlow viewState;

    public final StateFlow viewStateHolder;

    public final MutableFlag readyFlag;

    public final Flow readyFlow;

    public final ApiClient schedulers;

    public ReportFormViewModel(SavedStateHandle savedStateHandle, File cacheDir,
            ApiClient schedulers, Map handlers) {
        super(savedStateHandle, cacheDir);
        cacheDir.getClass();
        schedulers.getClass();
        handlers.getClass();
        this.schedulers = schedulers;
        this.handlers = handlers;
        String key = savedStateKey;
        // A missing bundle or entry leaves the empty set. API 33 and later use the typed lookup,
        // while older versions cast the untyped result.
        Bundle savedState = (Bundle) savedStateHandle.get(key);
        Object issues = kotlin.collections.EmptySet.INSTANCE;
        if (savedState != null) {
            HashSet restoredIssues;
            if (Build.VERSION.SDK_INT >= 33) {
                restoredIssues = savedState.getSerializable(
                        "KEY_SELECTED_ISSUES", HashSet.class);
            } else {
                restoredIssues = (HashSet) savedState.getSerializable("KEY_SELECTED_ISSUES");
            }
            if (restoredIssues != null) {
                issues = restoredIssues;
            }
        }
        selectedIssues = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(issues);
        selectedIssuesState = FlowKt.asStateFlow(selectedIssues);
        // Reads the same bundle again; a missing bundle or message falls back to the empty string.
        BaseBundle messageBundle = (Bundle) savedStateHandle.get(key);
        String message = "";
        if (messageBundle != null) {
            String restoredMessage = messageBundle.getString("KEY_MESSAGE", "");
            if (restoredMessage != null) {
                message = restoredMessage;
            }
        }
        messageState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(message);

        Flow dn = FlowKt.combine(
                selectedIssuesState,
                messageState,
                new ResumableLambda(3, null, 11));
        BaseBundle readyBundle = (Bundle) savedStateHandle.get(key);
        // Shared in the view-model scope. Until the combination yields a value it holds the saved
        // ready flag: true when there is no bundle, and false when the bundle lacks the key, since
        // Bundle.getBoolean defaults to false.
        sendState = FlowKt.stateIn(
                dn, androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                new SharingPolicy(5000L, Long.MAX_VALUE),
                readyBundle != null ? readyBundle.getBoolean("KEY_IS_READY_TO_SEND") : true);
        // Unlike the other fields, the view state is read straight from the handle under its own
        // key, not from the bundle.
        viewState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(savedStateHandle.get("KEY_VIEW_STATE"));
        viewStateHolder = FlowKt.asStateFlow(viewState);
        readyFlag = new MutableFlag(false);
        readyFlow = FlowKt.receiveAsFlow(readyFlag.state);
        // The handle asks this provider for the bundle each time it saves state.
        savedStateHandle.setSavedStateProvider(key, new StateBundleSaver(this, 16));
    }

    /** A feedback form checkbox: the option joins or leaves the selected issues. */
    public final void setFeedbackReason(Object option, boolean checked) {
        // plus and minus return new sets. Checking an option that is already selected, or
        // unchecking one that is absent, yields an equal set, which StateFlow does not emit again.
        Set issues = (Set) selectedIssues.getValue();
        selectedIssues.setValue(checked ? SetsKt.plus(issues, option) : SetsKt.minus(issues, option));
    }

    public static final String savedStateKey = ParcelListReader.concat(
            ReportFormViewModel.class.getSimpleName(),
            "SAVED_STATE_PROVIDER");
}
