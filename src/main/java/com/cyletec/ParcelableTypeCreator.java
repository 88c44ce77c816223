/*
 * Rebuilds one of thirty Parcelable types from a Parcel, chosen by the integer kind fixed at
 * construction: kinds 0 to 28 each have a case, and every other value goes to the default,
 * CheckoutTicketGroup. createFromParcel and newArray switch on the same kind, so a kind must map
 * to the same type in both. Four library types (kinds 0, 1, 11 and 15) are found by class name
 * through reflection and read by their own CREATOR. All other kinds read fields in a fixed order
 * that must match the order they were written in, and hand nested objects to their creators or to
 * ParcelListReader.
 */
package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

import ch.sbb.mobile.android.vnext.common.attachment.Attachment;
import ch.sbb.mobile.android.vnext.common.dto.B2BPurchaseDto;
import ch.sbb.mobile.android.vnext.common.dto.DoublePurchaseBackendErrorDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.BlockedTripDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationTypeInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.AccessibilityBoardingAlightingDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionTextDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CapacitiesDto;
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon;
import ch.sbb.mobile.android.vnext.common.model.ActionType;
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import ch.sbb.mobile.android.vnext.common.model.BusinessPaymentMethod;
import ch.sbb.mobile.android.vnext.common.model.NotificationModel;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutLegDetails;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebooked;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebookedJourney;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationCoach;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationGroup;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationLeg;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationList;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutRouteOffer;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutTicketDetails;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutTicketGroup;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutTravelerDetails;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.AddTravelerButtonItem;
import ch.sbb.spc.ActivityResultObserver;


import java.io.File;
import java.util.ArrayList;

public final class ParcelableTypeCreator implements Parcelable.Creator {
    /**
     * The shared instance uses kind 1, so it reads ApiMetadata (through the library's own creator).
     */
    public static final ParcelableTypeCreator INSTANCE = new ParcelableTypeCreator(1);
    /**
     * The kind is final and never checked, so a value such as 29 or -1 quietly selects the default
     * branch in both methods rather than failing.
     */
    public final int kind;

    public ParcelableTypeCreator(int i) {
        this.kind = i;
    }

    /**
     * Resolves a library class by its binary name only when called, so a library missing at
     * runtime fails the first time that kind is used. The checked ClassNotFoundException is
     * rethrown as an unchecked IllegalStateException because neither Creator method can declare
     * it.
     */
    private static Class<?> libraryClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the library class's public static CREATOR field; get(null) works because the field is
     * static. A missing or inaccessible field surfaces as IllegalStateException, for the same
     * reason as in libraryClass.
     */
    private static Parcelable.Creator<?> libraryCreator(String name) {
        try {
            return (Parcelable.Creator<?>) libraryClass(name).getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Array.newInstance gives the array the library class as its runtime component type, so
     * callers can cast the result to, say, an array of PolygonOptions; a plain Object[] would fail
     * that cast.
     */
    private static Object[] newLibraryArray(String name, int size) {
        return (Object[]) java.lang.reflect.Array.newInstance(libraryClass(name), size);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Library type (maps SDK): its own creator reads the parcel.
                return libraryCreator("com.google.android.gms.maps.model.PolygonOptions").createFromParcel(parcel);
            case 1:
                // Library type (play-services API metadata): its own creator reads the parcel.
                return libraryCreator("com.google.android.gms.common.api.ApiMetadata").createFromParcel(parcel);
            case 2: {
                IconLibAttribute iconLibAttribute;
                // getClass() throws NullPointerException for a null parcel before anything is
                // read; most other cases repeat this check.
                parcel.getClass();
                // A nullable enum is stored as an int flag followed by a name. A flag of 0 means
                // null and no name follows; otherwise valueOf turns the name back into a constant
                // and throws IllegalArgumentException for a name the enum lacks.
                if (parcel.readInt() == 0) {
                    iconLibAttribute = null;
                } else {
                    iconLibAttribute = IconLibAttribute.valueOf(parcel.readString());
                }
                // Java evaluates constructor arguments left to right, so the string is read before
                // the nested ActionTextDto, matching the parcel order; reordering the arguments
                // would change what is read.
                return new AccessibilityBoardingAlightingDto(iconLibAttribute, parcel.readString(), ActionTextDto.CREATOR.createFromParcel(parcel));
            }
            case 3: {
                parcel.getClass();
                // The element count comes before the elements, and a negative count makes the
                // ArrayList constructor throw IllegalArgumentException. With a count of 2, the
                // helper is called for indexes 0 and 1, and the loop ends when it returns 2.
                int count = parcel.readInt();
                ArrayList typeInfos = new ArrayList(count);
                // The loop body is empty because readParcelableInto reads one element, adds it and returns
                // the next index.
                for (int index = 0; index != count; index = ParcelListReader.readParcelableInto(AccommodationTypeInfoDto.CREATOR, parcel, typeInfos, index, 1)) {
                }
                // Here the string comes after the list, unlike ActionTextDto in case 6, where it
                // comes first.
                return new AccommodationItemDto(typeInfos, parcel.readString());
            }
            case 4:
                parcel.getClass();
                // The icon name is read before the text because the arguments are evaluated in
                // order.
                return new AccommodationTypeInfoDto(AccommodationIcon.valueOf(parcel.readString()), parcel.readString());
            case 5: {
                parcel.getClass();
                // Locals fix the read order: the action type name, then the text, then the third
                // string.
                ActionType actionType = ActionType.valueOf(parcel.readString());
                String text = parcel.readString();
                return new ActionDto(actionType, text, parcel.readString());
            }
            case 6: {
                parcel.getClass();
                String text = parcel.readString();
                int count = parcel.readInt();
                ArrayList actions = new ArrayList(count);
                for (int index = 0; index != count; index = ParcelListReader.readParcelableInto(ActionDto.CREATOR, parcel, actions, index, 1)) {
                }
                return new ActionTextDto(text, actions);
            }
            case 7:
                // The result code, a presence flag and the optional Intent, as ActivityResult writes them.
                return ActivityResult.CREATOR.createFromParcel(parcel);
            case 8: {
                ActivityResultObserver.CustomTabResultType errorCode;
                parcel.getClass();
                // The same null-flag pattern as case 2, here for the custom tab result type.
                if (parcel.readInt() == 0) {
                    errorCode = null;
                } else {
                    errorCode = ActivityResultObserver.CustomTabResultType.valueOf(parcel.readString());
                }
                // After the type come three strings, an int, and another int read as a boolean,
                // where any nonzero value is true.
                return new ActivityResultObserver.CustomTabResult(errorCode, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0);
            }
            case 9:
                parcel.getClass();
                // The whole item is a single long.
                return new AddTravelerButtonItem(parcel.readLong());
            case 10: {
                parcel.getClass();
                // Two lists follow one another, each led by its own count: payment types stored as
                // enum names, then BusinessPaymentMethod objects. With typeCount 2, two names are
                // read before methodCount.
                int typeCount = parcel.readInt();
                ArrayList paymentTypes = new ArrayList(typeCount);
                for (int index = 0; index != typeCount; index++) {
                    paymentTypes.add(PaymentMethodType.valueOf(parcel.readString()));
                }
                int methodCount = parcel.readInt();
                ArrayList paymentMethods = new ArrayList(methodCount);
                for (int index = 0; index != methodCount; index = ParcelListReader.readParcelableInto(BusinessPaymentMethod.CREATOR, parcel, paymentMethods, index, 1)) {
                }
                return new AllowedPaymentMethodsPerRole(paymentTypes, paymentMethods);
            }
            case 11:
                // AspectRatio (image cropper library) reads its own fields from the parcel.
                return libraryCreator("com.yalantis.ucrop.model.AspectRatio").createFromParcel(parcel);
            case 12: {
                boolean flag = false;
                parcel.getClass();
                // The parcel must hold a serialized File at this position; any other serialized
                // object fails the cast with ClassCastException.
                File file = (File) parcel.readSerializable();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                // The flag stays false unless the int after the two strings is nonzero.
                if (parcel.readInt() != 0) {
                    flag = true;
                }
                return new Attachment(file, firstText, secondText, flag);
            }
            case 13:
                parcel.getClass();
                return new B2BDataDto(parcel.readString(), parcel.readString());
            case 14:
                parcel.getClass();
                // Four strings, read in constructor argument order.
                return new B2BPurchaseDto(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 15:
                // Badge state (material library) reads its own fields from the parcel.
                return libraryCreator("com.google.android.material.badge.BadgeState$State").createFromParcel(parcel);
            case 16: {
                parcel.getClass();
                // Each ticket is read with readParcelable, which expects a class name ahead of the
                // object and uses this app class's loader so app types can be resolved.
                int count = parcel.readInt();
                ArrayList tickets = new ArrayList(count);
                for (int index = 0; index != count; index++) {
                    tickets.add(parcel.readParcelable(BaseCheckoutViewModel.DuplicateTickets.class.getClassLoader()));
                }
                // After the tickets come a string list, a serialized BackendErrorWrapper and a
                // DoublePurchaseBackendErrorDto, in that order.
                return new BaseCheckoutViewModel.DuplicateTickets(tickets, parcel.createStringArrayList(), (BackendErrorWrapper) parcel.readSerializable(), (DoublePurchaseBackendErrorDto) parcel.readParcelable(BaseCheckoutViewModel.DuplicateTickets.class.getClassLoader()));
            }
            case 17:
                parcel.getClass();
                return new BlockedTripDto(parcel.readString());
            case 18: {
                parcel.getClass();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                int count = parcel.readInt();
                ArrayList paymentTypes = new ArrayList(count);
                // After the two strings, payment types are read inline as enum names, as in case
                // 10.
                for (int index = 0; index != count; index++) {
                    paymentTypes.add(PaymentMethodType.valueOf(parcel.readString()));
                }
                return new BusinessPaymentMethod(firstText, secondText, paymentTypes);
            }
            case 19:
                parcel.getClass();
                // A string, then an int.
                return new CapacitiesDto(parcel.readString(), parcel.readInt());
            case 20:
                parcel.getClass();
                // A string, then a string list; createStringArrayList returns null when a null
                // list was written.
                return new CheckoutLegDetails(parcel.readString(), parcel.createStringArrayList());
            case 21: {
                parcel.getClass();
                // readParcelable and CREATOR.createFromParcel are not interchangeable: the first
                // expects a class name ahead of the object, while the second reads bare fields.
                // Each field must be read the same way it was written.
                PriceModel priceModel = (PriceModel) parcel.readParcelable(CheckoutPrebooked.class.getClassLoader());
                String text = parcel.readString();
                CheckoutPrebookedJourney journey = CheckoutPrebookedJourney.CREATOR.createFromParcel(parcel);
                // The int before the reservation group is a presence flag; zero yields null and
                // reads nothing for the group, which keeps the following ticket group and
                // NotificationModel aligned.
                return new CheckoutPrebooked(priceModel, text, journey, parcel.readInt() != 0 ? CheckoutReservationGroup.CREATOR.createFromParcel(parcel) : null, CheckoutTicketGroup.CREATOR.createFromParcel(parcel), (NotificationModel) parcel.readParcelable(CheckoutPrebooked.class.getClassLoader()));
            }
            case 22: {
                parcel.getClass();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                // The creator is kept in a local so that the required route offer and an optional
                // second one, preceded by a presence flag, are read the same way.
                Parcelable.Creator creator = CheckoutRouteOffer.CREATOR;
                CheckoutRouteOffer routeOffer = (CheckoutRouteOffer) creator.createFromParcel(parcel);
                return new CheckoutPrebookedJourney(firstText, secondText, routeOffer, parcel.readInt() != 0 ? (CheckoutRouteOffer) creator.createFromParcel(parcel) : null, (PriceModel) parcel.readParcelable(CheckoutPrebookedJourney.class.getClassLoader()));
            }
            case 23:
                parcel.getClass();
                // Seven strings, read in constructor argument order.
                return new CheckoutReservationCoach(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 24: {
                parcel.getClass();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                // The same required-then-optional layout as case 22, here for reservation lists.
                Parcelable.Creator listCreator = CheckoutReservationList.CREATOR;
                CheckoutReservationList reservationList = (CheckoutReservationList) listCreator.createFromParcel(parcel);
                return new CheckoutReservationGroup(firstText, secondText, reservationList, parcel.readInt() != 0 ? (CheckoutReservationList) listCreator.createFromParcel(parcel) : null);
            }
            case 25: {
                parcel.getClass();
                String text = parcel.readString();
                // Text, then the coach list, then a trailing string.
                int count = parcel.readInt();
                ArrayList coaches = new ArrayList(count);
                for (int index = 0; index != count; index = ParcelListReader.readParcelableInto(CheckoutReservationCoach.CREATOR, parcel, coaches, index, 1)) {
                }
                return new CheckoutReservationLeg(text, coaches, parcel.readString());
            }
            case 26: {
                parcel.getClass();
                String text = parcel.readString();
                int count = parcel.readInt();
                ArrayList legs = new ArrayList(count);
                for (int index = 0; index != count; index = ParcelListReader.readParcelableInto(CheckoutReservationLeg.CREATOR, parcel, legs, index, 1)) {
                }
                return new CheckoutReservationList(text, legs);
            }
            case 27: {
                parcel.getClass();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                ArrayList<String> strings = parcel.createStringArrayList();
                PriceModel priceModel = (PriceModel) parcel.readParcelable(CheckoutRouteOffer.class.getClassLoader());
                // An optional list has a presence flag before its count: a zero flag gives null,
                // while a nonzero flag followed by a count of 0 gives an empty list.
                ArrayList parcelables = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    parcelables = new ArrayList(count);
                    for (int index = 0; index != count; index++) {
                        // Each element here also expects a class name ahead of it, because it is
                        // read through readParcelable.
                        parcelables.add(parcel.readParcelable(CheckoutRouteOffer.class.getClassLoader()));
                    }
                }
                return new CheckoutRouteOffer(firstText, secondText, strings, priceModel, parcelables);
            }
            case 28: {
                parcel.getClass();
                String text = parcel.readString();
                int count = parcel.readInt();
                ArrayList legDetails = new ArrayList(count);
                for (int index = 0; index != count; index = ParcelListReader.readParcelableInto(CheckoutLegDetails.CREATOR, parcel, legDetails, index, 1)) {
                }
                return new CheckoutTicketDetails(text, legDetails);
            }
            // Reached for any kind outside 0 to 28, for instance 29 or -1, and builds a
            // CheckoutTicketGroup from text and a traveler list.
            default: {
                parcel.getClass();
                String text = parcel.readString();
                int count = parcel.readInt();
                ArrayList travelers = new ArrayList(count);
                for (int index = 0; index != count; index = ParcelListReader.readParcelableInto(CheckoutTravelerDetails.CREATOR, parcel, travelers, index, 1)) {
                }
                return new CheckoutTicketGroup(text, travelers);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Mirrors the kind-to-type mapping of createFromParcel; an entry changed in one switch
        // must change in the other, or the arrays and objects disagree in type.
        switch (this.kind) {
            case 0:
                // Library kinds need reflection here too, since their classes are not referenced
                // directly.
                return newLibraryArray("com.google.android.gms.maps.model.PolygonOptions", i);
            case 1:
                return newLibraryArray("com.google.android.gms.common.api.ApiMetadata", i);
            case 2:
                return new AccessibilityBoardingAlightingDto[i];
            case 3:
                return new AccommodationItemDto[i];
            case 4:
                return new AccommodationTypeInfoDto[i];
            case 5:
                return new ActionDto[i];
            case 6:
                return new ActionTextDto[i];
            case 7:
                return new ActivityResult[i];
            case 8:
                return new ActivityResultObserver.CustomTabResult[i];
            case 9:
                return new AddTravelerButtonItem[i];
            case 10:
                return new AllowedPaymentMethodsPerRole[i];
            case 11:
                return newLibraryArray("com.yalantis.ucrop.model.AspectRatio", i);
            case 12:
                return new Attachment[i];
            case 13:
                return new B2BDataDto[i];
            case 14:
                return new B2BPurchaseDto[i];
            case 15:
                return newLibraryArray("com.google.android.material.badge.BadgeState$State", i);
            case 16:
                return new BaseCheckoutViewModel.DuplicateTickets[i];
            case 17:
                return new BlockedTripDto[i];
            case 18:
                return new BusinessPaymentMethod[i];
            case 19:
                return new CapacitiesDto[i];
            case 20:
                return new CheckoutLegDetails[i];
            case 21:
                return new CheckoutPrebooked[i];
            case 22:
                return new CheckoutPrebookedJourney[i];
            case 23:
                return new CheckoutReservationCoach[i];
            case 24:
                return new CheckoutReservationGroup[i];
            case 25:
                return new CheckoutReservationLeg[i];
            case 26:
                return new CheckoutReservationList[i];
            case 27:
                return new CheckoutRouteOffer[i];
            case 28:
                return new CheckoutTicketDetails[i];
            // The same default as createFromParcel, so both methods treat out-of-range kinds
            // alike.
            default:
                return new CheckoutTicketGroup[i];
        }
    }
}
