package com.cyletec

/**
 * A member of AccountManager's companion that nothing in the tree reads, moved out of it as it
 * stands (CheckOutDataRequest and AppSettings stand nowhere), so this file stays out of the build.
 */
internal object AccountManagerLibrary {
        @JvmField
        val DEFAULT_CHECK_OUT_REQUEST = CheckOutDataRequest().apply {
            settings = AppSettings
        }
}
