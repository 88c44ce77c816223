package com.cyletec;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A component with its provided interfaces, its {@link Component#dependencies} and its
 * {@link Component#factory}.
 */
public final class Component {

    public final String name;

    /**
     * The dependencies of this {@link Component}.
     */
    public final Set dependencies;

    public final Set registrations;

    public final int scope;

    /**
     * Creates the component's instances.
     */
    public final ResultVisitor factory;

    /**
     * The set of interfaces implemented by the component.
     */
    public final Set providedInterfaces;

    public final int type;

    /**
     * The sets are wrapped, not copied, so later changes to a passed set show through the
     * component.
     */
    public Component(String name,
            Set providedInterfaces,
            Set dependencies,
            int scope,
            int type,
            ResultVisitor factory,
            Set registrations) {
        this.name = name;
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.scope = scope;
        this.type = type;
        this.factory = factory;
        this.registrations = Collections.unmodifiableSet(registrations);
    }

    /**
     * Creates a builder for a component providing the given key.
     */
    public static ComponentBuilder builderOf(final TypeKey key) {
        return new ComponentBuilder(key, new TypeKey[0]);
    }

    /**
     * Creates a builder for a component providing the given class.
     */
    public static ComponentBuilder builderOf(final Class type) {
        return new ComponentBuilder(type, new Class[0]);
    }

    /**
     * Creates a simple component from an instance.
     */
    public static Component createComponent(final Object instance,
            final Class mainInterface,
            final Class... otherInterface) {
        final HashSet interfaces = new HashSet<>();
        final HashSet dependencies = new HashSet<>();
        final HashSet registrations = new HashSet<>();
        // The main interface is added unchecked, while each extra one goes through
        // NullChecks.requireNonNull first. Duplicates collapse into one key.
        interfaces.add(TypeKey.forType(mainInterface));
        for (final Class cls : otherInterface) {
            NullChecks.requireNonNull(cls, "Null interface");
            interfaces.add(TypeKey.forType(cls));
        }
        // The result has no name and no dependencies, scope 0 and type 0, and a ConstantFactory
        // holding instance.
        final ConstantFactory factory = new ConstantFactory(instance, 0);
        return new Component(null, new HashSet<>(interfaces), new HashSet<>(dependencies), 0,
                0, factory, registrations);
    }

    @Override
    public final String toString() {
        // The name is not printed, and scope appears without a label.
        return "Component<" + Arrays.toString(providedInterfaces.toArray()) + ">{" +
                scope + ", type=" + type + ", deps=" + Arrays.toString(dependencies.toArray()) + "}";
    }
}
