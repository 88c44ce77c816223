// Kotlin-reflect half of ErrorConsumer2 (its FlexibleTypeFactory supertype and members); not part
// of the build.
package com.cyletec

// class ErrorConsumer2 : ... FlexibleTypeFactory ...
private class ErrorConsumer2Reflect {

    /**
     * This always throws and must not be reached.
     */
    override fun getType(): AbstractTypeSignature {
        throw IllegalStateException("This method should not be called")
    }

    override fun createFlexibleType(routeInfo: RouteInfo, typeName: String, lowerBound: TypeBase, upperBound: TypeBase): AbstractTypeSignature? {
        // Only platform types are valid flexible types; anything else becomes an error type.
        return if (typeName != "kotlin.jvm.PlatformType") {
            ErrorFactory.create(ErrorKind.ERROR_FLEXIBLE_TYPE, typeName, lowerBound.toString(), upperBound.toString())
        } else if (routeInfo.supportsFeature(Feature.PLATFORM_TYPE)) {
            iw7(lowerBound, upperBound, 0).also {
                DefaultsProvider.defaults.checkBounds(lowerBound, upperBound)
            }
        } else {
            FlexibleTypesReflect.commonSupertype(lowerBound, upperBound)
        }
    }
}
