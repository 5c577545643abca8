package com.torrerio.analyst.addressmatching;

import com.torrerio.data.DatasetVector;
import com.torrerio.License;
import com.torrerio.ProductType;

import java.util.ArrayList;

/**
*  [en]
* Loads address data. Matching operations need be executed after first getting the matching data, which contains address datasets, address dictionaries, address fields, etc.<br> 
* [/en]

* [ch]
* 加载地址数据类。在进行地址匹配分析之前，必须先获取地址匹配数据，包括地址数据集、地址词典、地址字段等。<br>
* [/ch]
*/
public class AddressLoad {
	
	/**
	 * The license is held from construction until a load completes; unLoadLicense() then releases
	 * it and sets this field to null.
	 */
	private License m_license; //授权对象
	//	地址加载设置类
	private AddressLoadSetting m_setting;
	/**
	 *  [en]
	 * Creates a new instance of the AddressLoad class.
	 *  [/en]
	 *  [ch]
	 * 创建AddressLoad类的新实例。
	 *  [/ch]
	 */
	public AddressLoad() {
			// The license is acquired at construction, before any settings exist.
			checkLicense(); // 验证授权
			m_setting = new AddressLoadSetting();
	}
	
	private void checkLicense() {
		ArrayList<ProductType>modules = InternalToolkitAddressMatching.managerProducts(InternalToolkitAddressMatching.getAddressMatchingProducts());
		// 授权
		m_license = InternalToolkitAddressMatching.verifyLicense(modules);
	}
	
	private void unLoadLicense()
	{
		// The null check makes the release idempotent. disconnect() is called before dispose().
		if(m_license != null){
			m_license.disconnect();
			m_license.dispose();
			m_license = null;
		}
	}
	
	private void verifyLicense () {
		int code = m_license.verify();
		// Any nonzero code counts as failure, and the message text comes from License.
		if(code!=0){
			String message = License.getErrorMessage(code);
			throw new IllegalStateException(message);
		}
	}

	/**
	 *  [en]
	 * Returns the address datalad settings. 
	 *  [/en]
	 * @return [en]Returns the address datalad settings.[/en][ch] 返回地址加载设置类对象。[/ch]
	 */
	public AddressLoadSetting getSetting() {
		return m_setting;
	}
	

	/**
	 *  [en]
	 * Sets the address load settings.
	 *  [/en]
	 *  [ch]
	 * 设置地址加载设置类对象。
	 * @param value
	 *                AddressLoadSetting 加载地址设置类对象。
	 *  [/ch]
	 */
	public void setSetting(AddressLoadSetting value) {
		if (value == null) {
			String message = InternalResource.loadString("setAnalystSetting(NetworkAnalystSetting value)", "Global_ArgumentNull", //$NON-NLS-1$
					"addressmatching_resources");
			throw new NullPointerException(message);
		}
		// The values are copied into the existing settings object, so this instance keeps its own
		// m_setting. Later changes to the caller's object do not reach it.
		if (m_setting.equals(value) == false) {
			m_setting.copyFrom(value);
		}
	} 
	
	
	/**
	 *  [en]
	 * Loads the address datalad settings.
	 *  [/en]
	 * @return [en]Return result: successful return "ture," failing return "false."[/en][ch] 加载地址结果，true为成功，false为失败[/ch]
	 */
	@Deprecated
	public boolean load() {
		// 验证License
		verifyLicense();
		boolean value = false;
		DatasetVector[] datasets = m_setting.getDatasets();
		int datasetCount = datasets.length;
		if (datasetCount <= 0) {
			String message = InternalResource.loadString("getSetting().getDatasets().length", "Global_ArrayLengthShouldGreaterThanZero", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		// Native code receives raw dataset handles in the same order as getDatasets().
		long[] datasetHandles  =  new long[datasetCount];
		for (int i = 0; i < datasetCount; i++) {
			datasetHandles[i] = InternalHandle.getHandle(datasets[i]);
		}
		String[] fields = m_setting.getFields();
		if (fields.length <= 0) {
			String message = InternalResource.loadString("getSetting().getFields().length", "Global_ArrayLengthShouldGreaterThanZero", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		String dicFile = m_setting.getDictionaryFile();
		if (dicFile == null || dicFile.trim().length() == 0) {
			String message = InternalResource.loadString("getSetting().getDictionaryFile()", "Global_StringIsNullOrEmpty", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		// Whatever the native result, the datasets and fields are cleared and the license is
		// released afterwards. Everything must be added again before another load.
		value = AddressMatchNative.jni_Load2(datasetHandles, fields, dicFile, m_setting.getLoadDirectory());
		//清除加载的地址数据
		m_setting.clearData();
		this.unLoadLicense();
		return value;
	}

	/**
	 *  [en]
	 * Loads the address datalad settings.
	 *  [/en]
	 * @param isAppend [en]true to append to existing loaded data; false to load anew.[/en]
	 * @return[ch] true为成功，false为失败[/ch]
	 */
	public boolean load(boolean isAppend) {
		// 验证License
		verifyLicense();
		boolean value = false;
		DatasetVector[] datasets = m_setting.getDatasets();
		int datasetCount = datasets.length;
		if (datasetCount <= 0) {
			String message = InternalResource.loadString("getSetting().getDatasets().length", "Global_ArrayLengthShouldGreaterThanZero", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		long[] datasetHandles  =  new long[datasetCount];
		for (int i = 0; i < datasetCount; i++) {
			datasetHandles[i] = InternalHandle.getHandle(datasets[i]);
		}
		String[] fieldsIndex = m_setting.getIndexFields();
		if (fieldsIndex.length <= 0) {
			String message = InternalResource.loadString("getSetting().getIndexFields().length", "Global_ArrayLengthShouldGreaterThanZero", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalStateException(message);
		}
		// Unlike the index fields, the save fields may be empty; no length check is made.
		String []fieldsSave = m_setting.getSaveFields();
		String dicFile = m_setting.getDictionaryFile();
		if (dicFile == null || dicFile.trim().length() == 0) {
			String message = InternalResource.loadString("getSetting().getDictionaryFile()", "Global_StringIsNullOrEmpty", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		// A fresh load passes the three group fields and the BIN distance. An append passes
		// neither, only the files, directory and the point flag.
		if (!isAppend) {
			value = AddressMatchNative.jni_Load3(datasetHandles, fieldsIndex, fieldsSave, dicFile, m_setting.getLoadDirectory(), m_setting.getTopGroupField(),
					m_setting.getSecondaryGroupField(), m_setting.getLowestGroupField(), m_setting.getBINDistance(), m_setting.getLoadPoint());
		}else{
			value = AddressMatchNative.jni_Load4(datasetHandles, fieldsIndex, fieldsSave, dicFile, m_setting.getLoadDirectory(), m_setting.getLoadPoint());
		}
		
		m_setting.clearData();
		this.unLoadLicense();
		return value;
	}
}
