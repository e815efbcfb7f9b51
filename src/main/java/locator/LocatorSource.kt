package locator

/** Where a navigator's locator calls run: its coroutine context. */
typealias LocatorSource = kotlin.coroutines.CoroutineContext
