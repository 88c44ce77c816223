/*
 * Acts as an RxJava Supplier whose get runs one of four static calls chosen by index. It passes
 * receiver and argument to that call, cast to the types the call needs. All three fields are fixed
 * at construction, so each instance performs the same call every time.
 */
package com.cyletec;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cyletec.internal.ConfigCache;
import com.cyletec.model.domain.account.UserProfile;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.command.BusinessLocationRequest;
import com.cyletec.model.domain.place.command.PoiRequest;
import com.cyletec.model.domain.place.command.StopRequest;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingRequest;
import com.cyletec.model.domain.routing.TransportTripsRequest;

import java.util.Collection;
import java.util.List;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Delegate supplier implementation for lambda conversion.
 */
public final class DelegateSupplier2 implements Supplier {
    public final int index;
    public final Object receiver;
    public final Object argument;

    public DelegateSupplier2(int index, Object receiver, Object argument) {
        this.index = index;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        int index = this.index;
        Object argument = this.argument;
        Object receiver = this.receiver;
        // Only indices 6, 15, 22 and 23 are accepted. Any other index, such as 7, throws
        // IllegalArgumentException with the message "7". A receiver or argument of the wrong type
        // throws ClassCastException.
        switch (index) {
            case 6:
                return JourneyFactRepository.accessLoadCachedFacts((JourneyFactRepository) receiver, (UserDataType) argument);
            case 15:
                return ContextTask.runWith((Context) receiver, (ContextTask) argument);
            case 22:
                return FeatureStatusProvider.access$enableCompletable((FeatureStatusProvider) receiver, (ValueSource2) argument);
            case 23:
                return FeatureStatusProvider.access$buildStatusCompletable((FeatureStatusProvider) receiver, (ScanState) argument);
            default:
                throw new IllegalArgumentException(String.valueOf(this.index));
        }
    }
}
