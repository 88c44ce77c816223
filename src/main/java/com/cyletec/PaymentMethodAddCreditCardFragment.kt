/*
 * Hosts the add-credit-card screen. On first creation it reads the allowed payment methods, role
 * id and payment scope from its arguments and adds an AddCreditCardFragment built from them to its
 * child fragment manager. Once the view exists, onViewCreated reads the scope again and reshapes
 * the header area for the MY_RIDE scope. Each resume reports the screen to the tracker, and
 * createBinding checks the layout's required views before the binding is built.
 */
package com.cyletec
import ch.sbb.mobile.android.vnext.R.dimen as DimenIds

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
class PaymentMethodAddCreditCardFragment :
    BaseBindingFragment<PaymentMethodAddCreditCardBinding>(LayoutIds4.fragment_payment_method_add_credit_card) {

    companion object {
        val CANONICAL_NAME: String = PaymentMethodAddCreditCardFragment::class.java.canonicalName!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after a restore, so the arguments are read and the child is built only on first
        // creation.
        if (savedInstanceState == null) {
            val parentFragmentManager = this@PaymentMethodAddCreditCardFragment.requireArguments()

            // The payment methods and scope are required: requireNotNull throws
            // IllegalArgumentException when either is missing, while the role id may be null.
            val allowedPaymentMethodsPerRole = requireNotNull(
                BaseState.getParcelableCompat(
                    parentFragmentManager,
                    "ARG_ALLOWED_PAYMENT_METHODS_PER_ROLE",
                    AllowedPaymentMethodsPerRole::class.java
                ) as AllowedPaymentMethodsPerRole?
            )

            val getString = (parentFragmentManager).getString("ARG_ROLE_ID")

            // Android 13 (TIRAMISU) and later use the typed getSerializable; older releases use
            // the deprecated untyped one and cast. onViewCreated repeats the same read.
            val scope = requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    parentFragmentManager.getSerializable("ARG_PAYMENT_METHOD_SCOPE", ProductType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    parentFragmentManager.getSerializable("ARG_PAYMENT_METHOD_SCOPE") as ProductType?
                }
            )

            val addCreditCardFragment = AddCreditCardFragmentFactory.newInstance(
                allowedPaymentMethodsPerRole,
                getString,
                scope
            )

            BaseBindingFragment.addFragmentIfAbsent(
                addCreditCardFragment,
                AddCreditCardFragment.CANONICAL_NAME,
                false,
                childFragmentManager,
                android.R.id.content
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so each return to this screen is tracked again, not only the
        // first display.
        Tracker.DEFAULT_CONFIG.get(requireContext())
            .trackScreenTransition(
                TrackingScreen("Kreditkarte erfassen", false),
                null
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        val arguments = requireArguments()
        val scope = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("ARG_PAYMENT_METHOD_SCOPE", ProductType::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable("ARG_PAYMENT_METHOD_SCOPE") as ProductType?
            }
        )

        // Only MY_RIDE changes the layout; every other scope keeps the header visible.
        val run = scope == ProductType.MY_RIDE

        val toolbar = binding.toolbar
        val header = binding.header
        val headerBarrier = binding.headerBarrier
        // Worked values: for MY_RIDE the header is GONE, the toolbar's bottom padding is 0 and the
        // barrier margin is dp16. For any other scope the header is visible, the bottom padding is
        // dp24 and the margin is 0. The toolbar is always visible, and its left, top and right
        // padding keep their current values.
        val dp24 = toolbar.resources.getDimensionPixelSize(DimenIds.dp24)
        toolbar.resources.getDimensionPixelSize(DimenIds.dp16)
        val dp16 = toolbar.resources.getDimensionPixelSize(DimenIds.dp16)

        // My Ride hides the header and moves its spacing to the barrier
        header.visibility = if (run) View.GONE else View.VISIBLE
        toolbar.visibility = View.VISIBLE
        toolbar.setPadding(
            toolbar.paddingLeft,
            toolbar.paddingTop,
            toolbar.paddingRight,
            if (run) 0 else dp24
        )
        headerBarrier.setMargin(if (run) dp16 else 0)
    }

    /**
     * Checks the views in this order: content container, header, headerBarrier, space, space2,
     * toolbar. It stops at the first one absent. The container and the two Space views are only
     * checked; the binding keeps the root, header, barrier and toolbar.
     */
    override fun createBinding(view: View): ViewBinding {
        // Tracks the view being checked so a missing one can be reported
        var id = android.R.id.content
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, android.R.id.content) != null) {
            id = ViewIds.header
            val findViewById2 = ViewBindings.findChildViewById<ProfileHeaderView>(view, id)
            if (findViewById2 != null) {
                id = ViewIds.headerBarrier
                val findViewById3 = ViewBindings.findChildViewById<Barrier>(view, id)
                if (findViewById3 != null) {
                    id = ViewIds.space
                    if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                        id = ViewIds.space2
                        if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                            id = ViewIds.toolbar
                            val findViewById6 = ViewBindings.findChildViewById<SbbToolbar>(view, id)
                            if (findViewById6 != null) {
                                return PaymentMethodAddCreditCardBinding(
                                    view as ConstraintLayout,
                                    findViewById2,
                                    findViewById3,
                                    findViewById6
                                )
                            }
                        }
                    }
                }
            }
        }

        // Reached from any failed check, with the resource name of the first missing view in the
        // message.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
    }
}
