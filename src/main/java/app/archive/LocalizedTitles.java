/*
 * Immutable value holder for a localized title, sort key and subtitle, any of which may be null,
 * with field-wise equality, hashing and text output.
 */
package app.archive;

public final class LocalizedTitles {
   public final og.LocalizedString localizedTitle;
   public final og.LocalizedString localizedSortAs;
   public final og.LocalizedString localizedSubtitle;

   public LocalizedTitles(og.LocalizedString localizedTitle, og.LocalizedString localizedSortAs, og.LocalizedString localizedSubtitle) {
      this.localizedTitle = localizedTitle;
      this.localizedSortAs = localizedSortAs;
      this.localizedSubtitle = localizedSubtitle;
   }

   /**
    * Compares the three fields in order with null-safe equality and stops at the first difference.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LocalizedTitles)) {
         return false;
      } else {
         LocalizedTitles titles = (LocalizedTitles)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.localizedTitle, titles.localizedTitle)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.localizedSortAs, titles.localizedSortAs)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.localizedSubtitle, titles.localizedSubtitle);
         }
      }
   }

   /**
    * Each non-null field contributes the hash of its r field and each null field contributes 0,
    * folded with multiplier 31; for example, a title whose r hashes to 2 with both other fields
    * null gives (2*31+0)*31+0 = 1922.
    */
   public final int hashCode() {
      og.LocalizedString text = this.localizedTitle;
      int titleHash;
      if (text == null) {
         titleHash = 0;
      } else {
         titleHash = text.r.hashCode();
      }

      text = this.localizedSortAs;
      int sortAsHash;
      if (text == null) {
         sortAsHash = 0;
      } else {
         sortAsHash = text.r.hashCode();
      }

      text = this.localizedSubtitle;
      int subtitleHash = 0;
      if (text != null) {
         subtitleHash = text.r.hashCode();
      }

      return (titleHash * 31 + sortAsHash) * 31 + subtitleHash;
   }

   public final String toString() {
      // The text is labelled Result rather than with the class name, so log output reads
      // Result(localizedTitle=..., ...).
      StringBuilder builder = new StringBuilder("Result(localizedTitle=");
      builder.append(this.localizedTitle);
      builder.append(", localizedSortAs=");
      builder.append(this.localizedSortAs);
      builder.append(", localizedSubtitle=");
      builder.append(this.localizedSubtitle);
      builder.append(')');
      return builder.toString();
   }
}
