package com.cyletec

import android.content.ContentValues
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Written from its callers (CouponFragment, CouponPresenter): the coupon wallet of the redeem
 * sheet. The coupons are the rows of the "Coupons" store (code, title, subtitle, valid_from,
 * valid_to, as CouponRequestCoroutine writes them); one of them may be selected, preset to the
 * code the offers were requested with. Submitting hands the selected coupon, or null for none,
 * to the sheet once.
 */
class CouponViewModel(
    selectedCoupon: String?,
    private val couponsStore: TicketRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val coupons = MutableStateFlow<List<CouponResponseDto>>(emptyList())

    private val selectedCode = MutableStateFlow(
        if (savedStateHandle.contains(KEY_SELECTED_COUPON)) savedStateHandle.get<String>(KEY_SELECTED_COUPON) else selectedCoupon
    )

    /** The stored coupons, each paired with whether it is the selected one. */
    val enteredCoupons: Flow<List<Pair<CouponResponseDto, Boolean>>> =
        combine(coupons, selectedCode) { list, code -> list.map { it to (it.code == code) } }

    private val formFinished = Channel<CouponResponseDto?>(Channel.BUFFERED)

    /** The selected coupon (null: none) once the form is submitted. */
    val formFinishedAction: Flow<CouponResponseDto?> = formFinished.receiveAsFlow()

    init {
        viewModelScope.launch { loadCoupons() }
    }

    /** Selects the coupon with this code; selecting the selected one again clears the selection. */
    fun select(code: String) {
        selectedCode.value = if (selectedCode.value == code) null else code
        savedStateHandle[KEY_SELECTED_COUPON] = selectedCode.value
    }

    fun submit() {
        formFinished.trySend(coupons.value.firstOrNull { it.code == selectedCode.value })
    }

    /** Stores a newly added coupon and selects it. */
    fun addCoupon(coupon: CouponResponseDto) {
        viewModelScope.launch {
            val row = ContentValues().apply {
                put("code", coupon.code)
                put("title", coupon.title)
                put("subtitle", coupon.subtitle)
                put("valid_from", coupon.validFrom?.toString())
                put("valid_to", coupon.validTo?.toString())
            }
            withContext(Dispatchers.IO) { couponsStore.insertRow(row) }
            selectedCode.value = coupon.code
            savedStateHandle[KEY_SELECTED_COUPON] = coupon.code
            loadCoupons()
        }
    }

    private suspend fun loadCoupons() {
        coupons.value = withContext(Dispatchers.IO) {
            couponsStore.collectQueryResults(
                columns = arrayOf("code", "title", "subtitle", "valid_from", "valid_to"),
                selectionArgs = emptyArray(),
            ) { cursor ->
                fun text(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
                CouponResponseDto(
                    cursor.getString(0),
                    cursor.getString(1),
                    text(2),
                    text(3)?.let { LocalDate.parse(it) },
                    text(4)?.let { LocalDate.parse(it) },
                )
            }
        }
    }

    private companion object {
        const val KEY_SELECTED_COUPON = "KEY_SELECTED_COUPON"
    }
}
