/*
 * Wraps a native LIDAR import-settings object that is reached through a long handle. Each
 * constructor gets that handle from ImportSettingLIDARNative, either as a new object or as a
 * clone, registers it with setHandle, and fixes the import kind to VECTOR. Every getter and setter
 * first checks that the handle is non-zero, throwing IllegalArgumentException with a localized
 * message if it is not, and then forwards to the matching native call. The spatial index wrapper
 * is cached in a field and discarded whenever a new index is set. dispose deletes the native
 * object and clears the handle.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

public class ImportSettingLIDAR extends ImportSetting {
 /**
  * Cached wrapper returned by getSpatialIndex; null means it has not been fetched yet or was
  * discarded by setSpatialIndex.
  */
 private SpatialIndexInfo m_spatialIndexInfo;
 public ImportSettingLIDAR()
        {
            long handle = 0;
            handle = ImportSettingLIDARNative.jni_New();
            // The handle must be registered before setSpatialIndex below, because that setter
            // throws when getHandle() is 0.
            setHandle(handle, true);
            super.setKind(ImportKind.VECTOR);
            
            //返回默认值为 默认无索引
           setSpatialIndex(null);
        }

        /**
         * Copy constructor: a null source, or a source whose handle is already 0 (disposed),
         * raises IllegalArgumentException before any native object is created.
         */
        public ImportSettingLIDAR(ImportSettingLIDAR setting)
        {
            if (setting == null)
            {
                String info = InternalResource.loadString("ImportSettingLIDAR",
                        "Global_ArgumentNull",
                        "conversion_resources");
                
                throw new IllegalArgumentException(info);
            }
            long handle = InternalHandle.getHandle(setting);
            if (handle == 0)
            {
                String info = InternalResource.loadString("ImportSettingLIDAR",
                        "Handle_ObjectHasBeenDisposed",
                        "conversion_resources");
                throw new IllegalArgumentException(info);
            }
            long thisHandle = 0;
            // The new native object is cloned from the source's handle; the target connection
            // info, datasource and projection are then copied across through the base-class
            // accessors.
            thisHandle = ImportSettingLIDARNative.jni_Clone(handle);

            setHandle(thisHandle, true);
            
            setTargetDatasourceConnectionInfo(setting.getTargetDatasourceConnectionInfo());
            setTargetDatasource(setting.getTargetDatasource());
            setTargetPrjCoordSys(setting.getTargetPrjCoordSys());

            // DataType 覆盖基类的
            super.setKind(ImportKind.VECTOR);

            // Reads the source's index, which builds the source's cached wrapper if needed, and
            // sets it on the copy, so the copy's own cache starts empty.
            setSpatialIndex(setting.getSpatialIndex());
            
            // Called last, after every use of the source and its handle.
            InternalHandleDisposable.makeSureNativeObjectLive(setting);
        }

        public ImportSettingLIDAR(String sourceFilePath, Datasource targetDatasource)
        {
            // Chains to the default constructor so the native object exists before the setters
            // run, which check for a non-zero handle.
            this();
            this.setSourceFilePath(sourceFilePath);
            this.setTargetDatasource(targetDatasource);
            
        }
        /**
         * * 获取或设置导入时是否保留Z 值。
         * * 返回值：true：表示导入时保留Z值；false：表示导入时忽略Z值
         */
        public boolean isImportingAs3D() {
        	        // A handle of 0 is what dispose leaves behind, so each accessor treats it as a
        	        // disposed object.
        	        if (this.getHandle() == 0)
        	            {
        	                String info = InternalResource.loadString("isImporttingAs3D()",
        	                        "Handle_ObjectHasBeenDisposed",
        	                        "conversion_resources");
        	                throw new IllegalArgumentException(info);
        	            }
        	return ImportSettingLIDARNative.jni_IsImportingAs3D(getHandle());
			            
        }
        public void setImportingAs3D(boolean value) {
        	    if (this.getHandle() == 0)
        	            {
        	                String info = InternalResource.loadString("setImporttingAs3D()",
        	                        "Handle_ObjectHasBeenDisposed",
        	                        "conversion_resources");
        	                throw new IllegalArgumentException(info);
        	            }
        	    ImportSettingLIDARNative.jni_SetImportingAs3D(getHandle(), value);
			
        }

        public ImportSettingLIDAR(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo)
        {
            this();
            this.setSourceFilePath(sourceFilePath);
            this.setTargetDatasourceConnectionInfo(targetConnectionInfo);
            InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
        }

        /**
         * 获取导入数据集的空间索引信息。
         * 返回值：导入数据集的空间索引信息
         */
        public SpatialIndexInfo getSpatialIndex()
        {
            if (this.getHandle() == 0)
            {
                String info = InternalResource.loadString("getSpatialIndex()",
                        "Handle_ObjectHasBeenDisposed",
                        "conversion_resources");
                throw new IllegalArgumentException(info);
            }

            // Lazy fetch: the first call wraps the native index handle, and later calls return the
            // same wrapper until setSpatialIndex clears it.
            if (m_spatialIndexInfo == null)
            {
                long handle = 0;
                handle = ImportSettingLIDARNative.jni_GetSpatialIndex(getHandle());
                m_spatialIndexInfo = InternalSpatialIndexInfo.createInstance(handle);
            }

            return m_spatialIndexInfo;
        }

        /**
         * 设置导入时用户自定义的空间索引信息。如果为null，表示没有索引。
         * 参数列表： 
         * value：导入时用户自定义的空间索引信息。
         */
        public void setSpatialIndex(SpatialIndexInfo value)
        {
            if (this.getHandle() == 0)
            {
                String info = InternalResource.loadString("setSpatialIndex(SpatialIndexInfo value)",
                        "Handle_ObjectHasBeenDisposed",
                        "conversion_resources");
                throw new IllegalArgumentException(info);
            }
            long spatialIndexHandle = 0;
            // null is sent to the native side as handle 0, which the documented contract treats as
            // "no index".
            if (value == null)
            {
                spatialIndexHandle = 0;
            }
            else
            {
                spatialIndexHandle = InternalHandle.getHandle(value);
            }

            ImportSettingLIDARNative.jni_SetSpatialIndex(this.getHandle(), spatialIndexHandle);
            // Discard the cached wrapper so the next getSpatialIndex rereads the value now held
            // natively instead of returning the previous one.
            m_spatialIndexInfo = null;
            
            InternalHandleDisposable.makeSureNativeObjectLive(value);
        }
 
        /**  
         * 获取导入时是否忽略属性信息
             * 返回值：表示导入时是否忽略属性信息     true：忽略     false：否
		 */
		public boolean isAttributeIgnored() {
            if (this.getHandle() == 0)
            {
                String info = InternalResource.loadString("IsAttributeIgnored()",
                        "Handle_ObjectHasBeenDisposed",
                        "conversion_resources");
                throw new IllegalArgumentException(info);
            }
			return ImportSettingLIDARNative.jni_IsAttributeIgnored(this.getHandle());
		}
		/** 设置导入时是否忽略属性信息
		 * 参数列表： 
		 * value： 表示导入时是否忽略属性信息     true：忽略     false：否
		 */
		public void setAttributeIgnored(boolean value) {
            if (this.getHandle() == 0)
            {
                String info = InternalResource.loadString("setAttributeIgnored(boolean value)",
                        "Handle_ObjectHasBeenDisposed",
                        "conversion_resources");
                throw new IllegalArgumentException(info);
            }
        ImportSettingLIDARNative.jni_SetAttributeIgnored(this.getHandle(),value);
			
		}

		/** 
         * 释放资源
		 */
		public void dispose() {
            // Instances not marked disposable cannot be released here and raise
            // UnsupportedOperationException.
            if (!this.getIsDisposable())
            {
                String info = InternalResource.loadString("dispose()",
                        "Handle_UndisposableObject",
                        "conversion_resources");
                throw new UnsupportedOperationException(info);
            }

            // A handle already at 0 skips the native delete, so calling dispose twice deletes only
            // once.
            if (this.getHandle() != 0)
            {
                ImportSettingLIDARNative.jni_Delete(this.getHandle());
                this.clearHandle();
            }
			
		}
		  @Override
		  protected void clearHandle()
	        {
	            super.clearHandle();
	        }
		
		
		
}
