/*
 * Bottom-sheet dialog that pages through text-and-illustration cards taken from its arguments and
 * reports an outcome to the parent fragment manager when it is dismissed. A tab-layout indicator
 * follows the pager, and the continue button reads done on the last page. Continue advances
 * through the pages; on the last page it stores a finished result and then dismisses, while any
 * other dismissal sends the preset dismiss result. Back steps to the previous page while there is
 * one. Page views are tracked on resume and whenever a scroll settles on a new page.
 */
package ch.sbb.mobile.android.vnext.common.onboarding

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager2.widget.ViewPager2
import com.cyletec.Assertions
import com.cyletec.BaseBottomSheetDialogFragment
import com.cyletec.DialogScrollCardTextAndIllustrationLayoutBinding
import com.cyletec.DialogSimplePagingOnboardingBinding
import com.cyletec.ErrorReporter2
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds4
import ch.sbb.mobile.android.vnext.R.string as StringResourceIds3
import com.cyletec.Tracker
import com.cyletec.ViewIds
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

class SimplePagingOnboardingDialog : BaseBottomSheetDialogFragment<DialogSimplePagingOnboardingBinding>() {
  private var savedPosition = 0
  private var currentPage = 0

  /**
   * The items must be TextAndIllustration. The typed getter needs API 33, so older releases use
   * the untyped one. A missing list goes to ErrorReporter2.illegalState.
   */
  private val pages by lazy {
    val bundle = requireArguments()
    val pageList = if (Build.VERSION.SDK_INT >= 33) {
      bundle.getParcelableArrayList("ARG_ONBOARDING_PAGES", OnboardingPageItem.TextAndIllustration::class.java)
    } else {
      bundle.getParcelableArrayList<OnboardingPageItem.TextAndIllustration>("ARG_ONBOARDING_PAGES")
    }
    pageList ?: ErrorReporter2.illegalState("Required value was null.")
  }

  private val tracker by lazy { Tracker.DEFAULT_CONFIG.get(requireContext()) }

  /**
   * This is preset to the dismiss code. onDismiss sends whatever is stored here, so only the
   * finish path replaces it.
   */
  private var resultBundle = Bundle().apply {
    putString(
      "KEY_SIMPLE_PAGING_ONBOARDING_DIALOG_RESULT",
      "RESULT_CODE_DISMISS"
    )
  }

  override fun isFullWidth() = true

  // steps back one page instead of closing while not on the first page
  override fun isNotCancelable(): Boolean {
    if (viewBinding.pager.currentItem > 0) {
      // The left operand is read before the also block moves the pager, so this returns true: on
      // page 2 it reads 2, moves to page 1 and keeps the dialog open.
      return viewBinding.pager.currentItem > 0.also {
        viewBinding.pager.setCurrentItem(viewBinding.pager.currentItem - 1)
      }
    }
    return super.isNotCancelable()
  }

  override fun getContentLayoutId(): Int = LayoutIds4.dialog_simple_paging_onboarding
  override fun getTitle() = ""

  override fun bindView(view: View): DialogSimplePagingOnboardingBinding {
    // id always holds the last view looked up, so the failure message names the first one that is
    // missing.
    var id = ViewIds.continueButton
    val continueButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
    if (continueButton != null) {
      id = ViewIds.pageIndicator
      val pageIndicator = ViewBindings.findChildViewById<TabLayout>(view, id)
      if (pageIndicator != null) {
        id = ViewIds.pager
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, id)
        if (pager != null) {
          return DialogSimplePagingOnboardingBinding(view as LinearLayout, continueButton, pageIndicator, pager)
        }
      }
    }
    ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(id))
  }

  override fun onDismiss(dialogInterface: DialogInterface) {
    super.onDismiss(dialogInterface)
    // The result is sent under the request key from the arguments, so the opener's listener gets
    // either the dismiss code or the finished code.
    val requestKey = requireArguments().getString("ARG_REQUEST_CODE", "")
    parentFragmentManager.setFragmentResult(requestKey, resultBundle)
  }


  override fun onResume() {
    super.onResume()
    // The check guards an empty list. The first page is tracked here because the scroll callback
    // skips a page equal to currentPage.
    if (currentPage in pages.indices) {
      pages[currentPage].trackingScreen.let {
        tracker.trackScreenTransition(it, null)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The enter transition waits until the pager has been laid out and is released at the end of
    // this method.
    postponeEnterTransition()
    with(viewBinding) {
      pager.adapter = OnboardingPagerAdapter(pages, layoutInflater)
      pager.registerOnPageChangeCallback(PageChangeListener())
      // The tabs get no text or icon. The mediator still creates one tab per page and keeps the
      // selected tab in step with the pager.
      TabLayoutMediator(viewBinding.pageIndicator, viewBinding.pager) { _, _ -> }.attach()

      continueButton.setOnClickListener {
        when {
          // Continue advances through the pages and, on the last one, closes the dialog answering
          // that the onboarding finished (as ClickHandler3's kind 9 does), so its opener goes on;
          // a dialog closed otherwise answers as dismissed.
          pager.currentItem < pages.size - 1 -> pager.setCurrentItem(pager.currentItem + 1)
          else -> {
            // The result is replaced before dismissing because onDismiss reads resultBundle.
            resultBundle = Bundle().apply { putString("KEY_SIMPLE_PAGING_ONBOARDING_DIALOG_RESULT", "RESULT_CODE_ONBOARDING_FINISHED") }
            dismissAllowingStateLoss()
          }
        }
      }

      if (viewBinding.pager.isLaidOut && viewBinding.pager.isLayoutRequested.not()) {
        startPostponedEnterTransition()
      } else {
        viewBinding.pager.doOnNextLayout { startPostponedEnterTransition() }
      }
    }
  }

  private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
    ) {
      val lastPosition = savedPosition
      // savedPosition changes only in onPageSelected. Once the scroll settles on the selected page,
      // it is tracked if it differs from currentPage, and currentPage moves to it.
      if (positionOffset == 0f && lastPosition == position && position != currentPage) {
        currentPage = position
        tracker.trackScreenTransition(pages[position].trackingScreen, null)
      }
    }

    override fun onPageSelected(position: Int) {
      savedPosition = position
      viewBinding.continueButton.setText(
        when (position) {
          // With a single page, position 0 is already the last, so the button reads done from the
          // start.
          pages.size - 1 -> StringResourceIds3.commun_done
          else -> StringResourceIds3.halffare_onboarding_continue
        }
      )
    }
  }

  private class OnboardingPagerAdapter(
    private val pages: List<OnboardingPageItem.TextAndIllustration>,
    private val layoutInflater: LayoutInflater
  ) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Every item is a TextAndIllustration, so this returns TEXT_AND_ILLUSTRATION for each
     * position.
     */
    override fun getItemViewType(position: Int): Int = pages[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      // The same card layout is inflated for any view type before the type is checked.
      val view = layoutInflater.inflate(LayoutIds4.onboarding_scroll_card, parent, false)
      return when (viewType) {
        OnboardingPageItem.TEXT_AND_ILLUSTRATION -> ScrollCardTextAndIllustrationViewHolder(
          DialogScrollCardTextAndIllustrationLayoutBinding.bind(
            view
          )
        )

        OnboardingPageItem.TEXT_SECTIONS -> throw IllegalArgumentException("${OnboardingPageItem.TEXT_SECTIONS} is not a type the Simple Paging Dialog can handle. Create something new!")
        else -> throw IllegalArgumentException("Unknown viewType: $viewType")
      }
    }

    override fun getItemCount(): Int = pages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      // The cast holds because onCreateViewHolder creates only this holder type.
      when (val item = pages[position]) {
        is OnboardingPageItem.TextAndIllustration -> (holder as ScrollCardTextAndIllustrationViewHolder).setupItem(
          item
        )
      }
    }

    private class ScrollCardTextAndIllustrationViewHolder(private val binding: DialogScrollCardTextAndIllustrationLayoutBinding) :
      ViewHolder(binding.root) {
      fun setupItem(item: OnboardingPageItem.TextAndIllustration) {
        binding.run {
          scrollCardTitle.setText(item.titleRes)
          scrollCardImage.setImageResource(item.imageRes)
          scrollCardSubtitle.setText(item.subtitleRes)
          scrollCardText.setText(item.textRes)
        }
      }
    }
  }

  companion object {
    val CLASS_NAME = SimplePagingOnboardingDialog::class.java.canonicalName
  }

}
