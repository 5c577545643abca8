/*
 * Base for integer-coded constant classes. Each subclass declares public static final fields of
 * its own type, and the static helpers find those fields by reflection on every call. From them
 * the helpers build maps between field name, value and instance. Only direct subclasses qualify.
 * For any other class, getNames and getValues return null, getEnums returns an empty array,
 * getName and parse return null, getValue returns -1 and isDefined returns false. An instance
 * stores only its int. Its name, its equality and setName are all resolved through those maps.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 枚举类型的基类
 */
public abstract class Enum implements Serializable {
    /**
     * 枚举的值
     */
    private int value;

    /**
     * 默认构造方法
     */
    public Enum() {
    }

    /**
     * 采用指定值的枚举构造方法
     *
     * @param value 枚举的值
     */
    protected Enum(int value) {
        // The constructor is protected so that only subclasses choose a code. The public no-arg
        // constructor leaves value at 0.
        this.value = value;
    }

    /**
     * 获取枚举名称
     *
     * @return 枚举名称
     */
    public String getName() {
        // Builds a fresh value-to-field-name map and looks up this value. It returns null when no
        // constant of this class has the value, which toString then renders as "null".
        return Enum.getName(this.getClass(), value());
    }

    /**
     * 设置枚举名称
     */
    public void setName(String name) {
        // A null or unknown name leaves value unchanged. Only the int is copied from the matching
        // constant, so this object stays a separate instance from it.
        if (name != null) {
            Enum item = Enum.parse(this.getClass(), name);
            if (item != null) {
                value = item.value();
            }
        }
    }

    /**
     * 获得枚举的值
     *
     * @return 枚举的值
     */
    public int value() {
        return value;
    }

    /**
     * 获得表示当前枚举的名称
     *
     * @return 表示当前枚举的名称
     */
    public String toString() {
        // String.valueOf turns a null name into the text "null" instead of throwing.
        return String.valueOf(getName());
    }

    /**
     * 若 obj 的类型及其类型所对应的枚举名称和值都相同，则返回 true，否则返回 false。<br>
     *
     * @param obj Object
     * @return boolean
     */
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj != null) {
            // Classes are compared by name, so instances of two different subclasses are never
            // equal, even when they hold the same value.
            if (obj.getClass().getName().equals(this.getClass().getName())) {
                // 类型相同
                Enum temp = (Enum) obj;
                // 返回值和枚举名称相同时返回true
                if (this.value() == temp.value() && this.getName().equals(temp.getName())) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * Returns the raw value. Objects that are equal share a value, so they also share a hash.
     */
    public int hashCode() {
        return value;
    }

    /**
     * 获取类型对应的枚举名称集合
     *
     * @param type 枚举类型
     * @return 枚举名称集合
     */
    public final static String[] getNames(Class type) {
        // Returns the names of the public static final fields declared with exactly this type, in
        // getFields order. The result can be empty but is not null for a direct subclass.
        String[] NULL = null;
        if (!isSubClass(type)) {
            return NULL;
        }

        String[] ret = null;
        Field[] fields = null;
        java.util.List<String> items = null;

        fields = type.getFields();
        if (fields == null || fields.length == 0) {
            return ret;
        }

        items = new ArrayList<String>();
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            // The match must be exact: fields typed as Enum or as a further subclass are left out.
            if (f.getType().equals(type)) {
                // 保证是一个public static final
                int modifiers = f.getModifiers();
                if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
                    items.add(f.getName());
                }
            }
        }

        ret = new String[items.size()];
        items.toArray(ret);
        return ret;
    }

    /**
     * 获取类型对应的枚举值集合
     *
     * @param type 枚举类型
     * @return 枚举值集合
     */
    public final static int[] getValues(Class type) {
        // Follows the same scan as getNames, but reads each field's value. Duplicate values are
        // all kept, unlike in the map builders below.
        int[] NULL = null;
        if (!isSubClass(type)) {
            return NULL;
        }

        int[] ret = null;
        Field[] fields = null;
        java.util.List<Object> items = null;

        fields = type.getFields();
        if (fields == null || fields.length == 0) {
            return ret;
        }

        items = new ArrayList<Object>();
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            if (f.getType().equals(type)) {
                // 保证是一个public static final
                int modifiers = f.getModifiers();
                if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
                    try {
                        Enum e = (Enum) f.get(null);
                        // Each value is stored as a decimal string and parsed back below. A null
                        // field throws inside the try and is skipped, so this array can be shorter
                        // than the one from getNames.
                        items.add(e.value() + "");
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }

        ret = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // Converts the stored strings back to ints in scan order. For example, the string "83"
            // becomes 83, which is GRID's code.
            ret[i] = Integer.parseInt((items.get(i).toString()));
        }
        return ret;
    }

    /**
     * 获取类型对应的枚举对象集合
     *
     * @param type 枚举类型
     * @return 枚举对象集合
     */
    public static Enum[] getEnums(Class type) {
        // The array is built from the value-keyed map, so constants that share a value appear only
        // once. Its order follows HashMap iteration, not declaration order.
        HashMap hm = Enum.getValueAndEntry(type);
        Enum[] ret = new Enum[hm.values().size()];
        hm.values().toArray(ret);
        return ret;
    }

    /**
     * 根据枚举值取得枚举名称
     *
     * @param type  枚举类型
     * @param value 枚举值
     * @return 枚举名称
     */
    public final static String getName(Class type, int value) {
        String ret = null;
        HashMap hm = getValueAndKey(type);
        // Map keys are decimal strings, so the int is converted the same way for the lookup. For
        // example, DatasetType with value 5 looks up "5" and yields "REGION".
        if (hm.containsKey(value + "")) {
            ret = hm.get(value + "").toString();
        }
        return ret;
    }

    /**
     * 根据枚举名称取得枚举值
     *
     * @param type 枚举类型
     * @param name 枚举名称
     * @return 枚举值
     */
    public final static int getValue(Class type, String name) {
        // An unknown name yields -1, the same result as a defined constant whose value is -1, such
        // as DatasetType.UNDEFINED.
        int ret = -1;
        HashMap hm = getKeyAndValue(type);
        if (hm.containsKey(name)) {
            try {
                ret = Integer.parseInt((hm.get(name).toString()));
            } catch (Exception e) {
                // ignore
            }
        }
        return ret;
    }

    /**
     * 根据枚举值返回枚举对象
     *
     * @param type  枚举类型
     * @param value 枚举值
     * @return 枚举对象
     */
    public final static Enum parse(Class type, int value) {
        Enum ret = null;
        // Returns the very instance held in the static field, not a copy, so == against the
        // constant holds.
        HashMap hm = getValueAndEntry(type);
        if (hm.containsKey(value + "")) {
            ret = (Enum) hm.get(value + "");
        }
        return ret;
    }

    /**
     * 根据枚举名称返回枚举对象
     *
     * @param type 枚举类型
     * @param name 枚举名称
     * @return 枚举对象
     */
    public final static Enum parse(Class type, String name) {
        Enum ret = null;
        // Matching is exact and case-sensitive against field names. For example, "region" is not
        // found in DatasetType, while "REGION" is.
        HashMap hm = getKeyAndEntry(type);
        if (hm.containsKey(name)) {
            ret = (Enum) hm.get(name);
        }
        return ret;
    }

    /**
     * 判断枚举值是否存在
     *
     * @param type  枚举类型
     * @param value 枚举值
     * @return 枚举值是否存在
     */
    public static boolean isDefined(Class type, int value) {
        // Builds a full value map on each call just to test one key.
        return getValueAndKey(type).containsKey(value + "");
    }

    /**
     * 判断枚举名称是否存在
     *
     * @param type 枚举类型
     * @param name 枚举名称
     * @return 枚举名称是否存在
     */
    public static boolean isDefined(Class type, String name) {
        return getKeyAndValue(type).containsKey(name);
    }

    /**
     * 取得名称和对应值的哈希表
     */
    private final static HashMap getKeyAndValue(Class type) {
        // None of the four map builders caches anything. Each call repeats the reflective field
        // scan, so every lookup pays its cost.
        boolean isSubClass = isSubClass(type);
        HashMap ret = new HashMap();
        if (!isSubClass) {
            return ret;
        }

        Field[] fields = null;

        fields = type.getFields();
        if (fields == null || fields.length == 0) {
            return ret;
        }

        ret = new HashMap();
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            if (f.getType().equals(type)) {
                // 保证是一个public static final
                int modifiers = f.getModifiers();
                if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
                    try {
                        Enum e = (Enum) f.get(null);
                        // Null constants are skipped. For a repeated name, the first field met
                        // keeps the entry.
                        if ((e != null) && (!ret.containsKey(f.getName()))) {
                            ret.put(f.getName(), e.value() + "");
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 取得名称和枚举的哈希表
     */
    private static HashMap getKeyAndEntry(Class type) {
        boolean isSubClass = isSubClass(type);
        HashMap ret = new HashMap();
        if (!isSubClass) {
            return ret;
        }

        Field[] fields = type.getFields();
        if (fields == null || fields.length == 0) {
            return ret;
        }

        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            if (f.getType().equals(type)) {
                // 保证是一个public static final
                int modifiers = f.getModifiers();
                if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
                    Enum e = null;
                    try {
                        e = (Enum) f.get(null);
                        if ((e != null) && (!ret.containsKey(f.getName()))) {
                            // The map stores the constant object itself, which is what
                            // parse(Class, String) returns.
                            ret.put(f.getName(), e);
                        }
                    } catch (Exception e2) {
                        // ignore
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 取得值和名称的哈希表
     */
    private static HashMap getValueAndKey(Class type) {
        boolean isSubClass = isSubClass(type);
        HashMap ret = new HashMap();
        if (!isSubClass) {
            return ret;
        }
        Field[] fields = null;

        fields = type.getFields();
        if (fields == null || fields.length == 0) {
            return ret;
        }

        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            if (f.getType().equals(type)) {
                // 保证是一个public static final
                int modifiers = f.getModifiers();
                if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
                    try {
                        Enum e = null;
                        e = (Enum) f.get(null);
                        // When two constants share a value, the first one returned by getFields
                        // keeps the key. getName, parse(Class, int) and getEnums then all resolve
                        // to that constant.
                        if ((e != null) && (!ret.containsKey(e.value() + ""))) {
                            ret.put(e.value() + "", f.getName());
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 取得值和枚举的哈希表
     */
    private static HashMap getValueAndEntry(Class type) {
        boolean isSubClass = isSubClass(type);
        HashMap ret = new HashMap();
        if (!isSubClass) {
            return ret;
        }

        Field[] fields = null;

        fields = type.getFields();
        if (fields == null || fields.length == 0) {
            return ret;
        }

        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            if (f.getType().equals(type)) {
                // 保证是一个public static final
                int modifiers = f.getModifiers();
                if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
                    Enum e = null;
                    try {
                        e = (Enum) f.get(null);
                        if ((e != null) && (!ret.containsKey(e.value() + ""))) {
                            // This map feeds parse(Class, int) and getEnums, so it decides which
                            // instance represents each value.
                            ret.put(e.value() + "", e);
                        }
                    } catch (Exception e2) {
                        // ignore
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 是否是枚举的子类
     *
     * @param type Class
     * @return boolean
     */
    private static boolean isSubClass(Class type) {
        boolean ret = false;
        if (type != null) {
            // Only the immediate superclass is checked, so a class that extends a subclass of Enum
            // is rejected.
            Class superclass = type.getSuperclass();
            if (superclass == Enum.class) {
                ret = true;
            }
        }
        return ret;
    }
}
