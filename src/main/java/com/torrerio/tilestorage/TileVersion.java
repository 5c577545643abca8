/*
 * Java wrapper around a native tile version object reached through a long handle; every property
 * is read and written through TileVersionNative calls rather than kept in Java fields. Instances
 * come either from the public constructors, which allocate a fresh native object, or from
 * createInstance, which adopts an existing handle. Each accessor first checks that the handle is
 * nonzero, so any call after dispose throws: getters throw IllegalStateException and setters throw
 * IllegalArgumentException. Array properties are read in two steps, a count call and then a fill
 * into a Java array of that size.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Rectangle2D;

import java.util.Date;

public class TileVersion extends InternalHandleDisposable {
	TileVersion(long cppHandle){
		setHandle(cppHandle, true);
	}

	/**
	 * Adopts a handle obtained elsewhere: a zero handle yields null instead of a wrapper, and a
	 * nonzero one is marked disposable so that dispose will free it.
	 */
	static final TileVersion createInstance(long cppHandle){
		if(cppHandle == 0)
		{
			return null;
		}
		TileVersion tileVersion =null;
		tileVersion = new TileVersion(cppHandle);
		if(tileVersion != null)
		{
			tileVersion.setIsDisposable(true);
		}
		return tileVersion;
	}

	/**
	 * 创建 TileVersion 实例。
	 */
	public TileVersion(){
		long cppHandle = TileVersionNative.jni_New();
		setHandle(cppHandle,true);
	}

	/**
	 * 通过指定各个属性构造 TileVersion 实例。
	 */
	public TileVersion(String name,
			String desc,
			String parent,
			Date timetense,
			double[] resolutions,
			Rectangle2D bounds)
	{
		// The setters below run against this new handle in order, so a null timetense or bounds
		// throws NullPointerException partway through, after the native object has been allocated.
		long cppHandle = TileVersionNative.jni_New();
		setHandle(cppHandle,true);

		setName(name);
		setDesc(desc);
		setParent(parent);
		setTimetense(timetense);
		setResolutions(resolutions);
		setBounds(bounds);
	}

	/**
	 * 获取版本名称。
	 */
	public String getName(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}
		return 	TileVersionNative.jni_GetName(getHandle());
	}
	public void setName(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setName()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(message);
		}
		TileVersionNative.jni_SetName(getHandle(),name);
	}

	public String getDesc(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDesc()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}
		return TileVersionNative.jni_GetDesc(getHandle());
	}
	public void setDesc(String desc){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDesc()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(message);
		}
		TileVersionNative.jni_SetDesc(getHandle(),desc);
	}
	public String getParent(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getParent()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}
		return TileVersionNative.jni_GetParent(getHandle());
	}
	public void setParent(String parent){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setParent()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(message);
		}
		TileVersionNative.jni_SetParent(getHandle(),parent);
	}

	public Date getTimetense(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTimetense()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}
		// The native side keeps seconds, so the value is scaled back to the milliseconds that Date
		// expects.
		long time = TileVersionNative.jni_GetTimetense(getHandle());
		return new Date(time*1000);
	}
	public void setTimetense(Date timetense){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTimetense()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(message);
		}
		// Integer division drops the sub-second part, so a Date of 2999 ms is stored as 2 seconds
		// and reads back as 2000 ms.
		long time = timetense.getTime()/1000;
		TileVersionNative.jni_SetTimetense(getHandle(),time);
	}

	public double[] getResolutions(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getResolutions()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}
		int nSize = TileVersionNative.jni_GetResolutionCount(getHandle());
		// A count of zero gives null rather than an empty array, so callers must check for null.
		if (nSize > 0) {
			double[] resolutions = new double[nSize];
			TileVersionNative.jni_GetResolutions(getHandle(),resolutions);
			return resolutions;
		}
		return null;
	}
	public void setResolutions(double[] resolutions){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setResolutions()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(message);
		}
		TileVersionNative.jni_SetResolutions(getHandle(),resolutions);
	}

	public Rectangle2D getBounds(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills left, bottom, right and top, the order that setBounds writes, and
		// the four values go to Rectangle2D in that same order.
		double[] bounds = new double[4];
		TileVersionNative.jni_GetBounds(getHandle(),bounds);
		return new Rectangle2D(bounds[0],bounds[1],bounds[2],bounds[3]);
	}
	public void setBounds(Rectangle2D bounds) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBounds()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(message);
		}
		// Packed as left, bottom, right and top to match the layout that getBounds reads back.
		double[] dLBRT = new double[4];
		dLBRT[0]= bounds.getLeft();
		dLBRT[1]= bounds.getBottom();
		dLBRT[2]= bounds.getRight();
		dLBRT[3]= bounds.getTop();
		TileVersionNative.jni_SetBounds(getHandle(), dLBRT);
	}

	/**
	 * Scales have no setter here; like resolutions, they are fetched by count and then fill, and a
	 * count of zero yields null.
	 */
	public double[] getScales(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScales()", "Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(message);
		}
		int nSize = TileVersionNative.jni_GetScaleCount(getHandle());
		if (nSize > 0) {
			double[] scales = new double[nSize];
			TileVersionNative.jni_GetScales(getHandle(),scales);
			return scales;
		}
		return null;
	}

	/**
	 * Only wrappers marked disposable may free their native object. The handle is zeroed after
	 * deletion, so a second dispose does nothing and later accessors throw.
	 */
	public void dispose(){
		if (!getIsDisposable()) {
			String message = InternalResource.loadString(
					"dispose()", "Handle_UndisposableObject", "tilestorage_resources");
			throw new UnsupportedOperationException(message);
		} else {
			if (getHandle() != 0) {
				TileVersionNative.jni_Delete(getHandle());
				setHandle(0);
			}
		}
	}
}
