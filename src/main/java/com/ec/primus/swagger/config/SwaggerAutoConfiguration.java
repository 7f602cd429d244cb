/*
 * Builds the springfox Swagger 2 Docket from the settings on the first bean marked with
 * EnableSwagger. The class loads only when such a bean exists and the active profiles exclude
 * release, pro, production and master. Spring stores the application context through
 * setApplicationContext, and docket() then uses it to find that bean. docket() reads basePackage
 * and tokenHeader from the annotation and documents only handlers under that package. It may also
 * add a global header parameter. Separate beans supply the ApiInfo title and version and an
 * ExceptionResponseReader.
 */
package com.ec.primus.swagger.config;

import com.ec.primus.commons.exception.BusinessSilentException;
import com.ec.primus.commons.utils.SpringContextUtils;
import com.ec.primus.swagger.annotation.EnableSwagger;
import com.ec.primus.swagger.helper.ExceptionResponseReader;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.ParameterBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.schema.ModelRef;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Parameter;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * 防止在请求时生成TimeStamp类型,而出现日期格式的错误 使用directModelSubstitute ,将TimeStamp类型直接替换成数字，不影响正常的方法的使用
 */
@Configuration
@ConditionalOnBean(annotation = EnableSwagger.class)
@EnableSwagger2
@Profile("!release & !pro & !production & !master")
public class SwaggerAutoConfiguration implements ApplicationContextAware {

    /**
     * This has no default, so startup fails if spring.application.name cannot be resolved.
     */
    @Value("${spring.application.name}")
    private String serviceName;

    @Value("${wine.application.version:'1.0.0'}")
    private String serviceVersion;

    /**
     * This is set by setApplicationContext and read only in docket().
     */
    private ApplicationContext applicationContext;

    /**
     * Create swagger docket.
     *
     * @return Docket
     */
    @Bean
    Docket docket() {
        // init base config.
        Docket docket;
        // Both values stay null when no annotated bean is found, which makes the blank check below
        // throw.
        String swaggerBasePackage = null;
        String tokenHeader = null;

        // start annotation discover.
        new SpringContextUtils(this.applicationContext);
        List<?> beanList = SpringContextUtils.findBeansByAnnotation(EnableSwagger.class);

        if (CollectionUtils.isNotEmpty(beanList)) {
            // Only the first bean in the list is used, so with several annotated beans the list
            // order decides.
            final Object obj = beanList.iterator().next();
            // EnableSwagger is @Inherited, so it is still found when the bean's runtime class is a
            // subclass, such as a proxy.
            final EnableSwagger annotation = obj.getClass().getAnnotation(EnableSwagger.class);
            swaggerBasePackage = annotation.basePackage();
            tokenHeader = annotation.tokenHeader();
        }

        // isBlank treats null, empty and whitespace the same, so both a missing annotation and an
        // empty basePackage stop Docket creation.
        if (StringUtils.isBlank(swaggerBasePackage)) {
            throw new BusinessSilentException("Swagger base package is incorrect.");
        }

        // With default response messages off, springfox adds no generic status responses to
        // operations.
        docket = new Docket(DocumentationType.SWAGGER_2)
                .apiInfo(apiInfo())
                .select()
                .apis(RequestHandlerSelectors.basePackage(swaggerBasePackage))
                .paths(PathSelectors.any())
                .build()
                .directModelSubstitute(Timestamp.class, Long.class)
                .useDefaultResponseMessages(false);

        // This must run after the Docket is built, because it changes that same instance.
        this.addAuthenticationHeader(tokenHeader, docket);

        return docket;
    }

    /**
     * add global header parameters for docket.
     *
     * @param tokenHeader token name.
     * @param docket      new reference object
     */
    private void addAuthenticationHeader(String tokenHeader, Docket docket) {
        // The empty default of tokenHeader means no header parameter is added.
        if (StringUtils.isNotBlank(tokenHeader)) {

            if (SpringContextUtils.isSpringValue(tokenHeader)) {
                // A value that looks like a Spring property is replaced by its lookup, with the
                // original text as the fallback.
                tokenHeader = SpringContextUtils.getProperty(tokenHeader, tokenHeader);
            }

            ParameterBuilder tokenPar = new ParameterBuilder();
            List<Parameter> parameters = new ArrayList<>(1);
            // The header is optional and typed as String, so requests without a token still
            // validate in the UI.
            tokenPar.name(tokenHeader).description("访问令牌").modelRef(new ModelRef("String")).parameterType("header")
                    .required(false);
            parameters.add(tokenPar.build());

            // The parameter list is applied to every operation the Docket documents.
            docket.globalOperationParameters(parameters);
        }
    }

    /**
     * Api information builder, product name and version etc.
     */
    @Bean
    ApiInfo apiInfo() {
        // For example, serviceName "orders" gives the title "Application: orders".
        return new ApiInfoBuilder()
                .title("Application: " + serviceName)
                .version(serviceVersion)
                .build();
    }

    @Bean
    ExceptionResponseReader userExceptionResponseReader() {
        return new ExceptionResponseReader();
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

}
