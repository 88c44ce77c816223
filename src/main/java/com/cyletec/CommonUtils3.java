/*
 * Static helpers that work independently of each other. One puts a value into a MutableStateFlow,
 * using a null surrogate when the value is null. One builds a MediatorLiveData that follows a
 * PostableLiveData source. Two build fragments with their argument bundles. No state is shared
 * between them other than the two constant Symbol markers.
 */
package com.cyletec;

import android.os.Bundle;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MediatorLiveData;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.internal.Symbol;

public abstract class CommonUtils3 {
    /**
     * Each marker is a single Symbol instance created when the class loads, so every reader sees
     * the same object.
     */
    public static final Symbol NONE_MARKER = new Symbol("NONE");
    public static final Symbol PENDING_MARKER = new Symbol("PENDING");

    public static final MutableStateFlow wrapNullable(Object value) {
        // A null argument is replaced by the coroutines NULL surrogate, so the resulting flow
        // holds that sentinel object rather than null.
        if (value == null) {
            value = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
        }
        return StateFlowKt.MutableStateFlow(value);
    }

    /**
     * Returns a mediator fed by the given source. If the source already has a value, the mediator
     * is created holding it and the shared flag becomes false. Otherwise the mediator starts empty
     * and the flag stays true.
     */
    public static final MediatorLiveData mediateLiveData(PostableLiveData postableLiveData) {

        BooleanHolder booleanHolder = new BooleanHolder();
        booleanHolder.value = true;

        MediatorLiveData mapEntrySet2;
        if (postableLiveData.isInitialized()) {
            booleanHolder.value = false;
            mapEntrySet2 = new MediatorLiveData(postableLiveData.getValue());
        } else {
            mapEntrySet2 = new MediatorLiveData();
        }

        // The lambda receives both the mediator and the flag, so what it does can depend on
        // whether an initial value was copied.
        DispatchingLambda dispatchingLambda = new DispatchingLambda(29, mapEntrySet2, booleanHolder);


        // MediatorLiveData observes an added source only while the mediator itself has active
        // observers.
        mapEntrySet2.addSource(postableLiveData, new FunctionObserver(1, dispatchingLambda));
        return mapEntrySet2;

    }

    /**
     * totalPrice must not be null, or the method throws NullPointerException("totalPrice").
     * creditCardInfo goes into the bundle as given and may be null.
     */
    public static CreditCardPaymentFragment2 newPaymentFragment(ArrayList<String> allowedIdentifiers, PriceModel totalPrice, CreditCardInformation creditCardInfo) {
        if (totalPrice == null) {
            throw new NullPointerException("totalPrice");
        }
        CreditCardPaymentFragment2 fragment = new CreditCardPaymentFragment2();
        Bundle args = new Bundle();
        String str = CreditCardPaymentFragment2.ALLOWED_IDENTIFIERS_ARG_KEY;
        // toCollection adds every identifier to a fresh ArrayList, so the bundle holds its own
        // list rather than the caller's.
        ArrayList<String> identifiers = CollectionsKt.toCollection(allowedIdentifiers, new ArrayList());
        // Each argument key constant is checked before use, and a null key throws
        // NullPointerException("key") before anything is stored under it.
        if (str == null) {
            throw new NullPointerException("key");
        }
        args.putSerializable(str, identifiers);
        String str2 = CreditCardPaymentFragment2.TOTAL_PRICE_ARG_KEY;
        if (str2 == null) {
            throw new NullPointerException("key");
        }
        args.putParcelable(str2, totalPrice);
        String str3 = CreditCardPaymentFragment2.CREDIT_CARD_INFO_ARG_KEY;
        if (str3 == null) {
            throw new NullPointerException("key");
        }
        args.putParcelable(str3, creditCardInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public static PermissionReasonFragment newLocationPermissionFragment() {
        PermissionReasonFragment fragment = new PermissionReasonFragment();
        Bundle arguments = new Bundle();
        // The fragment receives the fine-location permission name under the "ARG_PERMISSION" key.
        arguments.putString("ARG_PERMISSION", "android.permission.ACCESS_FINE_LOCATION");
        fragment.setArguments(arguments);
        return fragment;
    }
}
