/*
 * Stand-in for the Freshchat SDK's MethodNotAllowedException (not served here).
 */
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {

    public MethodNotAllowedException(String message) {
        super(message);
    }
}
