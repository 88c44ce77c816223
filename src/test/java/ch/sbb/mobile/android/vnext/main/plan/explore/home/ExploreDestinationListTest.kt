package ch.sbb.mobile.android.vnext.main.plan.explore.home

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.dto.PlaceDto
import ch.sbb.mobile.android.vnext.common.dto.explore.DestinationDto
import ch.sbb.mobile.android.vnext.common.dto.explore.DestinationsByOriginsDto
import ch.sbb.mobile.android.vnext.common.dto.explore.DestinationsDto
import ch.sbb.mobile.android.vnext.common.dto.explore.OriginDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.Analytics
import com.cyletec.ApiClient
import com.cyletec.CachedOutcome
import com.cyletec.DestinationItem
import com.cyletec.ExploreHomeFragment
import com.cyletec.FeatureSettings
import com.cyletec.OriginItem
import com.cyletec.ScreenCallbacks
import com.cyletec.TicketingListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The explore tab lists the destinations per origin, with a header for each origin but the shown one, and binds the header rows. */
@RunWith(RobolectricTestRunner::class)
class ExploreDestinationListTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun destination(uic: String, title: String, price: String?) = DestinationDto(
        uic, title, "Sat, 10:02", CoordinatesDto(7.4, 46.9), price?.let { PriceDto.PriceAmountDto(PriceBigDecimal(it), "CHF") }, "", "img-$uic",
    )

    @Test
    fun destinationsAreListedUnderTheirOrigins() {
        val bern = OriginDto("8507000", "Bern", CoordinatesDto(7.44, 46.95))
        val zurich = OriginDto("8503000", "Zürich HB", CoordinatesDto(8.54, 47.38))
        val loaded = DestinationsDto(
            PlaceDto("Bern", "8507000", PlaceType.STATION, CoordinatesDto(7.44, 46.95), null),
            listOf(
                DestinationsByOriginsDto(bern, listOf(destination("8501120", "Lausanne", "29.00"), destination("8505000", "Luzern", null))),
                DestinationsByOriginsDto(zurich, listOf(destination("8509000", "Chur", "19.80"))),
            ),
        )
        // The explore tab restored with its last destinations (its saved state), as after a process restart.
        val handle = SavedStateHandle(mapOf("SAVED_STATE_EXPLORE_HOME" to bundleOf(
            "STATE_DESTINATIONS" to loaded,
            "STATE_INPUT_PARAMETERS" to ExploreHomeViewModel.InputParameters(CoordinatesDto(7.44, 46.95), null),
        )))
        val viewModel = ExploreHomeViewModel(FeatureSettings.getInstance(context), ApiClient.getInstance(context), Analytics.getInstance(context), handle)

        val state = viewModel.listItems.value
        assertTrue("no rows: $state", state is CachedOutcome)
        val rows = (state as CachedOutcome).data as List<*>
        assertEquals(
            listOf("dest Lausanne", "dest Luzern", "origin Zürich HB", "dest Chur"),
            rows.map { if (it is OriginItem) "origin ${it.origin}" else "dest ${(it as DestinationItem).place.displayName}" },
        )
        val lausanne = rows[0] as DestinationItem
        assertEquals("Bern", lausanne.origin.displayName)
        assertEquals("29.00", lausanne.price?.amount?.toPlainString())
        assertEquals(null, (rows[1] as DestinationItem).price)
        assertEquals("Bern", viewModel.depDestState.value?.start?.displayName)

        // The tab's adapter binds the origin header of the second group.
        val adapter = TicketingListAdapter(ScreenCallbacks(ExploreHomeFragment()), 0.toByte())
        adapter.submitList(rows)
        assertEquals(4, adapter.itemCount)
        val parent = FrameLayout(ContextThemeWrapper(context, R.style.AppTheme))
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(2))
        adapter.bindViewHolder(holder, 2)
        val texts = mutableListOf<String>()
        fun collect(view: android.view.View) {
            if (view is TextView) texts.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(holder.itemView)
        assertTrue("origin header not bound: $texts", texts.any { it.contains("Zürich HB") })
    }
}
