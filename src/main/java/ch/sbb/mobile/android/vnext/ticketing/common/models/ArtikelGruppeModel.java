/*
 * Models a group of ticket product options, each holding its own offers, as an entry of the offers
 * overview list, and passes it between Android components as a Parcelable. Queries such as the
 * default variant, the cheapest offer and the city-area checks look at each option's offers for
 * one travel mode through getAngebotWithFahrartOrUndefinedFahrart. Through that call, an offer
 * without an outward or return mode counts for either direction. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.repository.ticketing.angebote.dto.FareNetworkDto;
import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.AngeboteViewItemModel;

import j$.util.Collection$_EL;
import j$.util.stream.Collectors;

import comparators.AngebotPreisComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArtikelGruppeModel extends AbstractArtikelModel implements AngeboteViewItemModel, Parcelable
{
    public static final Creator<ArtikelGruppeModel> CREATOR = new Creator<>() {
        @Override
        public ArtikelGruppeModel createFromParcel(Parcel in) { return new ArtikelGruppeModel(in); }
        @Override
        public ArtikelGruppeModel[] newArray(int size) {return new ArtikelGruppeModel[size]; }
    };
    private String groupId;
    /**
     * Starts as an empty list so the loops below work on a fresh instance. setProductOptions can
     * replace it with null, and only hasOneVarianteOrOnePrioVariante checks for that.
     */
    private List<ArtikelVarianteModel> productOptions = new ArrayList<>();
    private String title;
    private String notification;
    private boolean isSelected;
    private boolean gueltigAmEditable;
    private String gueltigAmText;
    private AngebotPromotionModel promotion;
    private String selectedPrice;
    /**
     * Read by hasMultipleOffers to filter offers, and parceled as its ordinal, or -1 for null.
     */
    private TravelMode selectedTravelMode;
    private String mainline;
    private String description;
    private boolean reisewegEditable;
    private boolean displayingAbPrice;
    private FareNetworkDto fareNetworkDto;
    private boolean fareNetworkZonesRelevant;

    /**
     * True exactly when getDefaultArtikelVariant can settle on one option under its rules.
     */
    private boolean hasDefaultArtikelVariant(TravelMode travelMode){return getDefaultArtikelVariant(travelMode) != null;}

    /**
     * Only the first offer matching the mode in each option is examined, and any single option
     * starting in a city area is enough.
     */
    private boolean hasFromCityVariant(TravelMode travelMode)
    {
        for (ArtikelVarianteModel productOption: productOptions)
        {
            final ArtikelAngebotModel angebot = productOption.getAngebotWithFahrartOrUndefinedFahrart(travelMode);
            if (angebot != null && angebot.isLeadingCityArea())
            {
                return true;
            }
        }

        return false;
    }

    private boolean hasToCityVariant(TravelMode travelMode)
    {
        for (ArtikelVarianteModel productOption: productOptions)
        {
            final ArtikelAngebotModel angebot = productOption.getAngebotWithFahrartOrUndefinedFahrart(travelMode);
            if (angebot != null && angebot.isTailingCityArea())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts preferred options. hasOneVarianteOrOnePrioVariante compares the count with 1, so two
     * preferred options count as no single choice.
     */
    private int numberOfPrioReisewege()
    {
        int count = 0;
        for (ArtikelVarianteModel model : productOptions)
        {
            if (model.isPreferredOption()) count++;
        }

        return count;
    }

    public ArtikelGruppeModel() {
    }

    private ArtikelGruppeModel(Parcel in)
    {
        groupId = in.readString();
        productOptions = in.createTypedArrayList(ArtikelVarianteModel.CREATOR);
        title = in.readString();
        notification = in.readString();
        isSelected = in.readByte() != 0;
        gueltigAmEditable = in.readByte() != 0;
        gueltigAmText = in.readString();
        promotion = in.readParcelable(AngebotPromotionModel.class.getClassLoader());
        selectedPrice = in.readString();
        final int travelModeIndex = in.readInt();
        // -1 stands for null. Any other value is an ordinal, so decoding relies on TravelMode
        // keeping the same constant order as when the parcel was written.
        selectedTravelMode = travelModeIndex == -1 ? null : TravelMode.values()[travelModeIndex];
        mainline = in.readString();
        description = in.readString();
        reisewegEditable = in.readByte() != 0;
        displayingAbPrice = in.readByte() != 0;
        fareNetworkDto = in.readParcelable(FareNetworkDto.class.getClassLoader());
        fareNetworkZonesRelevant = in.readByte() != 0;
    }

    /**
     * Matches through List.contains, so ArtikelAngebotModel's equals decides. The first option in
     * list order that holds the offer wins, and null comes back when none does.
     */
    public ArtikelVarianteModel findVarianteThatContainsAngebot(ArtikelAngebotModel existingAngebot)
    {
        for (ArtikelVarianteModel artikelVariante: productOptions)
        {
            if (artikelVariante.getOffers().contains(existingAngebot))
            {
                return artikelVariante;
            }
        }

        return  null;
    }

    /**
     * A preferred option short-circuits. Its cheapest offer is returned as soon as it is reached,
     * even if a non-preferred option already seen is cheaper. For example, with A non-preferred at
     * 30 and B preferred at 50, the result is B's 50. Options with no priced matching offer are
     * skipped, and the result is null when no option yields a candidate.
     */
    public ArtikelAngebotModel getCheapestAngebot(TravelMode travelMode)
    {
        final List<ArtikelAngebotModel> angeboteSortedByPrice =  new ArrayList<>();

        for (ArtikelVarianteModel artikelVariante: getProductOptions())
        {
            final ArtikelAngebotModel cheapestAngebot = artikelVariante.getCheapestAngebot(travelMode);

            if (cheapestAngebot != null)
            {
                if (artikelVariante.isPreferredOption())
                    return cheapestAngebot;
                else
                    angeboteSortedByPrice.add(cheapestAngebot);
            }
        }

        // Only non-preferred candidates reach this sort, because a preferred one would already
        // have returned. The first element after sorting by AngebotPreisComparator.PREIS is the
        // cheapest.
        Collections.sort(angeboteSortedByPrice, AngebotPreisComparator.PREIS);

        return angeboteSortedByPrice.size() > 0 ? angeboteSortedByPrice.get(0) : null;
    }

    /**
     * Both flags must match exactly on each option's first matching offer. For example, (true,
     * false) finds an offer that starts in a city area but does not end in one. The first such
     * option in list order wins.
     */
    public ArtikelAngebotModel getCityAngebot(boolean leadingCityArea, boolean trailingCityArea, TravelMode travelMode)
    {
        for (ArtikelVarianteModel productOption : productOptions)
        {
            final ArtikelAngebotModel angebot = productOption.getAngebotWithFahrartOrUndefinedFahrart(travelMode);

            if (angebot != null && angebot.isLeadingCityArea() == leadingCityArea && angebot.isTailingCityArea() == trailingCityArea)
            {
                return angebot;
            }
        }

        return null;
    }

    /**
     * The rules apply in order: a sole option, then a sole preferred option, then a sole option
     * whose matching offer both starts and ends in a city area. A tie at any rule moves on to the
     * next rule.
     */
    public ArtikelVarianteModel getDefaultArtikelVariant(TravelMode travelMode){

        if (productOptions.size() == 1)
        {
            return productOptions.get(0);
        }

        // If we have only one artikelVariante with Prio Reisewege take this one
        final List<ArtikelVarianteModel> prioVarianteList = Collection$_EL.stream(productOptions).filter(ArtikelVarianteModel::isPreferredOption).collect(Collectors.toList());

        if (prioVarianteList.size() == 1)
        {
            return prioVarianteList.get(0);
        }

        // Otherwise take the only artikelVariante whose angebot is city to city, if there is exactly one
        final List<ArtikelVarianteModel> toToVarianteList = Collection$_EL.stream(productOptions).filter( variante -> {
            final ArtikelAngebotModel angebot = variante.getAngebotWithFahrartOrUndefinedFahrart(travelMode);
            return angebot != null && angebot.isLeadingCityArea() && angebot.isTailingCityArea();
        }).collect(Collectors.toList());

        // For example, three options with two preferred fall through to this check. If two of them
        // are city to city, the result is null.
        if (toToVarianteList.size() == 1)
        {
            return toToVarianteList.get(0);
        }
        else
        {
            return null;
        }
    }

    public String getDescription()
    {
        return description;
    }

    public FareNetworkDto getFareNetwork()
    {
        return fareNetworkDto;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public String getGueltigAmText()
    {
        return gueltigAmText;
    }

    @Override
    public AngeboteViewItemModel.AngeboteViewItemType getItemType()
    {
        return AngeboteViewItemModel.AngeboteViewItemType.ARTIKEL_GRUPPE;
    }

    public String getMainline()
    {
        return mainline;
    }

    public String getNotification()
    {
        return notification;
    }

    public String getPrice()
    {
        return selectedPrice;
    }

    /**
     * Unlike getDefaultArtikelVariant, this returns the first preferred option in list order even
     * when several are preferred. It falls back to a lone option, or to null.
     */
    public ArtikelVarianteModel getPrioVariante()
    {
        for (ArtikelVarianteModel productOption : productOptions)
        {
            if (productOption.isPreferredOption()) return productOption;
        }

        if (productOptions.size() == 1)
        {
            return productOptions.get(0);
        }
        else
            return null;
    }

    public List<ArtikelVarianteModel> getProductOptions()
    {
        return productOptions;
    }

    public AngebotPromotionModel getPromotion()
    {
        return promotion;
    }

    public TravelMode getSelectedTravelMode()
    {
        return selectedTravelMode;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Counts offers across all options rather than per option. Each offer's trip type string is
     * converted with TravelMode.fromString and compared with selectedTravelMode, instead of going
     * through isSameOrUnknownFahrart. Two matching offers, even inside one option, give true.
     */
    public boolean hasMultipleOffers()
    {
        return Collection$_EL.stream(getProductOptions())
              .flatMap(productOption -> Collection$_EL.stream(productOption.getOffers())
                                                  .filter(offer ->  TravelMode.fromString(offer.getTripType()) == selectedTravelMode))
              .count() > 1;
    }

    public boolean hasOneVarianteOrOnePrioVariante()
    {
        // Null-safe, unlike the other queries that loop over productOptions directly.
        return productOptions != null && (productOptions.size() == 1 || numberOfPrioReisewege() == 1);
    }

    /**
     * Returns false as soon as any option's first matching offer does not start in a city area.
     * Options without a matching offer are ignored, so an empty list gives true.
     */
    public boolean isCityAbfahrtRequired(TravelMode travelMode){
        for (ArtikelVarianteModel productOption: productOptions)
        {
            final ArtikelAngebotModel angebot = productOption.getAngebotWithFahrartOrUndefinedFahrart(travelMode);
            if (angebot != null && !angebot.isLeadingCityArea()) return false;
        }

        return true;
    }

    /**
     * The "from" and "to" city offers may come from different options. A default variant must also
     * exist, otherwise the result is false.
     */
    public boolean isCityToCity(TravelMode travelMode)
    {
        return hasFromCityVariant(travelMode) && hasToCityVariant(travelMode) && hasDefaultArtikelVariant(travelMode);
    }

    /**
     * Mirrors isCityAbfahrtRequired for the end of the trip: it checks isTailingCityArea, and an
     * empty list also gives true.
     */
    public boolean isCityZielRequired(TravelMode travelMode){
        for (ArtikelVarianteModel productOption: productOptions)
        {
            final ArtikelAngebotModel angebot = productOption.getAngebotWithFahrartOrUndefinedFahrart(travelMode);
            if (angebot != null && !angebot.isTailingCityArea()) return false;
        }

        return true;
    }

    public boolean isDisplayingAbPrice()
    {
        return displayingAbPrice;
    }

    public boolean isFareNetworkZonesRelevant()
    {
        return fareNetworkZonesRelevant;
    }

    public boolean isGueltigAmEditable()
    {
        return gueltigAmEditable;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setDisplayingAbPrice(boolean displayingAbPrice)
    {
        this.displayingAbPrice = displayingAbPrice;
    }

    public void setFareNetworkDto(FareNetworkDto fareNetworkDto)
    {
        this.fareNetworkDto = fareNetworkDto;
    }

    public void setFareNetworkZonesRelevant(boolean fareNetworkZonesRelevant)
    {
        this.fareNetworkZonesRelevant = fareNetworkZonesRelevant;
    }

    public void setGroupId(String groupId)
    {
        this.groupId = groupId;
    }

    public void setGueltigAmEditable(boolean gueltigAmEditable)
    {
        this.gueltigAmEditable = gueltigAmEditable;
    }

    public void setGueltigAmText(String gueltigAmText)
    {
        this.gueltigAmText = gueltigAmText;
    }

    public void setIsSelected(boolean selected)
    {
        isSelected = selected;
    }

    public void setMainline(String mainline)
    {
        this.mainline = mainline;
    }

    public void setNotification(String notification)
    {
        this.notification = notification;
    }

    public void setProductOptions(List<ArtikelVarianteModel> productOptions)
    {
        this.productOptions = productOptions;
    }

    public void setPromotion(AngebotPromotionModel promotion)
    {
        this.promotion = promotion;
    }

    public void setSelectedPrice(String selectedPrice)
    {
        this.selectedPrice = selectedPrice;
    }

    public void setSelectedTravelMode(TravelMode selectedTravelMode)
    {
        this.selectedTravelMode = selectedTravelMode;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must stay in step with the Parcel constructor. Inserting or reordering a
        // field on one side shifts every read after it.
        dest.writeString(groupId);
        dest.writeTypedList(productOptions);
        dest.writeString(title);
        dest.writeString(notification);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (gueltigAmEditable ? 1 : 0));
        dest.writeString(gueltigAmText);
        dest.writeParcelable(promotion, flags);
        dest.writeString(selectedPrice);
        // Null is written as -1 so the reader can tell it apart from ordinal 0.
        dest.writeInt(selectedTravelMode == null ? -1 : selectedTravelMode.ordinal());
        dest.writeString(mainline);
        dest.writeString(description);
        dest.writeByte((byte) (reisewegEditable ? 1 : 0));
        dest.writeByte((byte) (displayingAbPrice ? 1 : 0));
        dest.writeParcelable(fareNetworkDto, flags);
        dest.writeByte((byte) (fareNetworkZonesRelevant ? 1 : 0));
    }
}
