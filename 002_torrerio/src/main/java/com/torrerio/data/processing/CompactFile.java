package com.torrerio.data.processing;

/**
 * <p>
 * 小文件压缩类。
 * </p>
 *
 */
public class CompactFile extends InternalHandleDisposable {
	/**
	 * Creates an instance of compact file class.
	 */
	public CompactFile() {
		// The instance owns the native compact file, and dispose frees it.
		setHandle(CompactFileNative.jni_New(), true);
	}

	/**
	 * Releases all resources used by an instance of compact file object.
	 */
	public void dispose() {
		// Objects marked as not disposable refuse to be disposed rather than freeing a native
		// object they do not own.
		if (getIsDisposable() == false) {
			String error = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(error);
		}
		// After the first dispose the handle is zero, so calling dispose again does nothing.
		if (getHandle() != 0) {
			CompactFileNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * <p>创建压缩文件，传入相应的文件名、编号、模式、及描述。</p>
	 * @param strName 文件名
	 * @param nVersion 编号
	 * @param nMode 压缩模式
	 * @param strDesc 描述
	 * @return 返回int类型结果
	 */
	public int Creat(java.lang.String strName, int nVersion, int nMode, java.lang.String strDesc) {
		// The error text names Open() although this is Creat; only the resource key decides the
		// message.
		if (getHandle() == 0) {
			String error = InternalResource.loadString("Open()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(error);
		}
		return CompactFileNative.jni_Create(getHandle(), strName, nVersion, nMode, strDesc);
	}

	/**
	 * <p>以读写方式打开指定的压缩文件。</p>
	 * @param strName 文件名
	 * @param strTmpName 临时文件名
	 * @return 返回int类型结果
	 */
	public int Open(java.lang.String strName, java.lang.String strTmpName) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString("Open()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(error);
		}
		// This overload always opens the file read-write.
		return CompactFileNative.jni_Open(getHandle(), strName, strTmpName, CompactFileOpenMode.ReadWrite.value());
	}

	/**
	 * <p>以指定的打开方式，打开指定的压缩文件。</p>
	 * @param strName 文件名
	 * @param strTmpName 临时文件名
	 * @param fileOpenmode 打开模式
	 * @return 返回Int类型
	 */
	public int Open(java.lang.String strName, java.lang.String strTmpName, CompactFileOpenMode fileOpenmode) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString("Open()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(error);
		}
		return CompactFileNative.jni_Open(getHandle(), strName, strTmpName, fileOpenmode.value());
	}

	/**
	 * <p>关闭压缩文件。</p>
	 * @return 返回boolean类型
	 */
	public boolean Close() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString("Close()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(error);
		}
		// Closing keeps the native object alive; dispose is still needed to free it.
		return CompactFileNative.jni_Close(getHandle());
	}

	/**
	 * <p>往文件指定位置写入数据，传入int类型的起始位置x,y,及byte类型数组。</p>
	 * @param x
	 * @param y
	 * @param abyBuf
	 * @return 返回int类型结果
	 */
	public int SetAt(int x, int y, byte[] abyBuf) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString("SetAt()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(error);
		}
		// The buffer is stored at tile position x, y, and the int result is native code's status.
		return CompactFileNative.jni_SetAt(getHandle(), x, y, abyBuf);
	}

	/**
	 * <p>读取指定位置的数据，起始位置x,y。</p>
	 * @param x
	 * @param y
	 * @return 返回byte类型的数组
	 */
	public byte[] getAt(int x, int y) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString("GetAt()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(error);
		}
		// Reads the buffer stored at position x, y by SetAt.
		return CompactFileNative.jni_GetAt(getHandle(), x, y);
	}
}
