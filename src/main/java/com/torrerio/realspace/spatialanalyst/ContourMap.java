/*
 * Wraps a native contour map object that is reached through a handle from jni_New, and drives it
 * through the static methods of ContourMapNative. Each setter first sends its value to the native
 * object and then stores it in a Java field, and the matching getter returns that field, so these
 * values start at the field initializers and are not read back from native code. The color table
 * and coverage area are the exception and are read back from the native object. Every method other
 * than dispose throws IllegalStateException once the handle is zero. build and clear also pass the
 * handle of the Scene given to the constructor.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Geometry;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 等值线类
 */
public class ContourMap extends InternalHandleDisposable {

	/**
	 * Holds the single License shared by all instances. It is set once by the static initializer,
	 * and verifyLicense locks on it while calling verify.
	 */
	private static License m_license;

	/**
	 * Any nonzero code from verify counts as failure and is turned into an IllegalStateException
	 * whose text comes from License.getErrorMessage. A return of 0 lets the caller go on.
	 */
	private static void verifyLicense() {
		int errorcode = -1;
		synchronized (m_license) {
			errorcode = m_license.verify();
		}
		if (errorcode != 0) {
			String message = License.getErrorMessage(errorcode);
			throw new IllegalStateException( message);
		}
	}
	/**
	 * Runs once, when the class is loaded. It takes the product list, passes it through
	 * managerProducts, and keeps the License built from the result for verifyLicense to check on
	 * each construction.
	 */
	static
	{
		ArrayList<ProductType> periodics = InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts();
		periodics = InternalToolkitSpatialAnalyst3D.managerProducts(periodics);
		m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(periodics);
	}


	/**
	 * Java copies of the values last sent to the native object. The getters return these fields
	 * rather than asking native code, so a value is only current if it was set through this class.
	 */
	private double m_interval = 100;
	private Color m_lineColor = new Color(0, 255, 255, 255);
	private Geometry m_coverageRegion = null;
	private double m_opacity = 1.0;
	private ContourDisplayMode m_displayMode = ContourDisplayMode.FACE_AND_LINE;
	private double m_minVisibleAltitude = 0;
	private double m_maxVisibleAltitude = 8844.43;
	private boolean m_borderVisible = false;
	private Color m_borderColor = Color.YELLOW;
	private Scene m_scene;

	/**
	 * The license is checked before jni_New, so a failed check throws before any native object
	 * exists. The scene is stored without a null check and is used later by build and clear.
	 */
	public ContourMap(Scene scence) {
		verifyLicense();
		m_scene = scence;
		long handle = ContourMapNative.jni_New("");
		setHandle(handle, true);
	}

	public double getInterval() {
		// Every accessor starts with this check. A zero handle, which dispose sets, makes the call
		// throw IllegalStateException with a message loaded from spatialanalyst3d_resources.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getInterval()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		return m_interval;

	}

	public void setInterval(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setInterval()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		// The native call comes before the field update, so if it throws, the cached value keeps
		// its old value.
		ContourMapNative.jni_SetInterval(getHandle(), value);
		m_interval = value;
	}

	public Color getLineColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getLineColor()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		return m_lineColor;

	}

	public void setLineColor(Color color) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setLineColor()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		// getRGB packs alpha and RGB into one int for native code. A null color throws
		// NullPointerException here, before anything is sent or cached.
		ContourMapNative
				.jni_SetLineColor(getHandle(), color.getRGB());
		m_lineColor = color;
	}

	public Geometry getCoverageRegion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getCoverageRegion()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		return m_coverageRegion;
	}

	public void setCoverageRegion(Geometry value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setCoverageRegion()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		if (value == null) {
			String message = InternalResource.loadString(
					"geometry",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException( message);
		}
		// A geometry that is not null but has a zero handle is rejected with
		// IllegalArgumentException.
		long handle_temp = InternalHandle.getHandle(value);
		if (handle_temp == 0) {
			String message = InternalResource.loadString(
					"geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException( message);
		}
		// A clone marked not disposable is handed to native code, and a second clone is cached, so
		// the caller's object and the getter's result are separate from the instance whose handle
		// native code holds.
		Geometry geo = value.clone();
		InternalHandleDisposable.setIsDisposable(geo, false);
		long handle = InternalHandle.getHandle(geo);
		ContourMapNative.jni_SetCoverageRegion(
				getHandle(), handle);
		m_coverageRegion = geo.clone();
	}

	public double getOpacity() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getOpacity()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		return m_opacity;
	}

	public void setOpacity(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setOpacity()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		ContourMapNative.jni_SetOpacity(getHandle(), value);
		m_opacity = value;
	}

	public ContourDisplayMode getDisplayStyle() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getDisplayStyle()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		return m_displayMode;
	}

	public void setDisplayStyle(ContourDisplayMode style) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDisplayStyle()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		// The enum is converted to the integer code that native code expects before it is sent.
		int nValue = InternalEnum.getUGCValue(style);
		ContourMapNative.jni_SetDisplayStyle(getHandle(), nValue);
		m_displayMode = style;

	}

	public double getMinVisibleAltitude() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"getMinVisibleAltitude()",
							"Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		return m_minVisibleAltitude;
	}

	public void setMinVisibleAltitude(double value) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setMinVisibleAltitude()",
							"Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		// No check ties the minimum to the maximum altitude; each value is sent as it is given.
		ContourMapNative.jni_SetMinVisibleAltitude(getHandle(),
				value);
		m_minVisibleAltitude = value;
	}

	public double getMaxVisibleAltitude() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"getMaxVisibleAltitude()",
							"Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		return m_maxVisibleAltitude;
	}

	public void setMaxVisibleAltitude(double value) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setMaxVisibleAltitude()",
							"Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		ContourMapNative.jni_SetMaxVisibleAltitude(getHandle(),
				value);
		m_maxVisibleAltitude = value;
	}

	public boolean isBorderVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"isBorderVisible()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		return m_borderVisible;
	}

	public void setBorderVisible(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setBorderVisible()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		ContourMapNative.jni_SetBorderVisible(getHandle(), value);
		m_borderVisible = value;
	}

	public Color getBorderColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getBorderColor()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		return m_borderColor;
	}

	public void setBorderColor(Color color) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setBorderColor()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		ContourMapNative.jni_SetBorderColor(getHandle(),
				color.getRGB());
		m_borderColor = color;
	}

	public void setColorDictTable(HashMap<Double, Color> colorDictTable) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setColorDictTable()",
							"Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		// Entries are copied into two parallel arrays, where keys[i] goes with colors[i], in the
		// map's iteration order, which need not be sorted. A null map, or a null Color in any
		// entry, throws NullPointerException before the native call. This setter caches nothing in
		// a Java field.
		int length = colorDictTable.size();
		double[] keys = new double[length];
		int[] colors = new int[length];

		Set<Map.Entry<Double, Color>> entrys = colorDictTable.entrySet();
		Iterator<Map.Entry<Double, Color>> iter = entrys.iterator();
		Map.Entry<Double, Color> entry = null;
		for (int i = 0; i < length; i++) {
			entry = iter.next();
			keys[i] = entry.getKey();
			colors[i] = entry.getValue().getRGB();
		}
		ContourMapNative.jni_SetColorDictTable(getHandle(), keys,
				colors);

	}

	public HashMap<Double, Color> getColorDictTable() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"getColorDictTable()",
							"Handle_ObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		HashMap<Double, Color> contourMap = new HashMap<Double, Color>();
		// Rebuilds the map from two parallel native arrays matched by index. new Color(int, true)
		// keeps the alpha byte, so a color stored by setColorDictTable comes back with its alpha.
		// Duplicate keys would collapse into one entry.
		double[] keys = ContourMapNative
				.jni_GetColorTable_Keys(getHandle());
		int[] colors = ContourMapNative
				.jni_GetColotTable_Colors(getHandle());
		for (int i = 0; i < keys.length; i++) {
			contourMap.put(keys[i], new Color(colors[i], true));
		}
		return contourMap;
	}

	/**
	 * 返回等值线图的覆盖效果范围
	 */
	public Rectangle2D getCoverageArea() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"SlopeMap",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		// Native code fills this 4-slot array, and the values are passed to the Rectangle2D
		// constructor in slot order 0 to 3.
		double[] xMin_temp = new double[4];
		ContourMapNative.jni_GetCoverageArea(getHandle(), xMin_temp);

		return new Rectangle2D(xMin_temp[0], xMin_temp[1],
				xMin_temp[2], xMin_temp[3]);
	}

	/**
	 * 设置等值线图的覆盖效果范围，空范围将被忽略
	 */
	public void setCoverageArea(Rectangle2D value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"SlopeMap",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}

		// The disposal check above still runs first. A null rectangle is skipped as well as an
		// empty one, and nothing is sent to native code in either case.
		if (value == null || value.isEmpty()) {
			return;
		}
		ContourMapNative.jni_SetCoverageArea(getHandle(),
				value.getLeft(), value.getBottom(), value.getRight(),
				value.getTop());

	}

	/**
	 * 构建等值线图
	 */
	public boolean build() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"build()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		// Returns the native result unchanged and passes the handle of the scene stored at
		// construction.
		return ContourMapNative.jni_Build(getHandle(),
				InternalHandle.getHandle(m_scene));

	}

	/**
	 * 清除等值线图
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"clear()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException( message);
		}
		// Uses the same scene handle as build.
		ContourMapNative.jni_Clear(getHandle(),
				InternalHandle.getHandle(m_scene));

	}

	@Override
	public void dispose() {
		// Deletes the native object only while the handle is nonzero and then zeroes it, so a
		// second call deletes nothing and every other method throws afterwards.
		if (getHandle() != 0) {
			ContourMapNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}

}
