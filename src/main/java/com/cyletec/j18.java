/*
 * Renders function and property descriptors as one-line signatures through TypeRenderer.DEFAULT,
 * putting the extension and dispatch receiver types in front of the name.
 */
package com.cyletec;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class j18 {
    public static final TypeRenderer RENDERER = TypeRenderer.DEFAULT;

    public static void appendReceiver(Element2 descriptor, StringBuilder output) {
        Color2 extensionReceiverParameter = ReceiverUtils.getExtensionReceiver(descriptor);
        Color2 dispatchReceiverParameter = descriptor.getDispatchReceiver();

        if (extensionReceiverParameter != null) {
            output.append(RENDERER.renderType(extensionReceiverParameter.getType()));
            output.append(".");
        }

        // With both receivers present, the text before the name takes the form String.(Foo.); one
        // receiver alone gives just String. or Foo., and none adds nothing.
        boolean parenthesize = extensionReceiverParameter != null && dispatchReceiverParameter != null;
        if (parenthesize) {
            output.append("(");
        }

        if (dispatchReceiverParameter != null) {
            output.append(RENDERER.renderType(dispatchReceiverParameter.getType()));
            output.append(".");
        }

        if (parenthesize) {
            output.append(")");
        }
    }

    public static String renderFunction(RouteResult function) {
        StringBuilder output = new StringBuilder();
        output.append("");
        appendReceiver(function, output);
        // The descriptor is cast to NamedElement for its name, so it must also be one.
        output.append(RENDERER.renderName(((NamedElement) function).getName(), true));

        List valueParameters = function.getParameters();
        // Parameters go in parentheses separated by a comma and space; a limit of -1 means no
        // truncation, so the ... marker is never written.
        CollectionsKt.joinTo(valueParameters, output, ", ", "(", ")", -1, "...", ParameterRenderer.TO_TEXT);

        output.append(": ");
        output.append(RENDERER.renderType(function.getReturnType()));

        return output.toString();
    }

    public static String renderProperty(PropertyElement property) {
        StringBuilder output = new StringBuilder();
        // The result is val or var, then the receiver, the name, a colon and the type.
        output.append(property.isVar() ? "var " : "val ");
        appendReceiver(property, output);

        output.append(RENDERER.renderName(property.getName(), true)).append(": ");
        output.append(RENDERER.renderType(property.getType()));

        return output.toString();
    }
}
