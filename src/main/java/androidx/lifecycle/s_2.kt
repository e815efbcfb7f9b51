/*
 * A CancellationException subclass whose only content is the given message.
 */
package androidx.lifecycle

import java.util.concurrent.CancellationException

class s_2(message: String) : CancellationException(message)
