package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.pass.zone.Zone

interface ZonesPassMeta : PassMeta {
    fun zones(): List<Zone>
}
