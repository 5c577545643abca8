/*
 * Finds a field marked with GPInputFieldDef under a given input name and wraps it with a read
 * strategy and a write strategy. Named getter and setter methods take priority. For a public
 * field, direct reflective access fills in whichever accessor is missing. A non-public field must
 * have both methods, or no wrapper is produced. Callers get an instance only through findField,
 * then read and write values on target objects through getFieldValue and setFieldValue.
 */
package com.torrerio.annotation;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Objects;
import java.util.Optional;

class GPInputField {

    private Class<?> declaredType;
    private Field field;
    private String inputFieldName;
    /**
     * Chosen once during lookup; never null in a built instance, since construction is skipped
     * when either accessor is missing.
     */
    private IGetter getter;
    private ISetter setter;

    private GPInputField(Class<?> declaredType,String inputFieldName,Field field, IGetter getter, ISetter setter) {
        this.declaredType = declaredType;
        this.inputFieldName = inputFieldName;
        this.field = field;
        this.getter = getter;
        this.setter = setter;
    }


    public Class<?> getDeclaredType() {
        return this.declaredType;
    }

    public Field getField() {
        return field;
    }

    public String getInputFieldName() {
        return inputFieldName;
    }

    /**获取属性值*/
    public Object getFieldValue(Object src){
        return this.getter.getValue(src);
    }

    /**设置属性值*/
    public void setFieldValue(Object src, Object val){
        this.setter.setValue(src,val);
    }

    /**
     * 在给定类型中查找指定名称的输入字段。
     *
     * @param declaredType 声明输入字段的类。
     * @param fieldName 要查找的字段的名称。
     * @return 如果找到了指定字段，则返回该字段；否则，返回{@code null}。
     * @throws NullPointerException 如果{@code declaredType}为{@code null}。
     */
    public static GPInputField findField(Class<?> declaredType, String fieldName) {
        Objects.requireNonNull(declaredType);
        return findFieldByAnnotation(declaredType, fieldName);
    }


    private static GPInputField findFieldByAnnotation(Class<?> declaredType, String fieldName){
        // Only fields declared directly on the type are searched. The first field whose annotation
        // name matches decides the result, even when that result is null.
        for (Field field : declaredType.getDeclaredFields()) {
            GPInputFieldDef fieldDef = field.getAnnotation(GPInputFieldDef.class);
            if (fieldDef != null && fieldDef.name().equals(fieldName)) {
                Method getterMethod = null;
                Method setterMethod = null;
                // An empty name skips the lookup; otherwise the getter must be public with no
                // parameters, and it may be inherited, since getMethod is used.
                getterMethod = findMethod(declaredType,fieldDef.getter());
                // The setter must be public and take exactly the field's declared type; for
                // example, an int field needs a setter taking int, not Integer.
                setterMethod = findMethod(declaredType,fieldDef.setter(),field.getType());

                IGetter getter =null;
                ISetter setter = null;

                // A non-public field has no fallback, so a setter or getter method that is not
                // found leaves that accessor null.
                if(!Modifier.isPublic(field.getModifiers())){
                    getter = Optional.ofNullable(getterMethod).map(MethodGetter::new).orElse(null);
                    setter = Optional.ofNullable(setterMethod).map(MethodSetter::new).orElse(null);
                }else {
                    // Casting to the interface type lets orElse supply a FieldGetter in place of a
                    // MethodGetter.
                    getter = Optional.ofNullable(getterMethod).map(MethodGetter::new).map(IGetter.class::cast).orElse(new FieldGetter(field));
                    setter = Optional.ofNullable(setterMethod).map(MethodSetter::new).map(ISetter.class::cast).orElse(new FieldSetter(field));
                }

                // Example: a private field that names only a getter gets a null setter, so the
                // search ends here with null and no later field is tried.
                if(getter==null||setter==null) {
                    return null;
                }
                else {
                    return new GPInputField(declaredType,fieldName,field,getter,setter);
                }
            }
        }
        return null;
    }

    /**
     * Returns null for an empty name or when no matching public method exists; the lookup failure
     * is printed, not thrown.
     */
    private static Method findMethod(Class<?> declaredType, String methodName, Class<?>... parameterTypes){
        if(Utils.isNullOrEmpty(methodName)){
            return null;
        }
        try {
            return declaredType.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        }
    }

    interface IGetter {
        Object getValue(Object src);
    }

    interface ISetter {
        void setValue(Object src, Object val);
    }

    /**
     * Reads the field directly, opening access for the read and setting it back to false on every
     * exit.
     */
    static class FieldGetter implements IGetter {

        private Field field;

        public FieldGetter(Field field)
        {
            this.field = field;
        }

        @Override
        public Object getValue(Object src) {
            try {
                if(!field.isAccessible()){
                    field.setAccessible(true);
                }
                return field.get(src);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            }finally {
                field.setAccessible(false);
            }

        }
    }

    /**
     * Calls a no-argument method on the target; exceptions from the call arrive wrapped in
     * InvocationTargetException, are printed, and yield null.
     */
    static class MethodGetter implements IGetter {

        private Method method;

        public MethodGetter(Method method) {
            Objects.requireNonNull(method);
            this.method = method;
        }

        @Override
        public Object getValue(Object src) {
            try {
                if(!method.isAccessible()){
                    method.setAccessible(true);
                }
                return method.invoke(src);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    /**
     * Writes the field directly; a null target is rejected before any reflection, and access is
     * set back to false afterwards.
     */
    static class FieldSetter implements ISetter {

        private Field field;

        public FieldSetter(Field field) {
            this.field = field;
        }

        @Override
        public void setValue(Object src, Object val) {

            Objects.requireNonNull(src);
            try {
                if(!field.isAccessible()){
                    field.setAccessible(true);
                }
                field.set(src,val);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }finally {
                field.setAccessible(false);
            }

        }
    }

    /**
     * Invokes a one-argument method with the value; call failures are printed, not rethrown.
     */
    static class MethodSetter implements ISetter {

        private Method method;

        public MethodSetter(Method method) {
            Objects.requireNonNull(method);
            this.method = method;
        }

        @Override
        public void setValue(Object src, Object val) {
            try {
                if(!method.isAccessible()){
                    method.setAccessible(true);
                }
                method.invoke(src,val);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }finally {
                method.setAccessible(false);
            }
        }
    }
}
