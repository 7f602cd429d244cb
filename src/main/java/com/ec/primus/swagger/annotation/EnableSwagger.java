package com.ec.primus.swagger.annotation;

import com.ec.primus.swagger.config.SwaggerAutoConfiguration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * Required annotation for enabling swagger
 *
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
@Import(SwaggerAutoConfiguration.class)
public @interface EnableSwagger {

    /**
     * Required property
     *
     * Specific scan base package by user.
     *
     * @return String package string
     */
    String basePackage();

    /**
     * Optional.<br/>
     * It's represent that token header on http request.
     *
     * @return String
     */
    String tokenHeader() default "";
}
