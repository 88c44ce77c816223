package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes MyRideSubscriptionModelUpdateDto; a returns null after zn3.u when
 * subscriptionModel is absent or read as null.
 */
class MyRideSubscriptionModelUpdateDtoJsonAdapter(moshi: zz5) : ao4<MyRideSubscriptionModelUpdateDto>() {
    /**
     * Position in options is the index Q returns below, so 0 means subscriptionModel.
     */
    val options: tl7 = tl7.A("subscriptionModel")
    val subscriptionModelAdapter: ao4<MyRideSubscriptionModel> = moshi.b(MyRideSubscriptionModel::class.java, ir2.a, "subscriptionModel")

    override fun a(reader: fp4): MyRideSubscriptionModelUpdateDto? {
        reader.d()
        var subscriptionModel: MyRideSubscriptionModel? = null
        var set: Set<String> = ir2.a
        // Set when the value was read as null, so the check after the loop does not also treat the
        // field as absent.
        var isExplicitNull = false
        while (reader.n()) {
            when (reader.Q(this.options)) {
                0 -> {
                    val value1 = subscriptionModelAdapter.a(reader)
                    if (value1 == null) {
                        set = zs5.D("subscriptionModel", "subscriptionModel", reader, set)
                        isExplicitNull = true
                    } else {
                        subscriptionModel = value1
                    }
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (!isExplicitNull && subscriptionModel == null) {
            set = zs5.w("subscriptionModel", "subscriptionModel", reader, set)
        }

        return if (set.isEmpty()) {
            // The !! relies on a still-null subscriptionModel having added an entry to set.
            MyRideSubscriptionModelUpdateDto(subscriptionModel!!)
        } else {
            zn3.u(set.joinToString("\n"))
            null
        }
    }

    override fun f(writer: wp4, value: MyRideSubscriptionModelUpdateDto?) {
        if (value == null) {
            // sca.b() cannot return, since value is used as non-null right after this check.
            sca.b()
        }
        writer.d()
        writer.g("subscriptionModel")
        subscriptionModelAdapter.f(writer, value.subscriptionModel)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MyRideSubscriptionModelUpdateDto)"
    }
}
