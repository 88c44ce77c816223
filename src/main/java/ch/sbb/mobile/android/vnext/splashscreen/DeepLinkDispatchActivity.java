package ch.sbb.mobile.android.vnext.splashscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import ch.sbb.mobile.android.vnext.common.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.startscreen.StartScreenActivity;

import utils.CollectionUtils;

import java.util.Set;

import navigation.BrowserIntents;



import ch.sbb.mobile.android.repository.common.cloud.CloudLinkResolver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * handle deep links to the app
 * opens the destination either directly or after resolving the link via the cloud
 */
public class DeepLinkDispatchActivity extends SbbBaseActivity {

    /**
     * A link counts as a showcase link only when its host is "advertisement", in any letter case,
     * and its query has a "showcase" parameter. Any other URI, or null, goes on to the cloud or
     * direct path in onCreate.
     */
    private boolean isShowcaseLink(Uri uri) {
        if (uri == null) {
            return false;
        } else if ("advertisement".equalsIgnoreCase(uri.getHost())) {
            Set<String> parameters = uri.getQueryParameterNames();
            return !CollectionUtils.isEmpty(parameters) && parameters.contains("showcase");
        }
        return false;
    }

    /**
     * opens the url that has been resolved in the cloud
     *
     * @param url the url from the deeplink (failsafe if cloud link does not work)
     * @param resolvedUrl the url that has been loaded from the cloud
     */
    private void openResolvedLink(Uri url, String resolvedUrl) {
        // This runs after the asynchronous resolution. If the activity is already finishing by
        // then, nothing is opened.
        if (isFinishing()) {
            return;
        }

        // If the resolved URL cannot be parsed or started, the original deep link is opened
        // instead. An exception from that fallback is not caught.
        try {
            openExternally(Uri.parse(resolvedUrl));
        } catch (Exception e) {
            openExternally(url);
        }
    }

    /**
     * The resolution error is dropped; the user still reaches the original link.
     */
    private void openFallbackLink(Uri url, Throwable e) {
        openExternally(url);
    }

    /**
     * starts the intent for the given url and closes this activity
     *
     * @param url the url to open
     */
    private void openExternally(Uri url) {
        startActivity(BrowserIntents.createIntent(this, url));
        // Finishing here keeps this dispatch screen off the back stack once the target is open.
        finish();
    }

    private void saveShowcaseAndOpenStart(Uri uri) {
        String id = uri.getQueryParameter("showcase");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The id is kept under "showcase", which AdvertisementModuleItem reads when it loads the
        // showcase ad.
        preferences.edit().putString("showcase", id).apply();

        Intent intent = new Intent(this, StartScreenActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Uri uri = intent.getData();

        // The showcase check runs before cloud resolution, so advertisement links never reach the
        // resolver.
        if (isShowcaseLink(uri)) {
            saveShowcaseAndOpenStart(uri);
        } else if (uri != null) {
            String host = uri.getHost();

            CloudLinkResolver resolver = new CloudLinkResolver(this);
            // Only hosts the resolver accepts are resolved in the cloud. All other links open
            // directly.
            if (resolver.isResolvable(host)) {
                resolver.resolve(uri.toString())
                        .s(Schedulers.io())
                        .n(AndroidSchedulers.mainThread())
                        .r(resolvedUrl -> openResolvedLink(uri, resolvedUrl), e -> openFallbackLink(uri, e));
            } else {
                openExternally(uri);
            }
        } else {
            // A launch without data still goes through openExternally, so this activity finishes
            // as well.
            openExternally(null);
        }
    }
}
