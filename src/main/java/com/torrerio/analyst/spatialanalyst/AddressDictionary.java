/*
 * Wraps a native word list reached through a long handle kept by the base class, so words can be
 * counted, looked up, added, removed and read back by index. Every instance method first checks
 * that the handle is non-zero, and throws IllegalStateException once dispose has set it to 0. The
 * path given to a successful load or saveAs is remembered, and save writes back to it. Three
 * static methods convert and merge dictionary files on disk without an instance, after checking
 * that inputs exist and that output paths pass the directory check.
 */
package com.torrerio.analyst.spatialanalyst;

import java.io.File;

public class AddressDictionary extends InternalHandleDisposable {
	//
	// member variable
	//
	private String m_dictionaryFile;

	/**
	 * Starts with an empty remembered path, so save returns false until a load or saveAs succeeds,
	 * then creates a fresh native object and registers its handle with the base class.
	 */
	public AddressDictionary() {
		this.m_dictionaryFile = "";
		setHandle(AddressDictionaryNative.jni_New(), true);
	}

	/**
	 * Chains to the no-argument constructor so a native object exists before load runs. A missing
	 * file throws IllegalArgumentException from load. A native load that fails leaves an empty
	 * dictionary with no remembered path.
	 */
	public AddressDictionary(String dictionaryFile) {
		this();
		load(dictionaryFile);
	}

	/**
	 * Frees the native object and zeroes the handle, so a second call does nothing and every other
	 * instance method then throws IllegalStateException.
	 */
	public void dispose() {
		if (getHandle() != 0) {
			AddressDictionaryNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}

	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		return AddressDictionaryNative.jni_GetCount(getHandle());
	}

	public String get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		// Valid indexes run from 0 to getCount() minus one, and the count is asked of the native
		// object on each call, so with 3 words index 3 throws IllegalArgumentException.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("get(int index)",
					"Global_IndexOutOfBounds",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		return AddressDictionaryNative.jni_GetItem(getHandle(), index);
	}

	public boolean contains(String word) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("contains(String word)",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		boolean result = false;
		// Null or whitespace-only words are never passed to the native side and are reported as
		// absent.
		if (word != null && word.trim().length() > 0) {
			result = AddressDictionaryNative.jni_Contains(getHandle(), word);
		}
		return result;
	}

	public int indexOf(String word) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String word)",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		// -1 means not found, and is also returned for a null or blank word without a native call.
		int index = -1;
		if (word != null && word.trim().length() > 0) {
			index = AddressDictionaryNative.jni_IndexOf(getHandle(), word);
		}
		return index;
	}

	public int add(String word) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String word)",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		// Duplicates are refused before any native call. contains returns false for blank input,
		// so a blank word passes this check and falls through to return -1.
		if (contains(word)) {
			String message = InternalResource.loadString("add(String word)",
					"AddressDictionary_WordAlreadyExist",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		int index = -1;
		if (word != null && word.trim().length() > 0) {
			index = AddressDictionaryNative.jni_Add(getHandle(), word);
		}
		return index;
	}

	public boolean delete(String word) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("delete(String word)",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		boolean result = false;
		// A null or blank word returns false without touching the native object; otherwise the
		// native removal by word decides the result.
		if (word != null && word.trim().length() > 0) {
			result = AddressDictionaryNative.jni_DeleteWorld(getHandle(), word);
		}
		return result;
	}

	public boolean delete(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("delete(int index)",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		boolean result = false;
		// Resolves the index to its word with get and removes by that word, so removal by index
		// and by word share one native path.
		if (index >= 0 && index < getCount()) {
			result = delete(get(index));
			return result;
		} else {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
	}

	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// The replacement native object is created before the old one is freed. If creation
		// returns 0, the old dictionary and its words stay in place and clear does nothing.
		long newHandle = AddressDictionaryNative.jni_New();
		if (newHandle != 0) {
			AddressDictionaryNative.jni_Delete(getHandle());
			setHandle(0);
			setHandle(newHandle, true);
		}
	}

	public boolean load(String dictionaryFile) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("load(String dictionaryFile)",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// The file must exist on disk before any native load, otherwise IllegalArgumentException
		// is thrown.
		File file = new File(dictionaryFile);
		if (!file.exists()) {
			String message = InternalResource.loadString("textFile",
					"Global_FileNotFound",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		if (dictionaryFile != null && dictionaryFile.trim().length() > 0) {
			result = AddressDictionaryNative.jni_Load(getHandle(),
					dictionaryFile);
		}
		// The remembered path is replaced only on success, so after a failed load save still
		// targets the earlier path.
		if (result) {
			this.m_dictionaryFile = dictionaryFile;
		}
		return result;
	}

	public boolean save() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("save()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;
		// Writes back through the same native save-as call, using the remembered path; with none
		// remembered it returns false.
		if (m_dictionaryFile.trim().length() > 0) {
			result = AddressDictionaryNative.jni_SaveAs(getHandle(),
					m_dictionaryFile);
		}
		return result;
	}

	public boolean saveAs(String dictionaryFile) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("saveAs(String dictionaryFile)",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// The target path must pass InternalToolkit.isDirectoryExisted, or
		// IllegalArgumentException is thrown before any write.
		if (!InternalToolkit.isDirectoryExisted(dictionaryFile)) {
			String message = InternalResource.loadString("dictionaryFile",
					"GlobalDirectoryNotFound",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		if (dictionaryFile != null && dictionaryFile.trim().length() > 0) {
			result = AddressDictionaryNative.jni_SaveAs(getHandle(),
					dictionaryFile);
		}
		// On success, later save calls write to this new path.
		if (result) {
			this.m_dictionaryFile = dictionaryFile;
		}
		return result;
	}

	/**
	 * Builds a dictionary file from an existing text file without any instance; the native result
	 * is returned unchanged.
	 */
	public static boolean textToDictionary(String textFile,
			String dictionaryFile) {
		File file = new File(textFile);
		if (!file.exists()) {
			String message = InternalResource.loadString("textFile",
					"Global_FileNotFound",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (!InternalToolkit.isDirectoryExisted(dictionaryFile)) {
			String message = InternalResource.loadString("dictionaryFile",
					"GlobalDirectoryNotFound",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		result = AddressDictionaryNative.jni_TextToDictionary(textFile,
				dictionaryFile);
		return result;
	}

	/**
	 * The reverse of textToDictionary, with the same two checks applied to the swapped roles.
	 */
	public static boolean dictionaryToText(String dictionaryFile,
			String textFile) {
		File file = new File(dictionaryFile);
		if (!file.exists()) {
			String message = InternalResource.loadString("dictionaryFile",
					"Global_FileNotFound",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (!InternalToolkit.isDirectoryExisted(textFile)) {
			String message = InternalResource.loadString("textFile",
					"GlobalDirectoryNotFound",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		result = AddressDictionaryNative.jni_DictionaryToText(dictionaryFile,
				textFile);
		return result;
	}

	/**
	 * Combines two existing dictionary files into a third path. The checks run in order, so a
	 * missing first file is reported before a missing second file or a bad output path.
	 */
	public static boolean mergeDictionary(String dictionaryFile1,
			String dictionaryFile2, String dictionaryFileResult) {
		File file1 = new File(dictionaryFile1);
		if (!file1.exists()) {
			String message = InternalResource.loadString("dictionaryFile1",
					"Global_FileNotFound",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		File file2 = new File(dictionaryFile2);
		if (!file2.exists()) {
			String message = InternalResource.loadString("dictionaryFile2",
					"Global_FileNotFound",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (!InternalToolkit.isDirectoryExisted(dictionaryFileResult)) {
			String message = InternalResource.loadString("dictionaryFileResult",
					"GlobalDirectoryNotFound",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		result = AddressDictionaryNative.jni_MergeDictionary(dictionaryFile1,
				dictionaryFile2, dictionaryFileResult);
		return result;
	}
}
