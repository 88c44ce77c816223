package com.cyletec

/**
 * The kotlin-reflect half of SwisspassAuth (the JVM type descriptor parser and its inverse, and the
 * overridden-members neighbours of the descriptor walk), moved out of it as it stands; served
 * kotlin-reflect holds this and nothing in the app calls these members, so this file stays out of
 * the build.
 */
class SwisspassAuthReflect(@JvmField val kind: Int) {

    companion object {
        @JvmStatic
        public fun parseTypeDescriptor(descriptor: String): TypeDescriptor {
            // An empty descriptor throws here. Primitive descriptors are matched before 'V', and
            // each leading '[' adds one array level through recursion.
            val cTkn: Char = descriptor[0]
            val pt: PrimitiveType? =
                (PrimitiveType.values()).find { candidate -> candidate.desc[0] == cTkn }
            return if (pt != null) {
                PrimitiveOrVoidDescriptor(pt)
            } else if (cTkn == 'V') {
                PrimitiveOrVoidDescriptor(null)
            } else if (cTkn == '[') {
                ArrayDescriptor(parseTypeDescriptor(descriptor.substring(1)))
            } else {
                if (cTkn == 'L') {
                    TextChecks.endsWithChar(descriptor, ';')
                }
                ObjectDescriptor(ParcelListReader.innerSubstring(1, 1, descriptor))
            }
        }

        @JvmStatic
        public fun toDescriptor(type: TypeDescriptor): String {
            // This is the inverse of parseTypeDescriptor. A null primitive stands for void, and an
            // array of the object "java/lang/String" gives "[Ljava/lang/String;".
            return when (type) {
                is ArrayDescriptor -> "[" + toDescriptor(type.elementType)
                is PrimitiveOrVoidDescriptor -> {
                    val pt: PrimitiveType? = type.primitive
                    val desc: String? = pt?.desc
                    desc ?: "V"
                }
                is ObjectDescriptor -> "L${type.internalName};"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun getNeighbors(node: Any?): Iterable<*> {
        when (kind) {
            2 -> {
                val member = node as MemberNode
                return member.overridden().map { it.original() }
            }
            else -> {
                // A null node yields an empty list. Kind 2 maps each overridden member to its
                // original().
                val callable = node as CallableNode?
                val overridden = callable?.overriddenMembers()
                return overridden ?: emptyList<Any>()
            }
        }
    }
}
