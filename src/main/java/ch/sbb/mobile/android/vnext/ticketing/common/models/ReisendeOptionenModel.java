/*
 * Holds the traveller choice for a ticket offer: one main traveller, a list of fellow travellers
 * and a travel class. A model is built from a TravelersDto, from a main traveller alone, or from a
 * Parcel. toTravelersDto turns it back into a TravelersDto for given fare networks, a time window
 * and resources. writeToParcel and the private Parcel constructor must keep the same field order:
 * class ordinal, main traveller, then the fellow list.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import utils.StringUtils;

import ch.sbb.mobile.android.repository.ticketing.angebote.dto.FareNetworkDto;
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.TravelerDto;
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.TravelersDto;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ReisendeOptionenModel implements Parcelable {
	private ReisendeProfileModel mHauptReisender;
	private TravelClass travelClass;
	/**
	 * Starts as an immutable empty list, so a model made by the second constructor can't have
	 * fellow travellers added until setMitreisende replaces the list.
	 */
	private List<ReisendeProfileModel> mMitreisende = Collections.emptyList();

	public ReisendeOptionenModel(TravelersDto bpkTravelerDto, TravelClass travelClass, ReisendeProfileModel passHolderModel) {
		this.travelClass = travelClass;
		mHauptReisender = new ReisendeProfileModel(bpkTravelerDto.getMe());

		// The main traveller is flagged as logged in only when it equals the pass holder model
		// passed in.
		if(mHauptReisender.equals(passHolderModel)) {
			mHauptReisender.setIsLoggedIn(true);
		}

		List<TravelerDto> others = bpkTravelerDto.getOthers();
		// When getOthers returns null the field keeps its empty list, so getMitreisende never
		// returns null after this constructor.
		if (null != others) {
			mMitreisende = new ArrayList<>(others.size());
			for (TravelerDto other : others) {
				mMitreisende.add(new ReisendeProfileModel(other));
			}
		}
	}

	public ReisendeOptionenModel(ReisendeProfileModel hauptReisender, TravelClass travelClass) {
		// A null class falls back to SECOND here, while the Parcel constructor can still produce a
		// null class from a written -1.
		this.travelClass = null != travelClass ? travelClass : TravelClass.SECOND;
		this.mHauptReisender = hauptReisender;
	}


	public ReisendeOptionenModel copy() {
		ReisendeOptionenModel copy = new ReisendeOptionenModel(mHauptReisender.copy(), travelClass);
		// A new list is used so adding or removing in the copy leaves this list alone, but both
		// lists hold the same fellow traveller objects.
		copy.setMitreisende(new ArrayList<>(mMitreisende));
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ReisendeOptionenModel)) return false;
		ReisendeOptionenModel that = (ReisendeOptionenModel) o;
		// Fellow lists must match in order, and a null main traveller here throws
		// NullPointerException; hashCode mixes the same three fields so equal models share a hash.
		return mHauptReisender.equals(that.getHauptReisender()) && mMitreisende.equals(that.mMitreisende) && travelClass == that.travelClass;
	}

	@Override
	public int hashCode() {
		int result = mHauptReisender.hashCode();
		result = 31 * result + mMitreisende.hashCode();
		result = 31 * result + (travelClass != null ? travelClass.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// -1 stands for a null class and the reader maps it back; any other value is an ordinal,
		// so reordering TravelClass constants changes what a parcel decodes to.
		dest.writeInt(this.travelClass == null ? -1 : this.travelClass.ordinal());
		dest.writeParcelable(this.mHauptReisender, flags);
		dest.writeTypedList(this.mMitreisende);
	}

	private ReisendeOptionenModel(Parcel in) {
		int tmpTravelClass = in.readInt();
		this.travelClass = tmpTravelClass == -1 ? null : TravelClass.values()[tmpTravelClass];
		this.mHauptReisender = in.readParcelable(ReisendeProfileModel.class.getClassLoader());
		// createTypedArrayList returns a fresh mutable list, unlike the empty list the field
		// starts with.
		this.mMitreisende = in.createTypedArrayList(ReisendeProfileModel.CREATOR);
	}

	public ReisendeProfileModel getHauptReisender() {
		return mHauptReisender;
	}

	public void setHauptReisender(ReisendeProfileModel hauptReisender) {
		mHauptReisender = hauptReisender;
	}

	public TravelClass getKlasse() {
		return travelClass;
	}

	public void setKlasse(TravelClass klasse) {
		travelClass = klasse;
	}

	public List<ReisendeProfileModel> getMitreisende() {
		return mMitreisende;
	}

	public void setMitreisende(List<ReisendeProfileModel> mitreisende) {
		mMitreisende = mitreisende;
	}

	/**
	 * True as soon as first name, name or date of birth of the main traveller counts as empty for
	 * StringUtils.isEmpty.
	 */
	public boolean hasNoMainTraveler() {
		return StringUtils.isEmpty(getHauptReisender().getFirstName()) ||
				StringUtils.isEmpty(getHauptReisender().getName()) ||
				StringUtils.isEmpty(getHauptReisender().getDateOfBirth());
	}

	/**
	 * Every traveller is converted with the same fare networks, time window and resources, and
	 * others is always set, as an empty list when there are no fellow travellers.
	 */
	public TravelersDto toTravelersDto(final Set<FareNetworkDto> fareNetworks, LocalDateTime startTime, LocalDateTime endTime, Resources res) {
		TravelersDto travelersDto = new TravelersDto();
		travelersDto.setMe(mHauptReisender.toTravelerDto(fareNetworks, startTime, endTime, res));
		List<TravelerDto> travelerDtos = new ArrayList<>(mMitreisende.size());

		for (ReisendeProfileModel m : mMitreisende) {
			travelerDtos.add(m.toTravelerDto(fareNetworks, startTime, endTime, res));
		}

		travelersDto.setOthers(travelerDtos);
		return travelersDto;
	}

	public static final Creator<ReisendeOptionenModel> CREATOR = new Creator<ReisendeOptionenModel>() {
		@Override
		public ReisendeOptionenModel createFromParcel(Parcel source) {
			return new ReisendeOptionenModel(source);
		}

		@Override
		public ReisendeOptionenModel[] newArray(int size) {
			return new ReisendeOptionenModel[size];
		}
	};
}
