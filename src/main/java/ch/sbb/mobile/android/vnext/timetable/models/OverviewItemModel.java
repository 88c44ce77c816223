/*
 * Entry with a fixed id, a changeable item type, display text, accessibility text and an error,
 * and it can travel through a Parcel. Equality and hash depend on the id alone, so entries whose
 * type or text changed still compare equal. setError switches the type to ERROR at the same time
 * as it stores the error.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

import errors.ErrorMapper;

public class OverviewItemModel
        implements OverviewItem, Parcelable {
    private final long id;
    private ItemType itemType;
    private String   text;
    private String   accessibilityText;
    private ErrorMapper userFacingException;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The cast to the interface is enough because getClass already matched.
        OverviewItem that = (OverviewItem) o;
        return getId() == that.getId();
    }

    public String getAccessibilityText() {
        return accessibilityText;
    }

    public ErrorMapper getAppError() {
        return userFacingException;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public ItemType getItemType() {
        return itemType;
    }

    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        // Truncates the long id to its low 32 bits; ids that differ only above those bits share a
        // hash, but equals still tells them apart.
        return (int) id;
    }

    public void setAccessibilityText(String accessibilityText) {
        this.accessibilityText = accessibilityText;
    }

    @Override
    public void setError(ErrorMapper userFacingException) {
        setItemType(ItemType.ERROR);
        this.userFacingException = userFacingException;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        // The type is written as its ordinal, with -1 standing for null, so reordering ItemType
        // constants changes what earlier parcels decode to.
        dest.writeInt(this.itemType == null ? -1 : this.itemType.ordinal());
        dest.writeString(this.text);
        dest.writeString(this.accessibilityText);
        // Uses Java serialization, which requires ErrorMapper to be Serializable; a null error
        // round-trips as null.
        dest.writeSerializable(userFacingException);
    }

    public OverviewItemModel(ItemType itemType, long id) {
        this.id = id;
        this.itemType = itemType;
    }

    private OverviewItemModel(Parcel in) {
        this.id = in.readLong();
        int tmpItemType = in.readInt();
        // -1 maps back to null and other values go through the ordinal table; for example, 3 gives
        // ERROR.
        this.itemType = tmpItemType == -1 ? null : ItemType.values()[tmpItemType];
        this.text = in.readString();
        this.accessibilityText = in.readString();
        this.userFacingException = (ErrorMapper) in.readSerializable();
    }

    public static final Parcelable.Creator<OverviewItemModel> CREATOR = new Parcelable.Creator<OverviewItemModel>() {
        @Override
        public OverviewItemModel createFromParcel(Parcel source) {
            return new OverviewItemModel(source);
        }

        @Override
        public OverviewItemModel[] newArray(int size) {
            return new OverviewItemModel[size];
        }
    };
}
