/*
 * Finds the content provider that serves a font request and reads the fonts it lists. getProvider
 * resolves the request's authority and returns the provider only when its package matches the
 * request's. query asks a content URI for the request's query and turns each cursor row into a
 * FontsContractCompat.FontInfo, filling in defaults for missing columns.
 */
package h0;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.LruCache;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a font provider and asks it for the fonts of a request; checkedSignatures holds the
 * providers' signatures already checked.
 */
public final class FontProvider {
    public static final LruCache checkedSignatures = new LruCache(2);

    private FontProvider() {
    }

    /** The provider of the request's authority, or null when none is installed. */
    public static ProviderInfo getProvider(PackageManager packageManager, FontRequest request)
            throws PackageManager.NameNotFoundException {
        String authority = request.getProviderAuthority();
        // A null lookup means no provider claims the authority; callers then get null, not an
        // exception.
        ProviderInfo info = packageManager.resolveContentProvider(authority, 0);
        if (info == null) {
            return null;
        }
        // A provider with the right authority but another package throws NameNotFoundException.
        if (!info.packageName.equals(request.getProviderPackage())) {
            throw new PackageManager.NameNotFoundException(
                    "Found content provider " + authority + ", but package was not " + request.getProviderPackage());
        }
        return info;
    }

    /** The fonts that the provider at authority gives for the request's query. */
    public static List query(Context context, FontRequest request, String authority) {
        List fonts = new ArrayList();
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).build();
        // Rows that have a file_id column resolve under authority/file/<id>, others under
        // authority/<id>.
        Uri fileBase = uri.buildUpon().appendPath("file").build();
        Cursor cursor = context.getContentResolver().query(uri,
                new String[] {"_id", "file_id", "font_ttc_index", "font_weight", "font_italic", "result_code"},
                "query = ?", new String[] {request.getQuery()}, null);
        // A null cursor yields the empty list.
        if (cursor == null) {
            return fonts;
        }
        try {
            while (cursor.moveToNext()) {
                int fileId = cursor.getColumnIndex("file_id");
                // Takes file_id when that column exists and is non-null, else _id; the URI base
                // depends only on the column existing, so a null file_id with _id 3 gives
                // .../file/3.
                long id = cursor.getLong(fileId >= 0 && !cursor.isNull(fileId) ? fileId : cursor.getColumnIndex("_id"));
                int ttc = cursor.getColumnIndex("font_ttc_index");
                int weight = cursor.getColumnIndex("font_weight");
                int italic = cursor.getColumnIndex("font_italic");
                int code = cursor.getColumnIndex("result_code");
                // Defaults for missing columns are TTC index 0, weight 400, upright and result
                // code 0; italic needs a value of exactly 1.
                fonts.add(new FontsContractCompat.FontInfo(
                        Uri.withAppendedPath(fileId >= 0 ? fileBase : uri, String.valueOf(id)),
                        ttc >= 0 ? cursor.getInt(ttc) : 0,
                        weight >= 0 ? cursor.getInt(weight) : 400,
                        italic >= 0 && cursor.getInt(italic) == 1,
                        code >= 0 ? cursor.getInt(code) : 0));
            }
        } finally {
            // Closed even when reading a row throws.
            cursor.close();
        }
        return fonts;
    }
}
