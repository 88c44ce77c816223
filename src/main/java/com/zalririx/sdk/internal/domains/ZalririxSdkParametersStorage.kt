package com.zalririx.sdk.internal.domains

/**
 * Keeps the SDK parameters across process restarts.
 */
interface ZalririxSdkParametersStorage {
    fun load(): ZalririxSdkParameters
    fun save(parameters: ZalririxSdkParameters)
}
