package services

import navigation.NavigatorSettings
import publication.Book

/** Makes navigators over publications; [target] holds what it maps values with. */
open class SharedService {
    @JvmField
    var target: Any? = null

    /** A navigator of [book] at [position], as a success or a failure. */
    open fun createNavigator(book: Book, position: Any?, settings: NavigatorSettings): Any? =
        yg.Failure(UnsupportedOperationException("No navigator for this publication"))
}
