/*
 * Updates a ticket screen once from the fragment's view model, run as a suspend function by a
 * coroutine. In a nonzero mode it waits for a non-null ticket and starts the parent's postponed
 * enter transition. It then binds the header, details, badge, QR code, refund bar and shaped
 * ticket sections, and wires their click listeners. In mode zero it reads one state and reports
 * expiry if needed.
 */
package com.cyletec

import android.view.View
import ch.sbb.mobile.android.vnext.common.model.ticketing.NativeTicketBadge
import java.time.LocalDateTime
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TicketViewUpdater(
  private val mode: Int,
  private val fragment: NativeTicketFragment
) : suspend (CoroutineScope) -> Unit {

  constructor(fragment: NativeTicketFragment, continuation: Continuation<*>?, mode: Int) : this(mode, fragment)

  /**
   * The scope is ignored; all work happens in update.
   */
  override suspend fun invoke(scope: CoroutineScope) = update()

  suspend fun update() {
    val flow = fragment.viewModel.ticketState
    if (mode != 0) {
      // Suspends until the state flow emits a ticket that is not null.
      val ticket = flow.filterNotNull().first()
      fragment.parentFragment?.startPostponedEnterTransition()
      val representations = ticket.representations
      val state = ticket.refundState
      // Throws IllegalArgumentException when the ticket has no native representation.
      val content = requireNotNull(representations.nativeTicket)
      // Throws if the view binding is gone or has another type.
      val binding = fragment.binding!! as TicketBindingImpl
      binding.header.bindRepresentation(content)
      binding.details.showTicket(ticket, content)
      // The details open the ticket's detail sheet (ClickListener2 kind 14).
      binding.details.setOnClickListener(ClickListener2(14, fragment, ticket))
      binding.saleBadge.visibility =
        if (content.badge == NativeTicketBadge.SAVER) View.VISIBLE else View.GONE
      binding.qrCode.visibility =
        if (content.qrCodeContent != null) View.VISIBLE else View.GONE
      val cancelBar = binding.refundStatus
      // The refund bar is shown only for tickets that cannot be refunded.
      cancelBar.root.visibility =
        if (state.isRefundable) View.GONE else View.VISIBLE
      cancelBar.root.setBackgroundResource(R.color.granite)
      // A null group leaves the label text unchanged.
      state.group?.let { cancelBar.label.setText(fragment.getString(it)) }
      val cornerRadius = fragment.resources.getDimension(R.dimen.dp4)
      val cornerSize = fragment.resources.getDimension(R.dimen.dp12)
      // (Another version added a layout-change listener to the ticket section here
      // (TicketSectionLayoutListener over the binding and cornerSize); it stands in no version and
      // nothing tells what it redrew.)
      val shapeDataContent = binding.ticketMain
      // Each dotted edge uses half of cornerRadius as its second size.
      shapeDataContent.setPathOperationsAndUpdate(
        listOf(
          SideConstraint(ConstraintSide.START, cornerSize, 1.0f, false),
          SideConstraint(ConstraintSide.END, cornerSize, 1.0f, false),
          DottedEdgeTreatment(
            ConstraintSide.BOTTOM,
            cornerRadius,
            cornerRadius / 2.0f,
            ConstraintAnchor.CENTER
          )
        )
      )
      val shapeDataRefund = binding.ticketBottom
      // Mirrors the main section: the dotted edge is on TOP and the side constraints use 0.0f.
      shapeDataRefund.setPathOperationsAndUpdate(
        listOf(
          SideConstraint(ConstraintSide.START, cornerSize, 0.0f, false),
          SideConstraint(ConstraintSide.END, cornerSize, 0.0f, false),
          DottedEdgeTreatment(
            ConstraintSide.TOP,
            cornerRadius,
            cornerRadius / 2.0f,
            ConstraintAnchor.CENTER
          )
        )
      )
      shapeDataRefund.setOnClickListener { fragment.showRefundOptions(ticket) }
      return
    }

    val ticket = flow.first()
    // A null ticket is skipped. isAfter is false on equality, so a ticket valid until exactly now
    // counts as expired.
    if (ticket != null && !ticket.validUntilDateTime.isAfter(LocalDateTime.now())) {
      fragment.onTicketExpired()
    }
  }
}
