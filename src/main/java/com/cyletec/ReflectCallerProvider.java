/*
 * Lazily computes a reflection caller for a Kotlin function, with kind choosing between two
 * results. Kind 0 resolves the function's own JVM member and throws ReflectionError when none is
 * found. Any other kind resolves the synthetic variant that fills in default arguments, and
 * returns null when none applies. Both paths map the descriptor to a JVM signature and resolve it
 * to a Constructor or Method through the declaration container. They then pick a caller class by
 * whether the method is static, carries JvmStatic and is bound, and wrap it with CallerUtils.wrap,
 * passing false for kind 0 and true otherwise.
 */
package com.cyletec;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * kind selects the branch of invoke, while function supplies the descriptor, container, parameters
 * and any bound receiver.
 */
public final class ReflectCallerProvider extends Lambda implements Function0 {
    public final int kind;
    public final ReflectFunction function;

    public ReflectCallerProvider(ReflectFunction reflectFunction, int kind) {
        super(0);
        this.kind = kind;
        this.function = reflectFunction;
    }

    @Override // com.cyletec.Function0
    public final Object invoke() {
        Object value;
        MethodCaller caller;
        switch (this.kind) {
            case 0:
                TypeId typeId = SignatureMapper.VOID_TYPE;
                Object obj = this.function.boundReceiver;
                ReflectFunction reflectFunction = this.function;
                RouteResult descriptor = reflectFunction.getDescriptor();
                DeclarationContainer container = reflectFunction.container;
                ViewFinder signature = SignatureMapper.mapSignature(descriptor);
                // Annotation classes get an AnnotationCaller over their parameter names, called
                // positionally, instead of a real constructor.
                if (signature instanceof ConstructorSignature) {
                    if (this.function.isAnnotationConstructor()) {
                        Class cls = this.function.container.getJClass();
                        Iterable iterable = this.function.getParameters();
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            String name = ((FunctionParameter) it.next()).getName();
                            name.getClass();
                            arrayList.add(name);
                        }
                        return new AnnotationCaller(cls, arrayList, CallMode.POSITIONAL_CALL, Language.KOTLIN);
                    }
                    String str = ((ConstructorSignature) signature).signature.descriptor;
                    container.getClass();
                    str.getClass();
                    Class jClass = container.getJClass();
                    // Parameter types come from the JVM descriptor. If no matching declared
                    // constructor exists, value becomes null and the member check below throws
                    // ReflectionError.
                    ArrayList parameterTypes = container.loadParameterTypes(str);
                    try {
                        Object[] array = parameterTypes.toArray(new Class[0]);
                        Class[] clsArr = (Class[]) array;
                        Constructor<?> declaredConstructor = jClass.getDeclaredConstructor((Class[]) Arrays.copyOf(clsArr, clsArr.length));
                        value = declaredConstructor;
                    } catch (NoSuchMethodException e2) {
                        value = null;
                    }
                } else if (signature instanceof FunctionSignature) {
                    ConcatenatedText concatenatedText = ((FunctionSignature) signature).signature;
                    // Looks the method up by its JVM name and descriptor; the result feeds the
                    // same member dispatch that constructors use.
                    value = container.findMethod(concatenatedText.name, concatenatedText.descriptor);
                } else if (signature instanceof JavaMethodSignature) {
                    // Java-declared members arrive already resolved and need no lookup.
                    value = ((JavaMethodSignature) signature).method;
                } else if (signature instanceof JavaConstructorSignature) {
                    value = ((JavaConstructorSignature) signature).constructor;
                } else if (signature instanceof AnnotationConstructorSignature) {
                    // For Java annotations, the accessor methods supply the names and are also
                    // handed to the caller as a list.
                    List<Method> list = ((AnnotationConstructorSignature) signature).methods;
                    Class cls2 = this.function.container.getJClass();
                    Iterable iterable2 = list;
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((Method) it2.next()).getName());
                    }
                    return new AnnotationCaller(cls2, arrayList2, CallMode.POSITIONAL_CALL, Language.JAVA, list);
                } else {
                    // Any other signature form is treated as impossible on this path.
                    Assertions.unreachable();
                    return null;
                }
                if (value instanceof Constructor) {
                    caller = ReflectFunction.createConstructorCaller(this.function, (Constructor) value, this.function.getDescriptor(), false);
                } else if (value instanceof Method) {
                    Method method = (Method) value;
                    // For an instance method, a bound reference fixes its receiver inside the
                    // caller, while an unbound one gets an UnboundMethodCaller.
                    if (!Modifier.isStatic(method.getModifiers())) {
                        if (this.function.isBound()) {
                            caller = new BoundInstanceCaller(method, CallerUtils.boundReceiverFor(obj, this.function.getDescriptor()));
                        } else {
                            caller = new UnboundMethodCaller(method, false, 6, 0);
                        }
                    } else {
                        // For a static method marked JvmStatic, the bound form uses
                        // BoundJvmStaticCaller, which receives no receiver, unlike the plain
                        // static case below.
                        if (((AnnotatedNode) this.function.getDescriptor()).getAnnotations().findAnnotation(KnownAnnotations.JVM_STATIC) != null) {
                            if (this.function.isBound()) {
                                caller = new BoundJvmStaticCaller(method, false, 4);
                            } else {
                                caller = new UnboundMethodCaller(method, true, 4, 1);
                            }
                        } else if (this.function.isBound()) {
                            // A static method without JvmStatic still takes the bound receiver,
                            // computed by boundReceiverFor.
                            caller = new BoundStaticCaller(method, CallerUtils.boundReceiverFor(obj, this.function.getDescriptor()));
                        } else {
                            caller = new UnboundMethodCaller(method, false, 6, 2);
                        }
                    }
                } else {
                    // Reached when the lookup produced null or a member of neither type, for
                    // example a constructor descriptor with no matching declared constructor.
                    throw new ReflectionError("Could not compute caller for function: " + this.function.getDescriptor() + " (member = " + value + ')');
                }
                // The caller is wrapped with false here; the default branch wraps with true.
                return CallerUtils.wrap(this.function.getDescriptor(), caller, false);
            // Default-argument caller: every case that cannot be resolved ends in a null result
            // instead of an exception.
            default:
                TypeId typeId2 = SignatureMapper.VOID_TYPE;
                ReflectFunction reflectFunction2 = this.function;
                RouteResult descriptor2 = reflectFunction2.getDescriptor();
                DeclarationContainer container2 = reflectFunction2.container;
                ViewFinder signature2 = SignatureMapper.mapSignature(descriptor2);
                if (signature2 instanceof FunctionSignature) {
                    ConcatenatedText concatenatedText2 = ((FunctionSignature) signature2).signature;
                    String str2 = concatenatedText2.name;
                    String str3 = concatenatedText2.descriptor;
                    Member member = this.function.getCaller().getMember();
                    member.getClass();
                    // Whether the main caller's member is static decides two things: an instance
                    // method's variant takes the owner class as its first parameter type, and
                    // isMember is passed to the lookup.
                    boolean isStatic = Modifier.isStatic(member.getModifiers());
                    boolean isMember = !isStatic;
                    container2.getClass();
                    str2.getClass();
                    str3.getClass();
                    // A function signature named <init> gets no $default lookup, so value is null.
                    if (!str2.equals("<init>")) {
                        // Looks up the synthetic "$default" variant of the function.
                        ArrayList defaultParameterTypes = new ArrayList();
                        if (!isStatic) {
                            defaultParameterTypes.add(container2.getJClass());
                        }
                        container2.addParameterTypes(defaultParameterTypes, str3, false);
                        // The return type is parsed from the descriptor text after ')'. For
                        // "(I)V", ')' sits at index 2, so the range 3 to 4 yields "V".
                        value = DeclarationContainer.lookupMethod(container2.getMethodOwner(), str2.concat("$default"), (Class[]) defaultParameterTypes.toArray(new Class[0]),
                                container2.parseType(StringsKt.indexOf(str3, ')', 0, false) + 1, str3.length(), str3), isMember);
                    } else {
                        value = null;
                    }
                } else if (signature2 instanceof ConstructorSignature) {
                    if (this.function.isAnnotationConstructor()) {
                        Class cls3 = this.function.container.getJClass();
                        Iterable iterable3 = this.function.getParameters();
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                        Iterator it3 = iterable3.iterator();
                        while (it3.hasNext()) {
                            String name2 = ((FunctionParameter) it3.next()).getName();
                            name2.getClass();
                            arrayList3.add(name2);
                        }
                        // Annotation classes get an AnnotationCaller in call-by-name mode here,
                        // whereas kind 0 uses positional mode.
                        return new AnnotationCaller(cls3, arrayList3, CallMode.CALL_BY_NAME, Language.KOTLIN);
                    }
                    String str4 = ((ConstructorSignature) signature2).signature.descriptor;
                    container2.getClass();
                    str4.getClass();
                    Class jClass2 = container2.getJClass();
                    ArrayList arrayList4 = new ArrayList();
                    // Here the types are gathered with addParameterTypes and the flag true, unlike
                    // kind 0's loadParameterTypes. A missing constructor again leaves value null,
                    // which on this path ends in a null result.
                    container2.addParameterTypes(arrayList4, str4, true);
                    try {
                        Object[] array2 = arrayList4.toArray(new Class[0]);
                        Class[] clsArr2 = (Class[]) array2;
                        Constructor<?> declaredConstructor2 = jClass2.getDeclaredConstructor((Class[]) Arrays.copyOf(clsArr2, clsArr2.length));
                        value = declaredConstructor2;
                    } catch (NoSuchMethodException e4) {
                        value = null;
                    }
                } else if (signature2 instanceof AnnotationConstructorSignature) {
                    List<Method> list2 = ((AnnotationConstructorSignature) signature2).methods;
                    Class cls4 = this.function.container.getJClass();
                    Iterable iterable4 = list2;
                    ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                    Iterator it4 = iterable4.iterator();
                    while (it4.hasNext()) {
                        arrayList5.add(((Method) it4.next()).getName());
                    }
                    return new AnnotationCaller(cls4, arrayList5, CallMode.CALL_BY_NAME, Language.JAVA, list2);
                } else {
                    // Java members and any other signature form have no default variant here, so
                    // value stays null.
                    value = null;
                }
                if (value instanceof Constructor) {
                    caller = ReflectFunction.createConstructorCaller(this.function, (Constructor) value, this.function.getDescriptor(), true);
                } else if (value instanceof Method) {
                    Method method2 = (Method) value;
                    // JvmStatic is honored only when the containing class is not a value class;
                    // otherwise the method falls through to the plain static callers. Unlike kind
                    // 0, there is no instance-method branch.
                    if (((AnnotatedNode) this.function.getDescriptor()).getAnnotations().findAnnotation(KnownAnnotations.JVM_STATIC) != null
                            && !((ClassDescriptorNode) this.function.getDescriptor().getContainingDeclaration()).isValueClass()) {
                        if (this.function.isBound()) {
                            caller = new BoundJvmStaticCaller(method2, false, 4);
                        } else {
                            caller = new UnboundMethodCaller(method2, true, 4, 1);
                        }
                    } else if (this.function.isBound()) {
                        // The receiver is read from boundReceiver directly at this point.
                        caller = new BoundStaticCaller(method2, CallerUtils.boundReceiverFor(this.function.boundReceiver, this.function.getDescriptor()));
                    } else {
                        caller = new UnboundMethodCaller(method2, false, 6, 2);
                    }
                } else {
                    caller = null;
                }
                // A null caller means no default variant was resolved, and invoke returns null.
                if (caller == null) {
                    return null;
                }
                return CallerUtils.wrap(this.function.getDescriptor(), caller, true);
        }
    }
}
