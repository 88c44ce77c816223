/*
 * Implements one Function1 whose behaviour is picked by an integer kind, with three captured
 * values supplied at construction. Kind 12 takes a SupportSQLiteDatabase and runs a traveler
 * query, optionally filtered. It walks the rows grouped by traveler id and runs a second card
 * query for each new traveler. Each finished TravelerModel is appended to a list the caller owns,
 * and the branch returns Unit. Every other kind takes a Boolean and returns a Pair of a newly
 * built fragment and its tag, choosing between an international timetable container and a ticket
 * offers screen.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import android.database.Cursor;
import android.opengl.GLES20;
import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteDatabase;

import ch.datatrans.payment.paymentmethods.CardExpiryDate;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.model.traveler.EasyRideDisplayMode;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.featureeasyride.views.opengl.AnimatedIlluView;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.OfferType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;

import okhttp3.tls.internal.der.BasicDerAdapter;
import okhttp3.tls.internal.der.DerWriter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.Result.Failure;
import com.squareup.moshi.Moshi;

/** Shared one-argument function; {@link #kind} selects which captured behaviour runs. */
public final class CaseLambda implements Function1 {

    /**
     * Fixed at construction and read on every call: 12 runs the database reader, and any other
     * value, known or not, runs the fragment builder.
     */
    public final int kind;

    /**
     * The meaning of these depends on kind. For 12 they are an optional where clause, the
     * selection arguments and the output list. For other kinds they are the string passed to both
     * screens, the travel class and the ticket trip type.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the values without checking them. If a value's type does not match what kind expects,
     * this only shows when invoke casts it and the cast throws ClassCastException.
     */
    public CaseLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    // The kind-11 constructor (BooleanHolder, StyledRange, TextStyleSpan) stands in CaseLambdaLibrary
    // beside its case: nothing builds it.

    @Override
    public final Object invoke(Object arg) {
        // Kind 12 returns this on a normal finish; the other branch returns a Pair instead.
        Unit unit = Unit.INSTANCE;
        // The fields are copied to locals once, and each branch then casts them to its own types.
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (this.kind) {
            case 12:
                {
                    // whereClause may be null, which selects every row. travelers is the output
                    // list, and models are appended to it in the order their first row appears.
                    String whereClause = (String) firstArg;
                    String[] selectionArgs = (String[]) secondArg;
                    ArrayList travelers = (ArrayList) thirdArg;
                    SupportSQLiteDatabase db = (SupportSQLiteDatabase) arg;
                    // Example: a whereClause of "x = ?" appends " WHERE x = ?" to the base query,
                    // with selectionArgs filling the placeholder. A null whereClause appends
                    // nothing.
                    String strConcat = whereClause != null ? " WHERE ".concat(whereClause) : "";
                    Cursor cursorQuery = db.query(PrimitiveHelpers.concat(TravelerDatabase.travelersQuery, strConcat),
                            selectionArgs);
                    // This state holds the traveler being assembled. The three card lists are
                    // recreated whenever a new traveler id starts, so they only ever hold that
                    // traveler's cards.
                    TravelerEntity travelerEntity = null;
                    String currentTravelerId = null;
                    ArrayList fareNetworkCards = null;
                    ArrayList swissPassCards = null;
                    List internationalCards = null;
                    // A model is emitted only when the id changes or the cursor ends, so all rows
                    // for one traveler must be adjacent. If they are split, the same traveler is
                    // added again as a separate model.
                    while (cursorQuery.moveToNext()) {
                        // The id is read as a long and turned into a string so it can be compared
                        // with the previous id and bound as a query argument.
                        String travelerId = String.valueOf(cursorQuery.getLong(
                                cursorQuery.getColumnIndexOrThrow("traveler__id")));
                        if (!Intrinsics.areEqual(currentTravelerId, travelerId)) {
                            // Finishes the previous traveler before starting the next one. Its
                            // collected cards become sets, so cards that compare equal collapse to
                            // one, and the model is appended to the output list. This is null on
                            // the first row, so nothing is added then.
                            if (travelerEntity != null) {
                                TravelerModel model = travelerEntity.toTravelerModel();
                                if (fareNetworkCards != null) {
                                    model.setFareNetworkTravelCards(CollectionsKt.toSet(fareNetworkCards));
                                }
                                if (swissPassCards != null) {
                                    model.setSwissPassTravelCards(CollectionsKt.toSet(swissPassCards));
                                }
                                if (internationalCards != null) {
                                    model.setInternationalTravelCards(CollectionsKt.toSet(internationalCards));
                                }
                                travelers.add(model);
                            }
                            EmptySet emptyValue;
                            // "traveler_" + "_id" is the same traveler__id column read above.
                            // logged_in counts as true only when it is exactly 1, so a stored 2
                            // gives false. Both set arguments get EmptySet; the cards are set on
                            // the model when the traveler is finished instead.
                            travelerEntity = new TravelerEntity(
                                    cursorQuery.getLong(cursorQuery.getColumnIndexOrThrow("traveler_".concat("_id"))),
                                    PrimitiveHelpers.getStringColumn("traveler_", "family_name", cursorQuery),
                                    PrimitiveHelpers.getStringColumn("traveler_", "first_name", cursorQuery),
                                    PrimitiveHelpers.getStringColumn("traveler_", "date_of_birth", cursorQuery),
                                    PrimitiveHelpers.getStringColumn("traveler_", "travelcard_type", cursorQuery),
                                    cursorQuery.getInt(cursorQuery.getColumnIndexOrThrow("traveler_".concat("logged_in")))
                                    == 1, emptyValue = EmptySet.INSTANCE, emptyValue);
                            // Fresh empty lists for the new traveler. The card query below fills
                            // the first two, and the international list is filled from the outer
                            // rows.
                            swissPassCards = new ArrayList<>();
                            fareNetworkCards = new ArrayList<>();
                            internationalCards = new ArrayList<>();
                            // One extra query runs per new traveler id, and the same id is bound
                            // twice to fill both placeholders of that query.
                            Cursor cardCursor = db.query(TravelerDatabase.travelCardsQuery,
                                    new String[]{travelerId, travelerId});
                            while (cardCursor.moveToNext()) {
                                // A non-null swisspass__id marks a row that becomes a
                                // SwissPassTravelCardEntity. Any other row is read as a
                                // fare-network card in the else branch.
                                if (!cardCursor.isNull(cardCursor.getColumnIndexOrThrow("swisspass__id"))) {
                                    // A new Moshi instance is built for every such card row, with
                                    // the shared factories and the value adapters registered. It
                                    // is only used further down to parse the status messages
                                    // column.
                                    Moshi.Builder converterRegistry = new Moshi.Builder();
                                    converterRegistry.add(JsonAdapterFactories.standardFactory);
                                    converterRegistry.add(JsonAdapterFactories.enums);
                                    converterRegistry.add(JsonAdapterFactories.polymorphic);
                                    converterRegistry.add(BigDecimalAdapter.INSTANCE);
                                    converterRegistry.add(BigIntegerAdapter.INSTANCE);
                                    converterRegistry.add(InstantAdapter.INSTANCE);
                                    converterRegistry.add(LocalDateAdapter.INSTANCE);
                                    converterRegistry.add(LocalDateTimeAdapter.INSTANCE);
                                    converterRegistry.add(ZonedDateTimeAdapter.INSTANCE);
                                    Moshi jsonEngine = converterRegistry.add(
                                            PriceBigDecimalAdapter.INSTANCE).build();
                                    // Columns that may hold NULL are checked with isNull first, so
                                    // SQL NULL becomes a Java null instead of a numeric default
                                    // such as 0. Columns read directly are passed on exactly as
                                    // the cursor returns them.
                                    Long id = cardCursor.getLong(cardCursor.getColumnIndexOrThrow("swisspass_"
                                            .concat("_id")));
                                    long cardTravelerId = cardCursor.getLong(cardCursor.getColumnIndexOrThrow("swisspass_"
                                            .concat("traveler_id")));
                                    String type = PrimitiveHelpers.getStringColumn("swisspass_", "type", cardCursor);
                                    String contractState = cardCursor.getString(cardCursor.getColumnIndexOrThrow(
                                            "swisspass_".concat("contract_state")));
                                    String contractFamily = cardCursor.getString(cardCursor.getColumnIndexOrThrow(
                                            "swisspass_".concat("contract_family")));
                                    String contractId = cardCursor.getString(cardCursor.getColumnIndexOrThrow(
                                            "swisspass_".concat("contract_id")));
                                    int contractPositionIndex = cardCursor.getColumnIndexOrThrow("swisspass_"
                                            .concat("contract_position_id"));
                                    String contractPositionId;
                                    if (cardCursor.isNull(contractPositionIndex)) {
                                        contractPositionId = null;
                                    } else {
                                        contractPositionId = cardCursor.getString(contractPositionIndex);
                                    }
                                    int orderIdIndex = cardCursor.getColumnIndexOrThrow("swisspass_".concat("order_id"));
                                    String orderId;
                                    if (cardCursor.isNull(orderIdIndex)) {
                                        orderId = null;
                                    } else {
                                        orderId = cardCursor.getString(orderIdIndex);
                                    }
                                    int oevgActivatedIndex = cardCursor.getColumnIndexOrThrow("swisspass_"
                                            .concat("oevg_activated"));
                                    Integer oevgActivatedValue;
                                    if (cardCursor.isNull(oevgActivatedIndex)) {
                                        oevgActivatedValue = null;
                                    } else {
                                        oevgActivatedValue = cardCursor.getInt(oevgActivatedIndex);
                                    }
                                    // This gives three states: NULL becomes null, 0 becomes false,
                                    // and any other value becomes true, so 1 or 5 both give true.
                                    Boolean oevgActivated;
                                    if (oevgActivatedValue != null) {
                                        oevgActivated = oevgActivatedValue.intValue() != 0;
                                    } else {
                                        oevgActivated = null;
                                    }
                                    String name = PrimitiveHelpers.getStringColumn("swisspass_", "name", cardCursor);
                                    String travelCardType = cardCursor.getString(cardCursor.getColumnIndexOrThrow(
                                            "swisspass_".concat("travel_card_type")));
                                    int validFromIndex = cardCursor.getColumnIndexOrThrow("swisspass_"
                                            .concat("valid_from"));
                                    String validFrom;
                                    if (cardCursor.isNull(validFromIndex)) {
                                        validFrom = null;
                                    } else {
                                        validFrom = cardCursor.getString(validFromIndex);
                                    }
                                    int validToIndex = cardCursor.getColumnIndexOrThrow("swisspass_".concat("valid_to"));
                                    String validTo;
                                    if (cardCursor.isNull(validToIndex)) {
                                        validTo = null;
                                    } else {
                                        validTo = cardCursor.getString(validToIndex);
                                    }
                                    int depositFromIndex = cardCursor.getColumnIndexOrThrow("swisspass_"
                                            .concat("deposit_from"));
                                    String depositFrom;
                                    if (cardCursor.isNull(depositFromIndex)) {
                                        depositFrom = null;
                                    } else {
                                        depositFrom = cardCursor.getString(depositFromIndex);
                                    }
                                    int depositToIndex = cardCursor.getColumnIndexOrThrow("swisspass_"
                                            .concat("deposit_to"));
                                    String depositTo;
                                    if (cardCursor.isNull(depositToIndex)) {
                                        depositTo = null;
                                    } else {
                                        depositTo = cardCursor.getString(depositToIndex);
                                    }
                                    int subtitleLinesIndex = cardCursor.getColumnIndexOrThrow("swisspass_"
                                            .concat("subtitle_lines"));
                                    String subtitleLinesValue;
                                    if (cardCursor.isNull(subtitleLinesIndex)) {
                                        subtitleLinesValue = null;
                                    } else {
                                        subtitleLinesValue = cardCursor.getString(subtitleLinesIndex);
                                    }
                                    List subtitleLines;
                                    // The lines are stored as one string joined by ";;". For
                                    // example, "A;;B" gives ["A", "B"], while an empty string
                                    // gives a list with one empty element.
                                    if (subtitleLinesValue != null) {
                                        subtitleLines = StringsKt.split(subtitleLinesValue, new String[]{";;"}, false, 0);
                                    } else {
                                        subtitleLines = null;
                                    }
                                    int subtitleAccessibilityIndex = cardCursor.getColumnIndexOrThrow("swisspass_"
                                            .concat("subtitle_accessibility"));
                                    String subtitleAccessibility;
                                    if (cardCursor.isNull(subtitleAccessibilityIndex)) {
                                        subtitleAccessibility = null;
                                    } else {
                                        subtitleAccessibility = cardCursor.getString(subtitleAccessibilityIndex);
                                    }
                                    // Any non-zero value counts as allowed here, unlike logged_in
                                    // above, which needs exactly 1.
                                    boolean easyRideAllowed;
                                    if (cardCursor.getInt(cardCursor.getColumnIndexOrThrow("swisspass_"
                                            .concat("easyride_allowed"))) != 0) {
                                        easyRideAllowed = true;
                                    } else {
                                        easyRideAllowed = false;
                                    }
                                    String displayModeName = cardCursor.getString(cardCursor.getColumnIndexOrThrow(
                                            "swisspass_".concat("easyride_display_mode")));
                                    // A linear, case-sensitive search of the enum by constant name
                                    // (ignoreCase is false). A stored "foo" does not match a
                                    // constant named "FOO".
                                    EasyRideDisplayMode[] modes = EasyRideDisplayMode.values();
                                    int length = modes.length;
                                    int i = 0;
                                    EasyRideDisplayMode easyRideDisplayMode;
                                    while (true) {
                                        if (i >= length) {
                                            easyRideDisplayMode = null;
                                            break;
                                        }
                                        easyRideDisplayMode = modes[i];
                                        if (StringsKt.equals(easyRideDisplayMode.name(), displayModeName, false)) {
                                            break;
                                        }
                                        i++;
                                    }
                                    // An unknown mode stops the whole read. Both cursors are
                                    // closed first so neither stays open, then Checks.fail is
                                    // called with a message naming the value and the enum. The
                                    // return of null only runs if that call returns normally.
                                    if (easyRideDisplayMode == null) {
                                        cardCursor.close();
                                        cursorQuery.close();
                                        Checks.fail(StringConcat.concat("No match found for '", displayModeName, "' in ",
                                                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EasyRideDisplayMode.class)
                                                        .getQualifiedName(), ", no fallback provided"));
                                        return null;
                                    }
                                    int statusMessagesIndex = cardCursor.getColumnIndexOrThrow("swisspass_"
                                            .concat("status_messages"));
                                    String statusMessagesJson;
                                    if (cardCursor.isNull(statusMessagesIndex)) {
                                        statusMessagesJson = null;
                                    } else {
                                        statusMessagesJson = cardCursor.getString(statusMessagesIndex);
                                    }
                                    List statusMessages;
                                    // Any exception from parsing is caught, wrapped as a Result
                                    // Failure and then mapped to null. A null result from fromJson
                                    // is also null. So malformed JSON, a JSON null and a NULL
                                    // column all end up as the empty list below.
                                    if (statusMessagesJson != null) {
                                        Object parsed;
                                        try {
                                            parsed = (List) jsonEngine.adapter(com.squareup.moshi.Types.newParameterizedType(List.class,
                                                    StatusMessageDto.class)).fromJson(statusMessagesJson);
                                        } catch (Throwable e) {
                                            parsed = new Failure(e);
                                        }
                                        if (parsed instanceof Failure) {
                                            parsed = null;
                                        }
                                        statusMessages = (List) parsed;
                                    } else {
                                        statusMessages = null;
                                    }
                                    if (statusMessages == null) {
                                        statusMessages = kotlin.collections.EmptyList.INSTANCE;
                                    }
                                    // The entity is first built with a null fare-network card, and
                                    // it is used as it is when the link column is NULL.
                                    SwissPassTravelCardEntity swissPassTravelCardEntity = new SwissPassTravelCardEntity(id,
                                            cardTravelerId, type, contractState, contractFamily, contractId,
                                            contractPositionId, orderId, oevgActivated, name, null, travelCardType,
                                            validFrom, validTo, depositFrom, depositTo, subtitleLines,
                                            subtitleAccessibility, easyRideAllowed, easyRideDisplayMode, statusMessages);
                                    if (cardCursor.isNull(cardCursor.getColumnIndexOrThrow(
                                            "swisspass_fare_network_travel_card_id"))) {
                                        swissPassCards.add(swissPassTravelCardEntity.toSwissPassModel());
                                        continue;
                                    }
                                    // When the link is present, the linked fare-network card is
                                    // read from columns of the same card row. The entity is then
                                    // rebuilt with that card before it is converted to a model.
                                    FareNetworkCard fareNetworkCard = TypeSystemContext.fromCursor(cardCursor);
                                    swissPassCards.add(new SwissPassTravelCardEntity(id, cardTravelerId, type,
                                            contractState, contractFamily, contractId, contractPositionId, orderId,
                                            oevgActivated, name, fareNetworkCard, travelCardType, validFrom, validTo,
                                            depositFrom, depositTo, subtitleLines, subtitleAccessibility,
                                            easyRideAllowed, easyRideDisplayMode, statusMessages).toSwissPassModel());
                                } else {
                                    // Rows without a swisspass__id are standalone fare-network
                                    // cards and are converted to models straight away.
                                    fareNetworkCards.add(TypeSystemContext.fromCursor(cardCursor).toModel());
                                }
                            }
                            // The card cursor is closed before moving on. Recording the id means
                            // later rows of this traveler skip straight to the international card
                            // part.
                            cardCursor.close();
                            currentTravelerId = travelerId;
                        }
                        // These unprefixed columns describe an international card. A row with NULL
                        // in traveler_id adds nothing more, because its traveler part was already
                        // handled above.
                        if (cursorQuery.isNull(cursorQuery.getColumnIndexOrThrow("traveler_id"))) {
                            continue;
                        }
                        // "" + "_id" is just "_id". The owner id is read only when it is present,
                        // and its value is not passed anywhere.
                        Long cardId = cursorQuery.getLong(cursorQuery.getColumnIndexOrThrow("".concat("_id")));
                        int travelerIdIndex = cursorQuery.getColumnIndexOrThrow("".concat("traveler_id"));
                        if (!cursorQuery.isNull(travelerIdIndex)) {
                            cursorQuery.getLong(travelerIdIndex);
                        }
                        String type = PrimitiveHelpers.getStringColumn("", "type", cursorQuery);
                        String displayName = PrimitiveHelpers.getStringColumn("", "display_name", cursorQuery);
                        String countryCode = PrimitiveHelpers.getStringColumn("", "country_code", cursorQuery);
                        String identification = PrimitiveHelpers.getStringColumn("", "identification", cursorQuery);
                        String identificationHint = PrimitiveHelpers.getStringColumn("", "identification_hint",
                                cursorQuery);
                        // The model takes the card id and the text columns.
                        // ValidationAlgorithm.NONE and 0 are fixed values rather than read from
                        // the row.
                        InternationalTravelcardModel internationalTravelcardModel = new InternationalTravelcardModel(
                                cardId, type, displayName, countryCode, ch.sbb.mobile.android.vnext.common.dto.ExtraIdentificationDto.ValidationAlgorithm.NONE, identificationHint, 0, identification);
                        // currentTravelerId starts as null, so the first row always creates the
                        // lists. If the list were still null here, Errors.illegalState would be
                        // called and null returned.
                        if (internationalCards == null) {
                            Errors.illegalState("Required value was null.");
                            return null;
                        }
                        internationalCards.add(internationalTravelcardModel);
                    }
                    // The main cursor is closed once every row has been read. The last traveler is
                    // never followed by an id change, so it is finished here with the same steps
                    // as above. On an empty result travelerEntity stays null, nothing is added,
                    // and Unit is still returned.
                    cursorQuery.close();
                    if (travelerEntity != null) {
                        TravelerModel model = travelerEntity.toTravelerModel();
                        if (fareNetworkCards != null) {
                            model.setFareNetworkTravelCards(CollectionsKt.toSet(fareNetworkCards));
                        }
                        if (swissPassCards != null) {
                            model.setSwissPassTravelCards(CollectionsKt.toSet(swissPassCards));
                        }
                        if (internationalCards != null) {
                            model.setInternationalTravelCards(CollectionsKt.toSet(internationalCards));
                        }
                        travelers.add(model);
                    }
                    // Unit only signals completion; the actual results are in the travelers list.
                    return unit;
                }
            default:
                {
                    // In this branch the string is used by both screens. The travel class and trip
                    // type are used only by the offers screen.
                    String str4 = (String) firstArg;
                    TravelClass travelClass = (TravelClass) secondArg;
                    TicketTripType ticketTripType = (TicketTripType) thirdArg;
                    Pair entry;
                    // arg must be a non-null Boolean, because unboxing null throws
                    // NullPointerException. True selects the international container.
                    if ((Boolean) arg) {
                        String containerTag = TimetableInternationalContainerFragment.tag;
                        // The container comes from the factory with the string and true, and it is
                        // paired with the container class's static tag.
                        TimetableInternationalContainerFragment containerFragment =
                                TimetableInternationalFactory.newInstance(str4, true);
                        String tag = TimetableInternationalContainerFragment.tag;
                        entry = new Pair(containerFragment, tag);
                    } else {
                        // False path: a new offers fragment receives a Bundle holding the offer
                        // type Connection(str4, true, false), the travel class as a Parcelable and
                        // the trip type as a Serializable. Arguments are set before the fragment
                        // is returned, while it is not yet attached.
                        androidx.fragment.app.Fragment offersFragment = new TicketOffersFragment2();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ARG_OFFER_TYPE", new OfferType.Connection(str4, true, false));
                        bundle.putParcelable("ARG_TRAVEL_CLASS", travelClass);
                        bundle.putSerializable("ARG_TICKET_TRIP_TYPE", ticketTripType);
                        offersFragment.setArguments(bundle);
                        // The tag for the offers screen is that class's KEY_PREFIX value.
                        String tag = TicketOffersFragment2.KEY_PREFIX;
                        entry = new Pair(offersFragment, tag);
                    }
                    // Only the fragment and its tag are returned; no fragment transaction happens
                    // here, so showing the fragment is left to whoever calls invoke.
                    return entry;
                }
        }
    }
}
