/*
 * Holds one product option with its list of offers and picks offers out of it by travel mode.
 * Every lookup goes through isSameOrUnknownFahrart, so an offer whose mode is neither OUTWARD nor
 * RETURN matches any requested mode. ArtikelGruppeModel runs these lookups on each of its options.
 * Parcel fields are read in the same order writeToParcel writes them.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import comparators.AngebotPreisComparator;

import java.util.ArrayList;
import java.util.List;

public class ArtikelVarianteModel extends AbstractArtikelModel implements Parcelable
{
    public static final Creator<ArtikelVarianteModel> CREATOR = new Creator<>() {
        @Override
        public ArtikelVarianteModel createFromParcel(Parcel in) { return new ArtikelVarianteModel(in); }
        @Override
        public ArtikelVarianteModel[] newArray(int size) { return new ArtikelVarianteModel[size]; }
    };
    private String mainLine;
    private String subLine;
    private boolean isSelected;
    /**
     * Starts empty so the lookups return null, empty or zero on a fresh instance. setOffers can
     * replace it, including with null.
     */
    private List<ArtikelAngebotModel> offers = new ArrayList<>();
    private String price;
    private String title;
    private boolean preferredOption;
    private boolean displayingAbPrice;

    /**
     * Tags the instance as a VARIANTE through the base class.
     */
    public ArtikelVarianteModel() {
        super(AbstractArtikelModel.ArtikelType.VARIANTE);
    }

    private ArtikelVarianteModel(Parcel in) {
        mainLine = in.readString();
        subLine = in.readString();
        isSelected = in.readByte() != 0;
        offers = in.createTypedArrayList(ArtikelAngebotModel.CREATOR);
        price = in.readString();
        title = in.readString();
        preferredOption = in.readByte() != 0;
        displayingAbPrice = in.readByte() != 0;
    }

    /**
     * Requested RETURN with an OUTWARD offer gives false. An offer whose mode is null or any other
     * value gives true for every requested mode.
     */
    private boolean isSameOrUnknownFahrart(TravelMode givenTravelMode, ArtikelAngebotModel angebot)
    {
        final TravelMode angebotFahrart = angebot.getTravelMode();
        return givenTravelMode == angebotFahrart
               || (TravelMode.OUTWARD != angebotFahrart && TravelMode.RETURN != angebotFahrart);
    }

    /**
     * Takes the first matching offer in list order, regardless of price or selection.
     */
    public ArtikelAngebotModel getAngebotWithFahrartOrUndefinedFahrart(TravelMode travelMode)
    {
        for (ArtikelAngebotModel angebot : offers)
        {
            if (isSameOrUnknownFahrart(travelMode, angebot))
            {
                return angebot;
            }
        }
        return null;
    }

    public List<ArtikelAngebotModel> getAngeboteWithFahrartOrUndefinedFahrart(TravelMode travelMode)
    {
        final List<ArtikelAngebotModel> matchingAngebote = new ArrayList<>();

        for (ArtikelAngebotModel angebot: offers)
        {
            if (isSameOrUnknownFahrart(travelMode, angebot))
            {
                matchingAngebote.add(angebot);
            }
        }

        // Returns a fresh list, so changes to it do not touch offers.
        return matchingAngebote;
    }


    /**
     * Offers with a null price are skipped. The strict less-than keeps the earlier offer on a tie,
     * so prices 20, 15, 15 give the first 15. The result is null if nothing matching has a price.
     */
    public ArtikelAngebotModel getCheapestAngebot(TravelMode travelMode)
    {
        ArtikelAngebotModel mostExpensiveTicketWithMatchingFahrart = null;

        for (ArtikelAngebotModel angebot: getAngeboteWithFahrartOrUndefinedFahrart(travelMode))
        {
            if (angebot.getPrice() != null)
            {
                if (mostExpensiveTicketWithMatchingFahrart == null || AngebotPreisComparator.PREIS.compare(angebot, mostExpensiveTicketWithMatchingFahrart) < 0)
                {
                    mostExpensiveTicketWithMatchingFahrart = angebot;
                }
            }
        }

        return mostExpensiveTicketWithMatchingFahrart;
    }

    /**
     * Returns null when no offer matches.
     */
    public ArtikelAngebotModel getFirstTicketWithFahrartOrUndefinedFahrart(TravelMode travelMode)
    {
        //returns the last ticket that matches the given fahrart
        //irrespective of whether the price is included or not

        ArtikelAngebotModel firstTicketWithMatchingFahrart = null;

        for (ArtikelAngebotModel angebot : offers)
        {
            if (isSameOrUnknownFahrart(travelMode, angebot))
            {
                firstTicketWithMatchingFahrart = angebot;
            }
        }

        return firstTicketWithMatchingFahrart;
    }

    public String getMainLine()
    {
        return mainLine;
    }


    /**
     * Always equals the size of getAngeboteWithFahrartOrUndefinedFahrart for the same mode.
     */
    public int getNumberOfAngeboteWithFahrartOrUndefinedFahrart(TravelMode travelMode)
    {
        int count = 0;

        for (final ArtikelAngebotModel angebot : offers)
        {
            if (isSameOrUnknownFahrart(travelMode, angebot)){
                count++;
            }
        }

        return count;
    }

    public List<ArtikelAngebotModel> getOffers()
    {
        return offers;
    }

    public String getPrice()
    {
        return price;
    }

    /**
     * Returns the first selected offer among those matching the mode. A selected offer of the
     * other direction is not found.
     */
    public ArtikelAngebotModel getSelectedAngebot(TravelMode travelMode)
    {
        for (final ArtikelAngebotModel angebot: getAngeboteWithFahrartOrUndefinedFahrart(travelMode))
        {
            if (angebot.isSelected())
            {
                return angebot;
            }
        }

        return  null;
    }

    public String getSubLine()
    {
        return subLine;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Same scan as getSelectedAngebot, reduced to whether a match exists.
     */
    public boolean hasSelectedAngebot(TravelMode travelMode)
    {
        for (final ArtikelAngebotModel angebot: getAngeboteWithFahrartOrUndefinedFahrart(travelMode))
        {
            if (angebot.isSelected())
            {
                return true;
            }
        }

        return  false;
    }

    public boolean isDisplayingAbPrice()
    {
        return displayingAbPrice;
    }

    public boolean isPreferredOption()
    {
        return preferredOption;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setDisplayingAbPrice(boolean displayingAbPrice)
    {
        this.displayingAbPrice = displayingAbPrice;
    }

    public void setIsSelected(boolean selected)
    {
        isSelected = selected;
    }

    public void setMainLine(String mainLine)
    {
        this.mainLine = mainLine;
    }

    public void setOffers(List<ArtikelAngebotModel> offers)
    {
        this.offers = offers;
    }

    public void setPreferredOption(boolean preferredOption)
    {
        this.preferredOption = preferredOption;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public void setSubLine(String subLine)
    {
        this.subLine = subLine;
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
        // Must match the read order of the Parcel constructor field for field.
        dest.writeString(mainLine);
        dest.writeString(subLine);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeTypedList(offers);
        dest.writeString(price);
        dest.writeString(title);
        dest.writeByte((byte) (preferredOption ? 1 : 0));
        dest.writeByte((byte) (displayingAbPrice ? 1 : 0));
    }
}
