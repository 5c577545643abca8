/*
 * Wraps a native CSG leaf node that holds one CSG entity. The public constructors create a new
 * native node and own it, while the package constructor only wraps an existing handle. The entity
 * is cached in a field after setEntity or after the first getEntity call, and dispose deletes the
 * native node when this wrapper is disposable.
 */
package com.torrerio.data;

/**
	 *  积分体集合元素拓扑。
	 */
public   class CSGSimpleNode  extends CSGNode  {
	private CSGEntity entity;


	public CSGSimpleNode(){
		long ghandle = CSGSimpleNodeNative.jni_New();
		// The flag passed with the new handle differs from the false used by the handle-only
		// constructor below.
		this.setHandle(ghandle,true);
		
	}

	public CSGSimpleNode(CSGSimpleNode isimplenode) {
		if (isimplenode.getHandle() == 0)
		{
			String message = InternalResource.loadString("csgSimpleNode", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long nodehandle = CSGSimpleNodeNative.jni_New1(isimplenode.getHandle());
		
		this.setHandle(nodehandle,true);
		// Called after the native copy, so the source object is still referenced until the call
		// has finished; the entity constructor does the same.
		InternalHandleDisposable.makeSureNativeObjectLive(isimplenode);
		;
	}

	public CSGSimpleNode(CSGEntity ientity) {
		if (ientity.getHandle() == 0)
		{
			String message = InternalResource.loadString("csgSimpleNode", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long nodehandle = CSGSimpleNodeNative.jni_New2(ientity.getHandle());
		this.setHandle(nodehandle,true);
		InternalHandleDisposable.makeSureNativeObjectLive(ientity);
	}

	CSGSimpleNode(long handle)
	{
		if (handle == 0)
		{
			// A zero handle is rejected at once, so every object built here starts with a non-zero
			// handle.
			throw new IllegalArgumentException("");
		}
		this.setHandle(handle, false);
	}

	public void setEntity(CSGEntity ientity)  {
		if (ientity == null){
			String message = InternalResource.loadString("setEntity()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		CSGSimpleNodeNative.jni_SetCSGEntity(getHandle(), ientity.getHandle());
		// The entity is cached only after the native call, so getEntity then returns this same
		// object.
		this.entity = ientity;
	}

	public CSGEntity getEntity(){

		if (entity == null)
		{
			// While nothing is cached, each call asks the native node; a zero result leaves the
			// cache null and the next call asks again.
			long entityHandle = CSGSimpleNodeNative.jni_GetCSGEntity(getHandle());
			if (entityHandle != 0)
			{
				entity = InternalCSGEntity.createInstance(entityHandle);
				// An entity fetched this way is marked not disposable.
				InternalHandleDisposable.setIsDisposable(entity, false);
			}
		}
		return entity;
	}

	/**
    * <p>
    * 释放空间
    * </p>
    */
	@Override
	public void dispose() {
		if (getIsDisposable())
		{
			// A disposable node whose handle is already zero is skipped, so a second dispose does
			// nothing.
			if (this.getHandle() != 0)
			{
				CSGSimpleNodeNative.jni_Delete(this.getHandle());
				
				this.setHandle(0);
				this.clearHandle();
			}
		}
		else
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			// A node not marked disposable, such as one from clone, fromJson or the handle
			// constructor, throws here instead of deleting.
			throw new UnsupportedOperationException(message);
		}
	}
	
	@Override
	protected void finalize() {
	}
}
