/*
 * Defines two shared semantics property keys, each with its own name, a boolean flag that differs
 * between them, and its own merge policy.
 */
package com.cyletec;

public abstract class SemanticsPropertyKeys {
    public static final SemanticsPropertyKey TEST_TAGS_AS_RESOURCE_ID = new SemanticsPropertyKey(
            "TestTagsAsResourceId", false, MergePolicy.TEST_TAGS_MERGE);

    public static final SemanticsPropertyKey ACCESSIBILITY_CLASS_NAME = new SemanticsPropertyKey(
            "AccessibilityClassName", true, MergePolicy.CLASS_NAME_MERGE);
}
