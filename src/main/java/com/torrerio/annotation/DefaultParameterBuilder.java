/*
 * Builder that ignores its input map and always yields null.
 */
package com.torrerio.annotation;

import java.util.Map;

/**
 * 这个类应该对用户隐身
 * */
class DefaultParameterBuilder implements GPParameterBuilder {
    @Override
    public Object build(Map<String, Object> paras) {
        //默认返回null
        return null;
    }
}
