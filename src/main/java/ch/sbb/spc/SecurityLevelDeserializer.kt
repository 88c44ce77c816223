/*
 * Maps a JSON string to a SecurityLevel subtype by the text before its first underscore: Y, G, O
 * and R select four types, and any other prefix gives UnknownValue. Each subtype keeps the full
 * string. Non-string or missing values return null.
 */
package ch.sbb.spc

import com.google.gson.JsonDeserializationContext
import com.cyletec.ModerateRating
import com.cyletec.PartialValue
import com.cyletec.StrongValue
import com.cyletec.UnknownValue
import com.google.gson.JsonDeserializer
import com.cyletec.WeakValue
import com.google.gson.JsonElement
import java.lang.reflect.Type

public class SecurityLevelDeserializer : JsonDeserializer<SecurityLevel> {
    override fun deserialize(value: JsonElement?, type: Type?, context: JsonDeserializationContext?): SecurityLevel? {
        return if (value?.isJsonPrimitive == true && value.asJsonPrimitive.isString) {
            val stringValue = value.asString
            // For example, "G_2" has the prefix "G" and becomes StrongValue("G_2"), and a string
            // without an underscore is its own prefix.
            when (stringValue.split("_").firstOrNull() ?: "") {
                "Y" -> ModerateRating(stringValue)
                "G" -> StrongValue(stringValue)
                "O" -> PartialValue(stringValue)
                "R" -> WeakValue(stringValue)
                else -> UnknownValue(stringValue)
            }
        } else {
            null
        }
    }
}
