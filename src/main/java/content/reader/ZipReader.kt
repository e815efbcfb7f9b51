package content.reader

import content.access.Accessor
import org.apache.commons.compress.archivers.zip.ZipFile

/** A ZIP archive read in place from [accessor]: only its central directory and the entries asked for are read. */
class ZipReader(accessor: Accessor) : ZipFile(accessor)
