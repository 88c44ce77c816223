package com.cyletec;

import android.content.Context;

/*
 * The ads SDK signal-loading half of ServiceHolder (enqueueLoad: the query-info request run on the
 * single executor or directly through AppServiceHub.generateQueryInfo, whose ads query-info role
 * stands only in the excluded AppServiceHubLibrary.kt), moved out of it as it stands. No file of
 * the tree calls it, so this file stays out of the build.
 */
final class ServiceHolderLibrary {

    public static void enqueueLoad(Context context, final QueryRequest context2, final KeysetHolder legacyGoogleApiHandler, final ResultListener11 resultListener11) {
        Flags.ensureInitialized(context);
        // The work goes to the single executor only when both the feature switch and the client
        // flag are true. Otherwise generateQueryInfo is called directly from this method.
        if (((Boolean) FeatureSwitches.backgroundLoad.get()).booleanValue()) {
            FlagKey flagKey = Flags.backgroundLoadFlag;
            ClientFlags2 clientFlags2 = ClientFlags.instance;
            if (((Boolean) clientFlags2.values.get(flagKey)).booleanValue()) {
                ClientExecutors.singleExecutor.execute(new TaskRunnable(context, context2, legacyGoogleApiHandler, resultListener11, 4, false));
                return;
            }
        }
        new AppServiceHub(context, context2, legacyGoogleApiHandler.settings).generateQueryInfo(resultListener11);
    }
}
