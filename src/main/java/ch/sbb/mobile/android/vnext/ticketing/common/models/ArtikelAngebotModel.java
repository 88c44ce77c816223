/*
 * Represents one ticket offer for a traveller: display lines, identifiers, traveller data, a price
 * as text, an optional promotion and the offers for fellow travellers, which are themselves
 * ArtikelAngebotModel instances. getTotalPrice sums this offer and its fellow offers, preferring
 * promotional prices, and caches the sum. hasAngeboteForAllMitreisende checks that each given
 * traveller has a matching fellow offer. Offers move between Android components as Parcelables,
 * and the fellow offers nest through the same CREATOR.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;

import html.HtmlUtils;
import strings.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ArtikelAngebotModel extends AbstractArtikelModel implements Parcelable {

    private static final String HTML_LINE_BREAK = "<br/>";
    /**
     * Matches the literal two-character sequence "/n", not a newline character. The Spanned
     * getters replace it with an HTML line break.
     */
    private static final Pattern PATTERN_LINE_BREAK = Pattern.compile("/n", Pattern.LITERAL);
    private String mainLine, subLine, offerId, firstName, lastName, dateOfBirth, productId, travelDay, travelTime, tripType,
            qualityOfService, price, processId, warning, dayValidityAdjustableFrom, dayValidityAdjustableUntil,
            passengerId, checkSum, travelClass;
    /**
     * selected has no initializer, so like the other flags it starts as false.
     */
    private boolean halfPrice = false, leadingCityArea = false, tailingCityArea = false, selected;
    private TicketVerbindungModel verbindung;
    private AngebotPromotionModel promotion;
    /**
     * Cached sum for getTotalPrice. It is transient and not written to the Parcel, so it is
     * recomputed after unparcelling.
     */
    private transient BigDecimal totalPrice = null;
    /**
     * Offers for fellow travellers. The list starts empty, but the setter and the Parcel
     * constructor may replace it, and getTotalPrice and hasAngeboteForAllMitreisende both accept
     * null.
     */
    private List<ArtikelAngebotModel> fellowPassengerOffers = new ArrayList<>();

    public ArtikelAngebotModel() {
        // The artikel type is fixed to ANGEBOT for every instance.
        super(ArtikelType.ANGEBOT);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, including lastName before
     * firstName. Changing either side alone scrambles every later field.
     */
    private ArtikelAngebotModel(Parcel parcel) {
        verbindung = parcel.readParcelable(TicketVerbindungModel.class.getClassLoader());
        mainLine = parcel.readString();
        subLine = parcel.readString();
        offerId = parcel.readString();
        lastName = parcel.readString();
        firstName = parcel.readString();
        dateOfBirth = parcel.readString();
        productId = parcel.readString();
        travelDay = parcel.readString();
        travelTime = parcel.readString();
        tripType = parcel.readString();
        // Booleans travel as single bytes, and any non-zero byte reads back as true.
        halfPrice = parcel.readByte() != 0;
        qualityOfService = parcel.readString();
        leadingCityArea = parcel.readByte() != 0;
        tailingCityArea = parcel.readByte() != 0;
        price = parcel.readString();
        processId = parcel.readString();
        warning = parcel.readString();
        selected = parcel.readByte() != 0;
        dayValidityAdjustableFrom = parcel.readString();
        dayValidityAdjustableUntil = parcel.readString();
        passengerId = parcel.readString();
        promotion = parcel.readParcelable(AngebotPromotionModel.class.getClassLoader());
        checkSum = parcel.readString();
        // Fellow offers are rebuilt recursively with this class's CREATOR.
        fellowPassengerOffers = parcel.createTypedArrayList(CREATOR);
    }

    public String getCheckSum() {
        return checkSum;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDayValidityAdjustableFrom() {
        return dayValidityAdjustableFrom;
    }

    public String getDayValidityAdjustableUntil() {
        return dayValidityAdjustableUntil;
    }

    public List<ArtikelAngebotModel> getFellowPassengerOffers() {
        return fellowPassengerOffers;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMainLine() {
        return mainLine;
    }

    /**
     * Example: "A/nB" becomes "A<br/>B" before HTML parsing, so the result shows two lines.
     * mainLine must be non-null, because it goes straight to the matcher.
     */
    public Spanned getMainLineSpanned() {
        final String text = PATTERN_LINE_BREAK.matcher(mainLine).replaceAll(HTML_LINE_BREAK);
        return HtmlUtils.fromHtml(text);
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getPrice() {
        return price;
    }

    public String getProcessId() {
        return processId;
    }

    public String getProductId() {
        return productId;
    }

    public AngebotPromotionModel getPromotion() {
        return promotion;
    }

    public String getQualityOfService() {
        return qualityOfService;
    }

    public String getSubLine() {
        return subLine;
    }

    /**
     * Applies the same conversion as getMainLineSpanned to subLine.
     */
    public Spanned getSubLineSpanned() {
        final String text = PATTERN_LINE_BREAK.matcher(subLine).replaceAll(HTML_LINE_BREAK);
        return HtmlUtils.fromHtml(text);
    }

    /**
     * Sums this offer's price and each fellow offer's price. This offer contributes
     * promotion.getReducedPrice() when set, otherwise the parsed price. A fellow offer with a
     * promotional price contributes promotion.getReducedPrice(), otherwise its parsed price. Example:
     * "50.00" plus fellow offers "25.00" and "25.00" gives 100.00.
     */
    public BigDecimal getTotalPrice() {
        final boolean hasPromotionalPrice = hasPromotionalPrice();

        // The sum is computed once and reused while it is non-null. A null result, meaning no
        // usable price, is recomputed on every call. Once a sum is cached, later changes to price,
        // promotion or fellow offers are not reflected.
        if (totalPrice == null && (StringUtils.isNotBlank(price) || hasPromotionalPrice)) {
            // When the promotion applies, a blank price string is allowed. Otherwise price must
            // parse as a BigDecimal, or new BigDecimal throws NumberFormatException.
            BigDecimal tmpPrice = hasPromotionalPrice
                    ? promotion.getReducedPrice()
                    : new BigDecimal(price);

            if (fellowPassengerOffers != null) {
                for (final ArtikelAngebotModel fellowPassengerOffer : fellowPassengerOffers) {
                    final BigDecimal fellowPassengerPrice;
                    if (fellowPassengerOffer.hasPromotionalPrice()) {
                        fellowPassengerPrice = fellowPassengerOffer.getPromotion().getReducedPrice();
                    } else if (StringUtils.isNotBlank(fellowPassengerOffer.getPrice())) {
                        fellowPassengerPrice = new BigDecimal(fellowPassengerOffer.getPrice());
                    } else {
                        // A fellow offer with neither a promotional nor a non-blank price makes
                        // the whole total unknown, so null is returned instead of a partial sum.
                        // Example: "50.00" with fellow offers "25.00" and "" gives null.
                        tmpPrice = null;
                        break;
                    }

                    tmpPrice = tmpPrice.add(fellowPassengerPrice);
                }
            }

            totalPrice = tmpPrice;
        }

        return totalPrice;
    }

    public String getTravelClass() {
        return travelClass;
    }

    public String getTravelDay() {
        return travelDay;
    }

    public TravelMode getTravelMode() {
        return TravelMode.fromString(tripType);
    }

    public String getTravelTime() {
        return travelTime;
    }

    public String getTripType() {
        return tripType;
    }

    public TicketVerbindungModel getVerbindung() {
        return verbindung;
    }

    public String getWarning() {
        return warning;
    }

    /**
     * Returns true when the list is null or empty. Each traveller needs some fellow offer whose
     * first name, last name (the profile's getName) and date of birth all match through
     * StringUtils.areEqual. One fellow offer may satisfy several identical travellers, and a
     * single unmatched traveller makes the result false.
     */
    public boolean hasAngeboteForAllMitreisende(final List<ReisendeProfileModel> reisendeProfileModels) {
        if (reisendeProfileModels != null && !reisendeProfileModels.isEmpty()) {
            for (final ReisendeProfileModel reisendeProfileModel : reisendeProfileModels) {
                boolean hasAngebot = false;

                // With a null fellow-offer list, any non-empty traveller list fails.
                if (fellowPassengerOffers != null) {
                    for (final ArtikelAngebotModel fellowPassengerOffer : fellowPassengerOffers) {
                        if (StringUtils.areEqual(reisendeProfileModel.getFirstName(), fellowPassengerOffer.getFirstName()) &&
                                StringUtils.areEqual(reisendeProfileModel.getName(), fellowPassengerOffer.getLastName()) &&
                                StringUtils.areEqual(reisendeProfileModel.getDateOfBirth(), fellowPassengerOffer.getDateOfBirth())) {
                            hasAngebot = true;
                            break;
                        }

                    }
                }

                if (!hasAngebot) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * True only when a promotion exists and carries a reduced price; a discount or notification
     * alone does not count.
     */
    public boolean hasPromotionalPrice() {
        return promotion != null && promotion.getReducedPrice() != null;
    }

    public boolean isHalfPrice() {
        return halfPrice;
    }

    public boolean isLeadingCityArea() {
        return leadingCityArea;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTailingCityArea() {
        return tailingCityArea;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDayValidityAdjustableFrom(String dayValidityAdjustableFrom) {
        this.dayValidityAdjustableFrom = dayValidityAdjustableFrom;
    }

    public void setDayValidityAdjustableUntil(String dayValidityAdjustableUntil) {
        this.dayValidityAdjustableUntil = dayValidityAdjustableUntil;
    }

    /**
     * Stores the given list as is. A total already cached by getTotalPrice is kept.
     */
    public void setFellowPassengerOffers(List<ArtikelAngebotModel> fellowPassengerOffers) {
        this.fellowPassengerOffers = fellowPassengerOffers;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHalfPrice(boolean halfPrice) {
        this.halfPrice = halfPrice;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLeadingCityArea(boolean leadingCityArea) {
        this.leadingCityArea = leadingCityArea;
    }

    public void setMainLine(String mainLine) {
        this.mainLine = mainLine;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPromotion(AngebotPromotionModel promotion) {
        this.promotion = promotion;
    }

    public void setQualityOfService(String qualityOfService) {
        this.qualityOfService = qualityOfService;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubLine(String subLine) {
        this.subLine = subLine;
    }

    public void setTailingCityArea(boolean tailingCityArea) {
        this.tailingCityArea = tailingCityArea;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    public void setTravelDay(String travelDay) {
        this.travelDay = travelDay;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setVerbindung(TicketVerbindungModel verbindung) {
        this.verbindung = verbindung;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name with each nested object, which is why the reader
        // passes a class loader.
        dest.writeParcelable(verbindung, flags);
        dest.writeString(mainLine);
        dest.writeString(subLine);
        dest.writeString(offerId);
        dest.writeString(lastName);
        dest.writeString(firstName);
        dest.writeString(dateOfBirth);
        dest.writeString(productId);
        dest.writeString(travelDay);
        dest.writeString(travelTime);
        dest.writeString(tripType);
        dest.writeByte((byte) (halfPrice ? 1 : 0));
        dest.writeString(qualityOfService);
        dest.writeByte((byte) (leadingCityArea ? 1 : 0));
        dest.writeByte((byte) (tailingCityArea ? 1 : 0));
        dest.writeString(price);
        dest.writeString(processId);
        dest.writeString(warning);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(dayValidityAdjustableFrom);
        dest.writeString(dayValidityAdjustableUntil);
        dest.writeString(passengerId);
        dest.writeParcelable(promotion, flags);
        dest.writeString(checkSum);
        // writeTypedList writes no class names, matching createTypedArrayList(CREATOR) on the read
        // side. A null list reads back as null.
        dest.writeTypedList(fellowPassengerOffers);
    }

    /**
     * Used by Android and by the nested fellow-offer list to rebuild instances.
     */
    public static final Creator<ArtikelAngebotModel> CREATOR = new Creator<ArtikelAngebotModel>() {
        @Override
        public ArtikelAngebotModel createFromParcel(Parcel in) {
            return new ArtikelAngebotModel(in);
        }

        @Override
        public ArtikelAngebotModel[] newArray(int size) {
            return new ArtikelAngebotModel[size];
        }
    };
}
