package ch.sbb.spc

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParseException
import com.google.gson.JsonElement
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.lang.reflect.Type
import java.util.Locale

class UserInfoGenderDeserializer : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement, typeOf: Type, context: JsonDeserializationContext): Any {
        return try {
            // Only an empty raw value maps directly to UNSPECIFIED; blank values fail in valueOf and are logged
            if (json.asString.isNotEmpty())
                // For example, " female " becomes FEMALE.
                UserInfoGender.valueOf(json.asString.trim { it <= ' ' }.uppercase(Locale.ROOT))
            else UserInfoGender.UNSPECIFIED
        } catch (e: Exception) {
            // Only IllegalArgumentException and JsonParseException fall back to UNSPECIFIED. Other failures
            // propagate, such as asString on a JSON object or null.
            when (e) {
                is IllegalArgumentException, is JsonParseException -> {
                    logger.error("UserInfoGender conversion failed: message: ${e.message}, cause: ${e.cause}", e)
                    UserInfoGender.UNSPECIFIED
                }
                else -> throw e
            }
        }
    }

    companion object {
        val logger: Logger = LoggerFactory.getLogger(UserInfoGenderDeserializer::class.java)
    }
}
