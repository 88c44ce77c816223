package com.cyletec

import android.content.Context

/**
 * The kotlin-reflect half of TypedWrapper (the runtime class finder's class lookup of a kotlin-reflect
 * internals copy), moved out of it as it stands; served kotlin-reflect holds it, so this file stays out
 * of the build. Also holds createLoader's type-20 branch (the image loader's media-store Uri loader
 * factory), which nothing in the app builds.
 */
internal class TypedWrapperReflect(@JvmField var value: Any?) {

    /**
     * Returns null when the loader cannot find the class or when the class carries no readable
     * metadata. For example, nested class B in A in package p is looked up as "p.A$B".
     */
    fun loadClassInfo(classId: ClassIdentifier, loaderHolder: ClassLoaderHolder): TicketActionHandler? {
        // Nested classes are looked up with '$' separators, prefixed by the package unless it is the root.
        var name = classId.relativeName().asText().replace('.', '$')
        if (!classId.packageName().isRoot()) {
            name = classId.packageName().toString() + "." + name
        }
        val loader = value as ClassLoader
        var result: TicketActionHandler? = null
        var cls: Class<*>? = null
        try {
            // Passing false loads the class without running its static initializers.
            cls = Class.forName(name, false, loader)
        } catch (e: ClassNotFoundException) {
        }
        if (cls != null) {
            val metadata: ClassMetadata? = ConnectionTrackingBase.readMetadata(cls)
            if (metadata != null) {
                result = TicketActionHandler(metadata, 19)
            }
        }
        return result
    }

    fun createLoader(type: Int): TypeAdapterFactoryResult {
        when (type) {
            20 -> {
                return MediaUriLoader(0, value as Context)
            }
            else -> throw IllegalArgumentException(type.toString())
        }
    }
}
