/*
 * Container annotation that groups repeated GPOutputDef entries placed on the same method.
 */
package com.torrerio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GPOutputDefs {
    GPOutputDef[] value();
}
