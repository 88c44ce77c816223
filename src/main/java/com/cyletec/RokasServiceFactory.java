/*
 * Builds a Retrofit RokasService for a given base URL. Its HTTP client is built from the
 * application context with trust set to ALLOW_MOBSERV_CERTS_AND_EXTERNAL_CERTS. The static block
 * creates a TRACKING_EVENT key whose factory is ContextConstructorRef.CONSTRUCTOR. Each instance
 * obtains the shared MapStylePrefs through its holder.
 */
package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.backend.services.rokas.RokasService;

import java.util.Objects;

import retrofit2.Retrofit;

public final class RokasServiceFactory {
    public static final ServiceKey TRACKING_EVENT;
    public static final String TAG;

    public final MapStylePrefs clientProvider;

    static {
        ContextConstructorRef constructor = ContextConstructorRef.CONSTRUCTOR;
        ServiceKey trackingEvent = new ServiceKey();
        trackingEvent.factory = constructor;
        TRACKING_EVENT = trackingEvent;
        TAG = RokasServiceFactory.class.getSimpleName();
    }

    public RokasServiceFactory(Context context) {
        clientProvider = (MapStylePrefs) MapStylePrefs.HOLDER.getInstance(context);
    }

    public static final RokasService createRokasService(RokasServiceFactory rokasServiceFactory, String baseUrl, Context context) {
        // The application context, not the context passed in, goes to the client builder.
        // requireNonNull throws if getApplicationContext returns null.
        Context applicationContext = context.getApplicationContext();
        Retrofit.Builder builder = RetrofitBuilders.newBuilder(baseUrl);
        HttpClientBuilder clientBuilder = new HttpClientBuilder(Objects.requireNonNull(applicationContext));
        // Trust is configured before buildClient so that the built client uses it.
        clientBuilder.configureTrust(CertificateTrustType.ALLOW_MOBSERV_CERTS_AND_EXTERNAL_CERTS);
        // Each call builds a new client and a new Retrofit instance.
        return (RokasService) builder.client(clientBuilder.buildClient()).build().create(RokasService.class);
    }
}
