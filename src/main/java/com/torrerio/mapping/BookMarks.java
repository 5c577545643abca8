package com.torrerio.mapping;

/**
 * The bookmarks (saved views) of a map. The map wraps its native bookmark list after it opens a
 * map and drops the wrapper when the map is closed or replaced.
 */
public class BookMarks extends com.torrerio.data.InternalHandle {
	private Map m_map;

	private BookMarks(long handle, Map map) {
		setHandle(handle);
		m_map = map;
	}

	static BookMarks createInstance(long handle, Map map) {
		return new BookMarks(handle, map);
	}

	/**
	 * Drops the native list; the wrapper is no longer usable.
	 */
	void cleanHandle() {
		clearHandle();
		// Dropping the map reference as well means a wrapper that is still held no longer keeps
		// the closed map reachable.
		m_map = null;
	}
}
