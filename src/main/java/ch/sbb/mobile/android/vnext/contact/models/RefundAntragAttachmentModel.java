/*
 * Holds one attachment of a refund request (the file on disk with its display name, type, hint,
 * reason and position) and lets it travel in a Parcel. The writer and the private Parcel
 * constructor form a pair: fields are written and read back in the same fixed order, and CREATOR
 * sends unparcelling through that constructor.
 */
package ch.sbb.mobile.android.vnext.contact.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class RefundAntragAttachmentModel implements Parcelable {

    private RefundReasonModel reason;
    private String hint;
    private String originalFileName;
    private File file;
    private String type;
    /**
     * pos and reason have no setter, so they are fixed at construction or unparcelling.
     */
    private int pos;

    public File getFile() {
        return file;
    }

    public String getHint() {
        return hint;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public int getPos() {
        return pos;
    }

    public RefundReasonModel getReason() {
        return reason;
    }

    public String getType() {
        return type;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly; adding or moving a field on
        // one side only misaligns every later read.
        dest.writeString(hint);
        dest.writeString(originalFileName);
        // java.io.File is Serializable, so the file is written as a serialized object and cast
        // back on reading.
        dest.writeSerializable(file);
        dest.writeString(type);
        dest.writeInt(pos);
        dest.writeParcelable(reason, flags);
    }

    public RefundAntragAttachmentModel(RefundReasonModel reason, String hint, String originalFileName, String type, File file, int pos) {
        this.reason = reason;
        this.hint = hint;
        this.originalFileName = originalFileName;
        this.type = type;
        this.file = file;
        this.pos = pos;
    }

    private RefundAntragAttachmentModel(Parcel in) {
        hint = in.readString();
        originalFileName = in.readString();
        file = (File) in.readSerializable();
        type = in.readString();
        pos = in.readInt();
        reason = in.readParcelable(RefundReasonModel.class.getClassLoader());
    }

    public static final Creator<RefundAntragAttachmentModel> CREATOR = new Creator<RefundAntragAttachmentModel>() {
        @Override
        public RefundAntragAttachmentModel createFromParcel(Parcel in) {
            return new RefundAntragAttachmentModel(in);
        }

        @Override
        public RefundAntragAttachmentModel[] newArray(int size) {
            return new RefundAntragAttachmentModel[size];
        }
    };
}
