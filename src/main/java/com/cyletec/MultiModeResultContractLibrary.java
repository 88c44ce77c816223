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

/**
 * Stand-in sibling of MultiModeResultContract holding its modes that no caller builds (the tree builds
 * modes 1 and 2): the SwissPass SDK custom-tab, browser and screen-lock launches and the TWINT app
 * launch, moved here verbatim.
 * Moved here as they stand: the kinds 0, 2 and 4 (no file of the set or the build builds them); kind 2
 * (start an activity for its result) went back to MultiModeResultContract with the feedback form's attachment picker.
 */
public final class MultiModeResultContractLibrary extends androidx.activity.result.contract.ActivityResultContract {
    public final int mode;

    public MultiModeResultContractLibrary(int mode) {
        this.mode = mode;
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        String action;
        switch (mode) {
            case 0:
                String[] permissions = (String[]) obj;
                // getClass() serves as a null check here and in the other modes: a null input
                // throws NullPointerException before any intent is built.
                permissions.getClass();
                Intent permissionsIntent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
                permissionsIntent.getClass();
                return permissionsIntent;
            case 4:
                String agbUrl = (String) obj;
                agbUrl.getClass();
                Intent agbIntent = new Intent(context, SwissPassMobileAGBActivity.class);
                agbIntent.putExtra("EXTRA_AGB_URL", agbUrl);
                return agbIntent;
            case 5:
                CustomTabArgs customTabArgs = (CustomTabArgs) obj;
                customTabArgs.getClass();
                Intent customTabIntent = new Intent(context, CustomTabActivity.class);
                // Opening is the default action. A present tabConfig replaces it with an update,
                // enable or install action, and install covers every mode other than OLD and
                // DISABLED.
                customTabIntent.setAction(CustomTabActivity.CUSTOM_TAB_OPEN_ACTION);
                TabConfig tabConfig = customTabArgs.tabConfig;
                if (tabConfig != null) {
                    switch (tabConfig.mode) {
                        case OLD:
                            action = CustomTabActivity.CHROME_UPDATE_ACTION;
                            break;
                        case DISABLED:
                            action = CustomTabActivity.CHROME_ENABLE_ACTION;
                            break;
                        default:
                            action = CustomTabActivity.CHROME_INSTALL_ACTION;
                            break;
                    }
                    customTabIntent.setAction(action);
                }
                customTabIntent.putExtra(CustomTabActivity.REQUEST_ID_EXTRA, customTabArgs.requestId);
                customTabIntent.putExtra(CustomTabActivity.PACKAGE_EXTRA, customTabArgs.packageName);
                customTabIntent.putExtra(CustomTabActivity.URI_EXTRA, customTabArgs.uri);
                return customTabIntent;
            case 6:
                ShowInDefaultBrowserArgs showInDefaultBrowserArgs = (ShowInDefaultBrowserArgs) obj;
                showInDefaultBrowserArgs.getClass();
                Intent browserIntent = new Intent("android.intent.action.VIEW", showInDefaultBrowserArgs.uri);
                browserIntent.putExtra("com.android.browser.application_id", showInDefaultBrowserArgs.applicationId);
                browserIntent.setData(showInDefaultBrowserArgs.uri);
                return browserIntent;
            case 7:
                ScreenLockRequest screenLockRequest = (ScreenLockRequest) obj;
                screenLockRequest.getClass();
                Intent screenLockIntent = new Intent(context, ScreenLockActivity.class);
                screenLockIntent.putExtra("REQUEST_ID", screenLockRequest.requestId);
                // Only these two lock types add a flag; any other lock type sends the request with
                // neither flag set.
                if (screenLockRequest.lockType == ScreenLockType.DEVICE_SCREENLOCK) {
                    screenLockIntent.putExtra("USE_SCREEN_LOCK", true);
                } else if (screenLockRequest.lockType == ScreenLockType.FINGERPRINT_ONLY) {
                    screenLockIntent.putExtra("USE_FINGERPRINT_LOCK", true);
                }
                screenLockIntent.putExtra("SCREEN_LOCK_INO_TEXT", screenLockRequest.infoText);
                return screenLockIntent;
            default:
                // Every mode above 9 lands here and expects an IntentPayload. Its code is sent
                // under the "code" extra.
                IntentPayload intentPayload = (IntentPayload) obj;
                intentPayload.getClass();
                Intent payloadIntent = new Intent(intentPayload.action).putExtra("code", intentPayload.code);
                payloadIntent.getClass();
                return payloadIntent;
        }
    }

    @Override
    public androidx.activity.result.contract.ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        switch (mode) {
            case 0:
                String[] permissions = (String[]) obj;
                permissions.getClass();
                // With nothing to ask for, an empty array answers at once with an empty map and
                // nothing is launched.
                if (permissions.length == 0) {
                    return new androidx.activity.result.contract.ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
                }
                for (String permission : permissions) {
                    // 0 is PackageManager.PERMISSION_GRANTED. A single permission that is not
                    // granted returns null, so there is no immediate answer.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != 0) {
                        return null;
                    }
                }
                int length = permissions.length;
                int capacity = MapsKt.mapCapacity(length);
                // The map is presized to mapCapacity(length), but never below 16.
                int i = 16;
                if (capacity >= 16) {
                    i = capacity;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(i);
                for (String permission : permissions) {
                    linkedHashMap.put(permission, true);
                }
                return new androidx.activity.result.contract.ActivityResultContract.SynchronousResult(linkedHashMap);

            // Mode 10 only null-checks its IntentPayload and never answers synchronously.
            case 10:
                ((IntentPayload) obj).getClass();
                return null;
            default:
                return super.getSynchronousResult(context, obj);
        }
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        switch (mode) {
            case 0:
                // -1 is Activity.RESULT_OK. A cancelled request, a null intent or a missing array
                // gives an empty map.
                if (i == -1 && intent != null) {
                    String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                    int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (intArrayExtra != null && stringArrayExtra != null) {
                        ArrayList arrayList = new ArrayList(intArrayExtra.length);
                        for (int grantResult : intArrayExtra) {
                            // A grant result becomes true only when it equals 0, which is
                            // PERMISSION_GRANTED.
                            arrayList.add(Boolean.valueOf(grantResult == 0));
                        }
                        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(stringArrayExtra), arrayList));
                    }
                }
                return MapsKt.emptyMap();
            case 4:
                // The terms count as accepted only for RESULT_OK with an "accepted" extra of true.
                // A missing intent or extra means false.
                if (i != -1) {
                    return Boolean.FALSE;
                }
                return Boolean.valueOf(intent != null ? intent.getBooleanExtra("accepted", false) : false);
            case 5:
                ActivityResultObserver.CustomTabResult customTabResult = intent == null ? null : (ActivityResultObserver.CustomTabResult) intent.getParcelableExtra("result");
                // A missing intent or "result" parcelable becomes an ERROR result rather than
                // null.
                if (customTabResult == null) {
                    return new ActivityResultObserver.CustomTabResult(ErrorCode2.ERROR, null, null, null, 0, 60);
                }
                return customTabResult;
            case 6:
                // This mode ignores both the intent and the result code and always returns the
                // same ErrorResponse.
                return new ErrorResponse(0, 7, null);
            case 7:
                // A result other than OK gives null. On RESULT_OK, the intent and its "requestId"
                // extra must be present, or a NullPointerException is thrown. A missing message
                // becomes "", a missing errorCode becomes 0, and success defaults to false.
                if (i != -1) {
                    return null;
                }
                intent.getClass();
                String stringExtra = intent.getStringExtra("requestId");
                boolean booleanExtra = intent.getBooleanExtra("success", false);
                int intExtra = intent.getIntExtra("errorCode", 0);
                String message = intent.getStringExtra("message");
                if (message == null) {
                    message = "";
                }
                return new ScreenLockResult(Objects.requireNonNull(stringExtra), intExtra, message, booleanExtra);
            default:
                // Only RESULT_OK counts as success; cancellation and every other code map to
                // TW_B_ERROR.
                return i == -1 ? TwBResult.TW_B_SUCCESS : TwBResult.TW_B_ERROR;
        }
    }
}
