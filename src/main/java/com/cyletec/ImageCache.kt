package com.cyletec

/**
 * The access-ordered drawable map (MultiRoleAdapter2 kind 21 builds it as AccessOrderedMap(10, 0.75f,
 * true)) under the name its Kotlin reader uses.
 */
typealias ImageCache = java.util.LinkedHashMap<Any?, Any?>
