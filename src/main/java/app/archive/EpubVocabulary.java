/*
 * Enumerates five package and structure vocabularies, each carrying its namespace prefix string,
 * which ends in '#'.
 */
package app.archive;

public enum EpubVocabulary {
   META("http://idpf.org/epub/vocab/package/meta/#"),
   LINK("http://idpf.org/epub/vocab/package/link/#"),
   ITEM("http://idpf.org/epub/vocab/package/item/#"),
   ITEMREF("http://idpf.org/epub/vocab/package/itemref/#"),
   TYPE("http://idpf.org/epub/vocab/structure/#");

   public final String prefix;

   private EpubVocabulary(String prefix) {
      this.prefix = prefix;
   }
}
