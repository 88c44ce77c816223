package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.OperationalOrientation
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class CompoundTrainDtoJsonAdapter(adapterProvider: zz5) : ao4<CompoundTrainDto>() {
    /**
     * Index 0 is trains and index 1 is operationalOrientation. Reordering the names changes which
     * branch handles each key.
     */
    val options: tl7 = tl7.A("trains",
            "operationalOrientation")

    /**
     * The adapter is built for the parameterized type List<TrainDto>, not the raw List, so
     * elements decode as TrainDto.
     */
    private val trainsAdapter: ao4<List<TrainDto>> = adapterProvider.b(fuf.l(List::class.java, TrainDto::class.java),
            ir2.a, "trains")

    private val operationalOrientationAdapter: ao4<OperationalOrientation> =
            adapterProvider.b(OperationalOrientation::class.java, ir2.a, "operationalOrientation")

    override fun toString() = "GeneratedJsonAdapter(CompoundTrainDto)"

    /**
     * Both fields are required. Null or absent values are collected as errors, and any error makes
     * this return null.
     */
    override fun a(reader: fp4): CompoundTrainDto? {
        reader.d()
        var trains: List<TrainDto>? = null
        var operationalOrientation: OperationalOrientation? = null
        var trains_set: Boolean = false
        var operationalOrientation_set: Boolean = false
        var _errSet: kotlin.collections.Set<String> = ir2.a
        while (reader.n()) {
            when (reader.Q(options)) {
            -1 -> {
                reader.h0()
                reader.i0()
            }
            0 -> {
                val trainsRead = trainsAdapter.a(reader)
                if(trainsRead != null) {
                    trains = trainsRead
                } else {
                    _errSet = zs5.D("trains", "trains", reader, _errSet)
                    // Marks trains as reported so the check after the loop doesn't add a second
                    // error for an explicit null.
                    trains_set = true
                }
            }
            1 -> {
                val operationalOrientationRead = operationalOrientationAdapter.a(reader)
                if(operationalOrientationRead != null) {
                    operationalOrientation = operationalOrientationRead
                } else {
                    _errSet = zs5.D("operationalOrientation", "operationalOrientation", reader, _errSet)
                    operationalOrientation_set = true
                }
            }
            }
        }
        reader.g()
        // An empty JSON array is non-null and passes. Only a missing or null trains is rejected.
        if(!trains_set && trains == null) {
            _errSet = zs5.w("trains", "trains", reader, _errSet)
        }
        if(!operationalOrientation_set && operationalOrientation == null) {
            _errSet = zs5.w("operationalOrientation",
                "operationalOrientation", reader, _errSet)
        }
        if(_errSet.isEmpty()) {
            // Reaching here means neither field was null or absent, so both assertions hold.
            return CompoundTrainDto(
                trains = trains!!,
                operationalOrientation = operationalOrientation!!)
        }
        else {
            zn3.u(ny0.a0(_errSet, "\n", null, null, null, 62))
            return null
        }
    }

    override fun f(writer: wp4, value_: CompoundTrainDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("trains")
        trainsAdapter.f(writer, value_.trains)
        writer.g("operationalOrientation")
        operationalOrientationAdapter.f(writer, value_.operationalOrientation)
        writer.f()
    }
}
