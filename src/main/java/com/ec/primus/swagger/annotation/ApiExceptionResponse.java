/*
 * Declares an annotation, kept at run time on classes and methods, that holds a list of
 * ExceptionType subclasses.
 */
package com.ec.primus.swagger.annotation;

import com.ec.primus.commons.exception.ExceptionType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Api Responses Annotation
 *
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiExceptionResponse {

    // Each entry must be a class that extends ExceptionType.
    Class<? extends ExceptionType>[] value();

}
