package com.cyletec;

import android.os.Bundle;

import androidx.cardview.widget.CardView;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.CollectionsKt;

public abstract class CommonUtils3 {
    public static final CancelledMarker NONE_MARKER = new CancelledMarker("NONE", 5);
    public static final CancelledMarker PENDING_MARKER = new CancelledMarker("PENDING", 5);

    /**
     * Null is replaced by a shared sentinel, so the returned state never holds null.
     */
    public static final MutableStateFlow wrapNullable(Object value) {
        if (value == null) {
            value = SwissPassRecordMapper.nullValue;
        }
        return StateFlowKt.MutableStateFlow(value);
    }

    public static final MapEntrySet2 mediateLiveData(PostableLiveData postableLiveData) {

        // Starts true and becomes false only when the mediator is given the source's current
        // value; the dispatching lambda shares this holder.
        BooleanHolder booleanHolder = new BooleanHolder();
        booleanHolder.value = true;

        MapEntrySet2 mapEntrySet2;
        if (postableLiveData.isInitialized()) {
            booleanHolder.value = false;
            // An initialised source seeds the mediator with its current value instead of leaving
            // it unset.
            mapEntrySet2 = new MapEntrySet2(postableLiveData.getValue());
            mapEntrySet2.sources = new WeakListenerMap();
        } else {
            mapEntrySet2 = new MapEntrySet2();
        }

        DispatchingLambda dispatchingLambda = new DispatchingLambda(29, mapEntrySet2, booleanHolder);


        mapEntrySet2.addSource(postableLiveData, new FunctionObserver(1, dispatchingLambda));
        return mapEntrySet2;

    }

    public static CreditCardPaymentFragment2 newPaymentFragment(ArrayList<String> allowedIdentifiers, PriceModel totalPrice, CreditCardInformation creditCardInfo) {
        // The total price is required; the card information may be null and is stored as given.
        if (totalPrice == null) {
            throw new NullPointerException("totalPrice");
        }
        CreditCardPaymentFragment2 fragment = new CreditCardPaymentFragment2();
        Bundle args = new Bundle();
        String str = CreditCardPaymentFragment2.ALLOWED_IDENTIFIERS_ARG_KEY;
        // The identifiers are stored as an ArrayList copy.
        ArrayList<String> identifiers = CollectionsKt.toCollection(allowedIdentifiers, new ArrayList());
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
        arguments.putString("ARG_PERMISSION", "android.permission.ACCESS_FINE_LOCATION");
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * f is the new corner radius. The drawable is updated and redrawn only when the radius or one
     * of the two card flags changed.
     */
    public static void updateCardPadding(DispatchHolder dispatchHolder, float f) {
        CardBackgroundDrawable primary = (CardBackgroundDrawable) dispatchHolder.primary;
        CardView contentView = (CardView) dispatchHolder.secondary;
        boolean useCompatPadding = contentView.getUseCompatPadding();
        boolean preventCornerOverlap = contentView.getPreventCornerOverlap();
        if (f != primary.cornerRadius || primary.useCompatPadding != useCompatPadding || primary.preventCornerOverlap != preventCornerOverlap) {
            primary.cornerRadius = f;
            primary.useCompatPadding = useCompatPadding;
            primary.preventCornerOverlap = preventCornerOverlap;
            primary.updateBounds(null);
            primary.invalidateSelf();
        }

        // Without compat padding all content padding is cleared.
        if (!contentView.getUseCompatPadding()) {
            dispatchHolder.setContentPadding(0, 0, 0, 0);
            return;
        }
        CardBackgroundDrawable state = (CardBackgroundDrawable) dispatchHolder.primary;
        float cornerRadius = state.cornerRadius;
        float shadowSize = state.shadowSize;
        float length;
        if (contentView.getPreventCornerOverlap()) {
            length = (float) ((1.0 - CardShadowDrawable.CORNER_RATIO) * shadowSize + cornerRadius);
        } else {
            length = cornerRadius;
        }
        // Rounding up keeps the padding from being smaller than the inset; for example radius 4
        // with no corner-overlap guard gives horizontal ceil(4) = 4 and vertical ceil(4 × 1.5) =
        // 6.
        int horizontalPadding = (int) Math.ceil(length);
        int verticalPadding = (int) Math.ceil(contentView.getPreventCornerOverlap()
                ? (float) ((1.0 - CardShadowDrawable.CORNER_RATIO) * shadowSize + cornerRadius * 1.5F)
                : cornerRadius * 1.5F);
        dispatchHolder.setContentPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public static Executor wrapExecutor(Executor executor, AbstractFuture abstractFuture) {
        // Throws a NullPointerException for a null executor before anything else runs.
        executor.getClass();
        // The inline executor is returned unwrapped; any other executor is wrapped together with
        // the future.
        if (executor == DirectExecutor.INSTANCE) {
            return executor;
        }
        return new SafeExecutor(executor, abstractFuture);
    }
}
