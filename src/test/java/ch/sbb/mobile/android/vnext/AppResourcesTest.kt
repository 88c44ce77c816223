package ch.sbb.mobile.android.vnext

import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.cyletec.LayoutResources
import com.cyletec.ResourceIds
import com.cyletec.StringResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun cardFrontLayoutHoldsTheViewsItsViewLooksUp() {
        val root = LayoutInflater.from(context).inflate(R.layout.swisspassmobile_front, null, false)

        assertTrue(root is ConstraintLayout)
        for (id in listOf(R.id.baseCardNumber, R.id.birthdayGender, R.id.customerNumber, R.id.firstname,
            R.id.lastname, R.id.qrcode_error)) {
            assertTrue(root.findViewById<android.view.View>(id) is TextView)
        }
        assertTrue(root.findViewById<android.view.View>(R.id.customer_image) is ImageView)
        assertTrue(root.findViewById<android.view.View>(R.id.qrcode) is ImageView)
        assertTrue(root.findViewById<android.view.View>(ResourceIds.center_guideline) is Guideline)
    }

    @Test
    fun numbersInTheCodeResolveToTheNamesTheirClassesGive() {
        val resources = context.resources
        assertEquals(R.layout.swisspassmobile_front, LayoutResources.swisspassmobile_front)
        assertEquals("layout", resources.getResourceTypeName(LayoutResources.swisspassmobile_front))
        assertEquals("Navigate home", resources.getString(StringResourceIds.abc_action_bar_home_description))
        assertEquals("string", resources.getResourceTypeName(StringResourceIds.abc_action_bar_home_description))

        // resources that only a qualified configuration holds (layout-land, values-v31, ...) are found
        // under a configuration that has them
        val landscape = Configuration(resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        val others = listOf(resources, context.createConfigurationContext(landscape).resources)
        var checked = 0
        for (holder in RESOURCE_ID_CLASSES) {
            for (field in Class.forName(holder).declaredFields) {
                if (!Modifier.isStatic(field.modifiers) || field.type != Int::class.javaPrimitiveType) continue
                val id = field.getInt(null)
                if (id ushr 24 != 0x7f) continue
                val name = others.firstNotNullOfOrNull { runCatching { it.getResourceEntryName(id) }.getOrNull() }
                assertEquals("$holder.${field.name}", field.name, name?.replace('.', '_'))
                checked++
            }
        }
        assertTrue(checked > 10_000)
    }

    private companion object {
        val RESOURCE_ID_CLASSES = listOf(
            "ch.datatrans.payment.R\$anim", "ch.datatrans.payment.R\$attr", "ch.datatrans.payment.R\$bool",
            "ch.datatrans.payment.R\$color", "ch.datatrans.payment.R\$dimen", "ch.datatrans.payment.R\$font",
            "ch.datatrans.payment.R\$drawable", "ch.datatrans.payment.R\$id", "ch.datatrans.payment.R\$layout",
            "ch.datatrans.payment.R\$menu", "ch.datatrans.payment.R\$raw", "ch.datatrans.payment.R\$string",
            "ch.datatrans.payment.R\$style",
            "com.cyletec.AnimationResources", "com.cyletec.AttrResourceIds", "com.cyletec.ColorResources",
            "com.cyletec.DimensionResources", "com.cyletec.DrawableIds4", "com.cyletec.FontResources",
            "com.cyletec.IntegerResources", "com.cyletec.LayoutIds3", "com.cyletec.RawResourceIds",
            "com.cyletec.ResourceIds", "com.cyletec.StringResourceIds", "com.cyletec.StringResourceIds3",
            "com.cyletec.ViewIds", "com.lansano.otpublishers.headless.LayoutResources",
        )
    }
}
