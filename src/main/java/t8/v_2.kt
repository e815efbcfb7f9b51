package t8

import android.graphics.Bitmap

/** The rendered pages kept for drawing again, the least recently used dropped past [capacity]. */
class v_2(private val capacity: Int = 6) {
    private val pages = object : LinkedHashMap<Int, Bitmap>(capacity, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Bitmap>): Boolean = size > capacity
    }

    fun get(page: Int): Bitmap? = pages[page]

    fun put(page: Int, bitmap: Bitmap) {
        pages[page] = bitmap
    }

    fun clear() = pages.clear()
}
