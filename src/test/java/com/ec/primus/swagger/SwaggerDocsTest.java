/*
 * Checks the JSON served at /v2/api-docs for ExampleApplication, started with a mock servlet
 * environment, against what its EnableSwagger settings and the example controller should produce.
 */
package com.ec.primus.swagger;

import static org.hamcrest.Matchers.hasKey;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ec.primus.swagger.example.ExampleApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest(classes = ExampleApplication.class)
@AutoConfigureMockMvc
class SwaggerDocsTest {

    @Autowired
    private MockMvc mockMvc;

    private ResultActions docs() throws Exception {
        return mockMvc.perform(get("/v2/api-docs"));
    }

    @Test
    void listsBasePackageOnly() throws Exception {
        // Only paths under the base package are listed, so /time appears but Spring Boot's /error
        // does not. The Timestamp returned by /time is documented as an integer, and no 401
        // response is added.
        docs().andExpect(jsonPath("$.info.title").value("Application: example"))
                .andExpect(jsonPath("$.paths", hasKey("/time")))
                .andExpect(jsonPath("$.paths", not(hasKey("/error"))))
                .andExpect(jsonPath("$.paths./time.get.responses.200.schema.type").value("integer"))
                .andExpect(jsonPath("$.paths./time.get.responses", not(hasKey("401"))));
    }

    @Test
    void addsTokenHeaderFromProperty() throws Exception {
        // The header name is expected from the tokenHeader placeholder on ExampleApplication
        // resolving to X-Token. It must be the first parameter, in the header and optional.
        docs().andExpect(jsonPath("$.paths./time.get.parameters[0].name").value("X-Token"))
                .andExpect(jsonPath("$.paths./time.get.parameters[0].in").value("header"))
                .andExpect(jsonPath("$.paths./time.get.parameters[0].required").value(false));
    }

    @Test
    void listsErrorResponses() throws Exception {
        // 4001 and 4002 are the codes of the two ClockError constants named by
        // ApiExceptionResponse on /time, and their messages become the descriptions.
        docs().andExpect(jsonPath("$.paths./time.get.responses.4001.description").value("Clock is not set."))
                .andExpect(jsonPath("$.paths./time.get.responses.4002.description").value("Clock has stopped."));
    }
}
