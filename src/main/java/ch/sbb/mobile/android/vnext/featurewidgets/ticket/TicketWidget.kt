/*
 * Builds and updates a home-screen widget that shows one of the user's current tickets and lets
 * the user step between them. updateWidget reads the ticket id this widget instance last showed
 * from the shared "KEY_CURRENT_VISIBLE_TICKET" map, reloads the ticket list through loadTickets,
 * and inflates a ticket layout or, when no ticket is at the chosen index, an empty layout. It
 * renders that layout to a bitmap the size of the widget, then pushes it with click intents and
 * navigation controls as RemoteViews. The prev and next buttons broadcast back to onReceive, which
 * stores the neighbouring ticket's id for this widget and calls updateWidget again. The stored id
 * is the only state kept between updates, so both methods must use the same widget key.
 */
package ch.sbb.mobile.android.vnext.featurewidgets.ticket

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.model.RefundState
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.featurewidgets.BaseAppWidgetProvider
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.common.features.SbbSwissPassApplication as AppContainer
import com.cyletec.PaymentPreferences as AppPreferences
import androidx.viewbinding.ViewBinding
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import com.cyletec.DateTimeUtils
import com.cyletec.DispatcherProvider
import ch.sbb.mobile.android.vnext.common.features.FeatureEasyRideInterface as FakeTicketSource
import com.cyletec.HomeSection
import com.cyletec.AccountTicketRepository as LocationProvider
import com.cyletec.NavContainerBinding
import com.cyletec.NavigationTab
import com.cyletec.QrCodeGenerator
import com.cyletec.R
import com.cyletec.TicketContentBinding
import com.cyletec.TravelerDatabase
import com.cyletec.loadTraveler
import com.cyletec.ViewImageWriter
import com.cyletec.WidgetSettings as WidgetStateStore
import java.io.ByteArrayOutputStream
import java.time.LocalDateTime

import androidx.viewbinding.ViewBindings
/**
 * Widget provider registered for HomeSection.TICKET. Each widget id keeps its own visible ticket,
 * so two widgets can show different tickets from the same list.
 */
class TicketWidget : BaseAppWidgetProvider(HomeSection.TICKET) {

    companion object {
        /**
         * Draws an inflated ViewBinding, either ticket content or an empty state, into an image of
         * the given size and sets it on android.R.id.content. RemoteViews supports only a fixed
         * set of framework views, so a layout that holds custom views such as
         * ConnectionTitleLineView reaches the widget as one bitmap. size comes from the stored
         * widget size, so the bitmap matches the widget's cell area.
         */
        fun renderQrBitmapToViews(
            binding: ViewBinding,
            size: Size,
            views: RemoteViews,
        ) {
            val out = ByteArrayOutputStream()
            ViewImageWriter.writeViewAsWebp(
                out,
                binding,
                size.width,
                size.height,
            )
            val encoded = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
            val decoded: ByteArray = Base64.decode(encoded, Base64.DEFAULT)
            // BitmapFactory.decodeByteArray returns null when the bytes cannot be decoded, and
            // that null is then passed to setImageViewBitmap.
            val image = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
            views.setImageViewBitmap(android.R.id.content, image)
        }
    }

    /**
     * Rebuilds the whole RemoteViews tree on each call, both for system updates and after prev or
     * next. The order is: pick the ticket index, set up the navigation row, render the content
     * bitmap, attach the click intent, then push everything with updateAppWidget.
     */
    override suspend fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
    ) {
        val app = context.applicationContext as AppContainer
        val widgetStateStore = WidgetStateStore.getInstance(context)

        // The per-widget key indexes one shared map. Every widget instance reads and writes the
        // same "KEY_CURRENT_VISIBLE_TICKET" entry set, and onReceive must build the identical key.
        val ticketIdKey = widgetStateStore.getWidgetKey(HomeSection.TICKET, appWidgetId)
        val currentTicketIdMap = widgetStateStore.readMap("KEY_CURRENT_VISIBLE_TICKET")
        var currentTicketId: String? = currentTicketIdMap[ticketIdKey]

        val tickets = loadTickets((app as SbbApplication).getFakeTicketSource(), context)

        // The first ticket is stored only when this widget has no stored id yet. Later updates
        // keep the stored choice even if the list order changes.
        if (tickets.isNotEmpty() && currentTicketId == null) {
            // Initial load - display first ticket
            currentTicketId = tickets[0].ticketId
            widgetStateStore.setCurrentVisibleTicket(appWidgetId, tickets[0].ticketId)
        }

        // A stored id that no longer matches any loaded ticket gives -1, and the index then falls
        // back to 0. With an empty list the index is also 0, and getOrNull below returns null,
        // which selects the empty-state branch.
        var currentTicketIdIndex = tickets.indexOfFirst { it.ticketId == currentTicketId }
        if (currentTicketIdIndex == -1) {
            currentTicketIdIndex = 0
        }

        val views = RemoteViews(context.packageName, R.layout.widget_ticket)
        views.setViewVisibility(R.id.previewImage, View.GONE)

        // Worked example: a 400x200 widget gives a ratio of 2.0, which is landscape. A 300x300
        // widget gives 1.0, which is portrait. A ratio of exactly 1.5 stays portrait. The division
        // is on floats, so a zero height with a positive width gives infinity and counts as
        // landscape.
        val widgetSize = widgetStateStore.getWidgetSize(HomeSection.TICKET, appWidgetId)
        val widgetSizeRatio = widgetSize.width.toFloat() / widgetSize.height
        val isLandscape = widgetSizeRatio > 1.5f

        // The theme is set before the LayoutInflater calls below, so that the inflated views
        // resolve the theme's attributes.
        context.setTheme(R.style.SbbTheme)

        // The counter and the arrows appear only for two or more tickets. With one ticket or none,
        // the nav container is hidden and no prev or next intents are attached.
        val hasMultipleTickets = tickets.size > 1
        if (hasMultipleTickets) {
            // Example: index 1 of 5 tickets shows "2/5 " followed by the label_tickets string.
            views.setTextViewText(
                R.id.ticketCount,
                "${currentTicketIdIndex + 1}/${tickets.size} " +
                        context.getString(R.string.label_tickets),
            )
            // onReceive below handles these two actions, each tagged with this widget's id.
            views.setOnClickPendingIntent(
                R.id.prevTicket,
                getBroadcastPendingIntent(context, "ACTION_PREV", appWidgetId, false)
            )
            views.setOnClickPendingIntent(
                R.id.nextTicket,
                getBroadcastPendingIntent(context, "ACTION_NEXT", appWidgetId, false)
            )
            // Each arrow is disabled at its end of the list: prev at index 0 and next at the last
            // index. onReceive still ignores a step that leaves the list.
            views.setBoolean(
                R.id.prevTicket, "setEnabled", currentTicketIdIndex != 0
            )
            views.setBoolean(
                R.id.nextTicket,
                "setEnabled",
                currentTicketIdIndex != tickets.size - 1
            )
            views.setViewVisibility(R.id.navContainer, View.VISIBLE)
            val dp16 = context.resources.getDimensionPixelSize(R.dimen.dp16)
            val dp8or12 = context.resources.getDimensionPixelSize(if (isLandscape) R.dimen.dp8 else R.dimen.dp12)
            // Bottom padding is dp8 in landscape and dp12 in portrait. The sides always get dp16.
            views.setViewPadding(R.id.navContainer, dp16, 0, dp16, dp8or12)
        } else {
            views.setViewVisibility(R.id.navContainer, View.GONE)
        }

        val ticketDto = tickets.getOrNull(currentTicketIdIndex)
        if (ticketDto != null) {
            val displayInfo = ticketDto.displayInfo
            val ticketId = ticketDto.ticketId
            // The QR code is encoded square with this edge. In landscape the width is over 1.5
            // times the height, so the height is the shorter side. For example, 400x200 gives 200.
            // In portrait the width is used.
            val qrCodeEncodeEdge = if (isLandscape) {
                widgetSize.height
            } else {
                widgetSize.width
            }
            DispatcherProvider.getInstance(context)
            val representations = ticketDto.representations
            val title = displayInfo.getTitleText()
            val titleLine = displayInfo.titleLine
            val resources = context.resources
            val titleLineText = titleLine?.toString()
            titleLine?.getContentDescription(resources)
            ticketDto.validFrom
            ticketDto.validUntil
            var description: String? = displayInfo.additionalInfoLine
            val travelClassRes = ticketDto.travelClass?.stringRes
            val infoTitle = ticketDto.infoLine
            // The checked-in fake ticket carries its fare text (child, half or full fare) as discountCard.
            var easyRideInfo: String? = ticketDto.discountCard
            val travelClassText = travelClassRes?.let { context.getString(it) }
            val infoBuilder = StringBuilder().append(infoTitle)
            // The additional info line is dropped when it repeats the title line's text, or when
            // there is no title line at all.
            if (description == titleLineText || titleLineText == null) {
                description = null
            }
            // The discount card text is kept only for the fake ticket. For every other ticket it
            // is cleared and does not appear in the info text.
            if (easyRideInfo == null || ticketId != "EASYRIDE_FAKE_TICKET_ID") {
                easyRideInfo = null
            }
            // The non-null parts are joined with ", ". For example, no description, class text "A"
            // and fare text "B" give "A, B", and the info text becomes infoLine, a newline, then
            // "A, B". When all three are null, no newline is added.
            val details = listOfNotNull(description, travelClassText, easyRideInfo).joinToString()
            if (details.isNotEmpty()) {
                infoBuilder.append("\n")
            }
            val infoText = infoBuilder.append(details).toString()

            // bitmap is null when the ticket has no screen representation or no QR content. The
            // layouts then show the open-in-app overlay text in place of the code.
            val bitmap: Bitmap? = if (ticketId == "EASYRIDE_FAKE_TICKET_ID") {
                // The fake ticket's QR code is the check-in deeplink of its screen representation.
                representations.screenTicket?.qrCodeContent?.let { QrCodeGenerator.createQrCode(qrCodeEncodeEdge, qrCodeEncodeEdge, it) }
            } else {
                // The stored screen ticket carries its QR payload as qrCodeContent; a ticket
                // without a screen representation gets no code.
                representations.screenTicket?.qrCodeContent?.let { QrCodeGenerator.createQrCode(qrCodeEncodeEdge, qrCodeEncodeEdge, it) }
            }

            val inflater = LayoutInflater.from(context)
            val bgView: TicketContentBinding
            // Landscape and portrait use different content layouts, but both fill the same views
            // with the same data. A change to one branch needs the same change in the other.
            if (isLandscape) {
                val view = inflater.inflate(R.layout.widget_ticket_content_landscape, null, false)
                // Each lookup throws a NullPointerException that names the missing resource. A
                // layout without any of these ids therefore fails the whole update here, even for
                // views whose result is only checked for presence.
                ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guideline))
                val info = ViewBindings.findChildViewById<TextView>(view, R.id.info)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.info))
                ViewBindings.findChildViewById<ImageView>(view, R.id.logo)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.logo))
                val navContainer = ViewBindings.findChildViewById<View>(view, R.id.navContainer)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.navContainer))
                NavContainerBinding.bind(navContainer)
                val navContainerGroup = ViewBindings.findChildViewById<Group>(view, R.id.navContainerGroup)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.navContainerGroup))
                val qrCode = ViewBindings.findChildViewById<RoundImageView>(view, R.id.qrCode)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.qrCode))
                val qrCodeTextOverlay = ViewBindings.findChildViewById<TextView>(view, R.id.qrCodeTextOverlay)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.qrCodeTextOverlay))
                ViewBindings.findChildViewById<Space>(view, R.id.space)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.space))
                val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subtitle))
                val titleView = ViewBindings.findChildViewById<ConnectionTitleLineView>(view, R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
                bgView = TicketContentBinding(
                    view as ConstraintLayout, info, navContainerGroup, qrCode,
                    qrCodeTextOverlay, subtitle, titleView, 5
                )
                titleView.text = title
                info.setText(infoText)
                subtitle.setText(ticketDto.formatValidity(context))
                qrCode.setImageBitmap(bitmap)
                if (bitmap == null) {
                    qrCodeTextOverlay.visibility = View.VISIBLE
                    qrCodeTextOverlay.setText(R.string.widget_open_qr_code_in_app)
                } else {
                    qrCodeTextOverlay.visibility = View.GONE
                }
                // INVISIBLE keeps the group's space in the rendered bitmap, while GONE removes it.
                // The space is kept only when the RemoteViews nav container is shown.
                navContainerGroup.visibility = if (hasMultipleTickets) View.INVISIBLE else View.GONE
            } else {
                val view = inflater.inflate(R.layout.widget_ticket_content, null, false)
                val info = ViewBindings.findChildViewById<TextView>(view, R.id.info)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.info))
                ViewBindings.findChildViewById<ImageView>(view, R.id.logo)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.logo))
                val navContainer = ViewBindings.findChildViewById<View>(view, R.id.navContainer)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.navContainer))
                NavContainerBinding.bind(navContainer)
                val navContainerGroup = ViewBindings.findChildViewById<Group>(view, R.id.navContainerGroup)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.navContainerGroup))
                val qrCode = ViewBindings.findChildViewById<RoundImageView>(view, R.id.qrCode)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.qrCode))
                val qrCodeTextOverlay = ViewBindings.findChildViewById<TextView>(view, R.id.qrCodeTextOverlay)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.qrCodeTextOverlay))
                ViewBindings.findChildViewById<Space>(view, R.id.space)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.space))
                val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subtitle))
                val titleView = ViewBindings.findChildViewById<ConnectionTitleLineView>(view, R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
                bgView = TicketContentBinding(
                    view as ConstraintLayout, info, navContainerGroup, qrCode,
                    qrCodeTextOverlay, subtitle, titleView, 2
                )
                titleView.text = title
                info.setText(infoText)
                subtitle.setText(ticketDto.formatValidity(context))
                qrCode.setImageBitmap(bitmap)
                // As in landscape, the overlay text appears only when there is no QR bitmap.
                if (bitmap == null) {
                    qrCodeTextOverlay.visibility = View.VISIBLE
                    qrCodeTextOverlay.setText(R.string.widget_open_qr_code_in_app)
                } else {
                    qrCodeTextOverlay.visibility = View.GONE
                }
                navContainerGroup.visibility = if (hasMultipleTickets) View.INVISIBLE else View.GONE
            }
            // The whole content layout becomes one bitmap at the widget size. Title, info,
            // validity and QR code are therefore not separately clickable or updatable.
            renderQrBitmapToViews(bgView, widgetSize, views)

            // Both intents target MainActivity from a non-activity context, which needs
            // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP reuses an existing MainActivity instance in that
            // task.
            val pendingIntent =
                if (ticketId == "EASYRIDE_FAKE_TICKET_ID") {
                    val intent = Intent(app, MainActivity::class.java)
                    intent.setAction("ch.sbb.mobile.android.b2c_EASYRIDE_TICKET")
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    intent
                } else {
                    // A real ticket opens its detail screen, identified by the order item id,
                    // dossier id and ticket id. The fake ticket sends only its action.
                    val orderItemId = ticketDto.orderItemId
                    val dossierId = ticketDto.dossierId
                    Intent(app, MainActivity::class.java).apply {
                        setAction("ch.sbb.mobile.android.b2c_TICKET_DETAIL")
                        addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        putExtra("ch.sbb.mobile.android.b2c_ORDER_ITEM_ID", orderItemId)
                        putExtra("ch.sbb.mobile.android.b2c_DOSSIER_ID", dossierId)
                        putExtra("ch.sbb.mobile.android.b2c_TICKET_ID", ticketId)
                    }
                }

            // The click goes on android.R.id.background, so it covers the widget surface outside
            // the prev and next buttons, which have their own intents.
            views.setOnClickPendingIntent(
                android.R.id.background,
                BaseAppWidgetProvider.getActivityPendingIntent(context, pendingIntent, appWidgetId)
            )
        } else {
            // Empty state: no ticket exists at the chosen index. The empty layouts carry no title,
            // info or QR data, only the presence-checked views.
            val inflater = LayoutInflater.from(context)
            val bgTicketView: TicketContentBinding
            if (isLandscape) {
                val view = inflater.inflate(R.layout.widget_ticket_content_empty_landscape, null, false)
                ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guideline))
                ViewBindings.findChildViewById<TextView>(view, R.id.info)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.info))
                ViewBindings.findChildViewById<ImageView>(view, R.id.logo)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.logo))
                ViewBindings.findChildViewById<RoundLinearLayout>(view, R.id.qrCode)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.qrCode))
                bgTicketView = TicketContentBinding(view as ConstraintLayout, 4)
            } else {
                val view = inflater.inflate(R.layout.widget_ticket_content_empty, null, false)
                ViewBindings.findChildViewById<TextView>(view, R.id.info)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.info))
                ViewBindings.findChildViewById<ImageView>(view, R.id.logo)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.logo))
                ViewBindings.findChildViewById<RoundLinearLayout>(view, R.id.qrCode)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.qrCode))
                bgTicketView = TicketContentBinding(view as ConstraintLayout, 3)
            }
            renderQrBitmapToViews(bgTicketView, widgetSize, views)

            val application = (context.applicationContext as AppContainer) as SbbApplication
            val clickTicketDetailsIntent =
                Intent(application, MainActivity::class.java).apply {
                    setAction("ch.sbb.mobile.android.b2c_TAB_AND_POP")
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    // The tab is passed as the enum's ordinal. Reordering the NavigationTab
                    // entries changes which tab this click opens.
                    putExtra("ch.sbb.mobile.android.b2c_FANCY_TAB", NavigationTab.TICKETS_AND_TRAVELCARDS.ordinal)
                }
            val pendingIntent = BaseAppWidgetProvider.getActivityPendingIntent(context, clickTicketDetailsIntent, appWidgetId)
            views.setOnClickPendingIntent(android.R.id.background, pendingIntent)
        }

        // This is the only call that publishes the built views. Every setter above must run before
        // it.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Returns the fake checked-in ticket first, when there is one, followed by the stored tickets
     * filtered and grouped by dossier. Both updateWidget and onReceive call it on each use, so
     * navigation always works on a freshly loaded list.
     */
    suspend fun loadTickets(fakeTicketSource: FakeTicketSource, context: Context): List<TicketDto> {
        val ticketsByIdLocations = LocationProvider.getInstance(context)

        // The fake ticket is built only while AppPreferences reports a check-in, using the
        // traveler loaded from TravelerDatabase. The source can still return null, and the null
        // check in buildList covers that.
        val fakeRideBound = if (AppPreferences.getInstance(context).isCheckedIn()) {
            val travelerDb = TravelerDatabase(context)
            val traveler = travelerDb.loadTraveler()
            fakeTicketSource.getFakeCheckedInTicketDto(context, "EASYRIDE_FAKE_TICKET_ID", traveler)
        } else {
            null
        }

        // Example ordering: dossier A has tickets with validFrom 10:00 and 12:00, and dossier B
        // has one ticket with validFrom 09:00. The result is B, A-10:00, A-12:00, which follows
        // the fake ticket if there is one. The current time is read once per ticket inside the
        // filter.
        return buildList<TicketDto> {
            if (fakeRideBound != null) {
                add(fakeRideBound)
            }

            // Keeps tickets in refund state NORMAL or PENDING that start today, end today or are
            // valid now, by Zurich's date and time. groupBy keeps first-seen order within a
            // dossier. Groups are ordered by the validFrom of their first ticket, and sortedWith
            // is stable, so ties keep their loaded order. Flattening keeps each dossier's tickets
            // next to each other.
            addAll(
                ticketsByIdLocations
                    .loadTickets()
                    .filter {
                        (it.refundState == RefundState.NORMAL || it.refundState == RefundState.PENDING) &&
                            LocalDateTime.now(DateTimeUtils.ZURICH_ZONE).let { now ->
                                it.validFromDateTime.toLocalDate().isEqual(now.toLocalDate()) ||
                                    it.validUntilDateTime.toLocalDate().isEqual(now.toLocalDate()) ||
                                    it.isValidAt(now)
                            }
                    }
                    .groupBy { it.dossierId }
                    .toList()
                    .sortedWith { first, second ->
                        first.second.first().validFrom.compareTo(second.second.first().validFrom)
                    }
                    // Get the list of ticket lists
                    .map { it.second }
                    // Flatten the list of ticket lists
                    .flatten()
            )
        }
    }

    /**
     * Handles the prev and next broadcasts sent by the arrow buttons. Any other action is left to
     * the base class alone.
     */
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // The superclass handles the standard widget broadcasts before this class checks its own
        // two actions.
        super.onReceive(context, intent)
        when (intent.action) {
            "ACTION_PREV",
            "ACTION_NEXT",
            -> {
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                // A broadcast without a widget id is ignored, so no stored state is touched.
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    val app = context.applicationContext as AppContainer
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val widgetStateStore = WidgetStateStore.getInstance(context)
                    CoroutineLauncher.launch {
                        val tickets = loadTickets((app as SbbApplication).getFakeTicketSource(), context)
                        val ticketIdKey = widgetStateStore.getWidgetKey(HomeSection.TICKET, appWidgetId)
                        val currentTicketId = widgetStateStore.readMap("KEY_CURRENT_VISIBLE_TICKET")[ticketIdKey]
                        // The index is computed against a newly loaded list, not the list that was
                        // shown. For example, if a ticket ahead of the current one has expired
                        // meanwhile, the step starts from the current ticket's new position.
                        val currentIndex = tickets.indexOfFirst { it.ticketId == currentTicketId }.coerceAtLeast(0)
                        // With a stale stored id, currentIndex falls back to 0, like the display. Next
                        // then lands on the second ticket, and prev gives -1, which getOrNull turns into no change.
                        val newIndex = if (intent.action == "ACTION_NEXT") currentIndex + 1 else currentIndex - 1
                        // Example: with 3 tickets at index 2, next gives 3, getOrNull returns
                        // null, and the stored id stays unchanged. The widget is still redrawn by
                        // the call below.
                        tickets.getOrNull(newIndex)?.let {
                            widgetStateStore.setCurrentVisibleTicket(appWidgetId, it.ticketId)
                        }
                        // The update runs after every prev or next, even when the index did not
                        // change, so the counter and the arrow states reflect the reloaded list.
                        updateWidget(context, appWidgetManager, appWidgetId)
                    }
                }
            }
        }
    }
}
