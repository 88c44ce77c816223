/*
 * Builds an XML document as indented text in a StringBuilder that starts with the XML declaration.
 * Each writeElement call appends one element, indented by one tab per nesting level; nested
 * content comes from a callback that receives the same writer while depth is raised by one.
 */
package ch.datatrans.payment;

import android.text.Html;

import kotlin.jvm.functions.Function1;
import com.cyletec.StringExtensions;
import com.cyletec.StringUtils;

import java.util.Map;
import java.util.Set;
import kotlin.text.StringsKt;

public final class XmlWriter {
    public final StringBuilder builder;
    public int depth;

    public XmlWriter() {
        StringBuilder sb = new StringBuilder();
        this.builder = sb;
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
        this.depth = 0;
    }

    public final void writeAmount(int amount) {
        writeElementWithDefaults(this, "amount", null, String.valueOf(amount), null, 24);
    }

    public final void writeElement(String name, Map attributes, String text, boolean escape, Function1 children) {
        name.getClass();
        text.getClass();
        StringBuilder sb = this.builder;
        // Attribute values go through toString and HTML escaping, so a null value throws; id="a&b"
        // is written as id="a&amp;b". Text is escaped only when escape is true.
        sb.append(StringsKt.repeat("\t", this.depth));
        sb.append("<".concat(name));
        if (attributes != null) {
            for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder attribute = StringUtils.builderOf(" ", key, "=\"");
                String escapeHtml = Html.escapeHtml(value.toString());
                escapeHtml.getClass();
                attribute.append(escapeHtml);
                sb.append(attribute.toString() + '\"');
            }
        }
        sb.append(">");
        if (escape) {
            text = Html.escapeHtml(text);
            text.getClass();
        }
        sb.append(text);
        // At depth 0, an element r with empty text whose callback writes amount 5 yields "<r>",
        // then "\t<amount>5</amount>", then "</r>", each on its own line. Without a callback the
        // closing tag follows the text on the same line.
        if (children != null) {
            sb.append('\n');
            this.depth++;
            children.invoke(this);
            this.depth--;
            sb.append(StringsKt.repeat("\t", this.depth));
        }
        sb.append("</" + name + ">").append('\n');
    }

    // Bits of the mask select default values for the omitted arguments.
    public static void writeElementWithDefaults(XmlWriter xmlWriter, String name, Map attributes, String text, Function1 children, int mask) {
        // Bit 2 clears attributes, bit 4 empties text and bit 16 drops children; other bits are
        // ignored. writeAmount passes 24, so only children is cleared, and writeAmount(150) writes
        // <amount>150</amount>.
        if ((mask & 2) != 0) {
            attributes = null;
        }
        if ((mask & 4) != 0) {
            text = "";
        }
        if ((mask & 16) != 0) {
            children = null;
        }
        // Escaping is always on for this path.
        xmlWriter.writeElement(name, attributes, text, true, children);
    }

    public static void writeTextWithDefaults(XmlWriter xmlWriter, String name, String text, int mask) {
        // Here bit 4 turns escaping on instead of choosing a default, and the element never has
        // attributes or children.
        boolean escape = (mask & 4) != 0;
        xmlWriter.getClass();
        name.getClass();
        text.getClass();
        xmlWriter.writeElement(name, null, text, escape, null);
    }
}
