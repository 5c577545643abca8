/*
 * Exposes a native polyline effect's parameters as a list of EffectSetting entries and writes
 * edits back through PolylineEffectNative. The constructor reads every parameter from the native
 * object into m_EffectParameterArray. SetValue pushes one named value to native code and, when the
 * name matched, rereads all ten parameters so the list mirrors native state. The polyline type is
 * stored natively as an arrow flag plus a type code, and both directions translate between that
 * pair and a PolylineType constant. dispose frees the native object and clears the handle.
 */
package com.torrerio.realspace;

import java.awt.Color;
import java.util.ArrayList;

/**
 *        折线效果类
 *        该类用于设置和获取折线效果中的箭头、颜色、宽度、线型、是否移动、轮廓线、发亮等效果参数。
 */
public class PolylineEffect extends Effect3D {
	/**
	 * 根据本地对象句柄构造折线效果
	 * @param handle 本地对象句柄
	 */
	protected PolylineEffect(long handle) {
		// The settings list is built right after the handle is set, since every read in
		// initSettings goes through getHandle().
		super.setHandle(handle, false);
		initSettings();
	}
	

	//初始化Setting数组
	private void initSettings() {
		// A zero handle means there is no native object to read, so building the settings fails
		// fast with IllegalStateException instead of calling the native getters.
		if (getHandle() == 0) {
			String info = InternalResource.loadString("PolylineEffect", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		
		ArrayList<EffectSetting> settingList = new ArrayList<EffectSetting>();
		
		//颜色设置
		int[] values = PolylineEffectNative.jni_GetColor(getHandle());
		// The four returned entries go to Color as red, green, blue and alpha, in that order.
		Color color = new Color(values[0], values[1], values[2], values[3]);
		EffectSetting setting = new EffectSetting("Color", color.getClass(), "线的颜色", color, Color.WHITE, Color.BLACK, "颜色", this);
		settingList.add(setting);
		
		//宽度设置
		double doubleValue = PolylineEffectNative.jni_GetWidth(getHandle());
		// The two values after the current one, here 1 and 20, are passed along with the setting;
		// the width read from native code is not compared with them in this method.
		setting = new EffectSetting("Width", double.class, "线的宽度", doubleValue, Integer.valueOf(1), Integer.valueOf(20), "线宽", this);
		settingList.add(setting);
		
		//是不是移动
		boolean boolValue = PolylineEffectNative.jni_IsMove(getHandle());
		setting = new EffectSetting("IsMove", boolean.class, "是否有动态效果", boolValue, Boolean.valueOf(false), Boolean.valueOf(true), "是否移动", this);
		settingList.add(setting);
		
		//线的效果类型
		PolylineType type = PolylineType.NONE;
		boolValue = PolylineEffectNative.jni_IsArrow(getHandle());
		int lineType = PolylineEffectNative.jni_GetPolylineType(getHandle());
		// The arrow flag picks the family. With an arrow, code 1 gives ARROW_DASH, 3 gives
		// ARROW_GLOW and any other code, including 2, gives ARROW. Without one, 1, 2 and 3 give
		// DASH, OUTLINE and GLOW, and any other code leaves NONE. Example: flag true and code 3
		// give ARROW_GLOW.
		if (boolValue) {
			if (lineType == 1) {
				type = PolylineType.ARROW_DASH;
			}else if (lineType == 3) {
				type = PolylineType.ARROW_GLOW;
			}else {
				type = PolylineType.ARROW;
			}
		}else {
			if (lineType == 1) {
				type = PolylineType.DASH;
			} else if(lineType == 2) {
				type = PolylineType.OUTLINE;
			} else if (lineType == 3) {
				type = PolylineType.GLOW;
			} 

		}		
		setting = new EffectSetting("PolylineType", type.getClass(), "线的效果类型", type, Integer.valueOf(0), Integer.valueOf(7), "线类型", this);
		settingList.add(setting);
		
		//间断线线间断的颜色
		values = PolylineEffectNative.jni_GetGapColor(getHandle());
		color = new Color(values[0], values[1], values[2], values[3]);
		setting = new EffectSetting("GapColor", color.getClass(), "间断线间断的颜色", color, Color.WHITE, Color.BLACK, "间断线颜色", this);
		settingList.add(setting);
		
		//间断线的长度
		doubleValue = PolylineEffectNative.jni_GetDashLength(getHandle());
		setting = new EffectSetting("DashLength", double.class, "间断线的长度", doubleValue, Integer.valueOf(1), Integer.valueOf(64), "间断线长度", this);
		settingList.add(setting);
		
		//间断线的模板
		int intValue = PolylineEffectNative.jni_GetDashPattern(getHandle());
		setting = new EffectSetting("DashPattern", int.class, "间断线的模板", intValue, Integer.valueOf(0), Integer.valueOf(65535), "间断线模板", this);
		settingList.add(setting);
		 
		//发光的强度，取值范围[0.0,1.0]
		doubleValue = PolylineEffectNative.jni_GetGlowPower(getHandle());
		setting = new EffectSetting("GlowPower", double.class, "发光的强度",doubleValue, Double.valueOf(0), Double.valueOf(1), "发光强度", this);
		settingList.add(setting);
		
		//轮廓线的颜色
		values = PolylineEffectNative.jni_GetOutlineColor(getHandle());
		color = new Color(values[0], values[1], values[2], values[3]);
		setting = new EffectSetting("OutlineColor", color.getClass(), "轮廓线的颜色", color, Color.WHITE, Color.BLACK, "轮廓线颜色", this);
		settingList.add(setting);
		
		//轮廓线的宽度
		doubleValue = PolylineEffectNative.jni_GetOutlineWidth(getHandle());
		setting = new EffectSetting("OutlineWidth", double.class, "轮廓线的宽度", doubleValue, Integer.valueOf(1), Integer.valueOf(10), "轮廓线宽度", this);
		settingList.add(setting);
		
		//设置m_EffectParameterArray数组
		m_EffectParameterArray = null ;
		m_EffectParameterArray = new ArrayList<EffectSetting>();
		for (int i=0; i<settingList.size(); i++) {
			m_EffectParameterArray.add(settingList.get(i));
		}
	}

	/**
	 * 重载SetValue方法，参数如下：<br>
	 * "Color"，"Width"，"IsMove"，"PolylineType"，"GapColor"，"DashLength"；<br>
	 * "DashPattern"，"GlowPower"，"OutlineColor"，"OutlineWidth"；<br>
	 * @param name 参数名称
	 * @param value 参数值
	 */
	protected boolean SetValue(String name, Object value) {
		// Each name is tested in turn. A name that matches none leaves modified false, skips the
		// rebuild and returns false. A null name throws NullPointerException, and a value of the
		// wrong type for its name fails its cast.
		Boolean modified = false;
		//设置线的颜色
		if (name.equals("Color")) {
			Color color = (Color)value;
			// Components are passed alpha first, then red, green and blue.
			PolylineEffectNative.jni_SetColor(getHandle(), color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue());
			modified = true;
		}
		
		//设置线的宽度
		if (name.equals("Width")) {
			double doubleValue = (Double)value;
			PolylineEffectNative.jni_SetWidth(getHandle(), doubleValue);
			modified = true;
		}
		
		//设置是否移动
		if (name.equals("IsMove")) {
			boolean boolValue = (Boolean)value;
			PolylineEffectNative.jni_SetIsMove(getHandle(), boolValue);
			modified = true;
		}
		
		//设置线的类型
		if (name.equals("PolylineType")) {
			PolylineType type = (PolylineType)value;		
			// This inverts the mapping in initSettings, keyed on the constant's value. Values 0
			// and 1 write code 0 without and with an arrow, 2 to 4 write codes 1 to 3 without an
			// arrow, and 5 and 6 write codes 1 and 3 with an arrow. Example: ARROW_DASH (5) sets
			// the flag true and code 1, which initSettings reads back as ARROW_DASH.
			switch (type.value()) {
			case 0:				
				PolylineEffectNative.jni_SetIsArrow(getHandle(), false);
				PolylineEffectNative.jni_SetPolylineType(getHandle(), 0);
				break;
			case 1:		
				PolylineEffectNative.jni_SetIsArrow(getHandle(), true);
				PolylineEffectNative.jni_SetPolylineType(getHandle(), 0);
				break;
			case 2:
				PolylineEffectNative.jni_SetIsArrow(getHandle(), false);
				PolylineEffectNative.jni_SetPolylineType(getHandle(), 1);
				break;
			case 3:
				PolylineEffectNative.jni_SetIsArrow(getHandle(), false);
				PolylineEffectNative.jni_SetPolylineType(getHandle(), 2);
				break;
			case 4:
				PolylineEffectNative.jni_SetIsArrow(getHandle(), false);
				PolylineEffectNative.jni_SetPolylineType(getHandle(), 3);
				break;
			case 5:
				PolylineEffectNative.jni_SetIsArrow(getHandle(), true);
				PolylineEffectNative.jni_SetPolylineType(getHandle(), 1);
				break;
			case 6:
				PolylineEffectNative.jni_SetIsArrow(getHandle(), true);
				PolylineEffectNative.jni_SetPolylineType(getHandle(), 3);
				break;
			// An unlisted value writes nothing, yet modified is still set below, so the settings
			// are rebuilt and true is returned.
			default:
				break;
			}
			modified = true;			
		}
		
		//设置间断线的颜色
		if (name.equals("GapColor")) {
			Color color = (Color)value;
			PolylineEffectNative.jni_SetGapColor(getHandle(), color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue());
			modified = true;
		}
		
		//设置间断线的长度
		if (name.equals("DashLength")) {
			double doubleValue = (Double)value;
			PolylineEffectNative.jni_SetDashLength(getHandle(), doubleValue);
			modified = true;
		}
		
		//设置间断线的模板
		if (name.equals("DashPattern")) {
			int intValue = (Integer)value;
			PolylineEffectNative.jni_SetDashPattern(getHandle(), intValue);
			modified = true;
		}
		
		//设置发光的强度
		if (name.equals("GlowPower")) {
			double doubleValue = (Double)value;
			PolylineEffectNative.jni_SetGlowPower(getHandle(), doubleValue);
			modified = true;
		}
		
		//设置轮廓线的颜色
		if (name.equals("OutlineColor")) {
			Color color = (Color)value;
			PolylineEffectNative.jni_SetOutlineColor(getHandle(), color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue());
			modified = true;
		}
		
		//设置轮廓线的宽度
		if (name.equals("OutlineWidth")) {
			double doubleValue = (Double)value;
			PolylineEffectNative.jni_SetOutlineWidth(getHandle(), doubleValue);
			modified = true;
		}
		//重新进行界面参数设置
		if (modified) {
			// Rereading from native code, rather than storing the given value, keeps every
			// setting, not just the changed one, in line with what the native object holds.
			initSettings();
		}
		return modified;
	}

	/**
	 * 返回效果类型。
	 * 返回 EffectType.POLYLINE。
	 */
	public EffectType getType() {
		return EffectType.POLYLINE;
	}

	/**
	 * 销毁对象；对象不可销毁时抛出异常
	 * 
	 */
	@Override
	public void dispose() {
		// Objects marked non-disposable refuse disposal with UnsupportedOperationException before
		// any native call.
		if (!getIsDisposable()) {
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "realspace_resources");
			throw new UnsupportedOperationException(info);
		}
		// A zero handle means there is nothing to free, so the native delete is skipped.
		if (getHandle() != 0) {
			PolylineEffectNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	

}
