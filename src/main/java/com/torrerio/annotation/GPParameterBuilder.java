/*
 * Turns a name-to-value map into one object for a process parameter.
 */
package com.torrerio.annotation;

import java.util.Map;

public interface GPParameterBuilder {
    Object build(Map<String,Object> paras);
}
