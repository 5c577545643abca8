/*
 * Container annotation that holds several GPInputDef entries when the same parameter carries more
 * than one.
 */
package com.torrerio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface GPInputDefs {
    GPInputDef[] value();
}
