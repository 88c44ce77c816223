/*
 * Activity result contract whose intent building and result parsing depend on the mode passed at
 * construction. Mode 1 requests one runtime permission: it answers at once when the permission is
 * already granted, and otherwise reads the grant results into a Boolean. Mode 2 launches the given
 * intent unchanged, modes 3 and the default path launch an IntentSenderRequest, and mode 8 builds
 * an event intent for a calendar app. Every mode except 1 returns the raw result code and data as
 * an ActivityResult.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import ch.sbb.spc.ActivityResultObserver;
import ch.sbb.spc.CustomTabActivity;
import ch.sbb.spc.ScreenLockActivity;
import ch.sbb.spc.SwissPassMobileAGBActivity;

import ch.sbb.mobile.android.vnext.timetable.utils.CalendarExportType;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.zone.ZoneRules;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class MultiModeResultContract extends androidx.activity.result.contract.ActivityResultContract {
    /**
     * Every method sends modes other than 1, 2, 3 and 8 to its default branch, so any unlisted
     * value behaves like 9.
     */
    public final int mode;

    public MultiModeResultContract(int mode) {
        this.mode = mode;
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        String action;
        switch (mode) {
            case 1:
                String permission = (String) obj;
                // getClass on a null input throws NullPointerException, so each branch that calls
                // it rejects null before it builds the intent.
                permission.getClass();
                // The permission is wrapped in a one-element array because this extra carries a
                // String array.
                Intent permissionIntent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{permission});
                permissionIntent.getClass();
                return permissionIntent;
            case 2:
                Intent intent = (Intent) obj;
                intent.getClass();
                return intent;
            case 3:
                IntentSenderRequest intentSenderRequest = (IntentSenderRequest) obj;
                intentSenderRequest.getClass();
                Intent senderIntent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", intentSenderRequest);
                senderIntent.getClass();
                return senderIntent;
            case 8:
                CalendarEvent calendarEvent = (CalendarEvent) obj;
                calendarEvent.getClass();
                ZoneId zone = DateTimeUtils.ZURICH_ZONE;
                ZoneRules rules = zone.getRules();
                Intent calendarIntent = new Intent(calendarEvent.calendarApp.getIntentAction());
                calendarIntent.setType("vnd.android.cursor.item/event");
                // Only the Outlook type pins the intent to one package; for other types the system
                // chooses a handler.
                if (calendarEvent.calendarApp == CalendarExportType.Outlook) {
                    calendarIntent.setPackage("com.microsoft.office.outlook");
                }
                calendarIntent.putExtra("title", calendarEvent.title);
                calendarIntent.putExtra("description", calendarEvent.description);
                calendarIntent.putExtra("eventLocation", calendarEvent.location);
                // The zone id sent here is the same zone whose rules convert begin and end below,
                // so the receiving app reads the times consistently.
                calendarIntent.putExtra("eventTimezone", zone.getId());
                calendarIntent.putExtra("allDay", false);
                LocalDateTime localDateTime = calendarEvent.begin;
                if (localDateTime != null) {
                    // Converts local wall time to epoch milliseconds using the offset in force at
                    // that moment. For example, an offset of +01:00 makes the instant one hour
                    // earlier than the same wall time read as UTC. A null begin, like a null end
                    // below, leaves the extra out.
                    calendarIntent.putExtra("beginTime", localDateTime.toEpochSecond(rules.getOffset(localDateTime)) * 1000);
                }
                LocalDateTime localDateTime2 = calendarEvent.end;
                if (localDateTime2 != null) {
                    calendarIntent.putExtra("endTime", localDateTime2.toEpochSecond(rules.getOffset(localDateTime2)) * 1000);
                }
                calendarIntent.putExtra("availability", 0);
                calendarIntent.putExtra("hasAlarm", 1);
                return calendarIntent;
            case 9:
            default:
                // This branch has no null check, so a null request fails at getFillInIntent with
                // NullPointerException.
                IntentSenderRequest request = (IntentSenderRequest) obj;
                Intent senderRequestIntent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                IntentSenderRequest resolvedRequest = request;
                Intent fillInIntent = request.getFillInIntent();
                if (fillInIntent != null) {
                    // Move the activity options bundle from the fill-in intent onto the launch intent
                    Bundle bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    if (bundleExtra != null) {
                        senderRequestIntent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                        fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        // When this fragment flag is set, the request is rebuilt from its sender,
                        // mask and values with a null fill-in intent, so the stripped fill-in
                        // intent is not passed on.
                        if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            IntentSender intentSender = request.getIntentSender();
                            intentSender.getClass();
                            resolvedRequest = new IntentSenderRequest(intentSender, null, request.getFlagsMask(), request.getFlagsValues());
                        }
                    }
                }
                senderRequestIntent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", resolvedRequest);
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    senderRequestIntent.toString();
                }
                return senderRequestIntent;
        }
    }

    @Override
    public androidx.activity.result.contract.ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        switch (mode) {
            case 1:
                String singlePermission = (String) obj;
                singlePermission.getClass();
                // 0 is PackageManager.PERMISSION_GRANTED. If the permission is already granted,
                // the launcher gets TRUE without starting an activity; returning null makes it
                // launch the request.
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, singlePermission) == 0) {
                    return new androidx.activity.result.contract.ActivityResultContract.SynchronousResult(Boolean.TRUE);
                } else {
                    return null;
                }
            default:
                // Other modes use the base behavior, which returns null, so the launcher always
                // starts the activity.
                return super.getSynchronousResult(context, obj);
        }
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        switch (mode) {
            case 1:
                // -1 is Activity.RESULT_OK; a cancelled request or missing data yields FALSE.
                if (intent != null && i == -1) {
                    int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (grantResults != null) {
                        // Returns TRUE if any entry is 0, meaning granted: [0] gives TRUE, while
                        // [-1] and an empty array give FALSE.
                        for (int grantResult : grantResults) {
                            if (grantResult == 0) {
                                return Boolean.TRUE;
                            }
                        }
                    }
                }
                return Boolean.FALSE;
            case 2:
                // The result code and intent pass through unparsed, and callers inspect the
                // ActivityResult themselves.
                return new ActivityResult(i, intent);
            case 3:
                return new ActivityResult(i, intent);
            case 8:
                return new ActivityResult(i, intent);
            case 9:
            default:
                return new ActivityResult(i, intent);
        }
    }
}
