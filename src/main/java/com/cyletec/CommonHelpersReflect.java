package com.cyletec;

import kotlin.text.StringsKt;

/**
 * Qualified-name helpers of kotlin-reflect's name model (FqName), kept beside CommonHelpers; the
 * app itself uses kotlin-reflect as served.
 */
public abstract class CommonHelpersReflect {

    public static final boolean containsName(NameSet names, QualifiedName name) {
        return names.contains(name);
    }

    /**
     * Strips the prefix and its dot: a.b.c under a.b gives c, and a.b itself gives ROOT. A name
     * not under the prefix, such as a.bc under a.b, is returned unchanged, as is any name when the
     * prefix is the root.
     */
    public static final QualifiedName relativeName(QualifiedName name, QualifiedName prefix) {
        if (!name.equals(prefix) && !prefix.isRoot()) {
            String nameString = name.asString();
            String prefixString = prefix.asString();
            if (!StringsKt.startsWith(nameString, prefixString, false) || nameString.charAt(prefixString.length()) != '.') {
                return name;
            }
        }
        if (!prefix.isRoot()) {
            if (name.equals(prefix)) {
                return QualifiedName.ROOT;
            }
            return new QualifiedName(name.asString().substring(prefix.asString().length() + 1));
        }
        return name;
    }
}
