/*
 * Checked error initService throws when it cannot find, bind or wait for the service.
 */
package com.gartetro.api;

public final class EidException extends Exception {

    public EidException(String message) {
        super(message);
    }
}
