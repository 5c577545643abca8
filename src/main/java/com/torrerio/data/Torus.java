/*
 * Java wrapper over a native torus solid identified by a handle. Constructors create a new native
 * object, clone an existing one, or adopt a handle that this wrapper is not responsible for
 * releasing. Each property accessor checks the handle before forwarding to TorusNative, and
 * dispose frees the native object only for disposable instances.
 */
package com.torrerio.data;

/**
 * <p>超环体对象。超环体是一种复杂的环形结构。<p>一个超环体由半径1和半径2分别控制超环环的半径和管道的半径；然后由起始角度和覆盖角度控制生成的部分环。
 * 
 */
public class Torus extends CSGEntity {
	/** 
	 * 构造一个没有设置任何属性的超环体对象。<br/>
	 */
	public Torus() {
		// Creates a new native torus that this wrapper owns.
		setHandle(TorusNative.jni_New(), true);
	}

	/** 
	 * @param handle 已有的本地对象句柄，该对象不负责释放它
	 */
	Torus(long handle) {
		setHandle(handle, false);
	}

	/**
	 * 使用已有的超环体对象构造一个新的超环体对象
	 * @param torusEntity 已有的超环体对象
	 * @throws IllegalArgumentException 当指定的超环体对象为null时，会抛该异常；
	 *   当指定的超环体对象被释放时，会抛该异常。
	 */
	public Torus(Torus torusEntity) {
		if (null == torusEntity) {
			String msg = InternalResource.loadString("torusEntity", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		// A zero handle means the source has been disposed, and the source is then rejected.
		long newHandle = InternalHandle.getHandle(torusEntity);
		if (newHandle == 0) {
			String msg = InternalResource.loadString("torusEntity", "Global_InvalidConstructorArgument", "data_resources");				
			throw new IllegalArgumentException(msg);
		}

		// The native clone produces an independent object that this wrapper owns.
		long handle = TorusNative.jni_Clone(newHandle);
		setHandle(handle, true);	
		
		// Keeps torusEntity referenced until the native clone has read its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(torusEntity);
	}
	
	/**
	 * 构造一个超环体对象，并指定超环体环的参数<br/>
	 * @param dRingRadius 超环环的半径。 
	 * @param dPipeRadius 超环管的半径 
	 * @param dSweepAngle 超环的覆盖角度。
	 * @param dStartAngle 超环的起始角度
	 * @throws IllegalArgumentException 当设置的超环环的半径、超环管的半径、覆盖角度和起始角度不合法时，会抛该异常。
	 */
	public Torus(double dRingRadius, double dPipeRadius, double dSweepAngle,double dStartAngle) {		
		// Both radii and the sweep angle must be positive, and the start angle may be zero: (10,
		// 2, 360, 0) passes, while a sweep angle of 0 is rejected. The setters below apply no such
		// checks.
		if (dRingRadius <= 0) {
			String msg = InternalResource.loadString("dRingRadius", "GeoBox_LengthShouldBePositive", "data_resources");				
			throw new IllegalArgumentException(msg);
		}
		if (dPipeRadius <= 0) {
			String msg = InternalResource.loadString("dPipeRadius", "GeoBox_HeightShouldBePositive", "data_resources");				
			throw new IllegalArgumentException(msg);
		}
		if (dSweepAngle <= 0) {
			String msg = InternalResource.loadString("dSweepAngle", "GeoBox_HeightShouldBePositive", "data_resources");				
			throw new IllegalArgumentException(msg);
		}
		if (dStartAngle < 0) {
			String msg = InternalResource.loadString("dStartAngle", "GeoBox_HeightShouldBePositive", "data_resources");				
			throw new IllegalArgumentException(msg);
		}
		long handle = TorusNative.jni_New1(dRingRadius, dPipeRadius, dSweepAngle, dStartAngle);
		setHandle(handle, true);		
	}

	/**
	 * 获取超环体环的半径<br/>
	 * @return 该超环体对象环的半径
	 */
	public double getRingRadius() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRingRadius()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return TorusNative.jni_GetRingRadius(getHandle());
	}

	/**
	 * 设置超环体环的半径。<br/>
	 * @param ringRadius 超环环的半径
	 */
	public void setRingRadius(double ringRadius) {		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRingRadius()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The value is forwarded to the native side unchecked, unlike the range checks in the
		// four-argument constructor.
		TorusNative.jni_SetRingRadius(getHandle(), ringRadius);		
	}

	/**
	 * 获取超环体管的半径。<br/>
	 * @return 该超环体对象管的半径
	 */
	public double getPipeRadius() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPipeRadius()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return TorusNative.jni_GetPipeRadius(getHandle());
	}

	/**
	 * 设置超环体管的半径。<br/>
	 * @param radius 超环管的半径
	 */
	public void setPipeRadius(double radius) {		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPipeRadius()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		TorusNative.jni_SetPipeRadius(getHandle(), radius);
	}
	
	/**
	 * 获取超环体覆盖的角度。<br/>
	 * @return 该超环体对象的覆盖角度
	 */
	public double getSweepAngle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSweepAngle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return TorusNative.jni_GetSweepAngle(getHandle());
	}
	
	/**
	 * 设置超环体的覆盖角度。<br/>
	 * @param angle 超环的覆盖角度。 
	 */
	public void setSweepAngle(double angle) {		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSweepAngle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		TorusNative.jni_SetSweepAngle(getHandle(), angle);
	}
	
	/**
	 * 获取超环体起始角度。<br/>
	 * @return 该超环体对象的起始角度
	 */
	public double getStartAngle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStartAngle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return TorusNative.jni_GetStartAngle(getHandle());
	}
	
	/**
	 * 设置超环体的起始角度。<br/>
	 * @param angle 超环的起始角度。 
	 */
	public void setStartAngle(double angle) {		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setStartAngle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		TorusNative.jni_SetStartAngle(getHandle(), angle);
	}

	/**
	 * 创建当前 Torus 对象的副本。<br/>
	 * @return 创建的当前超环体对象
	 */
	@Override
	public Torus clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		Torus sourceTorus = this;
		// Delegates to the copying constructor, so the copy has its own native object.
		return new Torus(sourceTorus);
	}
	
	/** 
	 * 销毁超环体对象，并释放其所有占用的内存。
	 */
	@Override
	public void dispose() {
		// A non-disposable instance throws; a disposable one whose handle is already zero does
		// nothing, so a second dispose call is harmless.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (getHandle() != 0) {
			TorusNative.jni_Delete(getHandle());
			// The handle is zeroed before clearHandle runs, so the guards in the accessors see a
			// disposed object afterwards.
			setHandle(0);

			clearHandle();
		}
	}
}
