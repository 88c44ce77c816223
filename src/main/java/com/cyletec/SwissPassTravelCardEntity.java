/*
 * Stores a traveler's travel card as flat strings and plain values, and converts it into a
 * SwissPassTravelCardModel on demand. toSwissPassModel matches the stored strings against enum
 * constant names and passes null for any string that matches no constant. The exception is type,
 * which falls back to SwissPassType.OTHER. The nested fare-network card is converted through its
 * own toModel. equals, hashCode and toString cover every field, so two entities built from the
 * same values are equal and hash alike.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.EasyRideDisplayMode;
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractFamily;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType;

import java.util.List;
import java.util.Objects;
import kotlin.text.StringsKt;

public final class SwissPassTravelCardEntity {

  /**
   * Nullable; the model accepts null here, and hashCode treats null as 0.
   */
  public final Long entityId;

  /**
   * Used only for equality, hashing and toString; toSwissPassModel does not pass it to the model.
   */
  public final long travelerId;

  /**
   * Matched against SwissPassType names ignoring case, so a lowercased constant name still
   * matches.
   */
  public final String type;

  /**
   * Matched case-sensitively, unlike type, so the stored text must spell a TravelCardContractState
   * name exactly.
   */
  public final String contractState;

  /**
   * Matched case-sensitively, like contractState.
   */
  public final String contractFamily;

  public final String contractId;

  public final String contractPositionId;

  public final String orderId;

  public final Boolean oevgActivated;

  public final String displayName;

  /**
   * Converted with its own toModel when present; a null value stays null in the model.
   */
  public final FareNetworkCard fareNetworkTravelCard;

  /**
   * Matched against TravelCardType names ignoring case; no match gives a null card type in the
   * model.
   */
  public final String travelCardType;

  public final String validFrom;

  public final String validTo;

  public final String depositFrom;

  public final String depositTo;

  public final List subtitleLines;

  public final String accessibilitySubtitle;

  public final boolean easyRideAllowed;

  /**
   * Compared by reference in equals rather than with equals().
   */
  public final EasyRideDisplayMode easyRideDisplayMode;

  public final List statusMessageDtos;

  public SwissPassTravelCardEntity(
      Long entityId,
      long travelerId,
      String type,
      String contractState,
      String contractFamily,
      String contractId,
      String contractPositionId,
      String orderId,
      Boolean oevgActivated,
      String displayName,
      FareNetworkCard fareNetworkTravelCard,
      String travelCardType,
      String validFrom,
      String validTo,
      String depositFrom,
      String depositTo,
      List subtitleLines,
      String accessibilitySubtitle,
      boolean easyRideAllowed,
      EasyRideDisplayMode easyRideDisplayMode,
      List statusMessageDtos) {
    // Stores every argument exactly as given, with no validation or copying; the two lists remain
    // the caller's references.
    this.entityId = entityId;
    this.travelerId = travelerId;
    this.type = type;
    this.contractState = contractState;
    this.contractFamily = contractFamily;
    this.contractId = contractId;
    this.contractPositionId = contractPositionId;
    this.orderId = orderId;
    this.oevgActivated = oevgActivated;
    this.displayName = displayName;
    this.fareNetworkTravelCard = fareNetworkTravelCard;
    this.travelCardType = travelCardType;
    this.validFrom = validFrom;
    this.validTo = validTo;
    this.depositFrom = depositFrom;
    this.depositTo = depositTo;
    this.subtitleLines = subtitleLines;
    this.accessibilitySubtitle = accessibilitySubtitle;
    this.easyRideAllowed = easyRideAllowed;
    this.easyRideDisplayMode = easyRideDisplayMode;
    this.statusMessageDtos = statusMessageDtos;
  }

  public SwissPassTravelCardModel toSwissPassModel() {

    // Type matches case-insensitively and falls back to OTHER.
    SwissPassType t = SwissPassType.OTHER;
    SwissPassType matchedType = null;
    // Scans the constants in declaration order and keeps the first whose name equals type ignoring
    // case. A null type matches no constant.
    for (SwissPassType candidate : SwissPassType.values()) {
      if (StringsKt.equals(candidate.name(), this.type, true)) {
        matchedType = candidate;
        break;
      }
    }
    // With no match, t keeps its OTHER value and conversion continues; a match replaces it in the
    // else branch.
    if (matchedType == null) {
      if (t == null) {
        Log2.error(
            Utils.concat5(
                "No match found for '",
                this.type,
                "",
                SwissPassType.class.getSimpleName(),
                ", no fallback provided"));
        return null;
      }
    } else {
      t = matchedType;
    }

    // A contract state or family that matches no constant is passed to the model as null rather
    // than causing a failure.
    TravelCardContractState cs = null;
    for (TravelCardContractState candidate : TravelCardContractState.values()) {
      if (StringsKt.equals(candidate.name(), this.contractState, false)) {
        cs = candidate;
        break;
      }
    }

    TravelCardContractFamily cf = null;
    for (TravelCardContractFamily candidate : TravelCardContractFamily.values()) {
      if (StringsKt.equals(candidate.name(), this.contractFamily, false)) {
        cf = candidate;
        break;
      }
    }

    FareNetworkTravelCardModel fntcModel =
        this.fareNetworkTravelCard != null ? this.fareNetworkTravelCard.toModel() : null;

    TravelCardType tct = null;
    for (TravelCardType candidate : TravelCardType.values()) {
      if (StringsKt.equals(candidate.name(), this.travelCardType, true)) {
        tct = candidate;
        break;
      }
    }

    // Arguments follow the model constructor's order. travelerId is left out, and the converted
    // enums and nested model replace their raw strings.
    return new SwissPassTravelCardModel(
        this.entityId,
        this.displayName,
        t,
        this.subtitleLines,
        this.accessibilitySubtitle,
        cs,
        cf,
        contractId,
        contractPositionId,
        orderId,
        oevgActivated,
        fntcModel,
        tct,
        validFrom,
        validTo,
        depositFrom,
        depositTo,
        easyRideAllowed,
        easyRideDisplayMode,
        statusMessageDtos);
  }

  @Override
  public boolean equals(Object o) {
    // Checks every field in declaration order and returns false at the first difference. hashCode
    // uses the same fields, which keeps equals and hashCode consistent.
    if (this == o) return true;
    if (!(o instanceof SwissPassTravelCardEntity)) return false;
    SwissPassTravelCardEntity that = (SwissPassTravelCardEntity) o;
    if (!Objects.equals(entityId, that.entityId)) return false;
    if (travelerId != that.travelerId) return false;
    if (!Objects.equals(type, that.type)) return false;
    if (!Objects.equals(contractState, that.contractState)) return false;
    if (!Objects.equals(contractFamily, that.contractFamily)) return false;
    if (!Objects.equals(contractId, that.contractId)) return false;
    if (!Objects.equals(contractPositionId, that.contractPositionId)) return false;
    if (!Objects.equals(orderId, that.orderId)) return false;
    if (!Objects.equals(oevgActivated, that.oevgActivated)) return false;
    if (!Objects.equals(displayName, that.displayName)) return false;
    if (!Objects.equals(fareNetworkTravelCard, that.fareNetworkTravelCard)) return false;
    if (!Objects.equals(travelCardType, that.travelCardType)) return false;
    if (!Objects.equals(validFrom, that.validFrom)) return false;
    if (!Objects.equals(validTo, that.validTo)) return false;
    if (!Objects.equals(depositFrom, that.depositFrom)) return false;
    if (!Objects.equals(depositTo, that.depositTo)) return false;
    if (!Objects.equals(subtitleLines, that.subtitleLines)) return false;
    if (!Objects.equals(accessibilitySubtitle, that.accessibilitySubtitle)) return false;
    if (easyRideAllowed != that.easyRideAllowed) return false;
    if (easyRideDisplayMode != that.easyRideDisplayMode) return false;
    return Objects.equals(statusMessageDtos, that.statusMessageDtos);
  }

  @Override
  public int hashCode() {
    // Combines the fields in equals order with the usual multiply-by-31 step. For example, a null
    // entityId gives 0, then travelerId 5 gives 31*0 + Long.hashCode(5) = 5 before type is added.
    int result = entityId != null ? entityId.hashCode() : 0;
    result = 31 * result + Long.hashCode(travelerId);
    // type, displayName, easyRideDisplayMode and statusMessageDtos are hashed without a null
    // check, so hashing needs all four to be non-null.
    result = 31 * result + type.hashCode();
    result = 31 * result + (contractState != null ? contractState.hashCode() : 0);
    result = 31 * result + (contractFamily != null ? contractFamily.hashCode() : 0);
    result = 31 * result + (contractId != null ? contractId.hashCode() : 0);
    result = 31 * result + (contractPositionId != null ? contractPositionId.hashCode() : 0);
    result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
    result = 31 * result + (oevgActivated != null ? oevgActivated.hashCode() : 0);
    result = 31 * result + displayName.hashCode();
    result = 31 * result + (fareNetworkTravelCard != null ? fareNetworkTravelCard.hashCode() : 0);
    result = 31 * result + (travelCardType != null ? travelCardType.hashCode() : 0);
    result = 31 * result + (validFrom != null ? validFrom.hashCode() : 0);
    result = 31 * result + (validTo != null ? validTo.hashCode() : 0);
    result = 31 * result + (depositFrom != null ? depositFrom.hashCode() : 0);
    result = 31 * result + (depositTo != null ? depositTo.hashCode() : 0);
    result = 31 * result + (subtitleLines != null ? subtitleLines.hashCode() : 0);
    result = 31 * result + (accessibilitySubtitle != null ? accessibilitySubtitle.hashCode() : 0);
    result = 31 * result + Boolean.hashCode(easyRideAllowed);
    result = 31 * result + easyRideDisplayMode.hashCode();
    result = 31 * result + statusMessageDtos.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Labels entityId as id and displayName as name, so log output uses those keys rather than the
    // field names.
    return "SwissPassTravelCardEntity(id="
        + entityId
        + ", travelerId="
        + travelerId
        + ", type="
        + type
        + ", contractState="
        + contractState
        + ", contractFamily="
        + contractFamily
        + ", contractId="
        + contractId
        + ", contractPositionId="
        + contractPositionId
        + ", orderId="
        + orderId
        + ", oevgActivated="
        + oevgActivated
        + ", name="
        + displayName
        + ", fareNetworkTravelCard="
        + fareNetworkTravelCard
        + ", travelCardType="
        + travelCardType
        + ", validFrom="
        + validFrom
        + ", validTo="
        + validTo
        + ", depositFrom="
        + depositFrom
        + ", depositTo="
        + depositTo
        + ", subtitleLines="
        + subtitleLines
        + ", accessibilitySubtitle="
        + accessibilitySubtitle
        + ", easyRideAllowed="
        + easyRideAllowed
        + ", easyRideDisplayMode="
        + easyRideDisplayMode
        + ", statusMessageDtos="
        + statusMessageDtos
        + ")";
  }
}
