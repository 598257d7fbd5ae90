package crypto.error;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * This exception is thrown when a cipher fails to finalize an operation.
 */
public final class CipherFinalizeException extends IOException {
    /**
     * Kept in its own field and returned by getCause, because the superclass is built without a
     * cause.
     */
    public final Throwable cause;

    public CipherFinalizeException (final GeneralSecurityException cause) {
        super("Error finalising cipher");

        this.cause = cause;
    }

    @Override
    public final Throwable getCause () {
        return cause;
    }
}
