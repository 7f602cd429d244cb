/*
 * Starts real applications to check when documentation is set up. A blank base package must abort
 * startup, and no Docket bean may exist without EnableSwagger or under the release profile.
 */
package com.ec.primus.swagger;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.ec.primus.commons.exception.BusinessSilentException;
import com.ec.primus.swagger.annotation.EnableSwagger;
import com.ec.primus.swagger.example.ExampleApplication;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import springfox.documentation.spring.web.plugins.Docket;

class SwaggerStartupTest {

    @EnableAutoConfiguration
    static class PlainApplication {
    }

    @EnableAutoConfiguration
    @EnableSwagger(basePackage = " ")
    static class BlankPackageApplication {
    }

    private static ConfigurableApplicationContext start(Class<?> application, String... profiles) {
        // Port 0 lets each started context take a free port, so two contexts can run at the same
        // time.
        return new SpringApplicationBuilder(application).profiles(profiles).run("--server.port=0");
    }

    @Test
    void refusesBlankBasePackage() {
        // Only the root cause is checked, so the assertion holds whatever wraps the exception
        // during startup.
        assertThatThrownBy(() -> start(BlankPackageApplication.class)).hasRootCauseInstanceOf(
                BusinessSilentException.class).hasRootCauseMessage("Swagger base package is incorrect.");
    }

    @Test
    void offWithoutEnableSwaggerOrUnderReleaseProfile() {
        // Both contexts are closed by try-with-resources, so their servers do not outlive the
        // test.
        try (ConfigurableApplicationContext plain = start(PlainApplication.class);
             ConfigurableApplicationContext release = start(ExampleApplication.class, "release")) {
            assertThat(plain.getBeansOfType(Docket.class)).isEmpty();
            assertThat(release.getBeansOfType(Docket.class)).isEmpty();
        }
    }
}
