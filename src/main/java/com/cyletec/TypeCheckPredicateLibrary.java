package com.cyletec;
import android.widget.ImageView;
import android.widget.TextView;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarMonthView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutReservationCoachView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The library half of TypeCheckPredicate moved out of it as it stands: its kinds 15-18 and the
 * default (a kotlin-reflect type-substitutor name filter and reflection-internals casts). Nothing
 * in the app builds these kinds, so this file stays out of the build. Same kind shape. Kinds 12
 * (a Compose colour saver's restore, read only by the excluded CodecRegistry) and 13 moved here too,
 * with their fields.
 */
public final class TypeCheckPredicateLibrary implements kotlin.jvm.functions.Function1 {
    public static final TypeCheckPredicateLibrary durationWrapper = new TypeCheckPredicateLibrary(12);
    public static final TypeCheckPredicateLibrary contentItemCheck = new TypeCheckPredicateLibrary(13);

    public final int kind;

    public TypeCheckPredicateLibrary(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 12:
                PackedColor wrapped;
                if (Intrinsics.areEqual(input, Boolean.FALSE)) {
                    long noResultColor = PackedColor.UNSPECIFIED;
                    wrapped = new PackedColor(noResultColor);
                } else {
                    long result = ColorConversions.fromArgb((Integer) input);
                    wrapped = new PackedColor(result);
                }
                return wrapped;

            case 13:
                return input instanceof ContentItem;

            case 15:
                return u46.d((String) input);

            case 16:
                return ((DeferredValue) input).factory.invoke();

            case 17:
                return (OptionalCollection) input;

            case 18:
                return (OptionalCollection) input;

            default:
                SymbolName name = (SymbolName) input;
                if (name != null) {
                    return !name.equals(NameConstants.IGNORED);
                }
                Logger5.reportNullParameter("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1.invoke must not be null");
                return (Boolean) null;
        }
    }
}
