package com.cyletec;

/**
 * Stand-in written from its callers (HttpClientFactory.configureTrust, MainActivity,
 * RokasServiceFactory): which certificates an HTTP client trusts.
 */
public enum CertificateTrustType {
    ALLOW_MOBSERV_CERTS_AND_EXTERNAL_CERTS,
    PIN_MOBSERV_CERTS
}
