package cn.lannenia.wlgame.core.net.error;

/**
 * A request that failed before an answer could be read: code is the HTTP status, or -1 where
 * the connection failed.
 */
public class HttpError extends Exception {
    public final int code;

    public HttpError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
