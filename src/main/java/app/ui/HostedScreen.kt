package app.ui

/** A screen shown inside another, whose view models the outer one owns. */
interface HostedScreen {
    /** The owner of this screen's view models. */
    fun requireOwner(): androidx.lifecycle.ScreenViewModelOwner
}
