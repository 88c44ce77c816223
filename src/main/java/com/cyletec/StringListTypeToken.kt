package com.cyletec

import com.google.gson.reflect.TypeToken as daa

/**
 * Concrete subclass fixing daa's type argument to List<String>.
 */
class StringListTypeToken : daa<List<String>>()
