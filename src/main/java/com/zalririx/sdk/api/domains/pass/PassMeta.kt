package com.zalririx.sdk.api.domains.pass

/**
 * Describes a kind of pass that a tariff accepts.
 */
interface PassMeta
