/*
 * Where an output value is taken from: the return value, a parameter or a field.
 */
package com.torrerio.annotation;

public enum GPOutputSourceType {
    RETURN,
    PARAMETER,
    FIELD

}
