package com.torrerio.data;

/**
 * The 3D scenes of a workspace, each stored as an XML description.
 */
public class Scenes {

	// Null after clearHandle; every public method then throws IllegalStateException.
	private Workspace workspace;

	Scenes(Workspace workspace) {
		this.workspace = workspace;
	}

	/**
	 * Returns the number of scenes.
	 */
	public int getCount() {
		checkWorkspace();
		return ScenesNative.jni_GetCount(workspace.getHandle());
	}

	/**
	 * Returns the index of the scene with the given name, or -1 when there is none.
	 */
	public int indexOf(String name) {
		checkWorkspace();
		// A null or blank name returns -1 without a native call.
		if (name == null || name.trim().length() == 0) {
			return -1;
		}
		return ScenesNative.jni_IndexOf(workspace.getHandle(), name);
	}

	/**
	 * Returns the XML description of the scene at the given index.
	 */
	public String getSceneXML(int index) {
		checkWorkspace();
		// getCount makes a second native call. An index equal to the count is already out of
		// range.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return ScenesNative.jni_GetSceneXML(workspace.getHandle(), index);
	}

	/**
	 * Removes every scene.
	 */
	public void clear() {
		checkWorkspace();
		ScenesNative.jni_Clear(workspace.getHandle());
	}

	/**
	 * Detaches the collection from its workspace.
	 */
	protected void clearHandle() {
		// Only the reference is dropped and the scenes are left alone. Every later call then
		// throws IllegalStateException.
		this.workspace = null;
	}

	private void checkWorkspace() {
		// A disposed workspace reports handle 0, so both null and 0 are treated as disposed.
		if (workspace == null || workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}
}
