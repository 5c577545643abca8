/*
 * Runtime annotation for types or methods that assigns a namespace with a title and an optional
 * description.
 */
package com.torrerio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface GPNamespaceDef {
    String namespace();
    String title();
    String description() default "";
}
