/*
 * Carries a custom API base URL; without one, build uses a fixed default host.
 */
package com.zalririx.sdk.api

import java.net.URL

class ApiBaseUrl(val url: URL) : ZalririxSdkBuilderParameter()
