/*
 * Describes a Java method as a function descriptor that also records whether the method is
 * internal and holds a contract with stable and synthesized flags. The constructor,
 * createJavaMethod, createSubstitutedCopy and initialize reject null required arguments through
 * reportNull, which builds a message from a numeric code and throws in every case. initialize runs
 * the base setup first, then sets the inherited flag from the first matching entry of
 * RequestChains.CONFIGS. createSubstitutedCopy makes a copy that keeps isInternal and the contract
 * flags. enhance builds a copy with enhanced types through the copy builder.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class JavaMethodDescriptor extends FunctionDescriptorBase implements EnhancedDescriptor
    {
    public static final Flags DEFAULT_FLAGS = new Flags();
    public static final Flags EMPTY_FLAGS = new Flags();
    /**
     * Passed unchanged to every copy that createSubstitutedCopy makes.
     */
    public final boolean isInternal;
    /**
     * Starts as null. createSubstitutedCopy and isSynthesized read its fields, so it must be
     * assigned before either of them runs.
     */
    public Contract contract;

    public JavaMethodDescriptor(Border containingDeclaration, FunctionDescriptorBase original, TypedCollection annotations, FqName name, Margin kind, Defaults8 source, boolean isInternal)
        {
        super(containingDeclaration, original, annotations, name, kind, source);

        this.contract = null;

        // Each null check reports its own code: 0 for containingDeclaration, 1 for annotations, 2
        // for name and 3 for kind. Source and original are not checked here.
        if (containingDeclaration == null)
            {
            reportNull(0);
            throw null;
            }

        if (annotations == null)
            {
            reportNull(1);
            throw null;
            }

        if (name == null)
            {
            reportNull(2);
            throw null;
            }

        if (kind == null)
            {
            reportNull(3);
            throw null;
            }

        this.isInternal = isInternal;
        }

    public static JavaMethodDescriptor createJavaMethod(Border containingDeclaration, Annotations annotations, FqName name, SourceElement source, boolean isInternal)
        {
        if (containingDeclaration == null)
            {
            reportNull(5);
            throw null;
            }

        if (name == null)
            {
            reportNull(7);
            throw null;
            }

        // A fresh declaration has no original, so null is passed and the kind is fixed to
        // DECLARATION. A null annotations argument is caught by the constructor with code 1, not
        // code 6.
        return new JavaMethodDescriptor(containingDeclaration, null, annotations, name, Margin.DECLARATION, source, isInternal);
        }

    // Throws the exception for a null argument or a null return value.
    public static void reportNull(int n)
        {
        String message;

        // Codes 13, 18 and 21 stand for null return values and use the message with two slots,
        // naming class and method. Every other code stands for a null argument and uses the
        // message with three slots, naming parameter, class and method.
        switch(n)
            {
            case 13:
            case 18:
            case 21:
                message = "@NotNull method %s.%s must not return null";
                break;

            default:
                message = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
            }

        // The array length equals the message's placeholder count: 2 for return codes and 3
        // otherwise. The class path therefore sits in slot 0 for return codes and in slot 1 for
        // argument codes.
        Object[] arrObject = new Object[n == 13 || n == 18 || n == 21 ? 2 : 3];

        switch(n)
            {
            case 1:
            case 6:
            case 16:
                arrObject[0] = "annotations";
                break;

            case 2:
            case 7:
                arrObject[0] = "name";
                break;

            case 3:
            case 15:
                arrObject[0] = "kind";
                break;

            case 4:
            case 8:
            case 17:
                arrObject[0] = "source";
                break;

            case 9:
                arrObject[0] = "contextReceiverParameters";
                break;

            case 10:
                arrObject[0] = "typeParameters";
                break;

            case 11:
                arrObject[0] = "unsubstitutedValueParameters";
                break;

            case 12:
                arrObject[0] = "visibility";
                break;

            case 13:
            case 18:
            case 21:
                arrObject[0] = "kotlin/reflect/jvm/internal/impl/load/java/descriptors/JavaMethodDescriptor";
                break;

            case 14:
                arrObject[0] = "newOwner";
                break;

            case 19:
                arrObject[0] = "enhancedValueParameterTypes";
                break;

            case 20:
                arrObject[0] = "enhancedReturnType";
                break;

            default:
                arrObject[0] = "containingDeclaration";
                break;
            }

        switch(n)
            {
            case 13:
                arrObject[1] = "initialize";
                break;

            case 18:
                arrObject[1] = "createSubstitutedCopy";
                break;

            case 21:
                arrObject[1] = "enhance";
                break;

            default:
                arrObject[1] = "kotlin/reflect/jvm/internal/impl/load/java/descriptors/JavaMethodDescriptor";
                break;
            }

        switch(n)
            {
            case 5:
            case 6:
            case 7:
            case 8:
                arrObject[2] = "createJavaMethod";
                break;

            case 9:
            case 10:
            case 11:
            case 12:
                arrObject[2] = "initialize";
                break;

            case 13:
            case 18:
            case 21:
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                arrObject[2] = "createSubstitutedCopy";
                break;

            case 19:
            case 20:
                arrObject[2] = "enhance";
                break;

            default:
                arrObject[2] = "<init>";
                break;
            }

        // Example: code 7 gives "Argument for @NotNull parameter 'name' of <class
        // path>.createJavaMethod must not be null", and code 21 gives "@NotNull method <class
        // path>.enhance must not return null".
        String str = String.format(message, arrObject);

        // Return-value codes surface as IllegalStateException, and argument codes as
        // IllegalArgumentException.
        switch(n)
            {
            case 13:
            case 18:
            case 21:
                throw new IllegalStateException(str);

            default:
                throw new IllegalArgumentException(str);
            }
        }

    @Override
    public FunctionDescriptor createSubstitutedCopy(TypedCollection newAnnotations, Margin kind, Border newOwner, RouteResult original, FqName newName, Defaults8 source)
        {
        if (newOwner == null)
            {
            reportNull(14);
            throw null;
            }

        if (kind == null)
            {
            reportNull(15);
            throw null;
            }

        if (newAnnotations == null)
            {
            reportNull(16);
            throw null;
            }

        JavaMethodDescriptor result;
        // A null newName keeps this descriptor's name, so a copy is renamed only when a new name
        // is given.
        if (newName != null)
            {
            result = new JavaMethodDescriptor(newOwner, (FunctionDescriptorBase) original, newAnnotations, newName, kind, source, this.isInternal);
            }
        else
            {
            result = new JavaMethodDescriptor(newOwner, (FunctionDescriptorBase) original, newAnnotations, this.getName(), kind, source, this.isInternal);
            }

        Contract contract = this.contract;

        // The copy's contract comes from Contract.get with this descriptor's stable and
        // synthesized flags, so both flags carry over.
        result.contract = Contract.get(contract.isStable, contract.isSynthesized);

        return result;
        }

    @Override
    public FunctionDescriptorBase initialize(Color2 dispatchReceiverParameter, Color2 extensionReceiverParameter, List contextReceiverParameters, List typeParameters, List unsubstitutedValueParameters, ScopeBase returnType, Modality modality, Size2 visibility, Map userData)
        {
        if (contextReceiverParameters == null)
            {
            reportNull(9);
            throw null;
            }

        if (typeParameters == null)
            {
            reportNull(10);
            throw null;
            }

        if (unsubstitutedValueParameters == null)
            {
            reportNull(11);
            throw null;
            }

        if (visibility == null)
            {
            reportNull(12);
            throw null;
            }

        // The base setup runs before the search, so getName and the other inherited state are
        // ready for the configuration filters and handlers.
        super.initialize(dispatchReceiverParameter, extensionReceiverParameter, contextReceiverParameters, typeParameters, unsubstitutedValueParameters, returnType, modality, visibility, userData);

        // Stays FALSE when no configuration matches this method.
        BooleanFlag2 stable = BooleanFlag2.FALSE;

        // Only the first configuration that matches this method decides the result.
        search:
            {
            for(RequestChainConfig config : RequestChains.CONFIGS)
                {
                SafeRegex pattern = config.target;

                // Each configuration has three optional filters, and a null filter lets every
                // method through. source must equal the method name, target must match the name as
                // a string, and sinks must contain the name. A configuration with all three null
                // matches every method.
                if (config.source != null && !Intrinsics.areEqual(this.getName(), (FqName) (config.source)))
                    {
                    continue;
                    }

                if (pattern != null)
                    {
                    String string = this.getName().asString();

                    string.getClass();

                    if (!pattern.matches2(string))
                        {
                        continue;
                        }
                    }

                if (config.sinks != null && !config.sinks.contains(this.getName()))
                    {
                    continue;
                    }

                for(Handler control : config.handlers)
                    {
                    // Any handler that returns a non-null value makes the method unstable and ends
                    // the search before the policy is consulted.
                    if (control.handle(this) != null)
                        {
                        stable = new BooleanFlag2(false);

                        break search;
                        }
                    }

                // A non-null reason from the policy also marks the method unstable. TRUE results
                // only when every handler returned null and the policy returned null.
                String reason = (String) config.policy.invoke(this);

                if (reason != null)
                    {
                    stable = new BooleanFlag2(false);

                    break search;
                    }

                stable = BooleanFlag2.TRUE;

                break search;
                }
            }

        // Example: if the first matching configuration has one handler returning null and a policy
        // returning a reason, the flag becomes false.
        this.flag = stable.value;

        return this;
        }

    @Override
    public EnhancedDescriptor enhance(ScopeBase enhancedReceiverType, ArrayList enhancedValueParameterTypes, ScopeBase enhancedReturnType, Pair enhancementForAnnotations)
        {
        // Value parameters are copied with their enhanced types before the builder is configured.
        ArrayList list = ParameterUtils.copyValueParameters(enhancedValueParameterTypes, this.getValueParameters(), this);

        Color2 receiverParameter = null;

        // Without an enhanced receiver type, the copy gets a null extension receiver.
        if (enhancedReceiverType != null)
            {
            receiverParameter = LifecycleHelper.substitute(this, enhancedReceiverType, ErrorConsumer2.instanceLock);
            }

        CopyBuilder builder = this.newCopyBuilder(CopyOptions.DEFAULT);
        builder.valueParameters = list;
        builder.returnType = enhancedReturnType;
        builder.extensionReceiver = receiverParameter;
        builder.isCopy = true;
        builder.isAbstractCopy = true;

        // The builder's owner builds the copy, and the cast requires the result to be a
        // JavaMethodDescriptor.
        JavaMethodDescriptor copy = (JavaMethodDescriptor) builder.owner.build(builder);

        // Flags and synthesized state from the annotation enhancement are applied only when that
        // pair is supplied.
        if (enhancementForAnnotations != null)
            {
            copy.updateFlags((Flags) enhancementForAnnotations.flags, enhancementForAnnotations.isSynthesized);
            }

        if (copy == null)
            {
            reportNull(21);
            throw null;
            }

        return copy;
        }

    @Override
    public boolean isSynthesized()
        {
        // Needs contract to be assigned; otherwise this throws NullPointerException.
        return this.contract.isSynthesized;
        }
    }
