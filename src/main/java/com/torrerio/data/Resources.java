package com.torrerio.data;

/**
 * The resources of a workspace (its symbol libraries), owned by the workspace.
 */
public class Resources extends InternalHandle {

	private Workspace workspace;

	protected Resources() {
	}

	Resources(Workspace workspace, long handle) {
		// A zero handle is refused, so a Resources built from a workspace never starts detached.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		this.workspace = workspace;
		setHandle(handle);
	}

	/**
	 * Wraps the native resources of a workspace (used by the subclasses of other packages).
	 */
	protected static Resources createInstance(Workspace workspace, long handle) {
		return new Resources(workspace, handle);
	}

	/**
	 * Detaches the object from its native resources, after the owner has freed them.
	 */
	protected static void clearHandle(Resources resources) {
		resources.clearHandle();
	}

	/**
	 * Points the object at another native resources object of the same owner.
	 */
	protected static void refreshHandle(Resources resources, long handle) {
		// workspace is left unchanged, so the new handle must belong to the same workspace.
		resources.setHandle(handle);
	}

	@Override
	protected void clearHandle() {
		super.clearHandle();
		// The owner is dropped too, so a cleared object keeps no reference to its workspace.
		workspace = null;
	}
}
