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
