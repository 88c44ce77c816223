package com.cyletec

import kotlin.reflect.KClass

/**
 * Class-reference lookup the view-model lazies use: a Java class to its KClass (what
 * `Reflection.getOrCreateKotlinClass` gives); written from its callers.
 */
class Reflect {

    fun <T : Any> kotlinClass(javaClass: Class<T>): KClass<T> = javaClass.kotlin

    fun <T : Any> classOf(javaClass: Class<T>): KClass<T> = kotlinClass(javaClass)

    fun <T : Any> getClassReference(javaClass: Class<T>): KClass<T> = kotlinClass(javaClass)

    companion object {
        @JvmField
        val FACTORY = Reflect()

        @JvmField
        val INSTANCE = FACTORY

        @JvmField
        val instance = FACTORY
    }
}
