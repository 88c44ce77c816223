/*
 * Immutable value record for one user tile: a location reference, optional display overrides,
 * optional coordinates and a placement in a grid. The constructor rejects a null locationName or
 * tileType and accepts null for every other boxed field. equals and hashCode both cover all
 * fourteen fields, so two rows are equal exactly when every field matches, and toString prints
 * them all.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

/**
 * A user tile with its location, custom texts, image and grid position.
 */
public final class LocationRow {

	/**
	 * Id.
	 */
	public final Long	id;

	/**
	 * The name of the location.
	 */
	public final String	locationName;

	/**
	 * Location tile type.
	 */
	public final String	tileType;

	/**
	 * A custom title.
	 */
	public final String	customTitle;

	/**
	 * A custom subtitle.
	 */
	public final String	customSubTitle;

	/**
	 * Path of a custom image.
	 */
	public final String	customImagePath;
	/**
	 * May be null; compared and hashed like the other optional fields.
	 */
	public final Integer customImagePathVersion;

	/**
	 * Optional; null hashes as 0.
	 */
	public final String externalId;
	/**
	 * Boxed so a tile without a position can hold null; Double equality makes two NaN values equal
	 * and keeps 0.0 apart from -0.0.
	 */
	public final Double	latitude;
	public final Double	longitude;

	/**
	 * Column.
	 */
	public final short	column;
	/**
	 * Row value.
	 */
	public final short	row;
	/**
	 * Number of columns spanned.
	 */
	public final short	columnSpan;
	/**
	 * Number of rows spanned.
	 */
	public final short	rowSpan;

	/**
	 * See fields documentation.
	 */
	public LocationRow(final Long id, final String locationName, final String tileType, final String customTitle,
			final String customSubTitle, final String customImagePath, final Integer customImagePathVersion,
			final String externalId, final Double latitude, final Double longitude, final short column, final short row, final short columnSpan,
			final short rowSpan) {
		this.id = id;
		// Checking here makes a missing name fail at construction, which lets hashCode call
		// locationName.hashCode() without a null guard.
		if (locationName == null) {
			throw new NullPointerException("locationName");
		}
		this.locationName = locationName;
		if (tileType == null) {
			throw new NullPointerException("tileType");
		}
		this.tileType = tileType;
		this.customTitle = customTitle;
		this.customSubTitle = customSubTitle;
		this.customImagePath = customImagePath;
		this.customImagePathVersion = customImagePathVersion;
		this.externalId = externalId;
		this.latitude = latitude;
		this.longitude = longitude;
		this.column = column;
		this.row = row;
		this.columnSpan = columnSpan;
		this.rowSpan = rowSpan;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LocationRow)) {
			return false;
		}
		final LocationRow other = (LocationRow) o;
		// Boxed fields use null-safe equals and the four shorts use ==; the order only affects how
		// soon a mismatch returns.
		return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.locationName, other.locationName) && Intrinsics.areEqual(this.tileType, other.tileType) && Intrinsics
				.areEqual(this.customTitle, other.customTitle) && Intrinsics.areEqual(this.customSubTitle, other.customSubTitle) && Intrinsics.areEqual(this.customImagePath, other.customImagePath)
				&& Intrinsics.areEqual(this.customImagePathVersion, other.customImagePathVersion) && Intrinsics.areEqual(this.externalId, other.externalId)
				&& Intrinsics.areEqual(this.latitude, other.latitude) && Intrinsics.areEqual(this.longitude, other.longitude) && this.column == other.column && this.row == other.row
				&& this.columnSpan == other.columnSpan && this.rowSpan == other.rowSpan;
	}

	@Override
	public int hashCode() {
		// Folds every field in declaration order with multiplier 31, using 0 for null optionals;
		// for two fields a and b the value is a.hashCode()*31 + b.hashCode(). Overflow wraps, as
		// usual for hash codes, and Short.hashCode(2) is simply 2.
		return (((((((((((((this.id == null ? 0 : this.id.hashCode()) * 31 + this.locationName.hashCode()) * 31 + this.tileType
				.hashCode()) * 31 + (this.customTitle == null ? 0 : this.customTitle.hashCode())) * 31
				+ (this.customSubTitle == null ? 0 : this.customSubTitle.hashCode())) * 31 + (this.customImagePath == null ? 0 : this.customImagePath
				.hashCode())) * 31 + (this.customImagePathVersion == null ? 0 : this.customImagePathVersion.hashCode())) * 31 + (this.externalId == null ? 0 : this.externalId.hashCode()))
				* 31 + (this.latitude == null ? 0 : this.latitude.hashCode())) * 31 + (this.longitude == null ? 0 : this.longitude.hashCode()))
				* 31 + Short.hashCode(this.column)) * 31 + Short.hashCode(this.row)) * 31 + Short.hashCode(this.columnSpan)) * 31 + Short
				.hashCode(this.rowSpan);
	}

	@Override
	public String toString() {
		// The prefix Tf2UserTileEntity is fixed text, so output reads Tf2UserTileEntity(id=1,
		// locationName=..., ..., rowSpan=1).
		return new StringBuilder("Tf2UserTileEntity(id=").append(this.id).append(", locationName=").append(this.locationName).append(", tileType=").append(
				this.tileType)
				.append(", customTitle=").append(this.customTitle).append(", customSubTitle=").append(this.customSubTitle).append(
				", customImagePath=").append(this.customImagePath).append(", customImagePathVersion=")
				.append(this.customImagePathVersion).append(", externalId=").append(this.externalId).append(", latitude=")
				.append(this.latitude).append(", longitude=").append(this.longitude).append(", column=").append(this.column).append(
				", row=").append(this.row)
				.append(", columnSpan=").append(this.columnSpan).append(", rowSpan=").append(this.rowSpan).append(")").toString();
	}
}
