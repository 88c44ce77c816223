/*
 * Declares twelve extension field descriptors and adds all of them to an f33 registry. Each
 * descriptor is built by jv3 from a containing type, a default, a field number, a wire type and a
 * value class. The fields are static and initialised when the class loads. This finishes before
 * registerExtensions can run, so the fields declared below the method are never null when it reads
 * them.
 */
package com.cyletec;

public abstract class ExtensionRegistrar {
    /**
     * An INT32 extension with field number 151 and default 0, carried on hk7.k.
     */
    public static final fv3 integerExtension =
        jv3.h(hk7.k, 0, null, 151, WireType.INT32, Integer.class);

    public static void registerExtensions(f33 registry) {
        // Registers every descriptor declared in this class, one call each, in declaration order.
        registry.a(integerExtension);
        registry.a(mainMessageExtension);
        registry.a(secondMessageExtension);
        registry.a(thirdMessageExtension);
        registry.a(fourthMessageExtension);
        registry.a(fifthMessageExtension);
        registry.a(sixthMessageExtension);
        registry.a(pairMessageExtension);
        registry.a(seventhMessageExtension);
        registry.a(eighthMessageExtension);
        registry.a(ninthMessageExtension);
        registry.a(tenthMessageExtension);
    }

    /**
     * Field number 150 appears on several different containing types. Numbers only have to differ
     * within one containing type.
     */
    public static final fv3 mainMessageExtension =
        jv3.g(
            oj7.M, lj7.g, 150, WireType.MESSAGE, lj7.class);

    public static final fv3 secondMessageExtension =
        jv3.g(
            qj7.i, lj7.g, 150, WireType.MESSAGE, lj7.class);

    public static final fv3 thirdMessageExtension =
        jv3.g(
            dk7.u, lj7.g, 150, WireType.MESSAGE, lj7.class);

    public static final fv3 fourthMessageExtension =
        jv3.g(
            lk7.u, lj7.g, 150, WireType.MESSAGE, lj7.class);

    /**
     * The four extensions on lk7.u use distinct numbers, 150 to 153, so none of them collide.
     */
    public static final fv3 fifthMessageExtension =
        jv3.g(
            lk7.u, lj7.g, 152, WireType.MESSAGE, lj7.class);

    public static final fv3 sixthMessageExtension =
        jv3.g(lk7.u, lj7.g, 153, WireType.MESSAGE, lj7.class);

    /**
     * This is the only message extension whose value class is ij7 and that is built with the
     * longer h overload.
     */
    public static final fv3 pairMessageExtension =
        jv3.h(lk7.u, ij7.p, ij7.p, 151, WireType.MESSAGE, ij7.class);

    public static final fv3 seventhMessageExtension =
        jv3.g(
            yj7.g, lj7.g, 150, WireType.MESSAGE, lj7.class);

    public static final fv3 eighthMessageExtension =
        jv3.g(
            dl7.l, lj7.g, 150, WireType.MESSAGE, lj7.class);

    public static final fv3 ninthMessageExtension =
        jv3.g(
            vk7.t, lj7.g, 150, WireType.MESSAGE, lj7.class);

    public static final fv3 tenthMessageExtension =
        jv3.g(
            al7.m, lj7.g, 150, WireType.MESSAGE, lj7.class);
}
