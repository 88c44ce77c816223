/*
 * One Function0 class that serves as a lazy initializer for three FeedbackFormFragment values. The
 * index picks the value: 0 gives the default Tracker config, 1 gives the fragment's additional
 * infos, and any other index builds a ComponentFactory3. Each branch calls requireContext, so
 * invoking it while the fragment is not attached throws IllegalStateException.
 */
package com.cyletec;

import java.io.File;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public final class FragmentLazyProvider2 implements Function0 {
    public final FeedbackFormFragment fragment;
    public final int index;

    public FragmentLazyProvider2(FeedbackFormFragment feedbackFormFragment, int i) {
        this.index = i;
        this.fragment = feedbackFormFragment;
    }

    public final Object invoke() {

        int index = this.index;

        FeedbackFormFragment feedbackFormFragment = this.fragment;

        switch (index) {
            case 0:
                return Tracker.DEFAULT_CONFIG.get(feedbackFormFragment.requireContext());

            case 1:
                return FeedbackFormFragment.access$getAdditionalInfos(feedbackFormFragment);

            default:
                // Creates a feedbackForm folder under the external cache directory. The mkdir
                // result is ignored, so a folder that already exists is fine. The factory gets
                // this folder, the ApiClient from the service locator and the fragment's shared
                // HashMap.
                File cacheDir = new File(feedbackFormFragment.requireContext().getExternalCacheDir(), "feedbackForm");
                cacheDir.mkdir();

                ServiceKey key = ApiClient.serviceLocator;
                return new ComponentFactory3(feedbackFormFragment, cacheDir, (ApiClient) key.get(feedbackFormFragment.requireContext()), (HashMap) feedbackFormFragment.sharedLazy.getValue());
        }
    }
}
