/*
 * View model that holds the SDK, the chosen preferences and a live data holding a DataModels.a
 * value. O and P read that value and return configured text, or fall back to a field of the value
 * itself.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import androidx.lifecycle.MutableLiveData;
import android.app.Application;
import android.content.SharedPreferences;

import com.cyletec.AppViewModel;
import com.cyletec.PostableLiveData;
import com.cyletec.k7;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public final class b extends AppViewModel {

    public final OTPublishersHeadlessSDK t;
    public final SharedPreferences u;
    public final PostableLiveData v;
    public final PostableLiveData w;

    public b(Application application, OTPublishersHeadlessSDK oTPublishersHeadlessSDK, SharedPreferences sharedPreferences) {
        super(application);
        
        this.t = oTPublishersHeadlessSDK;
        this.u = sharedPreferences;
        PostableLiveData mutableLiveData = new PostableLiveData();
        // v and w are the same object, so observers of w see every value posted through v.
        this.v = mutableLiveData;
        this.w = mutableLiveData;
    }

    // Configured text, or the data's own value when that text is missing or empty.
    public final String O() {
        String title = null;
        k7 bannerTextConfig;
        MutableLiveData data = this.v;
        com.lansano.otpublishers.headless.UI.DataModels.a value = (com.lansano.otpublishers.headless.UI.DataModels.a) data.getValue();
        // Only value and the config object are null-checked before the text is read.
        if (value != null && (bannerTextConfig = value.t.g) != null) {
            title = (String) bannerTextConfig.e;
        }
        // Example: configured text "" counts as missing, so h of the current value is returned.
        // With no value at all, the result is null.
        if (title == null || title.length() == 0) {
            // The live data is read again, so the fallback comes from whatever value is current at
            // that moment.
            com.lansano.otpublishers.headless.UI.DataModels.a current = (com.lansano.otpublishers.headless.UI.DataModels.a) data.getValue();
            if (current != null) {
                return current.h;
            }
            return null;
        }
        return title;
    }


    /**
     * Same fallback rule as O, but the text comes from c() of t.k and the fallback is field g.
     */
    public final String P() {
        String title = null;
        com.lansano.otpublishers.headless.UI.UIProperty.b bannerTextConfig;
        MutableLiveData data = this.v;
        com.lansano.otpublishers.headless.UI.DataModels.a value = (com.lansano.otpublishers.headless.UI.DataModels.a) data.getValue();
        if (value != null && (bannerTextConfig = value.t.k) != null) {
            title = bannerTextConfig.c();
        }
        if (title == null || title.length() == 0) {
            com.lansano.otpublishers.headless.UI.DataModels.a current = (com.lansano.otpublishers.headless.UI.DataModels.a) data.getValue();
            if (current != null) {
                return current.g;
            }
            return null;
        }
        return title;
    }
}
