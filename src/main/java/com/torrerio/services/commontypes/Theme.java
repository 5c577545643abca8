/*
 * Base theme carrying only a type tag; equality and hashing depend on that type alone, and
 * subclasses extend both.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * 专题图的基类。
 */
public class Theme implements Serializable{

    /**
     * 标识专题图的类型
     */
    public ThemeType themeType;

    /**
     * 判断两个对象属性值是否相等：值相等返回true，值不相等返回false。
     *
     * @param obj Object 对象。
     * @return boolean 值相等返回true，值不相等返回false。
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null && obj instanceof Theme) {
            Theme tempObj = (Theme) obj;
            // A null type equals only another null type.
            if (this.themeType == null) {
                if (tempObj.themeType == null) {
                    result = true;
                }
            } else {
                if (this.themeType.equals(tempObj.themeType)) {
                    result = true;
                }
            }
        }
        return result;
    }

    public int hashCode() {
        StringBuffer buff = new StringBuffer("");
        // A null type hashes an empty string.
        if (themeType != null) {
            buff.append(themeType.getName());
        }
        return buff.toString().hashCode();
    }
}
