/*
 * Reflection helpers for binding values to object fields. findField resolves a target field in
 * three stages: annotation name, then exact field name, then the name with an m_ prefix. It
 * accepts a field only when the value's class fits the field's type, treating primitives and their
 * wrappers as equal. setFieldValue writes through a public setter whose name is derived from the
 * field name. Both report a null or false result instead of throwing when nothing fits.
 */
package com.torrerio.annotation;

import com.torrerio.analyst.spatialanalyst.BufferAnalystParameter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class Utils {

    /**
     * Maps primitive types to their wrapper classes, so compatibility checks treat int and Integer
     * as the same.
     */
    private static Map<Class,Class> PRIMITIVE_MAP;
    static {
        PRIMITIVE_MAP = new HashMap<>();
        PRIMITIVE_MAP.put(byte.class,Byte.class);
        PRIMITIVE_MAP.put(short.class,Short.class);
        PRIMITIVE_MAP.put(int.class,Integer.class);
        PRIMITIVE_MAP.put(long.class,Long.class);
        PRIMITIVE_MAP.put(float.class,Float.class);
        PRIMITIVE_MAP.put(double.class,Double.class);
        PRIMITIVE_MAP.put(boolean.class,Boolean.class);
    }

    static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * 在所属类中查找指定的字段
     *
     * 查找过程中字段的识别：
     * 1. 首先通过注解识别是否是特定的字段 (注解的名字必须相同，类一致或是子类亦可)
     * 2. 其次按字段名查找
     * 3. 最后查找以m_开头的字段
     * @param fieldName 字段名
     * @param owner 所属类
     */
    static Field findField(String fieldName, Class valueClass, Class owner) {
        if (owner == null || isNullOrEmpty(fieldName)) {
            return null;
        } else {
            try {

                // Final fields are dropped only in this annotation pass; the name-based lookups
                // below use getDeclaredField and can still return a final field.
                Field[] fields = Arrays.stream(owner.getDeclaredFields()).filter(field -> !Modifier.isFinal(field.getModifiers())).toArray(Field[]::new);
                for (Field field : fields) {
                    GPInputFieldDef annoField = field.getAnnotation(GPInputFieldDef.class);
                    // An annotated field with a matching name but an incompatible type is skipped,
                    // and the loop moves on to the next field.
                    if (annoField!=null && annoField.name().equals(fieldName)) {
                        if (isCompatible(valueClass, field.getType()))
                            return field;
                    }
                }


                //按字段名查找类型兼容的字段
                Field correctField = null;

                // Example: for fieldName "radius" this tries a field named radius, then m_radius;
                // both lookups see declared fields only, so superclass fields are never found.
                correctField = findCorrectField(fieldName, valueClass, owner);
                if (correctField != null) {
                    return correctField;
                }

                //字段名以m_开头的情况
                correctField = findCorrectField("m_" + fieldName, valueClass, owner);
                if (correctField != null) {
                    return correctField;
                }
                return null;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Both sides are boxed first, so an int value fits an Integer field and the reverse. Otherwise
     * the field type must be the value class or a supertype of it: Integer into a Number field
     * passes, Number into an Integer field fails.
     */
    private static boolean isCompatible(Class source, Class target) {
       source = PRIMITIVE_MAP.getOrDefault(source,source);
        target = PRIMITIVE_MAP.getOrDefault(target,target);
        return source == target || target.isAssignableFrom(source);
    }

    /**
     * Returns null both when the name is absent and when its type does not fit; only the
     * absent-name case is printed.
     */
    private static Field findCorrectField(String fieldName, Class valueClass, Class owner) {
        try {
            Field f = owner.getDeclaredField(fieldName);
            if (isCompatible(valueClass, f.getType()))
                return f;
            else
                return null;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return null;
        }
    }

    //通过公共的setter方法（名称忽略大小写）设置字段值
    //例如：
    //成员：a --> setA
    static boolean setFieldValue(Field field, Object value, Object owner) {
        if (owner == null || field == null) {
            return false;
        } else {
            try {

                //查找set方法
                Method[] methods = owner.getClass().getDeclaredMethods();
                // Only public methods declared on the owner's own class count, not inherited ones.
                // The parameter type must equal the field type exactly, with no boxing, and names
                // are compared ignoring case.
                Method[] validMethods = Arrays.stream(methods).filter(m -> Modifier.isPublic(m.getModifiers())).toArray(Method[]::new);
                for (Method method : validMethods) {
                    if (method.getParameterCount() != 1) {
                        continue;
                    }
                    // Example: for a boolean field m_isVisible the expected name is setVisible, so
                    // a public setvisible(boolean) also matches.
                    if (method.getParameters()[0].getType() == field.getType()) {
                        String methodName = method.getName();
                        String requireMethodName = getExpectedSetterName(field);
                        if (methodName.equalsIgnoreCase(requireMethodName)){
                            // The first matching method wins; an exception thrown by the setter is
                            // printed and reported as false.
                            method.invoke(owner, value);
                            return true;
                        }
                    }
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }


    //去掉字段名的m_前缀；布尔类型字段以is开头时再去掉is
    private static String getExpectedSetterName(Field field) {

        if (field == null) {
            return null;
        }
        String expected;
        // Example: m_radius becomes radius, giving setradius, which still matches setRadius
        // because the comparison ignores case.
        String actual = field.getName().startsWith("m_") ? field.getName().substring(2) : field.getName();
        if ((field.getType() == Boolean.class || field.getType() == Boolean.TYPE) && actual.startsWith("is")) {
            actual = actual.substring(2);
        }
        // A name left empty after stripping, such as a field named m_ or a boolean named is,
        // yields null, and equalsIgnoreCase never matches null.
        if (actual.length() > 0) {
            expected = "set" + actual;
            return expected;
        }
        return null;
    }

    /**
     * Prints the end type that a newly constructed buffer parameter starts with.
     */
    public static void main(String[] args) {
        BufferAnalystParameter parameter = new BufferAnalystParameter();
        System.out.println(parameter.getEndType());
    }
}
