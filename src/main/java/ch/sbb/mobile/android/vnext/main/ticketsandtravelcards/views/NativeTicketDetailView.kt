/*
 * Custom ConstraintLayout that inflates the native ticket detail layout, looks up nine required
 * child views and shows a TicketDto together with its NativeTicketRepresentationDto through
 * showTicket. Whether the info icon shows comes from the XML attribute hasInfoIcon. In the layout
 * editor the view fills itself with sample data. Transport designations and accommodations become
 * views created at runtime and attached to two Flow helpers by addViewsToFlow, which first removes
 * the views added earlier, so showTicket can be called again with another ticket.
 */
package ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import androidx.core.view.isVisible

import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.TicketRepresentationsDto
import ch.sbb.mobile.android.vnext.common.model.RefundState
import ch.sbb.mobile.android.vnext.common.model.TicketType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.ReservationWagonInformationView
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView

import com.cyletec.NativeTicketDetailBinding
import com.cyletec.R
import com.cyletec.SampleTicketData
import com.cyletec.WagonPlaceItem
import com.cyletec.ValidityTimeUtils
import extensions.setTextOrGone
import com.cyletec.AppUtils

import androidx.viewbinding.ViewBindings
class NativeTicketDetailView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned once in init, after every required child view has been found.
     */
    private val binding: NativeTicketDetailBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_native_ticket_detail, this)

        // Builds the exception thrown when the inflated layout lacks a required id, naming that
        // id's resource name in the message.
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val infoIcon = ViewBindings.findChildViewById<ImageView>(this, R.id.infoIcon)
            ?: throw missingView(R.id.infoIcon)
        val infoLines = ViewBindings.findChildViewById<TextView>(this, R.id.infoLines)
            ?: throw missingView(R.id.infoLines)
        val productName = ViewBindings.findChildViewById<TextView>(this, R.id.productName)
            ?: throw missingView(R.id.productName)
        val reservationContainer = ViewBindings.findChildViewById<Flow>(this, R.id.reservationContainer)
            ?: throw missingView(R.id.reservationContainer)
        val subtitles = ViewBindings.findChildViewById<TextView>(this, R.id.subtitles)
            ?: throw missingView(R.id.subtitles)
        val titleLine = ViewBindings.findChildViewById<ConnectionTitleLineView>(this, R.id.titleLine)
            ?: throw missingView(R.id.titleLine)
        val transportIdentifierContainer = ViewBindings.findChildViewById<Flow>(this, R.id.transportIdentifierContainer)
            ?: throw missingView(R.id.transportIdentifierContainer)
        val travelClass = ViewBindings.findChildViewById<TextView>(this, R.id.travelClass)
            ?: throw missingView(R.id.travelClass)
        val validity = ViewBindings.findChildViewById<TextView>(this, R.id.validity)
            ?: throw missingView(R.id.validity)
        // The views are passed by position, so their order must match the binding constructor's
        // parameter order.
        binding = NativeTicketDetailBinding(
            this,
            infoIcon,
            infoLines,
            productName,
            reservationContainer,
            subtitles,
            titleLine,
            transportIdentifierContainer,
            travelClass,
            validity
        )

        // use recycles the TypedArray after reading. If the attribute is missing, the default
        // false hides the icon.
        binding.infoIcon.isVisible = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NativeTicketDetailView,
            0,
            0
        ).use {
            it.getBoolean(R.styleable.NativeTicketDetailView_hasInfoIcon, false)
        }
        // isInEditMode is true only in the layout editor's preview, so the sample ticket is never
        // shown at runtime.
        if (isInEditMode) {
            showTicket(
                ticketDto = TicketDto(
                    ticketId = "ORDER-ITEM-001",
                    orderItemId = "ORDER-ITEM-001",
                    dossierId = "DOSSIER-001",
                    validFrom = "2026-05-29 00-00",
                    validUntil = "2026-05-29 23-59",
                    infoLine = "Basel SBB - Zürich HB",
                    refundState = RefundState.PARTIALLY,
                    b2b = false,
                    ticketType = TicketType.DEFAULT,
                    traveler = "Max Muster",
                    travelClass = TravelClass.SECOND,
                    displayInfo = TicketDisplayInfoDto(
                        ticketTypeLine = "Einzelbillet",
                        additionalInfoLine = "2. Klasse"
                    ),
                    representations = TicketRepresentationsDto(
                        screenTicket = null,
                        externalTicket = null,
                        nativeTicket = SampleTicketData.createSampleTicket()
                    )
                ),
                representation = SampleTicketData.createSampleTicket()
            )
        }
    }

    /**
     * Fields that may be null go through setTextOrGone, while titleLine, productName and validity
     * are always set. The line lists are joined with newlines, so subtitle lines ["A", "B"] become
     * "A\nB". A null subtitle list skips the join and passes null.
     */
    fun showTicket(
        ticketDto: TicketDto,
        representation: NativeTicketRepresentationDto
    ) {
        binding.travelClass.setTextOrGone(representation.travelClass)
        binding.titleLine.text = ticketDto.displayInfo.displayTitle
        binding.subtitles.setTextOrGone(
            representation.subtitleLines?.joinToString(
                separator = "\n"
            )
        )
        binding.productName.text = representation.productName
        binding.infoLines.setTextOrGone(representation.infoLines.joinToString(separator = "\n"))
        // The validity text is built from the ticket's start and end date-times. Note that the
        // arguments are passed in the order from, context, until.
        binding.validity.text = ValidityTimeUtils.formatValidity(ticketDto.validFromDateTime,
            context,
            ticketDto.validUntilDateTime
        )
        // Each transport designation gets its own TransportIdentifierView. A null list becomes an
        // empty list, which hides the container.
        binding.transportIdentifierContainer.addViewsToFlow(representation.transportDesignations?.map {
            TransportIdentifierView(context).apply {
                val transportIdentifier = it.toTransportIdentifier(null, null)
                bindIdentifier(transportIdentifier, true)
            }
        } ?: emptyList())

        // Each accommodation becomes one wagon view.
        binding.reservationContainer.addViewsToFlow(representation.accommodations?.map { accommodation ->
            ReservationWagonInformationView(context, null).apply {
                // Each accommodation is first converted to a checkout coach, and that coach's
                // number, class, sector, deck, places and place type fill the wagon item.
                val coach = AppUtils.toCheckoutCoach(accommodation)
                // The wagon rows as the checkout's coach view fills them (mask 64: no default).
                setWagonInformation(
                    WagonPlaceItem(64, coach.coachNumber, coach.coachClass, coach.sector, coach.deck, coach.places, coach.placeType)
                )
            }
        } ?: emptyList())
    }

    /**
     * Flow is not a ViewGroup, so removeView and addView here act on this NativeTicketDetailView.
     * The added views are siblings of the Flow, which positions them only through referencedIds.
     */
    private fun Flow.addViewsToFlow(views: List<View>) {
        // Copying the ids first gives a fixed list of the views from the previous call, so they
        // are removed before the new ones are added.
        val currentIds = referencedIds.toList()
        currentIds.forEach { id ->
            val view = this@NativeTicketDetailView.findViewById<View>(id)
            removeView(view)
        }
        val ids = views.map { view ->
            view.id = View.generateViewId()
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            view.id
        }.toIntArray()
        // An empty list hides the Flow so it takes no space. Two accommodations, for example, give
        // two ids and a visible container.
        visibility = if (ids.isEmpty()) View.GONE else View.VISIBLE
        // Set after addView, so every referenced id already belongs to a child of this layout.
        referencedIds = ids
    }
}
