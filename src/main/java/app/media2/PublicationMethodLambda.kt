/*
 * Routes a Flutter method call through a PdfTaskContinuation built from the handler, leaving
 * runPublicationCall to turn its outcome into the channel reply.
 */
package app.media2

import app.pdf.PdfTaskContinuation
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

suspend fun MethodChannel.Result.handlePublicationMethod(
    call: MethodCall,
    handler: PublicationHandler,
) {
    val methodName = call.method
    runPublicationCall(methodName) { PdfTaskContinuation(handler, call)() as yg.Try }
}
