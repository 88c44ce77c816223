package com.cyletec

/**
 * The router of a ticket group whose options are loaded later, one at a time.
 */
object SingleOptionGroup : BundleReader()
