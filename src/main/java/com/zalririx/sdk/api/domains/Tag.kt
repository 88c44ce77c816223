package com.zalririx.sdk.api.domains

import com.zalririx.sdk.internal.domains.TagRest

interface Tag {
    fun value(): String

    companion object {
        @JvmStatic
        fun create(value: String): Tag = TagRest(value)
    }
}
