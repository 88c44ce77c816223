package com.cyletec

import androidx.core.content.contentValuesOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Logged out, the plates list reads the local "NumberPlates" store, and the edit form's delete removes a plate from it. */
@RunWith(RobolectricTestRunner::class)
class NumberPlateStoreTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun rows(state: Any?): List<NumberPlateModel>? = (state as? CachedOutcome)?.let { (it.data as List<*>).map { row -> (row as NumberPlateItem).model } }

    /** Waits for the load on IO to show the expected rows, then compares what the list shows. */
    private fun assertRows(expected: List<NumberPlateModel>, viewModel: NumberPlateListViewModel) {
        runBlocking { withTimeoutOrNull(10_000) { viewModel.plateStateHolder.first { rows(it) == expected } } }
        assertEquals(expected, rows(viewModel.plateStateHolder.value))
    }

    @Test
    fun storedPlatesAreListedByNumberAndADeletedOneLeavesTheList() {
        val store = TicketRepository(context, "NumberPlates")
        store.insertRow(contentValuesOf("id" to "p2", "number_plate" to "ZH12345", "description" to "Family car"))
        store.insertRow(contentValuesOf("id" to "p1", "number_plate" to "BE6789", "description" to null))

        val list = ViewModelProvider(ViewModelStore(), NumberPlateListViewModel.Factory(context))[NumberPlateListViewModel::class.java]
        assertRows(
            listOf(NumberPlateModel("p1", "BE6789", null), NumberPlateModel("p2", "ZH12345", "Family car")),
            list
        )

        val edited = NumberPlateModel("p2", "ZH12345", "Family car")
        val form = ViewModelProvider(
            ViewModelStore(),
            ProviderFactory2(edited, listOf("BE6789"), store, ApiClient.PROVIDER.get(context), Cache.PROVIDER.get(context))
        )[NumberPlateEditViewModel::class.java]
        form.delete()
        val deletedId = runBlocking { withTimeout(10_000) { form.plateDeleted.first() } }
        assertEquals("p2", deletedId)

        list.loadPlates()
        assertRows(listOf(NumberPlateModel("p1", "BE6789", null)), list)
    }

    @Test
    fun aPlateTypedInLowerCaseIsStoredInUpperCase() {
        val form = ViewModelProvider(
            ViewModelStore(),
            ProviderFactory2(null, emptyList<String>(), TicketRepository(context, "NumberPlates"), ApiClient.PROVIDER.get(context), Cache.PROVIDER.get(context))
        )[NumberPlateEditViewModel::class.java]
        @Suppress("UNCHECKED_CAST")
        (form.plateNumberState as MutableStateFlow<String>).value = "zh 123"
        form.submit()
        val saved = runBlocking { withTimeout(10_000) { form.plateSaved.first() } } as NumberPlateModel
        // The plate as the store keeps it.
        assertEquals("ZH123", saved.numberPlate)
    }
}
