/*
 * Describes one result of an annotated method: its name, display text, data type and metadata, and
 * where the value comes from. By default the value comes from the return value.
 */
package com.torrerio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
* 输出结果使用该注解定义
* */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Repeatable(value = GPOutputDefs.class)
public @interface GPOutputDef {
    String name();
    String caption() default "";
    String description() default "";
    GPOutputSourceType outputSourceType() default GPOutputSourceType.RETURN;
    int outputSource() default -1;
    Class<?> dataType() default Object.class;
    String[] meta() default {};
}
