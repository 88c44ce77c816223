/*
 * Shows the credit card entry form inside a dialog with an 8dp margin and a credit card title, and
 * tracks a screen view on every resume. The form is built from the fragment's arguments: the
 * allowed card methods and the payment scope must be present, while the role id may be null.
 */
package com.cyletec
import com.cyletec.BundleUtils as BundleReader
import com.cyletec.AddCreditCardFragmentFactory as CreditCardFragmentFactory

import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes

import android.os.Build
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import java.io.Serializable

class CreditCardPaymentFragment : DialogWithContentFragment() {
    @JvmField
    val marginResId: Int = DimensionRes.dp8

    override fun getMarginRes(): Int?
        = marginResId

    override fun getTitle(): String
        = getString(StringResourceIds3.guestlogin_payment_creditcard)

    override fun createContentFragment(): BaseBindingFragment<*> {
        val args = requireArguments()
        val allowedMethods = BundleReader.getParcelable(
            args,
            "ARG_ALLOWED_DATATRANS_CREDIT_CARD_IDENTIFIERS",
            AllowedPaymentMethodsPerRole::class.java
        )
        if (allowedMethods != null) {
            val roleId = args.getString("ARG_ROLE_ID")
            // From API 33 on, the class-checked getSerializable overload is used; older releases
            // read the value untyped and cast it to ProductType.
            val scope: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("ARG_PAYMENT_METHOD_SCOPE", ProductType::class.java)
            } else {
                args.getSerializable("ARG_PAYMENT_METHOD_SCOPE") as ProductType?
            }
            // Only when both allowed methods and scope exist is a form created.
            if (scope != null) {
                return CreditCardFragmentFactory.newInstance(allowedMethods, roleId, scope as ProductType)
            }
            // If either required argument is missing, no fragment is produced, and both cases
            // report the same message.
            ErrorReporter2.illegalState("Required value was null.")
        }
        ErrorReporter2.illegalState("Required value was null.")
    }

    override fun getContentTag(): String
        = AddCreditCardFragment.canonicalName

    /**
     * Tracking runs in onResume rather than at creation, so coming back to this dialog counts as
     * another screen view.
     */
    override fun onResume() {
        super.onResume()
        val holder = Tracker.HOLDER
        val context = requireContext()
        (holder.get(context) as Tracker).trackScreen(TrackingScreen("Kreditkarte erfassen"), null)
    }

    companion object {
        /**
         * Callers pass this as the tag when they show the dialog.
         */
        @JvmField
        val CANONICAL_NAME: String = CreditCardPaymentFragment::class.java.canonicalName
    }
}
