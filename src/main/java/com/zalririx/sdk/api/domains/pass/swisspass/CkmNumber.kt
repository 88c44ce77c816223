/*
 * Wraps a dashed ten-digit number that must pass a pattern check and a modulo-97 check; any
 * failure throws IllegalArgumentException.
 */
package com.zalririx.sdk.api.domains.pass.swisspass

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class CkmNumber private constructor(
  val value: String
) {

  companion object {

    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun create(value: String): CkmNumber = CkmNumber(value)

    // The last two digits must equal the first eight digits modulo 97.
    @Suppress("MagicNumber")
    private fun validateModulo97(value: String) {
      val cleaned = value.replace("-", "")
      val first = cleaned.substring(0, 8).toInt()
      val second = cleaned.substring(8, cleaned.length).toInt()
      require(first % 97 == second) { "Modulo 97 validation of SwissPassNumber '$value' failed. " }
    }
  }

  init {
    // This runs before validateModulo97, so its fixed substring(0, 8) and toInt calls only ever
    // see ten digits. For example, 123-456-780-3 passes because 12345678 % 97 = 3 and the trailing
    // "03" parses to 3.
    require(Regex("\\d{3}-\\d{3}-\\d{3}-\\d").matches(value)) {
      "'$value' does not match the SwissPassNumber format (xxx-xxx-xxx-x)"
    }
    validateModulo97(value)
  }

  fun value(): String = value

  override fun toString(): String = value
}
