/*
 * Bottom sheet dialog built entirely from its arguments: a title, a text, an optional image and up
 * to three buttons. Each button's label resource id doubles as its result code. A click writes
 * that id into resultBundle. The bundle reaches the parent fragment manager under the request
 * code, normally when the dialog is dismissed. With the async flag, it goes out straight from the
 * positive click instead, and dismissing afterwards sends nothing more.
 */
package com.cyletec

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import com.cyletec.getParcelableCompat as getCompat

class SimpleDialogFragment : BaseBottomSheetDialogFragment<SimpleDialogBinding>() {

  /**
   * Starts at 0, which is what the caller receives when the sheet is dismissed without any button
   * click; a click overwrites it with that button's label id.
   */
  private var resultBundle = bundleOf("KEY_SIMPLE_DIALOG_RESULT" to 0)
  /**
   * Filled in onCreate from the arguments, empty if none was given; used as the fragment result
   * key.
   */
  private var requestCode = ""

  override fun getScrollView() = binding.scrollView

  override fun bindView(view: View): SimpleDialogBinding = SimpleDialogBinding.bind(view)

  override fun getContentLayoutId() = R.layout.dialog_simple

  /**
   * A non-zero title resource wins over the plain string; with no arguments the title is null.
   */
  override fun getTitle() = arguments?.run {
    if (getInt("ARG_TITLE_RES") != 0) {
      getString(getInt("ARG_TITLE_RES"))
    } else {
      getString("ARG_TITLE")
    }
  }

  override fun isFullWidth() = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestCode = requireArguments().getString("ARG_REQUEST_CODE", "")
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // An async positive button has already delivered its result
    if (!resultBundle.containsKey("KEY_SIMPLE_DIALOG_ASYNC")) {
      // The extra bundle from the arguments is attached just before delivery, so it travels with
      // every dismissal result, including 0.
      requireArguments().getBundle("ARG_EXTRA_RESULT_BUNDLE")?.let {
        resultBundle.putBundle("KEY_SIMPLE_DIALOG_EXTRA_RESULT", it)
      }
      parentFragmentManager.setFragmentResult(requestCode, resultBundle)
    }
  }

  override fun onResume() {
    super.onResume()
    // Screen tracking fires only when a TrackingScreen argument was passed, and it repeats on
    // every resume.
    val screen = arguments?.getCompat<TrackingScreen>("ARG_TRACKING_SCREEN")
    screen?.let {
      Tracker.DEFAULT_CONFIG.getInstance(requireContext()).trackScreenTransition(it, null)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without arguments, every view keeps its layout defaults and no click listeners are set.
    arguments ?: return

    val isAnyPositiveButtonAsync = arguments?.getBoolean("ARG_IS_ASYNC_POS_BUTTON") ?: false

    binding.run {
      // A non-zero text resource wins over the plain string; blank text hides the view.
      if (arguments?.getInt("ARG_TEXT_RES") != 0) {
        text.setText(arguments?.getInt("ARG_TEXT_RES") ?: 0)
      } else {
        text.text = arguments?.getString("ARG_TEXT")
      }
      text.isVisible = !text.text.isBlank()

      // 0 means absent, both for the image and for each button, and visibility follows that.
      val drawable = arguments?.getInt("ARG_DRAWABLE") ?: 0
      val buttonTextNeutral = arguments?.getInt("ARG_NEUTRAL") ?: 0
      val buttonTextNegative = arguments?.getInt("ARG_NEGATIVE") ?: 0
      val buttonTextPositive = arguments?.getInt("ARG_POSITIVE") ?: 0

      this.image.run {
        setImageResource(drawable)
        isVisible = drawable != 0
      }

      neutral.run {
        setOnClickListener {
          // For example, a neutral button labelled with resource id X reports X as the result.
          resultBundle.putInt("KEY_SIMPLE_DIALOG_RESULT", buttonTextNeutral)
          dismissAllowingStateLoss()
        }
        if (buttonTextNeutral != 0) {
          setText(buttonTextNeutral)
        }
        isVisible = buttonTextNeutral != 0
      }

      negative.run {
        setOnClickListener {
          resultBundle.putInt("KEY_SIMPLE_DIALOG_RESULT", buttonTextNegative)
          dismissAllowingStateLoss()
        }
        if (buttonTextNegative != 0) {
          setText(buttonTextNegative)
        }
        isVisible = buttonTextNegative != 0
      }

      positive.run {
        setOnClickListener {
          resultBundle.putInt("KEY_SIMPLE_DIALOG_RESULT", buttonTextPositive)
          if (isAnyPositiveButtonAsync) {
            // Keep the dialog open with disabled buttons while the caller handles the result
            resultBundle.putBoolean("KEY_SIMPLE_DIALOG_ASYNC", true)
            listOf(positive, neutral, negative).forEach { it.isEnabled = false }
            // The result is sent now, and the async marker makes onDismiss skip a second delivery;
            // the dialog stays open until something else dismisses it.
            parentFragmentManager.setFragmentResult(requestCode, resultBundle)
          } else {
            dismissAllowingStateLoss()
          }
        }

        if (buttonTextPositive != 0) {
          positive.setText(buttonTextPositive)
        }
        isVisible = buttonTextPositive != 0
      }
    }
  }

  companion object {
    /**
     * Exposes TAG to Java as a static field, not a getter.
     */
    @JvmField
    val TAG: String = SimpleDialogFragment::class.java.canonicalName
  }
}
