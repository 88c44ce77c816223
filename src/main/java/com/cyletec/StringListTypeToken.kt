package com.cyletec

/**
 * Concrete subclass fixing daa's type argument to List<String>.
 */
class StringListTypeToken : daa<List<String>>()
