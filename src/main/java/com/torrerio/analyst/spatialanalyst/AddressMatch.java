/*
 * Matches a free-text address against vector datasets through a native matcher held by handle. A
 * caller fills in the AddressMatchSetting with datasets, fields and a dictionary file, calls load,
 * then calls match with an AddressMatchParameter. match refuses to run while isLoadNeeded reports
 * true, which is before a successful load or while the setting reports a change. A license is
 * obtained at construction and its verify code is checked on each match, and dispose releases both
 * the license and the native object.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.License;
import com.torrerio.ProductType;

import java.util.HashMap;

public class AddressMatch extends InternalHandleDisposable {
	// 地址匹配设置
	private AddressMatchSetting m_setting;
	// 是否已初始化 - Load成功后为true
	private boolean m_isLoaded;
	// 不对外公布的内部变量
	// 许可证
	private License m_license;

	/**
	 * 地址匹配的构造方法
	 */
	public AddressMatch() {
		// m_license must be set here, because match calls verify on it without a null check.
		this.checkLicense();
		this.setHandle(AddressMatchNative.jni_New(), true);
		this.m_setting = new AddressMatchSetting();
		this.m_isLoaded = false;
	}

	private void checkLicense() {
		this.m_license = InternalToolkit
				.verifyLicense(InternalToolkit.managerProducts(
						ProductType.OBJECTS_SPATIAL_RUNTIME,
						ProductType.OBJECTS_SPATIAL_DEVELOP));
	}

	/**
	 * Disconnects and disposes the license, then nulls the field so a repeated dispose skips it.
	 */
	private void unLoadLicense() {
		if (this.m_license != null) {
			this.m_license.disconnect();
			this.m_license.dispose();
			this.m_license = null;
		}
	}

	/**
	 * The license is released even when the handle is already 0. clearHandle then drops the
	 * setting reference.
	 */
	public void dispose() {
		this.unLoadLicense();
		if (this.getHandle() != 0) {
			AddressMatchNative.jni_Delete(getHandle());
			setHandle(0);
			this.clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		if (this.m_setting != null) {
			this.m_setting = null;
		}
	}

	// 获取地址匹配初始化时设置的地址匹配环境
	public AddressMatchSetting getSetting() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSetting()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		return this.m_setting;
	}

	// 设置地址匹配设置
	public void setSetting(AddressMatchSetting setting) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
							"setSetting(AddressMatchSetting value)",
							"Handle_ObjectHasBeenDisposed",
							"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		
		if (setting == null) {
			String message = InternalResource.loadString(
					"setAnalystSetting(NetworkAnalystSetting value)",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// The argument is copied into the held setting rather than stored, so later changes to the
		// caller's object do not reach this matcher. An equal setting skips copyFrom.
		if (!this.m_setting.equals(setting)) {
			this.m_setting.copyFrom(setting);
		}
	}

	// 判断是否需要执行加载操作
	public boolean isLoadNeeded() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isLoadNeeded()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// True before the first successful load, after a failed load, or while the setting reports
		// a change.
		return (this.m_setting.isChanged() || !this.m_isLoaded);
	}

	// 加载设置好的地址匹配初始化参数。
	public boolean load() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("load()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		boolean isSuccess = false;
		DatasetVector[] dataset = this.m_setting.getDatasets();
		int nDatasetNum = dataset.length;
		// Checks run in order: no datasets or no fields throws IllegalStateException, and a blank
		// dictionary path throws IllegalArgumentException, all before the native load.
		if (nDatasetNum > 0) {
			long[] datasetHandles = new long[nDatasetNum];
			for (int i = 0; i < nDatasetNum; i++) {
				datasetHandles[i] = InternalHandle.getHandle(dataset[i]);
			}
			String[] fields = this.m_setting.getFields();
			if (fields.length > 0) {
				String dictionaryFilePath = this.m_setting.getDictionaryFile();
				if (dictionaryFilePath == null
						|| dictionaryFilePath.trim().length() == 0) {
					String message = InternalResource.loadString(
							"getSetting().getDictionaryFile()",
							"Global_StringIsNullOrEmpty",
							"spatialanalyst_resources");
					throw new IllegalArgumentException(message);
				}
				isSuccess = AddressMatchNative.jni_Load(getHandle(),
						datasetHandles, fields, dictionaryFilePath);
				// The changed flag is cleared even when loading fails; m_isLoaded is then set
				// false, so isLoadNeeded() still reports true.
				this.m_setting.setChanged(false);
				this.m_isLoaded = isSuccess;
			} else {
				String message = InternalResource.loadString(
						"getSetting().getFields().length",
						"Global_ArrayLengthShouldGreaterThanZero",
						"spatialanalyst_resources");
				throw new IllegalStateException(message);
			}
		} else {
			String message = InternalResource.loadString(
					"getSetting().getDatasets().length",
					"Global_ArrayLengthShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		return isSuccess;
	}

	// 根据已加载的地址匹配初始化参数和传递进来的地址参数进行地址匹配运算。
	public AddressMatchResults match(AddressMatchParameter parameter) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("load()",
					"Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		
		// A non-zero license code aborts the match with the text from License.getErrorMessage.
		int result = this.m_license.verify();
		if (result == 0) // 如果返回结果不为0，则说明没通过验证
		{

		} else {
			String messageError = com.torrerio.License
					.getErrorMessage(result);
			throw new IllegalStateException(messageError);
		}
		
		// Matching against stale or missing load state is refused; the caller must call load again
		// first.
		if (this.isLoadNeeded()) {
			String message = InternalResource.loadString("",
					"AddressMatch_LoadNeeded",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		if (parameter == null) {
			String message = InternalResource.loadString("parameter",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		String searchAddress = parameter.getSearchAddress();
		if (searchAddress == null || searchAddress.trim().length() == 0) {
			String message = InternalResource.loadString(
					"parameter.getSearchAddress()",
					"Global_StringIsNullOrEmpty",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetVector[] dataset;
		// Datasets in the parameter take precedence; a null or empty list falls back to the
		// datasets in the loaded setting.
		if (parameter.getSearchDatasets() != null
				&& parameter.getSearchDatasets().length > 0) {
			dataset = parameter.getSearchDatasets();
		} else {
			dataset = this.getSetting().getDatasets();
		}
		int nDatasetNum = dataset.length;
		long[] datasetHandles = new long[nDatasetNum];
		// Maps each native layer ID to its dataset, and AddressMatchResult.getDataset reads this
		// map. If two datasets report the same ID, the first in array order keeps it.
		HashMap datasetHashMap = new HashMap();
		for (int i = 0; i < nDatasetNum; i++) {
			datasetHandles[i] = InternalHandle.getHandle(dataset[i]);
			int[] layerIDs = AddressMatchNative.jni_GetDatasetLayerIDs(getHandle(),
					datasetHandles[i]);
			if (layerIDs != null) {
				for (int j = 0; j < layerIDs.length; j++) {
					Integer layerID = new Integer(layerIDs[j]);
					if (!datasetHashMap.containsKey(layerID)) {
						datasetHashMap.put(layerID, dataset[i]);
					}
				}
			}
		}
		// The result cap is passed through unchanged; a parameter left at its default sends 0.
		int nRetrunMaxNum = parameter.getResultCount();
		long nativeObj = AddressMatchNative.jni_Match(getHandle(), searchAddress,
				datasetHandles, nRetrunMaxNum);
		AddressMatchResults results = null;
		// A native result of 0 makes match return null rather than an empty collection.
		if (nativeObj != 0) {
			results = new AddressMatchResults(nativeObj, datasetHashMap);
		}
		return results;
	}
}
