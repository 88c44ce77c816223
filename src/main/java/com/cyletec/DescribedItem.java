/*
 * Base for checks that carry a description and a kind code; format always hands this item to
 * CheckDefaults.format, and getDescription returns the stored text, whatever the kind value is.
 */
package com.cyletec;

public abstract class DescribedItem implements DescriptorCheck {
    public final int kind;
    public final String description;

    @Override
    public final String format(CheckTarget clazz) {
        switch (this.kind) {
            case 0:
                return CheckDefaults.format(this, clazz);
            default:
                return CheckDefaults.format(this, clazz);
        }
    }

    @Override
    public final String getDescription() {
        switch (this.kind) {
            case 0:
                return this.description;
            default:
                return this.description;
        }
    }

    public DescribedItem(String str, int i) {
        this.kind = i;
        this.description = str;
    }
}
