package com.torrerio.data;

/**
 * 
 * 构成台体的图元对象。
 * 
 * 它继承自{@link com.torrerio.data.CSGEntity}类。
 * 
 */
public class Table3D extends CSGEntity {
	//region public methods


	public Table3D(){
		this.setHandle(Table3DNative.jni_New(),true);
	}
	/**
	 * Wraps a native object it does not own; dispose() on such an instance throws
	 * UnsupportedOperationException.
	 */
	Table3D(long handle){
		this.setHandle(handle,false);
	}

	/**
	 * 
	 * 构造另一个 Table3D 对象的一个精确副本。
	 * 
	 * @param table3DEntity 需克隆的 {@link Table3D} 对象。
	 */
	public Table3D(Table3D table3DEntity){
		// Unlike SymbolPipeNode, a null source here raises IllegalArgumentException instead of
		// NullPointerException.
		if(table3DEntity==null){
			String errorMessage=InternalResource.loadString("table3DEntity", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(errorMessage);

		}
		long nRet=InternalHandle.getHandle(table3DEntity);
		// A source whose handle is 0 has already been disposed and cannot be copied.
		if(nRet==0){
			String errorMessage=InternalResource.loadString("table3DEntity", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(errorMessage);

		}
		// The copy gets its own native object, owned and later freed by this instance.
		nRet=Table3DNative.jni_Clone(nRet);
		this.setHandle(nRet,true);
		// Keeps the source reachable until the native clone has finished, so it cannot be
		// collected and its native object freed partway through the copy.
		InternalHandleDisposable.makeSureNativeObjectLive(table3DEntity);
	}

	/**
	 * 
	 * 以指定的几何参数构造 {@link Table3D}。
	 * 
	 * @param dBottomLength 底面长。
	 * @param dBottomLength1 底面宽。
	 * @param dTopLength 上面长。
	 * @param dTopLength1 上面宽。
	 * @param dHeight 高。
	 */
	public Table3D(double dBottomLength,double dBottomLength1,double dTopLength,double dTopLength1,double dHeight){

		// All five dimensions must be strictly positive; zero or a negative value is rejected
		// before any native object is created. The property setters below repeat no such check.
		if (dBottomLength <= 0){
			String errorMessage=InternalResource.loadString("dBottomLength", "GeoBox_LengthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(errorMessage);
		}
		if (dBottomLength1 <= 0){
			String errorMessage=InternalResource.loadString("dBottomLength1", "GeoBox_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(errorMessage);
		}
		if (dTopLength <= 0){
			String errorMessage=InternalResource.loadString("dTopLength", "GeoBox_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(errorMessage);
		}
		if (dTopLength1 <= 0){
			String errorMessage=InternalResource.loadString("dTopLength1", "GeoBox_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(errorMessage);
		}
		if (dHeight <= 0){
			String errorMessage=InternalResource.loadString("dHeight", "GeoBox_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(errorMessage);
		}
		long nRet=Table3DNative.jni_New1(dBottomLength,dBottomLength1,dTopLength,dTopLength1,dHeight);
		this.setHandle(nRet,true);
	}

	/**
	 * 
	 * 返回 {@link Table3D} 的底面长。
	 * 
	 * @return double 类型，{@link Table3D} 的底面长。
	 */
	public double getBottomLength(){
		if(this.getHandle()==0){
			String errorMessage=InternalResource.loadString("getBottomLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(errorMessage);
		}
		return Table3DNative.jni_GetBottomLength(this.getHandle());
	}

	/**
	 * 
	 * 设置 {@link Table3D} 的底面长。
	 * 
	 * @param length double 类型，{@link Table3D} 的底面长。
	 */
	public void setBottomLength(double length){
		if(this.getHandle()==0){
			String errorMessage=InternalResource.loadString("setBottomLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(errorMessage);
		}
		Table3DNative.jni_SetBottomLength(this.getHandle(),length);
	}

	/**
	 * 
	 * 返回 {@link Table3D} 的底面宽。
	 * 
	 * @return double 类型，{@link Table3D} 的底面宽。
	 */
	public double getBottomLength1(){
		if(this.getHandle()==0){
			String errorMessage=InternalResource.loadString("getBottomLength1()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(errorMessage);
		}
		return Table3DNative.jni_GetBottomLength1(this.getHandle());
	}

	/**
	 * 
	 * 设置 {@link Table3D} 的底面宽。
	 * 
	 * @param length double 类型，{@link Table3D} 的底面宽。
	 */
	public void setBottomLength1(double length){
		if(this.getHandle()==0){
			String errorMessage=InternalResource.loadString("setBottomLength1()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(errorMessage);
		}
		Table3DNative.jni_SetBottomLength1(this.getHandle(),length);
	}

	/**
	 * 
	 * 返回 {@link Table3D} 的上面长。
	 * 
	 * @return double 类型，{@link Table3D} 的上面长。
	 */
	public double getTopLength(){
		if(this.getHandle()==0){
			String errorMessage=InternalResource.loadString("getTopLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(errorMessage);
		}
		return Table3DNative.jni_GetTopLength(this.getHandle());
	}

	/**
	 * 
	 * 设置 {@link Table3D} 的上面长。
	 * 
	 * @param length double 类型，{@link Table3D} 的上面长。
	 */
	public void setTopLength(double length){
		if(this.getHandle()==0){
			String errorMessage=InternalResource.loadString("setTopLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(errorMessage);
		}
		Table3DNative.jni_SetTopLength(this.getHandle(),length);
	}

	/**
	 * 
	 * 返回 {@link Table3D} 上面宽。
	 * 
	 * @return double 类型，{@link Table3D} 的上面宽。
	 */
	public double getTopLength1(){
		if(this.getHandle()==0){
			String errorMessage=InternalResource.loadString("getTopLength1()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(errorMessage);
		}
		return Table3DNative.jni_GetTopLength1(this.getHandle());
	}

	/**
	 * 
	 * 设置 {@link Table3D} 上面宽。
	 * 
	 * @param length double 类型，{@link Table3D} 的上面宽。
	 */
	public void setTopLength1(double length){
		if(this.getHandle()==0){
			String errorMessage=InternalResource.loadString("setTopLength1()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(errorMessage);
		}
		Table3DNative.jni_SetTopLength1(this.getHandle(),length);
	}

	/**
	 * 
	 * 返回 {@link Table3D} 的高。
	 * 
	 * @return double 类型，{@link Table3D} 的高。
	 */
	public double getHeight(){
		if(this.getHandle()==0){
			String errorMessage=InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(errorMessage);
		}
		return Table3DNative.jni_GetHeight(this.getHandle());
	}

	/**
	 * 
	 * 设置 {@link Table3D} 的高。
	 * 
	 * @param height double 类型，{@link Table3D} 的高。
	 */
	public void setHeight(double height){
		if(this.getHandle()==0){
			String errorMessage=InternalResource.loadString("setHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(errorMessage);
		}
		Table3DNative.jni_SetHeight(this.getHandle(),height);
	}

	/**
	 * 
	 * 创建 {@link Table3D} 的一个副本。
	 * 
	 * @return 表示可以克隆另一个 {@link Table3D} 对象的一个精确副本。
	 */
	@Override
	public Table3D clone(){
		// The disposed check runs here as well as in the copy constructor so the caller gets
		// IllegalStateException, not the constructor's IllegalArgumentException.
		if(this.getHandle()==0){
			String errorMessage=InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(errorMessage);
		}
		return new Table3D(this);
	}

	@Override
	public void dispose(){
		if(!this.getIsDisposable()){
			String errorMessage=InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(errorMessage);
		}
		// Zeroing and then clearing the handle leaves the wrapper in the disposed state, so later
		// calls throw and a repeat dispose() does nothing.
		if (this.getHandle() != 0){
			Table3DNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}
	//endregion
}
