package com.cyletec;

import com.cyletec.model.domain.account.Terms;
import com.cyletec.support.play_service_v20.ActivityRecognitionProvider;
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

/**
 * The library half of ConversionFunction (its types 1 to 17, the jackson-datatype-jsr310 duration-unit
 * and instant-deserializer lambdas, and type 20, a jackson-databind AnnotatedMethod name lambda), moved out
 * of it as it stands; nothing in the app builds these types, so this file stays out of the build.
 * Its default branch (a ranging-event id, which no file in the tree builds) is moved here the same way.
 */
final class ConversionFunctionLibrary implements Function {

    public final int type;

    public ConversionFunctionLibrary(int i) {
        this.type = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 0:
                return EncryptedKeysetStore.parseKeysetHandle((String) obj);
            case 18:
                return Maybe.wrap((io.reactivex.rxjava3.core.MaybeSource) obj);
            case 19:
                return Flowable.just(obj);
            case 21:
                return ActivityRecognitionProvider.mapTransitionEvent((ActivityTransitionEvent) obj);
            case 22:
                return ActivityRecognitionProvider.mapDetectedActivity((DetectedActivity) obj);
            case 26:
                // Objects.toString gives "null" for a null argument instead of throwing.
                return Objects.toString((LocationStatus) obj);
            case 27:
                return Objects.toString((AnalyticsEvent3) obj);
            case 28:
                // Throws IllegalArgumentException for a name that isn't a constant and
                // NullPointerException for null.
                return PlaceLabel.valueOf((String) obj);
            // Moved as they stand: only Dispatcher (the engine's activity-recognition bridge, out) built kinds 23 and 24.
            case 23:
                return Dispatcher.toDetectedActivityItem((DetectedActivity) obj);
            case 24:
                return Dispatcher.toTransitionEvent((ActivityTransitionEvent) obj);
            case 1:
                // toNanos throws ArithmeticException for durations longer than about 292 years.
                return Long.valueOf(((Duration) obj).toNanos());
            case 2:
                return Long.valueOf(DurationUnitConverter.a((Duration) obj));
            case 3:
                // These cases truncate: 90 seconds gives 90000 here, 90 in case 4 and 1 in case 5.
                return Long.valueOf(((Duration) obj).toMillis());
            case 4:
                return Long.valueOf(((Duration) obj).getSeconds());
            case 5:
                return Long.valueOf(((Duration) obj).toMinutes());
            case 6:
                return Long.valueOf(((Duration) obj).toHours());
            case 7:
                return Long.valueOf(DurationUnitConverter.b((Duration) obj));
            case 8:
                return Long.valueOf(((Duration) obj).toDays());
            case 9:
                // The from() cases throw DateTimeException when the input lacks the needed fields,
                // for example a LocalDateTime passed to Instant.from.
                return ZonedDateTime.from((TemporalAccessor) obj);
            case 10:
                return InstantDeserializer.c((InstantDeserializer.FromIntegerArguments) obj);
            case 11:
                return InstantDeserializer.a((InstantDeserializer.FromDecimalArguments) obj);
            case 12:
                return Instant.from((TemporalAccessor) obj);
            case 13:
                return InstantDeserializer.f((InstantDeserializer.FromIntegerArguments) obj);
            case 14:
                return InstantDeserializer.i((InstantDeserializer.FromDecimalArguments) obj);
            case 15:
                return OffsetDateTime.from((TemporalAccessor) obj);
            case 16:
                return InstantDeserializer.e((InstantDeserializer.FromIntegerArguments) obj);
            case 17:
                return InstantDeserializer.h((InstantDeserializer.FromDecimalArguments) obj);
            case 20:
                return ((AnnotatedMethod) obj).getFullName();
            default:
                return ((RangingEventData) obj).getId();
        }
    }
}
