package com.cyletec

import com.google.gson.reflect.TypeToken

/**
 * Concrete subclass fixing TypeToken's type argument to List<String>.
 */
class StringListTypeToken : TypeToken<List<String>>()
