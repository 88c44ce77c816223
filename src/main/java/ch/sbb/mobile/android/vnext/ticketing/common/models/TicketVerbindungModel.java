/*
 * Mutable bean for the connection a ticket is for: trip id, origin, destination, via stops, a
 * reconstruction context and departure date and time, all kept as strings. It is created empty,
 * filled through setters and passed between components as a Parcel. writeToParcel and the private
 * Parcel constructor must handle the fields in the same order, with the via list written in the
 * middle as a length-prefixed string list.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TicketVerbindungModel implements Parcelable {
	private String tripId;
	private String origin;
	private String destination;
	/**
	 * Null on a freshly constructed object until setVias runs; after unparcelling it is always a
	 * non-null ArrayList.
	 */
	private List<String> vias;
	private String reconstructionContext;
	private String departureDate;
	private String departureTime;

	public String getDepartureDate() {
		return this.departureDate;
	}

	public String getDepartureTime() {
		return this.departureTime;
	}

	public String getDestination() {
		return this.destination;
	}

	public String getOrigin() {
		return this.origin;
	}

	public String getReconstructionContext() {
		return this.reconstructionContext;
	}

	public String getTripId() {
		return this.tripId;
	}

	public List<String> getVias() {
		return this.vias;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setReconstructionContext(String reconstructionContext) {
		this.reconstructionContext = reconstructionContext;
	}

	public void setTripId(String tripId) {
		this.tripId = tripId;
	}

	public void setVias(List<String> vias) {
		this.vias = vias;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.tripId);
		dest.writeString(this.origin);
		dest.writeString(this.destination);
		dest.writeStringList(this.vias);
		dest.writeString(this.reconstructionContext);
		dest.writeString(this.departureDate);
		dest.writeString(this.departureTime);
	}

	/**
	 * Leaves every field null; callers fill the object through the setters.
	 */
	public TicketVerbindungModel() {
	}


	private TicketVerbindungModel(Parcel in) {
		this.tripId = in.readString();
		this.origin = in.readString();
		this.destination = in.readString();
		// readStringList fills a list it is given rather than returning one, so the list has to
		// exist first.
		this.vias = new ArrayList<>();
		in.readStringList(this.vias);
		this.reconstructionContext = in.readString();
		this.departureDate = in.readString();
		this.departureTime = in.readString();
	}

	/**
	 * Lets Parcel code rebuild instances through the private constructor, which is the only way to
	 * read what writeToParcel wrote.
	 */
	public static final Creator<TicketVerbindungModel> CREATOR = new Creator<TicketVerbindungModel>() {
		public TicketVerbindungModel createFromParcel(Parcel source) {
			return new TicketVerbindungModel(source);
		}

		public TicketVerbindungModel[] newArray(int size) {
			return new TicketVerbindungModel[size];
		}
	};
}
