/*
 * Supplies JavaBeans introspection data for MapControl. A builder tool asking for its properties
 * sees only "action", which is read and written through getAction and setAction. The superclass's
 * own bean info is merged in through getAdditionalBeanInfo. Icon requests map the four standard
 * icon kinds onto four filename fields, and each lookup gives null while its field is unset.
 */
package com.torrerio.ui;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class MapControlBeanInfo extends SimpleBeanInfo {
    Class beanClass = MapControl.class;
    String iconColor16x16Filename;
    String iconColor32x32Filename;
    String iconMono16x16Filename;
    String iconMono32x32Filename;

    /**
     * If the descriptor can't be built, for example when MapControl lacks a matching getter or
     * setter, the trace is printed and null is returned. Under the BeanInfo contract, null means
     * the properties should be found by automatic analysis.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor pd;
        try {
            pd = new PropertyDescriptor("action", beanClass, "getAction", "setAction");

            PropertyDescriptor[] pds = {pd};
            return pds;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Kinds 1 to 4 are BeanInfo.ICON_COLOR_16x16, ICON_COLOR_32x32, ICON_MONO_16x16 and
     * ICON_MONO_32x32, in that order. Any other value, or an unset filename, gives null.
     */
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

    /**
     * On IntrospectionException the trace is printed and null is returned, so no superclass info
     * is added to MapControl's own.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        Class superClass = beanClass.getSuperclass();
        try {
            BeanInfo superBeanInfo = Introspector.getBeanInfo(superClass);
            BeanInfo[] adds = new BeanInfo[]{superBeanInfo};
            return adds;
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
