/*
 * Carries a checked IOException as an unchecked exception and records its first and latest causes.
 */
package io;

import java.io.IOException;

public final class IoWrapperException extends RuntimeException {
    public final IOException firstException;
    /**
     * Left non-final so it can be replaced; the constructor starts it equal to firstException.
     */
    public IOException lastException;

    public IoWrapperException(IOException ioException) {
        super(ioException);
        this.firstException = ioException;
        this.lastException = ioException;
    }
}
