package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking's ANError (not served): the failure of a request, with its
 * cause.
 */
public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
