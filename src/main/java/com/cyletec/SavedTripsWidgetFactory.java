/*
 * Supplies the rows of a saved-trips home-screen widget list from a cursor. onDataSetChanged
 * closes the old cursor and queries the app's trips content provider, getCount and getViewAt read
 * that cursor by position, and onDestroy closes it. Each row shows departure and destination and a
 * subtitle: active, recently ended, or the departure day and time. Each row also carries a fill-in
 * intent with the trip's id.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

public final class SavedTripsWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * This is null before the first onDataSetChanged, after onDestroy, or if the query returns
     * null; every reader then falls back to zero rows or empty views.
     */
    public Cursor cursor;
    public final Context context;

    public SavedTripsWidgetFactory(Context context) {
        this.context = context;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final int getCount() {
        Cursor cursor = this.cursor;
        if (cursor != null) {
            return cursor.getCount();
        }
        return 0;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final long getItemId(int i) {
        Cursor cursor = this.cursor;
        if (cursor != null && cursor.moveToPosition(i)) {
            return cursor.getString(cursor.getColumnIndexOrThrow("tripAppId")).hashCode();
        }
        return i;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final RemoteViews getLoadingView() {
        // Returning null lets the widget host show its default loading view.
        return null;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final RemoteViews getViewAt(int i) {
        String dayLabel;
        Context context = this.context;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds6.item_widget_saved_trip);
        Cursor cursor = this.cursor;
        // If the row cannot be reached, the layout comes back with none of its fields set.
        if (cursor != null && cursor.moveToPosition(i)) {
            String tripAppId = cursor.getString(cursor.getColumnIndexOrThrow("tripAppId"));
            String departure = cursor.getString(cursor.getColumnIndexOrThrow("departure"));
            String destination = cursor.getString(cursor.getColumnIndexOrThrow("destination"));
            long departureSeconds = cursor.getLong(cursor.getColumnIndexOrThrow("departureDateTime"));
            boolean isActive = cursor.getInt(cursor.getColumnIndexOrThrow("isActive")) == 1;
            boolean wasRecentlyActive = cursor.getInt(cursor.getColumnIndexOrThrow("wasRecentlyActive")) == 1;
            remoteViews.setTextViewText(ViewIds3.trip_departure, departure);
            remoteViews.setTextViewText(ViewIds3.trip_destination, destination);
            // An active trip wins over a recently active one; the departure time is shown only
            // when neither flag is 1.
            if (isActive) {
                remoteViews.setTextViewText(ViewIds3.trip_subtitle, context.getString(StringResourceIds.saved_trip_list_active_trip));
            } else if (wasRecentlyActive) {
                remoteViews.setTextViewText(ViewIds3.trip_subtitle, context.getString(StringResourceIds.saved_trip_list_ended_trip));
            } else {
                // departureDateTime is stored as seconds and turned into a local date-time here.
                LocalDateTime departureTime = DateTimeUtils.durationToLocalDateTime(departureSeconds, ChronoUnit.SECONDS);
                // Today's trips show a "today" label; other days show a weekday with the short
                // date. In both cases the hour and minute are added through the subtitle format
                // string.
                if (ValidityTimeUtils.isToday(departureTime)) {
                    dayLabel = context.getString(StringResourceIds.label_datetimepicker_today);
                } else {
                    dayLabel = DateTimeUtils.formatDateTimeLocalized(departureTime, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context);
                }
                remoteViews.setTextViewText(ViewIds3.trip_subtitle, context.getString(StringResourceIds.saved_trip_list_subtitle, dayLabel, DateTimeUtils.formatDateTime(departureTime, DatePattern.PATTERN_HOUR_MINUTE)));
            }
            // Only the trip id is set here; the click action itself comes from the pending-intent
            // template that the host set for the list.
            Intent intent = new Intent();
            intent.putExtra("EXTRA_TRIP_APP_ID", tripAppId);
            remoteViews.setOnClickFillInIntent(ViewIds3.trip_item_root, intent);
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
        // The old cursor is closed first so a repeated refresh does not leave it open.
        Context context = this.context;
        Cursor cursor = this.cursor;
        if (cursor != null) {
            cursor.close();
        }
        // query the provider with this process's identity instead of the caller's
        long token = Binder.clearCallingIdentity();
        try {
            Cursor cursorQuery = context.getContentResolver().query(Uri.parse("content://" + context.getPackageName() + ".featurewidgets.trips.provider"), null, null, null, null);
            this.cursor = cursorQuery;
        } finally {
            Binder.restoreCallingIdentity(token);
        }
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onDestroy() {
        Cursor cursor = this.cursor;
        if (cursor != null) {
            cursor.close();
        }
        // Setting the field to null keeps getCount and getViewAt from reading a closed cursor
        // after destroy.
        cursor = null;
        this.cursor = cursor;
    }
}
