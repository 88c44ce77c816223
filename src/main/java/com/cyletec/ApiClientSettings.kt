package com.cyletec

/**
 * Settings of the shared backend client (ApiClient.serviceFactory): the timeouts its HTTP client
 * uses.
 */
object ApiClientSettings {
    const val CONNECT_TIMEOUT_SECONDS = 30L
    const val READ_TIMEOUT_SECONDS = 30L
}
