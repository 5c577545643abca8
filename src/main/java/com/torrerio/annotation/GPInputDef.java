/*
 * Runtime annotation on parameters that describes one process input: its name, display text,
 * whether it is required, data type, metadata strings and default value text. It may be repeated
 * on a single parameter.
 */
package com.torrerio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
@Repeatable(value = GPInputDefs.class)
public @interface GPInputDef {
    String name();
    String caption() default "";
    String description() default "";
    boolean isRequired() default true;
    Class<?> dataType() default Object.class;
    String[] meta() default {};
    String defaultValue() default "";
}
