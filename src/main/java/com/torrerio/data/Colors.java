package com.torrerio.data;

import java.awt.Color;
import java.util.Random;

/**
 * An ordered list of colors (e.g. a color table or palette), held by a native object.
 */
public class Colors extends InternalHandleDisposable {

	/**
	 * Creates an empty list.
	 */
	public Colors() {
		setHandle(ColorsNative.jni_New(), true);
	}

	/**
	 * Creates a copy of the list colors.
	 */
	public Colors(Colors colors) {
		if (colors == null) {
			String message = InternalResource.loadString("colors", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (colors.getHandle() == 0) {
			String message = InternalResource.loadString("colors", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(ColorsNative.jni_Clone(colors.getHandle()), true);
		// Keeps the source reachable until the native clone returns, so it cannot be finalized
		// during the call.
		InternalHandleDisposable.makeSureNativeObjectLive(colors);
	}

	/**
	 * Creates a list holding the given colors, in order.
	 */
	public Colors(Color[] colors) {
		// A null element throws partway, after the colors before it have already been added.
		this();
		addRange(colors);
	}

	/**
	 * Wraps an existing native color list.
	 */
	Colors(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	/**
	 * Wraps an existing native color list (used by the subclasses of other packages).
	 */
	protected static Colors createInstance(long handle, boolean isDisposable) {
		return new Colors(handle, isDisposable);
	}

	/**
	 * Detaches the object from its native list, after the owner has freed it.
	 */
	protected static void clearHandle(Colors colors) {
		colors.clearHandle();
	}

	/**
	 * Points the object at another native list of the same owner.
	 */
	protected static void changeHandle(Colors colors, long handle) {
		// Unlike ColorDictionary.changeHandle, this does not free the old native list.
		colors.setHandle(handle);
	}

	/**
	 * Returns a list of count colors chosen at random.
	 */
	public static Colors makeRandom(int count) {
		if (count < 0) {
			String message = InternalResource.loadString("count", "Global_ArgumentShouldNotBeNegative", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// A new unseeded Random gives different colors on each call. Each channel is 0 to 255 and
		// every color is opaque, and a count of 0 gives an empty list.
		Random random = new Random();
		Colors colors = new Colors();
		for (int i = 0; i < count; i++) {
			colors.add(new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
		}
		return colors;
	}

	public int getCount() {
		checkDisposed("getCount()");
		return ColorsNative.jni_GetCount(getHandle());
	}

	public Color get(int index) {
		checkDisposed("get(int index)");
		// index may run from 0 to count - 1; an index equal to count is rejected.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// The true flag keeps the alpha byte of the stored ARGB value.
		return new Color(ColorsNative.jni_GetItem(getHandle(), index), true);
	}

	/**
	 * Appends a color.
	 * 
	 * @return the index of the color in the list
	 */
	public int add(Color color) {
		checkDisposed("add(Color color)");
		if (color == null) {
			String message = InternalResource.loadString("color", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// getRGB passes the alpha byte, so get returns the same translucency.
		return ColorsNative.jni_Add(getHandle(), color.getRGB());
	}

	/**
	 * Appends the colors, in order.
	 * 
	 * @return the number of colors added
	 */
	public int addRange(Color[] colors) {
		checkDisposed("addRange(Color[] colors)");
		if (colors == null) {
			String message = InternalResource.loadString("colors", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		for (Color color : colors) {
			add(color);
		}
		// This equals the array length, since a bad element throws instead of being skipped.
		return colors.length;
	}

	/**
	 * Removes every color.
	 */
	public void clear() {
		checkDisposed("clear()");
		ColorsNative.jni_Clear(getHandle());
	}

	public Color[] toArray() {
		// get checks the bounds again for every index; a disposed list throws from getCount.
		int count = getCount();
		Color[] colors = new Color[count];
		for (int i = 0; i < count; i++) {
			colors[i] = get(i);
		}
		return colors;
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			ColorsNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * Gives every method the same IllegalStateException, naming that method, for a disposed list.
	 */
	private void checkDisposed(String method) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}
}
