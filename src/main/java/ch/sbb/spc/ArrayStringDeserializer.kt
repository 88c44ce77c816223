/*
 * Gson deserializer that turns a JSON value into an Audience whose items hold strings. A JSON
 * array is read as List<String> by a fresh Gson through a tree reader, and any other element
 * becomes a one-item list.
 */
package ch.sbb.spc

import com.cyletec.Audience
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.Gson
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ArrayStringDeserializer : JsonDeserializer<Audience> {
    override fun deserialize(element: JsonElement, type: Type?, context: JsonDeserializationContext?): Audience {
        val builder = Gson()
        // Non-array elements go through asString, which throws for a JSON object or JSON null. For
        // example, ["a","b"] gives two items and "a" gives one.
        val result: List<String> = if (element.isJsonArray) {
            builder.fromJson(
                JsonTreeReader(element),
                TypeToken.get(object : TypeToken<List<String>>() {}.type)
            ) as List<String>
        } else {
            // a single value is wrapped into a one-element list
            val result: ArrayList<String> = ArrayList()
            result.add(element.asString)
            result
        }
        val arrayString = Audience()
        arrayString.items = result
        return arrayString
    }

}
