/*
 * Holds import options for raw raster data, stored in a native object reached through a handle and
 * marked as a RASTER import. setRows, setCols, setBandCount, setPixelFormat and setBounds pass the
 * grid layout to native code, while the pyramid and ignore-value options have both getters and
 * setters. Each option method checks the handle first and throws IllegalStateException when it is
 * zero, which is the state dispose leaves behind. The target datasource, connection info and
 * coordinate system are kept by the ImportSetting base.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.Rectangle2D;

/**
 * @classDescription 单波段栅格数据导入项类。
 */
public class ImportSettingRAW extends ImportSetting {

  /**
   * 创建一个 ImportSettingRAW 类的新实例。
   */
  public ImportSettingRAW() {
    super();
    setHandle(ImportSettingRAWNative.jni_New(), true);
    super.setKind(ImportKind.RASTER);
  }

  /**
   * <p>
   * 创建一个 ImportSettingRAW 类的新实例。
   * </p>
   * 
   * @param importSettingRAW importSettingRAW
   */
  public ImportSettingRAW(ImportSettingRAW importSettingRAW) {

    // Clones the source's native object instead of creating a new one, then copies the Java-side
    // target settings. Null or disposed sources are rejected with IllegalArgumentException, unlike
    // the IllegalStateException thrown by the option methods.
    if (importSettingRAW == null) {
      //@formatter:off
		String message = InternalResource.loadString("importSettingRAW", "Global_ArgumentNull", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }

    long handle = InternalHandle.getHandle(importSettingRAW);
    if (handle == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("importSettingRAW", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on

      throw new IllegalArgumentException(message);
    }

    setHandle(ImportSettingRAWNative.jni_Clone(handle), true);
    setTargetDatasourceConnectionInfo(importSettingRAW.getTargetDatasourceConnectionInfo());
    setTargetDatasource(importSettingRAW.getTargetDatasource());
    setTargetPrjCoordSys(importSettingRAW.getTargetPrjCoordSys());
    super.setKind(ImportKind.RASTER);
    // Keeps the source referenced until its handle and target getters have been used.
    InternalHandleDisposable.makeSureNativeObjectLive(importSettingRAW);
  }

  /**
   * 创建一个表示单波段栅格数据的导入项实例，并指定目标数据的连接信息。
   * 
   * @param sourceFilePath 待导入的单波段栅格数据的完整路径。
   * @param targetConnectionInfo 指定导入目标数据的连接信息 。
   */
  public ImportSettingRAW(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
    this();

    setSourceFilePath(sourceFilePath);
    setTargetDatasourceConnectionInfo(targetConnectionInfo);

    // Keeps targetConnectionInfo referenced until after it has been stored above.
    InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
  }

  /**
   * 创建一个表示单波段栅格数据的导入设置项，并指定目标数据集位于的数据源。
   * 
   * @param sourceFilePath 待导入的单波段栅格数据的完整路径。
   * @param targetDatasource 指定目标数据集位于的数据源。
   */
  public ImportSettingRAW(String sourceFilePath, Datasource targetDatasource) {
    this();

    setSourceFilePath(sourceFilePath);
    setTargetDatasource(targetDatasource);
  }

  /**
   * 获取一个值，该值指示是否构建金字塔。
   * 
   * @return 判断是否建立了金字塔，true 表示建立了金字塔，false 表示不建立。
   */
  public boolean isPyramidBuilt() {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("isPyramidBuilt()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalStateException(message);
    }
    return ImportSettingRAWNative.jni_IsPyramidBuilt(getHandle());
  }

  /**
   * 设置一个值，该值指示是否构建金字塔。
   * 
   * @param value 设置是否建立金字塔，true 表示建立，false 表示不建立。
   */
  public void setPyramidBuilt(boolean value) {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setPyramidBuilt(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalStateException(message);
    }

    ImportSettingRAWNative.jni_SetPyramidBuilt(getHandle(), value);
  }

  /**
   * 设置导入忽略栅格数据时的忽略方式。
   * 
   * @param ignoreMode IgnoreMode 枚举值之一，指定设置导入忽略栅格数据时的忽略模式 。
   */
  public void setIgnoreMode(IgnoreMode ignoreMode) {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setIgnoreMode(int ignoreMode)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalStateException(message);
    }
    // The enum crosses to native code as its value() integer, and getIgnoreMode maps the returned
    // integer back through InternalEnum.parseUGCValue.
    ImportSettingRAWNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());
  }

  /**
   * 获取当前导入栅格数据时的忽略模式设置。
   * 
   * @return 当前导入栅格数据时的忽略模式设置。
   */
  public IgnoreMode getIgnoreMode() {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("getIgnoreMode()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalStateException(message);
    }
    int ignoreMode = ImportSettingRAWNative.jni_GetIgnorMode(getHandle());
    return (IgnoreMode) InternalEnum.parseUGCValue(IgnoreMode.class, ignoreMode);
  }

  /**
   * 获取栅格数据导入时被忽略的栅格数值集合。
   * 
   * @return 当前被忽略的像素值数组。
   */
  public double[] getIgnoreValues() {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("getIgnoreValues()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalStateException(message);
    }
    // Reads the count first to size the array, then lets native code fill that array in place; a
    // count of zero yields an empty array.
    double ignoreValues[] = new double[ImportSettingRAWNative.jni_GetIgnoreValueCount(getHandle())];
    ImportSettingRAWNative.jni_GetIgnoreValues(getHandle(), ignoreValues);
    return ignoreValues;
  }

  /**
   * 设置要忽略的栅格数值集合。
   * 
   * @param ignoreValues 要忽略的栅格数值集合。
   */
  public void setIgnoreValues(double ignoreValues[]) {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setIgnoreValues", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalStateException(message);
    }

    // A null argument is sent as an empty array, which stores no ignore values.
    if (ignoreValues == null) {
      ignoreValues = new double[] {};
    }

    ImportSettingRAWNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
  }

  /**
   * 释放该对象所占用的资源。
   */
  public void dispose() {
    if (getIsDisposable() == false) {
      //@formatter:off
		String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
		//@formatter:on
      throw new UnsupportedOperationException(message);
    }
    // Deletes only a non-zero handle, so repeated dispose calls do nothing; zeroing it first makes
    // every later option method throw IllegalStateException.
    if (getHandle() != 0L) {
      long handle = getHandle();
      ImportSettingRAWNative.jni_Delete(handle);

      setHandle(0L);
      clearHandle();
    }

  }

  /**
   * 给数据行数赋值。
   */
  public void setRows(int nRow) {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setRows()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalStateException(message);
    }
    // The row, column and band counts are forwarded as given, with no range check made on the Java
    // side.
    ImportSettingRAWNative.jni_SetRows(getHandle(), nRow);
  }

  /**
   * 给数据列数赋值。
   */
  public void setCols(int nCol) {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setCols()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalStateException(message);
    }
    ImportSettingRAWNative.jni_SetCols(getHandle(), nCol);
  }

  /**
   * 给数据波段数赋值
   */
  public void setBandCount(int bandCount) {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setBandCount()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalStateException(message);
    }
    ImportSettingRAWNative.jni_SetBandCount(getHandle(), bandCount);
  }

  /**
   * 给数据的像素格式赋值
   */
  public void setPixelFormat(PixelFormat pixelFormat) {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setPixelFormat()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalStateException(message);
    }
    // Converts the enum to its integer code by looking the constant up by name in its own class,
    // then passes that code to native code.
    ImportSettingRAWNative.jni_SetPixelFormat(getHandle(), com.torrerio.data.Enum.getValueByName(pixelFormat.getClass(), pixelFormat.name()));
  }

  /**
   * 给矩形区域赋值。
   */
  public void setBounds(Rectangle2D rcBounds) {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setBounds()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalStateException(message);
    }

    // Bounds travel as four doubles in left, bottom, right, top order; a rectangle from (0,0) to
    // (100,50) becomes {0, 0, 100, 50}.
    double[] points = { rcBounds.getLeft(), rcBounds.getBottom(), rcBounds.getRight(), rcBounds.getTop() };
    ImportSettingRAWNative.jni_SetBounds(getHandle(), points);
  }

}
