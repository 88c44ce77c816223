package com.cyletec;

/**
 * Two fixed predicates over method descriptors, each carrying a description; kind2 picks the
 * receiver rule that isApplicable checks.
 */
public final class FunctionKind extends DescribedItem {

    public static final FunctionKind MEMBER_FUNCTION = new FunctionKind("must be a member function", 0);
    public static final FunctionKind MEMBER_OR_EXTENSION = new FunctionKind("must be a member or an extension function", 1);
    public final int kind2;

    public FunctionKind(String desc, int i) {
        this.kind2 = i;
        super(desc, 0);
    }

    @Override // com.cyletec.DescribedItem
    public final boolean isApplicable(JavaMethodDescriptor javaMethodDescriptor) {
        switch (this.kind2) {
            case 0:
                // Kind 0 needs a dispatch receiver; any other kind accepts either a dispatch or an
                // extension receiver.
                return javaMethodDescriptor.dispatchReceiver != null;
            default:
                return (javaMethodDescriptor.dispatchReceiver == null && javaMethodDescriptor.extensionReceiver == null) ? false : true;
        }
    }
}
