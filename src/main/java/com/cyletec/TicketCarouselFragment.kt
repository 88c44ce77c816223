/*
 * Shows a swipeable carousel of tickets with a shared header above it. Two collectors read the
 * view model's ticket page: one rebinds the header title, subtitle and options button, and the
 * other fills the pager's adapter and then starts the postponed enter transition. While the pager
 * scrolls, the refund banner's height and the scroll view's top padding are blended between the
 * current and next ticket. Those heights are measured on the single refundHeader text view. Dialog
 * results and the view model's refund and error channels go to handler objects picked by a small
 * integer.
 */
package com.cyletec

import com.cyletec.LifecycleCollector.collectLatest as collectLatestWithLifecycle
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.model.RefundState
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.FloatingPageIndicatorView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.TravelerBarCounterView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TicketCarouselFragment : BaseBindingFragment<TicketCarouselBinding>(R.layout.fragment_ticket_carousel) {

	/**
	 * The factory gets the fragment itself, and viewModels scopes the instance to this fragment.
	 */
	val carouselViewModel by viewModels<TicketCarouselViewModel>(factoryProducer = { TicketCarouselViewModel.Factory(this) })

	/**
	 * Looks up each required child in a fixed order and returns the binding only when all of them
	 * are found. The three spaces and the toolbar are checked for presence but are not stored in
	 * the binding.
	 */
	override fun createBinding(view: View): TicketCarouselBinding {
		// id always holds the id currently being looked up, so when a lookup fails, that id is the
		// one named in the exception below.
		var id = android.R.id.content
		if (ViewBindings.findChildViewById<ConstraintLayout>(view, android.R.id.content) != null) {
			id = R.id.header
			val header = ViewBindings.findChildViewById<RoundConstraintLayout>(view, id)
			if (header != null) {
				id = R.id.headerSubTitle
				val headerSubTitle = ViewBindings.findChildViewById<TextView>(view, id)
				if (headerSubTitle != null) {
					id = R.id.headerTitle
					val headerTitle = ViewBindings.findChildViewById<ConnectionTitleLineView>(view, id)
					if (headerTitle != null) {
						id = R.id.moreOptions
						val moreOptions = ViewBindings.findChildViewById<ImageButton>(view, id)
						if (moreOptions != null) {
							id = R.id.nativeTicketHeaderSubTitle
							val nativeTicketHeaderSubTitle = ViewBindings.findChildViewById<LinearLayout>(view, id)
							if (nativeTicketHeaderSubTitle != null) {
								id = R.id.pageIndicator
								val pageIndicator = ViewBindings.findChildViewById<FloatingPageIndicatorView>(view, id)
								if (pageIndicator != null) {
									id = R.id.refundHeader
									val refundHeader = ViewBindings.findChildViewById<TextView>(view, id)
									if (refundHeader != null) {
										id = R.id.refundHeaderWrapper
										val refundHeaderWrapper = ViewBindings.findChildViewById<RoundFrameLayout>(view, id)
										if (refundHeaderWrapper != null) {
											id = R.id.scrollView
											val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
											if (scrollView != null) {
												id = R.id.space
												if (ViewBindings.findChildViewById<Space>(view, id) != null) {
													id = R.id.space2
													if (ViewBindings.findChildViewById<Space>(view, id) != null) {
														id = R.id.space3
														if (ViewBindings.findChildViewById<Space>(view, id) != null) {
															id = R.id.toolbar
															if (ViewBindings.findChildViewById<SbbToolbar>(view, id) != null) {
																id = R.id.viewPager
																val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
																if (viewPager != null) {
																	return TicketCarouselBinding(
																		view as ConstraintLayout,
																		header,
																		headerSubTitle,
																		headerTitle,
																		moreOptions,
																		nativeTicketHeaderSubTitle,
																		pageIndicator,
																		refundHeader,
																		refundHeaderWrapper,
																		scrollView,
																		viewPager,
																	)
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached when any lookup returns null; e.g. if scrollView is missing, id is
		// R.id.scrollView and its resource name ends up in the message.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered in onCreate so the listeners outlive view recreation: the options dialog
		// (a refund request asks for the current ticket's refund conditions), the error dialog's
		// action (its link, with a login first where it asks for one, or a retry), and the refund
		// form's answer (the tickets are read again).
		setFragmentResultListener(OPTIONS_REQUEST_CODE) { key, bundle ->
			DialogResultHandler2(this, 0).invoke(key, bundle)
		}
		// All three keys use the same handler type, told apart only by the integer passed with the
		// fragment: 0 for options, 1 for the error dialog and 2 for the refund form.
		setFragmentResultListener(ERROR_DIALOG_REQUEST_CODE) { key, bundle ->
			DialogResultHandler2(this, 1).invoke(key, bundle)
		}
		setFragmentResultListener("REQUEST_KEY_REFUND_REQUESTED") { key, bundle ->
			DialogResultHandler2(this, 2).invoke(key, bundle)
		}
	}

	override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
		super.onViewCreated(v, savedInstanceState)
		// Held until the adapter has committed its first list in the submitList callback below; if
		// the page stays null, the transition is never started.
		postponeEnterTransition()
		// fails early when the fragment was created without arguments
		requireArguments()
		val adapter = TicketPageWrappedAdapter(this, true)
		with(binding) {
			viewPager.adapter = adapter
			// The indicator is attached only after the adapter is set on the pager.
			pageIndicator.attachToViewPager(viewPager, null)

			// Runs in the view's lifecycle scope, so the collection ends when the view is
			// destroyed and starts again with the next view.
			viewLifecycleOwner.lifecycleScope.launch {
				// Null pages are skipped. The header is bound for the pager's current item, and
				// the click listener is replaced on every new page so that it sees that page's
				// tickets.
				carouselViewModel.ticketCarousel.filterNotNull().collect { ticketPage ->
					bindTicketInfo(ticketPage, viewPager.currentItem)
					// The options offer the park-and-rail refund when every ticket is a parking one.
					moreOptions.setOnClickListener(
						ActionClickListener(this@TicketCarouselFragment, this@with, ticketPage.tickets.all { it.isParking }),
					)
				}
			}

			// A second collector of the same flow fills the adapter. startPostponedEnterTransition
			// is called in the commit callback, so it runs only once a list is in place, and again
			// after each later commit.
			collectLatestWithLifecycle(viewLifecycleOwner, carouselViewModel.ticketCarousel.filterNotNull(), null) { ticketPage ->
				adapter.submitList(ticketPage.tickets) {
					startPostponedEnterTransition()
				}
			}

			viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
				override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
					// Fires on every scroll frame, so the banner and padding follow the swipe
					// instead of jumping when a page is selected.
					updatePageState(position, positionOffset)
				}

				override fun onPageSelected(position: Int) {
					// Reads the view model's current value, which may still be null;
					// bindTicketInfo then does nothing.
					bindTicketInfo(carouselViewModel.ticketCarousel.value, position)
				}
			})

			// The refund conditions of a ticket open the refund form; a failed request shows the
			// error dialog, with the backend's link (and whether it needs a login) in its extras
			// under EXTRA_LINK_URL / EXTRA_PERFORM_AUTH.
			collectWhenStarted(viewLifecycleOwner, carouselViewModel.refundEvents.receiveAsFlow(), null) { refundData ->
				RefundActionContinuation(this@TicketCarouselFragment, null, 0).invoke(refundData, null)
			}

			// receiveAsFlow hands each error to one receiver once, so an event consumed here is
			// removed from the channel and not delivered again.
			collectWhenStarted(viewLifecycleOwner, carouselViewModel.errorEvents.receiveAsFlow(), null) { appError ->
				RefundActionContinuation(this@TicketCarouselFragment, null, 1).invoke(appError, null)
			}
		}
	}

	/**
	 * Called with the left page's position and the fraction scrolled towards the next page, from 0
	 * up to just below 1.
	 */
	private fun updatePageState(position: Int, positionOffset: Float) {
		val currentTicket = carouselViewModel.getTicket(position)
		val refundState = currentTicket.refundState

		with(binding) {
			// The scroll view's top padding is the header height minus dp24, plus dp16, plus the
			// refund text height. E.g. a 200 px header with dp24 = 72 and dp16 = 48 gives 176 px
			// before the text is added.
			val headerHeight = header.height - resources.getDimensionPixelSize(R.dimen.dp24)
			val refundHeaderHeight = resources.getDimensionPixelSize(R.dimen.dp16) + headerHeight

			val currentInfoHeight = currentTicket.refundMaxInfoTextHeight
			// Throws IllegalStateException when no page has been loaded yet.
			val ticketPage = checkNotNull(carouselViewModel.ticketCarousel.value)

			// last page: no next ticket to blend with
			if (position == ticketPage.tickets.size - 1) {
				refundHeaderWrapper.isVisible = refundState != RefundState.NORMAL && !currentTicket.hasNativeRepresentation
				moreOptions.isEnabled = refundState.isRefundable
				scrollView.setPadding(
					scrollView.paddingLeft,
					currentInfoHeight + refundHeaderHeight,
					scrollView.paddingRight,
					scrollView.paddingBottom,
				)
				return
			}

			val nextTicket = carouselViewModel.getTicket(position + 1)
			// Linear blend by scroll fraction; e.g. current 40 px, next 100 px and offset 0.25
			// give 0.25*100 + 0.75*40 = 55 px.
			val calculatedHeight = (nextTicket.refundMaxInfoTextHeight * positionOffset + (1f - positionOffset) * currentInfoHeight).toInt()
			// Measuring the next ticket left its text on refundHeader; measure the current one again.
			currentTicket.refundMaxInfoTextHeight
			// Hidden when the blend truncates to 0, such as when neither ticket has refund text.
			refundHeaderWrapper.isVisible = calculatedHeight != 0

			val params = refundHeaderWrapper.layoutParams as ConstraintLayout.LayoutParams
			// dp16 is added back here because refundMaxInfoTextHeight subtracted it.
			params.height = refundHeaderWrapper.resources.getDimensionPixelSize(R.dimen.dp16) + calculatedHeight
			refundHeaderWrapper.layoutParams = params

			// The options button follows whichever ticket fills more of the screen; at exactly 0.5
			// it still follows the current ticket.
			moreOptions.isEnabled =
				if (positionOffset <= 0.5f) {
					refundState.isRefundable
				} else {
					nextTicket.refundState.isRefundable
				}

			// Keeps the content just below the banner as the banner grows or shrinks.
			scrollView.setPadding(
				scrollView.paddingLeft,
				calculatedHeight + refundHeaderHeight,
				scrollView.paddingRight,
				scrollView.paddingBottom,
			)
		}
	}

	/**
	 * Measures by writing the ticket's refund text into the shared refundHeader view, so reading
	 * this property changes that view's text. Returns 0 for native tickets or when the refund
	 * state has no single text.
	 */
	private val TicketDto.refundMaxInfoTextHeight: Int
		get() {
			val single = refundState.single
			if (hasNativeRepresentation || single == null) return 0

			// Width is forced to refundHeader's current width, which is 0 until the view has been
			// laid out. The height spec 0 is UNSPECIFIED, so the text may take as many lines as it
			// needs.
			val widthSpec = View.MeasureSpec.makeMeasureSpec(binding.refundHeader.width, View.MeasureSpec.EXACTLY)
			with(binding.refundHeader) {
				setText(single)
				measure(widthSpec, 0)
				// The result leaves out dp16, which callers add back for the wrapper height and
				// the padding.
				return measuredHeight - resources.getDimensionPixelSize(R.dimen.dp16)
			}
		}

	/**
	 * Rebinds the header for one ticket; position must be a valid index into the page's tickets,
	 * or an IndexOutOfBoundsException is thrown.
	 */
	fun bindTicketInfo(ticketPage: TicketPage?, position: Int) {
		if (ticketPage == null) return
		val element = ticketPage.tickets[position]
		// travelGroup is null when the page has no traveller numbers; native tickets that are not
		// parking tickets then get an empty counter row.
		val travelGroup = ticketPage.travellersNumber?.travelGroup

		val isNative = element.hasNativeRepresentation
		val displayInfo = element.displayInfo
		// A parking ticket is for one car.
		val hasTravellers = element.isParking

		with<TicketCarouselBinding, Unit>(binding) {
			// Exactly one of the two subtitles is visible: counters for native tickets, a text
			// line for the others.
			nativeTicketHeaderSubTitle.isVisible = isNative
			headerSubTitle.isVisible = !isNative

			headerTitle.setText(displayInfo.getTitleText())
			val titleResources: Resources = headerTitle.resources
			val titleLine = displayInfo.titleLine
			// Falls back to the plain display title when there is no title line.
			headerTitle.contentDescription = if (titleLine != null) titleLine.getContentDescription(titleResources) else displayInfo.displayTitle

			if (!isNative) {
				headerSubTitle.text = element.travellersLine(requireContext())

				// With a NORMAL refund state, the banner and its children are hidden from
				// accessibility services.
				refundHeader.importantForAccessibility = if (element.refundState == RefundState.NORMAL) {
					View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
				} else {
					View.IMPORTANT_FOR_ACCESSIBILITY_YES
				}
			} else {
				// Cleared first so that rebinding on page changes does not stack counters.
				nativeTicketHeaderSubTitle.removeAllViews()

				// A parking ticket shows one car counter and ignores the travel group.
				if (hasTravellers) {
					TravelerBarCounterView(requireContext()).apply {
						setTravelerType(TravelerBarCounterView.TravelerType.CAR)
						setCount(1)
						setColor(requireContext().getColor(R.color.granite_or_graphite))
					}.also(nativeTicketHeaderSubTitle::addView)
				} else if (travelGroup != null) {
					travelGroup.run {
						// Bike and dog counters appear only alongside a person counter. E.g. 2
						// persons, 0 bikes and 1 dog give a person counter of 2 and a dog counter
						// of 1, while 0 persons show nothing.
						if (numberOfPersons > 0) {
							TravelerBarCounterView(requireContext()).apply {
								setTravelerType(TravelerBarCounterView.TravelerType.PERSON)
								setCount(numberOfPersons)
								setColor(requireContext().getColor(R.color.granite_or_graphite))
							}.also(nativeTicketHeaderSubTitle::addView)

							if (numberOfBikes > 0) {
								TravelerBarCounterView(requireContext()).apply {
									setTravelerType(TravelerBarCounterView.TravelerType.BIKE)
									setCount(numberOfBikes)
									setColor(requireContext().getColor(R.color.granite_or_graphite))
								}.also(nativeTicketHeaderSubTitle::addView)
							}
							if (numberOfDogs > 0) {
								TravelerBarCounterView(requireContext()).apply {
									setTravelerType(TravelerBarCounterView.TravelerType.DOG)
									setCount(numberOfDogs)
									setColor(requireContext().getColor(R.color.granite_or_graphite))
								}.also(nativeTicketHeaderSubTitle::addView)
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Keys are prefixed with the class's canonical name so they do not clash with other fragments'
	 * result keys.
	 */
	companion object {

		@JvmField
		val TAG_PREFIX: String = TicketCarouselFragment::class.java.canonicalName

		@JvmField
		val OPTIONS_REQUEST_CODE = "${TAG_PREFIX}REQUEST_CODE_OPTIONS"

		@JvmField
		val ERROR_DIALOG_REQUEST_CODE = "${TAG_PREFIX}REQUEST_CODE_ERROR_DIALOG"

		@JvmField
		val EXTRA_LINK_URL = "${TAG_PREFIX}EXTRA_LINK_URL"

		@JvmField
		val EXTRA_PERFORM_AUTH = "${TAG_PREFIX}EXTRA_PERFORM_AUTHENTICATION"

		/** Pages narrower than [minimumScalingWidth] are scaled down, wider ones are only translated. */
		@JvmStatic
		fun applyPageTransform(
			minimumScalingWidth: Int,
			requiredVisiblePagePadding: Int,
			pageContentWidth: Int,
			pageMargin: Int,
			pageOffset: Int,
			page: View,
			position: Float,
		) {
			val width = page.width
			val isScaled: Boolean = width < minimumScalingWidth
			// Unscaled pages use half the space left beside the content; e.g. width 1200 and
			// content 1000 give 100 px.
			val visiblePagePadding: Int = if (!isScaled) (width - pageContentWidth) / 2 else requiredVisiblePagePadding
			val pageWidth = width.toFloat()
			// E.g. width 400 and margin 20 give (400 - 40) / 400 = 0.9.
			val scale: Float = (pageWidth - pageMargin * 2f) / pageWidth

			// Position 0 is the centred page and -1 and 1 are its neighbours. E.g. padding 100 and
			// offset 30 shift the right neighbour by -170 px, pulling it towards the centre.
			page.translationX = position * -(visiblePagePadding * 2 - pageOffset)
			if (isScaled) {
				page.scaleX = scale
				page.scaleY = scale
				// Scaling from the top centre keeps the page's top edge in place.
				page.pivotY = 0f
				page.pivotX = pageWidth / 2f
			} else {
				page.scaleX = 1f
				page.scaleY = 1f
				// resetPivot exists only from API 28; on older versions the pivot stays as it was.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					page.resetPivot()
				}
			}
		}
	}
}

internal fun TravelerBarCounterView.setTravelerType(type: TravelerBarCounterView.TravelerType) {
	travelerType = type
}

internal fun TravelerBarCounterView.setCount(value: Int) {
	count = value
}

internal fun TravelerBarCounterView.setColor(value: Int) {
	color = value
}

/**
 * Only the plain string reaches the view, so any spans in the title are dropped; null stays null.
 */
private fun ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView.setText(value: CharSequence?) {
    text = value?.toString()
}

/** The header line of a web ticket: the traveler, the class and the discount card, as far as known. */
private fun TicketDto.travellersLine(context: Context): String =
    listOfNotNull(traveler, travelClass?.let { context.getString(it.stringRes) }, discountCard).joinToString(", ")
