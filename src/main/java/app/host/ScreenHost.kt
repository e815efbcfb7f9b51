package app.host

/** A screen that owns view models. */
interface ScreenHost : androidx.lifecycle.ScreenViewModelOwner
