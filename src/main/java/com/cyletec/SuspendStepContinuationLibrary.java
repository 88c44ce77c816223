package com.cyletec;

import android.content.Context;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

/*
 * Step 21 of SuspendStepContinuation (the consent SDK's own preferences/vendors data download over
 * its Helper and cmp.api internals, with the constructor only that SDK calls), moved out of it as
 * it stands; no app file builds it, so this file stays out of the build.
 */
final class SuspendStepContinuationLibrary extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int stepIndex;
    public Object pendingValue;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Always step 21. Layout: environment in firstArg, helper in secondArg, SDK in thirdArg, data
     * type in pendingValue.
     */
    SuspendStepContinuationLibrary(OTPublishersHeadlessSDK oTPublishersHeadlessSDK,
                                   com.lansano.otpublishers.headless.Internal.Helper.e helper,
                                   String dataType, String environment, Continuation continuation) {
        super(2, continuation);
        this.stepIndex = 21;
        this.firstArg = environment;
        this.secondArg = helper;
        this.thirdArg = oTPublishersHeadlessSDK;
        this.pendingValue = dataType;
    }

    public final Continuation create(Object pendingValue, Continuation continuation) {
        int stepIndex = this.stepIndex;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (stepIndex) {
            default: {
                String dataType = (String) this.pendingValue;
                String environment = (String) firstArg;
                com.lansano.otpublishers.headless.Internal.Helper.e helper =
                        (com.lansano.otpublishers.headless.Internal.Helper.e) secondArg;
                return new SuspendStepContinuation(
                        (OTPublishersHeadlessSDK) thirdArg, helper, dataType, environment, continuation);
            }
        }
    }

    public final Object invoke(Object p1, Object p2) {
        return ((SuspendStepContinuation) create(p1, (Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        int stepIndex = this.stepIndex;
        Object secondArg = this.secondArg;
        Object thirdArg = this.thirdArg;
        Object firstArg = this.firstArg;
        switch (stepIndex) {
            default: {
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK = (OTPublishersHeadlessSDK) thirdArg;
                Context applicationContext = ((com.lansano.otpublishers.headless.Internal.Helper.e) secondArg).b_2;

                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // dataType "PC", compared ignoring case, selects the preferences endpoint. Any
                // other value selects the vendors endpoint.
                boolean isPreferenceCenter = StringsKt.equals((String) this.pendingValue, "PC", true);
                String environment = (String) firstArg;
                JSONObject result;
                if (isPreferenceCenter) {
                    // dev and qa environments use the .dev host
                    String url = environment.length() != 0
                            && (environment.equalsIgnoreCase("dev") || environment.equalsIgnoreCase("qa"))
                            ? StringsKt.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/preferences", ".io", ".dev", true)
                            : "https://mobile-data.onetrust.io/cfw/cmp/v1/preferences";
                    result = new com.lansano.otpublishers.headless.cmp.api.i(applicationContext).e(url, oTPublishersHeadlessSDK);
                } else {
                    // As above, any environment other than dev or qa, including an empty one,
                    // keeps the .io host.
                    String url = environment.length() != 0
                            && (environment.equalsIgnoreCase("dev") || environment.equalsIgnoreCase("qa"))
                            ? StringsKt.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/vendors", ".io", ".dev", true)
                            : "https://mobile-data.onetrust.io/cfw/cmp/v1/vendors";
                    result = new com.lansano.otpublishers.headless.cmp.api.i(applicationContext).j(url, oTPublishersHeadlessSDK);
                }
                // This JSONObject is what invoke returns for the consent step.
                return result;
            }
        }
    }
}
