package app.zip

import app.archive.ZipSource
import app.failure.FetchReadError
import app.failure.ResolveReadError
import content.io.DecodeException
import content.io.Failure
import content.io.OperationResult
import content.io.Success
import java.io.File
import java.io.IOException

/** Opens ZIP archives that lie on disk. */
object ZipFiles {
    /** The archive in [file], to use its entries. */
    fun resolve(file: File): OperationResult<*> = try {
        Success(ZipSource.open(file))
    } catch (e: IOException) {
        Failure(ResolveReadError(DecodeException(e)))
    }

    /** The archive in [file], to look into it. */
    fun fetch(file: File): OperationResult<*> = try {
        Success(ZipSource.open(file))
    } catch (e: IOException) {
        Failure(FetchReadError(DecodeException(e)))
    }
}
