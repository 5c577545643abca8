/*
 * Read-only wrapper over one step of a native route guide. Each public getter first rejects a zero
 * handle with an IllegalStateException carrying a localized message, then passes the handle to the
 * matching PathGuideItemNative call and converts the result. Integer codes for direction, turn and
 * side are mapped to their enum types through InternalEnum.parseUGCValue. Edge-only data
 * (direction type and guide line) is fetched only when isEdge() is true, and the bounds rectangle
 * is read once and then cached. Instances are built inside the package from an existing handle,
 * and describe() joins all the getters into one line of text.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLine;
import com.torrerio.data.Rectangle2D;

public class PathGuideItem extends InternalHandle {
	/**
	 * Cache filled by the first getBounds() call; null until then.
	 */
	private Rectangle2D m_bounds = null;
	
	/**
	 * Package-private, and the constructor does no zero check, so a zero handle surfaces only when
	 * a getter is called.
	 */
	PathGuideItem(long handle) {
		this.setHandle(handle);
	}
	
	public int getID() {
		// Every public getter below has this guard, so the native layer is never called with a
		// zero handle.
		if (this.getHandle()==0) {// 对象已释放
			String message = InternalResource.loadString("getID()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
            throw new IllegalStateException(message);
		}
		int result;
		result = PathGuideItemNative.jni_GetID(this.getHandle());
		return result;
	}

	public int getIndex() {
		if (this.getHandle() == 0) {// 对象已释放
			String message = InternalResource.loadString("getIndex()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		int result;
		result = PathGuideItemNative.jni_GetIndex(this.getHandle());
		return result;
	}
	
	public String getName() {
		if (this.getHandle() == 0) {// 对象已释放
			String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		String result;
		result = PathGuideItemNative.jni_GetName(this.getHandle());
		return result;
	}

	public boolean isEdge() {
		if(this.getHandle() == 0){// 对象已释放
			String message = InternalResource.loadString("isEdge()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
		    throw new IllegalStateException(message);
		}
		boolean result;
		result = PathGuideItemNative.jni_GetIsEdge(this.getHandle());
		return result; 
	}

	public boolean isStop() {
		if (this.getHandle() == 0) {// 对象已释放
			String message = InternalResource.loadString("isRouteNode()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		boolean result;
		// The stop flag is the native route-node flag.
		result = PathGuideItemNative.jni_GetIsRouteNode(this.getHandle());
		return result; 
	}

	public double getWeight() {
		if (this.getHandle() == 0) {// 对象已释放
			String message = InternalResource.loadString("getWeight()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		double result;
		result = PathGuideItemNative.jni_GetWeight(this.getHandle());
		return result;
	}

	public double getLength() {
		if (this.getHandle() == 0) {// 对象已释放
			String message = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		double result;
		result = PathGuideItemNative.jni_GetLength(this.getHandle());
		return result;
	}

	public double getTurnAngle() {
		if (this.getHandle() == 0) {// 对象已释放
			String message = InternalResource.loadString("getTurnAngle()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		double result;
		result = PathGuideItemNative.jni_GetTurnAngle(this.getHandle());
		return result;
	}

	public double getDistance() {
		if (this.getHandle() == 0) {// 对象已释放
			String message = InternalResource.loadString("getDistance()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		double result;
		result = PathGuideItemNative.jni_GetDistance(this.getHandle());
		return result;
	}

	public Rectangle2D getBounds() {
		if (this.getHandle() == 0) {// 对象已释放
			String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Only the first call reaches the native layer; later calls return the same Rectangle2D
		// instance, so callers share it.
		if (m_bounds == null) {
			// The native call fills the four slots in place, and they go to the Rectangle2D
			// constructor in that same order.
			double[] bounds = new double[4];
			PathGuideItemNative.jni_GetBounds(this.getHandle(), bounds);
			m_bounds = new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
		}
		return m_bounds;
	}

	public DirectionType getDirectionType() {
		if (this.getHandle() == 0) {// 对象已释放
			String message = InternalResource.loadString("getDirectionType()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		DirectionType directionType;
		// Non-edge items skip the native call and report DirectionType.NONE.
		if (this.isEdge() == false) {
			directionType = DirectionType.NONE;
		} else {
			int value = PathGuideItemNative.jni_GetDirectionType(this.getHandle());			
			directionType = (DirectionType) InternalEnum.parseUGCValue(DirectionType.class,value);
		}
		return directionType;
	}
	
	public TurnType getTurnType() {
		if (this.getHandle() == 0) {// 对象已释放
			String message = InternalResource.loadString("getTurnType()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Unlike getDirectionType, the turn code is read for every item, edge or not.
		int turnType=PathGuideItemNative.jni_GetTurnType(this.getHandle());
		return (TurnType) InternalEnum.parseUGCValue(TurnType.class, turnType);
	}

	public SideType getSideType() {
		if (this.getHandle() == 0) {// 对象已释放
			String message = InternalResource.loadString("getSideType()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		int sideType = PathGuideItemNative.jni_GetSideType(this.getHandle());		
		return (SideType) InternalEnum.parseUGCValue(SideType.class, sideType);
	}	
	
	/**
	 * Each getter re-checks the handle, so on a released item getID() throws IllegalStateException
	 * before anything is appended; getBounds() also fills the cache as a side effect. Enum and
	 * rectangle values are appended through their toString().
	 */
	String describe() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("{ID=");
		stringBuffer.append(this.getID());
		stringBuffer.append(",Name=");
		stringBuffer.append(this.getName());
		stringBuffer.append(",Index=");
		stringBuffer.append(this.getIndex());
		stringBuffer.append(",Weight=");
		stringBuffer.append(this.getWeight());
		stringBuffer.append(",Length=");
		stringBuffer.append(this.getLength());
		stringBuffer.append(",Distance=");
		stringBuffer.append(this.getDistance());
		stringBuffer.append(",DirectionType=");
		stringBuffer.append(this.getDirectionType());
		stringBuffer.append(",TurnType=");
		stringBuffer.append(this.getTurnType());
		stringBuffer.append(",SideType=");
		stringBuffer.append(this.getSideType());
		stringBuffer.append(",TurnAngle=");
		stringBuffer.append(this.getTurnAngle());
		stringBuffer.append(",IsEdge=");
		stringBuffer.append(this.isEdge());
		stringBuffer.append(",IsStop=");
		stringBuffer.append(this.isStop());
		stringBuffer.append(",Bounds=");
		stringBuffer.append(this.getBounds());
		stringBuffer.append("}");
		return stringBuffer.toString();
	}

	public GeoLine getGuideLine() {
		if (this.getHandle() == 0) {// 对象已释放
			String message = InternalResource.loadString("getGuideLine()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);			
		}
		// Stays null for a non-edge item or when the native side returns a zero geometry handle,
		// so callers must check for null.
		GeoLine result=null;
		if(this.isEdge()==true){
			long geoHandle = PathGuideItemNative.jni_GetGeoLine(this.getHandle());
			if (geoHandle != 0){
				result = (GeoLine) InternalGeometry.createInstance(geoHandle);
				// The wrapper is flagged not disposable, so it is not treated as the owner of the
				// native geometry it wraps.
				InternalHandleDisposable.setIsDisposable(result, false);
			}
		}
		return result;
	}
}
