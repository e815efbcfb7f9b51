/*
 * Immutable record of a parsed package document: its location, version, unique identifier id,
 * metadata and manifest lists, spine and guide. equals, hashCode and toString cover all seven
 * fields in declaration order, so two documents are equal only when every field matches.
 */
package app.archive;

import java.util.ArrayList;
import java.util.List;

public final class PackageDocument {
   public final yg.Url path;
   public final double epubVersion;
   public final String uniqueIdentifierId;
   public final ArrayList metadata;
   public final ArrayList manifest;
   public final Spine spine;
   /**
    * Declared as Object although the constructor takes a List, so equality and hashing fall to the
    * list's own equals and hashCode.
    */
   public final Object guide;

   /**
    * Only uniqueIdentifierId is treated as nullable; equals and hashCode dereference path,
    * metadata, manifest, spine and guide, so a null in any of them throws.
    */
   public PackageDocument(yg.Url path, double epubVersion, String uniqueIdentifierId, ArrayList metadata, ArrayList manifest, Spine spine, List guide) {
      this.path = path;
      this.epubVersion = epubVersion;
      this.uniqueIdentifierId = uniqueIdentifierId;
      this.metadata = metadata;
      this.manifest = manifest;
      this.spine = spine;
      this.guide = guide;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PackageDocument)) {
            return false;
         }

         PackageDocument document = (PackageDocument)other;
         if (!this.path.equals(document.path)) {
            return false;
         }

         // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
         // which keeps equals consistent with Double.hashCode.
         if (Double.compare(this.epubVersion, document.epubVersion) != 0) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uniqueIdentifierId, document.uniqueIdentifierId)) {
            return false;
         }

         if (!this.metadata.equals(document.metadata)) {
            return false;
         }

         if (!this.manifest.equals(document.manifest)) {
            return false;
         }

         if (!this.spine.equals(document.spine)) {
            return false;
         }

         if (!this.guide.equals(document.guide)) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      int result = this.path.hashCode();
      // Each field is folded in as result * 31 + fieldHash; the trailing * 31 here prepares for
      // the identifier, and a null identifier adds 0.
      result = (result * 31 + Double.hashCode(this.epubVersion)) * 31;
      String identifier = this.uniqueIdentifierId;
      int identifierHash;
      if (identifier == null) {
         identifierHash = 0;
      } else {
         identifierHash = identifier.hashCode();
      }

      result = (result + identifierHash) * 31 + this.metadata.hashCode();
      result = result * 31 + this.manifest.hashCode();
      result = result * 31 + this.spine.hashCode();
      int guideHash = this.guide.hashCode();
      return result * 31 + guideHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("PackageDocument(path=");
      builder.append(this.path);
      builder.append(", epubVersion=");
      builder.append(this.epubVersion);
      builder.append(", uniqueIdentifierId=");
      builder.append(this.uniqueIdentifierId);
      builder.append(", metadata=");
      builder.append(this.metadata);
      builder.append(", manifest=");
      builder.append(this.manifest);
      builder.append(", spine=");
      builder.append(this.spine);
      builder.append(", guide=");
      builder.append(this.guide);
      builder.append(')');
      return builder.toString();
   }
}
