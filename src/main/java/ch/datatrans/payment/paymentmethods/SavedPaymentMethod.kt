package ch.datatrans.payment.paymentmethods

import org.json.JSONException
import org.json.JSONObject

/**
 * A payment method stored as an alias, so it can be used again without entering its details.
 */
open class SavedPaymentMethod(val type: PaymentMethodType, val alias: String) {

    companion object {
        /**
         * Reads a method saved as JSON, with the type's identifier under "paymentMethod" and the
         * alias under "aliasCC". Gives null for malformed JSON, a missing alias or an unknown type.
         */
        @JvmStatic
        fun create(json: String): SavedPaymentMethod? {
            return try {
                val obj = JSONObject(json)
                val identifier = obj.optString("paymentMethod")
                val type = PaymentMethodType.entries.firstOrNull { it.identifier == identifier }
                val alias = obj.optString("aliasCC")
                if (type == null || alias.isEmpty()) null else SavedPaymentMethod(type, alias)
            } catch (e: JSONException) {
                null
            }
        }
    }
}
