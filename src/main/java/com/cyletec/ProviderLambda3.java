/*
 * Acts as a no-argument callback for OffersAndAdvertisingFragment, with index choosing the action.
 * Indices 0 to 4 fetch a service through its ServiceKey and the fragment's context, index 5 opens
 * the privacy policy page, and any other index calls confirm on the view model. Branches 0 to 5
 * call requireContext, which throws IllegalStateException when the fragment is not attached to a
 * context.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ProviderLambda3 implements Function0 {

    public final int index;
    public final OffersAndAdvertisingFragment fragment;

    public ProviderLambda3(OffersAndAdvertisingFragment arg, int id) {
        this.index = id;
        this.fragment = arg;
    }

    @Override
    public final Object invoke() {
        switch(this.index){
            case 0:
                String canonicalName = OffersAndAdvertisingFragment.CANONICAL_NAME;
                ServiceKey serviceKey = Cache.SERVICE_KEY;
                Context requireContext = fragment.requireContext();
                return (Cache) serviceKey.get(requireContext);
            case 1:
                String canonicalName2 = OffersAndAdvertisingFragment.CANONICAL_NAME;
                ServiceKey serviceKey2 = Analytics.defaultConfig;
                Context requireContext2 = fragment.requireContext();
                return (Analytics) serviceKey2.get(requireContext2);
            case 2:
                String canonicalName3 = OffersAndAdvertisingFragment.CANONICAL_NAME;
                ServiceKey serviceKey3 = Tracker.DEFAULT_CONFIG;
                Context requireContext3 = fragment.requireContext();
                return (Tracker) serviceKey3.get(requireContext3);
            // Looks up the DispatcherProvider but always returns FALSE, whatever the provider
            // holds.
            case 3:
                String canonicalName4 = OffersAndAdvertisingFragment.CANONICAL_NAME;
                ServiceKey serviceKey4 = DispatcherProvider.SERVICE_KEY;
                Context requireContext4 = fragment.requireContext();
                ((DispatcherProvider) serviceKey4.get(requireContext4)).getClass();
                return Boolean.FALSE;
            // Builds the view model factory from the ApiClient service and the fragment's
            // featureFlags lazy value, which is cast to Cache.
            case 4:
                String canonicalName5 = OffersAndAdvertisingFragment.CANONICAL_NAME;
                ServiceKey serviceKey5 = ApiClient.serviceLocator;
                Context requireContext5 = fragment.requireContext();
                return new OffersAndAdvertisingViewModelFactory((ApiClient) serviceKey5.get(requireContext5), (Cache) fragment.featureFlags.getValue());
            // The resource text is trimmed and every double quote is removed before the scheme
            // check, so a value stored with quotes still parses; startActivity throws
            // ActivityNotFoundException if no app handles the VIEW intent.
            case 5:
                String canonicalName6 = OffersAndAdvertisingFragment.CANONICAL_NAME;
                String string = fragment.requireContext().getString(StringResourceIds2.url_privacy_policy);
                String cleaned = StringsKt.replace(StringsKt.trim(string).toString(), "\"", "", false);
                // Links without a scheme are opened as http
                Uri uri = Uri.parse(!StringsKt.contains(cleaned, "://", false) ? "http://".concat(cleaned) : cleaned);
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return Unit.INSTANCE;
            // Any index other than 0 to 5 lands here.
            default:
                String canonicalName7 = OffersAndAdvertisingFragment.CANONICAL_NAME;
                ((OffersAndAdvertisingViewModel) fragment.viewModel.getValue()).confirm();
                return Unit.INSTANCE;
        }
    }
}
