/*
 * Contributes error responses to the generated API docs. For each operation it looks up
 * ApiExceptionResponse, first on the handler method and then on the controller. It turns every
 * constant of each listed error type into a response message with that constant's code and
 * message. It then hands the whole set to the operation builder as its response messages. It runs
 * as a springfox operation plugin for every documentation type.
 */
package com.ec.primus.swagger.helper;

import com.ec.primus.commons.exception.ExceptionType;
import com.ec.primus.swagger.annotation.ApiExceptionResponse;
import com.google.common.base.Optional;

import java.util.HashSet;
import java.util.Set;

import springfox.documentation.builders.ResponseMessageBuilder;
import springfox.documentation.service.ResponseMessage;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spi.service.OperationBuilderPlugin;
import springfox.documentation.spi.service.contexts.OperationContext;

/**
 * Adds the codes and messages of the error types named by {@link ApiExceptionResponse}, on the handler method or
 * else its controller, to the operation's responses.
 */
public class ExceptionResponseReader implements OperationBuilderPlugin {

    @Override
    public void apply(OperationContext context) {
        // The method annotation wins, and the controller annotation is used only when the method
        // has none, though both are looked up before the choice is made.
        Optional<ApiExceptionResponse> annotation = context.findAnnotation(ApiExceptionResponse.class)
                .or(context.findControllerAnnotation(ApiExceptionResponse.class));
        if (!annotation.isPresent()) {
            return;
        }
        Set<ResponseMessage> messages = new HashSet<>();
        for (Class<? extends ExceptionType> type : annotation.get().value()) {
            for (ExceptionType exception : type.getEnumConstants()) {
                messages.add(new ResponseMessageBuilder().code(exception.getCode())
                        .message(exception.getMessage()).build());
            }
        }
        context.operationBuilder().responseMessages(messages);
    }

    @Override
    public boolean supports(DocumentationType delimiter) {
        return true;
    }
}
