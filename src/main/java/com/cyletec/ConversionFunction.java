/*
 * Function whose behavior is picked by an integer type fixed at construction. Only type 25 is
 * handled, reading the version from a Terms object; every other type fails when apply is called.
 */
package com.cyletec;

import com.cyletec.model.domain.account.Terms;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.datatype.jsr310.deser.InstantDeserializer;
import com.fasterxml.jackson.datatype.jsr310.util.DurationUnitConverter;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.DetectedActivity;

import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAccessor;
import java.util.Objects;
import java.util.function.Function;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

public final class ConversionFunction implements Function {

    public final int type;

    public ConversionFunction(int i) {
        this.type = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The type is checked on each call, so an unsupported type shows up only when apply runs,
        // not at construction; for type 25, obj must be a Terms or a ClassCastException follows.
        switch (this.type) {
            case 25:
                return ((Terms) obj).getVersion();
            default:
                throw new IllegalStateException("ConversionFunction type " + this.type + " is not built by the app");
        }
    }
}
