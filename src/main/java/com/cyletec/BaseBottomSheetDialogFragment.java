package com.cyletec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheet dialogs, written from its subclasses: inflates the subclass
 * content layout into the shared dialog_sbb frame (as BaseDialogFragment2 does), under the header
 * with the sheet's title and close button, and keeps the content's binding (under both names the
 * subclasses read) from onCreateView to onDestroyView.
 */
public abstract class BaseBottomSheetDialogFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {

    public VB binding;

    public VB viewBinding;

    /** The dialog_sbb frame: the header (title, alternativeClose, close) and the content's container. */
    private DialogSbbBinding frame;

    public int getContentLayoutId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        throw new IllegalStateException("No layout for " + getClass().getName());
    }

    public boolean isExpanded() {
        return false;
    }

    public boolean onBackPressedHandled() {
        return false;
    }

    /** The header's close button: closes the sheet when it is cancelable. */
    public void onCloseClicked() {
        dismissIfCancelable();
    }

    public CharSequence getTitle() {
        return null;
    }

    public CharSequence getTitleText() {
        return getTitle();
    }

    public Integer getTitleRes() {
        return null;
    }

    public boolean isTitleVisible() {
        return true;
    }

    public boolean isFullWidth() {
        return false;
    }

    public Integer getMarginRes() {
        return null;
    }

    public boolean isHideable() {
        return true;
    }

    public Integer getBackgroundColorRes() {
        return null;
    }

    public View getScrollView() {
        return null;
    }

    public boolean isNotCancelable() {
        return !isCancelable();
    }

    public VB createViewBinding(View view) {
        return createBinding(view);
    }

    public VB createBinding(View view) {
        return bindView(view);
    }

    public VB bindView(View view) {
        throw new IllegalStateException("No binding for " + getClass().getName());
    }

    public void registerResultListener(String requestKey, Function2<? super String, ? super Bundle, ?> listener) {
        getParentFragmentManager().setFragmentResultListener(requestKey, this, (key, result) -> listener.invoke(key, result));
    }

    /**
     * Results under requestKey reach the listener from sheets shown inside this dialog (child
     * fragment manager) and from those shown beside it (parent fragment manager).
     */
    public void registerForResult(String requestKey, Function1<? super Bundle, ?> listener) {
        getChildFragmentManager().setFragmentResultListener(requestKey, this, (key, result) -> listener.invoke(result));
        getParentFragmentManager().setFragmentResultListener(requestKey, this, (key, result) -> listener.invoke(result));
    }

    /** The sheet's header title. */
    public void setToolbarTitle(String title) {
        if (frame != null) {
            frame.title.setText(title);
        }
    }

    /**
     * The header's text action (its alternativeClose): shown with the text textRes, whose click
     * calls onToolbarActionClicked; null hides it.
     */
    public void setToolbarAction(Integer textRes) {
        if (frame == null) {
            return;
        }
        TextView actionView = frame.alternativeClose;
        if (textRes == null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        } else {
            actionView.setText(textRes);
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(v -> onToolbarActionClicked());
        }
    }

    public void onToolbarActionClicked() {
    }

    public void setCloseButtonEnabled(boolean isEnabled) {
        setCancelable(isEnabled);
        if (frame != null) {
            frame.close.setEnabled(isEnabled);
        }
    }

    public void dismissIfCancelable() {
        if (!isNotCancelable()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.dialog_sbb, container, false);
        frame = new DialogSbbBinding(root, root.findViewById(R.id.alternativeClose), root.findViewById(R.id.close),
                root.findViewById(R.id.navigationBarPadding), root.findViewById(R.id.stub),
                root.findViewById(R.id.stubContainer), root.findViewById(R.id.title), root.findViewById(R.id.titleContainer));
        frame.stub.setLayoutResource(getContentLayoutId());
        View view = frame.stub.inflate();
        VB created = createViewBinding(view);
        binding = created;
        viewBinding = created;
        CharSequence title = getTitleText();
        Integer titleRes = getTitleRes();
        frame.title.setText(title == null && titleRes != null ? getString(titleRes) : title);
        frame.alternativeClose.setVisibility(View.GONE);
        frame.close.setOnClickListener(v -> onCloseClicked());
        // A content with a close button of its own (the seat plan, the purchase's confirmation)
        // heads itself, and one shown in a screen's container (the refund reasons in the refund
        // form) is no sheet: it is the sheet's view alone, without the header.
        if (!getShowsDialog() || !isTitleVisible() || view.findViewById(R.id.close) != null) {
            frame.stubContainer.removeView(view);
            frame = null;
            return view;
        }
        // Under the header the content keeps to the window (its bottom buttons in view), scrolling inside itself.
        // Measured at the sheet's width: at a wrap width a list's rows stand a letter a line, taller than the window.
        ConstraintLayout.LayoutParams bound = (ConstraintLayout.LayoutParams) frame.stubContainer.getLayoutParams();
        bound.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bound.constrainedHeight = true;
        bound.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        bound.verticalBias = 0f;
        return root;
    }

    /**
     * The sheet opens expanded once it is laid out: the subclasses set themselves up on its first
     * expanded state (the payment method picker its list, the balance activation its state).
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() instanceof BottomSheetDialog && getView() != null) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) getDialog()).getBehavior();
            behavior.setSkipCollapsed(true);
            getView().post(() -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        viewBinding = null;
        frame = null;
    }
}
