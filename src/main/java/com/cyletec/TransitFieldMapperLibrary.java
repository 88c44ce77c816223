package com.cyletec;

import android.text.SpannableString;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.dto.easyride.ExistingTicketDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachPlaceDto;
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.ubique.sbb.lib.views.EditTouchfahrplanGridLayout;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.MatchResult;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * The kinds of TransitFieldMapper that no file of the set or the build builds (0, 1, 17-28 and the
 * default: event, ticket, coach place, scroll state, transport type, travel card, tile and view
 * mappings of other roles), moved out of it as they stand; nothing in the app builds
 * these kinds, so this file stays out of the build.
 *
 * Each instance is one mapping, picked by kind. Kinds 0 to 28 are distinct, and any other value
 * behaves like kind 28.
 */
final class TransitFieldMapperLibrary implements Function1 {
    public final int kind;

    TransitFieldMapperLibrary(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Object result = null;
            switch (this.kind) {
                case 0:
                    EventRecord eventRecord = (EventRecord) obj;
                    // getClass() serves only as a null check, so a null argument throws
                    // NullPointerException here and in the other kinds that use it.
                    eventRecord.getClass();
                    return eventRecord.isJsonObject;
                case 1:
                    ExistingTicketDto existingTicketDto = (ExistingTicketDto) obj;
                    existingTicketDto.getClass();
                    return existingTicketDto.displayTitle;
                case 17:
                    CoachPlaceDto coachPlaceDto = (CoachPlaceDto) obj;
                    coachPlaceDto.getClass();
                    // Kind 17 yields the y coordinate and kind 18 the x coordinate.
                    return coachPlaceDto.coordinates.y;
                case 18:
                    CoachPlaceDto coachPlace = (CoachPlaceDto) obj;
                    coachPlace.getClass();
                    return coachPlace.coordinates.x;
                case 19:
                    List list = (List) obj;
                    Object saver = ScrollOffsetNode.Saver;
                    // The list must hold an Integer at index 0 and a Float at index 1. Anything
                    // else throws ClassCastException or IndexOutOfBoundsException.
                    Object first = list.get(0);
                    first.getClass();
                    int intValue = ((Integer) first).intValue();
                    Object second = list.get(1);
                    second.getClass();
                    return new ScrollOffsetNode(intValue, ((Float) second).floatValue(), new SavedStateLambda(list, 0));
                case 20:
                    TransportType3 transportType = (TransportType3) obj;
                    transportType.getClass();
                    return transportType.name();
                case 21:
                    // Kind 21 rethrows the given exception. Checked ones pass through the catch
                    // below without wrapping.
                    throw ((Exception) obj);
                case 22:
                    Exception exception = (Exception) obj;
                    // Kind 22 ignores the exception and only completes.
                    return Unit.INSTANCE;
                case 23:
                    FareNetworkTravelCardModel travelCardModel = (FareNetworkTravelCardModel) obj;
                    travelCardModel.getClass();
                    return travelCardModel.displayName;
                case 24:
                    FareNetworkTravelCardModel travelCard = (FareNetworkTravelCardModel) obj;
                    travelCard.getClass();
                    return travelCard.displayName;
                case 25:
                    MatchResult matchResult = (MatchResult) obj;
                    // Kind 25 ignores the match and always returns an empty SpannableString.
                    return new SpannableString("");
                case 26:
                    String value = (String) obj;
                    value.getClass();
                    return value;
                case 27:
                    TileFrame tileFrame = (TileFrame) obj;
                    int flag = EditTouchfahrplanGridLayout.DEFAULT_FLAG;
                    tileFrame.getClass();
                    return Unit.INSTANCE;
                case 28:
                    View view = (View) obj;
                    int defaultValue = ErrorView.DEFAULT_VALUE;
                    view.getClass();
                    // True only when the tag equals this string. A null tag yields false.
                    return Boolean.valueOf(Intrinsics.areEqual(view.getTag(), "ADDITIONAL_PRIMARY_BUTTON_TAG"));
                default:
                    View otherView = (View) obj;
                    int otherDefaultValue = ErrorView.DEFAULT_VALUE;
                    otherView.getClass();
                    return Boolean.valueOf(Intrinsics.areEqual(otherView.getTag(), "ADDITIONAL_PRIMARY_BUTTON_TAG"));
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException leave invoke unchanged and are not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
