package com.cyletec;

public abstract class TextContent extends AbstractRuleSet {
    /**
     * Accepts only {@link HasParent} children; any other child is rejected.
     *
     * @param child the child descriptor
     */
    @Override
    public final void appendChild(final AbstractDescriptor child) throws XmlParseException {
        // A null child also fails the instanceof test and is rejected with "null" in the message.
        // Entries stay unchanged.
        if (!(child instanceof HasParent)) {
            throw new XmlParseException("Text content elements cannot contain "
                    + child + " elements.");
        }
        entries.add(child);
    }
}
