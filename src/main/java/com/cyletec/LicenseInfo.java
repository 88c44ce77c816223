package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseInfo {
   public static final SerializerHolder2 Companion = new SerializerHolder2();
   public final String name;
   public final String url;
   public final String year;
   public final String spdxId;
   public final String licenseContent;
   public final String hash;

   public LicenseInfo(String name, String url, String year, String spdxId, String licenseContent, String hash) {
      // Only hash is null-checked, since hashCode dereferences it; the other fields may be null.
      hash.getClass();
      this.name = name;
      this.url = url;
      this.year = year;
      this.spdxId = spdxId;
      this.licenseContent = licenseContent;
      this.hash = hash;
   }

   public LicenseInfo(int seen1, String name, String url, String year, String spdxId, String licenseContent, String hash) {
      // name, url and hash (bits 0, 1 and 5) are required
      if (35 != (seen1 & 35)) {
         SerializationErrors.throwMissingFields(seen1, 35, LicenseInfoSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.name = name;
      this.url = url;
      // An absent optional field is stored as null even when a non-null argument was passed for
      // it.
      if ((seen1 & 4) == 0) {
         this.year = null;
      } else {
         this.year = year;
      }

      if ((seen1 & 8) == 0) {
         this.spdxId = null;
      } else {
         this.spdxId = spdxId;
      }

      if ((seen1 & 16) == 0) {
         this.licenseContent = null;
      } else {
         this.licenseContent = licenseContent;
      }

      this.hash = hash;
   }

   @Override
   public final boolean equals(Object that) {
      if (this == that) {
         return true;
      }
      if (that != null) {
         Class thatClass = that.getClass();
         if (LicenseInfo.class == thatClass) {
            LicenseInfo other = (LicenseInfo)that;
            if (!Intrinsics.areEqual(this.hash, other.hash)) {
               return false;
            }
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.hash.hashCode();
   }

   @Override
   public final String toString() {
      // Lists all six fields under the label License, not LicenseInfo.
      StringBuilder builder = Utils.buildFive("License(name=", this.name, ", url=", this.url, ", year=");
      StringUtils.appendFour(builder, this.year, ", spdxId=", this.spdxId, ", licenseContent=");
      return BuilderUtils.appendAndBuild(builder, this.licenseContent, ", hash=", this.hash, ")");
   }
}
