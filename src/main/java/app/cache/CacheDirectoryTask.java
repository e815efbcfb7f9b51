/*
 * Serves three jobs, one per method, from the same four captured fields; the fields mean different
 * things depending on the caller. processCachedFiles walks a cache directory and passes each
 * regular file not yet handled to a directory processor, pausing between files and stopping early
 * under rate limiting. apply continues a browse future: when the returned item is browsable it
 * hands a subscription for the captured value to the session's executor, and otherwise it turns
 * the result into an error. create builds one video track entry per format, flagging which formats
 * stay within a pixel cap derived from the viewport.
 */
package app.cache;

import android.graphics.Point;
import android.text.TextUtils;

import app.cache.TrackSelectionSettings;
import app.cache.TrackInfoFactory;
import app.cache.VideoTrackInfo;

import app.messaging.MediaItemSpec;
import app.messaging.TrackGroup;

import h1.Util;

import io.sentry.DataCategory;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.ProcessedPaths;
import io.sentry.transport.RateLimiter;

import java.io.File;

import l1.z0;

import app.car.session.MediaLibrarySession;
import app.car.session.MediaLibrarySessionImpl;
import app.car.session.SessionControllerInfo;
import app.car.session.MediaSessionBase;
import app.car.session.LibraryParams;

import s7.RegularImmutableList;
import s7.ImmutableList;

import x7.b0;

public final class CacheDirectoryTask implements TrackInfoFactory, x7.AsyncFunction {
   // Captured values; what they hold depends on the constructor that was used.
   public final Object first;
   public final Object second;
   public final String cacheDir;
   public final Object third;

   /**
    * The argument order differs from the field order: cacheDir is taken last here but is the
    * second argument of the other constructor.
    */
   public CacheDirectoryTask(Object first, Object second, Object third, String cacheDir) {
      this.first = first;
      this.cacheDir = cacheDir;
      this.second = second;
      this.third = third;
   }

   public CacheDirectoryTask(SessionControllerInfo client, MediaLibrarySession target, String value, LibraryParams options) {
      this.first = client;
      this.second = target;
      this.cacheDir = value;
      this.third = options;
   }

   /**
    * Needs first to be an ILogger, second a DirectoryProcessor and third the File to scan;
    * cacheDir appears only in the start and finish log lines.
    */
   public void processCachedFiles() {
      ILogger logger = (ILogger)this.first;
      io.sentry.DirectoryProcessor processor = (io.sentry.DirectoryProcessor)this.second;
      File directory = (File)this.third;
      SentryLevel level = SentryLevel.DEBUG;
      String[] args = new String[]{this.cacheDir};
      logger.g(level, "Started processing cached files from %s", (Object[])args);
      ProcessedPaths processed = processor.processed;
      ILogger processorLogger = processor.logger;

      try {
         processorLogger.g(level, "Processing dir. %s", new Object[]{directory.getAbsolutePath()});
         // File.listFiles returns null when the path is not a directory or cannot be read, which
         // the next branch reports instead of iterating.
         File[] files = directory.listFiles(new io.sentry.RelevantFileFilter(processor));
         if (files == null) {
            processorLogger.g(SentryLevel.ERROR, "Cache dir %s is null or is not a directory.", new Object[]{directory.getAbsolutePath()});
         } else {
            processorLogger.g(level, "Processing %d items from cache dir %s", new Object[]{files.length, directory.getAbsolutePath()});

            for (File file : files) {
               if (!file.isFile()) {
                  processorLogger.g(SentryLevel.DEBUG, "File %s is not a File.", new Object[]{file.getAbsolutePath()});
               } else {
                  String path = file.getAbsolutePath();
                  // Paths are compared as absolute strings, so a file already recorded in the
                  // processor's processed set is skipped on every later pass.
                  if (processed.contains(path)) {
                     processorLogger.g(SentryLevel.DEBUG, "File '%s' has already been processed so it will not be processed again.", new Object[]{path});
                  } else {
                     RateLimiter rateLimiter = processor.scopes.getRateLimiter();
                     // An active limit for DataCategory.All stops the whole loop rather than
                     // skipping one file, so the remaining files stay in the directory for a later
                     // run.
                     if (rateLimiter != null && rateLimiter.h(DataCategory.All)) {
                        processorLogger.g(SentryLevel.INFO, "DirectoryProcessor, rate limiting active.");
                        break;
                     }

                     processorLogger.g(SentryLevel.DEBUG, "Processing file: %s", new Object[]{path});
                     processor.processFile(file, io.sentry.util.SdkUtils.createWithTypeCheckHint(new io.sentry.SendCachedEnvelopeHint(processor.flushTimeoutMillis, processor.logger, path, processed)));
                     // Short pause between files.
                     Thread.sleep(100L);
                  }
               }
            }
         }
      } catch (InterruptedException e) {
         // Catching InterruptedException clears the thread's interrupt flag, so it is set again
         // here for code further up the call stack.
         Thread.currentThread().interrupt();
         processorLogger.e(SentryLevel.INFO, e, "Thread interrupted during processing '%s'", new Object[]{directory.getAbsolutePath()});
      } catch (Throwable e) {
         // Every other failure is logged rather than rethrown, so the finish message below is
         // still written.
         processorLogger.e(SentryLevel.ERROR, e, "Failed processing '%s'", new Object[]{directory.getAbsolutePath()});
      }

      logger.g(SentryLevel.DEBUG, "Finished processing cached files from %s", new Object[]{this.cacheDir});
   }

   /**
    * Needs first to be the client, second the library session and third the browse params. A zero
    * code means success only when the item exists and is browsable; a missing or non-browsable
    * item becomes -3, while a nonzero code such as -2 passes through unchanged.
    */
   @Override
   public b0 apply(Object input) {
      SessionControllerInfo client = (SessionControllerInfo)this.first;
      MediaSessionBase target = (MediaLibrarySession)this.second;
      LibraryParams options = (LibraryParams)this.third;
      s3.s_2 result = (s3.s_2)input;
      if (result.a == 0) {
         input = result.c;
         // isBrowsable is a boxed Boolean, so the null check comes before it is unboxed.
         if (input != null && ((MediaItemSpec)input).metadata.isBrowsable != null && ((MediaItemSpec)input).metadata.isBrowsable) {
            if (client.b != 0) {
               target.getClass();
               f1.i.h(true);
               String value = this.cacheDir;
               boolean nonEmpty;
               // TextUtils.isEmpty is true for both null and a zero-length string, so nonEmpty is
               // false in either case.
               if (!TextUtils.isEmpty(value)) {
                  nonEmpty = true;
               } else {
                  nonEmpty = false;
               }

               f1.i.h(nonEmpty);
               MediaLibrarySessionImpl executor = (MediaLibrarySessionImpl)target.a;
               executor.getClass();
               executor.J(new z0(executor, client, value, Integer.MAX_VALUE, options, 1));
            }

            return kf.Futures.immediateFuture(s3.s_2.d());
         }
      }

      // Reached with code 0 only when the item was null or not browsable.
      int code = result.a;
      if (code == 0) {
         code = -3;
      }

      return kf.Futures.immediateFuture(s3.s_2.b(code));
   }

   /**
    * Needs first to be the settings and second an array with one flag per group; a null third
    * value (the viewport) makes the settings' viewport size apply instead.
    */
   @Override
   public RegularImmutableList create(int groupIndex, TrackGroup group, int[] formatFlags) {
      TrackSelectionSettings settings = (TrackSelectionSettings)this.first;
      int[] groupFlags = (int[])this.second;
      Point viewport = (Point)this.third;
      int groupFlag = groupFlags[groupIndex];
      int width;
      if (viewport != null) {
         width = viewport.x;
      } else {
         width = settings.viewportWidth;
      }

      int height;
      if (viewport != null) {
         height = viewport.y;
      } else {
         height = settings.viewportHeight;
      }

      boolean orientationMayChange = settings.viewportOrientationMayChange;
      int maxPixels;
      // When either viewport side is Integer.MAX_VALUE no cap is computed and every format counts
      // as within the limit.
      if (width != Integer.MAX_VALUE && height != Integer.MAX_VALUE) {
         maxPixels = Integer.MAX_VALUE;

         for(int index = 0; index < group.length; ++index) {
            e1.Format format = group.formats[index];
            int formatWidth = format.width;
            int formatHeight = format.height;
            if (formatWidth > 0 && formatHeight > 0) {
               // Swap the viewport sides when its orientation differs from the format's.
               int fitHeight;
               int fitWidth;
               // When orientation may change, a portrait 1080x1920 viewport against a landscape
               // 1920x1080 format gives a 1920 by 1080 box to fit into.
               if (orientationMayChange && (formatWidth > formatHeight) != (width > height)) {
                  fitHeight = width;
                  fitWidth = height;
               } else {
                  fitWidth = width;
                  fitHeight = height;
               }

               // Cross-multiplying compares aspect ratios without division; fitted becomes the
               // largest box of the format's shape inside the viewport. For a 1280x720 format in
               // 1920x1080 both products are 1382400, giving (1920, ceil(1382400/1280) = 1080).
               int scaledWidth = formatWidth * fitHeight;
               int scaledHeight = formatHeight * fitWidth;
               Point fitted;
               if (scaledWidth >= scaledHeight) {
                  fitted = new Point(fitWidth, Util.ceilDivide(scaledHeight, formatWidth));
               } else {
                  fitted = new Point(Util.ceilDivide(scaledWidth, formatHeight), fitHeight);
               }

               int currentWidth = format.width;
               int pixels = currentWidth * formatHeight;
               // A format covers the viewport when it reaches 98% of the fitted size on both
               // sides; for 1920x1080 that means at least 1881x1058. The smallest pixel count
               // among such formats becomes the cap, so a 1920x1080 source gives 2073600.
               if (currentWidth >= (int)((float)fitted.x * 0.98F) && formatHeight >= (int)((float)fitted.y * 0.98F) && pixels < maxPixels) {
                  maxPixels = pixels;
               }
            }
         }
      } else {
         maxPixels = Integer.MAX_VALUE;
      }

      s7.ImmutableListBuilder builder = ImmutableList.builder();

      for(int index = 0; index < group.length; ++index) {
         e1.Format format = group.formats[index];
         int formatWidth = format.width;
         int pixels;
         // A -1 side means the size is unknown; such a format then fails any real cap.
         if (formatWidth != -1 && format.height != -1) {
            pixels = formatWidth * format.height;
         } else {
            pixels = -1;
         }

         boolean withinLimit;
         // Stays MAX_VALUE when no format covers the viewport, which marks every format as within
         // the limit.
         if (maxPixels == Integer.MAX_VALUE) {
            withinLimit = true;
         } else if (pixels != -1 && pixels <= maxPixels) {
            withinLimit = true;
         } else {
            withinLimit = false;
         }

         // Adds one entry per format in group order, and formatFlags is indexed in step with
         // group.formats.
         builder.add(new VideoTrackInfo(groupIndex, group, index, settings, formatFlags[index], this.cacheDir, groupFlag, withinLimit));
      }

      return builder.build();
   }
}
