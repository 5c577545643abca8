/*
 * Names the GPParameterBuilder class to use for a parameter or field, kept at runtime for
 * reflective lookup.
 */
package com.torrerio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface GPParameterBuilderDef {
    Class<? extends GPParameterBuilder> value();
}
