package com.zalririx.sdk.api

/**
 * An optional setting handed to the SDK builder.
 */
abstract class ZalririxSdkBuilderParameter
