package ch.sbb.mobile.android.vnext.testing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Firebase Cloud Messaging's token under Robolectric, which reaches no Google
 * service: the device's push token is "token-1" (the token of the stand-in backend's device-1).
 * A test that needs the app to get its push token names this shadow in its @Config.
 */
@Implements(className = "com.google.firebase.messaging.FirebaseMessaging", isInAndroidSdk = false)
public class ShadowFirebaseMessaging {

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult("token-1");
    }
}
