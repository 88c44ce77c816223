package com.cyletec

/**
 * The audience ("aud") of a token: one value or a list of them, read as a list.
 */
class Audience {
    var items: List<String> = emptyList()
}
