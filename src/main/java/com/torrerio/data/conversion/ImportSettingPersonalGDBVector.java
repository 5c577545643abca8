/*
 * Holds import options for vector data read from a personal geodatabase file. All options live in
 * a native object reached through a handle, which the no-argument constructor creates and the copy
 * constructor clones. Each getter and setter first checks that the handle is not zero and then
 * forwards to ImportSettingPersonalGDBVectorNative. The target datasource, connection info and
 * coordinate system go through the ImportSetting base. The layer selection is shared native state:
 * setImportLayerName adds to the current list, and setImportLayerGroup replaces it with a group's
 * layers. After dispose the handle is zero, so every option call throws.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @classDescription 导入个人空间数据库矢量数据时的设置类。
 */
public class ImportSettingPersonalGDBVector extends ImportSetting {

  /**
   * 创建一个 ImportSettingPersonalGDBVector 类的新实例。
   */
  public ImportSettingPersonalGDBVector() {
    setHandle(ImportSettingPersonalGDBVectorNative.jni_New(), true);
    super.setKind(ImportKind.VECTOR);
  }

  /**
   * Builds a copy by cloning the source's native object; it does not call the no-argument
   * constructor, so jni_New is not run here. A null or disposed source is rejected with
   * IllegalArgumentException before any native call, and the target settings kept on the Java side
   * are copied one by one after the clone.
   */
  public ImportSettingPersonalGDBVector(ImportSettingPersonalGDBVector importSettingPGDBV) {
    if (importSettingPGDBV == null) {
      //@formatter:off
		String message = InternalResource.loadString("importSettingPGDBV", "Global_ArgumentNull", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }

    long handle = InternalHandle.getHandle(importSettingPGDBV);
    if (handle == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("ImportSettingPersonalGDBVector", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }

    setHandle(ImportSettingPersonalGDBVectorNative.jni_Clone(handle), true);
    setTargetDatasourceConnectionInfo(importSettingPGDBV.getTargetDatasourceConnectionInfo());
    setTargetDatasource(importSettingPGDBV.getTargetDatasource());
    setTargetPrjCoordSys(importSettingPGDBV.getTargetPrjCoordSys());
    super.setKind(ImportKind.VECTOR);
    // Keeps the source object referenced until after its handle has gone to jni_Clone and its
    // target getters have run.
    InternalHandleDisposable.makeSureNativeObjectLive(importSettingPGDBV);
  }

  /**
   * 创建一个表示个人空间数据库数据的导入项实例，并指定目标数据的连接信息。
   * 
   * @param sourceFilePath 待导入的个人空间（单用户）数据库数据的完整路径。
   * @param targetConnectionInfo 指定导入目标数据的连接信息。
   */
  public ImportSettingPersonalGDBVector(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
    // Runs the no-argument constructor first so a native handle exists before the source path and
    // connection info are stored.
    this();

    setSourceFilePath(sourceFilePath);
    setTargetDatasourceConnectionInfo(targetConnectionInfo);
    super.setKind(ImportKind.VECTOR);
    InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
  }

  /**
   * 创建一个表示个人空间数据库数据的导入设置项，并指定目标数据集位于的数据源。
   * 
   * @param sourceFilePath 待导入的个人空间（单用户）数据库数据的完整路径。
   * @param targetDatasource 指定目标数据集位于的数据源。
   */
  public ImportSettingPersonalGDBVector(String sourceFilePath, Datasource targetDatasource) {
    this();

    setSourceFilePath(sourceFilePath);
    setTargetDatasource(targetDatasource);
    super.setKind(ImportKind.VECTOR);
  }

  /**
   * 获取导入时是否将 3D 矢量数据导入为 2D 数据的标识。
   * 
   * @return 如果 将 3D 矢量数据导入为 2D 数据则为 true ，否则为 false。
   */
  public boolean getIsImport3DAs2D() {

    // A zero handle means the object was disposed, so the check throws instead of handing zero to
    // native code; the same guard opens every option method below.
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("getIsImport3DAs2D()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }

    return ImportSettingPersonalGDBVectorNative.jni_GetIsImport3DAs2D(this.getHandle());
  }

  /**
   * 设置导入时是否将 3D 矢量数据导入为 2D 数据的标识。
   * 
   * @param value 如果 将 3D 矢量数据导入为 2D 数据则为 true，否则为 false。
   */

  public void setIsImport3DAs2D(boolean value) {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setIsImport3DAs2D(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }

    ImportSettingPersonalGDBVectorNative.jni_SetIsImport3DAs2D(this.getHandle(), value);
  }

  /**
   * 获取导入数据时是否过滤掉空间对象个数为0的矢量数据集的标识。
   * 
   * @return 如果 导入数据时不过滤掉空间对象个数为0的矢量数据集则为 true，否则为 false。
   */
  public boolean getIsImportEmptyDataset() {

    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("getIsImportEmptyDataset()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }

    return ImportSettingPersonalGDBVectorNative.jni_GetIsImportEmptyDataset(this.getHandle());
  }

  /**
   * 设置导入数据时是否过滤掉空间对象个数为0的矢量数据集的标识。
   * 
   * @param value 如果 导入数据时不过滤掉空间对象个数为0的矢量数据集则为true，否则为 false。
   */
  public void setIsImportEmptyDataset(boolean value) {

    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setIsImportEmptyDataset(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }

    ImportSettingPersonalGDBVectorNative.jni_SetIsImportEmptyDataset(this.getHandle(), value);
  }

  /**
   * 设置导入数据的图层名称集合。
   * 
   * @param layerNames 导入数据的图层名称集合。
   */
  public void setImportLayerName(String[] layerNames) {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setImportLayerName()", "Global_ArgumentNull", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }
    // An empty array goes straight to native code and replaces the stored names, so it clears the
    // selection instead of merging with it.
    if (layerNames.length == 0) {
      ImportSettingPersonalGDBVectorNative.jni_SetImportLayerName(this.getHandle(), layerNames);
      return;
    }

    // Merges with the names already stored: for current {"a","b"} and new {"b","c"} the set holds
    // "a", "b" and "c" once each, in HashSet order rather than call order.
    String[] names = ImportSettingPersonalGDBVectorNative.jni_GetImportLayerName(this.getHandle());
    Set<String> nameSet = new HashSet<String>();
    Collections.addAll(nameSet, names);
    Collections.addAll(nameSet, layerNames);

    String[] resultNames = nameSet.toArray(new String[] {});
    // Native code receives the merged names.
    ImportSettingPersonalGDBVectorNative.jni_SetImportLayerName(this.getHandle(), resultNames);
  }

  /**
   * 获取当前要导入的矢量数据的图层名称集合。
   * 
   * @return 当前要导入的矢量数据的图层名称集合。
   */
  public String[] getImportLayerNames() {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("getImportLayerNames()", "Global_ArgumentNull", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }

    return ImportSettingPersonalGDBVectorNative.jni_GetImportLayerName(this.getHandle());
  }

  /**
   * 设置要导入矢量数据的个人空间数据库数据组名称。
   * 
   * @param groupName 要导入矢量数据的个人空间数据库数据组名称。
   */
  public void setImportLayerGroup(String groupName) {
    if (this.getHandle() == 0L) {
      //@formatter:off
		String message = InternalResource.loadString("setImportLayerGroup()", "Global_ArgumentNull", "conversion_resources");
		//@formatter:on
      throw new IllegalArgumentException(message);
    }

    // The current names are read before clearing so they can be appended to the chosen group's
    // layers below.
    String[] names = ImportSettingPersonalGDBVectorNative.jni_GetImportLayerName(this.getHandle());
    if (names.length > 0) {
      ImportSettingPersonalGDBVectorNative.jni_SetImportLayerName(this.getHandle(), new String[0]);
    }

    // Each group whose name equals groupName gets the earlier names appended, and the combined
    // list is written back; if no group matches, the selection stays empty after the clear above.
    List<GroupInfo> groupInfos = this.getTargetDataInfos("").getGroupInfos();
    for (int i = 0; i < groupInfos.size(); i++) {
      // 查找名称等于 groupName 的组
      if (groupInfos.get(i).getGroupName().equals(groupName)) {
        // 将原有的图层名称加入该组的图层名称中
        Collections.addAll(groupInfos.get(i).getGroupLayers(), names);

        String[] nets = groupInfos.get(i).getGroupLayers().toArray(new String[] {});
        ImportSettingPersonalGDBVectorNative.jni_SetImportLayerName(this.getHandle(), nets);
      }
    }

  }

  /**
   * 释放该对象所占用的资源。
   */
  public void dispose() {
    // Objects created as non-disposable refuse disposal with UnsupportedOperationException.
    if (getIsDisposable() == false) {
      //@formatter:off
		String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
		//@formatter:on
      throw new UnsupportedOperationException(message);
    }
    // Only a non-zero handle is deleted, so a second dispose call does nothing; zeroing the handle
    // before clearHandle makes later option calls throw.
    if (getHandle() != 0L) {
      long handle = getHandle();
      ImportSettingPersonalGDBVectorNative.jni_Delete(handle);
      setHandle(0L);
      clearHandle();
    }

  }

  /**
   * 释放该对象所属的内存空间。
   */
  @Override
  protected void clearHandle() {
    super.clearHandle();
  }
}
