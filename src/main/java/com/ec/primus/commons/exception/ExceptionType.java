package com.ec.primus.commons.exception;

/**
 * Error type, implemented by enums whose constants each carry a code and a message.
 *
 */
public interface ExceptionType {

    /**
     * Becomes a response code in the generated docs, such as 4001.
     */
    int getCode();

    String getMessage();
}
