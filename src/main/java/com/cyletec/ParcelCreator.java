/*
 * One Parcelable.Creator serves thirty types: the kind chosen at construction decides which type
 * createFromParcel rebuilds and which array type newArray allocates. Each branch must read fields
 * in exactly the order they were written, because Parcel values have no names. The branches reuse
 * a few encodings: an int flag before a nullable value (0 means null), an int count before list,
 * set or map entries, enums as their name strings, and java.time values as Serializables. Kinds 0
 * to 28 map to one type each, and any other kind falls through to LatLngSpan.
 */
package com.cyletec;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.IntentSenderRequest;

import ch.sbb.mobile.android.vnext.common.dto.ExternalTicketRepresentationDto;
import ch.sbb.mobile.android.vnext.common.dto.FareNetworkDto;
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxRangeDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyUseCase;
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDataDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyStatus;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConfirmationNotificationDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTicketUpsellHintDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTicketUpsellHintType;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalUserDefinedTravelCardDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceFeatureDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceSelectionDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ServiceAttributeDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.FormationsResponseDto;
import ch.sbb.mobile.android.vnext.common.model.AreaType;
import ch.sbb.mobile.android.vnext.common.model.BerthType;
import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon;
import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;
import ch.sbb.mobile.android.vnext.common.model.SeatType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationAreaPreference;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationBerthPreference;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationPreferences;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationSeatPreference;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.GraphicalReservationSelectedPlaceInfo;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.GraphicalReservationSelectionInfo;
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceSummaryDto;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaymentStatus;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelerDto;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.guest.GuestProfile;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.guestpurchase.GuestUserData;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.geometry.LatLngQuad;
import org.maplibre.android.geometry.LatLngSpan;

public final class ParcelCreator implements Parcelable.Creator {
   /**
    * Fixed for the instance's lifetime, so one creator only ever builds one type.
    */
   public final int kind;

   /**
    * The constructor does no range check: a kind outside 0 to 28, including a negative one, is
    * accepted and behaves as the LatLngSpan creator.
    */
   public ParcelCreator(int kind) {
      this.kind = kind;
   }

   /**
    * Reads from the parcel's current position and moves it forward. The parcel must sit at the
    * start of this type's data, and each nested CREATOR call here consumes only its own fields, so
    * the reads that follow line up.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.kind) {
         case 0: {
            // Five strings in constructor order. readString yields null where a null string was
            // written.
            String first = parcel.readString();
            String second = parcel.readString();
            String third = parcel.readString();
            String fourth = parcel.readString();
            String fifth = parcel.readString();
            return new ExternalTicketRepresentationDto(first, second, third, fourth, fifth);
         }
         case 1: {
            String first = parcel.readString();
            // This int sits between the first and second strings. Reading it anywhere else would
            // shift every later field.
            int number = parcel.readInt();
            String second = parcel.readString();
            String third = parcel.readString();
            return new FareNetworkDto(first, number, second, third);
         }
         case 2: {
            Long longValue;
            // Nullable Long: a flag of 0 gives null and no long follows; otherwise the long comes
            // next. For example, flag 1 then 42 gives 42L, while flag 0 makes the next read the
            // first string.
            if (parcel.readInt() == 0) {
               longValue = null;
            } else {
               longValue = parcel.readLong();
            }

            String first = parcel.readString();
            int number = parcel.readInt();
            String second = parcel.readString();
            String third = parcel.readString();
            boolean flag;
            // A boolean stored as an int: any non-zero value, not only 1, reads as true.
            if (parcel.readInt() != 0) {
               flag = true;
            } else {
               flag = false;
            }

            // TravelClass has no null flag before it, so the stream always carries one here.
            TravelClass travelClass = TravelClass.CREATOR.createFromParcel(parcel);
            LinkedHashSet values;
            // Nullable set: flag 0 gives null; otherwise a count follows, then that many strings.
            // A count of 0 gives an empty set, not null.
            if (parcel.readInt() == 0) {
               values = null;
            } else {
               int count = parcel.readInt();
               // LinkedHashSet keeps stream order but drops repeated strings, so the set can end
               // up smaller than count.
               LinkedHashSet set = new LinkedHashSet(count);

               for (int index = 0; index != count; index++) {
                  set.add(parcel.readString());
               }

               values = set;
            }

            return new FareNetworkTravelCardModel(longValue, first, number, second, third, flag, travelClass, values);
         }
         case 3: {
            // Each entry is a key string followed directly by a CompoundTrainResponseDto. In the
            // LinkedHashMap, a repeated key keeps its first position but takes the later value.
            int count = parcel.readInt();
            AbstractMap map = new LinkedHashMap(count);

            for (int index = 0; index != count; index++) {
               String key = parcel.readString();
               map.put(key, CompoundTrainResponseDto.CREATOR.createFromParcel(parcel));
            }

            return new FormationsResponseDto(map);
         }
         case 4: {
            String first = parcel.readString();
            String second = parcel.readString();
            String third = parcel.readString();
            String fourth = parcel.readString();
            String fifth = parcel.readString();
            // The stream carries all five strings before both nullable longs, in the constructor's
            // order.
            Long firstNumber;
            if (parcel.readInt() == 0) {
               firstNumber = null;
            } else {
               firstNumber = parcel.readLong();
            }

            // Same flag-then-long layout as the first nullable Long, read only after it.
            Long secondNumber;
            if (parcel.readInt() == 0) {
               secondNumber = null;
            } else {
               secondNumber = parcel.readLong();
            }

            return new GhettoBoxDto(first, second, third, fourth, fifth, firstNumber, secondNumber);
         }
         case 5: {
            // The selection has no null flag and comes before the feature count.
            PlaceSelectionDto selection = PlaceSelectionDto.CREATOR.createFromParcel(parcel);
            int count = parcel.readInt();
            ArrayList features = new ArrayList(count);

            for (int index = 0; index != count; index++) {
               features.add(PlaceFeatureDto.CREATOR.createFromParcel(parcel));
            }

            return new GraphicalReservationSelectedPlaceInfo(selection, features);
         }
         case 6: {
            // Two count-prefixed lists back to back, attributes first and then places; each place
            // is rebuilt through GraphicalReservationSelectedPlaceInfo.CREATOR.
            int attributeCount = parcel.readInt();
            ArrayList attributes = new ArrayList(attributeCount);

            for (int index = 0; index != attributeCount; index++) {
               attributes.add(ServiceAttributeDto.CREATOR.createFromParcel(parcel));
            }

            int placeCount = parcel.readInt();
            ArrayList places = new ArrayList(placeCount);

            for (int index = 0; index != placeCount; index++) {
               places.add(GraphicalReservationSelectedPlaceInfo.CREATOR.createFromParcel(parcel));
            }

            return new GraphicalReservationSelectionInfo(attributes, places);
         }
         case 7:
            // Java evaluates arguments left to right, so the reads run string, string,
            // Serializable, string. The LocalDate cast throws ClassCastException if another
            // Serializable was written, but a null passes through.
            return new GuestProfile(parcel.readString(), parcel.readString(), (LocalDate)parcel.readSerializable(), parcel.readString());
         case 8: {
            String first = parcel.readString();
            String second = parcel.readString();
            String third = parcel.readString();
            String fourth = parcel.readString();
            // Four plain strings in constructor order, with no flags or counts.
            return new GuestUserData(first, second, third, fourth);
         }
         case 9: {
            String text = parcel.readString();
            InfoboxIcon icon;
            // Nullable enum: a flag, then the constant's name. valueOf throws
            // IllegalArgumentException for a name the enum lacks.
            if (parcel.readInt() == 0) {
               icon = null;
            } else {
               icon = InfoboxIcon.valueOf(parcel.readString());
            }

            // Both ZonedDateTime values are read as Serializables, the first before the second.
            ZonedDateTime start = (ZonedDateTime)parcel.readSerializable();
            ZonedDateTime end = (ZonedDateTime)parcel.readSerializable();
            return new InfoboxRangeDto(text, icon, start, end);
         }
         case 10: {
            // Both Parcelables are loaded with InputData's class loader. Each is preceded in the
            // stream by its class name, as readParcelable expects.
            InputForConnection connection = (InputForConnection)parcel.readParcelable(InputData.class.getClassLoader());
            LocalDateTime firstTime = (LocalDateTime)parcel.readSerializable();
            LocalDateTime secondTime = (LocalDateTime)parcel.readSerializable();
            TicketOfferTravelers travelers = (TicketOfferTravelers)parcel.readParcelable(InputData.class.getClassLoader());
            // The two trailing ints are read in argument order, the first becoming the fifth
            // constructor argument.
            return new InputData(connection, firstTime, secondTime, travelers, parcel.readInt(), parcel.readInt());
         }
         case 11: {
            // Five nullable Places, each with its own flag. For example, flags 0, 1, 0, 0, 0 yield
            // only the second Place, and its payload follows directly after the second flag.
            Place first;
            if (parcel.readInt() == 0) {
               first = null;
            } else {
               first = Place.CREATOR.createFromParcel(parcel);
            }

            Place second;
            if (parcel.readInt() == 0) {
               second = null;
            } else {
               second = Place.CREATOR.createFromParcel(parcel);
            }

            Place third;
            if (parcel.readInt() == 0) {
               third = null;
            } else {
               third = Place.CREATOR.createFromParcel(parcel);
            }

            Place fourth;
            if (parcel.readInt() == 0) {
               fourth = null;
            } else {
               fourth = Place.CREATOR.createFromParcel(parcel);
            }

            Place fifth;
            if (parcel.readInt() == 0) {
               fifth = null;
            } else {
               fifth = Place.CREATOR.createFromParcel(parcel);
            }

            return new InputForConnection(first, second, third, fourth, fifth);
         }
         case 12: {
            // The IntentSender is required: requireNonNull throws NullPointerException if a null
            // was written, and it does so before the Intent and the two ints are read.
            Parcelable sender = parcel.readParcelable(IntentSender.class.getClassLoader());
            Objects.requireNonNull(sender);
            // The Intent may be null, since the cast lets null through; the two ints follow it in
            // argument order.
            return new IntentSenderRequest(
               (IntentSender)sender,
               (Intent)parcel.readParcelable(Intent.class.getClassLoader()),
               parcel.readInt(),
               parcel.readInt()
            );
         }
         case 13:
            // The severity enum name has no null flag, so the stream must always carry a valid
            // name here.
            return new InternationalConfirmationNotificationDto(
               parcel.readString(), parcel.readString(), NotificationSeverity.valueOf(parcel.readString())
            );
         case 14:
            // The area, berth and seat preferences (kinds 14, 15 and 17) share one layout: a
            // string, then an enum name with no null flag.
            return new InternationalTicketAccommodationAreaPreference(parcel.readString(), AreaType.valueOf(parcel.readString()));
         case 15:
            return new InternationalTicketAccommodationBerthPreference(parcel.readString(), BerthType.valueOf(parcel.readString()));
         case 16: {
            ArrayList areas;
            // Each of the three lists has its own null flag and count, so null and empty stay
            // distinct. For example, flags 1, 0, 1 with counts 2 and 0 give two areas, null berths
            // and an empty seats list.
            if (parcel.readInt() == 0) {
               areas = null;
            } else {
               int count = parcel.readInt();
               areas = new ArrayList(count);

               for (int index = 0; index != count; index++) {
                  areas.add(InternationalTicketAccommodationAreaPreference.CREATOR.createFromParcel(parcel));
               }
            }

            ArrayList berths;
            if (parcel.readInt() == 0) {
               berths = null;
            } else {
               int count = parcel.readInt();
               berths = new ArrayList(count);

               for (int index = 0; index != count; index++) {
                  berths.add(InternationalTicketAccommodationBerthPreference.CREATOR.createFromParcel(parcel));
               }
            }

            ArrayList seats;
            if (parcel.readInt() == 0) {
               seats = null;
            } else {
               int count = parcel.readInt();
               seats = new ArrayList(count);

               for (int index = 0; index != count; index++) {
                  seats.add(InternationalTicketAccommodationSeatPreference.CREATOR.createFromParcel(parcel));
               }
            }

            return new InternationalTicketAccommodationPreferences(areas, berths, seats);
         }
         case 17:
            return new InternationalTicketAccommodationSeatPreference(parcel.readString(), SeatType.valueOf(parcel.readString()));
         case 18: {
            String first = parcel.readString();
            String second = parcel.readString();
            InternationalTicketUpsellHintType type = InternationalTicketUpsellHintType.valueOf(parcel.readString());
            return new InternationalTicketUpsellHintDto(first, second, type);
         }
         case 19: {
            String first = parcel.readString();
            String second = parcel.readString();
            return new InternationalUserDefinedTravelCardDto(first, second);
         }
         case 20: {
            // The summary comes first with no flag, followed by two count-prefixed lists:
            // travelers, then details.
            InvoiceSummaryDto summary = InvoiceSummaryDto.CREATOR.createFromParcel(parcel);
            int travelerCount = parcel.readInt();
            ArrayList travelers = new ArrayList(travelerCount);

            for (int index = 0; index != travelerCount; index++) {
               travelers.add(TravelerDto.CREATOR.createFromParcel(parcel));
            }

            int detailCount = parcel.readInt();
            ArrayList details = new ArrayList(detailCount);

            for (int index = 0; index != detailCount; index++) {
               // Details are read as generic Parcelables with InvoiceDetailDto's class loader, not
               // through a fixed CREATOR, so each element carries its own class name in the
               // stream.
               details.add(parcel.readParcelable(InvoiceDetailDto.class.getClassLoader()));
            }

            return new InvoiceDetailDto(summary, travelers, details);
         }
         case 21:
            // The read order is a Serializable LocalDate, a Parcelable price, a string, then a
            // PaymentStatus name with no null flag.
            return new InvoiceSummaryDto(
               (LocalDate)parcel.readSerializable(),
               (PriceBigDecimal)parcel.readParcelable(InvoiceSummaryDto.class.getClassLoader()),
               parcel.readString(),
               PaymentStatus.valueOf(parcel.readString())
            );
         case 22: {
            String first = parcel.readString();
            String second = parcel.readString();
            String third = parcel.readString();
            String fourth = parcel.readString();
            String fifth = parcel.readString();
            TravelClass travelClass = TravelClass.CREATOR.createFromParcel(parcel);
            // The nullable Integers use the same flag-then-value layout as the nullable Longs, but
            // read the value with readInt.
            Integer firstNumber;
            if (parcel.readInt() == 0) {
               firstNumber = null;
            } else {
               firstNumber = parcel.readInt();
            }

            Integer secondNumber;
            if (parcel.readInt() == 0) {
               secondNumber = null;
            } else {
               secondNumber = parcel.readInt();
            }

            JourneyUseCase useCase;
            // The use case is a nullable enum name, coming last, after both nullable Integers.
            if (parcel.readInt() == 0) {
               useCase = null;
            } else {
               useCase = JourneyUseCase.valueOf(parcel.readString());
            }

            return new JourneyDto(first, second, third, fourth, fifth, travelClass, firstNumber, secondNumber, useCase);
         }
         case 23:
            // The JourneyDto is rebuilt first and the string is read after it, following argument
            // order.
            return new LastJourneyDataDto(JourneyDto.CREATOR.createFromParcel(parcel), parcel.readString());
         case 24: {
            LastJourneyDataDto data;
            // The data is flagged as nullable, but the status name after it is always present.
            if (parcel.readInt() == 0) {
               data = null;
            } else {
               data = LastJourneyDataDto.CREATOR.createFromParcel(parcel);
            }

            return new LastJourneyDto(data, LastJourneyStatus.valueOf(parcel.readString()));
         }
         case 25:
            // MapLibre's LatLng reads its own fields through its Parcel constructor.
            return new LatLng(parcel);
         case 26: {
            double latitude = parcel.readDouble();
            double longitude = parcel.readDouble();
            // This is the app's own LatLng type, not MapLibre's, built from two doubles in read
            // order.
            return new ch.sbb.mobile.android.vnext.common.model.LatLng(latitude, longitude);
         }
         case 27: {
            double first = parcel.readDouble();
            double second = parcel.readDouble();
            double third = parcel.readDouble();
            double fourth = parcel.readDouble();
            // The four doubles go to LatLngBounds in the order they were read, so their meaning
            // follows that constructor's parameter order.
            return new LatLngBounds(first, second, third, fourth);
         }
         case 28:
            // Four MapLibre LatLngs, each consuming its own fields, read in argument order.
            return new LatLngQuad(new LatLng(parcel), new LatLng(parcel), new LatLng(parcel), new LatLng(parcel));
         // Reached by every kind outside 0 to 28.
         default: {
            // Latitude span first, then longitude span (the served LatLngSpan's field order).
            double latitudeSpan = parcel.readDouble();
            double longitudeSpan = parcel.readDouble();
            return new LatLngSpan(latitudeSpan, longitudeSpan);
         }
      }
   }

   /**
    * Allocates an array of the kind's element type, filled with nulls, so callers can cast it to
    * that type's array. This table must match createFromParcel kind by kind; for example, kind 25
    * gives MapLibre's LatLng and kind 26 the app's own.
    */
   @Override
   public final Object[] newArray(int size) {
      return (Object[])(switch (this.kind) {
         case 0 -> new ExternalTicketRepresentationDto[size];
         case 1 -> new FareNetworkDto[size];
         case 2 -> new FareNetworkTravelCardModel[size];
         case 3 -> new FormationsResponseDto[size];
         case 4 -> new GhettoBoxDto[size];
         case 5 -> new GraphicalReservationSelectedPlaceInfo[size];
         case 6 -> new GraphicalReservationSelectionInfo[size];
         case 7 -> new GuestProfile[size];
         case 8 -> new GuestUserData[size];
         case 9 -> new InfoboxRangeDto[size];
         case 10 -> new InputData[size];
         case 11 -> new InputForConnection[size];
         case 12 -> new IntentSenderRequest[size];
         case 13 -> new InternationalConfirmationNotificationDto[size];
         case 14 -> new InternationalTicketAccommodationAreaPreference[size];
         case 15 -> new InternationalTicketAccommodationBerthPreference[size];
         case 16 -> new InternationalTicketAccommodationPreferences[size];
         case 17 -> new InternationalTicketAccommodationSeatPreference[size];
         case 18 -> new InternationalTicketUpsellHintDto[size];
         case 19 -> new InternationalUserDefinedTravelCardDto[size];
         case 20 -> new InvoiceDetailDto[size];
         case 21 -> new InvoiceSummaryDto[size];
         case 22 -> new JourneyDto[size];
         case 23 -> new LastJourneyDataDto[size];
         case 24 -> new LastJourneyDto[size];
         case 25 -> new LatLng[size];
         case 26 -> new ch.sbb.mobile.android.vnext.common.model.LatLng[size];
         case 27 -> new LatLngBounds[size];
         case 28 -> new LatLngQuad[size];
         // Any kind outside 0 to 28 gets a LatLngSpan array, matching createFromParcel's default
         // branch.
         default -> new LatLngSpan[size];
      });
   }
}
