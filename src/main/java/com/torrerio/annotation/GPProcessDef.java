/*
 * Declares a type or method as a process with a name, display text and description, plus version
 * and compatible version numbers that default to 1.0.
 */
package com.torrerio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface GPProcessDef {
    String name();
    String caption() default "";
    String description() default "";
    double version() default 1.0;
    double compatibleVersion() default 1.0;
}
