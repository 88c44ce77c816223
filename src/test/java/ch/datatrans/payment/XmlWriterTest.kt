package ch.datatrans.payment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XmlWriterTest {

    @Test
    fun requestNestsElementsAndEscapesValues() {
        val writer = XmlWriter()
        writer.writeElement("request", mapOf("merchant" to "A&B <shop>"), "", false) { inner: Any? ->
            (inner as XmlWriter).writeAmount(1250)
            XmlWriter.writeTextWithDefaults(inner, "refno", "<42>", 4)
            XmlWriter.writeTextWithDefaults(inner, "raw", "<b/>", 0)
            kotlin.Unit
        }

        assertEquals(
            "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" +
                "<request merchant=\"A&amp;B &lt;shop&gt;\">\n" +
                "\t<amount>1250</amount>\n" +
                "\t<refno>&lt;42&gt;</refno>\n" +
                "\t<raw><b/></raw>\n" +
                "</request>\n",
            writer.builder.toString()
        )
        assertEquals(0, writer.depth)
    }
}
