package com.cyletec

/**
 * The kotlin-reflect half of SingletonHolder (the descriptor error reporter that ignores every
 * report), moved out of it as it stands; nothing in the app reports through it, so this file stays
 * out of the build.
 */
class SingletonHolderReflect(@JvmField val type: Int) : DescriptorErrorReporter {

        override fun reportCannotInferVisibility(descriptor: VisibilityDescriptor) {
        }

        override fun reportMissingSupertypes(descriptor: ClassDescriptorRef, list: ArrayList<*>) {
        }
}
