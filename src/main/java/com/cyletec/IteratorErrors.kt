package com.cyletec

/**
 * Errors thrown by iterators and by loops that find an element where none may be.
 */
object IteratorErrors {

    @JvmStatic
    fun throwNoSuchElement(): Nothing = throw NoSuchElementException()

    @JvmStatic
    fun errorForNext(iterator: Iterator<*>): Throwable = NoSuchElementException("No element after the last one of $iterator")

    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): Throwable = IllegalStateException("Unexpected element in $iterator")
}
