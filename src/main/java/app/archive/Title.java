/*
 * Immutable title entry holding a required localized value, an optional file-as form, an optional
 * type string and an optional display sequence, with field-wise equality, hashing and text output.
 */
package app.archive;

public final class Title {
   public final og.LocalizedString value;
   public final og.LocalizedString fileAs;
   public final String type;
   public final Integer displaySeq;

   /**
    * value is not checked here, yet equals and hashCode dereference it, so a null value makes both
    * of them throw.
    */
   public Title(og.LocalizedString value, og.LocalizedString fileAs, String type, Integer displaySeq) {
      this.value = value;
      this.fileAs = fileAs;
      this.type = type;
      this.displaySeq = displaySeq;
   }

   /**
    * value is compared with its own equals and so must be non-null; the other three fields use
    * null-safe comparison, and displaySeq is compared by Integer value rather than by reference.
    */
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof Title)) {
            return false;
         }

         Title title = (Title)other;
         if (!this.value.equals(title.value)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fileAs, title.fileAs)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, title.type)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displaySeq, title.displaySeq)) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      // Hashing uses field r of value and fileAs rather than their hashCode, so og.LocalizedString equality
      // must agree with r's equality to keep the hash contract.
      int result = this.value.r.hashCode();
      og.LocalizedString fileAs = this.fileAs;
      int hash;
      if (fileAs == null) {
         hash = 0;
      } else {
         hash = fileAs.r.hashCode();
      }

      // Fields fold as result * 31 + hash, with nulls adding 0: a value whose r hashes to 5 with
      // all else null gives ((5*31+0)*31+0)*31+0 = 148955.
      result = (result * 31 + hash) * 31;
      String type = this.type;
      hash = 0;
      if (type != null) {
         hash = type.hashCode();
      }

      result = (result + hash) * 31;
      Integer displaySeq = this.displaySeq;
      return result + (displaySeq == null ? 0 : displaySeq.hashCode());
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Title(value=");
      builder.append(this.value);
      builder.append(", fileAs=");
      builder.append(this.fileAs);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", displaySeq=");
      builder.append(this.displaySeq);
      builder.append(')');
      return builder.toString();
   }
}
