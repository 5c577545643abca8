/*
 * Holds the option for importing *.scv files as vector data, kept in a native object reached
 * through a handle. A new object comes from jni_New, and a copy comes from jni_Clone followed by
 * copying the Java-side target settings. The CAD-mode getter and setter check for a zero handle
 * and throw IllegalArgumentException, which is what happens after dispose.
 */
package com.torrerio.data.conversion;

/**
 * 导入 *.scv 文件时的导入项设置类。
 */
public class ImportSettingSCV extends ImportSetting {

  /**
   * 构造函数
   */
  public ImportSettingSCV() {
    super();
    setHandle(ImportSettingSCVNative.jni_New(), true);
    super.setKind(ImportKind.VECTOR);
  }

  /**
   * 拷贝构造函数。
   */
  public ImportSettingSCV(ImportSettingSCV importSettingSCV) {

    // A null or disposed source is rejected before cloning, and the clone does not run the
    // no-argument constructor, so no second native object is created.
    if (importSettingSCV == null) {
      //@formatter:off
		String message = InternalResource.loadString("importSettingSCV", "Global_ArgumentNull", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }

    long handle = InternalHandle.getHandle(importSettingSCV);
    if (handle == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("importSettingSCV", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }

    setHandle(ImportSettingSCVNative.jni_Clone(handle), true);
    setTargetDatasourceConnectionInfo(importSettingSCV.getTargetDatasourceConnectionInfo());
    setTargetDatasource(importSettingSCV.getTargetDatasource());
    setTargetPrjCoordSys(importSettingSCV.getTargetPrjCoordSys());
    super.setKind(ImportKind.VECTOR);
    // Keeps the source referenced until its handle and target getters have been used.
    InternalHandleDisposable.makeSureNativeObjectLive(importSettingSCV);
  }

  /**
   * 获取当前是否是用 CAD 模式导入*.scv 文件。
   * 
   * @return 若导入 scv 文件时作为 CAD 数据导入返回 true，否则返回 false。
   */
  public boolean isImportingAsCAD() {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("isImportingAsCAD()", "Global_ArgumentNull", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }
    return ImportSettingSCVNative.jni_IsImportingAsCAD(getHandle());
  }

  /**
   * 设置是否用 CAD 模式导入*.scv 文件。
   * 
   * @param value boolean
   */
  public void setImportingAsCAD(boolean value) {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setImportingAsCAD(boolean value)", "Global_ArgumentNull", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }
    ImportSettingSCVNative.jni_SetImportingAsCAD(getHandle(), value);
  }

  /**
   * 释放加载对象所占用的资源。
   */
  public void dispose() {
    // Objects created as non-disposable refuse disposal with UnsupportedOperationException.
    if (getIsDisposable() == false) {
      //@formatter:off
		String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
		//@formatter:on
      throw new UnsupportedOperationException(message);
    }
    // Only a non-zero handle is deleted, so a second dispose call does nothing; the zeroed handle
    // then makes the CAD-mode methods throw.
    if (getHandle() != 0L) {
      long handle = getHandle();
      ImportSettingSCVNative.jni_Delete(handle);
      setHandle(0L);
      clearHandle();
    }

  }

}
