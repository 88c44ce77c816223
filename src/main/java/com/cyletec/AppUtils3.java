/*
 * Independent static helpers with no shared mutable state. One maps a capacity code plus overflow
 * strategy to a channel type. Another builds a comma-separated summary of a traveler's cards from
 * localized strings. Two check the SDK level and min/max line counts. The last parses a text
 * keyset into a Result2 only when none of its keys holds private, symmetric or unknown material.
 * Failures are reported through fail calls, after which the method returns null or continues.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import android.content.Context;
import android.os.Build;

import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Set;

public abstract class AppUtils3 {
    public static final IndexedLambda DEFAULT_LAMBDA = new IndexedLambda(15);

    // Bit 2 of defaultsMask marks an omitted overflow argument, which then falls back to SUSPEND.
    public static BufferChannel createChannel(int capacity, int defaultsMask, OverflowStrategy overflow) {
        if ((defaultsMask & 2) != 0) {
            overflow = OverflowStrategy.SUSPEND;
        }
        // Capacity -2 with SUSPEND gets ChannelCapacity.DEFAULT; with any other strategy it gets a
        // one-slot OverflowChannel using that strategy.
        if (capacity == -2) {
            return overflow == OverflowStrategy.SUSPEND ? new BufferChannel(ChannelCapacity.DEFAULT) : new OverflowChannel(1, overflow);
        }
        // Capacity -1 accepts only SUSPEND and then becomes a one-slot channel that drops the
        // oldest element. The null return is reached only if Logger5.fail returns.
        if (capacity == -1) {
            if (overflow != OverflowStrategy.SUSPEND) {
                Logger5.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                return null;
            }
            return new OverflowChannel(1, OverflowStrategy.DROP_OLDEST);
        }
        if (capacity == 0) {
            return overflow == OverflowStrategy.SUSPEND ? new BufferChannel(0) : new OverflowChannel(1, overflow);
        }
        // Integer.MAX_VALUE ignores the overflow strategy entirely and always gets a plain
        // BufferChannel.
        if (capacity == Integer.MAX_VALUE) {
            return new BufferChannel(Integer.MAX_VALUE);
        }
        // For example, createChannel(5, 0, DROP_OLDEST) gives OverflowChannel(5, DROP_OLDEST),
        // while defaultsMask 2 forces SUSPEND and gives BufferChannel(5).
        return overflow == OverflowStrategy.SUSPEND ? new BufferChannel(capacity) : new OverflowChannel(capacity, overflow);
    }

    /**
     * The summary is built in a fixed order: SwissPass contract state, the missing-card label,
     * travelCardLabels, sorted fare network cards with their zones, then sorted international
     * cards. Each part is preceded by ", " only when both the text so far and the new part are
     * non-empty. sb2 keeps the SwissPass text separate so the NONE case can tell whether any was
     * written.
     */
    public static String buildTravelCardSummary(Context context, Set fareNetworkcards, Set travelCardLabels, Set internationalCards, TravelCardType highestMissingTravelCard, boolean isEasyRide, SwissPassTravelCardModel swissPassTravelCardModel) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        if (swissPassTravelCardModel != null && swissPassTravelCardModel.travelCardType != null) {
            TravelCardType moreRelevantType = highestMissingTravelCard;
            // Equal relevance also selects the SwissPass type, so its contract state can be shown
            // on a tie.
            if (swissPassTravelCardModel.travelCardType.getRelevance() >= highestMissingTravelCard.getRelevance()) {
                moreRelevantType = swissPassTravelCardModel.travelCardType;
            }
            // Only a SwissPass card that outranks the missing card gets its contract state shown.
            if (moreRelevantType == swissPassTravelCardModel.travelCardType) {
                String basicTravelCardTypeText = swissPassTravelCardModel.describeTravelCardType(context);
                TravelCardContractState travelCardContractState = swissPassTravelCardModel.contractState;
                // A null contract state maps to -1 and appends nothing. Only switch-map results 1
                // and 2 add the locked or deposited wording, wrapped in ** markers, and every
                // other state adds nothing.
                int stateIndex = travelCardContractState == null ? -1 : ContractStateSwitchMap.$SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelCardContractState[travelCardContractState.ordinal()];
                if (stateIndex == 1) {
                    sb2.append(basicTravelCardTypeText + " **(" + context.getString(StringResourceIds3.profile_traveler_travelcard_locked) + ")**");
                } else if (stateIndex == 2) {
                    sb2.append(basicTravelCardTypeText + " **(" + context.getString(StringResourceIds3.profile_traveler_travelcard_deposited) + ")**");
                }
            }
        }
        String str = "";
        if (sb2.length() > 0) {
            sb.append((CharSequence) sb2);
        }
        // Easy ride users get fare wording per card type. JUNIOR and CHILDREN_CO share one
        // reduced-fare text here but get separate texts in the other branch.
        if (isEasyRide) {
            switch (highestMissingTravelCard) {
                case GA_FIRST:
                    str = context.getString(StringResourceIds3.label_myabos_ga_1st);
                    break;
                case GA_SECOND:
                    str = context.getString(StringResourceIds3.label_myabos_ga_2nd);
                    break;
                case HALF_FARE:
                    str = context.getString(StringResourceIds3.easy_ride_user_info_half_fare);
                    break;
                case JUNIOR:
                case CHILDREN_CO:
                    str = context.getString(StringResourceIds3.national_abo_child_reduced);
                    break;
                case NONE:
                    str = context.getString(StringResourceIds3.easy_ride_user_info_full_price);
                    break;
                default:
                    BranchErrors.noMatch();
                    return null;
            }
        } else {
            switch (highestMissingTravelCard) {
                case GA_FIRST:
                    str = context.getString(StringResourceIds3.label_ga_first) + " " + context.getString(StringResourceIds3.label_firstclass);
                    break;
                case GA_SECOND:
                    str = context.getString(StringResourceIds3.label_ga_second) + " " + context.getString(StringResourceIds3.label_secondclass);
                    break;
                case HALF_FARE:
                    str = context.getString(StringResourceIds3.accessibility_label_half_fare);
                    break;
                case JUNIOR:
                    str = context.getString(StringResourceIds3.national_travelcards_junior);
                    break;
                case CHILDREN_CO:
                    str = context.getString(StringResourceIds3.national_travelcards_children_co);
                    break;
                case NONE:
                    // For NONE, the no-subscription text appears only when there are no fare
                    // network cards, no international cards and no SwissPass state text; otherwise
                    // str stays empty and adds nothing. travelCardLabels is not part of this
                    // check.
                    if (fareNetworkcards.isEmpty() && internationalCards.isEmpty() && sb2.length() == 0) {
                        str = context.getString(StringResourceIds3.profile_traveler_no_abonnement);
                        break;
                    }
                    break;
                // A card type without a case is reported through BranchErrors.noMatch, and the
                // method returns null.
                default:
                    BranchErrors.noMatch();
                    return null;
            }
        }
        // For example, with no SwissPass text and HALF_FARE, sb is still empty, so no separator is
        // added and the summary starts with the half-fare text.
        if (sb.length() > 0 && str.length() > 0) {
            sb.append(", ");
        }
        sb.append(str);
        String labels = CollectionHelpers.join(travelCardLabels, ", ", null, null, new LabelMapper(2), 30);
        if (sb.length() > 0 && labels.length() > 0) {
            sb.append(", ");
        }
        sb.append(labels);
        Iterable<FareNetworkTravelCardModel> sortedFareNetworkCards = CollectionHelpers.sorted(fareNetworkcards, new VariableComparator(26));
        for (FareNetworkTravelCardModel fareNetworkTravelCardModel : sortedFareNetworkCards) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(fareNetworkTravelCardModel.displayName);
            sb.append(": ");
            Set set = fareNetworkTravelCardModel.zones;
            // Missing zones are treated as an empty set, so the join below yields an empty string
            // rather than failing.
            if (set == null) {
                set = EmptySet.INSTANCE;
            }
            boolean allZones = fareNetworkTravelCardModel.allZones;
            if (allZones) {
                str = context.getString(StringResourceIds3.fare_network_travelcard_all_zones);
            } else {
                // Zones are joined with a slash followed by a zero-width space, giving a
                // line-break point after each slash without visible spacing.
                str = CollectionHelpers.join(set, "/\u200b", null, null, null, 62);
            }
            sb.append(str);
        }
        // International cards are left out of easy ride summaries.
        if (!isEasyRide) {
            for (InternationalTravelcardModel internationalTravelcardModel : (List<InternationalTravelcardModel>) CollectionHelpers.sorted(internationalCards, new VariableComparator(27))) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(internationalTravelcardModel.getName());
            }
        }
        return sb.toString();
    }

    public static boolean isSdk30OrAbove() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static final void validateLineCounts(int minLines, int maxLines) {
        // The two checks run independently. For example, minLines 3 with maxLines 2 passes the
        // first test and fails the second, while 0 with 5 fails the first.
        if (minLines <= 0 || maxLines <= 0) {
            Logger3.fail("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines <= maxLines) {
            return;
        }
        Logger3.fail("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
    }

    // Rejects keysets that carry secret or unknown key material.
    public static Result2 parsePublicKeyset(String str) throws GeneralSecurityException {
        try {
            // The text is read as a keyset description and converted to bytes, which are then
            // parsed with an empty extension registry.
            KeysetTextReader reader = new KeysetTextReader(new ByteArrayInputStream(str.getBytes(KeysetTextReader.CHARSET)));
            byte[] keysetBytes;
            try {
                keysetBytes = reader.read().toByteArray();
            } catch (KeysetFormatException e) {
                throw new GeneralSecurityException("invalid keyset");
            }
            try {
                KeysetMessage keyset = KeysetMessage.parseFrom(keysetBytes, ProtoRegistry.EMPTY);
                // A single key with rejected material fails the whole keyset, while an empty key
                // list passes the loop and is returned.
                for (KeyEntry key : (List<KeyEntry>) keyset.getEventsList()) {
                    if (key.getKeyData().getKeyMaterialType() == KeyMaterialKind.UNKNOWN_KEYMATERIAL || key.getKeyData().getKeyMaterialType() == KeyMaterialKind.SYMMETRIC || key.getKeyData().getKeyMaterialType() == KeyMaterialKind.ASYMMETRIC_PRIVATE) {
                        throw new GeneralSecurityException("keyset contains key material of type " + key.getKeyData().getKeyMaterialType().name() + " for type url " + key.getKeyData().getTypeUrl());
                    }
                }
                return Result2.fromKeyset(keyset);
            } catch (KeysetFormatException e) {
                throw new GeneralSecurityException("invalid keyset");
            }
        } catch (IOException e) {
            Int16Holder.fail("Parse keyset failed");
            return null;
        }
    }
}
