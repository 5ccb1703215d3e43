/*
 * The original failure is kept as the cause, so callers can still check its type or read its stack
 * trace.
 */
package http;

/**
 * Every failure of a request (HTTP status, network, unreadable body) as one exception with a
 * message that a screen can show.
 */
public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
