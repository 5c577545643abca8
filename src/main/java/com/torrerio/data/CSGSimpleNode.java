/*
 * Leaf CSG node holding one CSG entity. Native code creates it empty, copies it from another
 * simple node, or builds it from an entity. The public constructors set the handle with a second
 * argument of true, and the package-private handle constructor passes false. dispose frees the
 * native node only when the wrapper is disposable.
 */
package com.torrerio.data;

/**
 *  CSG基本几何实体节点<br>
 *  CSG基本几何实体节点是指带有几何实体的CSG叶子节点。
 */
public class CSGSimpleNode extends CSGNode{
	/**
     * 构造CSG基本几何实体节点的实例对象
     */
    public CSGSimpleNode(){
        super.setHandle(CSGSimpleNodeNative.jni_New(), true);
        m_nodeType = CSGNodeType.SIMPLENODE;
    }

    /**
     * 构造CSG基本几何实体节点的实例对象
     *
     * @param csgSimpleNode  要复制的源对象
     */
    public CSGSimpleNode(CSGSimpleNode csgSimpleNode){
        // A source with a zero handle is rejected before native code copies it. The source is
        // touched after the copy so it stays reachable until the copy returns.
        if (csgSimpleNode.getHandle() == 0) {
            String message = InternalResource.loadString("csgSimpleNode", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        super.setHandle(CSGSimpleNodeNative.jni_New1(csgSimpleNode.getHandle()), true);
        m_nodeType = CSGNodeType.SIMPLENODE;
        InternalHandleDisposable.makeSureNativeObjectLive(csgSimpleNode);
    }

    /**
     * 以指定的CSG几何实体构造CSG基本几何实体节点
     *
     * @param csgEntity  指定的CSG几何实体
     */
    public CSGSimpleNode(CSGEntity csgEntity){
        if (csgEntity.getHandle() == 0) {
            String message = InternalResource.loadString("csgSimpleNode", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        super.setHandle(CSGSimpleNodeNative.jni_New2(csgEntity.getHandle()), true);
        InternalHandleDisposable.makeSureNativeObjectLive(csgEntity);
        m_nodeType = CSGNodeType.SIMPLENODE;
    }

	CSGSimpleNode(long csgHandle) {
		// Wraps an existing native node; a zero handle throws IllegalArgumentException with an
		// empty message.
		if (csgHandle == 0) {
			String message = "";
			throw new IllegalArgumentException(message);
		}
		this.setHandle(csgHandle, false);
		m_nodeType = CSGNodeType.SIMPLENODE;
	}

    /**
     * CSG节点dispose内部实现
     */
    @Override
    public void dispose(){
        // A non-disposable wrapper throws UnsupportedOperationException. A disposable one whose
        // handle is already zero does nothing, so a second dispose call ends here.
        if (this.getIsDisposable()) {
            if (this.getHandle() != 0) {
                // The native node is deleted before the handle is zeroed, so the delete still
                // receives the live handle.
                CSGSimpleNodeNative.jni_Delete(this.getHandle());
                this.setHandle(0);
                this.clearHandle();
            }
        } else {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * 设置CSG基本几何实体
     * @param entity CSG几何实体，不能为null
     */
    public void setEntity(CSGEntity entity) {
        // A null entity throws IllegalStateException. The entity is touched after the native call
        // so it stays reachable until that call returns.
        if (entity == null) {
            String message = InternalResource.loadString("setEntity()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        CSGSimpleNodeNative.jni_SetCSGEntity(this.getHandle(), entity.getHandle());
        entity.makeSureNativeObjectLive();

    }

    /**
     * 返回CSG基本几何实体
     *
     * @return CSG基本几何实体
     */
    public CSGEntity getEntity() {
        // A zero handle means no entity is set, and null is returned. Otherwise the entity wrapper
        // is marked non-disposable.
        long geoHandle = CSGSimpleNodeNative.jni_GetCSGEntity(this.getHandle());
        if (geoHandle != 0) {
            CSGEntity geometry = CSGEntity.createInstance(geoHandle);
            InternalHandleDisposable.setIsDisposable(geometry, false);
            return geometry;
        }
        return null;
    }
}
