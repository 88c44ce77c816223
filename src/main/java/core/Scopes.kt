package core

/**
 * The OAuth scopes of a request; without arguments the default set.
 */
class Scopes(val values: List<String> = listOf("customer", Defaults.DEFAULT_SCOPE, "offline_access")) {

    operator fun contains(scope: String): Boolean = scope in values

    object Defaults {
        const val DEFAULT_SCOPE = "openid"
    }
}
