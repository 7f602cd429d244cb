package com.ec.primus.commons.exception;

/**
 * Business exception raised without further handling.
 *
 */
public class BusinessSilentException extends RuntimeException {

    /**
     * Unchecked, so configuration code can throw it without declaring it.
     */
    public BusinessSilentException(String message) {
        super(message);
    }
}
