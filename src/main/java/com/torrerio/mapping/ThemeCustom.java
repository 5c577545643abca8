/*
 * Wraps a native custom theme whose drawing style is given by expression strings: fill back and
 * fore colors, gradient angle, X and Y offsets and mode, opacity, fill, line and marker symbol
 * IDs, line color and width, marker size and angle, plus a color-mode flag. Public constructors
 * create or clone a native object this wrapper owns; the package constructor wraps a handle with
 * whatever ownership flag it is given. Each accessor rejects a zero handle, then calls
 * ThemeCustomNative, and setters hold m_lock around the native write. toString gathers all
 * fourteen expressions into one quoted listing.
 */
package com.torrerio.mapping;

public class ThemeCustom extends Theme {
	/**
	 *  ThemeCustom类的构造函数 
	 *
	 */
	public ThemeCustom(){
		// Allocates a new native custom theme and marks the wrapper disposable, so dispose may
		// later delete it through jni_Delete.
		setHandle(ThemeCustomNative.jni_New(), true);
	}
	
	/** 
	 *  ThemeCustom类的构造函数
	 *
	 * @param themeCustom 要克隆的自定义专题图 
	 */
	public ThemeCustom(ThemeCustom themeCustom) {
		// A null source, or one already disposed, is rejected with IllegalArgumentException before
		// any native call, so jni_Clone never receives a zero handle.
		if (themeCustom == null) {
			String strError = InternalResource.loadString("themeCustom", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(strError);
		}
		long handle =  themeCustom.getHandle();
		if (handle == 0) {
			String strError = InternalResource.loadString("themeCustom", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(strError);			
		}
		// The handle returned by jni_Clone is stored as owned, so this copy is disposed on its
		// own, separately from the source wrapper.
		setHandle(ThemeCustomNative.jni_Clone(handle), true);
		
		// Placed after the clone so the source wrapper stays reachable while its handle is in use.
		InternalHandleDisposable.makeSureNativeObjectLive(themeCustom);
	}

	/**
	 * @exclude
	 */
	public void dispose() {
		// Wrappers made by Theme.createInstance carry isDisposable false, so calling dispose on
		// them throws UnsupportedOperationException rather than deleting a native object they do
		// not own.
		if (!this.getIsDisposable()) {
			String strError = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"mapping_resources");
			throw (new UnsupportedOperationException(strError));

		}

		// A second dispose finds a zero handle and skips the delete, so repeated calls do nothing
		// further.
		if (this.getHandle() != 0) {
			ThemeCustomNative.jni_Delete(this.getHandle());
			// Zeroing the handle after jni_Delete makes every later accessor throw
			// IllegalStateException instead of using a deleted native object.
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Replaces the empty base version; setting zero is what marks this wrapper as disposed.
		setHandle(0);
	}
	
	/**
	 * Used by Theme.createInstance with isDisposable false; no null or zero check happens here, as
	 * createInstance already returns null for a zero handle.
	 */
	ThemeCustom(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}
	
	@Override
	public String toString() {
		// Output looks like
		// {FillBackColorExpression="a",FillForeColorExpression="b",...,MarkerSymbolIDExpression="n"},
		// entries separated by commas. Every value goes through its getter, so on a disposed theme
		// toString throws IllegalStateException; a null expression is appended as the text null.
		// The offset entries keep the old OffsetX and OffsetY labels and use the deprecated
		// getters, and MarkerAngle is listed before MarkerSize.
		StringBuffer result = new StringBuffer();
		result.append("{");   
		result.append("FillBackColorExpression=");
		result.append("\"");
		result.append(getFillBackColorExpression());
		result.append("\",");
		result.append("FillForeColorExpression=");
		result.append("\"");
		result.append(getFillForeColorExpression());
		result.append("\",");
		result.append("FillGradientAngleExpression=");
		result.append("\"");
		result.append(getFillGradientAngleExpression());
		result.append("\",");
		result.append("FillGradientOffsetXExpression=");
		result.append("\"");
		result.append(getFillGradientOffsetXExpression());
		result.append("\",");
		result.append("FillGradientOffsetYExpression=");
		result.append("\"");
		result.append(getFillGradientOffsetYExpression());
		result.append("\",");
		result.append("FillGradientModeExpression=");
		result.append("\"");
		result.append(getFillGradientModeExpression());
		result.append("\",");
		result.append("FillOpaqueRateExpression=");
		result.append("\"");
		result.append(getFillOpaqueRateExpression());
		result.append("\",");
		result.append("FillSymbolIDExpression=");
		result.append("\"");
		result.append(getFillSymbolIDExpression());
		result.append("\",");
		result.append("LineColorExpression=");
		result.append("\"");
		result.append(getLineColorExpression());
		result.append("\",");
		result.append("LineSymbolIDExpression=");
		result.append("\"");
		result.append(getLineSymbolIDExpression());
		result.append("\",");
		result.append("LineWidthExpression=");
		result.append("\"");
		result.append(getLineWidthExpression());
		result.append("\",");
		result.append("MarkerAngleExpression=");
		result.append("\"");
		result.append(getMarkerAngleExpression());
		result.append("\",");
		result.append("MarkerSizeExpression=");
		result.append("\"");
		result.append(getMarkerSizeExpression());
		result.append("\",");
		result.append("MarkerSymbolIDExpression=");
		result.append("\"");
		result.append(getMarkerSymbolIDExpression());
		// The last entry closes its quote without a trailing comma before the brace.
		result.append("\"");
		result.append("}");
		
		return result.toString();
	}
	

	/**
	 *  获取自定义专题图中填充背景色的表达式。
	 *
	 * @return String 自定义专题图中填充背景色的表达式。 
	 */
	public String getFillBackColorExpression() {
		// Getters read without taking m_lock; only the setters lock.
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getFillBackColorExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		return ThemeCustomNative.jni_GetFillBackColorExpression(getHandle());
	}
	
	/**
	 *  设置自定义专题图中填充背景色的表达式。
	 *
	 * @param value 要设置的表达式。 
	 */
	public void setFillBackColorExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setFillBackColorExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// When this theme came from createInstance, m_lock is the layer's lock, so this write
		// cannot interleave with other code holding that lock.
		m_lock.lock();
		// Argument order is value then handle here and in the other expression setters, unlike
		// jni_SetIsColorModeARGB at the end, which takes the handle first.
		ThemeCustomNative.jni_SetFillBackColorExpression(value, getHandle());
		m_lock.unlock();
	}
	
	/**
	 * 获取自定义专题图中填充前景色的表达式。
	 *
	 * @return String 自定义专题图中填充前景色的表达式。 
	 */
	public String getFillForeColorExpression() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getFillForeColorExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		return ThemeCustomNative.jni_GetFillForeColorExpression(getHandle());
	}
	
	/**
	 * 设置自定义专题图中填充前景色的表达式。
	 *
	 * @param value 要设置的自定义专题图中填充前景色的表达式。 
	 */
	public void setFillForeColorExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setFillForeColorExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		ThemeCustomNative.jni_SetFillForeColorExpression(value, getHandle());
		m_lock.unlock();
	}	
	
	/**
	 * 获取自定义专题图中填充渐变角度的表达式。
	 *
	 * @return String 自定义专题图中填充渐变角度的表达式。 
	 */
	public String getFillGradientAngleExpression() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getFillGradientAngleExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		return ThemeCustomNative.jni_GetFillGradientAngleExpression(getHandle());
	}
	
	/**
	 * 设置自定义专题图中填充渐变角度的表达式。
	 *
	 * @param value String 要设置的自定义专题图中填充渐变角度的表达式。 
	 */
	public void setFillGradientAngleExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setFillGradientAngleExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		ThemeCustomNative.jni_SetFillGradientAngleExpression(value, getHandle());
		m_lock.unlock();
	}	
	
	/**
	 * 获取自定义专题图中填充渐变偏移量X的表达式。
	 * 返回渐变偏移量X（渐变中心点相对于中心点在 X 轴上的百分比）。其中的变量 Value 为字段名，字符型\数值型均可。
	 *
	 * @return String 自定义专题图中填充渐变偏移量X的表达式。 
	 * @deprecated getFillGradientOffsetXExpression()废弃。请参考getFillGradientOffsetRatioXExpression()。
	 */
	@Deprecated
	public String getFillGradientOffsetXExpression() {
		// Kept for old callers; forwards to the Ratio getter, so both names return the same native
		// value and share the disposed check.
		return getFillGradientOffsetRatioXExpression();
	}
	
	/**
	 * 获取自定义专题图中填充渐变偏移量X的表达式。
	 * 返回渐变偏移量X（渐变中心点相对于中心点在 X 轴上的百分比）。其中的变量 Value 为字段名，字符型\数值型均可。
	 *
	 * @return String 自定义专题图中填充渐变偏移量X的表达式。 
	 */
	public String getFillGradientOffsetRatioXExpression() {
		if (this.getHandle() == 0) {
			// The error message names the older method, so both getter names report the same text
			// when disposed.
			String error = InternalResource.loadString("getFillGradientOffsetXExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// The Ratio getter reads through the OffsetX native entry, the one the deprecated name
		// reaches as well.
		return ThemeCustomNative.jni_GetFillGradientOffsetXExpression(getHandle());
	}
	
	/**
	 * 设置自定义专题图中填充渐变偏移量X的表达式。
	 * 用于设置渐变填充的渐变中心点相对于中心点在X轴的偏移量占版面宽度的百分比！如：字符串形式的字段名称Value，或数值。
	 *
	 * @param value String 要设置的自定义专题图中填充渐变偏移量X的表达式。 
	 * @deprecated setFillGradientOffsetXExpression(String value)废弃。请参考setFillGradientOffsetRatioXExpression(String value)。
	 */
	@Deprecated
	public void setFillGradientOffsetXExpression(String value) {
		// Forwards to the Ratio setter, so locking and the disposed check happen there, once.
		setFillGradientOffsetRatioXExpression(value);
	}
	
	/**
	 * 设置自定义专题图中填充渐变偏移量X的表达式。
	 * 用于设置渐变填充的渐变中心点相对于中心点在X轴的偏移量占版面宽度的百分比！如：字符串形式的字段名称Value，或数值。
	 *
	 * @param value String 要设置的自定义专题图中填充渐变偏移量X的表达式。 
	 */
	public void setFillGradientOffsetRatioXExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setFillGradientOffsetXExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		// Writes through the OffsetX native entry; the value is passed unchecked and may be a
		// field name or a number, as the doc above describes.
		ThemeCustomNative.jni_SetFillGradientOffsetXExpression(value, getHandle());
		m_lock.unlock();
	}	
	
	/**
	 * 获取自定义专题图中填充渐变偏移量Y的表达式。
	 * 返回渐变偏移量Y（渐变中心点相对于中心点在 Y 轴上的百分比）。其中的变量 Value 为字段名，字符型\数值型均可。 
	 *
	 * @return String 自定义专题图中填充渐变偏移量Y的表达式。
	 * @deprecated getFillGradientOffsetYExpression()废弃。请参考getFillGradientOffsetRatioYExpression()。
	 */
	@Deprecated
	public String getFillGradientOffsetYExpression() {
		// Deprecated alias for the Y offset; same value as getFillGradientOffsetRatioYExpression.
		return getFillGradientOffsetRatioYExpression();
	}
	
	/**
	 * 获取自定义专题图中填充渐变偏移量Y的表达式。
	 * 返回渐变偏移量Y（渐变中心点相对于中心点在 Y 轴上的百分比）。其中的变量 Value 为字段名，字符型\数值型均可。
	 *
	 * @return String 自定义专题图中填充渐变偏移量Y的表达式。 
	 */
	public String getFillGradientOffsetRatioYExpression() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getFillGradientOffsetYExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// The Y offset is a separate native value from the X offset; setting one leaves the other
		// as it was.
		return ThemeCustomNative.jni_GetFillGradientOffsetYExpression(getHandle());
	}
	
	/**
	 * 设置自定义专题图中填充渐变偏移量Y的表达式。
	 * 用于设置渐变填充的渐变中心点相对于中心点在Y轴的偏移量占版面宽度的百分比！如：字符串形式的字段名称Value，或数值。
	 *
	 * @param value String 要设置的自定义专题图中填充渐变偏移量Y的表达式。 
	 * @deprecated setFillGradientOffsetYExpression(String value)废弃。请参考setFillGradientOffsetRatioYExpression(String value)。
	 */
	@Deprecated
	public void setFillGradientOffsetYExpression(String value) {
		// Forwards to the Ratio setter, which holds m_lock for the write.
		setFillGradientOffsetRatioYExpression(value);
	}
	
	/**
	 * 设置自定义专题图中填充渐变偏移量Y的表达式。
	 * 用于设置渐变填充的渐变中心点相对于中心点在Y轴的偏移量占版面宽度的百分比！如：字符串形式的字段名称Value，或数值。
	 *
	 * @param value String 要设置的自定义专题图中填充渐变偏移量Y的表达式。 
	 */
	public void setFillGradientOffsetRatioYExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setFillGradientOffsetYExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		// The string goes to native code as given; no percentage range is checked here.
		ThemeCustomNative.jni_SetFillGradientOffsetYExpression(value, getHandle());
		m_lock.unlock();
	}	

	/**
	 * 获取自定义专题图中填充渐变模式的表达式。 
	 *
	 * @return String  自定义专题图中填充渐变模式的表达式。
	 */
	public String getFillGradientModeExpression() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getFillGradientModeExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// The mode comes back as an expression string and is not converted to any Java enum here.
		return ThemeCustomNative.jni_GetFillGradientModeExpression(getHandle());
	}

	/**
	 * 设置自定义专题图中填充渐变模式的表达式。
	 *
	 * @param value String 要设置的自定义专题图中填充渐变模式的表达式。 
	 */
	public void setFillGradientModeExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setFillGradientModeExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		// A null value is not rejected on the Java side and reaches the native setter as is.
		ThemeCustomNative.jni_SetFillGradientModeExpression(value, getHandle());
		m_lock.unlock();
	}

	/**
	 * 获取自定义专题图中透明度的表达式。 
	 *
	 * @return String 自定义专题图中透明度的表达式。
	 */
	public String getFillOpaqueRateExpression() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getFillOpaqueRateExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// Returned as a string; no numeric range check is made in Java for the rate.
		return ThemeCustomNative.jni_GetFillOpaqueRateExpression(getHandle());
	}
	/**
	 * 设置自定义专题图中透明度的表达式。 
	 *
	 * @param value String 要设置的自定义专题图中透明度的表达式。
	 */
	public void setFillOpaqueRateExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setFillOpaqueRateExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		// Like the other setters, nothing but the handle is checked before the locked native
		// write.
		ThemeCustomNative.jni_SetFillOpaqueRateExpression(value, getHandle());
		m_lock.unlock();
	}
	/**
	 * 获取自定义专题图中填充符号ID的表达式。 
	 *
	 * @return String 自定义专题图中填充符号ID的表达式。
	 */
	public String getFillSymbolIDExpression() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getFillSymbolIDExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// The symbol ID is held as an expression, so it may name a field rather than a fixed ID.
		return ThemeCustomNative.jni_GetFillSymbolIDExpression(getHandle());
	}
	
	/**
	 * 设置自定义专题图中填充符号ID的表达式。
	 *
	 * @param value String 要设置的自定义专题图中填充符号ID的表达式名称。 
	 */
	public void setFillSymbolIDExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setFillSymbolIDExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		// The doc calls the value an expression name; it is passed to native code unchanged.
		ThemeCustomNative.jni_SetFillSymbolIDExpression(value, getHandle());
		m_lock.unlock();
	}
	
	
	
	/**
	 * 获取自定义专题图中线色的表达式。 
	 *
	 * @return String 自定义专题图中线色的表达式。
	 */
	public String getLineColorExpression() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getLineColorExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// Line settings are stored apart from the fill settings; toString lists them after the
		// fill entries.
		return ThemeCustomNative.jni_GetLineColorExpression(getHandle());
	}
	
	/**
	 * 设置自定义专题图中线色的表达式。
	 *
	 * @param value String 要设置的自定义专题图中线色的表达式。 
	 */
	public void setLineColorExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setLineColorExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		// Holds m_lock only for the native call itself; the disposed check above runs without the
		// lock.
		ThemeCustomNative.jni_SetLineColorExpression(value, getHandle());
		m_lock.unlock();
	}
	
	/**
	 * 获取自定义专题图中线符号ID的表达式。 
	 * 
	 * @return String 自定义专题图中线符号ID的表达式。
	 */
	public String getLineSymbolIDExpression() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getLineSymbolIDExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// Returns the stored expression; no check is made that it resolves to an existing symbol.
		return ThemeCustomNative.jni_GetLineSymbolIDExpression(getHandle());
	}
	
	/**
	 * 设置自定义专题图中线符号ID的表达式。 
	 *
	 * @param value String 要设置的自定义专题图中线符号ID的表达式。
	 */
	public void setLineSymbolIDExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setLineSymbolIDExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		// Value goes through unchanged; validity of the symbol expression is not checked in Java.
		ThemeCustomNative.jni_SetLineSymbolIDExpression(value, getHandle());
		m_lock.unlock();
	}
	
	/**
	 * 获取自定义专题图中线宽的表达式。
	 *
	 * @return String 自定义专题图中线宽的表达式。
	 */
	public String getLineWidthExpression() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getLineWidthExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// Width is kept as an expression string, so no numeric conversion or unit handling happens
		// on this side.
		return ThemeCustomNative.jni_GetLineWidthExpression(getHandle());
	}
	
	/**
	 * 设置自定义专题图中线宽的表达式。 
	 *
	 * @param value String 要设置的自定义专题图中线宽的表达式。 
	 */
	public void setLineWidthExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setLineWidthExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		// Null or empty strings are passed through like any other value.
		ThemeCustomNative.jni_SetLineWidthExpression(value, getHandle());
		m_lock.unlock();
	}
	
	
	
	
	/**
	 * 获取自定义专题图中点大小的表达式。 
	 *
	 * @return String 自定义专题图中点大小的表达式。
	 */
	public String getMarkerSizeExpression() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getMarkerSizeExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// Declared before the angle accessors, while toString prints the angle entry first.
		return ThemeCustomNative.jni_GetMarkerSizeExpression(getHandle());
	}
	/**
	 * 设置自定义专题图中点大小的表达式。 
	 *
	 * @param value String 要设置的自定义专题图中点大小的表达式。 
	 */
	public void setMarkerSizeExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setMarkerSizeExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		// Written under m_lock, the same lock as every other setter in this class.
		ThemeCustomNative.jni_SetMarkerSizeExpression(value, getHandle());
		m_lock.unlock();
	}
	
	/**
	 * 获取自定义专题图中点角度的表达式。
	 *
	 * @return String 自定义专题图中点角度的表达式。
	 */
	public String getMarkerAngleExpression() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getMarkerAngleExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// Returns the marker angle expression as stored, with no unit conversion in Java.
		return ThemeCustomNative.jni_GetMarkerAngleExpression(getHandle());
	}
	
	/**
	 * 设置自定义专题图中点角度的表达式。 
	 *
	 * @param value String 要设置的自定义专题图中点角度的表达式。
	 */
	public void setMarkerAngleExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setMarkerAngleExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		// No range check on the angle; the string is handed to native code as given.
		ThemeCustomNative.jni_SetMarkerAngleExpression(value, getHandle());
		m_lock.unlock();
	}
	
	/**
	 * 获取自定义专题图中点符号ID的表达式。 
	 *
	 * @return String 自定义专题图中点符号ID的表达式。
	 */
	public String getMarkerSymbolIDExpression() {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getMarkerSymbolIDExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// Last of the fourteen expressions and the final entry in toString.
		return ThemeCustomNative.jni_GetMarkerSymbolIDExpression(getHandle());
	}
	
	/**
	 * 设置自定义专题图中点符号ID的表达式。
	 *
	 * @param value String 要设置的自定义专题图中点符号ID的表达式。 
	 */
	public void setMarkerSymbolIDExpression(String value) {
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setMarkerSymbolIDExpression(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		m_lock.lock();
		// Lock is held just for the native write, as with the other setters.
		ThemeCustomNative.jni_SetMarkerSymbolIDExpression(value, getHandle());
		m_lock.unlock();
	}	
	
	
	/**
	 * 获取一个值，该值指定是否使用 4 字节 ARGB 值，每个颜色分量各占一个字节（一共 32 位）对颜色值进行解释。
	 * 为 false 时，颜色值只由一个32位分量（24位RGB色和8位透明度）表示。
	 *
	 * @return boolean 指定是否使用 4 字节 ARGB 值，每个颜色分量各占一个字节（一共 32 位）对颜色值进行解释。
	 */
	public boolean getIsColorModeARGB(){
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("getIsColorModeARGB()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}

		// The only boolean property here; toString does not include it.
		return ThemeCustomNative.jni_GetIsColorModeARGB(getHandle());
	}
	
	
	/**
	 * 设置一个值，该值指定是否使用 4 字节 ARGB 值，每个颜色分量各占一个字节（一共 32 位）对颜色值进行解释。
	 * 为 false 时，颜色值只由一个32位分量（24位RGB色和8位透明度）表示。
	 * 
	 * @param value 指定是否使用 4 字节 ARGB 值，每个颜色分量各占一个字节（一共 32 位）对颜色值进行解释
	 */
	public void setIsColorModeARGB(boolean value){
		if (this.getHandle() == 0) {
			String error = InternalResource.loadString("setIsColorModeARGB(boolean value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(error));
		}
		
		m_lock.lock();
		// Handle comes first in this native call, the reverse of the expression setters above, and
		// the write is still done under m_lock.
		ThemeCustomNative.jni_SetIsColorModeARGB(getHandle(), value);
		m_lock.unlock();
	}
	
}
