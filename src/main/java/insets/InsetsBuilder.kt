package insets

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** Builds window insets from [source], with some sides replaced. */
abstract class InsetsBuilder(source: WindowInsetsHolder) {
    private val builder = WindowInsetsCompat.Builder(source.insets)

    fun setSystemWindowInsets(insets: Insets) {
        builder.setSystemWindowInsets(insets)
    }

    fun setInsets(typeMask: Int, insets: Insets) {
        builder.setInsets(typeMask, insets)
    }

    fun build(): WindowInsetsHolder = WindowInsetsHolder(builder.build())
}

/** The builder below API 29. */
class InsetsBuilderBase(source: WindowInsetsHolder) : InsetsBuilder(source)

/** The builder from API 29. */
class InsetsBuilder29(source: WindowInsetsHolder) : InsetsBuilder(source)

/** The builder from API 30. */
class InsetsBuilder30(source: WindowInsetsHolder) : InsetsBuilder(source)

/** The builder from API 31. */
class InsetsBuilder31(source: WindowInsetsHolder) : InsetsBuilder(source)

/** The builder from API 34. */
class InsetsBuilder34(source: WindowInsetsHolder) : InsetsBuilder(source)

/** The builder from API 35. */
class InsetsBuilder35(source: WindowInsetsHolder) : InsetsBuilder(source)

/** The builder from API 36. */
class InsetsBuilder36(source: WindowInsetsHolder) : InsetsBuilder(source)
