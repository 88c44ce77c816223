/*
 * Key object that pairs a picture loader and a request with a VoucherApi that decides when two
 * requests count as the same. equals and hashCode pass the request comparison and the request hash
 * to that delegate, so two inputs match when their loaders and delegates are equal and the
 * delegate judges their requests equal.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class ImageInput {
    public final PictureLoader imageLoader;
    public final Tracker request;
    public final VoucherApi modelEqualityDelegate;

    public ImageInput(VoucherApi modelEqualityDelegate, Tracker request, PictureLoader imageLoader) {

        this.imageLoader = imageLoader;
        this.request = request;
        this.modelEqualityDelegate = modelEqualityDelegate;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageInput)) {
            return false;
        }
        ImageInput that = (ImageInput) other;
        if (!Intrinsics.areEqual(this.imageLoader, that.imageLoader)) {
            return false;
        } else if (!Intrinsics.areEqual(this.modelEqualityDelegate, that.modelEqualityDelegate)) {
            return false;
        } else if (!this.modelEqualityDelegate.isEqual(this.request, that.request)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {

        // The request is hashed through the delegate, so inputs that the delegate calls equal also
        // hash alike; a null loader or delegate throws a NullPointerException here.
        return ((this.imageLoader.hashCode() * 31 + this.modelEqualityDelegate.hashCode())
                * 31 + this.modelEqualityDelegate.hashOf(this.request));
    }

    @Override
    public final String toString() {

        return "Input(imageLoader=" + this.imageLoader + ", request=" + this.request + ", modelEqualityDelegate=" + this.modelEqualityDelegate + ')';
    }
}
