package com.torrerio.analyst.addressmatching;

import com.torrerio.data.DatasetVector;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
*  [en]
* Matching data source information setting class. Creating a Setting object before the matching process requires providing datasets, dictionary, matching fields, save fields, etc.<br> 
* [/en]

* [ch]
* 匹配数据源信息的设置类。在匹配之前需要创建一个AddressLoadSetting对象，提供匹配数据集、字典、匹配字段、目标保存字段等。<br>
* [/ch]
*/
public class AddressLoadSetting {
	// 属性
	private ArrayList<DatasetVector> m_datasets;

	/**
	 * addField and addIndexField both write to this list, so getFields() and getIndexFields()
	 * return the same contents.
	 */
	private ArrayList<String> m_fields;

	private ArrayList<String> m_fieldsSave;

	private String m_dictionaryFile;

	private String m_loadDirectory;

	private String m_fieldTopGroup;

	private String m_fieldSecondaryGroup;

	private String m_fieldLowestGroup;

	/**
	 * Until they are set, the distance defaults to 0.0, the point flag to false, and the strings
	 * to null.
	 */
	private double m_dBINDistance;

	private boolean m_bLoadPoint;
	
	/**
	 *  [en]
	 * Constructor of settings for matching data source information. Creating a Setting object before the matching process requires providing datasets, dictionary, matching fields, save fields, etc.
	 *
	 * [/en]
	 * [ch]
	 * 构造匹配数据源信息设置类的新实例。 
	 * [/ch]
	 */
	public AddressLoadSetting() {
		m_datasets = new ArrayList<DatasetVector>();
		m_fields = new ArrayList<String>();
		m_fieldsSave = new ArrayList<String>();
	}

	/**
	 *  [en]
	 * Constructor of settings for matching data source information, copying the given settings.
	 *
	 * [/en]
	 * [ch]
	 * 构造匹配数据源信息设置类的新实例。 
	 * @param addressLoadSetting 被复制的设置对象。
	 * [/ch]
	 */
	public AddressLoadSetting(AddressLoadSetting addressLoadSetting) {
		if (addressLoadSetting == null) {
			String message = InternalResource.loadString("addressLoadSetting", "Global_ArgumentNull", //$NON-NLS-1$
					"addressmatching_resources");
			throw new NullPointerException(message);

		}
		m_datasets = new ArrayList<DatasetVector>();
		m_fields = new ArrayList<String>();
		m_fieldsSave = new ArrayList<String>();
		this.copyFrom(addressLoadSetting);
	}

	/**
	 *  [en]
	 * Copy the address data loading settings of the AddressLoadSetting class.
	 *  [/en]
	 * @param addressLoadSetting [en]The AddressLoadSetting object to copy from.[/en][ch] AddressLoadSetting对象。[/ch]
	 */
	void copyFrom(AddressLoadSetting addressLoadSetting) {
		// Copying from the same object is skipped, because the clear() calls below would empty the
		// very lists being read.
		if (addressLoadSetting != null && !this.equals(addressLoadSetting)) {
			m_datasets.clear();
			m_fields.clear();
			m_fieldsSave.clear();
			// The lists are rebuilt from array copies, so two settings never share list instances.
			// The DatasetVector objects themselves are shared, not copied.
			DatasetVector[] datasets = addressLoadSetting.getDatasets();
			int count = datasets.length;
			for (int i = 0; i < count; i++) {
				m_datasets.add(datasets[i]);
			}
			String[] fields = addressLoadSetting.getIndexFields();
			count = fields.length;
			for (int i = 0; i < count; i++) {
				m_fields.add(fields[i]);
			}
			String[] fieldsSave = addressLoadSetting.getSaveFields();
			count = fieldsSave.length;
			for (int i = 0; i < count; i++) {
				m_fieldsSave.add(fieldsSave[i]);
			}
			
			m_dictionaryFile = addressLoadSetting.m_dictionaryFile;
			m_loadDirectory = addressLoadSetting.m_loadDirectory;
			m_fieldTopGroup= addressLoadSetting.m_fieldTopGroup;
			m_fieldSecondaryGroup = addressLoadSetting.m_fieldSecondaryGroup;
			m_fieldLowestGroup= addressLoadSetting.m_fieldLowestGroup;
			m_dBINDistance = addressLoadSetting.m_dBINDistance;
			m_bLoadPoint = addressLoadSetting.m_bLoadPoint;
		}
	}

	/**
	 *  [en]
	 * Returns the datasets stored in the AddressLoadSetting class.
	 *  [/en]
	 * @return [en]Array of vector datasets.[/en][ch] DatasetVector[]类型向量数据集数组。[/ch]
	 */
	public DatasetVector[] getDatasets() {
        // A new array is built on each call, so changing it does not change the settings.
        int count = m_datasets.size();
        DatasetVector[] datasets = new DatasetVector[count];
		for(int i=0; i<count; i++)
		{
			datasets[i] = m_datasets.get(i);
		}
        return datasets;
	}

	/**
	 *  [en]
	 * Returns the address fields in the AddressLoadSetting class.
	 *  [/en]
	 * @return[ch] String[]
	 */
	@Deprecated
	public String[] getFields() {
        int count = m_fields.size();
        String []fields  = new String[count];
		for(int i=0;i<count; i++)
		{
			fields[i]= m_fields.get(i);
		}
		return fields;
	}
	
	/**
	 *  [en]
	 * Returns the dictionary file in use.
	 *  [/en]
	 * @return [en]Returns the dictionary file in use.[/en][ch] 返回使用的字典文件。[/ch]
	 */
	public String getDictionaryFile() {
		return m_dictionaryFile;
	}

	/**
	 *  [en]
	 * Sets the file name of address matching dictionary. Dictionary file is the .cdf dictionary file during the process of address matching.
	 *  [/en]
	 * @param value
	 *        DictionaryFile Sets the file name of address matching dictionary.
	 * @throws FileNotFoundException if the file does not exist
	 */
	public void setDictionaryFile(String value) throws FileNotFoundException {
		// A null value throws NullPointerException from the File constructor. Only existence is
		// checked, not the extension.
		File file = new File(value);
		if(file.exists()== false){
			String message = InternalResource.loadString("value", "Global_FileNotFound", //$NON-NLS-1$
					"addressmatching_resources");
			throw new FileNotFoundException(message);
		}
		m_dictionaryFile = value;
	}

	/**
	 *  [en]
	 * Gets the address database load directory and returns the directory that stores the loaded data.
	 *  [/en]
	 * @return[ch] String，地址数据加载目录。
	 */
	public String getLoadDirectory() {
		return m_loadDirectory;
	}

	/**
	 *  [en]
	 * Sets the address database loading directory.
	 *  [/en]
	 * @param value
	 *        LoadDirectory Sets the address database loading directory.
	 */
	public void setLoadDirectory(String value) {
		if (value == null) {
			String message = InternalResource.loadString("setLoadDirectory(String value)", "Global_ArgumentNull", //$NON-NLS-1$
					"addressmatching_resources");
			throw new NullPointerException(message);
		}
		m_loadDirectory = value;
	}

	/**
	 *  [en]
	 * Add a dataset to AddressLoadSetting.
	 *  [/en]
	 * @param dataset
	 *        DatasetVector 加载地址数据集类型DatasetVector。
	 * @return[ch] int，新加入的数据集的索引。
	 */
	public int addDataset(DatasetVector dataset) {
		// A dataset whose handle is 0 is rejected the same way as null. Duplicates are detected
		// with equals().
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", //$NON-NLS-1$
					"addressmatching_resources");
			throw new NullPointerException(message);
		}
        int datasetCount = m_datasets.size();
		for(int i=0; i< datasetCount; i++)
		{
			if(dataset.equals(m_datasets.get(i)))
			{
				String message = InternalResource.loadString("dataset:", "AddressMatchSetting_SearchDataAlreadyExist", //$NON-NLS-1$
						"addressmatching_resources");
				throw new IllegalArgumentException(message);
			}
		}
		m_datasets.add(dataset);
		return m_datasets.size() - 1;


	}

	/**
	 *  [en]
	 * Adds fields from the dataset to the matching dataset.
	 *  [/en]
	 * @param addressField
	 *        the name of field
	 * @return[ch] int，新加入字段的索引。
	 */
	@Deprecated
	public int addField(String addressField) {
		if (addressField == null || addressField.trim().length() == 0) {
			String message = InternalResource.loadString("addressField", "Global_StringIsNullOrEmpty", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
        int fieldCount = m_fields.size();
		for(int i=0; i<fieldCount; i++)
		{
			// The duplicate check ignores case, so "Name" and "NAME" count as the same field.
			if( addressField.equalsIgnoreCase(m_fields.get(i).toString())){
				String message = InternalResource.loadString("addressField:", "AddressMatchSetting_SearchDataAlreadyExist", //$NON-NLS-1$
						"addressmatching_resources");
				throw new IllegalArgumentException(message);
			}
		}
		m_fields.add(addressField);
		return m_fields.size() - 1;
	}

	/**
	 *  [en]
	 * Removes all added datasets, index fields and save fields.
	 *  [/en]
	 */
	public void clearData() {
		m_datasets.clear();
		m_fields.clear();
		m_fieldsSave.clear();
	}
	
	/**
	 *  [en]
	 * Add an index field.
	 *  [/en]
	 * @param indexField
	 *        the name of index field
	 * @return int
	 */
	public int addIndexField(String indexField) {
		if (indexField == null || indexField.trim().length() == 0) {
			String message = InternalResource.loadString("indexField", "Global_StringIsNullOrEmpty", //$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
        // Index fields share the deprecated address-field list, so a name added through addField
        // also blocks it here.
        int fieldCount = m_fields.size();
		for(int i=0; i<fieldCount; i++)
		{
			if( indexField.equalsIgnoreCase(m_fields.get(i).toString())){
				String message = InternalResource.loadString("indexField:", "AddressMatchSetting_SearchDataAlreadyExist", //$NON-NLS-1$
						"addressmatching_resources");
				throw new IllegalArgumentException(message);
			}
		}
		m_fields.add(indexField);
		return m_fields.size() - 1;
	}
	
	/**
	 *  [en]
	 * Gets the index fields
	 *  [/en]
	 * @return [en] String []s.[/en][ch] String[]类型索引字段的集合。[/ch]
	 */
	public String[] getIndexFields() {
		int count = m_fields.size();
		String []fields  = new String[count];
		for(int i=0;i<count; i++)
		{
			fields[i]= m_fields.get(i);
		}
		return fields;
	}
	
	/**
	 *  [en]
	 * Adds a save field.
	 *  [/en]
	 * @param saveField
	 * @return int
	 */
	public int addSaveField(String saveField) {
		if (saveField == null || saveField.trim().length() == 0) {
			String message = InternalResource.loadString("saveField", "Global_StringIsNullOrEmpty",//$NON-NLS-1$
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		int fieldCount = m_fieldsSave.size();
		for (int i = 0; i < fieldCount; i++) {
			// Save fields are compared without regard to case, independently of the index fields,
			// so one name may appear in both lists.
			if (saveField.equalsIgnoreCase(m_fieldsSave.get(i).toString())) {
				String message = InternalResource
						.loadString("saveField:", "AddressMatchSetting_SearchDataAlreadyExist", //$NON-NLS-1$
								"addressmatching_resources");
				throw new IllegalArgumentException(message);
			}
		}
		m_fieldsSave.add(saveField);
		return m_fieldsSave.size() - 1;
	}
	
	/**
	 *  [en]
	 * Gets the save fields.
	 *  [/en]
	 * @return[ch] String []
	 */
	public String[] getSaveFields() {
		int count = m_fieldsSave.size();
		String[] fields = new String[count];
		for (int i = 0; i < count; i++) {
			fields[i] = m_fieldsSave.get(i);
		}
		return fields;
	}
	
	/**
	 *  [en]
	 * Gets the top-level group field, for example, the province group field.
	 *  [/en]
	 * @return[ch] String
	 */
	public String getTopGroupField() {
		return m_fieldTopGroup;
	}
	
	/**
	 *  [en]
	 * Sets the top-level group field, for example, the province group field.
	 *  [/en]
	 * @param value field name
	 */
	public void setTopGroupField(String value) {
		if (value == null) {
			String message = InternalResource.loadString("setTopGroupField(String value)", //$NON-NLS-1$
					"Global_ArgumentNull",
					"addressmatching_resources");
			throw new NullPointerException(message);
		}
		m_fieldTopGroup = value;
	}
	
	/**
	 *  [en]
	 * Gets the secondary group field, for example, the city group field.
	 *  [/en]
	 * @return[ch] String
	 */
	public String getSecondaryGroupField() {
		return m_fieldSecondaryGroup;
	}
	
	/**
	 *  [en]
	 * Sets the secondary group field, for example, the city group field. The top-level group field must be set first.
	 *  [/en]
	 * @param value field name
	 */
	public void setSecondaryGroupField(String value) {
		if (value == null) {
			String message = InternalResource.loadString("setSecondaryGroupField(String value)", //$NON-NLS-1$
					"Global_ArgumentNull",
					"addressmatching_resources");
			throw new NullPointerException(message);
		}
		// The order is enforced: top before secondary, and secondary before lowest. The message
		// names the setter of the missing prerequisite field.
		if (m_fieldTopGroup == null) {
			String message = InternalResource.loadString("setTopGroupField(String value)", //$NON-NLS-1$
					"Global_ArgumentNull",
					"addressmatching_resources");
			throw new NullPointerException(message);
		}
		m_fieldSecondaryGroup = value;
	}
	
	/**
	 *  [en]
	 * Gets the lowest-level group field, typically the "district" group field.
	 *  [/en]
	 * @return[ch] String
	 */
	public String getLowestGroupField() {
		return m_fieldLowestGroup;
	}
	
	/**
	 *  [en]
	 * Sets the lowest-level group field, typically the district group field. The secondary group field must be set first.
	 *  [/en]
	 * @param value field name
	 */
	public void setLowestGroupField(String value) {
		if (value == null) {
			String message = InternalResource.loadString("setLowestGroupField(String value)", //$NON-NLS-1$
					"Global_ArgumentNull",
					"addressmatching_resources");
			throw new NullPointerException(message);
		}
		if (m_fieldSecondaryGroup == null) {
			String message = InternalResource.loadString("setSecondaryGroupField(String value)", //$NON-NLS-1$
					"Global_ArgumentNull",
					"addressmatching_resources");
			throw new NullPointerException(message);
		}
		m_fieldLowestGroup = value;
	}
	
	/**
	 *  [en]
	 * Sets the BIN distance threshold. It must not be negative.
	 *  [/en]
	 * @param value the distance
	 */
	public void setBINDistance(Double value) {
		// Unboxing a null Double throws NullPointerException. Zero passes; only negative values
		// are rejected.
		if (value < 0) {
			String message = InternalResource.loadString("BINDistance", //$NON-NLS-1$
					"Global_ShouldGreaterThanZero",
					"addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		m_dBINDistance = value;
	}
	
	/**
	 *  [en]
	 * Gets the BIN distance threshold.
	 *  [/en]
	 * @return[ch] Double
	 */
	public Double getBINDistance() {
		return m_dBINDistance;
	}
	
	/**
	 *  [en]
	 * Sets whether point data is loaded.
	 *  [/en]
	 * @param value: logic value
	 */
	public void setLoadPoint(Boolean value) {
		// Unboxing a null Boolean here throws NullPointerException.
		m_bLoadPoint = value;
	}
	
	/**
	 *  [en]
	 * Gets the flag for loading data.
	 *  [/en]
	 * @return[ch] whether address data is regional or point data: true: point data; false: regional data.
	 */
	public Boolean getLoadPoint() {
		return m_bLoadPoint;
	}
}
