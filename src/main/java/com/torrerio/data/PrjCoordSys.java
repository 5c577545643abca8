package com.torrerio.data;

/**
 * A projected coordinate system: a geographic coordinate system, a projection and its
 * parameters. The type PCS_EARTH_LONGITUDE_LATITUDE means plain longitude and latitude.
 */
public class PrjCoordSys extends InternalHandleDisposable {

	private GeoCoordSys geoCoordSys;

	/**
	 * Creates a coordinate system with the native defaults.
	 */
	public PrjCoordSys() {
		// The handle is owned (true), so dispose frees the native object.
		setHandle(PrjCoordSysNative.jni_New(), true);
	}

	/**
	 * Creates a coordinate system from a geographic coordinate system, a projection and its
	 * parameters. The parts are copied; the caller keeps them.
	 */
	public PrjCoordSys(GeoCoordSys geoCoordSys, Projection projection, PrjParameter prjParameter, String name) {
		if (geoCoordSys == null || projection == null || prjParameter == null) {
			String message = InternalResource.loadString("geoCoordSys, projection, prjParameter", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// A handle of 0 means the part has already been disposed.
		if (geoCoordSys.getHandle() == 0 || projection.getHandle() == 0 || prjParameter.getHandle() == 0) {
			String message = InternalResource.loadString("geoCoordSys, projection, prjParameter", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// A null name is passed to the native builder as an empty string.
		long handle = PrjCoordSysNative.jni_New2(geoCoordSys.getHandle(), projection.getHandle(), prjParameter.getHandle(), name == null ? "" : name);
		// The exception is thrown before setHandle, so a failed build leaves this object with no
		// handle.
		if (handle == 0) {
			String message = InternalResource.loadString("PrjCoordSys", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle, true);
		// These calls come after jni_New2, so the three arguments are still referenced while the
		// native call reads their handles.
		InternalHandleDisposable.makeSureNativeObjectLive(geoCoordSys);
		InternalHandleDisposable.makeSureNativeObjectLive(projection);
		InternalHandleDisposable.makeSureNativeObjectLive(prjParameter);
	}

	/**
	 * Creates a coordinate system of the given type, e.g. PCS_NON_EARTH.
	 */
	public PrjCoordSys(PrjCoordSysType type) {
		// setType also drops any cached GeoCoordSys wrapper.
		this();
		setType(type);
	}

	/**
	 * Wraps an existing native coordinate system.
	 */
	PrjCoordSys(long handle, boolean isDisposable) {
		// With isDisposable false, dispose throws UnsupportedOperationException and the native
		// object is left to its owner.
		setHandle(handle, isDisposable);
	}

	/**
	 * Wraps an existing native coordinate system (used by the subclasses of other packages).
	 */
	protected static PrjCoordSys createInstance(long handle, boolean isDisposable) {
		return new PrjCoordSys(handle, isDisposable);
	}

	/**
	 * Detaches the object from its native coordinate system, after the owner has freed it.
	 */
	protected static void clearHandle(PrjCoordSys prjCoordSys) {
		prjCoordSys.clearHandle();
	}

	@Override
	protected void clearHandle() {
		// The cached GeoCoordSys wraps a native part owned by this system, so it is detached
		// together with this object.
		if (geoCoordSys != null) {
			geoCoordSys.clearHandle();
			geoCoordSys = null;
		}
		super.clearHandle();
	}

	/**
	 * Returns a new coordinate system for the EPSG code, or null when the code is not known.
	 */
	public static PrjCoordSys fromEPSG(int epsgCode) {
		PrjCoordSys prjCoordSys = new PrjCoordSys();
		// On failure the new object is disposed before null is returned, so its native object is
		// freed.
		if (!prjCoordSys.fromEPSGCode(epsgCode)) {
			prjCoordSys.dispose();
			return null;
		}
		return prjCoordSys;
	}

	/**
	 * Sets this coordinate system to the one of the EPSG code.
	 * 
	 * @return false when the code is not known (this object is then unchanged)
	 */
	public boolean fromEPSGCode(int epsgCode) {
		checkDisposed("fromEPSGCode(int epsgCode)");
		boolean result = PrjCoordSysNative.jni_FromEPSGCode(getHandle(), epsgCode);
		if (result) {
			// The cached wrapper is dropped only on success. On failure it stays attached, and the
			// next getGeoCoordSys wraps the current native part again.
			dropGeoCoordSys();
		}
		return result;
	}

	public PrjCoordSysType getType() {
		checkDisposed("getType()");
		int type = PrjCoordSysNative.jni_GetType(getHandle());
		return (PrjCoordSysType) Enum.parseUGCValue(PrjCoordSysType.class, type);
	}

	public void setType(PrjCoordSysType type) {
		checkDisposed("setType(PrjCoordSysType type)");
		if (type == null) {
			String message = InternalResource.loadString("type", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		PrjCoordSysNative.jni_SetType(getHandle(), type.getUGCValue());
		dropGeoCoordSys();
	}

	/**
	 * Returns the geographic coordinate system, owned by this object.
	 */
	public GeoCoordSys getGeoCoordSys() {
		checkDisposed("getGeoCoordSys()");
		if (geoCoordSys == null) {
			// Wraps the native part lazily. When the native side returns 0, this returns null, and
			// the next call asks again.
			long handle = PrjCoordSysNative.jni_GetGeoCoordSys(getHandle());
			if (handle != 0) {
				// The wrapper is created with isDisposable false. Its native part belongs to this
				// system and is detached by clearHandle.
				geoCoordSys = new GeoCoordSys(handle, false);
			}
		}
		return geoCoordSys;
	}

	/**
	 * Returns the unit of the coordinates.
	 */
	public Unit getCoordUnit() {
		checkDisposed("getCoordUnit()");
		int unit = PrjCoordSysNative.jni_GetCoordUnit(getHandle());
		return (Unit) Enum.parseUGCValue(Unit.class, unit);
	}

	/**
	 * Returns the unit in which distances are measured.
	 */
	public Unit getDistanceUnit() {
		checkDisposed("getDistanceUnit()");
		int unit = PrjCoordSysNative.jni_GetDistanceUnit(getHandle());
		return (Unit) Enum.parseUGCValue(Unit.class, unit);
	}

	/**
	 * Returns the XML description of this coordinate system in the given format version (0: the
	 * current one).
	 */
	public String toXML(int version) {
		checkDisposed("toXML(int version)");
		return PrjCoordSysNative.jni_ToXML(getHandle(), version);
	}

	/**
	 * Returns the XML description of this coordinate system in the current format version.
	 */
	public String toXML() {
		return toXML(0);
	}

	/**
	 * Reads this coordinate system from a projection file of the given kind.
	 * 
	 * @return whether the file could be read
	 */
	public boolean fromFile(String fileName, PrjFileType type) {
		checkDisposed("fromFile(String fileName, PrjFileType type)");
		// A null or whitespace-only fileName, or a null type, throws IllegalArgumentException, not
		// NullPointerException.
		if (fileName == null || fileName.trim().length() == 0 || type == null) {
			String message = InternalResource.loadString("fileName, type", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = PrjCoordSysNative.jni_FromFile(getHandle(), fileName, type.getUGCValue());
		if (result) {
			dropGeoCoordSys();
		}
		return result;
	}

	/**
	 * Reads this coordinate system from an XML description in the current format version.
	 */
	public boolean fromXML(String xml) {
		return fromXML(xml, 0);
	}

	/**
	 * Reads this coordinate system from an XML description in the given format version.
	 * 
	 * @return whether the XML could be read
	 */
	public boolean fromXML(String xml, int version) {
		checkDisposed("fromXML(String xml, int version)");
		// Whitespace-only XML is rejected the same way as null.
		if (xml == null || xml.trim().length() == 0) {
			String message = InternalResource.loadString("xml", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = PrjCoordSysNative.jni_FromXML(getHandle(), xml, version);
		if (result) {
			dropGeoCoordSys();
		}
		return result;
	}

	/**
	 * Returns a copy with its own native coordinate system.
	 */
	@Override
	public PrjCoordSys clone() {
		checkDisposed("clone()");
		// The clone owns its handle, so the caller must dispose it separately from this object.
		return new PrjCoordSys(PrjCoordSysNative.jni_Clone(getHandle()), true);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// After the first dispose the handle is 0, so a second call does nothing.
		if (getHandle() != 0) {
			long handle = getHandle();
			// The Java side, including the cached GeoCoordSys, is detached before the native
			// object is freed.
			clearHandle();
			PrjCoordSysNative.jni_Delete(handle);
		}
	}

	// The native geographic part may be replaced when the whole system changes.
	private void dropGeoCoordSys() {
		if (geoCoordSys != null) {
			geoCoordSys.clearHandle();
			geoCoordSys = null;
		}
	}

	private void checkDisposed(String method) {
		// Every public method except the constructors and dispose calls this first.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}
}
