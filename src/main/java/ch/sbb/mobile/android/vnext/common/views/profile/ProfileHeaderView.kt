package ch.sbb.mobile.android.vnext.common.views.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import ch.sbb.mobile.android.vnext.common.R
import ch.sbb.mobile.android.vnext.common.databinding.ViewProfileHeaderBinding
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import com.cyletec.AccountManager
import com.cyletec.AuthState
import com.cyletec.collectCombined
import com.cyletec.dpToPx
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/**
 * ProfileHeaderView shows
 * - the logged-in user's information or
 * - the button to press for a user to login
 */
class ProfileHeaderView(context: Context, attrs: AttributeSet?) :
    RoundFrameLayout(context, attrs, defaultFlags) {

    private val binding = ViewProfileHeaderBinding.inflate(LayoutInflater.from(context), this)

    private var collectJob: kotlinx.coroutines.Job? = null

    lateinit var onLoginClickListener: () -> Unit

    /**
     * if set, displays a login button in the logged-out state
     */
    var showLoginButton: Boolean = false

    /**
     * Variable to define that starting transition should only happen once.
     */
    var transitionStarted = false

    /**
     *  If `ProfileHeaderView` is part of `TransitionManager`'s transitioning `view`,
     *  set provider to get transitioning `Fragment`. Default implementation
     *  finds the associated `Fragment` by [findFragment], or none (as for the copy of this view
     *  that a transition draws in an overlay).
     *
     *  After this view has shown the first account state, entering transition of
     *  `Fragment := transitioningFragmentProvider()` will be started, so that
     *  its transitioning views (including this view) will participate in it.
     */
    var transitioningFragmentProvider: () -> Fragment? = { runCatching { findFragment<Fragment>() }.getOrNull() }

    private var narrow: Boolean = false

    companion object {
        const val defaultFlags = 0
    }

    init {
        // Edit mode never collects account state, so the preview shows the logged-out state with
        // its login button.
        if (isInEditMode) setLoggedOutState(ProfileHeaderState.LoggedOut(true))

        binding.loginButton.setOnClickListener { onLoginClickListener() }

        // Defaults are the current property values, so missing attributes leave both false. This
        // must run before the padding is computed, which depends on narrow.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ProfileHeaderView, defaultFlags, defaultFlags).apply {
            showLoginButton = getBoolean(R.styleable.ProfileHeaderView_showLoginButton, showLoginButton)
            narrow = getBoolean(R.styleable.ProfileHeaderView_narrow, narrow)
            recycle()
        }
        setBackgroundResource(R.color.white_or_charcoal)
        elevation = resources.getDimension(R.dimen.dp8)

        // Only the top and bottom padding change. Narrow gives 10dp, otherwise the dp16 dimension.
        val padding = if (narrow) 10.dpToPx(context).toInt() else resources.getDimensionPixelSize(R.dimen.dp16)

        isFocusableInTouchMode = true
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_AUTO

        binding.profileWrapper.setPadding(
            binding.profileWrapper.paddingLeft,
            padding,
            binding.profileWrapper.paddingRight,
            padding
        )
    }

    private fun setLoggedInState(profileState: ProfileHeaderState.LoggedIn) = binding.run {
        profileIcon.visibility = VISIBLE
        title.text = profileState.fullName
        subtitle.visibility = if (narrow) GONE else VISIBLE
        subtitle.text = profileState.email
        loginButton.visibility = GONE
    }

    private fun setLoggedOutState(profileState: ProfileHeaderState.LoggedOut) = binding.run {
        profileIcon.visibility = GONE
        title.setText(R.string.profile_header_loggedout_title)
        subtitle.visibility = VISIBLE
        subtitle.setText(R.string.profile_header_loggedout_subtitle)

        loginButton.visibility = if (profileState.showLoginButton) VISIBLE else GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // The enter transition is postponed before collecting, so it waits until the first account
        // state is shown. With no fragment, nothing is postponed.
        val transitioningFragment = transitioningFragmentProvider().also { it?.postponeEnterTransition() }

        // collectJob stays null and no state is rendered when no lifecycle owner is found.
        collectJob = AccountManager.getInstance(context).run {
            this@ProfileHeaderView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                lifecycleOwner.collectCombined(
                    authStateFlow,
                    refreshingState.onStart { emit(Unit) }
                ) { authState: AuthState, _: Unit ->
                    when (authState) {
                        // The user is fetched off the main thread and the views are set on Main. A
                        // null user leaves the header as it was.
                        AuthState.AUTHORIZED -> withContext(Dispatchers.IO) {
                            fetchUser()?.let { user ->
                                withContext(Dispatchers.Main) {
                                    setLoggedInState(ProfileHeaderState.LoggedIn(user.fullName, user.email))
                                }
                            }
                        }
                        // Reads showLoginButton at each emission, so a later change applies on the
                        // next emission.
                        AuthState.UNAUTHORIZED -> setLoggedOutState(ProfileHeaderState.LoggedOut(showLoginButton))
                    }
                    // Runs after either branch, even when no user was fetched. The flag is never
                    // reset, so a re-attach does not start the transition again.
                    if (!transitionStarted) {
                        transitioningFragment?.startPostponedEnterTransition()
                        transitionStarted = true
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops collecting while detached. The next attach starts a new collection.
        collectJob?.cancel()
    }

    /**
     * Shows the logged-out state (with the login button when [showLoginButton] is set) when
     * [loggedIn] is false; the logged-in state is shown once the user's data is known.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        if (!loggedIn) setLoggedOutState(ProfileHeaderState.LoggedOut(showLoginButton))
    }

    fun setLoading(showLoading: Boolean) {
        binding.loadingIndicator.visibility = if (showLoading) VISIBLE else GONE
    }
}
