package result

/**
 * Either a Left value, by convention an error, or a Right value.
 */
sealed class KeyboardAware<out L, out R> {
    data class Left<out L>(val value: L) : KeyboardAware<L, Nothing>()

    data class Right<out R>(val value: R) : KeyboardAware<Nothing, R>()
}
