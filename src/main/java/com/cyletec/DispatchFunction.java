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

public final class DispatchFunction implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                Callback action = ((ActionHolder) o).action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String id = ((NumberPlateItem) o).getModel().getId();
                if (id != null) {
                    return id;
                }
                ErrorUtils.throwIllegalState("Required value was null.");
                return null;
            }
            case 2: {
                EnterAnimation enter = EnterExitTransitions.fadeIn(AnimationSpecs.tween(0, 50, null, 5), 2);
                ExitAnimation exit = EnterExitTransitions.fadeOut(AnimationSpecs.tween(150, 0, null, 6), 2);
                ContentTransformSpec transform = new ContentTransformSpec(enter, exit);
                transform.sizeTransform = new SizeTransformSpec(false);
                return transform;
            }
            case 4:
                return Unit.INSTANCE;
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
            case 6:
                return Unit.INSTANCE;
            case 7:
                return ((PaymentMethodType) o).isSupportedByMyRide();
            case 8:
                return Boolean.TRUE;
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
            case 11:
                return Boolean.TRUE;
            case 12: {
                PriceCalendarMonthView view = (PriceCalendarMonthView) o;
                int itemViewType = PriceCalendarView.ITEM_VIEW_TYPE;
                return view.getRelevantView();
            }
            case 13:
                return Unit.INSTANCE;
            case 14:
                return ((ReservationItem2) o).getType() == ReservationItemType.STATUS_BOX;
            case 15:
                return ((SelectedPlace) o).getPlaceNumber();
            case 16: {
                DateValue date = (DateValue) o;
                DateTimeUtils formatter = DateFormats.DEFAULT;
                return Formatting.format(date.value);
            }
            case 17: {
                CordOptions options = (CordOptions) o;
                return "" + options.variant + options.index;
            }
            case 19:
                return o;
            default: {
                int intValue = (Integer) o;
                return new TextOption(intValue);
            }
        }
    }

    public DispatchFunction(DensityWithConverter converter) {
        this.kind = 10;
    }

    public DispatchFunction(int kind) {
        this.kind = kind;
    }
}
