/*
 * Gson type token that keeps HashMap<String, String> generics at runtime.
 */
package com.cyletec

import java.util.HashMap
import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<HashMap<String, String>>()
