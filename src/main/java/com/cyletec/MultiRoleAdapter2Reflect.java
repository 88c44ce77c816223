package com.cyletec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * The kotlin-reflect half of MultiRoleAdapter2 (the declaration visitor of a kotlin-reflect descriptor
 * renderer copy; payload is the renderer), moved out of it as it stands; served kotlin-reflect holds
 * these, so this file stays out of the build.
 */
final class MultiRoleAdapter2Reflect implements DeclarationVisitor {
    public Object payload;

    MultiRoleAdapter2Reflect(Object obj) {
        this.payload = obj;
    }

    @Override
    public Object renderClass(Node2 node2, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        RendererOptions options = renderer.options;
        boolean z;
        // Enum entries skip visibility, type parameters, constructor, supertypes and the where
        // clause below.
        if (node2.getKind() == DeclarationKind.ENUM_ENTRY) {
            z = true;
        } else {
            z = false;
        }
        // When rendering starts from the name, annotations, modifiers and the kind keyword are all
        // left out.
        if (!renderer.startsFromName()) {
            renderer.renderAnnotations(sb, node2, null);
            List contextReceivers = node2.getContextReceivers();
            contextReceivers.getClass();
            renderer.renderContextReceivers(sb, contextReceivers);
            if (!z) {
                Size2 visibility = node2.getVisibility();
                visibility.getClass();
                renderer.renderVisibility(visibility, sb);
            }
            // Modality is not printed for abstract interfaces or for final singletons, since that
            // is their default.
            if ((node2.getKind() != DeclarationKind.INTERFACE || node2.getModality() != ModalityKind.ABSTRACT) && (!node2.getKind().isSingleton() || node2.getModality() != ModalityKind.FINAL)) {
                ModalityKind modality = node2.getModality();
                modality.getClass();
                renderer.renderModality(modality, sb, DeclarationRenderer.defaultModalityOf(node2));
            }
            renderer.renderMemberModifiers(node2, sb);
            renderer.renderModifier(sb, renderer.getModifiers().contains(RendererModifier.INNER) && node2.isInner(), "inner");
            renderer.renderModifier(sb, renderer.getModifiers().contains(RendererModifier.DATA) && node2.isData(), "data");
            renderer.renderModifier(sb, renderer.getModifiers().contains(RendererModifier.INLINE) && node2.isInline(), "inline");
            renderer.renderModifier(sb, renderer.getModifiers().contains(RendererModifier.VALUE) && node2.isValue(), "value");
            renderer.renderModifier(sb, renderer.getModifiers().contains(RendererModifier.FUN) && node2.isFun(), "fun");
            String str;
            if (node2.isCompanionObject()) {
                str = "companion object";
            } else {
                DeclarationKind kind = node2.getKind();
                switch (kind) {
                    case CLASS:
                        str = "class";
                        break;
                    case INTERFACE:
                        str = "interface";
                        break;
                    case ENUM_CLASS:
                        str = "enum class";
                        break;
                    case OBJECT:
                        str = "object";
                        break;
                    case ANNOTATION_CLASS:
                        str = "annotation class";
                        break;
                    case ENUM_ENTRY:
                        str = "enum entry";
                        break;
                    default:
                        // Every declaration kind is listed above, so this branch is not expected
                        // to run.
                        UnreachableCode.fail();
                        return null;
                }
            }
            sb.append(renderer.renderKeyword(str));
        }
        // A companion object prints "of <container>" only if that option is set, and prints its
        // own name only in verbose mode or when the name is not the default companion name.
        if (!DescriptorChecks.isCompanion(node2)) {
            if (!renderer.startsFromName()) {
                DeclarationRenderer.appendSpaceIfNeeded(sb);
            }
            renderer.renderName(node2, sb, true);
        } else {
            OptionValue companionOption = options.renderCompanionObjectName;
            PropertyRef companionProperty = RendererOptions.PROPERTIES[30];
            companionOption.getClass();
            companionProperty.getClass();
            if (((Boolean) companionOption.value).booleanValue()) {
                if (renderer.startsFromName()) {
                    sb.append("companion object");
                }
                DeclarationRenderer.appendSpaceIfNeeded(sb);
                Border container = node2.getContainingDeclaration();
                if (container != null) {
                    sb.append("of ");
                    DeclarationName containerName = container.getName();
                    containerName.getClass();
                    sb.append(renderer.renderSimpleName(containerName, false));
                }
            }
            if (renderer.isVerbose() || !Intrinsics.areEqual(node2.getName(), ReservedNames.DEFAULT_COMPANION)) {
                if (!renderer.startsFromName()) {
                    DeclarationRenderer.appendSpaceIfNeeded(sb);
                }
                DeclarationName name = node2.getName();
                name.getClass();
                sb.append(renderer.renderSimpleName(name, true));
            }
        }
        if (!z) {
            List typeParameters = node2.getDeclaredTypeParameters();
            typeParameters.getClass();
            renderer.renderTypeParameters(sb, typeParameters, false);
            renderer.renderCapturedTypeParameters(node2, sb);
            // Singletons never render a primary constructor.
            if (!node2.getKind().isSingleton()) {
                OptionValue constructorOption = options.renderPrimaryConstructor;
                PropertyRef constructorProperty = RendererOptions.PROPERTIES[7];
                constructorOption.getClass();
                constructorProperty.getClass();
                if (((Boolean) constructorOption.value).booleanValue()) {
                    ConstructorNode constructor = node2.getPrimaryConstructor();
                    if (constructor != null) {
                        sb.append(" ");
                        renderer.renderAnnotations(sb, constructor, null);
                        Size2 constructorVisibility = constructor.getVisibility();
                        constructorVisibility.getClass();
                        renderer.renderVisibility(constructorVisibility, sb);
                        sb.append(renderer.renderKeyword("constructor"));
                        List valueParameters = constructor.getValueParameters();
                        valueParameters.getClass();
                        renderer.renderValueParameters(sb, valueParameters, constructor.hasStableParameterNames());
                    }
                }
            }
            OptionValue superTypesOption = options.withoutSuperTypes;
            PropertyRef superTypesProperty = RendererOptions.PROPERTIES[21];
            superTypesOption.getClass();
            superTypesProperty.getClass();
            // Supertypes are omitted when the option is set, for the Nothing type, when the list
            // is empty, and when the only supertype is Any.
            if (!((Boolean) superTypesOption.value).booleanValue() && !TypeChecks.isNothing(node2.getDefaultType())) {
                Collection supertypes = node2.getTypeConstructor().getSupertypes();
                supertypes.getClass();
                if (!supertypes.isEmpty() && (supertypes.size() != 1 || !TypeChecks.isAny((AbstractTypeSignature) supertypes.iterator().next()))) {
                    DeclarationRenderer.appendSpaceIfNeeded(sb);
                    sb.append(": ");
                    CollectionsKt.joinTo((Iterable) supertypes, sb, ", ", "", "", -1, "...", new RenderCallback(renderer, 2));
                }
            }
            renderer.renderWhereClause(sb, typeParameters);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object renderProperty(ModuleNode module, Object obj) {
        ((DeclarationRenderer) this.payload).renderName(module, (StringBuilder) obj, true);
        return Unit.INSTANCE;
    }

    @Override
    public Object renderParameterName(Color2 receiver, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        sb.append(receiver.getName());
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPackageFragment(PackageFragmentNode packageFragment, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.getClass();
        renderer.renderPackageHeader(packageFragment.packageName, "package-fragment", sb);
        // The containing declaration is appended only when the options include containers.
        if (renderer.options.includesContainer()) {
            StringBuilder target = sb.append(" in ");
            renderer.renderName(packageFragment.getContainingDeclaration(), target, false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPackageView(PackageViewNode packageView, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.getClass();
        renderer.renderPackageHeader(packageView.packageName, "package", sb);
        if (renderer.options.includesContainer()) {
            StringBuilder target = sb.append(" in context of ");
            renderer.renderName(packageView.module, target, false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object renderAnnotation(TypeParameterNode typeParameter, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        ((DeclarationRenderer) this.payload).renderTypeParameter(typeParameter, sb, true);
        return Unit.INSTANCE;
    }

    @Override
    public Object renderValueParameter(RouteResult function, Object obj) {
        renderFunction(function, (StringBuilder) obj);
        return Unit.INSTANCE;
    }

    @Override
    public Object renderSetter(SetterNode setter, Object obj) {
        renderAccessor(setter, (StringBuilder) obj, "setter");
        return Unit.INSTANCE;
    }

    @Override
    public Object renderTypeParameter(PropertyDeclaration property, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        property.getClass();
        DeclarationRenderer.renderProperty((DeclarationRenderer) this.payload, property, sb);
        return Unit.INSTANCE;
    }

    public void renderAccessor(AccessorNode accessor, StringBuilder sb, String str) {
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        OptionValue option = renderer.options.accessorRenderingPolicy;
        PropertyRef property = RendererOptions.PROPERTIES[31];
        option.getClass();
        property.getClass();
        AccessorRenderingPolicy policy = (AccessorRenderingPolicy) option.value;
        // PRETTY prints "getter for" or "setter for" followed by the property, DEBUG renders the
        // accessor as a function, and any other policy appends nothing.
        switch (policy) {
            case PRETTY:
                renderer.renderMemberModifiers(accessor, sb);
                sb.append(str.concat(" for "));
                AccessorProperty correspondingProperty = accessor.getCorrespondingProperty();
                correspondingProperty.getClass();
                DeclarationRenderer.renderProperty(renderer, correspondingProperty, sb);
                return;
            case DEBUG:
                renderFunction(accessor, sb);
                return;
            default:
                return;
        }
    }

    @Override
    public Object renderTypeAlias(TypeAliasNode typeAlias, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.getClass();
        renderer.renderAnnotations(sb, typeAlias, null);
        Size2 visibility = typeAlias.visibility;
        visibility.getClass();
        renderer.renderVisibility(visibility, sb);
        renderer.renderMemberModifiers(typeAlias, sb);
        sb.append(renderer.renderKeyword("typealias"));
        sb.append(" ");
        renderer.renderName(typeAlias, sb, true);
        renderer.renderTypeParameters(sb, typeAlias.getDeclaredTypeParameters(), false);
        renderer.renderCapturedTypeParameters(typeAlias, sb);
        sb.append(" = ").append(renderer.renderType(typeAlias.getUnderlyingType()));
        return Unit.INSTANCE;
    }

    @Override
    public Object renderValueClass(ResponseItem responseItem, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        ((DeclarationRenderer) this.payload).renderValueParameter(responseItem, true, sb, true);
        return Unit.INSTANCE;
    }

    @Override
    public Object renderConstructor(ConstructorNode constructor, Object obj) {
        boolean z = constructor.isPrimary;
        StringBuilder sb = (StringBuilder) obj;
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.getClass();
        renderer.renderAnnotations(sb, constructor, null);
        RendererOptions options = renderer.options;
        OptionValue sealedOption = options.renderSealedConstructorVisibility;
        PropertyRef[] properties = RendererOptions.PROPERTIES;
        PropertyRef sealedProperty = properties[13];
        sealedOption.getClass();
        sealedProperty.getClass();
        boolean visibilityRendered;
        // A sealed class constructor's visibility is printed only when the sealed-visibility
        // option is on.
        if (((Boolean) sealedOption.value).booleanValue() || constructor.getConstructedClass().getModality() != ModalityKind.SEALED) {
            Size2 visibility = constructor.getVisibility();
            visibility.getClass();
            visibilityRendered = renderer.renderVisibility(visibility, sb);
        } else {
            visibilityRendered = false;
        }
        renderer.renderMemberKind(constructor, sb);
        OptionValue keywordOption = options.renderConstructorKeyword;
        PropertyRef keywordProperty = properties[39];
        keywordOption.getClass();
        keywordProperty.getClass();
        // The constructor keyword is needed whenever something precedes it, such as a printed
        // visibility, or for secondary constructors; only a bare primary constructor can drop it,
        // and only when the option is off.
        boolean keyword = ((Boolean) keywordOption.value).booleanValue() || !z || visibilityRendered;
        if (keyword) {
            sb.append(renderer.renderKeyword("constructor"));
        }
        Node2 owner = constructor.getContainingClass();
        owner.getClass();
        OptionValue ownerOption = options.renderConstructorOwner;
        PropertyRef ownerProperty = properties[24];
        ownerOption.getClass();
        ownerProperty.getClass();
        if (((Boolean) ownerOption.value).booleanValue()) {
            if (keyword) {
                sb.append(" ");
            }
            renderer.renderName(owner, sb, true);
            renderer.renderTypeParameters(sb, constructor.getTypeParameters(), false);
        }
        List valueParameters = constructor.getValueParameters();
        valueParameters.getClass();
        renderer.renderValueParameters(sb, valueParameters, constructor.hasStableParameterNames());
        OptionValue delegationOption = options.renderConstructorDelegation;
        PropertyRef delegationProperty = properties[15];
        delegationOption.getClass();
        delegationProperty.getClass();
        // A delegation call is shown only for secondary constructors, listing the primary
        // constructor's parameters that have no default value and are not vararg, for example " :
        // this(a, b)".
        if (((Boolean) delegationOption.value).booleanValue() && !z) {
            CallableNode primary = owner.getPrimaryConstructor();
            if (primary != null) {
                List parameters = primary.getValueParameters();
                ArrayList required = Utils.newArrayList(parameters);
                Iterator it = parameters.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    ResponseItem parameter = (ResponseItem) next;
                    if (!parameter.declaresDefaultValue() && parameter.varargElementType == null) {
                        required.add(next);
                    }
                }
                if (!required.isEmpty()) {
                    sb.append(" : ");
                    sb.append(renderer.renderKeyword("this"));
                    sb.append(CollectionsKt.joinToString(required, ", ", "(", ")", -1, "...", RenderLambdas.PARAMETER_TEXT));
                }
            }
        }
        // The where clause is gated by the same owner option as the owner's name and type
        // parameters.
        OptionValue whereOption = options.renderConstructorOwner;
        PropertyRef whereProperty = RendererOptions.PROPERTIES[24];
        whereOption.getClass();
        whereProperty.getClass();
        if (((Boolean) whereOption.value).booleanValue()) {
            renderer.renderWhereClause(sb, constructor.getTypeParameters());
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object renderGetter(GetterNode getter, Object obj) {
        renderAccessor(getter, (StringBuilder) obj, "getter");
        return Unit.INSTANCE;
    }

    public void renderFunction(RouteResult function, StringBuilder sb) {
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        RendererOptions options = renderer.options;
        RendererOptions modifierOptions = renderer.options;
        // When rendering starts from the name, everything before the function name is left out,
        // including the fun keyword and the receiver.
        if (!renderer.startsFromName()) {
            OptionValue keywordOption = modifierOptions.startFromDeclarationKeyword;
            PropertyRef[] properties = RendererOptions.PROPERTIES;
            PropertyRef keywordProperty = properties[5];
            keywordOption.getClass();
            keywordProperty.getClass();
            // With start-from-keyword set, annotations and modifiers are skipped, but the fun
            // keyword, type parameters and receiver are still printed.
            if (!((Boolean) keywordOption.value).booleanValue()) {
                renderer.renderAnnotations(sb, function, null);
                List contextReceivers = function.getContextReceiverParameters();
                contextReceivers.getClass();
                renderer.renderContextReceivers(sb, contextReceivers);
                Size2 visibility = function.getVisibility();
                visibility.getClass();
                renderer.renderVisibility(visibility, sb);
                renderer.renderCallableModality(function, sb);
                OptionValue memberOption = modifierOptions.renderFunctionModifiers;
                PropertyRef memberProperty = properties[42];
                memberOption.getClass();
                memberProperty.getClass();
                if (((Boolean) memberOption.value).booleanValue()) {
                    renderer.renderMemberModifiers(function, sb);
                }
                renderer.renderOverride(function, sb);
                OptionValue modifiersOption = modifierOptions.renderFunctionModifiers;
                PropertyRef modifiersProperty = properties[42];
                modifiersOption.getClass();
                modifiersProperty.getClass();
                // With function modifiers off, suspend is still printed because it changes the
                // signature.
                if (((Boolean) modifiersOption.value).booleanValue()) {
                    boolean isOperator = function.isOperator();
                    boolean infix = false;
                    boolean operator;
                    // A modifier inherited from an overridden function is only shown when always rendering modifiers.
                    if (isOperator) {
                        Collection overridden = function.getOverriddenDescriptors();
                        overridden.getClass();
                        operator = true;
                        if (!overridden.isEmpty()) {
                            boolean inherited = false;
                            Iterator it = overridden.iterator();
                            while (it.hasNext()) {
                                if (((RouteResult) it.next()).isOperator()) {
                                    inherited = true;
                                    break;
                                }
                            }
                            if (inherited) {
                                OptionValue alwaysOption = modifierOptions.alwaysRenderModifiers;
                                PropertyRef alwaysProperty = RendererOptions.PROPERTIES[38];
                                alwaysOption.getClass();
                                alwaysProperty.getClass();
                                if (!((Boolean) alwaysOption.value).booleanValue()) {
                                    operator = false;
                                }
                            }
                        }
                    } else {
                        operator = false;
                    }
                    if (function.isInfix()) {
                        Collection overridden2 = function.getOverriddenDescriptors();
                        overridden2.getClass();
                        infix = true;
                        if (!overridden2.isEmpty()) {
                            boolean inherited2 = false;
                            Iterator it2 = overridden2.iterator();
                            while (it2.hasNext()) {
                                if (((RouteResult) it2.next()).isInfix()) {
                                    inherited2 = true;
                                    break;
                                }
                            }
                            if (inherited2) {
                                OptionValue alwaysOption2 = modifierOptions.alwaysRenderModifiers;
                                PropertyRef alwaysProperty2 = RendererOptions.PROPERTIES[38];
                                alwaysOption2.getClass();
                                alwaysProperty2.getClass();
                                if (!((Boolean) alwaysOption2.value).booleanValue()) {
                                    infix = false;
                                }
                            }
                        }
                    }
                    renderer.renderModifier(sb, function.isTailrec(), "tailrec");
                    renderer.renderModifier(sb, function.isSuspend(), "suspend");
                    renderer.renderModifier(sb, function.isInline(), "inline");
                    renderer.renderModifier(sb, infix, "infix");
                    renderer.renderModifier(sb, operator, "operator");
                } else {
                    renderer.renderModifier(sb, function.isSuspend(), "suspend");
                }
                renderer.renderMemberKind(function, sb);
                if (renderer.isVerbose()) {
                    if (function.isHiddenToOvercomeSignatureClash()) {
                        sb.append("/*isHiddenToOvercomeSignatureClash*/ ");
                    }
                    if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        sb.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
                    }
                }
            }
            sb.append(renderer.renderKeyword("fun"));
            sb.append(" ");
            List typeParameters = function.getTypeParameters();
            typeParameters.getClass();
            renderer.renderTypeParameters(sb, typeParameters, true);
            Color2 receiver = function.getExtensionReceiverParameter();
            if (receiver != null) {
                renderer.renderAnnotations(sb, receiver, AnnotationUseSite.RECEIVER);
                AbstractTypeSignature receiverType = receiver.getType();
                receiverType.getClass();
                sb.append(renderer.renderReceiverType(receiverType));
                sb.append(".");
            }
        }
        renderer.renderName(function, sb, true);
        List valueParameters = function.getValueParameters();
        valueParameters.getClass();
        renderer.renderValueParameters(sb, valueParameters, function.hasStableParameterNames());
        renderer.renderReceiverAfterName(function, sb);
        AbstractTypeSignature returnType = function.getReturnType();
        OptionValue returnTypeOption = options.withoutReturnType;
        PropertyRef[] returnProperties = RendererOptions.PROPERTIES;
        PropertyRef returnTypeProperty = returnProperties[10];
        returnTypeOption.getClass();
        returnTypeProperty.getClass();
        // Hiding the return type wins over everything else. With Unit rendering off, a Unit return
        // type is omitted, and "[NULL]" can appear only in the else branch, when a null type
        // reaches it.
        if (!((Boolean) returnTypeOption.value).booleanValue()) {
            OptionValue unitOption = options.renderUnitReturnType;
            PropertyRef unitProperty = returnProperties[9];
            unitOption.getClass();
            unitProperty.getClass();
            if (!((Boolean) unitOption.value).booleanValue() && returnType != null) {
                DeclarationName unitName = TypeChecks.unitName;
                if (!TypeChecks.isTypeNamed(returnType, BuiltinNames.UNIT)) {
                    sb.append(": ");
                    sb.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
                }
            } else {
                sb.append(": ");
                sb.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
            }
        }
        List typeParameters2 = function.getTypeParameters();
        typeParameters2.getClass();
        renderer.renderWhereClause(sb, typeParameters2);
    }
}
