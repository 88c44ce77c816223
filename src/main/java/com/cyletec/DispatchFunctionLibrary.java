package com.cyletec;

import android.content.Context;
import androidx.compose.ui.text.SpanStyle;

import androidx.fragment.app.Fragment;

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions;
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarMonthView;
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarView;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/*
 * Kind 3 (Compose's default overscroll effect factory: glow effect over the local context, density
 * and overscroll settings), kind 18 (restore of Compose's saveable state holder, ComposableBundleProvider) and kinds 20-28
 * of DispatchFunction (the restore halves of Compose text's savers: span and
 * paragraph styles, text decoration, geometric transform, indent, font weight, baseline shift,
 * locale list, shadow), moved out of it as they stand; nothing in the app builds those kinds, so
 * this file stays out of the build with the rest of that copy. Kinds 0, 2, 5,
 * 9, 10 (with its DensityWithConverter constructor), 16 and the default kind moved here too, as they
 * stand (other versions' lambdas; no file of the build or the whole set builds them).
 */
final class DispatchFunctionLibrary implements Function1 {
    public final int kind;

    DispatchFunctionLibrary(DensityWithConverter converter) {
        this.kind = 10;
    }

    DispatchFunctionLibrary(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 20: {
                List list = (List) o;
                Object first = list.get(0);
                Function1 restore = (Function1) TextSavers.styleSaver.restore;
                Boolean falseValue = Boolean.FALSE;
                SpanStyle firstStyle = Intrinsics.areEqual(first, falseValue) || first == null ? null : (SpanStyle) restore.invoke(first);
                Object second = list.get(1);
                SpanStyle secondStyle = Intrinsics.areEqual(second, falseValue) || second == null ? null : (SpanStyle) restore.invoke(second);
                Object third = list.get(2);
                SpanStyle thirdStyle = Intrinsics.areEqual(third, falseValue) || third == null ? null : (SpanStyle) restore.invoke(third);
                Object fourth = list.get(3);
                SpanStyle fourthStyle = null;
                if (!Intrinsics.areEqual(fourth, falseValue) && fourth != null) {
                    fourthStyle = (SpanStyle) restore.invoke(fourth);
                }
                return new LinkStyles(firstStyle, secondStyle, thirdStyle, fourthStyle);
            }
            case 21: {
                List list = (List) o;
                Object second = list.get(1);
                ListSaver saver = TextSavers.annotationsSaver;
                List annotations = Intrinsics.areEqual(second, Boolean.FALSE) || second == null ? null : (List) ((Function1) saver.restore).invoke(second);
                Object first = list.get(0);
                String text = null;
                if (first != null) {
                    text = (String) first;
                }
                return new AnnotatedText(annotations, text);
            }
            case 22: {
                int intValue = (Integer) o;
                return new Decoration(intValue);
            }
            case 23: {
                List list = (List) o;
                float first = ((Number) list.get(0)).floatValue();
                float second = ((Number) list.get(1)).floatValue();
                return new GeometricTransform(first, second);
            }
            case 24: {
                List list = (List) o;
                Object none = Indent.NONE;
                Object first = list.get(0);
                TextSizeUnit[] units = TextSize.UNIT_TYPES;
                Function1 restore = TextSavers.textSizeSaver.restore;
                Boolean falseValue = Boolean.FALSE;
                Intrinsics.areEqual(first, falseValue);
                TextSize firstSize;
                if (first != null) {
                    firstSize = (TextSize) restore.invoke(first);
                } else {
                    firstSize = null;
                }
                long firstValue = firstSize.packedValue;
                Object second = list.get(1);
                Intrinsics.areEqual(second, falseValue);
                TextSize secondSize = null;
                if (second != null) {
                    secondSize = (TextSize) restore.invoke(second);
                }
                long secondValue = secondSize.packedValue;
                return new Indent(firstValue, secondValue);
            }
            case 25: {
                Object defaults = FontWeightValue.DEFAULTS;
                int intValue = (Integer) o;
                return new FontWeightValue(intValue);
            }
            case 26: {
                float floatValue = (Float) o;
                return new Shift(floatValue);
            }
            case 27: {
                List list = (List) o;
                Object first = list.get(0);
                Number start;
                if (first != null) {
                    start = (Integer) first;
                } else {
                    start = null;
                }
                int startValue = start.intValue();
                Object second = list.get(1);
                Integer end = null;
                if (second != null) {
                    end = (Integer) second;
                }
                long packed = RangePacking.pack(startValue, end.intValue());
                return new TextSelectionRange(packed);
            }
            case 28: {
                List list = (List) o;
                Object none = ShadowSpec.NONE;
                Object first = list.get(0);
                int channelBits = ColorValue.CHANNEL_BITS;
                Boolean falseValue = Boolean.FALSE;
                Intrinsics.areEqual(first, falseValue);
                ColorValue color;
                if (first != null) {
                    if (Intrinsics.areEqual(first, Boolean.FALSE)) {
                        long unspecified = ColorValue.UNSPECIFIED;
                        color = new ColorValue(unspecified);
                    } else {
                        long packedColor = ColorPacking.fromArgb((Integer) first);
                        color = new ColorValue(packedColor);
                    }
                } else {
                    color = null;
                }
                long colorValue = color.packedValue;
                Object second = list.get(1);
                ValueSaver offsetSaver = TextSavers.offsetSaver;
                Intrinsics.areEqual(second, falseValue);
                OffsetValue offset;
                if (second != null) {
                    offset = (OffsetValue) offsetSaver.restore.invoke(second);
                } else {
                    offset = null;
                }
                long offsetValue = offset.packedValue;
                Object third = list.get(2);
                Float blur = null;
                if (third != null) {
                    blur = (Float) third;
                }
                float blurValue = blur.floatValue();
                return new ShadowSpec(colorValue, offsetValue, blurValue);
            }
            case 18:
                return new ComposableBundleProvider((Map) o);
            case 3: {
                LocalScope scope = (LocalScope) o;
                int flags = EffectConstants.FLAGS;
                LocalKey contextKey = ContextLocals.LOCAL_CONTEXT;
                Context context = (Context) Locals.read(scope, contextKey);
                ScreenDensity density = (ScreenDensity) Locals.read(scope, DensityLocals.LOCAL_DENSITY);
                OverscrollSettings settings = (OverscrollSettings) Locals.read(scope, OverscrollLocals.LOCAL_SETTINGS);
                if (settings != null) {
                    return new GlowOverscrollEffect(context, density, settings.glowColor, settings.drawPadding);
                }
                return null;
            }
            case 0: {
                Callback action = ((ActionHolder) o).action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                EnterAnimation enter = EnterExitTransitions.fadeIn(AnimationSpecs.tween(0, 50, null, 5), 2);
                ExitAnimation exit = EnterExitTransitions.fadeOut(AnimationSpecs.tween(150, 0, null, 6), 2);
                ContentTransformSpec transform = new ContentTransformSpec(enter, exit);
                transform.sizeTransform = new SizeTransformSpec(false);
                return transform;
            }
            case 5: {
                LoadState2 state = (LoadState2) o;
                long value;
                switch (state) {
                    case ENABLED:
                        value = 66L;
                        break;
                    case LOADING:
                        value = 0L;
                        break;
                    default:
                        Assertions.unreachable();
                        return null;
                }
                return value;
            }
            case 9: {
                Fragment fragment = (Fragment) o;
                TaggedFragment tagged;
                if (fragment instanceof TaggedFragment) {
                    tagged = (TaggedFragment) fragment;
                } else {
                    tagged = null;
                }
                return Intrinsics.areEqual(tagged != null ? tagged.screenTag : null, ScreenTags.ROOT);
            }
            case 10:
                throw Errors.unexpectedValue(o);
            case 16: {
                DateValue date = (DateValue) o;
                DateTimeUtils formatter = DateFormats.DEFAULT;
                return Formatting.format(date.value);
            }
            default: {
                int intValue = (Integer) o;
                return new TextOption(intValue);
            }
        }
    }
}
