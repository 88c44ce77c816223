/*
 * Rebuilds objects from an Android Parcel and allocates typed arrays for them. The integer passed
 * to the constructor picks the target type for the life of the instance. createFromParcel and
 * newArray switch on the same kind values, so each kind's branch in one must name the same class
 * as its branch in the other. Any kind without its own case falls to the ServiceAttribute branch
 * in both. A Parcel carries no field names, so each branch must read values in exactly the order
 * they were written. Optional values are preceded by an int flag where 0 means null, and lists by
 * an int element count.
 */
package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat;
import android.support.v4.os.ResultReceiver;

import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.ServiceAttribute;
import ch.sbb.mobile.android.vnext.common.dto.DifferentiatedMarketingPermissionDto;
import ch.sbb.mobile.android.vnext.common.dto.MarketingPermissionDto;
import ch.sbb.mobile.android.vnext.common.dto.PartialRefundInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto;
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundEsavDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundItemDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundItemSubjectDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundItemSubjectType;
import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto;
import ch.sbb.mobile.android.vnext.common.dto.ScreenTicketRepresentationDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.TermsAndConditionsDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.BlockedTripDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.RouteDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.SeasonTicketDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationSubtitleDisplayMode;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto;
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon;
import ch.sbb.mobile.android.vnext.common.model.AreaType;
import ch.sbb.mobile.android.vnext.common.model.BerthType;
import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon;
import ch.sbb.mobile.android.vnext.common.model.Occupancy;
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo;
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfoCustomer;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessageLink;
import ch.sbb.mobile.android.vnext.common.model.RealtimeType;
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter;
import ch.sbb.mobile.android.vnext.common.model.SeatType;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationPreferences;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationGroup;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationGroupGroupedSegment;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationLegSubtitle;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ReservationData;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseResultData;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SelectableTravelerListItem;

import com.google.android.material.datepicker.RangeDateSelector;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Shared Parcelable creator; {@link #kind} selects which type is read from or allocated for a parcel.
 */
public final class SwitchingParcelCreator implements Parcelable.Creator {

    /**
     * Kinds 0, 1, 2, 3, 6, 9 through 18, 23 and 25 each have their own branch; every other value,
     * negative ones included, yields ServiceAttribute.
     */
    public final int kind;

    /**
     * The kind is stored once in a final field, so an instance keeps producing the same type for
     * its whole life.
     */
    public SwitchingParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Reading too few or too many values shifts every later read on the same parcel. The locals
     * declared first are shared by several branches and start as null or false, so a branch that
     * skips an optional value passes that default on.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PartialRefundInfoDto partialRefundInfoDto;
        ArrayList groupedSegments;
        LocationType2 locationType = null;
        ArrayList updatedPermissions = null;
        LinkedHashSet placeSet = null;
        RealtimeType realtimeType = null;
        boolean flag = false;
        switch (this.kind) {
            case 0:
                // getClass() on a null parcel throws NullPointerException before any read happens;
                // every branch begins with this same check.
                parcel.getClass();
                // Java evaluates constructor arguments left to right, so the reads happen in
                // parameter order: four strings, two LocalDateTime values, a string, a
                // flag-guarded Integer, a string, another flag-guarded Integer and a flag-guarded
                // PurchaseInfoCustomer. For each Integer, a flag of 0 gives null and no value is
                // read; a flag of 1 followed by 42 gives Integer 42.
                return new PurchaseInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (LocalDateTime) parcel.readSerializable(), (LocalDateTime) parcel.readSerializable(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0 ? PurchaseInfoCustomer.CREATOR.createFromParcel(parcel) : null);
            case 1:
                parcel.getClass();
                return new PurchaseInfoCustomer(parcel.readString(), parcel.readString(), parcel.readString());
            case 2:
                parcel.getClass();
                // Both nested DTOs are read with no presence flag, so they are never null here and
                // must always have been written.
                TermsAndConditionsDto termsAndConditionsDto = TermsAndConditionsDto.CREATOR.createFromParcel(parcel);
                MarketingPermissionDto marketingPermissionDto = MarketingPermissionDto.CREATOR.createFromParcel(parcel);
                // The count becomes the ArrayList capacity. A count of 0 gives an empty list
                // rather than null, and a negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                int permissionCount = parcel.readInt();
                ArrayList differentiatedPermissions = new ArrayList(permissionCount);
                // The loop body is empty: each call gets the creator, parcel, list, current index
                // and a step of 1, and its return value becomes the next index. The loop ends only
                // when that value equals the count.
                for (int permissionIndex = 0; permissionIndex != permissionCount; permissionIndex = PrimitiveHelpers.readParcelableInto(DifferentiatedMarketingPermissionDto.CREATOR, parcel, differentiatedPermissions, permissionIndex, 1)) {
                }
                return new PurchasePreconditionsDto(termsAndConditionsDto, marketingPermissionDto, differentiatedPermissions);
            case 3:
                parcel.getClass();
                // Unlike kind 2, the permission list here is optional: a 0 flag leaves
                // updatedPermissions null and skips the count entirely. The trailing string is
                // read either way.
                if (parcel.readInt() != 0) {
                    int updateCount = parcel.readInt();
                    updatedPermissions = new ArrayList(updateCount);
                    for (int updateIndex = 0; updateIndex != updateCount; updateIndex = PrimitiveHelpers.readParcelableInto(DifferentiatedMarketingPermissionDto.CREATOR, parcel, updatedPermissions, updateIndex, 1)) {
                    }
                }
                return new PurchasePreconditionsUpdateDto(updatedPermissions, parcel.readString());
            case 6:
                parcel.getClass();
                return new ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.PurchaseResultData(parcel.readString(), parcel.readString(), (PurchaseConfirmationDto) parcel.readParcelable(ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.PurchaseResultData.class.getClassLoader()), parcel.createStringArrayList(), parcel.createStringArrayList());
            case 9:
                parcel.getClass();
                // The icon is stored by enum constant name behind a presence flag; a name that
                // matches no constant makes valueOf throw IllegalArgumentException.
                InfoboxIcon infoboxIcon = parcel.readInt() == 0 ? null : InfoboxIcon.valueOf(parcel.readString());
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                // Booleans travel as ints, where any nonzero value means true.
                boolean messageFlag = parcel.readInt() != 0;
                int linkCount = parcel.readInt();
                ArrayList links = new ArrayList(linkCount);
                int linkIndex = 0;
                while (linkIndex != linkCount) {
                    linkIndex = PrimitiveHelpers.readParcelableInto(RealTimeMessageLink.CREATOR, parcel, links, linkIndex, 1);
                }
                // realtimeType keeps its initial null when this flag is 0.
                if (parcel.readInt() != 0) {
                    realtimeType = RealtimeType.valueOf(parcel.readString());
                }
                return new RealTimeMessage(infoboxIcon, firstText, secondText, thirdText, fourthText, messageFlag, links, realtimeType);
            case 10:
                parcel.getClass();
                return new RealTimeMessageLink(parcel.readString(), parcel.readString());
            case 11:
                parcel.getClass();
                String esavText = parcel.readString();
                // flag starts false and is raised only for a nonzero int, the same boolean
                // encoding used by the other branches.
                if (parcel.readInt() != 0) {
                    flag = true;
                }
                return new RefundEsavDto(esavText, flag);
            case 12:
                parcel.getClass();
                String refundFirstText = parcel.readString();
                String refundSecondText = parcel.readString();
                // The price is read with this class's loader, which must be able to resolve the
                // concrete parcelable class that was written.
                PriceDto priceDto = (PriceDto) parcel.readParcelable(RefundItemDto.class.getClassLoader());
                if (parcel.readInt() == 0) {
                    partialRefundInfoDto = null;
                } else {
                    partialRefundInfoDto = PartialRefundInfoDto.CREATOR.createFromParcel(parcel);
                }
                ArrayList titleLines = null;
                // Unlike the lists of kinds 2, 9 and 16, the title-line list is optional. When it
                // is absent, titleLines stays null and no count is read.
                if (parcel.readInt() != 0) {
                    int titleLineCount = parcel.readInt();
                    titleLines = new ArrayList(titleLineCount);
                    int titleLineIndex = 0;
                    while (titleLineIndex != titleLineCount) {
                        titleLineIndex = PrimitiveHelpers.readParcelableInto(TicketTitleLineDto.CREATOR, parcel, titleLines, titleLineIndex, 1);
                    }
                }
                // After the title lines, the subject flag, the optional subject and the two final
                // strings are read in argument order.
                return new RefundItemDto(refundFirstText, refundSecondText, priceDto, partialRefundInfoDto, titleLines, parcel.readInt() != 0 ? RefundItemSubjectDto.CREATOR.createFromParcel(parcel) : null, parcel.readString(), parcel.readString());
            case 13:
                parcel.getClass();
                // The subject type name has no presence flag, so it must be non-null; Enum.valueOf
                // throws NullPointerException on a null name.
                return new RefundItemSubjectDto(parcel.readString(), RefundItemSubjectType.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 14:
                parcel.getClass();
                // Eight values are read in argument order: three strings, a boolean, two strings
                // and two booleans.
                return new RefundReasonDto(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0);
            case 15:
                parcel.getClass();
                String reservationText = parcel.readString();
                boolean reservationFlag = parcel.readInt() != 0;
                // The three enum names are read without flags, so each must be present and match a
                // constant of its type.
                SeatType seatType = SeatType.valueOf(parcel.readString());
                AreaType areaType = AreaType.valueOf(parcel.readString());
                BerthType berthType = BerthType.valueOf(parcel.readString());
                if (parcel.readInt() == 0) {
                    placeSet = null;
                } else {
                    int placeCount = parcel.readInt();
                    // A LinkedHashSet keeps the read order but drops equal elements, so the set
                    // can end up smaller than placeCount. This loop advances its own index rather
                    // than using the helper.
                    placeSet = new LinkedHashSet(placeCount);
                    int placeIndex = 0;
                    while (placeIndex != placeCount) {
                        placeSet.add(parcel.readParcelable(ReservationData.class.getClassLoader()));
                        placeIndex++;
                    }
                }
                return new ReservationData(reservationText, reservationFlag, seatType, areaType, berthType, placeSet);
            case 16:
                parcel.getClass();
                String detailText = parcel.readString();
                int groupCount = parcel.readInt();
                ArrayList groups = new ArrayList(groupCount);
                int groupIndex = 0;
                while (groupIndex != groupCount) {
                    groupIndex = PrimitiveHelpers.readParcelableInto(ReservationGroup.CREATOR, parcel, groups, groupIndex, 1);
                }
                // The nullable status message is read before the final boolean because arguments
                // are evaluated left to right; swapping the two arguments would misread both
                // values.
                return new ReservationDetail(detailText, groups, parcel.readInt() != 0 ? StatusMessageDto.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0);
            case 17:
                parcel.getClass();
                ReservationType reservationType = ReservationType.valueOf(parcel.readString());
                String groupText = parcel.readString();
                PriceModel priceModel = (PriceModel) parcel.readParcelable(ReservationGroup.class.getClassLoader());
                int itemCount = parcel.readInt();
                ArrayList items = new ArrayList(itemCount);
                int itemIndex = 0;
                while (itemIndex != itemCount) {
                    itemIndex = PrimitiveHelpers.readParcelableInto(ReservationItem.CREATOR, parcel, items, itemIndex, 1);
                }
                // Items are always present, while grouped segments are optional. The last string
                // follows the segments in both cases.
                if (parcel.readInt() == 0) {
                    groupedSegments = null;
                } else {
                    int segmentCount = parcel.readInt();
                    groupedSegments = new ArrayList(segmentCount);
                    int segmentIndex = 0;
                    while (segmentIndex != segmentCount) {
                        segmentIndex = PrimitiveHelpers.readParcelableInto(ReservationGroupGroupedSegment.CREATOR, parcel, groupedSegments, segmentIndex, 1);
                    }
                }
                return new ReservationGroup(reservationType, groupText, priceModel, items, groupedSegments, parcel.readString());
            case 18:
                parcel.getClass();
                // Reads a string, a boolean and a PriceModel resolved through this segment class's
                // loader.
                return new ReservationGroupGroupedSegment(parcel.readString(), parcel.readInt() != 0, (PriceModel) parcel.readParcelable(ReservationGroupGroupedSegment.class.getClassLoader()));
            case 23:
                parcel.getClass();
                // Returns an existing enum constant looked up by its written name rather than
                // constructing a new object.
                return Scenario.valueOf(parcel.readString());
            case 25:
                parcel.getClass();
                // The time is read as a serialized LocalDateTime and cast, then the mode follows
                // as an enum name.
                return new SearchTimeParameter((LocalDateTime) parcel.readSerializable(), SearchTimeMode.valueOf(parcel.readString()));
            default:
                parcel.getClass();
                // Reached for every kind without its own case; reads an icon attribute name, then
                // a string.
                return new ServiceAttribute(IconLibAttribute.valueOf(parcel.readString()), parcel.readString());
        }
    }

    /**
     * Allocates an array of length i whose element type matches what createFromParcel returns for
     * the same kind. A negative length throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new PurchaseInfo[i];
            case 1:
                return new PurchaseInfoCustomer[i];
            case 2:
                return new PurchasePreconditionsDto[i];
            case 3:
                return new PurchasePreconditionsUpdateDto[i];
            case 6:
                return new ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.PurchaseResultData[i];
            case 9:
                return new RealTimeMessage[i];
            case 10:
                return new RealTimeMessageLink[i];
            case 11:
                return new RefundEsavDto[i];
            case 12:
                return new RefundItemDto[i];
            case 13:
                return new RefundItemSubjectDto[i];
            case 14:
                return new RefundReasonDto[i];
            case 15:
                return new ReservationData[i];
            case 16:
                return new ReservationDetail[i];
            case 17:
                return new ReservationGroup[i];
            case 18:
                return new ReservationGroupGroupedSegment[i];
            case 23:
                return new Scenario[i];
            case 25:
                return new SearchTimeParameter[i];
            default:
                // This fallback type matches the default branch of createFromParcel, so unlisted
                // kinds stay consistent across both methods.
                return new ServiceAttribute[i];
        }
    }
}
