/*
 * Serializable metadata record for one library: id, version, name, description, website,
 * developers, organization, source control info, license and funding sets, and an optional tag. It
 * provides value equality, hashing and a text form. The direct constructor stores its arguments as
 * given. The bitmask constructor throws when any of the first eight fields is missing, and fills
 * an absent licenses or funding with an empty set and an absent tag with null. CHILD_SERIALIZERS
 * has eleven slots, and only indexes 5, 8 and 9 are non-null; in constructor parameter order these
 * are developers, licenses and funding.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryInfo {
    public static final KSerializer[] CHILD_SERIALIZERS;
    public static final LibraryInfoCompanion Companion = new LibraryInfoCompanion();
    public final String artifactVersion;
    public final String description;
    public final List developers;
    public final Set funding;
    public final Set licenses;
    public final Organization organization;
    public final ScmInfo scm;
    public final String tag;
    public final String uniqueId;
    public final String website;
    public final String name;

    static {
        LazyMode lazyMode = LazyMode.PUBLICATION;
        CHILD_SERIALIZERS = new KSerializer[]{null, null, null, null, null, ItemVisitor.lazy(lazyMode, new IntProvider(27)), null, null, ItemVisitor.lazy(lazyMode, new IntProvider(28)), ItemVisitor.lazy(lazyMode, new IntProvider(29)), null};
    }

    /**
     * Stores every argument as passed, with no null checks and no defaults. Licenses must be a
     * HashSet here, while the bitmask constructor accepts any Set.
     */
    public LibraryInfo(String uniqueId, String artifactVersion, String name, String description, String website, List developers, Organization organization, ScmInfo scm, HashSet licenses, Set funding, String str) {
        this.uniqueId = uniqueId;
        this.artifactVersion = artifactVersion;
        this.name = name;
        this.description = description;
        this.website = website;
        this.developers = developers;
        this.organization = organization;
        this.scm = scm;
        this.licenses = licenses;
        this.funding = funding;
        this.tag = str;
    }

    public LibraryInfo(int i, String str, String str2, String str3, String str4, String str5, List list, Organization organization, ScmInfo scmInfo, Set set, Set set2, String str6) {
        // The low eight bits (255) must all be set, one for each of uniqueId through scm. For
        // example, 0x1FF passes and also marks licenses present, while 0x0FE lacks the uniqueId
        // bit and throws.
        if (255 != (i & 255)) {
            SerializationHelper.throwMissingFields(i, 255, LibrarySerializer.INSTANCE.getDescriptor());
            // If throwMissingFields ever returned, throw null would still stop construction with a
            // NullPointerException.
            throw null;
        }
        this.uniqueId = str;
        this.artifactVersion = str2;
        this.name = str3;
        this.description = str4;
        this.website = str5;
        this.developers = list;
        this.organization = organization;
        this.scm = scmInfo;
        // Bits 256, 512 and 1024 mark licenses, funding and tag as present. An absent set becomes
        // the shared EmptySet rather than null, and an absent tag becomes null.
        EmptySet noneValue = EmptySet.INSTANCE;
        if ((i & 256) == 0) {
            this.licenses = noneValue;
        } else {
            this.licenses = set;
        }
        if ((i & 512) == 0) {
            this.funding = noneValue;
        } else {
            this.funding = set2;
        }
        if ((i & 1024) == 0) {
            this.tag = null;
        } else {
            this.tag = str6;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryInfo)) {
            return false;
        }
        LibraryInfo libraryInfo = (LibraryInfo) obj;
        // Two records are equal only when all eleven fields match under null-tolerant equality,
        // including tag.
        return Intrinsics.areEqual(this.uniqueId, libraryInfo.uniqueId) && Intrinsics.areEqual(this.artifactVersion, libraryInfo.artifactVersion) && Intrinsics.areEqual(this.name, libraryInfo.name) && Intrinsics.areEqual(this.description, libraryInfo.description) && Intrinsics.areEqual(this.website, libraryInfo.website) && Intrinsics.areEqual(this.developers, libraryInfo.developers) && Intrinsics.areEqual(this.organization, libraryInfo.organization) && Intrinsics.areEqual(this.scm, libraryInfo.scm) && Intrinsics.areEqual(this.licenses, libraryInfo.licenses) && Intrinsics.areEqual(this.funding, libraryInfo.funding) && Intrinsics.areEqual(this.tag, libraryInfo.tag);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in the same order as equals. artifactVersion,
        // description, website, organization, scm and tag each add 0 when null, while uniqueId,
        // licenses and funding are dereferenced directly and must be non-null.
        int hashCode = this.uniqueId.hashCode() * 31;
        String str = this.artifactVersion;
        int hashCode2 = str == null ? 0 : str.hashCode();
        int combineStringHash = Utils.combineStringHash((hashCode + hashCode2) * 31, 31, this.name);
        String str2 = this.description;
        int hashCode3 = str2 == null ? 0 : str2.hashCode();
        int descriptionHash = (combineStringHash + hashCode3) * 31;
        String str3 = this.website;
        int hashCode4 = str3 == null ? 0 : str3.hashCode();
        int combineListHash = Utils.combineListHash((descriptionHash + hashCode4) * 31, 31, this.developers);
        Organization organization = this.organization;
        int hashCode5 = organization == null ? 0 : organization.hashCode();
        int hashCode6 = (combineListHash + hashCode5) * 31;
        ScmInfo scmInfo = this.scm;
        int hashCode7 = scmInfo == null ? 0 : scmInfo.hashCode();
        int hashCode8 = (hashCode6 + hashCode7) * 31;
        int hashCode10 = (this.licenses.hashCode() + hashCode8) * 31;
        int hashCode12 = (this.funding.hashCode() + hashCode10) * 31;
        String str4 = this.tag;
        return hashCode12 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text form begins with "Library(" rather than the class name.
        StringBuilder y = Utils.builderOf("Library(uniqueId=", this.uniqueId, ", artifactVersion=", this.artifactVersion, ", name=");
        StringUtils.appendFields(y, this.name, ", description=", this.description, ", website=");
        PrimitiveHelpers.appendFields(y, this.website, ", developers=", this.developers, ", organization=");
        y.append(this.organization);
        y.append(", scm=");
        y.append(this.scm);
        y.append(", licenses=");
        y.append(this.licenses);
        y.append(", funding=");
        y.append(this.funding);
        y.append(", tag=");
        return StringUtils.finish(y, this.tag, ")");
    }
}
