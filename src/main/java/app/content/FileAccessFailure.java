/*
 * Builds BaseFailure values for file access, with fixed messages for a missing file and for a
 * SecurityException. Each wraps the exception in a WrappedThrowable and uses kind 0.
 */
package app.content;

import java.io.FileNotFoundException;

import shared.WrappedThrowable;

public final class FileAccessFailure extends BaseFailure {
    public FileAccessFailure(String message, WrappedThrowable cause, int kind) {
        super(message, cause, kind);
    }

    public FileAccessFailure(FileNotFoundException exception) {
        this("File not found.", new WrappedThrowable(exception), 0);
    }

    public FileAccessFailure(SecurityException exception) {
        this("You are not allowed to access this file.", new WrappedThrowable(exception), 0);
    }
}
