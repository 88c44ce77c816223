/*
 * Parcelable holder for a product's Artikel number, description and Fahrart, so it can be written
 * to and rebuilt from an Android Parcel. writeToParcel and the private Parcel constructor must
 * keep the same field order, and the platform calls CREATOR to rebuild instances.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class HaltestelleProductDto implements Parcelable {
    public static final Creator<HaltestelleProductDto> CREATOR = new Creator<HaltestelleProductDto>() {
        @Override
        public HaltestelleProductDto createFromParcel(Parcel in) {
            return new HaltestelleProductDto(in);
        }

        @Override
        public HaltestelleProductDto[] newArray(int size) {
            return new HaltestelleProductDto[size];
        }
    };
    private Long artikelNr;
    private String productBeschreibung;
    private String fahrart;

    public Long getArtikelNr() {
        return artikelNr;
    }

    public String getFahrart() {
        return fahrart;
    }

    public String getProductBeschreibung() {
        return productBeschreibung;
    }

    public void setArtikelNr(Long artikelNr) {
        this.artikelNr = artikelNr;
    }

    public void setFahrart(String fahrart) {
        this.fahrart = fahrart;
    }

    public void setProductBeschreibung(String productBeschreibung) {
        this.productBeschreibung = productBeschreibung;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's type along with it, so a null artikelNr survives the
        // round trip, which writeLong could not do.
        dest.writeValue(this.artikelNr);
        dest.writeString(this.productBeschreibung);
        dest.writeString(this.fahrart);
    }

    public HaltestelleProductDto() {
        super();
    }

    private HaltestelleProductDto(Parcel in) {
        // Reads back in the exact order that writeToParcel wrote: number, description, Fahrart.
        // Reordering either side would put values into the wrong fields.
        this.artikelNr = (Long) in.readValue(Long.class.getClassLoader());
        this.productBeschreibung = in.readString();
        this.fahrart = in.readString();
    }
}
