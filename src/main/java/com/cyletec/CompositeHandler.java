package com.cyletec;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel$PurchaseState;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseProcessViewModel;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Each method casts `target` to the one type it needs, so only the methods matching what this
 * instance was built with can be called; any other throws ClassCastException. `kind` picks the
 * branch where one method serves several roles.
 */
public class CompositeHandler implements AuthCallback, DefaultSupplier, ResultCallback11, BiometricCallback {



    @Override
    public void onAccessibilityFilterChanged(ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter filter) {
        ExtendedSearchFragment extendedSearchFragment = (ExtendedSearchFragment) this.target;
        ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig currentConfig = extendedSearchFragment.currentConfig;
        if (currentConfig == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentConfig");
            throw null;
        }
        extendedSearchFragment.currentConfig = currentConfig.copy(filter);
    }

    public final int kind;

    public Object target;
    /**
     * Kind 10 targets a MultiFunctionHandler, kind 12 a ConcurrentHashMap and kind 16 leaves
     * `target` null. Every other kind gets an empty ArrayDeque, which is the pool `recycle` feeds.
     */
    public CompositeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.target = new ArrayDeque(0);
                break;
        }
    }
    public CompositeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * An empty list passes; the first element found is handed to the thrown error.
     */
    public static void requireEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw IteratorErrors.unexpectedElement(it);
        }
    }

    @Override
    public void showAuthFailedResolvable(String str) {
        // Null check on the message before the dialog is built.
        str.getClass();
        PurchaseConfirmationFragment3 fragment = (PurchaseConfirmationFragment3) this.target;
        // Offers only a settings button, unlike `showAuthFailed`, which also offers cancel.
        FragmentUtils.addFragment(fragment, ErrorDialogFactory.create(PurchaseConfirmationFragment3.ERROR_REQUEST_KEY, new UiError(new Text(StringResourceIds2.label_auth_failed_resolvable, null), new Text(str, 6, null), "VXA-7021", null, 112), StringResourceIds2.label_settings, 0, 0, null, null, null, false, null, null, 8184), ErrorDialogFragment.TAG);
    }

    public void hide(View rootView) {
        if (rootView.getParent() != null) {
            rootView.setVisibility(View.GONE);
        }
        VisibilityCallback callback = (VisibilityCallback) target;
        callback.onVisibilityChanged(0);
    }


    @Override
    public void showAuthFailed(String str) {
        str.getClass();
        PurchaseConfirmationFragment3 fragment = (PurchaseConfirmationFragment3) this.target;
        FragmentUtils.addFragment(fragment, ErrorDialogFactory.create(PurchaseConfirmationFragment3.ERROR_REQUEST_KEY, new UiError(new Text(StringResourceIds2.label_auth_failed, null), new Text(str, 6, null), "VXA-7020", null, 112), StringResourceIds2.label_settings, StringResourceIds2.label_cancel, 0, null, null, null, false, null, null, 8176), ErrorDialogFragment.TAG);
    }

    @Override
    public void onAuthenticated() {
        PurchaseConfirmationFragment3 fragment = (PurchaseConfirmationFragment3) this.target;
        PurchaseProcessViewModel viewModel = fragment.getPurchaseViewModel();
        viewModel.log("confirmPurchaseBiometrically()");
        // The pending biometric step is removed before the state moves to Confirmed.
        viewModel.pendingStates.remove(KotlinClasses.FACTORY.getKotlinClass(LoggedInPurchaseProcessViewModel$PurchaseState.BiometricAuthentication.class));
        viewModel.setState(LoggedInPurchaseProcessViewModel$PurchaseState.Confirmed.INSTANCE);
    }

}
