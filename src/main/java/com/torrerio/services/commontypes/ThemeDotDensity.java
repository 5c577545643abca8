/*
 * Dot-density theme holding a per-dot value, a value expression and an optional style. The copy
 * constructor duplicates the style and keeps the type only when it is DOTDENSITY. equals builds on
 * Theme.equals, and hashCode XORs the base hash with each field.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * 表示点密度专题图。
 */
public class ThemeDotDensity extends Theme implements Serializable {

    /**
     * 点密度值。
     */
    public double value;

    /**
     * 点密度专题图值表达式。
     */
    public String dotExpression;

    public Style style;

    /**
     * ThemeDotDensity 的构造函数。
     */
    public ThemeDotDensity() {
        // Sets the type tag that the copy constructor and the theme copying in
        // SuperMapLayerSetting check.
        this.themeType = ThemeType.DOTDENSITY;
    }

    /**
     * 使用已有的 ThemeDotDensity，来重新构造一个 ThemeDotDensity
     *
     * @param themeDotDensity ThemeDotDensity，待复制的 themeDotDensity
     * @throws IllegalArgumentException 当参数themeDotDensity 为空时抛出此异常。
     */
    public ThemeDotDensity(ThemeDotDensity themeDotDensity) {
        if (themeDotDensity == null) {
            throw new IllegalArgumentException("不能用空对象构造ThemeDotDensity");
        }
        this.value = themeDotDensity.value;
        this.dotExpression = themeDotDensity.dotExpression;
        if (themeDotDensity.style != null) {
            this.style = new Style(themeDotDensity.style);
        }
        // Any other type leaves the copy's themeType null, because Theme sets no default.
        if(ThemeType.DOTDENSITY.equals(themeDotDensity.themeType)) {
            this.themeType = themeDotDensity.themeType;
        }
    }

    /**
     * 判断两个对象属性值是否相等：值相等返回true，值不相等返回false。
     *
     * @param obj Object 对象。
     * @return boolean 值相等返回true，值不相等返回false。
     */
    public boolean equals(Object obj) {
        // Theme.equals compares the type first. A plain Theme with the same type then fails the
        // instanceof check below.
        boolean result = super.equals(obj);
        if (result) {
            if (obj != null && obj instanceof ThemeDotDensity) {
                ThemeDotDensity tempObj = (ThemeDotDensity) obj;

                if (this.dotExpression == null) {
                    if (tempObj.dotExpression != null) {
                        result = false;
                    }
                } else if (!this.dotExpression.equals(tempObj.dotExpression)) {
                    result = false;
                }

                if (result) {
                    // Compared with !=, so a NaN value never equals itself.
                    if (this.value != tempObj.value) {
                        result = false;
                    }
                }
                if (result) {
                    if (this.style == null) {
                        if (tempObj.style != null) {
                            result = false;
                        }
                    } else if (!this.style.equals(tempObj.style)) {
                        result = false;
                    }
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        // Null style or expression adds nothing to the XOR; the value always contributes through
        // Double.hashCode.
        int result = 0;
        result ^= super.hashCode();
        if (this.style != null) {
            result ^= this.style.hashCode();
        }
        result ^= new Double(this.value).hashCode();
        if (this.dotExpression != null) {
            result ^= this.dotExpression.hashCode();
        }
        return result;
    }
}
