/*
 * Wraps a native elevation source handle and builds the matching subclass from either a raw native
 * handle or an XML string, by reading the native type code and mapping it through
 * ElevationDataType.valueOf(int). Each guarded instance method first checks that getHandle() is
 * nonzero, throwing IllegalStateException once the object is disposed. It then forwards to a
 * static ElevationDataNative call with that handle. setGeoidFile checks the file by opening it as
 * an image-plugin datasource before passing the path to native code. Equality and hashing use
 * m_ugcRawPointerHandle, which dispose clears along with the handle.
 */
package com.torrerio.data;

import java.io.File;

/**
 * ElevationData:高程源类，主要用于提供高程源信息。 所有的高程源类均是ElevationData类的派生类。
 * 该类的类型表示其属于哪一种高程源，可通过ElevationDataType类型查看。 
 * 该类描述了所有高程源共有的属性和方法。
 */
public abstract class ElevationData extends InternalHandleDisposable {
	/**
	 * Returned as-is by getType; this class never assigns it.
	 */
	protected ElevationDataType m_eType;

	public ElevationDataType getType() {
		return m_eType;
	}

	/**
	 * @exclude
	 * @param ugcRawPointerHandle
	 * @return
	 */
	public static ElevationData fromUGC(long ugcRawPointerHandle) {
		// A zero handle means there is no native object, so null is returned before any native
		// call is made.
		if (ugcRawPointerHandle == 0) {
			return null;
		}

		int nType = ElevationDataNative
				.jni_GetType(ugcRawPointerHandle);
		ElevationData elevation = null;
		// The int overload of valueOf returns null for an unknown code, so no branch below matches
		// and the method returns null, whereas fromXML throws in that case.
		ElevationDataType eDataType = ElevationDataType.valueOf(nType);
		if (eDataType == ElevationDataType.FIXEDELEVATION) {
			elevation = new FixedElevationData(ugcRawPointerHandle);
		} else if (eDataType == ElevationDataType.SRTMV4) {
			elevation = new SRTMV4(ugcRawPointerHandle);
		} else if (eDataType == ElevationDataType.USERDEM) {
			elevation = new UserDEM(ugcRawPointerHandle);
		}
		return elevation;
	}

	/**
	 * @exclude
	 */
	public void dispose() {
		// Only a disposable wrapper with a live handle frees the native object. Zeroing both
		// handles afterwards makes a second dispose do nothing and makes the guarded methods throw
		// IllegalStateException.
		if (getIsDisposable() && getHandle() != 0) {
			ElevationDataNative.jni_Delete(getHandle());
			setHandle(0);
			m_ugcRawPointerHandle = 0;
		}
	}

	/**
	 * @exclude
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		// Runtime class names must match, so a FixedElevationData never equals an SRTMV4 even when
		// their handles are the same.
		if (!this.getClass().toString().equals(obj.getClass().toString())) {
			return false;
		}

		ElevationData elevationData = (ElevationData) obj;
		// Equality rests on the raw pointer field, not on getHandle(), so two wrappers around one
		// native object compare equal.
		return this.m_ugcRawPointerHandle == elevationData.m_ugcRawPointerHandle ? true
				: false;
	}

	/**
	 * @exclude
	 */
	public int hashCode() {
		// Folds the 64-bit handle to 32 bits by XOR-ing its halves, as Long.hashCode does; for
		// example 0x100000002 gives 1 ^ 2 = 3.
		return (int) (this.m_ugcRawPointerHandle ^ (this.m_ugcRawPointerHandle >>> 32));
	}

	/**
	 * @brief 返回用于修改大地水准面格网的文件名。
	 * @return 用于修改大地水准面格网的文件名。
	 */
	public String getGeoidFile() {
		// Every accessor checks the handle first because dispose sets it to 0, so the native call
		// never receives a zero handle.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ElevationData",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return ElevationDataNative.jni_GetGeoidFile(getHandle());
	}

	/**
	 * @brief 返回一个布尔值，该布尔值指示是否使用大地水准面格网。
	 * @return 是否使用大地水准面格网。
	 */
	public boolean isUseGeoid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ElevationData",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return ElevationDataNative.jni_IsUseGeoid(getHandle());
	}

	/**
	 * @brief 修改大地水准面格网信息。
	 * @param geoidFile
	 *            大地水准面格网的文件名。
	 */
	public void setGeoidFile(String geoidFile) {		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ElevationData",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The disposal check runs before the null check, so a disposed object reports disposal
		// even when the argument is null.
		if (geoidFile == null) {
			String message = InternalResource.loadString("geoidFile",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		File file = new File(geoidFile);
		// A missing file is reported with its own message before any datasource is opened.
		if (!file.exists()) {
			String message = InternalResource.loadString("geoidFile",
					"Global_FileNotExists",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {
			// 先以影像引擎打开文件，确认其为单波段影像后再设置
			DatasourceConnectionInfo connectionInfo = new DatasourceConnectionInfo();
			connectionInfo.setEngineType(EngineType.IMAGEPLUGINS);
			connectionInfo.setServer(geoidFile);

			Datasource datasource = new Datasource(EngineType.IMAGEPLUGINS);
			// A failed open throws at once; each later rejection closes the datasource before
			// throwing.
			if (!datasource.open(connectionInfo)) {
				String message = InternalResource
						.loadString(geoidFile,
								"String_OpenImageFileAsDatasourceFailed",
								"data_resources");
				throw new IllegalArgumentException(message);
			}
			if (datasource.getDatasets().getCount() == 0) {
				datasource.close();
				String message = InternalResource.loadString(geoidFile,
						"String_InvalidImagePluginDatasource",
						"data_resources");
				throw new IllegalArgumentException(message);
			}

			// Only the first dataset is checked, and it is cast to DatasetImage.
			DatasetImage datasetImage = (DatasetImage) datasource.getDatasets()
					.get(0);
			if (datasetImage == null) {
				datasource.close();
				String message = InternalResource.loadString(geoidFile,
						"String_InvalidImagePluginDatasource",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			// The geoid grid must have exactly one band, so a three-band image is rejected.
			if (datasetImage.getBandCount() != 1) {
				datasource.close();
				String message = InternalResource
						.loadString(geoidFile,
								"String_ElevationDatasetMustOneBand",
								"data_resources");
				throw new IllegalArgumentException(message);
			}

			// The probe datasource is closed before the native setter runs; only the path is
			// handed on, not the opened dataset.
			datasource.close();
			ElevationDataNative.jni_SetGeoidFile(getHandle(), geoidFile);
		}
	}

	/**
	 * @brief 设置是否使用大地水准面格网。
	 * @param isUseGeoid
	 *            是否使用大地水准面格网。
	 */
	public void setUseGeoid(boolean isUseGeoid) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ElevationData",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		ElevationDataNative.jni_SetUseGeoid(getHandle(), isUseGeoid);
	} 

	public String toXML() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ElevationData",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return ElevationDataNative.jni_ToXML(getHandle());
	}

	/**
	 * @brief 根据指定的XML字符串，返回一个高程源实例。
	 * @param xml
	 *            指定的XML字符串
	 * @return ElevationData对象。XML字符串为空或解析失败时抛出异常。
	 */
	public static ElevationData fromXML(String xml) {
		// Null and the empty string are both rejected with the argument-null message.
		if (xml == null || xml.isEmpty()) {
			String message = InternalResource.loadString("xml",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = ElevationDataNative.jni_FromXML(xml);
		// A zero handle from the native parser means the XML could not be parsed.
		if (handle == 0) {
			String message = InternalResource.loadString("xml",
					"String_ElevationDataParseXMLFailed",
					"data_resources");
			throw new RuntimeException(message);
		}

		ElevationDataType eType = ElevationDataType
				.valueOf(ElevationDataNative.jni_GetType(handle));
		// Unlike fromUGC, an unrecognised type code raises RuntimeException here instead of
		// yielding null.
		if (null == eType) {
			String message = InternalResource.loadString("ElevationDataType",
					"Global_EnumValueIsError",
					"data_resources");
			throw new RuntimeException(message);
		}
		ElevationData elevation = null;
		if (eType == ElevationDataType.FIXEDELEVATION) {
			elevation = new FixedElevationData(handle);
		} else if (eType == ElevationDataType.SRTMV4) {
			elevation = new SRTMV4(handle);
		} else if (eType == ElevationDataType.USERDEM) {
			elevation = new UserDEM(handle);
		}

		return elevation;
	}

	/**
	 * Identity used by equals and hashCode; dispose resets it to 0 together with the handle.
	 */
	protected long m_ugcRawPointerHandle = 0;
}
