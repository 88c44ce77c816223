@file:JvmName("Validation")

package validation

/**
 * Rejects identifiers that are empty or only whitespace.
 */
@Throws(IllegalArgumentException::class)
fun validateId(value: String) {
    require(value.isNotBlank()) { "Id must not be blank: '$value'" }
}
