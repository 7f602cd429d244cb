/*
 * Gives the docs tests one endpoint, /time, whose error responses are declared through ClockError.
 * The code and message of each constant become a documented response, here 4001 and 4002.
 */
package com.ec.primus.swagger.example;

import com.ec.primus.commons.exception.ExceptionType;
import com.ec.primus.swagger.annotation.ApiExceptionResponse;

import java.sql.Timestamp;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ExampleController {

    @GetMapping("/time")
    @ApiExceptionResponse(ClockError.class)
    public Timestamp time() {
        return new Timestamp(System.currentTimeMillis());
    }

    public enum ClockError implements ExceptionType {
        CLOCK_UNSET(4001, "Clock is not set."),
        CLOCK_STOPPED(4002, "Clock has stopped.");

        private final int code;
        private final String message;

        ClockError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
