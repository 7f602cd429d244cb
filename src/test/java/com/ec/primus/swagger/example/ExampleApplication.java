/*
 * Minimal Spring Boot host that enables documentation for its own package only. The token header
 * is given as a placeholder naming the example.token-header property rather than as a literal
 * header name.
 */
package com.ec.primus.swagger.example;

import com.ec.primus.swagger.annotation.EnableSwagger;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Example host application: its docs are served at /v2/api-docs.
 */
@SpringBootApplication
@EnableSwagger(basePackage = "com.ec.primus.swagger.example", tokenHeader = "${example.token-header}")
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
