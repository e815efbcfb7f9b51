/*
 * Combines a static font lookup with several interface methods that accept nothing: no format is
 * supported, tracks discard their data and seek maps are ignored. queryFontFamily wraps its one
 * request in an unmodifiable list, finds each request's provider through the package manager and
 * queries it, collecting the results into an h0.d_2.
 */
package app.archive;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.os.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FontProviderFactory implements f3.j_2, i2.q_2 {

   /**
    * Returns an h0.d_2 from the empty constructor as soon as any request has no matching provider,
    * dropping results gathered so far; otherwise every request's query result is kept in request
    * order.
    */
   public static h0.d_2 queryFontFamily(Context context, androidx.core.provider.FontRequest request) throws PackageManager.NameNotFoundException {
      Object[] requests = new Object[]{request};
      ArrayList requestList = new ArrayList(1);
      Object first = requests[0];
      Objects.requireNonNull(first);
      requestList.add(first);
      List unmodifiableRequests = Collections.unmodifiableList(requestList);
      android.util.LruCache cache = h0.FontProvider.checkedSignatures;
      // The section opened here is closed in the finally block, so it stays balanced on the early
      // return and when a lookup throws.
      Trace.beginSection(g7.a_2.e0("FontProvider.getFontFamilyResult"));

      try {
         ArrayList results = new ArrayList();

         for(int index = 0; index < unmodifiableRequests.size(); ++index) {
            androidx.core.provider.FontRequest current = (androidx.core.provider.FontRequest)unmodifiableRequests.get(index);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
               current.getClass();
               android.support.v4.media.session.SharedHelpers session = d0.c_2.a;
            }

            PackageManager packageManager = context.getPackageManager();
            context.getResources();
            ProviderInfo providerInfo = h0.FontProvider.getProvider(packageManager, current);
            if (providerInfo == null) {
               return new h0.d_2();
            }

            results.add(h0.FontProvider.query(context, current, providerInfo.authority));
         }

         return new h0.d_2(results);
      } finally {
         Trace.endSection();
      }
   }

   @Override
   public int p(androidx.media3.common.Format format) {
      return 1;
   }

   @Override
   public boolean c(androidx.media3.common.Format format) {
      return false;
   }

   @Override
   public androidx.media3.extractor.text.SubtitleParser b(androidx.media3.common.Format format) {
      // Every format is rejected here, in line with c returning false for all of them.
      throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
   }

   @Override
   public void o() {
   }

   @Override
   public androidx.media3.extractor.TrackOutput v(int id, int type) {
      // A fresh discarding output is handed out for any id and type, so extracted samples are
      // dropped.
      return new androidx.media3.extractor.DiscardingTrackOutput();
   }

   @Override
   public void x(androidx.media3.extractor.SeekMap seekMap) {
   }
}
