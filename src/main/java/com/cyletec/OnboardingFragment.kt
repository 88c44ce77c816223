package com.cyletec
import com.cyletec.ClickDispatcher2 as OnboardingClickListener
import ch.sbb.mobile.android.vnext.R.dimen as Dimens
import ch.sbb.mobile.android.vnext.R.id as TouchfahrplanIds
import ch.sbb.mobile.android.vnext.R.layout as TouchfahrplanLayouts

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ch.ubique.sbb.lib.TouchfahrplanViewModel
import ch.ubique.sbb.lib.front.TouchfahrplanGridLayout
import ch.ubique.sbb.lib.views.TouchfahrplanRoundConstraintLayout
import com.google.android.material.button.MaterialButton
import java.util.Collections

import androidx.viewbinding.ViewBindings
/**
 * Onboarding overlay for the tile grid. It either waits for OK on step one or starts the swipe
 * hint at once.
 */
class OnboardingFragment :
   Fragment(TouchfahrplanLayouts.tf2_fragment_onboarding) {
   lateinit var binding: OnboardingBinding
   var animatorSet: AnimatorSet? = null

   // The grid's view model, owned by the parent that also hosts TouchfahrplanFragment (the overlay
   // is added to the grid fragment's parent manager), as TouchfahrplanFragment gets it.
   val viewModel: TouchfahrplanViewModel by viewModels(
      ownerProducer = { requireParentFragment() },
      factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
   )

   fun startOnboardingAnimation() {
      val model = this.viewModel
      val visibleTiles = model.getVisibleTiles()
      // Filtered and visible tiles are merged and shuffled, so each run may pick different tiles.
      val allTiles = (model.filterAllTiles(visibleTiles) + visibleTiles).toMutableList()
      Collections.shuffle(allTiles)
      // Two random tiles from the upper rows mark the start and end of the swipe hint.
      val selectedTiles = allTiles.filter { it.row < 4 }.take(2)
      // With no upper-row tile there is nothing to animate, and the views keep their step-one
      // visibility. With a single tile, start and end coincide and the hint fades in and out in
      // place.
      if (selectedTiles.isEmpty()) {
         return
      }

      (this.binding.onboardingStep1Shadow as FrameLayout).visibility = View.INVISIBLE
      (this.binding.onboardingStep1 as LinearLayout).visibility = View.INVISIBLE
      (this.binding.onboardingStep2 as LinearLayout).visibility = View.VISIBLE
      (this.binding.swipeDemo as ImageView).visibility = View.VISIBLE
      val fadeIn: ObjectAnimator = ObjectAnimator.ofFloat(this.binding.swipeDemo as ImageView, "alpha", 0.0F, 1.0F)
      fadeIn.duration = 750L
      val fadeOut: ObjectAnimator = ObjectAnimator.ofFloat(this.binding.swipeDemo as ImageView, "alpha", 1.0F, 0.0F)
      fadeOut.duration = 750L
      // Read before any layout change. If the image is not laid out yet, this is 0 and the offset
      // is only 8dp.
      val halfHeight: Int = (this.binding.swipeDemo as ImageView).height / 2
      // Requires the grid fragment under TouchfahrplanFragment.TAG in the same parent manager,
      // otherwise this throws.
      val gridFragment: Fragment = this.parentFragmentManager.findFragmentByTag(TouchfahrplanFragment.TAG)!!
      val grid = (gridFragment as TouchfahrplanFragment).binding.content as TouchfahrplanGridLayout
      val firstTile = selectedTiles.first()
      val lastTile = selectedTiles.last()
      // Centres the image on a tile. Example: left edge 100 and span width 200 give a centre of 200.
      // With 8dp = 24px and height 80, the offset is 64, so x = 136.
      val offset: Int = this.resources.getDimensionPixelSize(Dimens.tf2_dp8) + halfHeight
      val offsetF: Float = offset.toFloat()
      val startX: Float = grid.leftEdge(firstTile.column) + grid.columnOffset(firstTile.columnSpan) / 2.0F - offsetF
      val endX: Float = grid.leftEdge(lastTile.column) + grid.columnOffset(lastTile.columnSpan) / 2.0F - offsetF
      val startY: Float = grid.topEdge(firstTile.row) + grid.rowOffset(firstTile.rowSpan) / 2.0F - offsetF
      val endY: Float = grid.topEdge(lastTile.row) + grid.rowOffset(lastTile.rowSpan) / 2.0F - offsetF
      val moveX: ObjectAnimator = ObjectAnimator.ofFloat(this.binding.swipeDemo as ImageView, "x", startX, endX)
      val moveY: ObjectAnimator = ObjectAnimator.ofFloat(this.binding.swipeDemo as ImageView, "y", startY, endY)
      val moveSet = AnimatorSet()
      moveSet.playTogether(moveX, moveY)
      moveSet.duration = 1500L
      (this.binding.swipeDemo as ImageView).x = startX
      (this.binding.swipeDemo as ImageView).y = startY
      val sequence = AnimatorSet()
      // Total run is 750 + 1500 + 750 = 3000 ms.
      sequence.playSequentially(fadeIn, moveSet, fadeOut)
      // (An end listener, OnboardingAnimationListener kind 5, was added here; it stands in no version
      // and nothing tells what it did, so the hint plays once.)
      sequence.start()
      this.animatorSet = sequence
   }

   override fun onSaveInstanceState(outState: Bundle) {
      // On platforms where this runs after onStop, this sets the flag back to true, so a saved
      // fragment still counts as open.
      this.viewModel.savedState["STATE_ONBOARDING_OPEN"] = true
      super.onSaveInstanceState(outState)
   }

   override fun onStart() {
      super.onStart()
      this.viewModel.savedState["STATE_ONBOARDING_OPEN"] = true
   }

   override fun onStop() {
      super.onStop()
      // Cleared whenever the fragment stops being visible.
      this.viewModel.savedState["STATE_ONBOARDING_OPEN"] = false
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // id always holds the last lookup, so the error names the first missing view.
      var id = TouchfahrplanIds.onboardingButtonOk
      val button = ViewBindings.findChildViewById(view, id) as MaterialButton?
      if (button != null) {
         id = TouchfahrplanIds.onboardingStep1
         val step1: View? = ViewBindings.findChildViewById(view, id) as LinearLayout?
         if (step1 != null) {
            id = TouchfahrplanIds.onboardingStep1Shadow
            val step1Shadow = ViewBindings.findChildViewById(view, id) as FrameLayout?
            if (step1Shadow != null) {
               id = TouchfahrplanIds.onboardingStep2
               val step2 = ViewBindings.findChildViewById(view, id) as LinearLayout?
               if (step2 != null) {
                  id = TouchfahrplanIds.swipeDemo
                  val swipeDemo = ViewBindings.findChildViewById(view, id) as ImageView?
                  if (swipeDemo != null) {
                     this.binding = OnboardingBinding(view as TouchfahrplanRoundConstraintLayout, button, step1, step1Shadow, step2, swipeDemo, 14)
                     // (A task posted on step one, OnboardingRunnable kind 0, stood here; it stands in no
                     // version and nothing tells what it did.)
                     // Only DEFAULT waits for the OK button. Any other value, including a missing
                     // entry, starts the hint once the view has been laid out; requireArguments
                     // throws if there are no arguments.
                     if (this.requireArguments().getSerializable("ARG_SHOW_STEP_ONE") == StepTypes.DEFAULT) {
                        (this.binding.onboardingButtonOk as MaterialButton).setOnClickListener(OnboardingClickListener(this, 22))
                        return
                     }
                     view.post { this.startOnboardingAnimation() }
                     return
                  }
               }
            }
         }
      }
      // Reached only when one of the view lookups returned null.
      ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
   }

   companion object {
      /**
       * canonicalName is null for local or anonymous classes, and checkNotNull fails early in that
       * case.
       */
      @JvmField
      val TAG: String = checkNotNull(OnboardingFragment::class.java.canonicalName)

      fun getTAG(): String = TAG
   }
}
