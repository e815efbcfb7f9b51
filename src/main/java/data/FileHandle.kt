package data

import java.io.RandomAccessFile

/** An open local file, kept until it is closed. */
class FileHandle(@JvmField val file: RandomAccessFile) {
    fun close() {
        file.close()
    }
}
