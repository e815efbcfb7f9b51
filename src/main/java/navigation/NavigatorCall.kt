package navigation

import app.bridge.SuspendStepLambda
import kotlin.coroutines.Continuation

/**
 * Built as (fragment, completion, kind), the call of kind [kind] on an EPUB navigator fragment
 * (3: the locator of its first visible element); it is SuspendStepLambda's case of that index.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NavigatorCall(fragment: Any?, completion: Continuation<*>?, kind: Int) = SuspendStepLambda(fragment, kind)
