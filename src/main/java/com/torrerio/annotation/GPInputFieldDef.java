/*
 * Marks a field as a named process input, optionally naming public getter and setter methods used
 * for access.
 */
package com.torrerio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GPInputFieldDef {
    String name();
    String getter() default "";
    String setter() default "";
}
