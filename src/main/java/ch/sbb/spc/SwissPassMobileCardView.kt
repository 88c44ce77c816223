/*
 * Hosts the swipeable mobile card: a pager over the front and back faces, a header with name and
 * birth details, and a row of dots marking the shown face. The constructor fetches a
 * SecurityViewModel from the hosting context's ViewModelStore and registers this view on the host
 * lifecycle. It then inflates and binds the layout, styles it for day or night mode, and sets up
 * the pager and two dots. While the host is resumed, the view marks the card screen as entered,
 * refreshes security state and gives SwissPassMobileManager a state-change callback; pausing or
 * detaching undoes both. The pager reports finished page changes through AnimationCallback2, and
 * onEnd moves the dot highlight.
 */
package ch.sbb.spc

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.cyletec.AnimationCallback2
import androidx.lifecycle.ViewModelProvider
import com.cyletec.CardScreenState
import com.cyletec.ColorResources
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.cyletec.DrawableResources4
import com.cyletec.ErrorReporter2
import com.cyletec.FontLoader
import com.cyletec.FontResources
import com.cyletec.LayoutResources
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cyletec.Logger5
import androidx.lifecycle.viewmodel.CreationExtras.Empty
import com.cyletec.ResourceIds2
import com.cyletec.SecurityViewModel
import com.cyletec.SwissPassCardPagerAdapter
import com.cyletec.SwissPassMobileCardViewBinding
import com.cyletec.SwissPassMobileManager
import com.cyletec.SwitchedFunction
import com.cyletec.TaskDispatcher3
import kotlin.jvm.internal.Reflection
import androidx.lifecycle.ViewModelStoreOwner
import org.slf4j.Logger
import org.slf4j.LoggerFactory

import androidx.viewbinding.ViewBindings
/**
 * AnimationCallback2 lets the pager report page changes to this view, and DefaultLifecycleObserver
 * lets it follow the host lifecycle.
 */
class SwissPassMobileCardView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), AnimationCallback2, DefaultLifecycleObserver {

  companion object {
    @JvmField
    val logger: Logger = LoggerFactory.getLogger(SwissPassMobileCardView::class.java)
  }

  /**
   * This view model lives in the owner's ViewModelStore, not in the view, so it outlives this
   * view.
   */
  @JvmField
  val viewModel: SecurityViewModel
  @JvmField
  val binding: SwissPassMobileCardViewBinding
  /**
   * Count of indicator dots. It is set only in init, where it moves from 0 to 2.
   */
  var dotCount = 0
    private set

  init {
    // The context must be a ViewModelStoreOwner and, below, a LifecycleOwner; any other context
    // fails with ClassCastException.
    val owner = context as ViewModelStoreOwner
    // Without a default factory, NewInstanceFactory creates SecurityViewModel through its
    // no-argument constructor, and empty creation extras are passed.
    val viewModelStore = owner.viewModelStore
    val hasDefaults = owner is HasDefaultViewModelProviderFactory
    val defaultViewModelProviderFactory =
        if (hasDefaults) (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        else NewInstanceFactory.instance
    val defaultViewModelCreationExtras =
        if (hasDefaults) (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else Empty.empty
    val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
    val kClass = SecurityViewModel::class
    val qualifiedName = kClass.qualifiedName
    // qualifiedName is null only for local and anonymous classes, which cannot be stored under the
    // default key.
    if (qualifiedName == null) {
      Logger5.throwIllegalArgument("Local and anonymous classes can not be ViewModels")
      throw NullPointerException()
    }
    // The key has the same form the class-only ViewModelProvider.get builds. The lookup returns
    // the instance already stored under it for this owner, or creates and stores one.
    viewModel = provider.getViewModel(
        kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as SecurityViewModel

    (context as LifecycleOwner).lifecycle.addObserver(this)

    // The layout's root is a CardView, added as this frame's only child.
    val view =
        LayoutInflater.from(context).inflate(LayoutResources.swisspassmobile_card_view, this, false)
    addView(view)

    // Looks up a child of the inflated layout and fails with its resource name when it is absent
    fun requireView(id: Int): View {
      val found: View? = ViewBindings.findChildViewById(view, id)
      if (found == null) {
        ErrorReporter2.throwNullPointer(
            "Missing required view with ID: " + view.resources.getResourceName(id))
        throw NullPointerException()
      }
      return found
    }

    // The front and back faces are the card-face views, created when this layout is inflated.
    val back = requireView(ResourceIds2.back) as SwissPassMobileCardBackView
    val birthdayGender = requireView(ResourceIds2.birthdayGender) as TextView
    val root = view as CardView
    val firstname = requireView(ResourceIds2.firstname) as TextView
    val front = requireView(ResourceIds2.front) as SwissPassMobileCardFrontView
    val headerBackgroundView = requireView(ResourceIds2.header_background_view)
    val lastname = requireView(ResourceIds2.lastname) as TextView
    val llDots = requireView(ResourceIds2.llDots) as LinearLayout
    // The animated logo must be present, but it is not kept in the binding.
    requireView(ResourceIds2.swisspass_logo_view) as SwissPassAnimatedLogoView
    val swisspassTitle = requireView(ResourceIds2.swisspass_title) as TextView
    val swisspassTitle2 = requireView(ResourceIds2.swisspass_title_2) as TextView
    val pager = requireView(ResourceIds2.swisspassmobile_viewPager) as WrapContentHeightViewPager

    binding =
        SwissPassMobileCardViewBinding(
            root,
            back,
            birthdayGender,
            firstname,
            front,
            headerBackgroundView,
            lastname,
            llDots,
            swisspassTitle,
            swisspassTitle2,
            pager
        )

    // Only the night bits of uiMode are compared, so UI_MODE_NIGHT_YES selects the dark background
    // for the dot row and NIGHT_NO or undefined selects white.
    val isInDarkTheme =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES

    val white = context.resources.getColor(ColorResources.swisspass_white, null)
    context.resources.getColor(ColorResources.swisspass_black, null)
    context.resources.getColor(ColorResources.swisspass_granite, null)
    context.resources.getColor(ColorResources.swisspass_granite_darkmode, null)
    val darkModeBackground =
        context.resources.getColor(ColorResources.swisspass_darkmode_background, null)

    val fontRegular = FontLoader.getFont(FontResources.sbbweb_light, context)
    val fontBold = FontLoader.getFont(FontResources.sbbweb_bold, context)

    val backgroundColor = if (isInDarkTheme) darkModeBackground else white

    val toolTipBackground = if (isInDarkTheme) {
      context.resources.getDrawable(DrawableResources4.round_corners_with_border_darkmode, null)
    } else {
      context.resources.getDrawable(DrawableResources4.round_corners_with_border, null)
    }

    val infoIcon = if (isInDarkTheme) {
      context.resources.getDrawable(DrawableResources4.ic_information_24_white, null)
    } else {
      context.resources.getDrawable(DrawableResources4.ic_information_24_black, null)
    }

    val infoIconColor = if (isInDarkTheme) {
      context.resources.getColor(ColorResources.swisspass_grey, null)
    } else {
      context.resources.getColor(ColorResources.swisspass_light_red, null)
    }

    llDots.setBackgroundColor(backgroundColor)

    // The second title line is bold and the first is regular.
    swisspassTitle2.typeface = fontBold
    swisspassTitle.typeface = fontRegular

    // The header texts stay white in both themes
    firstname.setTextColor(white)
    lastname.setTextColor(white)
    birthdayGender.setTextColor(white)

    firstname.typeface = fontBold
    lastname.typeface = fontBold
    birthdayGender.typeface = fontRegular

    val swissPassCardPagerAdapter = SwissPassCardPagerAdapter(binding, 0)

    pager.setOffscreenPageLimit(2)

    pager.setAdapter(swissPassCardPagerAdapter)

    // Registering this as the pager's callback makes onEnd run when a page change finishes.
    pager.addListener(this)

    // View.post queues the task, so it runs later on the UI thread after init has returned, not
    // during construction.
    pager.post(TaskDispatcher3(7, this, context))

    // dotCount starts at 0, so this block runs during construction. The adapter is told its data
    // changed, the row is emptied and refilled with two inactive dots, and dot 0 is highlighted.
    if (dotCount != 2) {
      dotCount = 2
      swissPassCardPagerAdapter.notifyDataSetChanged()
      llDots.removeAllViews()
      for (i in 0 until dotCount) {
        val dot = ImageView(context)
        // This is 8 dp converted to pixels and truncated: density 2.625 gives 21 px and density 3
        // gives 24 px.
        val padding = (context.resources.displayMetrics.density * 8).toInt()
        // These plain ViewGroup params are converted by LinearLayout on addView, and
        // updateIndicator then replaces them with LinearLayout params.
        dot.layoutParams = ViewGroup.LayoutParams(padding, padding)
        dot.setImageDrawable(context.getDrawable(DrawableResources4.dots_step_indicator_dot_inactive))
        (binding.llDots as LinearLayout).addView(dot)
      }
      updateIndicator(0)
    }

  }

  override fun onStart(i: Int) {
  }

  /**
   * i is used as the index of the page the pager settled on. onStart and onUpdate leave the dots
   * unchanged while the animation runs.
   */
  override fun onEnd(i: Int) {
    updateIndicator(i)
  }

  override fun onUpdate(i: Int, f: Float) {
  }


  /**
   * Every child of llDots is redrawn, so this works for any dot count. An index outside 0 until
   * childCount leaves all dots inactive at 6 dp.
   */
  fun updateIndicator(selectedIndex: Int) {
    with(binding) {
      for (i in 0 until (llDots as LinearLayout).childCount) {
        val dot = llDots.getChildAt(i) as ImageView
        dot.setImageDrawable(
          when {
            // Inside context.run, this is the Context, so getDrawable below is
            // Context.getDrawable. The active dot is white in night mode and red otherwise.
            selectedIndex == i -> {
              context.run {
                val isInDarkTheme = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                        Configuration.UI_MODE_NIGHT_YES

                resources.getColor(ColorResources.swisspass_white, null)
                resources.getColor(ColorResources.swisspass_black, null)
                resources.getColor(ColorResources.swisspass_granite, null)
                resources.getColor(ColorResources.swisspass_granite_darkmode, null)
                resources.getColor(ColorResources.swisspass_darkmode_background, null)

                val fontRegular = FontLoader.getFont(FontResources.sbbweb_light, this)
                val fontBold = FontLoader.getFont(FontResources.sbbweb_bold, this)

                val toolTipBackground = if (isInDarkTheme) {
                  resources.getDrawable(DrawableResources4.round_corners_with_border_darkmode, null)
                } else {
                  resources.getDrawable(DrawableResources4.round_corners_with_border, null)
                }

                val infoIcon = if (isInDarkTheme) {
                  resources.getDrawable(DrawableResources4.ic_information_24_white, null)
                } else {
                  resources.getDrawable(DrawableResources4.ic_information_24_black, null)
                }

                val infoIconColor = if (isInDarkTheme) {
                  resources.getColor(ColorResources.swisspass_grey, null)
                } else {
                  resources.getColor(ColorResources.swisspass_light_red, null)
                }

                if (isInDarkTheme) getDrawable(
                    DrawableResources4.dots_step_indicator_dot_active_white
                ) else getDrawable(
                    DrawableResources4.dots_step_indicator_dot_active_red
                )
              }
            }

            else -> context.getDrawable(
                DrawableResources4.dots_step_indicator_dot_inactive
            )
          }
        )
        // The selected dot is 8 dp and the others are 6 dp. At density 3 with selectedIndex 1, dot
        // 0 becomes 18 px and inactive, and dot 1 becomes 24 px and active.
        val padding = (context.resources.displayMetrics.density * if(selectedIndex == i) 8 else 6).toInt()
        dot.layoutParams = LinearLayout.LayoutParams(padding, padding)
      }
    }
  }


  /**
   * The manager callback is cleared so that state changes arriving while paused no longer reach
   * this view; this pairs with the enter and registration in onResume.
   */
  override fun onPause(owner: LifecycleOwner) {
    CardScreenState.exit(context)
    SwissPassMobileManager.instance.onStateChanged = null
  }

  override fun onResume(owner: LifecycleOwner) {
    // The screen is marked entered first. Then security is refreshed with deviceSecured false and
    // forceReregister true, and only after that is the callback installed.
    CardScreenState.enter(context)
    viewModel.update(context, false, true)
    // This installs a state-change callback bound to this view; onPause and a detach while resumed
    // set it back to null.
    SwissPassMobileManager.instance.onStateChanged = SwitchedFunction(this, 23) as (Boolean) -> Unit
  }

  /**
   * Adding the observer again restores the one onDetachedFromWindow removed, so a view reattached
   * to the same host follows its lifecycle once more.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    (context as LifecycleOwner).lifecycle.addObserver(this)
  }

  override fun onDetachedFromWindow() {
    val owner = context as LifecycleOwner
    // A view that leaves while resumed gives back what onResume took, as onPause would.
    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) onPause(owner)
    // The observer is removed after the optional onPause, so the detached view gets no lifecycle
    // events until it is attached again.
    owner.lifecycle.removeObserver(this)
    super.onDetachedFromWindow()
  }

}

/** The empty creation extras (CreationExtras.Empty) under the name the view model lookup reads. */
private val Empty.empty: Empty
  get() = this

/** ViewModelProvider.get(key, class) in the (class, key) order of the view model lookup. */
private fun ViewModelProvider.getViewModel(kClass: kotlin.reflect.KClass<out androidx.lifecycle.ViewModel>, key: String): androidx.lifecycle.ViewModel =
    get(key, kClass.java)

/** The SwissPassMobileManager object under the instance name the card view reads. */
private val SwissPassMobileManager.instance: SwissPassMobileManager
    get() = this

/**
 * Refreshes the security state: SecurityViewModel.refreshSecurity with the same arguments.
 */
private fun SecurityViewModel.update(context: Context, deviceSecured: Boolean, forceReregister: Boolean) =
    refreshSecurity(context, deviceSecured, forceReregister)
