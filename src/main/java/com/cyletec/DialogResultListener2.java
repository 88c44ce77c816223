/*
 * Handles dialog results for a number plate detail fragment, with one of three behaviours fixed by
 * the mode given at construction. It receives the request key and the result bundle, reads an int
 * result through TextUtils2.getBundleInt, and acts on the fragment's view model or on navigation.
 * Every path returns Unit. Mode 0 handles the save or discard result, mode 1 the error dialog
 * result, and any other mode the delete result.
 */
package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DialogResultListener2 implements Function2 {

    public final int mode;
    public final NumberPlateDetailFragment fragment;

    public DialogResultListener2(NumberPlateDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        NumberPlateDetailFragment fragment = this.fragment;
        String requestKey = (String) obj;
        Bundle result = (Bundle) obj2;
        switch (mode) {
            case 0:
                String canonicalName = NumberPlateDetailFragment.CANONICAL_NAME;
                int result2 = TextUtils2.getBundleInt(requestKey, result, "KEY_SIMPLE_DIALOG_RESULT");
                // Results are compared with string resource ids. Save submits the view model,
                // discard navigates back, and any other value does nothing.
                if (result2 == StringResourceIds2.save) {
                    fragment.getViewModel().submit();
                    return unit;
                }
                if (result2 != StringResourceIds2.discard) {
                    return unit;
                }
                BaseBindingFragment.navigateBack(fragment);
                return unit;
            case 1:
                String canonicalName2 = NumberPlateDetailFragment.CANONICAL_NAME;
                // Only a result of exactly 1 resubmits; any other value leaves the screen as it
                // is.
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    fragment.getViewModel().submit();
                    return unit;
                }
                return unit;
            default:
                String canonicalName3 = NumberPlateDetailFragment.CANONICAL_NAME;
                int result3 = TextUtils2.getBundleInt(requestKey, result, "KEY_SIMPLE_DIALOG_RESULT");
                if (result3 == StringResourceIds2.delete) {
                    NumberPlateEditViewModel viewModel = fragment.getViewModel();
                    NumberPlateModel numberPlateModel = viewModel.numberPlate;
                    // Deletion needs a loaded plate with an id; otherwise the result is ignored.
                    // The state is set to Loading before the delete coroutine starts on the IO
                    // dispatcher in the view model scope.
                    if (numberPlateModel != null) {
                        String str = numberPlateModel.id;
                        if (str != null) {
                            MutableStateFlow attachmentsState = viewModel.viewState;
                            ViewState.Loading loading = new ViewState.Loading(false);
                            attachmentsState.setValue(loading);
                            Coroutines.start(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new DeleteNumberPlateCoroutine(viewModel, str, null), 2);
                        }
                    }
                }
                return unit;
        }
    }
}
