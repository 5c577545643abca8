/*
 * Bean metadata for SuperLegend that reports an empty property list and picks icons by kind. Kinds
 * 1 to 4 map to four filename fields, and each gives null while its field is unset or the kind is
 * unknown.
 */
package com.torrerio.ui;

import java.awt.Image;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class SuperLegendBeanInfo extends SimpleBeanInfo {
    Class beanClass = SuperLegend.class;
    String iconColor16x16Filename;
    String iconColor32x32Filename;
    String iconMono16x16Filename;
    String iconMono32x32Filename;

    /**
     * An empty array, unlike null, tells the Introspector there are no properties, so it does not
     * fall back to finding them by reflection.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        return new PropertyDescriptor[0];
    }

    public Image getIcon(int iconKind) {
        switch (iconKind) {
            case 1:
                return iconColor16x16Filename != null ? loadImage(iconColor16x16Filename) : null;
            case 2:
                return iconColor32x32Filename != null ? loadImage(iconColor32x32Filename) : null;
            case 3:
                return iconMono16x16Filename != null ? loadImage(iconMono16x16Filename) : null;
            case 4:
                return iconMono32x32Filename != null ? loadImage(iconMono32x32Filename) : null;
        }
        return null;
    }
}
