/*
 * Groups three unrelated callbacks: a factory that builds j4.g_2 from a config's fields, a parser
 * that reads one date-time line from a stream, and a logger for profile installation diagnostics
 * and result codes.
 */
package app.archive;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class ProfileInstallerCallback implements i4.a_2, d2.q_2, v3.b_2 {
   @Override
   public i4.b_2 a(h1.r0_2 config) {
      return new j4.g_2((Context)config.f, (String)config.b, (a3.OpenHelperCallback)config.c, config.d, config.e);
   }

   @Override
   public Object c(Uri uri, j1.k_2 input) throws e1.ParserException {
      try {
         // Only the first line is read and parsed as an XML Schema date-time; anything after it is
         // ignored.
         BufferedReader reader = new BufferedReader(new InputStreamReader(input));
         return h1.Util.parseXsDateTime(reader.readLine());
      } catch (Throwable thrown) {
         // Any failure, checked exceptions included, is rethrown unchanged; sneakyThrow never
         // returns, and the throw keyword here only ends the method for flow analysis.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void g() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   @Override
   public void h(int code, Object data) {
      // Codes 1 to 8, 10 and 11 have names; 9 and any unknown code log an empty message.
      String message;
      resolved: {
         switch (code) {
            case 1:
               message = "RESULT_INSTALL_SUCCESS";
               break resolved;
            case 2:
               message = "RESULT_ALREADY_INSTALLED";
               break resolved;
            case 3:
               message = "RESULT_UNSUPPORTED_ART_VERSION";
               break resolved;
            case 4:
               message = "RESULT_NOT_WRITABLE";
               break resolved;
            case 5:
               message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
               break resolved;
            case 6:
               message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
               break resolved;
            case 7:
               message = "RESULT_IO_EXCEPTION";
               break resolved;
            case 8:
               message = "RESULT_PARSE_EXCEPTION";
               break resolved;
            case 9:
            default:
               message = "";
               break;
            case 10:
               message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
               break;
            case 11:
               message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
         }
      }

      // Codes 6, 7 and 8 go to the error log with data cast to Throwable, so for these codes data
      // must be a Throwable or null; for example, code 7 logs RESULT_IO_EXCEPTION together with
      // that throwable.
      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)data);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
