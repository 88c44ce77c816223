package core

/**
 * Converts between [Scopes] and the space-separated scope string of OAuth.
 */
object ScopeUtils {
    private val SCOPE_TOKEN = Regex("[\\x21\\x23-\\x5B\\x5D-\\x7E]+")

    fun toScopeString(scopes: Scopes?): String {
        return (scopes ?: Scopes()).values.joinToString(" ")
    }

    fun isValid(scope: String): Boolean {
        val tokens = scope.split(' ').filter { it.isNotEmpty() }
        return tokens.isNotEmpty() && tokens.all { SCOPE_TOKEN.matches(it) }
    }

    fun parse(scope: String): Scopes {
        return Scopes(scope.split(' ').filter { it.isNotEmpty() })
    }
}
