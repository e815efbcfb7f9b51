package app.io

import java.io.File

object FileNames {
    /** The extension of [file]'s name: what follows its last dot, or "" without one. */
    @JvmStatic
    fun extensionOf(file: File): String = file.extension
}
