package com.torrerio.realspace;

import com.torrerio.data.Dataset;
import com.torrerio.data.Workspace;

/**
 * A layer of a 3D scene. The wrapper of a native layer; the layer collection that holds it, and
 * the layer group it sits in, are kept on the Java side. Layers of a kind that has no class of its
 * own are wrapped in a plain Layer3D.
 */
public class Layer3D extends InternalHandleDisposable {
	/**
	 * The collection that holds this layer; null for a layer not yet added.
	 */
	Layer3Ds m_layer3Ds;

	private Layer3DGroup m_parentGroup;

	private Selection3D m_selection;

	/**
	 * Wraps a native layer that the collection owns.
	 */
	Layer3D(long handle, Layer3Ds layer3Ds) {
		// False is passed for a layer the collection holds. dispose() throws unless the wrapper is
		// disposable.
		setHandle(handle, false);
		m_layer3Ds = layer3Ds;
	}

	/**
	 * For a layer made on the Java side; the subclass makes the native layer with the caption.
	 */
	Layer3D(String caption) {
	}

	/**
	 * Wraps a native layer in the class of its type, read from the native layer. A dataset layer
	 * gets its dataset from the workspace.
	 */
	static Layer3D createInstance(long handle, Layer3Ds layer3Ds, Workspace workspace) {
		// The type is read from the native layer, so the wrapper class follows the native layer's
		// own kind.
		Layer3DType type = (Layer3DType) InternalEnum.parse(Layer3DType.class, Layer3DNative.jni_GetType(handle));
		if (Layer3DType.DATASET.equals(type)) {
			// The dataset is built from the layer's native dataset handle and tied to the given
			// workspace.
			Dataset dataset = InternalToolkitSpace.toMangedDataset(workspace, Layer3DNative.jni_GetDataset(handle));
			return new Layer3DDataset(handle, dataset, layer3Ds);
		}
		return createInstance(handle, layer3Ds, type);
	}

	/**
	 * Wraps a native layer in the class of the given type; a dataset layer gets its dataset from
	 * the workspace of the scene.
	 */
	static Layer3D createInstance(long handle, Layer3Ds layer3Ds, Layer3DType type) {
		if (Layer3DType.DATASET.equals(type)) {
			// Goes back to the workspace overload, which reads the type again. A null layer3Ds or
			// scene throws NullPointerException.
			return createInstance(handle, layer3Ds, layer3Ds.getScene().getWorkspace());
		} else if (Layer3DType.IMAGEFILE.equals(type)) {
			return new Layer3DImageFile(handle, layer3Ds);
		} else if (Layer3DType.WMS.equals(type)) {
			return new Layer3DWMS(handle, layer3Ds);
		} else if (Layer3DType.VOLUMEFILE.equals(type)) {
			return new Layer3DVolumeFile(handle, layer3Ds);
		} else if (Layer3DType.DYNAMICMODEL.equals(type)) {
			return new Layer3DDynamicObject(handle, layer3Ds);
		} else if (Layer3DType.GROUP3D.equals(type)) {
			return new Layer3DGroup(handle, layer3Ds);
		} else if (Layer3DType.MAP.equals(type)) {
			return new Layer3DMap(handle, layer3Ds);
		}
		// Any other type, including one no branch names, gets a plain Layer3D.
		return new Layer3D(handle, layer3Ds);
	}

	public String getName() {
		checkHandle("getName()");
		return Layer3DNative.jni_GetName(getHandle());
	}

	public void setName(String value) {
		checkHandle("setName(String value)");
		Layer3DNative.jni_SetName(getHandle(), value);
	}

	public Layer3DType getType() {
		checkHandle("getType()");
		return (Layer3DType) InternalEnum.parse(Layer3DType.class, Layer3DNative.jni_GetType(getHandle()));
	}

	public boolean isEditable() {
		checkHandle("isEditable()");
		return Layer3DNative.jni_IsEditable(getHandle());
	}

	/**
	 * The selection of the layer, wrapped on first use.
	 */
	public Selection3D getSelection() {
		checkHandle("getSelection()");
		if (m_selection == null) {
			// Made once and reused until clearHandle, which clears it and drops it.
			m_selection = new Selection3D(Layer3DNative.jni_GetSelection(getHandle()));
		}
		return m_selection;
	}

	/**
	 * Makes the native layer read its data again.
	 */
	public void updateData() {
		checkHandle("updateData()");
		Layer3DNative.jni_UpdateData(getHandle());
	}

	/**
	 * The group this layer sits in; null for a layer at the top of the collection.
	 */
	public Layer3DGroup getParentGroup() {
		// Kept on the Java side only. setParentGroup changes it without any native call.
		return m_parentGroup;
	}

	void setParentGroup(Layer3DGroup group) {
		m_parentGroup = group;
	}

	Layer3Ds getLayer3Ds() {
		return m_layer3Ds;
	}

	void setLayers(Layer3Ds layer3Ds) {
		m_layer3Ds = layer3Ds;
	}

	/**
	 * Frees the layer when the wrapper owns it; a layer held by a collection is removed through
	 * the collection instead.
	 */
	public void dispose() {
		// Checked first, so a layer held by a collection keeps its handle and selection.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}
		clearHandle();
	}

	@Override
	protected void clearHandle() {
		// The selection is cleared before the layer's own handle and dropped, so a later
		// getSelection cannot return it.
		if (m_selection != null) {
			m_selection.clearHandle();
			m_selection = null;
		}
		super.clearHandle();
	}

	private void checkHandle(String method) {
		// Each method that calls native code checks first, so a zero handle never reaches it.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
	}
}
