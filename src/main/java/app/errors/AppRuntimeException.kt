/*
 * Declares a RuntimeException subclass with no message or cause.
 */
package app.errors

class AppRuntimeException : RuntimeException()
