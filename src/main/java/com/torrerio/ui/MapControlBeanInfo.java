/*
 * Describes MapControl to bean-aware tools: one icon path for all icon kinds, no properties of its
 * own, the superclass's BeanInfo as additional information, and a display name.
 */
package com.torrerio.ui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.File;

public class MapControlBeanInfo  extends SimpleBeanInfo{
	
	Class beanClass = MapControl.class;
	String iconColor16x16Filename;
	String iconColor32x32Filename;
	String iconMono16x16Filename;
	String iconMono32x32Filename;

	public MapControlBeanInfo(){
		String iconName = "mapControl.gif";
		// Takes the file part of MapControl's class URL and cuts off the package path to get the
		// classpath root. Inside a jar that root still carries the jar prefix, so the file check
		// fails and the classpath-style path below is used.
		String locationString = this.beanClass.getResource("/com/torrerio/ui/MapControl.class").getFile();
		String enginePath = locationString.substring(0, locationString.indexOf("com/torrerio/ui/MapControl.class"));
		String iconPath = enginePath + "Mapping/Resources/" +iconName;
		if(!(new File(iconPath).exists())){
			iconPath = "/com/torrerio/ui/image/mappingImage/" +iconName;
		}
		this.iconColor16x16Filename = iconPath;
		this.iconColor32x32Filename = iconPath;
		this.iconMono16x16Filename = iconPath;
		this.iconMono32x32Filename = iconPath;
	}
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Returns an empty array, so MapControl exposes no properties of its own.
		PropertyDescriptor[] properties = null;
		try {
			properties = new PropertyDescriptor[0];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return properties;
	}
	
	
	@Override
	public Image getIcon(int iconType) {
		// The four supported icon kinds all load the same path; any other kind returns null.
		switch (iconType) {
		case BeanInfo.ICON_COLOR_16x16:
			return this.iconColor16x16Filename != null ? loadImage(this.iconColor16x16Filename) : null;
		case BeanInfo.ICON_COLOR_32x32:
			return this.iconColor32x32Filename != null ? loadImage(this.iconColor32x32Filename) : null;
		case BeanInfo.ICON_MONO_16x16:
			return this.iconMono16x16Filename != null ? loadImage(this.iconMono16x16Filename) : null;
		case BeanInfo.ICON_MONO_32x32:
			return this.iconMono32x32Filename != null ? loadImage(this.iconMono32x32Filename) : null;
		default:
			return null;
		}
	}
	
	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// Hands back the superclass's BeanInfo, so its features still reach tools; an
		// IntrospectionException is printed and gives null.
		Class superClass = this.beanClass.getSuperclass();
			BeanInfo superBeanInfo;
			try {
				superBeanInfo = Introspector.getBeanInfo(superClass);
				BeanInfo[] result = {superBeanInfo};
				return result;
			} catch (IntrospectionException e) {
				e.printStackTrace();
			}
			return null;
	}

	@Override
	public BeanDescriptor getBeanDescriptor() {	
		  // No customizer class is given.
		  BeanDescriptor bd = new BeanDescriptor(MapControl.class, null);
		    // 设置组件的别名
		  bd.setDisplayName("MapControl");

		    // 返回组件描述体
		    return bd;
	}
}
