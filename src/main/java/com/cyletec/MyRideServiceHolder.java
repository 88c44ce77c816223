package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.backend.services.myride.MyRideMobileBackendService;

import retrofit2.Retrofit;

public final class MyRideServiceHolder extends ServiceKey {

    public Object initializer;

    public static final MyRideMobileBackendService resolve(MyRideServiceHolder myRideServiceHolder) {
        return getService(myRideServiceHolder);
    }

    public static final MyRideMobileBackendService getService(MyRideServiceHolder myRideServiceHolder) {
        try {
            myRideServiceHolder.getClass();
            MyRideMobileBackendService myRideMobileBackendService = StatisticsUploader.backendService;
            if (myRideMobileBackendService != null) {
                return myRideMobileBackendService;
            }
            Exception exc = StatisticsUploader.lastError;
            // Not set up yet (init not run) and no failure recorded (ServiceNotReadyException, which
            // stands nowhere, under its job).
            throw exc == null ? new IllegalStateException("The myRIDE backend service is not initialized") : exc;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void init(Context context) {
        context.getClass();
        try {
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            // (StatisticsUploader.appDomain = SbbApplication.getAppDomain() stood here: the myRIDE variant's
            // app domain, which stands in no version.)
            AppPreferences appPreferences = AppPreferences.PROVIDER.get(context);
            appPreferences.getClass();
            Retrofit.Builder builder = RetrofitFactory.newBuilder(appPreferences.getEndpoint(StringResourceIds3.pref_endpoints_mobserv_default, context, "MOBSERV_BASEURL"));
            HttpClientFactory httpClientFactory = new HttpClientFactory(context);
            httpClientFactory.configureTrust(CertificateTrustType.PIN_MOBSERV_CERTS);
            // The request-signing key interceptor (ApiKeyVariant.MOBILE_SERVICE's HMAC key) left out: ApiKeyVariant stands in no version.
            httpClientFactory.addAuthInterceptor();
            httpClientFactory.installCookieJar();
            httpClientFactory.clientBuilder.addInterceptor(new ClockSkewInterceptor(context));
            StatisticsUploader.backendService = builder.client(httpClientFactory.buildClient()).build().create(MyRideMobileBackendService.class);
        } catch (Exception e) {
            StatisticsUploader.lastError = e;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
