/*
 * Wraps a native 3D feature behind a Java handle: a named object with a description, a geometry,
 * visibility, a camera and KML import and export. A feature either owns its handle, when made by a
 * public constructor, or borrows it from a Feature3Ds collection, which then becomes its parent.
 * Every public accessor first rejects a disposed handle. When there is a parent, it then rejects a
 * feature the parent's list no longer holds, and only then forwards to Feature3DNative. The
 * geometry wrapper is created lazily on first read and cached; KML loads and clearHandle drop that
 * cache so that the next read wraps whatever native code now holds.
 */
package com.torrerio.realspace;

import com.torrerio.data.AltitudeMode;
import com.torrerio.data.GeoPlacemark;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.GeometryType;

import java.io.File;

/**
 * 管理三维场景中的一个要素对象。三维要素对象拥有一个几何体对象，以一定样式展示在三维场景中。
 * <p>三维要素可以通过三维要素集合 Feature3Ds 添加到三维场景中，如果未添加到场景中，不会显示在场景中。</p>
 * <p>可以获取三维要素集合，设置其可见性。</p>
 */
public class Feature3D extends InternalHandleDisposable {
	/**
	 * Owning collection, or null for a standalone feature or a copy. When it is set, each public
	 * call requires the feature to still be in the parent's list.
	 */
	private Feature3Ds parent;
	/**
	 * Cached Java wrapper for the native geometry, filled by getGeometry. It is set back to null
	 * whenever a KML load may have replaced the native geometry.
	 */
	private Geometry3D geometry;

    /**
     * 角度转弧度常量
     */
    private static final double DEG_TO_RAD = Math.PI / (double)180;
    /**
     * 弧度转角度常量
     */
    private static final double RAD_TO_DEG = 180 / Math.PI;

	/**
	 * Creates and owns a new native feature, then gives it a default name. Because parent is still
	 * null at this point, setName skips the ownership check.
	 */
	public Feature3D() {
    	setHandle(Feature3DNative.jni_New(), true);
    	setName("UntitledFeature3D");
    }
    
    /**
     * Clones the native feature of rhs into a new handle that this object owns. A null rhs throws
     * NullPointerException and a disposed one IllegalArgumentException. The copy has no parent
     * even when rhs has one.
     */
    public Feature3D(Feature3D rhs) {
    	if (rhs == null) {
    		String message = InternalResource.loadString(
    				"feature3D",
    				"Global_ArgumentNull",
    				"realspace_resources");
    		throw new NullPointerException(message);
    	}
    	
    	long rhsHandle = rhs.getHandle();
    	if (rhsHandle == 0) {
    		String message = InternalResource.loadString(
    				"feature3D",
    				"Handle_ObjectHasBeenDisposed",
    				"realspace_resources");
    		throw new IllegalArgumentException(message);
    	}
    	
    	setHandle(Feature3DNative.jni_Clone(rhsHandle), true);
    	// Uses rhs after the native clone so that rhs stays reachable until jni_Clone has
    	// returned.
    	InternalHandleDisposable.makeSureNativeObjectLive(rhs);
    }
    
    /**
     * Wraps a handle held by a Feature3Ds collection. The handle is registered with false where
     * the public constructors pass true, so dispose on such a feature throws.
     */
    Feature3D(long handle, Feature3Ds feature3Ds) {
    	setHandle(handle, false);
    	this.parent = feature3Ds;
    }
    
    /**
     * 获取三维要素的唯一标识。
     * @return 三维要素的唯一标识，只读。
     */
    public int getID() {
    	// Every accessor runs the same two checks in this order. A 0 handle gives
    	// IllegalStateException with Handle_ObjectHasBeenDisposed. Then, if there is a parent, a
    	// missing list entry gives IllegalStateException with Global_OwnerHasBeenDisposed.
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
    				"getID()", 
    				"Handle_ObjectHasBeenDisposed", 
    				"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	// indexOf looks this feature up in the parent's current list. A feature whose Java object
    	// outlived its removal from the collection therefore throws instead of reaching native
    	// code.
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"getID()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	return Feature3DNative.jni_GetID(getHandle());
    }
    
    /**
     * 获取三维要素的名称。
     * @return 三维要素的名称。
     */
    public String getName() {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
    				"getName()",
    				"Handle_ObjectHasBeenDisposed",
    				"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"getName()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	return Feature3DNative.jni_GetName(getHandle());
    }
    
    /**
     * 设置三维要素的名称。
     * <p>名称必须与当前所有同属于父容器的三维要素名称不重复，否则会抛出异常。</p>
     * @param value 设置三维要素的名称。
     */
    public void setName(String value) {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"setName(String value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}    	
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"setName(String value)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	// The name goes to native code first and is then copied onto a placemark geometry, so both
    	// hold the same name. The second getGeometry call below returns the wrapper cached by the
    	// first.
    	Feature3DNative.jni_SetName(getHandle(), value);
		if (getGeometry() != null && getGeometry().getType().equals(GeometryType.GEOPLACEMARK)) {
			((GeoPlacemark)getGeometry()).setName(value);
		}
    }
    
    /**
     * 获取三维要素的描述信息。
     * @return 三维要素的描述信息。
     */
    public String getDescription() {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"getDescription()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"getDescription()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	return Feature3DNative.jni_GetDescription(getHandle());
    }
    
    /**
     * 设置三维要素的描述信息。
     * @param value 三维要素的描述信息。
     */
    public void setDescription(String value) {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"setDescription(String value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"setDescription(String value)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	Feature3DNative.jni_SetDescription(getHandle(), value);
    }
    
    /**
	 * 获取三维要素的几何对象，没有几何对象时返回 null。
	 * @return Geometry3D型，三维要素的几何对象。
	 */
    public Geometry3D getGeometry() {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"getGeometry()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"getGeometry()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	
		// Native code is asked only while nothing is cached. A 0 geometry handle leaves the cache
		// null, so the next call asks again, and the method returns null.
		if (geometry == null) {
			long geometryHandle =  Feature3DNative.jni_GetGeometry3D(getHandle());
			if (geometryHandle != 0) {
				geometry = (Geometry3D)InternalGeometry.createInstance(geometryHandle);
				// The wrapper is marked non-disposable, so it cannot be disposed from Java on its
				// own.
				InternalHandleDisposable.setIsDisposable(geometry, false);
			}
		}
		
		return geometry;
    	
    }
    
    
    /**
	 * 设置三维要素的几何对象，不能为 null，设置时会复制传入的几何对象。
	 * @param value Geometry3D型，设置的几何对象。
	 */
    public void setGeometry(Geometry3D value) {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"setGeometry(Geometry3D geometry3D)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"setGeometry(Geometry3D geometry3D)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	
    	// The argument is validated only after the ownership checks. Null gives
    	// NullPointerException and a disposed geometry gives IllegalArgumentException.
    	if(value == null) {
    		String message = InternalResource.loadString(
    				"geometry",
    				"Global_ArgumentNull",
    				"realspace_resources");
    		throw new NullPointerException(message);
    	}
    	
    	if (InternalHandle.getHandle(value) == 0) {
    		String message = InternalResource.loadString(
					"geometry3D",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
    	}
    	
    	// Native code receives a clone, never the caller's object. The clone is marked
    	// non-disposable before its handle is passed on, so Java dispose calls cannot free it.
    	Geometry3D remoteClone = (Geometry3D)value.clone();
    	long tempHandle = InternalHandle.getHandle(remoteClone);
    	InternalHandleDisposable.setIsDisposable(remoteClone, false);
    	// With nothing cached, the clone is set directly. The cache stays empty here, so the next
    	// getGeometry fetches the new native geometry.
    	if (geometry == null) {
    		Feature3DNative.jni_SetGeometry3D1(getHandle(), tempHandle);
    	} else {
    		
    		// Once a geometry is cached, a replacement must have the same geometry type. For
    		// example, a cached model cannot be replaced by a placemark; that mismatch throws
    		// IllegalArgumentException.
    		if (value.getType() != geometry.getType()) {
    			String message = InternalResource.loadString(
						"setGeometry()",
						"Global_ArgumentTypeInvalid",
						"realspace_resources");
				throw new IllegalArgumentException(message);
    		}
    		
    			long oldHandle = InternalHandle.getHandle(geometry);
    			// The handle of the cached wrapper goes along with the clone's handle. The cache
    			// is not reset, so later getGeometry calls keep returning that same wrapper.
    			Feature3DNative.jni_SetGeometry3D2(getHandle(), tempHandle, oldHandle);
    	}
    	// Uses value after the native calls so that it stays reachable until cloning and setting
    	// have finished.
    	InternalHandleDisposable.makeSureNativeObjectLive(value);
    }
    
    /**
     * 获取三维要素集合
     * @return 三维要素集合
     */
    public Feature3Ds getParent() {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
    				"getParent()",
    				"Handle_ObjectHasBeenDisposed",
    				"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"getParent()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	return parent;
    }
    
    /**
     * 返回对象是否可视。
     * @return 对象是否可视，true 表示可视，否则不可视。
     */
    public boolean isVisible() {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
    				"isVisible()",
    				"Handle_ObjectHasBeenDisposed", 
    				"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"isVisible()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	return Feature3DNative.jni_GetIsVisible(getHandle());
    }
    
    /**
     * 设置对象是否可视。
     * @param value 对象是否可视，true 表示可视，否则不可视。
     */
    public void setVisible(boolean value) {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"setVisible(boolean value)", 
					"Handle_ObjectHasBeenDisposed", 
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"setVisible(boolean value)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	Feature3DNative.jni_SetIsVisible(getHandle(), value);
    }
    
    /**
     * 获取对象最低可视距离。
     * @return 对象最低可视距离。
     * @deprecated 
     */
    @Deprecated
    public double getVisibleDistance() {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"getVisibleDistance()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"getVisibleDistance()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	return Feature3DNative.jni_GetVisibleDistance(getHandle());
    }
    
    /**
     * 设置对象最低可视距离。
     * @param value 对象最低可视距离。
     * @deprecated
     */
    @Deprecated
    public void setVisibleDistance(double value) {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"setVisibleDistance(double value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"setVisibleDistance(double value)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	Feature3DNative.jni_SetVisibleDistance(getHandle(), value);
    }
    
    
    
  
    
    /**
     * 返回三维要素镜头。
     * @return 三维要素镜头。用来标识视景模块中的镜头的位置以及方向。
     */
    public Camera getCamera() {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"getCamera()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"getCamera()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	// Native code fills six doubles: longitude, latitude, distance, altitude-mode code,
    	// heading and tilt, with angles in radians. This is the same order setCamera sends. Angles
    	// become degrees, for example π/2 becomes 90. The altitude is rebuilt from the distance
    	// and the tilt in degrees. A 0 return means the feature has no camera, and null is
    	// returned.
    	double[] cameraValue = new double[6];
    	long handle = Feature3DNative.jni_GetCamera(getHandle(), cameraValue);
    	Camera camera = null;
    	if (handle != 0) {
    		camera = new Camera(cameraValue[0] * RAD_TO_DEG, cameraValue[1] * RAD_TO_DEG, Camera.computeAltitude(cameraValue[2], cameraValue[5] * RAD_TO_DEG), (AltitudeMode) InternalEnum.parse(AltitudeMode.class, (int)(cameraValue[3])), cameraValue[4] * RAD_TO_DEG, cameraValue[5] * RAD_TO_DEG);

		}
    	return camera;
    }
    
    /**
     * 设置三维要素镜头。
     * 诸如点位、图片、开关、模型之类都可以设置镜头属性
     * <p>点、线、面以及效果图没有镜头属性</p>
     * @param value 三维要素镜头
     */
    public void setCamera(Camera value) {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"setCamera(Camera value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"setCamera(Camera value)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	
    	// A null camera is sent as 0. Otherwise the reverse of getCamera is sent: degrees become
    	// radians, for example a heading of 180 goes out as π, and the altitude becomes a distance
    	// through Camera.computeDistance with the tilt.
    	if (value == null) {
    		Feature3DNative.jni_SetCamera(getHandle(), 0);
    	} else {
        	Feature3DNative.jni_SetCameraValue(getHandle(), value.getLongitude() * DEG_TO_RAD, value.getLatitude() * DEG_TO_RAD, Camera.computeDistance(value.getAltitude(), value.getTilt()), InternalEnum.getUGCValue(value.getAltitudeMode()), value.getHeading() * DEG_TO_RAD, value.getTilt() * DEG_TO_RAD);
    	}
    }
    /**
     * 将三维要素保存为 KML 字符串。
     * @return 保存的KML字符串。
     */
    public String toKML() {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
    				"toKML()",
    				"Handle_ObjectHasBeenDisposed",
    				"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"toKML()",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	return Feature3DNative.jni_ToKML(getHandle());
    }
    
    /**
     * 根据KML字符串填充三维要素。 
     * <p>如果字符串中包含多个要素，取第一个要素，如果第一个要素是KML要素组，返回false.</p>  
     * @param kml KML字符串。
     * @return 填充是否成功。
     */
    public boolean fromKML(String kml) {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"fromKML(String kml)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"fromKML(String kml)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	// Null, empty or whitespace-only KML returns false without a native call. After a
    	// successful load the cached geometry wrapper is detached and dropped, so the next
    	// getGeometry wraps the geometry native code now holds.
    	boolean result = false;
    	if (kml != null && kml.trim().length() != 0) {
    		result = Feature3DNative.jni_FromKML(getHandle(), kml);
    		if (result && geometry != null) {
    			InternalGeometry.clearHandle(geometry);
    			geometry = null;
    		}
    	}
    	return result;
    }
    
    /**
     * 将三维要素保存为KML文件，以 .kmz 结尾时保存为KMZ文件
     * @param fileName 保存的文件名
     */
    public void toKMLFile(String fileName) {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"fromKML(String kml)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"fromKML(String kml)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	
    	// The suffix test is case-sensitive. "a.kmz" is written as KMZ and "a.kml" as KML. Any
    	// other name gets ".kml" appended, so "a.KML" is written as "a.KML.kml". A null name
    	// throws NullPointerException.
    	String kmlHead = ".kml";
    	if (fileName.endsWith(".kmz")) {
    		Feature3DNative.jni_ToKMZFile(getHandle(), fileName);
    	} else if (fileName.endsWith(kmlHead)) {
    		Feature3DNative.jni_ToKMLFile(getHandle(), fileName);
    	} else {
    		Feature3DNative.jni_ToKMLFile(getHandle(), fileName + kmlHead);
    	}
    }
    
    /**
     * 通过KML文件加载对象
     * @param fileName KML文件
     * @return boolean型，表示是否加载成功
     */
    public boolean fromKMLFile(String fileName) {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"fromKML(String kml)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"fromKML(String kml)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	
    	// A path that does not exist throws IllegalArgumentException before any native call.
    	// Otherwise the name is passed to native code as given.
    	File file = new File(fileName);
    	if (!file.exists()) {
    		String message = InternalResource.loadString(
					"fromKML()",
					"Feature3D_SpecifiedNameNotExists",
					"realspace_resources");
			throw new IllegalArgumentException(message);
    		
    	}
    	
    	boolean result = false;
		
		// On success the cached wrapper is detached and dropped, the same as in fromKML. On
		// failure the cache is kept.
		result = Feature3DNative.jni_FromKMLFile(getHandle(), fileName);
		if (result && geometry != null) {
			InternalGeometry.clearHandle(geometry);
			geometry = null;
		}
    	return result;
    }
        
    /**
     * 更新三维要素的数据；几何对象为模型（或包含模型的地标）时不更新。
     */
    public void updateData() {
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
					"updateData()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	if (parent != null) {
    		if (parent.getFeature3DList().indexOf(this) == -1) {
    			String message = InternalResource.loadString(
						"fromKML(String kml)",
						"Global_OwnerHasBeenDisposed",
						"realspace_resources");
				throw new IllegalStateException(message);
    		}
    	}
    	
    	// Native update runs when there is no geometry, for any geometry other than a model or a
    	// placemark, and for a placemark whose inner geometry is not a model. A bare model, or a
    	// placemark that wraps a model, is not updated.
    	Geometry3D geometry = getGeometry();
    	if((geometry == null) || (geometry.getType() == GeometryType.GEOPLACEMARK && ((GeoPlacemark)geometry).getGeometry().getType() != GeometryType.GEOMODEL) || (geometry.getType() != GeometryType.GEOPLACEMARK && geometry.getType() != GeometryType.GEOMODEL)) {
    		Feature3DNative.jni_UpdateData(getHandle());
    	}
    }

    /**
     * A feature marked non-disposable, such as one wrapped for a collection, throws
     * UnsupportedOperationException. A second dispose on a disposable feature sees a 0 handle and
     * does nothing.
     */
    public void dispose() {
    	if (!getIsDisposable()) {
    		String message = InternalResource.loadString(
					"dispose()", 
					"Handle_UndisposableObject", 
					"realspace_resources");
			throw new UnsupportedOperationException(message);
    	}
    	if (getHandle() != 0) {
    		Feature3DNative.jni_Delete(getHandle()); 
    		clearHandle();
    	}
    }
    
    /**
     * 检查名称有效性。
     * @param name 名称。
     * @return  名称是否有效。
     */
    protected boolean isAvailableName(String name) {
    	// Asks native code whether the name may be used. Unlike the public accessors, it does not
    	// check the parent.
    	if (getHandle() == 0) {
    		String message = InternalResource.loadString(
    				"isNameAvailable(String name)",
    				"Handle_ObjectHasBeenDisposed", 
    				"realspace_resources");
			throw new IllegalStateException(message);
    	}
    	return Feature3DNative.jni_IsAvailableName(getHandle(), name);    	
    }
    
    /**
     * Detaches the cached geometry wrapper and drops the parent before zeroing the handle. dispose
     * calls this after jni_Delete, so afterwards every accessor fails its disposed check.
     */
    @Override
    protected void clearHandle() {
    	if (geometry != null) {
    		InternalGeometry.clearHandle(geometry);
    		geometry = null;
    	}
    	
    	if (parent != null) {
    		parent = null;
    	}
    	
    	super.setHandle(0);
    }
}
