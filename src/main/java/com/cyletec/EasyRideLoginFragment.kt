/*
 * Shows the EasyRide login screen inside a parent dialog. It binds the layout's views by hand,
 * sends the signup and login buttons to the password registration and login screens, and picks one
 * of two illustrations at random. The view model is built from three repositories and a navigator
 * when it is first accessed, and it supplies two flows that are collected through the view
 * lifecycle owner. The passenger state sets the dialog title and hides the illustration. On each
 * resume the dialog title takes accessibility focus and the screen is tracked.
 */
package com.cyletec
import com.cyletec.collectWhenStarted as collectWithError

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import com.google.android.material.button.MaterialButton
import kotlin.random.Random

import androidx.viewbinding.ViewBindings
/**
 * 登录页面
 */
class EasyRideLoginFragment : BaseBindingFragment<EasyRideLoginBinding>(R.layout.fragment_easy_ride_onboarding_login) {

    companion object {
        /**
         * The `!!` holds because canonicalName is null only for local and anonymous classes, and
         * this class is neither.
         */
        val CLASS_NAME = EasyRideLoginFragment::class.java.canonicalName!!
    }

    /**
     * These lazy repositories call requireContext, so they must not be read before the fragment is
     * attached, or requireContext throws.
     */
    private val loginRepository by lazy { LoginRepository.getInstance(requireContext()) }

    private val userRepository by lazy { UserRepository.getInstance(requireContext()) }

    private val easyRideRepository by lazy { EasyRideRepository.getInstance(requireContext()) }

    private val easyRideNavigator by lazy { EasyRideNavigator(this) }

    /**
     * The factory lambda runs only on the first access to viewModel, and that is when the
     * repositories and the navigator are created.
     */
    private val viewModel: EasyRideLoginViewModel by viewModels {
        EasyRideLoginViewModel.Factory(loginRepository, userRepository, easyRideRepository, easyRideNavigator)
    }

    // Every view of the layout is required; the first missing one is reported by its id.
    val parentDialog: BaseDialogFragment2<*>?
        get() = parentFragment as? BaseDialogFragment2<*>

    /**
     * Each lookup first stores its id in id, so on failure the last id assigned is the one
     * missing. For example, if content and errorView are found but illu_image_view is not,
     * R.id.illu_image_view is reported.
     */
    override fun createBinding(view: View): EasyRideLoginBinding? {
        var id = R.id.content
        val content = ViewBindings.findChildViewById(view, id) as LinearLayout?
        if (content != null) {
            id = R.id.errorView
            val errorView = ViewBindings.findChildViewById(view, id) as ErrorView?
            if (errorView != null) {
                id = R.id.illu_image_view
                val illuImageView = ViewBindings.findChildViewById(view, id) as ImageView?
                if (illuImageView != null) {
                    id = R.id.loadingView
                    val loadingView = ViewBindings.findChildViewById(view, id) as SbbLoadingView?
                    if (loadingView != null) {
                        id = R.id.login
                        val loginButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
                        if (loginButton != null) {
                            id = R.id.scrollView
                            // The scroll view has to exist, but it is not kept in the binding.
                            if (ViewBindings.findChildViewById(view, id) as NestedScrollView? != null) {
                                id = R.id.signup
                                val signupButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
                                if (signupButton != null) {
                                    // The root view has to be a FrameLayout, or this cast throws
                                    // ClassCastException.
                                    return EasyRideLoginBinding(
                                        view as FrameLayout,
                                        content,
                                        errorView,
                                        illuImageView,
                                        loadingView,
                                        loginButton,
                                        signupButton
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The method reports the missing view and then returns null instead of a binding.
        ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        parentDialog
            ?.setTitleText(getString(R.string.title_login))
        // The `!!` throws if createBinding returned null.
        val currentBinding = binding!!
        currentBinding.signupButton.setOnClickListener {
            RegisterWithPasswordFragment.show(mainActivity.currentUssNavigator(), true)
        }
        currentBinding.loginButton.setOnClickListener {
            LoginWithPasswordFragment.show(mainActivity.currentUssNavigator(), true)
        }
        // 小人图片
        val drawableHandsUp =
            if (Random.nextBoolean()) {
                R.drawable.illu_hint_woman
            } else {
                R.drawable.illu_hint_man
            }
        currentBinding.illuImageView.setImageResource(drawableHandsUp)
        viewLifecycleOwner.collectWithError(viewModel.oPassengerState, null) {
            parentDialog?.setTitleText(it?.title)
            // binding is read null-safely because the view may already be destroyed. Alpha 0 hides
            // the image but keeps its layout space.
            binding?.illuImageView?.alpha= 0f
        }
        viewLifecycleOwner.collectWithError(viewModel.oPicTxtFlow, null) {
            if (it.isNullOrEmpty()) return@collectWithError
        }
    }

    override fun onResume() {
        super.onResume()
        parentDialog
            ?.focusTitleForAccessibility()
        // Tracking runs on every resume, so coming back to this screen is counted again.
        Tracker.getInstance(requireContext()).trackScreen(TrackingScreen("EasyRide Login", true), null)
    }
}
