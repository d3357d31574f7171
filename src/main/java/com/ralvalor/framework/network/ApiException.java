package com.ralvalor.framework.network;

/**
 * A response whose envelope carries an error code; the message is the server's.
 * Code 10199 means the session token is no longer valid.
 */
public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
