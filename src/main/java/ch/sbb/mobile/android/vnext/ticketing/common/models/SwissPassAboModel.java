/*
 * Describes one subscription on a pass: its scope type, name, fare network, subscription type,
 * validity strings, subline and two flags. equals and hashCode let it sit in hash sets, and
 * SET_TYPE_SWISSPASS_ABO gives the reflected type of such a set for Gson. compareTo puts GLOBAL
 * first, GENERIC last and every other type between, ordering each group by name ignoring case.
 * writeToParcel and the private Parcel constructor read and write the fields in one fixed order,
 * with enums as ordinals or -1 for null.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;

public class SwissPassAboModel implements Parcelable, Comparable<SwissPassAboModel> {
	/**
	 * The empty anonymous subclass captures the generic type HashSet<SwissPassAboModel>, which a
	 * plain class literal can't carry.
	 */
	public static final Type SET_TYPE_SWISSPASS_ABO = new TypeToken<HashSet<SwissPassAboModel>>() {
	}.getType();
	private SwissPassAboType type;
	private String name;
	private FareNetworkModel verbundAbo;
	private AboType aboType;
	private String validUntil, validFrom, subline;
	/**
	 * The two flags are outside equals and hashCode and have no setters; only the public
	 * constructor and the Parcel constructor set them.
	 */
	private boolean easyRideAllowed, blueCard;



	/**
	 * The type must match. Dates and subline must match, null matching only null. Then the
	 * first field set among verbundAbo, aboType and name decides.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o != null && this.getClass() == o.getClass()) {
			SwissPassAboModel that = (SwissPassAboModel) o;
			if (this.type != that.type) {
				return false;
			} else {
				if (this.validUntil != null ? !this.validUntil.equals(that.validUntil) : that.validUntil != null) {
					return false;
				}

				if (this.validFrom != null ? !this.validFrom.equals(that.validFrom) : that.validFrom != null) {
					return false;
				}

				if (this.subline != null ? !this.subline.equals(that.subline) : that.subline != null) {
					return false;
				}

				// Example: same type, dates and subline, verbundAbo null on this object and the
				// same aboType on both gives true even when the names differ.
				if (this.verbundAbo != null) {
					return this.verbundAbo.equals(that.verbundAbo);
				} else if (this.aboType != null) {
					return this.aboType == that.aboType;
				} else {
					// Reached only when verbundAbo and aboType are both null, so name must be
					// non-null on this object here.
					return this.name.equals(that.name);
				}
			}
		} else {
			return false;
		}
	}

	public AboType getAboType() {
		return this.aboType;
	}

	public String getName() {
		return this.name;
	}

	public String getSubline() {
		return this.subline;
	}

	public SwissPassAboType getType() {
		return this.type;
	}

	public String getValidFrom() {
		return this.validFrom;
	}

	public String getValidUntil() {
		return this.validUntil;
	}

	public FareNetworkModel getVerbundAbo() {
		return this.verbundAbo;
	}

	public boolean isBlueCard() {
		return this.blueCard;
	}

	public boolean isEasyRideAllowed() {
		return this.easyRideAllowed;
	}

	public int hashCode() {
		// type must be non-null here. The strings are lowercased before hashing.
		int result = this.type.hashCode();
		// verbundAbo, aboType and name are left out, so two objects that equals accepts still get
		// the same hash.
		result = 31 * result + (this.validUntil != null ? this.validUntil.toLowerCase().hashCode() : 0);
		result = 31 * result + (this.validFrom != null ? this.validFrom.toLowerCase().hashCode() : 0);
		result = 31 * result + (this.subline != null ? this.subline.toLowerCase().hashCode() : 0);
		return result;
	}

	public void setAboType(AboType aboType) {
		this.aboType = aboType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSubline(String subline) {
		this.subline = subline;
	}

	public void setType(SwissPassAboType type) {
		this.type = type;
	}

	public void setValidFrom(String validFrom) {
		this.validFrom = validFrom;
	}

	public void setValidUntil(String validUntil) {
		this.validUntil = validUntil;
	}

	public void setVerbundAbo(FareNetworkModel verbundAbo) {
		this.verbundAbo = verbundAbo;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// -1 marks a null type and the reader maps it back; otherwise the ordinal indexes
		// SwissPassAboType.values().
		dest.writeInt(this.type == null ? -1 : this.type.ordinal());
		dest.writeString(this.name);
		dest.writeParcelable(this.verbundAbo, flags);
		// Same -1 for null scheme as the type, here for aboType.
		dest.writeInt(this.aboType != null ? this.aboType.ordinal() : -1);
		dest.writeString(this.validUntil);
		dest.writeString(this.validFrom);
		dest.writeString(this.subline);
		// Each flag takes one byte; the reader treats any nonzero byte as true.
		dest.writeByte(this.easyRideAllowed ? (byte) 1 : (byte) 0);
		dest.writeByte(this.blueCard ? (byte) 1 : (byte) 0);
	}

	/**
	 * verbundAbo, aboType, the dates and subline stay null until their setters run.
	 */
	public SwissPassAboModel(SwissPassAboType type, String name, boolean easyRideAllowed, boolean blueCard) {
		this.type = type;
		this.name = name;
		this.easyRideAllowed = easyRideAllowed;
		this.blueCard = blueCard;
	}

	/**
	 * Example: GLOBAL against VERBUND gives -1, VERBUND against GENERIC gives -1, GENERIC against
	 * GLOBAL gives 1; a null type falls to the last branch and ranks with VERBUND. Names must be
	 * non-null whenever two items share a group.
	 */
	public int compareTo(SwissPassAboModel another) {
		if (this.type == SwissPassAboType.GLOBAL) {
			return another.type == SwissPassAboType.GLOBAL ? this.getName().compareToIgnoreCase(another.getName()) : -1;
		} else if (another.type == SwissPassAboType.GLOBAL) {
			return 1;
		} else if (this.type == SwissPassAboType.GENERIC) {
			return another.type == SwissPassAboType.GENERIC ? this.getName().compareToIgnoreCase(another.getName()) : 1;
		} else {
			return another.type == SwissPassAboType.GENERIC ? -1 : this.getName().compareToIgnoreCase(another.getName());
		}
	}

	/**
	 * Must read in exactly the order writeToParcel wrote, or fields get each other's values.
	 */
	private SwissPassAboModel(Parcel in) {
		int tmpType = in.readInt();
		this.type = tmpType == -1 ? null : SwissPassAboType.values()[tmpType];
		this.name = in.readString();
		this.verbundAbo = in.readParcelable(FareNetworkModel.class.getClassLoader());
		int tmpAboType = in.readInt();
		this.aboType = tmpAboType == -1 ? null : AboType.values()[tmpAboType];
		this.validUntil = in.readString();
		this.validFrom = in.readString();
		this.subline = in.readString();
		this.easyRideAllowed = in.readByte() != 0;
		this.blueCard = in.readByte() != 0;
	}

	public static final Creator<SwissPassAboModel> CREATOR = new Creator<SwissPassAboModel>() {
		public SwissPassAboModel createFromParcel(Parcel source) {
			return new SwissPassAboModel(source);
		}

		public SwissPassAboModel[] newArray(int size) {
			return new SwissPassAboModel[size];
		}
	};
}
