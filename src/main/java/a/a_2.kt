package a

import android.content.Context
import android.content.SharedPreferences

/** Helpers: the downloader's shared preferences ([q]) and the value of a result or its failure thrown ([r]). */
object a_2 {
    @JvmStatic
    fun q(context: Context): SharedPreferences =
        context.getSharedPreferences("com.bbflight.background_downloader", Context.MODE_PRIVATE)

    @JvmStatic
    fun r(result: yg.Try): Any? = when (result) {
        is yg.Success -> result.value
        is yg.Failure -> throw (result.error as? Throwable ?: IllegalStateException(result.error.toString()))
    }
}
