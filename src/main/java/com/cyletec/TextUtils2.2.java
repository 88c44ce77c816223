package com.cyletec;

import ch.qos.logback.classic.db.names.ColumnName;
import ch.qos.logback.classic.db.names.DBNameResolver;

import org.xml.sax.Attributes;

/**
 * The rest of TextUtils2: its members that name classes the build does not have (SubmitEditText,
 * XmlTag, logback's db names). Nothing calls them; they stay out of the build.
 */
public abstract class TextUtils2 {

    public static int hashObject(SubmitEditText target, int offset, int multiplier) {
        return (target.hashCode() + offset) * multiplier;
    }

    public static int localNameOrdinal(Attributes attributes, int index) {
        // The index must be valid for the attribute list.
        return XmlTag.fromString(attributes.getLocalName(index)).ordinal();
    }

    public static void appendColumnName(DBNameResolver resolver, ColumnName name, StringBuilder builder, String suffix) {
        builder.append(resolver.getColumnName(name));
        builder.append(suffix);
    }
}
