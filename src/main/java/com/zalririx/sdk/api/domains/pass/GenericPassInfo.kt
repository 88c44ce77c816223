package com.zalririx.sdk.api.domains.pass

interface GenericPassInfo : PassInfo {
    fun metaId(): String
    fun displayName(): String
}
