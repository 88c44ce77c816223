/*
 * Coroutine body that turns one travel card model into a ContentValues row and inserts it through
 * the repository, returning whatever insert returns. kind selects the card type: 0 writes a
 * FareNetworkTravelCardModel, 1 an InternationalTravelcardModel, and any other value a
 * SwissPassTravelCardModel, each tied to travelerId. invoke builds a fresh copy through create and
 * runs invokeSuspend on it. No branch suspends, so the whole insert happens in one step. The row's
 * _id is set only when the model already carries an id.
 */
package com.cyletec;

import android.content.ContentValues;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel;

import java.util.List;
import com.squareup.moshi.Moshi;
import com.squareup.moshi._MoshiKotlinExtensionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class TravelCardSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kind 0, 1 or any other value picks the card model type, and it is copied into every instance
     * that create makes.
     */
    public final int kind;
    public final AbstractDbHelper repository;
    public final long travelerId;
    /**
     * The model's runtime class must match kind, because both create and invokeSuspend cast it to
     * the type that kind selects.
     */
    public final Parcelable model;

    public TravelCardSaveJob(AbstractDbHelper repository, long travelerId, Parcelable model, Continuation continuation, int kind) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.repository = repository;
        this.travelerId = travelerId;
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int i = this.kind;
        Parcelable model = this.model;
        AbstractDbHelper repository = this.repository;
        switch (i) {
            case 0:
                return new TravelCardSaveJob((TicketRepository) repository, this.travelerId, (FareNetworkTravelCardModel) model, completion, 0);
            case 1:
                return new TravelCardSaveJob((TicketRepository) repository, this.travelerId, (InternationalTravelcardModel) model, completion, 1);
            default:
                return new TravelCardSaveJob((TicketRepository) repository, this.travelerId, (SwissPassTravelCardModel) model, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((TravelCardSaveJob) create(scope, completion)).invokeSuspend(unit);
            case 1:
                return ((TravelCardSaveJob) create(scope, completion)).invokeSuspend(unit);
            default:
                return ((TravelCardSaveJob) create(scope, completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        String emptyString = "";
        Parcelable model = this.model;
        long travelerId = this.travelerId;
        AbstractDbHelper repository = this.repository;
        switch (i) {
            case 0: {
                CoroutineSingletons unused = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any row is built.
                ResultKt.throwOnFailure(result);
                AbstractDbHelper ticketRepository = (TicketRepository) repository;
                // travelerId is boxed so it goes through ContentValues.put with a Long.
                Long travelerIdValue = new Long(travelerId);
                FareNetworkTravelCardModel fareNetworkTravelCardModel = (FareNetworkTravelCardModel) model;
                // getClass() is a null check on the model.
                fareNetworkTravelCardModel.getClass();
                Number id = fareNetworkTravelCardModel.getId();
                String mobservId = fareNetworkTravelCardModel.getMobservId();
                int code = fareNetworkTravelCardModel.getEasyRideId();
                String name = fareNetworkTravelCardModel.getDisplayName();
                String zalririxId = fareNetworkTravelCardModel.getZalririxId();
                // The flag is stored as an integer, 1 for true and 0 for false.
                int allZones = fareNetworkTravelCardModel.getAllZones() ? 1 : 0;
                String travelClass = fareNetworkTravelCardModel.getTravelClass().name();
                Set zones = fareNetworkTravelCardModel.getZones();
                // name and travelClass must not be null, since getClass() throws before anything
                // is written.
                name.getClass();
                travelClass.getClass();
                ContentValues contentValues = new ContentValues();
                // A null id leaves _id out of the values entirely.
                if (id != null) {
                    contentValues.put("_id", Long.valueOf(id.longValue()));
                }
                contentValues.put("mobserv_id", mobservId);
                contentValues.put("traveler_id", travelerIdValue);
                contentValues.put("code", Integer.valueOf(code));
                contentValues.put("name", name);
                contentValues.put("zalririx_id", zalririxId);
                contentValues.put("all_zones", Integer.valueOf(allZones));
                contentValues.put("travel_class", travelClass);
                // Zones are joined with commas and no prefix or suffix; a limit of -1 means
                // nothing is truncated. For example, the set {10, 11} becomes "10,11" in the set's
                // iteration order. A null set is stored as an empty string.
                contentValues.put("zones", zones != null ? kotlin.collections.CollectionsKt.joinToString((Iterable) zones, ",", "", "", -1, "...", null) : emptyString);
                // The result of insert becomes the coroutine's result.
                return ticketRepository.insert(contentValues);
            }
            case 1: {
                CoroutineSingletons unused2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                AbstractDbHelper ticketRepository2 = (TicketRepository) repository;
                Long travelerIdValue2 = new Long(travelerId);
                InternationalTravelcardModel internationalTravelcardModel = (InternationalTravelcardModel) model;
                internationalTravelcardModel.getClass();
                Number id2 = internationalTravelcardModel.getId();
                String type = internationalTravelcardModel.getType();
                String displayName = internationalTravelcardModel.getName();
                String countryCode = internationalTravelcardModel.getCountryCode();
                String identification = internationalTravelcardModel.getIdentification();
                // A missing identification is stored as an empty string rather than null.
                if (identification == null) {
                    identification = "";
                }
                String identificationHint = internationalTravelcardModel.getIdentificationHint();
                // emptyString is reused as the identification hint's value, staying "" when the
                // model has no hint.
                if (identificationHint != null) {
                    emptyString = identificationHint;
                }
                // type, name and country code are required, and a null throws here before any
                // value is put.
                type.getClass();
                displayName.getClass();
                countryCode.getClass();
                ContentValues contentValues2 = new ContentValues();
                // As in case 0, a null id leaves _id out.
                if (id2 != null) {
                    contentValues2.put("_id", Long.valueOf(id2.longValue()));
                }
                contentValues2.put("traveler_id", travelerIdValue2);
                contentValues2.put("type", type);
                contentValues2.put("display_name", displayName);
                contentValues2.put("country_code", countryCode);
                contentValues2.put("identification", identification);
                contentValues2.put("identification_hint", emptyString);
                // The result of insert becomes the coroutine's result.
                return ticketRepository2.insert(contentValues2);
            }
            default: {
                CoroutineSingletons unused3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                AbstractDbHelper ticketRepository3 = (TicketRepository) repository;
                // The card is written column by column from the model; enums are stored by name, the
                // form the travel card reader (CaseLambda) reads back.
                SwissPassTravelCardModel card = (SwissPassTravelCardModel) model;
                // A Moshi instance is built on every run from the shared adapter factories plus
                // the number and date-time adapters. It is used only to serialize the status
                // messages below.
                Moshi.Builder builder = new Moshi.Builder();
                builder.add(JsonAdapterFactories.standardFactory);
                builder.add(JsonAdapterFactories.enums);
                builder.add(JsonAdapterFactories.polymorphic);
                builder.add(BigDecimalAdapter.INSTANCE);
                builder.add(BigIntegerAdapter.INSTANCE);
                builder.add(InstantAdapter.INSTANCE);
                builder.add(LocalDateAdapter.INSTANCE);
                builder.add(LocalDateTimeAdapter.INSTANCE);
                builder.add(ZonedDateTimeAdapter.INSTANCE);
                Moshi converter = builder.add(PriceBigDecimalAdapter.INSTANCE).build();
                ContentValues contentValues3 = new ContentValues();
                // Here the id is already a Long and is put as it is, with no conversion.
                Long number = card.getId();
                if (number != null) {
                    contentValues3.put("_id", number);
                }
                contentValues3.put("traveler_id", Long.valueOf(travelerId));
                contentValues3.put("type", card.getType().name());
                // Nullable enums such as contract state and family become null columns rather than
                // a name, while getType() and getEasyRideDisplayMode() are called with no null
                // check.
                contentValues3.put("contract_state", card.getContractState() != null ? card.getContractState().name() : (String) null);
                contentValues3.put("contract_family", card.getContractFamily() != null ? card.getContractFamily().name() : (String) null);
                contentValues3.put("contract_id", card.getContractId());
                contentValues3.put("contract_position_id", card.getHalfFarePlusContractPositionId());
                contentValues3.put("order_id", card.getOrderId());
                Boolean bool = card.getOevgActivated();
                // oevg_activated has three states: 1 for true, 0 for false, and null when the
                // model's value is null.
                contentValues3.put("oevg_activated", bool != null ? Integer.valueOf(bool.booleanValue() ? 1 : 0) : null);
                contentValues3.put("name", card.getName());
                FareNetworkTravelCardModel fareNetworkCard = card.getFareNetworkTravelCard();
                // Only the nested fare network card's id is stored, and it is null when there is
                // no nested card or it has no id.
                contentValues3.put("fare_network_travel_card_id", fareNetworkCard != null ? fareNetworkCard.getId() : (Long) null);
                contentValues3.put("travel_card_type", card.getTravelCardType() != null ? card.getTravelCardType().name() : (String) null);
                contentValues3.put("valid_from", card.getValidFrom());
                contentValues3.put("valid_to", card.getValidTo());
                contentValues3.put("deposit_from", card.getDepositFrom());
                contentValues3.put("deposit_to", card.getDepositTo());
                List subtitleLines = card.getSubtitleLines();
                // Subtitle lines are joined with ";;", so ["A", "B"] becomes "A;;B". A null list
                // stays null, unlike zones in case 0, which fall back to an empty string.
                contentValues3.put("subtitle_lines", subtitleLines != null ? kotlin.collections.CollectionsKt.joinToString(subtitleLines, ";;", "", "", -1, "...", null) : null);
                contentValues3.put("subtitle_accessibility", card.getAccessibilitySubtitle());
                // Unlike oevg_activated, this column is never null and is always 0 or 1.
                contentValues3.put("easyride_allowed", Integer.valueOf(card.getEasyRideAllowed() ? 1 : 0));
                contentValues3.put("easyride_display_mode", card.getEasyRideDisplayMode().name());
                // The adapter is looked up for the full List<StatusMessageDto> type with an
                // invariant element projection, so Moshi serializes each element with its
                // StatusMessageDto adapter.
                List list = card.getStatusMessages();
                KVariance type = KVariance.INVARIANT;
                // Status messages are stored as JSON of List<StatusMessageDto>.
                contentValues3.put("status_messages", _MoshiKotlinExtensionsKt.adapter(converter, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(StatusMessageDto.class)))).toJson(list));
                // The result of insert becomes the coroutine's result.
                return ticketRepository3.insert(contentValues3);
            }
        }
    }
}
