/*
 * Holds a Base64 encoder for serialized lists, a result handler that hides bundles carrying a
 * particular key, and seek methods that report an unknown length and an unseekable stream.
 */
package app.archive;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

public final class ListCodec implements d3.g_2, q7.h_2 {
   public static final ListCodec INSTANCE = new ListCodec();
   public static ListCodec instance;

   @Override
   public long b(androidx.media3.extractor.ExtractorInput input) {
      // -1 is returned for every input without reading from it.
      return -1L;
   }

   @Override
   public androidx.media3.extractor.SeekMap c() {
      // The returned map has no known duration and cannot seek.
      return new androidx.media3.extractor.SeekMap.Unseekable(androidx.media3.common.C.TIME_UNSET);
   }

   @Override
   public void d(long position) {
   }

   // Serializes the list with Java serialization and encodes it as Base64
   public String encodeList(List list) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream output = new ObjectOutputStream(bytes);
      output.writeObject(list);
      output.flush();
      // Base64.DEFAULT pads the output and wraps it with newlines, so the decoder must accept line
      // breaks.
      String encoded = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
      encoded.getClass();
      return encoded;
   }

   @Override
   public q7.p_2 a(Object result) {
      BaseBundle bundle = (Bundle)result;
      int ignored = w6.c_2.h;
      // A bundle that has this key is replaced by null before wrapping; a null bundle is wrapped
      // as it is.
      if (bundle != null && bundle.containsKey("google.messenger")) {
         return ih.a_2.D(null);
      }
      return ih.a_2.D(bundle);
   }

}
