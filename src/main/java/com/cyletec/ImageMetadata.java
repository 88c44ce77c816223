/*
 * Copies an AdAssetInfo into plain final fields at construction. Each value is read in its own try
 * block, so a RemoteException from one read replaces only that field with a default and the other
 * reads still run.
 */
package com.cyletec;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class ImageMetadata {
    public final AdAssetInfo icon;
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public ImageMetadata(AdAssetInfo icon) {
        this.icon = icon;
        Drawable drawable;
        try {
            final ServiceBinderInterface record_service_binder_interface = this.icon.getRecord();
            // A null record gives a null drawable, and so does a RemoteException.
            drawable = record_service_binder_interface != null ? (Drawable) ResultCode.unwrap(record_service_binder_interface) : null;
        } catch (final RemoteException ignored) {

            drawable = null;
        }
        this.drawable = drawable;

        Uri uri = null;
        try {
            uri = this.icon.getUri();
        } catch (final RemoteException ignored) {

        }
        this.uri = uri;

        // Defaults used when a read fails: scale 1.0, width -1 and height -1.
        double scale = 1.0D;
        try {
            scale = this.icon.getScore();
        } catch (final RemoteException ignored) {

        }
        this.scale = scale;

        int width = -1;
        try {
            // width is taken from getStatusCode and height from getPriority.
            width = this.icon.getStatusCode();
        } catch (final RemoteException ignored) {

        }
        this.width = width;

        int height = -1;
        try {
            height = this.icon.getPriority();
        } catch (final RemoteException ignored) {

        }
        this.height = height;
    }
}
