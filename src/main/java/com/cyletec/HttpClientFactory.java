/*
 * Builds configured OkHttp clients from one process-wide base client. The constructor copies that
 * client's builder and reads app preferences. Optional calls add a key or auth interceptor, a
 * preference-backed cookie jar or a TLS trust setup. buildClient then applies preference-driven
 * test, proxy, debug and time-shift settings and builds. All methods change the same builder, so
 * configuration calls must come before buildClient to reach the returned client; the base client
 * itself is created lazily under a lock on the provider object.
 */
package com.cyletec;

import android.content.Context;
import ch.sbb.mobile.android.vnext.R;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.tls.HandshakeCertificates;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HttpClientFactory {

    public static final int DEFAULT_FLAGS = 0;
    public final AppPreferences preferences;
    public final OkHttpClient.Builder clientBuilder;
    public final Context context;

    public HttpClientFactory(Context context2) {
        this.context = context2;
        OkHttpClientProvider provider = OkHttpClientProvider.INSTANCE;
        OkHttpClient sharedClient = OkHttpClientProvider.client;
        // Create the shared client only once (double-checked locking)
        if (sharedClient == null) {
            synchronized (provider) {
                sharedClient = OkHttpClientProvider.client;
                if (sharedClient == null) {
                    sharedClient = OkHttpClientProvider.createClient(context2);
                    OkHttpClientProvider.client = sharedClient;
                }
            }
        }
        // newBuilder gives a separate builder that shares the base client's connection pool and
        // dispatcher, so changes made here leave the shared client untouched.
        this.clientBuilder = sharedClient.newBuilder();
        this.preferences = AppPreferences.Companion.from(context2);
    }

    public final void addKeyInterceptor(SecretKeySpec key) {
        KeyInterceptor interceptor = new KeyInterceptor(key);
        // Application interceptors run in the order they were added, so when these calls happen
        // relative to buildClient decides the order requests pass through them.
        this.clientBuilder.addInterceptor(interceptor);
    }

    public final void addAuthInterceptor() {
        AuthInterceptor interceptor = new AuthInterceptor(SwissPassManager.HOLDER.from(this.context), Cache.Companion.from(this.context));
        this.clientBuilder.addInterceptor(interceptor);
    }

    public final void installCookieJar() {
        PreferencesCookieJar cookieJar = new PreferencesCookieJar(new CookiePreferences(this.context));
        this.clientBuilder.cookieJar(cookieJar);
    }

    public final OkHttpClient buildClient() {
        // Every flag below defaults to off when its key is absent, so without stored settings the
        // client is built with none of these extras.
        SharedPreferences prefs = this.preferences.prefs;
        if (prefs.getBoolean("PAYMENTS_DATATRANS_TEST", false)) {
            this.clientBuilder.addInterceptor(new FinanzTestHeaderInterceptor());
        }
        if (prefs.getBoolean("USE_PROXY", false)) {
            String proxyHost = this.preferences.getStringWithDefault(StringResourceIds3.pref_proxy_host, this.context, "PROXY_HOST");
            String proxyPortValue = prefs.getString("PROXY_PORT", null);
            // A missing port falls back to 18080; a stored value that is not a decimal integer
            // makes parseInt throw NumberFormatException.
            int proxyPort = proxyPortValue != null ? Integer.parseInt(proxyPortValue) : 18080;
            String proxyUser = prefs.getString("PROXY_USER", null);
            if (proxyUser == null) {
                proxyUser = "proxyuser";
            }
            String proxyPass = this.preferences.getStringWithDefault(StringResourceIds3.pref_proxy_pass, this.context, "PROXY_PASS");
            kotlinx.coroutines.CoroutineScope scope = AppScopes.scope;
            // The setup runs on the IO dispatcher in the app-wide scope and receives this factory
            // together with the resolved host, port, user and password.
            kotlinx.coroutines.Deferred proxySetup = BuildersKt.async(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ProxyConfigCoroutine(this, proxyHost, proxyPort, proxyUser, proxyPass, null));
            // Block until the proxy configuration has been applied
            CoroutineBuilders.INSTANCE.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (blockScope, continuation) -> proxySetup.await(continuation));
        }
        String workstationId = prefs.getString("WORKSTATION_ID", null);
        String mockLabId = prefs.getString("MOCKLAB_ID", null);
        // Either id being non-empty is enough; both are passed on even when one is null or empty.
        if ((workstationId != null && workstationId.length() > 0) || ((mockLabId != null && mockLabId.length() > 0))) {
            this.clientBuilder.addInterceptor(new DebugHeadersInterceptor(workstationId, mockLabId));
        }
        long timeShiftOffset = prefs.getLong("TIME_SHIFT_OFFSET", 0L);
        // Zero means no shift; any other offset, positive or negative, adds the interceptor.
        if (timeShiftOffset != 0L) {
            this.clientBuilder.addInterceptor(new TimeShiftInterceptor(timeShiftOffset));
        }
        return this.clientBuilder.build();
    }

    public final X509Certificate loadCertificate(int i) throws CertificateException {
        // The id must name a raw resource holding one X.509 certificate. The finally block closes
        // the stream even when parsing fails and ignores errors from close.
        InputStream inputStream = this.context.getResources().openRawResource(i);
        try {
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(inputStream);
            return (X509Certificate) certificate;
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Chooses one of two trust setups; any other trust type with pinning enabled leaves the
     * builder's current TLS settings unchanged.
     */
    public final void configureTrust(CertificateTrustType certificateTrustType) {
        try {
            // The stored flag wins; when the key is absent, the preferences object's own default
            // decides.
            boolean pinningDisabled = this.preferences.prefs.getBoolean("DISABLE_CERTIFICATE_PINNING", this.preferences.certificatePinningDisabledDefault);
            if (pinningDisabled || certificateTrustType == CertificateTrustType.ALLOW_MOBSERV_CERTS_AND_EXTERNAL_CERTS) {
                // Trusts the three bundled certificates in addition to the platform's, so servers
                // chaining to either set are accepted.
                HandshakeCertificates handshakeCertificates = new HandshakeCertificates.Builder().addTrustedCertificate(loadCertificate(R.raw.ca_2035)).addTrustedCertificate(loadCertificate(R.raw.ca_2040)).addTrustedCertificate(loadCertificate(R.raw.ca_2042)).addPlatformTrustedCertificates().build();
                SSLContext sslContext2 = SSLContext.getInstance("TLS");
                sslContext2.init(null, new X509TrustManager[]{handshakeCertificates.trustManager()}, null);
                sslContext2.getSocketFactory();
                this.clientBuilder.sslSocketFactory(handshakeCertificates.sslSocketFactory(), handshakeCertificates.trustManager());
            } else if (certificateTrustType == CertificateTrustType.PIN_MOBSERV_CERTS) {
                TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                KeyStore instance2 = KeyStore.getInstance(KeyStore.getDefaultType());
                instance2.load(null);
                instance2.setCertificateEntry("ca2035", loadCertificate(R.raw.ca_2035));
                instance2.setCertificateEntry("ca2040", loadCertificate(R.raw.ca_2040));
                instance2.setCertificateEntry("ca2042", loadCertificate(R.raw.ca_2042));
                instance.init(instance2);
                TrustManager[] trustManagers = instance.getTrustManagers();
                TrustManager trustManager2 = trustManagers[0];
                X509TrustManager certTrustManager = (X509TrustManager) trustManager2;
                SSLContext sslContext3 = SSLContext.getInstance("TLS");
                sslContext3.init(null, new X509TrustManager[]{certTrustManager}, null);
                SSLSocketFactory socketFactory2 = sslContext3.getSocketFactory();
                socketFactory2.getClass();
                this.clientBuilder.sslSocketFactory(socketFactory2, certTrustManager);
            }
        } catch (Throwable thrown) {
            // Checked key store, certificate and TLS errors leave this method unchecked through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable escape a method that declares none; the
        // RuntimeException return type lets callers write throw sneakyThrow(t) so the branch ends
        // there.
        throw (T) thrown;
    }
}
