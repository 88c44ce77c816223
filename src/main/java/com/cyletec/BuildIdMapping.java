/*
 * Value type that pairs an architecture and a library name with a build id. It has field-wise
 * equality, a hash that mixes all three fields, and a labelled toString.
 */
package com.cyletec;

public final class BuildIdMapping extends BaseMarker7 {
   public final String arch;
   public final String libraryName;
   public final String buildId;

   public BuildIdMapping(String arch, String libraryName, String buildId) {
      this.arch = arch;
      this.libraryName = libraryName;
      this.buildId = buildId;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof BaseMarker7) {
         BuildIdMapping other = (BuildIdMapping) o;
         // All three strings must match. A null field in this object throws NullPointerException
         // here.
         if (this.arch.equals(other.arch) && this.libraryName.equals(other.libraryName) && this.buildId.equals(other.buildId)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int archHash = this.arch.hashCode();
      int libraryHash = this.libraryName.hashCode();
      int buildIdHash = this.buildId.hashCode();
      // The arch hash is mixed first, then the library hash, and the build id hash is XORed last,
      // so swapping two field values changes the hash.
      return (libraryHash ^ (archHash ^ 1000003) * 1000003) * 1000003 ^ buildIdHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("BuildIdMappingForArch{arch=")).append(this.arch).append(", libraryName=").append(this.libraryName).append(", buildId=");
      // The build id and the closing brace go through StringUtils.appendAndBuild, giving
      // BuildIdMappingForArch{arch=a, libraryName=b, buildId=c}.
      return StringUtils.appendAndBuild(builder, this.buildId, "}");
   }
}
