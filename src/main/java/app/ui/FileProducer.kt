package app.ui

import java.io.File

/** Gives the file that a store keeps its data in. */
fun interface FileProducer : () -> File
