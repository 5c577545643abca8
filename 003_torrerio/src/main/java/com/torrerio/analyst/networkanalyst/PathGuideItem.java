/*
 * Exposes one step of a route guide held in native memory, forwarding each getter to
 * PathGuideItemNative with the handle set at construction. Every getter first rejects a zero
 * handle with IllegalStateException naming that getter, so a disposed item fails before 0 reaches
 * native code. Numeric codes from native code become DirectionType, TurnType or SideType through
 * InternalEnum.parseUGCValue. The extent is the only value cached on the Java side.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Rectangle2D;

/**
 * 路径导引子项信息。
 */
public class PathGuideItem extends InternalHandle {
	/**
	 * Extent filled by the first getBounds call. It is null until then, and nothing in this class
	 * clears it again.
	 */
	private Rectangle2D m_bounds = null;
	
	/** 构造PathGuideItem实例 */
	PathGuideItem (long pathGuideItemHandle) {
		this.setHandle(pathGuideItemHandle);
	}
	
	/**
     * 获取路径项 ID 。
     * @return 路径项 ID 。
     */
	public int getID() {
		// Handle 0 marks a released or never-set item. The message starts with the getter's name,
		// e.g. "getID()" followed by the disposed-object text.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getID()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return PathGuideItemNative.jni_GetID(this.getHandle());
	}
	
	/**
     * 返回路径项号码。
     * @return 路径项号码。
     */
	public int getIndex() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getIndex()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return PathGuideItemNative.jni_GetIndex(this.getHandle());
	}
	
	/**
	 * 返回此路径项的描述内容。
	 * @return 路径项的描述内容。
	 */
	public String getName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getName()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return PathGuideItemNative.jni_GetName(this.getHandle());
	}
	
	/**
	 * 返回当前的路径导引项是否为边。
	 * @return 如果为边，那么该值为 true;否则，为 false。
	 */
	public boolean isEdge() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isEdge()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return PathGuideItemNative.jni_GetIsEdge(this.getHandle());
	}
	
	/**
	 * 返回当前的路径导引项是否为路由中的站点。
	 * @return 如果为路由中的站点，那么该值为 true。
	 */
	public boolean isStop() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isRouteNode()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return PathGuideItemNative.jni_GetIsRouteNode(getHandle());
	}
	
	/**
	 * 返回此路径项的花费。
	 * @return 此路径项的花费。
	 */
	public double getWeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWeight()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return PathGuideItemNative.jni_GetWeight(getHandle());
	}
	
	/**
	 * 返回此路径项的路径长度。
	 * @return 此路径项的路径长度。
	 */
	public double getLength() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLength()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return PathGuideItemNative.jni_GetLength(getHandle());
	}
	
	/**
	 * 返回节点转向角度。
	 * @return 节点转向角度。
	 */
	public double getTurnAngle() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTurnAngle()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return PathGuideItemNative.jni_GetTurnAngle(this.getHandle());
	}
	
	/**
	 * 返回当前导引子项的行进距离。
	 * @return 当前导引子项的行进距离。
	 */
	public double getDistance() {
		if (this.getHandle() ==0) {
			String message = InternalResource.loadString("getDistance()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return PathGuideItemNative.jni_GetDistance(this.getHandle());
	}
	
	/**
	 * 返回当前子项中几何图形对象的范围。
	 * @return 当前子项中几何图形对象的范围。
	 */
	public Rectangle2D getBounds() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		// The first call fills a four-element array natively and passes its entries in order to
		// the Rectangle2D constructor. Later calls return that same Rectangle2D object without
		// calling native code.
		if (this.m_bounds == null) {
			double[] bounds = new double[4];
			PathGuideItemNative.jni_GetBounds(this.getHandle(), bounds);
			this.m_bounds = new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
		}
		return this.m_bounds;
	}
	
	/**
     * 返回路径的通行方向。
     * @return 此路径项的通行方向；如果当前导引项不是边，返回 DirectionType.NONE。
     */
	public DirectionType getDirectionType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDirectionType()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		DirectionType direction = null;
		// Non-edge items short-circuit to NONE without asking native code for a direction. isEdge
		// repeats the handle check, which has already passed here.
		if (this.isEdge() == false) {
			direction = DirectionType.NONE;
		} else {
			int ugcValue = PathGuideItemNative.jni_GetDirectionType(this.getHandle());
			// Converts the native code to a DirectionType constant; the constants carry matching
			// codes, e.g. WEST is 2 and NONE is 255.
			direction = (DirectionType) InternalEnum.parseUGCValue(DirectionType.class, ugcValue);
		}
		return direction;
	}
	
	/**
	 * 获取交通转乘模型中的站点在进出站时的乘车方式的变化。
	 * @return 所在站点进出站时的乘车方式的变化。
	 */
	public TurnType getTurnType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTurnType()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		// Unlike getDirectionType, no edge test is made: whatever code native returns is parsed
		// into a TurnType.
		int ugcValue = PathGuideItemNative.jni_GetTurnType(this.getHandle());
		return (TurnType) InternalEnum.parseUGCValue(TurnType.class, ugcValue);
	}
	
	/**
	 * 获取上车站点在路径线的哪一侧。
	 * @return 上车站点相对路径线的位置。
	 */
	public SideType getSideType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSideType()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		// Parsed like the turn type. SideType codes run from -1 for NONE to 2 for RIGHT.
		int ugcValue = PathGuideItemNative.jni_GetSideType(this.getHandle());
		return (SideType) InternalEnum.parseUGCValue(SideType.class, ugcValue);
	}
}
