package com.cyletec

/**
 * Outlined index checks that throw: a missing child (View.get), an index overflow while counting
 * (as kotlin's throwIndexOverflow) and an element index outside 0 until size.
 */
object IndexChecks {

    @JvmStatic
    fun outOfBounds(): Nothing = throw IndexOutOfBoundsException()

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }
}
