package com.cyletec

/**
 * The kotlin-reflect half of SingletonHolder (the descriptor error reporter that ignores every
 * report, and the two Kind instances of its companion), moved out of it as it stands; nothing in
 * the app reports through it or reads them, so this file stays out of the build.
 */
class SingletonHolderReflect(@JvmField val type: Int) : DescriptorErrorReporter {

        companion object {
            @JvmField
            val kindOne = Kind(1)
            @JvmField
            val kindTwoIndicator = Kind(2)
        }

        override fun reportCannotInferVisibility(descriptor: VisibilityDescriptor) {
        }

        override fun reportMissingSupertypes(descriptor: ClassDescriptorRef, list: ArrayList<*>) {
        }
}
