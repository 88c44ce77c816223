/*
 * Holds the three salutations with their string resources; getString resolves the label through
 * the given Context, so the text follows that context's locale.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.content.Context
import androidx.annotation.StringRes
import com.cyletec.SerializableEnum as EnumFallback
import com.cyletec.StringResourceIds3

@EnumFallback
enum class Salutation(@StringRes val stringResId: Int) {

    MALE(StringResourceIds3.registration_hint_mr),
    FEMALE(StringResourceIds3.registration_hint_mrs),
    NEUTRAL(StringResourceIds3.neutral_salutation),
    ;

    fun getString(context: Context): String = context.getString(stringResId)

    companion object
}
