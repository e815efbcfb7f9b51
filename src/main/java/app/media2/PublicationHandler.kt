package app.media2

import channel.MethodDispatcher

/**
 * Runs the publication channel's method calls; [handle] gives each call's outcome as a [yg.Try]:
 * its value, or a [PublicationError] failure.
 */
interface PublicationHandler : MethodDispatcher
