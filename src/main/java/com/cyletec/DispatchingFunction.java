/*
 * Packs fifteen unrelated one-argument callbacks into one Function1, and picks the body by the
 * kind code given to the constructor: kinds 0 to 14 each have a case, and any other value falls to
 * the default. The two stored objects, receiver and arg1, are cast to whatever types the chosen
 * case needs, so a kind must always be paired with matching objects or invoke throws
 * ClassCastException. The cases include an index lookup with a fallback, registering or removing
 * Android callbacks, settling a completer from a Throwable, and resolving class descriptors by
 * name through a ClassLoader. The function keeps no mutable state of its own, but cases 8 and 14
 * write fields of their receiver.
 */
package com.cyletec;

import android.content.Context;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DispatchingFunction extends Lambda implements Function1 {

    /**
     * =================  Local =================
     */
    public final Object receiver;
    /**
     * Second captured object; like receiver, its type is set by kind and is only known inside the
     * matching case.
     */
    public final Object arg1;
    /**
     * Fixed at construction and read once per invoke to choose the case.
     */
    public final int kind;


    /**
     * =----------------------------- CONSTRUCTOR -----------------------------
     */
    public DispatchingFunction(int kind, Object receiver, Object arg1) {
        // Arity one tells the Kotlin Lambda base that this takes a single argument, matching
        // Function1.
        super(1);
        this.kind = kind;
        this.receiver = receiver;
        this.arg1 = arg1;
    }

    /**
     * =----------------------------- METHODS -----------------------------
     */

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object result = null;
        switch (kind) {
            case 0: {
                // Case 0: arg is an index. A non-null item from builder.a comes first; failing
                // that, the array supplies the item when the index is in range, and ol4.e is
                // returned otherwise, so index 5 with a three-element array yields ol4.e instead
                // of an exception.
                int index = ((Number) arg).intValue();
                a9a builder = (a9a) this.receiver;
                ol4 item;
                if (builder != null) {
                    item = (ol4) builder.a.get(index);
                    if (item != null) {
                        return item;
                    }
                }
                ol4[] array = (ol4[]) this.arg1;
                // The bounds test also rejects negative indices; with an empty array, array.length
                // - 1 is -1, so every index takes the ol4.e fallback.
                if (index >= 0 && index <= array.length - 1) {
                    item = array[index];
                } else {
                    item = ol4.e;
                }
                return item;
            }
            case 1: {
                // Case 1 returns a Boolean. It is true at once for a q15 whose g flag is set, or
                // when the context's f is TYPE_PARAMETER_BOUNDS. Otherwise it is true only when
                // the owner resolves and the annotation found through d59.t lists the name of
                // ry4.TYPE.
                boolean matches = false;
                ps0 context = (ps0) this.receiver;
                u20 resolver = (u20) context.e;
                wy4 owner = ((c2) this.arg1).a;
                ho annotated = (ho) arg;
                if (annotated instanceof q15) {
                    ((bl4) resolver.b).t.getClass();
                    if (((q15) annotated).g || (po) context.f == po.TYPE_PARAMETER_BOUNDS) {
                        matches = true;
                        return matches;
                    }
                }
                // This path is reached only when the q15 test did not return; a null owner leaves
                // the result false.
                if (owner != null) {
                    sy4 ownerType = (sy4) owner;
                    u46 typeName = dy4.e;
                    uv0 descriptor = ownerType.f0().a();
                    if (descriptor != null && dy4.r(descriptor) != null) {
                        ((bl4) resolver.b).q.getClass();
                        Object annotation = to.c(annotated, d59.t);
                        if (annotation != null) {
                            ArrayList list = to.a(annotation, false);
                            if (!list.isEmpty()) {
                                // Walks the list until an entry equals ry4.TYPE.name(); running
                                // out of entries returns false from inside the loop, so matches is
                                // set true only after a hit.
                                Iterator iterator = list.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        return matches;
                                    }
                                } while (!Intrinsics.areEqual((String) iterator.next(), ry4.TYPE.name()));
                                ((bl4) resolver.b).t.getClass();
                                matches = true;
                            }
                        }
                    }
                }
                return matches;
            }
            case 2: {
                // Cases 2 and 3 register the callbacks on the application context, not on the
                // given context, and return a ki built from the original context and the
                // callbacks, with ki kind 0 here and 1 in case 3.
                Context context = (Context) this.receiver;
                Context applicationContext = context.getApplicationContext();
                li callbacks = (li) this.arg1;
                applicationContext.registerComponentCallbacks(callbacks);
                return new ki(0, context, callbacks);
            }
            case 3: {
                Context context = (Context) this.receiver;
                Context applicationContext = context.getApplicationContext();
                mi callbacks = (mi) this.arg1;
                applicationContext.registerComponentCallbacks(callbacks);
                return new ki(1, context, callbacks);
            }
            case 4: {
                // Case 4 removes the callback from clock.g while holding the lock on clock.e, so
                // the removal cannot interleave with other code that synchronizes on that same
                // object.
                tk clock = (tk) this.receiver;
                uk callback = (uk) this.arg1;
                synchronized (clock.e) {
                    clock.g.remove(callback);
                }
                return Unit.INSTANCE;
            }
            // Case 5 removes the frame callback from the Android Choreographer held in the
            // receiver's b field.
            case 5:
                ((Choreographer) ((vk) this.receiver).b).removeFrameCallback((uk) this.arg1);
                return Unit.INSTANCE;
            // Cases 6, 7 and 13 and the default all call into the t87 argument with the receiver
            // at position 0, 0; they differ only in the method used and the final value taken from
            // arg1.
            case 6:
                ((t87) arg).g((u87) this.receiver, 0, 0, ((oj1) this.arg1).c.j());
                return Unit.INSTANCE;
            case 7:
                t87.n((t87) arg, (u87) this.receiver, 0, 0, ((zd0) this.arg1).o, 4);
                return Unit.INSTANCE;
            case 8: {
                // Case 8 settles the completer from a finishing Throwable. A null error counts as
                // success and passes arg1's I() result to a. A CancellationException sets d and
                // may cancel the held future. Any other error goes to b(error).
                Throwable error = (Throwable) arg;
                vm0 completer = (vm0) this.receiver;
                if (error != null) {
                    if (error instanceof CancellationException) {
                        completer.d = true;
                        ym0 future = completer.b;
                        // The three fields are cleared only when cancel(true) returns true; with a
                        // null future, or when the cancel is refused, they stay as they were.
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                    } else {
                        completer.b(error);
                    }
                } else {
                    completer.a(((ey1) this.arg1).I());
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Case 9 looks the key up in scope.b. A missing key returns null. A present entry
                // is passed, with the parent, into a t32 and then to fu2.u0 together with the
                // parent's storage.
                u46 key = (u46) arg;
                izc scope = (izc) this.receiver;
                yj7 lazy = (yj7) ((LinkedHashMap) scope.b).get(key);
                if (lazy != null) {
                    c42 parent = (c42) this.arg1;
                    b35 components = parent.l;
                    result = fu2.u0((wf5) ((s32) components.a).b, parent, key, (tf5) scope.d,
                            new t32((wf5) ((s32) components.a).b, new hh(8, parent, lazy)), w29.f0);
                }
                return result;
            }
            case 10: {
                // Case 10: when the descriptor's own name matches, the result comes from
                // buf.n(descriptor); any other name joins the x15.v and x15.w results for that
                // name through ny0.l0.
                u46 name = (u46) arg;
                x15 scope = (x15) this.arg1;
                su1 descriptor = (jx8) this.receiver;
                return Intrinsics.areEqual(descriptor.getName(), name) ? buf.n(descriptor) : ny0.l0(x15.v(scope, name), x15.w(scope, name));
            }
            case 11: {
                // Case 11 tries three sources in order: names in scope.r go through a ClassLoader
                // lookup, names in scope.s go through buf.d, and any other name is looked up in
                // scope.t's map. Because these are else-if branches, a name in scope.r that fails
                // to load does not try the later sources; it returns null.
                u46 name = (u46) arg;
                u20 context = (u20) this.arg1;
                x15 scope = (x15) this.receiver;
                tf5 classNames = scope.r;
                lz5 owner = scope.n;
                if (((Set) classNames.invoke()).contains(name)) {
                    ira finder = ((bl4) context.b).b;
                    gv0 ownerId = p32.f(owner);
                    ownerId.getClass();
                    gv0 classId = ownerId.d(name);
                    finder.getClass();
                    rl3 packageName = classId.g();
                    packageName.getClass();
                    // Builds a binary class name: dots inside the relative name become '$', and
                    // the package prefix is added unless packageName.d() is true. For example, if
                    // packageName.b() is a.b and the relative name is Outer.Inner, the result is
                    // a.b.Outer$Inner.
                    String className = classId.h().b().replace('.', '$');
                    if (!packageName.d()) {
                        className = packageName.b() + "." + className;
                    }
                    ClassLoader classLoader = (ClassLoader) finder.b;
                    Class klass = null;
                    try {
                        // Passing false for initialize loads the class without running its static
                        // initializers; a ClassNotFoundException leaves klass null, and null is
                        // then the result.
                        klass = Class.forName(className, false, classLoader);
                    } catch (ClassNotFoundException ignored) {
                        // the class is not present; treated as not found
                    }
                    c08 javaClass;
                    if (klass != null) {
                        javaClass = new c08(klass);
                    } else {
                        javaClass = null;
                    }
                    if (javaClass != null) {
                        t15 descriptor = new t15(context, owner, javaClass, null);
                        ((bl4) context.b).s.getClass();
                        result = descriptor;
                    }
                } else if (((Set) scope.s.invoke()).contains(name)) {
                    ta5 generated = buf.i();
                    ((b44) ((bl4) context.b).x).getClass();
                    h1 classes = buf.d(generated);
                    // Zero generated classes gives null and exactly one is returned; two or more
                    // are passed to zn3.w with a duplicate-name message instead of picking one.
                    int count = classes.a();
                    if (count != 0) {
                        if (count == 1) {
                            result = (lz5) ny0.t0(classes);
                        } else {
                            zn3.w(classes, "Multiple classes with same name are generated: ");
                        }
                    }
                } else {
                    // Only a hit in the map builds a result. A w15 over the scope is wrapped in a
                    // tf5 tied to the storage from components.a, and then passed to fu2.u0 with
                    // annotations from a16.e.
                    i08 javaClass = (i08) ((Map) scope.t.invoke()).get(name);
                    if (javaClass != null) {
                        bl4 components = (bl4) context.b;
                        wf5 storage = components.a;
                        w15 compute = new w15(scope, 2);
                        storage.getClass();
                        tf5 lazyValue = new tf5(storage, compute);
                        wf5 storageManager = components.a;
                        lz5 ownerClass = scope.n;
                        r15 annotations = a16.e(context, javaClass);
                        components.j.getClass();
                        result = fu2.u0(storageManager, ownerClass, name, lazyValue, annotations, ho2.B(javaClass));
                    }
                }
                return result;
            }
            case 12: {
                // Case 12 resolves a class request in three steps. First it finds binary class
                // data, using the request's javaClass when present and classId otherwise. Next it
                // deserializes that data when its kind is CLASS. If that gives nothing, it falls
                // back to a descriptor built from a Java class in the fragment's package.
                c25 request = (c25) arg;
                g25 scope = (g25) this.receiver;
                hw6 packageFragment = scope.o;
                rl3 packageName = packageFragment.f;
                u46 name = request.a;
                gv0 classId = new gv0(packageName, name);
                c08 javaClass = request.b;
                u20 context = (u20) this.arg1;
                bl4 components = (bl4) context.b;
                ira found;
                if (javaClass != null) {
                    d3d finder = components.c;
                    ar4 version = g25.v(scope);
                    finder.getClass();
                    version.getClass();
                    String className = javaClass.c().b();
                    ClassLoader classLoader = (ClassLoader) finder.b;
                    Class klass = null;
                    try {
                        // The same load without initialization as in case 11, except that
                        // javaClass.c().b() is used as the name as it is, with no '$' rewrite.
                        klass = Class.forName(className, false, classLoader);
                    } catch (ClassNotFoundException ignored) {
                        // the class is not present; treated as not found
                    }
                    if (klass != null) {
                        t08 loaded = awf.d(klass);
                        if (loaded != null) {
                            found = new ira(loaded, 19);
                        } else {
                            found = null;
                        }
                    } else {
                        found = null;
                    }
                } else {
                    found = components.c.h(classId, g25.v(scope));
                }
                t08 binaryClass;
                if (found != null) {
                    binaryClass = (t08) found.b;
                } else {
                    binaryClass = null;
                }
                gv0 binaryClassId;
                if (binaryClass != null) {
                    binaryClassId = rz7.a(binaryClass.a);
                } else {
                    binaryClassId = null;
                }
                // Goes on only when no binary id was found, or when b.e().d() is true and c is
                // false; any other id leaves the result null.
                if (binaryClassId == null || binaryClassId.b.e().d() && !binaryClassId.c) {
                    // The lookup starts as e25.b. A successful deserialization replaces it with
                    // d25, and a binary class whose kind is not CLASS replaces it with f25.b.
                    y17 lookup = e25.b;
                    if (binaryClass != null) {
                        if ((fy4) binaryClass.b.d == fy4.CLASS) {
                            h42 deserializer = ((bl4) scope.b.b).d;
                            deserializer.getClass();
                            uu0 classData = deserializer.g(binaryClass);
                            lz5 deserialized;
                            if (classData == null) {
                                deserialized = null;
                            } else {
                                deserialized = ((bv0) deserializer.c().u).a(rz7.a(binaryClass.a), classData);
                            }
                            if (deserialized != null) {
                                lookup = new d25(deserialized);
                            }
                        } else {
                            lookup = f25.b;
                        }
                    }
                    // d25 yields its class, f25 yields null, e25 goes on to the Java-class path,
                    // and any other value reaches mt8.d().
                    if (lookup instanceof d25) {
                        result = ((d25) lookup).b;
                    } else if (!(lookup instanceof f25)) {
                        if (lookup instanceof e25) {
                            // When the request carried no Java class, one is sought through
                            // components.b's ClassLoader, with the same '$' naming rule as above.
                            if (javaClass == null) {
                                ira reflectFinder = components.b;
                                reflectFinder.getClass();
                                rl3 classPackage = classId.g();
                                classPackage.getClass();
                                String className = classId.h().b().replace('.', '$');
                                if (!classPackage.d()) {
                                    className = classPackage.b() + "." + className;
                                }
                                ClassLoader classLoader = (ClassLoader) reflectFinder.b;
                                Class klass = null;
                                try {
                                    klass = Class.forName(className, false, classLoader);
                                } catch (ClassNotFoundException ignored) {
                                    // the class is not present; treated as not found
                                }
                                if (klass != null) {
                                    javaClass = new c08(klass);
                                } else {
                                    javaClass = null;
                                }
                            }
                            if (c95.BINARY == null) {
                                StringBuilder builder = new StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                        .append(javaClass).append("\nClassId: ").append(classId)
                                        .append("\nfindKotlinClass(JavaClass) = ");
                                d3d finder = components.c;
                                ar4 version = g25.v(scope);
                                finder.getClass();
                                javaClass.getClass();
                                version.getClass();
                                String binaryName = javaClass.c().b();
                                ClassLoader classLoader = (ClassLoader) finder.b;
                                Class klass = null;
                                try {
                                    klass = Class.forName(binaryName, false, classLoader);
                                } catch (ClassNotFoundException ignored) {
                                    // the class is not present; treated as not found
                                }
                                ira binaryFound;
                                t08 foundClass;
                                if (klass != null && (foundClass = awf.d(klass)) != null) {
                                    binaryFound = new ira(foundClass, 19);
                                } else {
                                    binaryFound = null;
                                }
                                String message = builder.append(binaryFound != null ? (t08) binaryFound.b : result)
                                        .append("\nfindKotlinClass(ClassId) = ").append(zm1.b(components.c, classId, g25.v(scope)))
                                        .append('\n').toString();
                                throw new IllegalStateException(message);
                            }
                            rl3 javaPackage;
                            if (javaClass != null) {
                                javaPackage = javaClass.c();
                            } else {
                                javaPackage = null;
                            }
                            // A descriptor is created only when the class's package is not d() and
                            // its e() equals the fragment's f; a class in any other package gives
                            // null.
                            if (javaPackage != null && !javaPackage.d() && javaPackage.e().equals(packageFragment.f)) {
                                t15 descriptor = new t15(context, packageFragment, javaClass, null);
                                components.s.getClass();
                                result = descriptor;
                            }
                        } else {
                            mt8.d();
                        }
                    }
                }
                return result;
            }
            case 13:
                t87.n((t87) arg, (u87) this.receiver, 0, 0, ((kx8) this.arg1).A, 4);
                return Unit.INSTANCE;
            case 14: {
                // Case 14 does nothing once composition.c is set. Otherwise it stores the content.
                // On the first call it records the lifecycle and registers the composition on it.
                // A later call re-applies the content through B only when the lifecycle state is
                // at least CREATED.
                fh owners = (fh) arg;
                Function2 content = (Function2) this.arg1;
                hxa composition = (hxa) this.receiver;
                if (!composition.c) {
                    d85 lifecycle = owners.a.getLifecycle();
                    composition.e = content;
                    if (composition.d == null) {
                        composition.d = lifecycle;
                        lifecycle.a(composition);
                    } else if (((u85) lifecycle).d.isAtLeast(b85.CREATED)) {
                        t81 original = composition.b;
                        gxa setContent = new gxa(composition, content, 1);
                        original.B(new k61(1330788943, true, setContent));
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                ((t87) arg).g((u87) this.receiver, 0, 0, ((xya) this.arg1).o);
                return Unit.INSTANCE;
        }

    }
}
