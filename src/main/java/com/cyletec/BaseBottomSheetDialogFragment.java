package com.cyletec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheet dialogs, written from its subclasses: inflates the subclass
 * content layout and keeps its binding (under both names the subclasses read) from
 * onCreateView to onDestroyView.
 */
public abstract class BaseBottomSheetDialogFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {

    public VB binding;

    public VB viewBinding;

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

    public void onCloseClicked() {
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

    /** The sheet's header title: the content's @id/title view, when its layout has one. */
    public void setToolbarTitle(String title) {
        View root = getView();
        TextView titleView = root != null ? root.findViewById(R.id.title) : null;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * The header's text action (the content's @id/alternativeClose, when its layout has one): shown
     * with the text textRes, whose click calls onToolbarActionClicked; null hides it.
     */
    public void setToolbarAction(Integer textRes) {
        View root = getView();
        TextView actionView = root != null ? root.findViewById(R.id.alternativeClose) : null;
        if (actionView == null) {
            return;
        }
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
        View view = inflater.inflate(getContentLayoutId(), container, false);
        VB created = createViewBinding(view);
        binding = created;
        viewBinding = created;
        return created != null ? created.getRoot() : view;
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
    }
}
