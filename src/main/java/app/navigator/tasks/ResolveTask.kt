package app.navigator.tasks

import app.sources.ContentSource
import data.FileHandle
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Tells whether a ZIP archive on disk holds given entries, from its central directory, without
 * opening the entries.
 */
class ResolveTask {
    /** Whether the archive behind [source] holds every entry of [names]; false when it is not on disk. */
    suspend fun fetch(source: ContentSource, names: Set<String>): Boolean {
        val file = source.getSourceUrl()?.toFile() ?: return false
        val handle = try {
            FileHandle(RandomAccessFile(file, "r"))
        } catch (e: IOException) {
            return false
        }
        try {
            return resolveSet(handle, names)
        } finally {
            handle.close()
        }
    }

    /** Whether the ZIP archive in [handle] holds every entry of [resolvables]. */
    suspend fun resolveSet(handle: FileHandle, resolvables: Set<String>): Boolean = try {
        entryNames(handle.file).containsAll(resolvables)
    } catch (e: IOException) {
        false
    }

    private fun entryNames(file: RandomAccessFile): Set<String> {
        val length = file.length()
        val tailLength = minOf(length, 65557L).toInt()
        val tail = ByteArray(tailLength)
        file.seek(length - tailLength)
        file.readFully(tail)
        var end = tailLength - 22
        while (end >= 0 && int(tail, end) != 0x06054b50) end--
        if (end < 0) throw IOException("No end of central directory")
        val count = short(tail, end + 10)
        var offset = int(tail, end + 16).toLong() and 0xffffffffL
        val names = HashSet<String>()
        val header = ByteArray(46)
        repeat(count) {
            file.seek(offset)
            file.readFully(header)
            if (int(header, 0) != 0x02014b50) throw IOException("Bad central directory")
            val nameLength = short(header, 28)
            val name = ByteArray(nameLength).also { file.readFully(it) }
            names.add(String(name, Charsets.UTF_8))
            offset += 46 + nameLength + short(header, 30) + short(header, 32)
        }
        return names
    }

    private fun short(bytes: ByteArray, at: Int): Int = (bytes[at].toInt() and 0xff) or ((bytes[at + 1].toInt() and 0xff) shl 8)

    private fun int(bytes: ByteArray, at: Int): Int = short(bytes, at) or (short(bytes, at + 2) shl 16)
}
