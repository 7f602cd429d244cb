package com.ec.primus.commons.utils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.springframework.context.ApplicationContext;

/**
 * Static access to the application context that it is built with.
 *
 */
public class SpringContextUtils {

    private static ApplicationContext applicationContext;

    /**
     * Building an instance sets the shared static context. Static methods throw
     * NullPointerException until then, and a later instance replaces the earlier one.
     */
    public SpringContextUtils(ApplicationContext applicationContext) {
        SpringContextUtils.applicationContext = applicationContext;
    }

    public static List<Object> findBeansByAnnotation(Class<? extends Annotation> annotationType) {
        return new ArrayList<>(applicationContext.getBeansWithAnnotation(annotationType).values());
    }

    /**
     * @return true for a placeholder such as ${name}
     */
    public static boolean isSpringValue(String value) {
        return value.startsWith("${") && value.endsWith("}");
    }

    /**
     * @param key          a property name, or a placeholder naming it
     * @param defaultValue returned when the property is unset
     */
    public static String getProperty(String key, String defaultValue) {
        // Strips the two-character "${" prefix and the closing brace, so "${a.b}" reads property
        // "a.b".
        String name = isSpringValue(key) ? key.substring(2, key.length() - 1) : key;
        return applicationContext.getEnvironment().getProperty(name, defaultValue);
    }
}
