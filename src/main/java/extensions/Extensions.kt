package extensions

import protobuf.ProtoMessage
import publication.Book
import publication.Position

/** Proto extension reads and publication locator lookups. */
object Extensions {
    @JvmStatic
    fun getExtensionOrNull(proto: ProtoMessage, extension: Any): Any? = proto.getExtension(extension)

    /** The locator of [position] in [book]. */
    @JvmStatic
    fun locatorFor(book: Book, position: Position): Any? = book.locate(position)
}
