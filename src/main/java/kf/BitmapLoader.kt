package kf

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import java.io.ByteArrayOutputStream
import org.readium.r2.shared.publication.Publication

/** A publication's cover, as an image. */
object BitmapLoader {
    /** The cover (the resource linked as "cover"), scaled down to fit [size]; null when there is none. */
    suspend fun loadBitmap(publication: Publication, size: Size): Bitmap? {
        val link = (publication.manifest.links + publication.manifest.resources).firstOrNull { "cover" in it.rels } ?: return null
        val bytes = publication.get(link)?.read()?.getOrNull() ?: return null
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        val scale = minOf(size.width.toFloat() / bitmap.width, size.height.toFloat() / bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }
}

/** The bitmap as PNG bytes. */
fun Bitmap.toByteArray(): ByteArray = ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
