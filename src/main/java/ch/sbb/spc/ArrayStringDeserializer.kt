package ch.sbb.spc

import com.cyletec.DeserializationContext
import com.cyletec.JsonElementDeserializer
import com.cyletec.JsonMapper2
import com.cyletec.JsonTreeReader
import com.cyletec.StringListResult
import com.cyletec.TypeToken
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ArrayStringDeserializer : JsonElementDeserializer<StringListResult> {
    override fun deserialize(element: JsonElement, type: Type?, context: DeserializationContext?): StringListResult {
        val builder = JsonMapper2()
        // A JSON array is read as a list of strings. Any other element goes through asString,
        // which Gson rejects for objects and JSON null.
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
        // Both branches produce a list, so callers always see items as a list, even when the JSON
        // held a single value.
        val arrayString = StringListResult()
        arrayString.items = result
        return arrayString
    }

}
