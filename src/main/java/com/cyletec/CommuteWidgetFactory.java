/*
 * Feeds rows to a home-screen widget's collection view from a Cursor that the factory owns.
 * onDataSetChanged closes any previous cursor and queries the app's own content provider with the
 * route id and the widget's configured width. getCount, getItemId and getViewAt then read that
 * cursor by position, and onDestroy closes it. Before the first onDataSetChanged the cursor is
 * null, so the collection is empty.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.util.Base64;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

public final class CommuteWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public Cursor cursor;
    public final int appWidgetId;
    public final String routeId;

    public CommuteWidgetFactory(Context context, Intent intent) {
        this.context = context;
        // A missing widget id extra becomes 0, and a missing route id stays null.
        this.appWidgetId = intent.getIntExtra("appWidgetId", 0);
        this.routeId = intent.getStringExtra("EXTRA_COMMUTING_ROUTE_ID");
    }

    @Override
    public final int getCount() {
        Cursor cursor = this.cursor;
        if (cursor != null) {
            return cursor.getCount();
        }
        return 0;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final long getItemId(int i) {
        // With stable ids, an id is the hash of the row's reconstruction context, so it follows
        // the connection and not its position. With no cursor, or a position that moveToPosition
        // rejects, the position itself is the id.
        long j;
        Cursor cursor = this.cursor;
        if (cursor != null) {
            j = i;
            if (cursor.moveToPosition(i)) {
                return cursor.getString(cursor.getColumnIndexOrThrow("COLUMN_RECONSTRUCTION_CONTEXT")).hashCode();
            }
        } else {
            j = i;
        }
        return j;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final RemoteViews getViewAt(int i) {
        // A row is always returned; without a cursor or a valid position it has the layout but no
        // image and no click intent.
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), LayoutIds6.item_commute_connection);
        Cursor cursor = this.cursor;
        if (cursor != null && cursor.moveToPosition(i)) {
            String string = cursor.getString(cursor.getColumnIndexOrThrow("COLUMN_RECONSTRUCTION_CONTEXT"));
            // The bitmap column holds a Base64 string, decoded with DEFAULT flags to bytes and
            // then to a Bitmap.
            byte[] decode = Base64.decode(cursor.getString(cursor.getColumnIndexOrThrow("COLUMN_ENCODED_BITMAP")), 0);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            remoteViews.setImageViewBitmap(ViewIds3.commute_connection_image, decodeByteArray);
            Intent intent = new Intent();
            intent.putExtra("EXTRA_CONNECTION_RECONSTRUCTION_CONTEXT", string);
            // The fill-in intent carries the reconstruction context and is merged into the
            // collection's pending-intent template when the image is tapped.
            remoteViews.setOnClickFillInIntent(ViewIds3.commute_connection_image, intent);
        }
        return remoteViews;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final int getViewTypeCount() {
        return 1;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onCreate() {
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onDataSetChanged() {
        Context context = this.context;
        Cursor cursor = this.cursor;
        if (cursor != null) {
            cursor.close();
        }
        // The query runs under the app's own identity rather than that of the widget host's binder
        // call, and the identity is restored in finally even if the query throws.
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            int width = WidgetSettings.getInstance(context).getWidgetSize(HomeSection.COMMUTE_CONNECTIONS, this.appWidgetId).getWidth();
            this.cursor = context.getContentResolver().query(Uri.parse("content://" + context.getPackageName() + ".featurewidgets.commute.provider"), null, null, new String[]{this.routeId, String.valueOf(width)}, null);
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onDestroy() {
        Cursor cursor = this.cursor;
        if (cursor != null) {
            cursor.close();
        }
        // Clearing the field makes getCount return 0 and stops a later onDataSetChanged from
        // closing the same cursor twice.
        this.cursor = null;
    }
}
