package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Only results is required. totalAmountOfPendingPayments and next may be absent or null and come
 * through as null.
 */
class PaginatedInvoiceDtoJsonAdapter (moshi: zz5) : ao4<PaginatedInvoiceDto?>() {
    /**
     * The when branches 0–2 in a() follow this order.
     */
    private val options: tl7 = tl7.A("totalAmountOfPendingPayments", "results", "next")

    private val totalAmountOfPendingPaymentsAdapter: ao4<PriceBigDecimal?> =
        moshi.b<PriceBigDecimal?>(PriceBigDecimal::class.java,
        kotlin.collections.setOf<Annotation?>(), "totalAmountOfPendingPayments")

    /**
     * An empty results array is accepted; only a null or absent one adds to guard.
     */
    private val resultsAdapter: ao4<List<InvoiceSummaryDto>?> =
        moshi.b<List<InvoiceSummaryDto>?>(fuf.l(MutableList::class.java,
            InvoiceSummaryDto::class.java), kotlin.collections.setOf<Annotation?>(),
        "results")

    private val nextPageIdAdapter: ao4<String?> = moshi.b<String?>(String::class.java,
        kotlin.collections.setOf<Annotation?>(), "nextPageId")

    override fun a(reader: fp4): PaginatedInvoiceDto? {
        reader.d()
        var guard: Set<String?> = emptySet()
        var totalAmountOfPendingPayments: PriceBigDecimal? = null
        // set once a null value has already been reported for "results"
        var resultsSet = false
        var results: List<InvoiceSummaryDto>? = null
        var nextPageId: String? = null
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> totalAmountOfPendingPayments = totalAmountOfPendingPaymentsAdapter.a(reader)
                1 -> {
                    results = resultsAdapter.a(reader)
                    if (results == null) {
                        guard = zs5.D("results", "results", reader, guard)
                        resultsSet = true
                    }
                }

                2 -> nextPageId = nextPageIdAdapter.a(reader)
            }
        }
        reader.g()
        // This catches a missing results key. A null value was already caught in the loop and is
        // skipped here.
        if (!resultsSet && results == null) {
            guard = zs5.w("results", "results", reader, guard)
        }
        if (guard.isEmpty()) {
            return PaginatedInvoiceDto(
                totalAmountOfPendingPayments,
                results!!,
                nextPageId
            )
        } else {
            // Entries are joined one per line, and null is returned instead of a partial object.
            zn3.u(guard.joinToString(separator = "\n"))
            return null
        }
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: PaginatedInvoiceDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("totalAmountOfPendingPayments")
        totalAmountOfPendingPaymentsAdapter.f(writer, value.totalAmountOfPendingPayments)
        writer.g("results")
        resultsAdapter.f(writer, value.results)
        // nextPageId goes out under "next", the same key that a() reads at index 2.
        writer.g("next")
        nextPageIdAdapter.f(writer, value.nextPageId)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaginatedInvoiceDto)"
    }
}
