package content.access

import java.nio.channels.SeekableByteChannel

/** Bytes read from any position, such as those of an archive. */
interface Accessor : SeekableByteChannel
