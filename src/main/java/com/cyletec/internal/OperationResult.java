package com.cyletec.internal;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Encapsulates the result of an operation, which could either be successful
 * or failed for some reason.
 */
public class OperationResult implements Parcelable {

    // a single global instance will suffice, since the content is immutable
    public static final OperationResult success = new OperationResult(true, null);
    /**
     * Carries no error, so getError() is null. Use fromError() to keep the cause.
     */
    public static final OperationResult failure = new OperationResult(false, null);

    public static final Parcelable.Creator<OperationResult> CREATOR = new Parcelable.Creator<OperationResult>() {
        @Override
        public OperationResult createFromParcel(Parcel in) {
            return new OperationResult(in);
        }

        @Override
        public OperationResult[] newArray(int size) {
            return new OperationResult[size];
        }
    };

    private final boolean succeeded;
    private final Throwable error;

    private OperationResult(boolean succeeded, Throwable error) {
        this.succeeded = succeeded;
        this.error = error;
    }

    /**
     * Must read in the same order writeToParcel writes: one flag byte, then the serialized error.
     * An unparcelled result is a new instance, so compare with isSuccess(), not with ==.
     */
    public OperationResult(Parcel in) {
        // Only byte 1 means success; any other value reads as failure.
        succeeded = in.readByte() == 1;
        // API 33 added the typed readSerializable overload. Older releases only have the untyped
        // one, which needs the cast.
        if (Build.VERSION.SDK_INT >= 33) {
            error = in.readSerializable(null, Throwable.class);
        } else {
            error = (Throwable) in.readSerializable();
        }
    }

    /**
     * Retrieves a result about a failed operation.
     *
     * @param error Any type of error thrown by the operation.
     * @return The created result.
     */
    public static OperationResult fromError(Throwable error) {
        return new OperationResult(false, error);
    }

    public Throwable getError() {
        return error;
    }

    public boolean isSuccess() {
        return succeeded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (succeeded ? 1 : 0));
        // A null error is written as null and reads back as null.
        dest.writeSerializable(error);
    }
}
