/*
 * Holds the configuration for an address-matching run: an ordered list of search-data pairs, each
 * a vector dataset plus the name of its address field, and a dictionary file path. It also holds
 * key and reference datasets, reference names, three CLS field names, a minimum score and two
 * offsets, all reachable only through protected accessors. The datasets and fields live in two
 * parallel lists kept the same length, so index i in one always pairs with index i in the other;
 * each public method that edits pairs adds, replaces or removes both together. Edits to the pairs
 * or the dictionary raise a changed flag that package code reads with isChanged and clears with
 * setChanged.
 */
package com.torrerio.analyst.addressmatching;

import com.torrerio.data.DatasetVector;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class AddressMatchSetting
{
    private DatasetVector m_keyDT = null;
    private DatasetVector m_refDT = null;
    private ArrayList<DatasetVector> m_datasets;
    private ArrayList<String> m_fields;
    private String m_dictionaryFile;
    /**
     * Starts true in both constructors, so a new setting counts as changed until setChanged(false)
     * is called; the protected setters further down never touch it.
     */
    private boolean m_isChanged;
    /**
     * Filled only by appending in setRefNames; nothing in this class clears it.
     */
    private ArrayList<String> m_arrRefName = new ArrayList<String>();
    private String m_strCLSAbField = null;
    private String m_strCLSWordField = null;
    private String m_strCLSTypeField = null;
    private int m_minMatchScore;
    private double m_offset;
    private double m_endOffset;
    public AddressMatchSetting()
    {
        this.m_datasets = new ArrayList<DatasetVector>();
        this.m_fields = new ArrayList<String>();
        this.m_isChanged = true;
    }
    
    /**
     * Fresh lists are built before copyFrom runs so the copy never shares list objects with the
     * source, though the DatasetVector references inside them are the same objects.
     */
    public AddressMatchSetting(AddressMatchSetting addressMatchSetting)
    {       
        if (addressMatchSetting == null)
        {
            String message = InternalResource.loadString("addressMatchSetting", "Global_ArgumentNull", "addressmatching_resources"); //addressMatchSetting 参数不能为 null。
            throw new NullPointerException(message);
        }
 
        this.m_datasets = new ArrayList<DatasetVector>();
        this.m_fields = new ArrayList<String>();
        copyFrom(addressMatchSetting);
        this.m_isChanged = true;
    }

    /**
     * Replaces this object's pairs with the source's and takes its dictionary path; key and
     * reference datasets, reference names, CLS fields, score and offsets are not copied. Returns
     * with nothing changed when the argument is null or equals reports the two as equal. It reads
     * the source through getDatasets and getFields, which return array copies, and indexes both
     * with the same count, relying on the parallel-list rule.
     */
    void copyFrom(AddressMatchSetting addressMatchSetting)
    {
        if (addressMatchSetting == null || this.equals(addressMatchSetting))
        {
            return;
        }

        this.m_datasets.clear();
        this.m_fields.clear();
        int count = addressMatchSetting.getDatasets().length;
        for (int i = 0; i < count; i++)
        {
            this.m_datasets.add(addressMatchSetting.getDatasets()[i]);
            this.m_fields.add(addressMatchSetting.getFields()[i]);
        }

        this.m_dictionaryFile = addressMatchSetting.m_dictionaryFile;
        this.m_isChanged = true;
    }

    boolean isChanged()
    {
        return m_isChanged;
    }

    
    void setChanged(boolean value)
    {
        this.m_isChanged = value;
    }
    
    /**
     * Builds a new array on every call, so writing into it does not change the setting; entry i
     * matches entry i of getFields.
     */
    public DatasetVector[] getDatasets()
    {
        int count = this.m_datasets.size();
        DatasetVector[] datasets = new DatasetVector[count];
        for (int i = 0; i < count; i++)
        {
            datasets[i] = this.m_datasets.get(i);
        }
        return datasets;
    }

    public String[] getFields()
    {
        int count = this.m_fields.size();
        String[] fields = new String[count];
        for (int i = 0; i < count; i++)
        {
            fields[i] = this.m_fields.get(i);
        }
        return fields;
    }


    public String getDictionaryFile()
    {
        return this.m_dictionaryFile;
    }

    /**
     * Checks the path with File.exists before storing it, so a missing file throws and leaves both
     * the old path and the changed flag as they were; a null value fails earlier, in the File
     * constructor, with NullPointerException.
     */
    public void setDictionaryFile(String value) throws FileNotFoundException
    {
        File file = new File(value);
        if (!file.exists())
        {
            String message = InternalResource.loadString("value", "Global_FileNotFound", "addressmatching_resources"); //文件没找到。
            throw new FileNotFoundException(message);
        }

        this.m_dictionaryFile = value;
        this.m_isChanged = true;
    }


    /**
     * Appends a dataset/field pair and returns its index, which equals the old count: with two
     * pairs stored, the new one gets index 2. A dataset whose handle reads 0 is rejected the same
     * way as null, and a field name that is blank or only whitespace is rejected too.
     */
    public int addSearchData(DatasetVector dataset, String addressField)
    {
        if(dataset == null || InternalHandle.getHandle(dataset) == 0) 
        {
    		String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "addressmatching_resources"); //dataset 参数不能为 null。
            throw new NullPointerException(message);
		}
        
        if (addressField == null || addressField.trim().length() == 0) 
        {
        	String message = InternalResource.loadString("addressField", "Global_StringIsNullOrEmpty", "addressmatching_resources"); //addressField 参数不能为 null 或空。
            throw new IllegalArgumentException(message);
		}

        // A duplicate is judged by dataset equals plus a case-insensitive field name, so adding
        // (ds, "ADDR") while (ds, "addr") is stored throws.
        int datasetCount = this.m_datasets.size();
        for (int i = 0; i < datasetCount; i++)
        {
            if (dataset.equals(this.m_datasets.get(i)) && addressField.equalsIgnoreCase(this.m_fields.get(i).toString()))
            {
            	String message = InternalResource.loadString("dataset & addressField:", "AddressMatchSetting_SearchDataAlreadyExist", "addressmatching_resources"); //指定的字段已经存在于指定的搜索数据中
                throw new IllegalArgumentException(message);
            }
        }

        this.m_datasets.add(dataset);
        this.m_fields.add(addressField);
        this.m_isChanged = true;
        return this.m_datasets.size() - 1;
    }

    
    /**
     * Replaces the pair at index after the same checks as addSearchData and returns true whenever
     * it does not throw. If the same pair, ignoring field case, already sits at index, nothing is
     * written and the changed flag is left alone: with [(A,"x"),(B,"y")], setSearchData(1, B, "Y")
     * keeps "y", while setSearchData(0, B, "y") throws because the match is at position 1.
     */
    public boolean setSearchData(int index, DatasetVector dataset, String addressField)
    {

        boolean result = false;
        boolean reset = true;
        // The index is checked first, so an out-of-range index throws
        // ArrayIndexOutOfBoundsException even when the dataset or field is also invalid.
        if (index >= this.m_datasets.size() || index < 0)
        {
        	String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "addressmatching_resources"); //index 超出范围。
            throw new ArrayIndexOutOfBoundsException(message);
        }

        if (dataset == null || InternalHandle.getHandle(dataset) == 0)
        {
    		String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "addressmatching_resources"); //dataset 参数不能为 null。
            throw new NullPointerException(message);
		}

        if (addressField == null || addressField.trim().length() == 0)
        {
            String message = InternalResource.loadString("addressField", "Global_StringIsNullOrEmpty", "addressmatching_resources"); //addressField 参数不能为 null 或空。
            throw new IllegalArgumentException(message);
        }

        int datasetCount = this.m_datasets.size();
        for (int i = 0; i < datasetCount; i++)
        {
            if (dataset.equals(this.m_datasets.get(i)) && addressField.equalsIgnoreCase(this.m_fields.get(i).toString()))
            {
                if (i != index)
                {
                	String message = InternalResource.loadString("dataset & addressField:", "AddressMatchSetting_SearchDataAlreadyExist", "addressmatching_resources"); //指定的字段已经存在于指定的搜索数据中
                    throw new IllegalArgumentException(message);
                }
                else
                {
                    reset = false;
                }
            }
        }

        if (reset)
        {
            this.m_datasets.set(index,dataset);
            this.m_fields.set(index,addressField);
            this.m_isChanged = true;
        }

        result = true;
        return result;
    }

    
    /**
     * Removes both entries at index, so every later pair shifts down by one and indexes returned
     * earlier by addSearchData may now point at a different pair; returns true whenever it does
     * not throw.
     */
    public boolean removeSearchData(int index)
    {
        boolean result = false;
        if (index >= this.m_datasets.size() || index < 0)
        {
        	String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "addressmatching_resources"); //index 超出范围。
            throw new ArrayIndexOutOfBoundsException(message);
        }

        this.m_datasets.remove(index);
        this.m_fields.remove(index);
        result = true;
        this.m_isChanged = true;
        return result;
    }

    
    public void clearSearchData()
    {
        this.m_datasets.clear();
        this.m_fields.clear();
        this.m_isChanged = true;
    }
    
    /**
     * Unlike the search-data methods, this setter and the protected setters after it do not mark
     * the setting as changed.
     */
    protected void setKeyDT(DatasetVector value)
    {
    	if(value == null)
    	{
    		String message = InternalResource.loadString("setKeyDT", "Global_ArgumentNull", "addressmatching_resources"); //SetKeyDT 参数不能为 null。
            throw new NullPointerException(message);
    	}
    	this.m_keyDT = value;
    }
    
    protected DatasetVector getKeyDT()
    {
    	return this.m_keyDT;
    }
    
    protected void setRefDT(DatasetVector value)
    {
    	if(value == null)
    	{
    		String message = InternalResource.loadString("setRefDT", "Global_ArgumentNull", "addressmatching_resources"); //SetRefDT 参数不能为 null。
            throw new NullPointerException(message);
    	}
    	this.m_refDT = value;
    }
    
    protected DatasetVector getRefDT()
    {
    	return this.m_refDT;
    }
    
    /**
     * Appends the names to any already stored instead of replacing them, so two calls with two
     * names each leave four. An empty array throws NullPointerException.
     */
    protected void setRefNames(String[] value)
    {
    	if(value.length==0)
    	{
    		String message = InternalResource.loadString("setRefName", "Global_ArgumentNull", "addressmatching_resources"); //setRefName 参数不能为 null。
            throw new NullPointerException(message);
    	}
    	int count =value.length;
    	for(int i =0;i<count;i++)
    	{
    		this.m_arrRefName.add(value[i]);
    	}
    }
    
    /**
     * Returns a new array in insertion order, so callers cannot alter the stored names through it.
     */
    protected String[] getRefNames()
    {
    	int count =this.m_arrRefName.size();
    	String[] fields = new String[count];
    	for(int i =0;i<count;i++)
    	{
    		fields[i] = this.m_arrRefName.get(i);
    	}
    	return fields;
    }
    
    protected void setCLSAbField(String value)
    {
    	if(value == null)
    	{
    		String message = InternalResource.loadString("setCLSAbField", "Global_ArgumentNull", "addressmatching_resources"); //setCLSAbField 参数不能为 null。
            throw new NullPointerException(message);
    	}
    	this.m_strCLSAbField = value;
    }
    
    protected String getCLSAbField()
    {
    	return this.m_strCLSAbField;
    }
    
    
    protected void setCLSWordField(String value)
    {
    	if(value == null)
    	{
    		String message = InternalResource.loadString("setCLSWordField", "Global_ArgumentNull", "addressmatching_resources"); //setCLSWordField 参数不能为 null。
            throw new NullPointerException(message);
    	}
    	this.m_strCLSWordField = value;
    }
    
    protected String getCLSWordField()
    {
    	return this.m_strCLSWordField;
    }
    
    protected void setCLSTypeField(String value)
    {
    	if(value == null)
    	{
    		String message = InternalResource.loadString("setCLSTypeField", "Global_ArgumentNull", "addressmatching_resources"); //setCLSTypeField 参数不能为 null。
            throw new NullPointerException(message);
    	}
    	this.m_strCLSTypeField = value;
    }
    
    protected String getCLSTypeField()
    {
    	return this.m_strCLSTypeField;
    }
    
    /**
     * No range check here or in the two offset setters below: any int score and any double offset
     * is stored exactly as given.
     */
    protected void setMinMatchScore(int value)
    {
    	this.m_minMatchScore = value;
    }
    
    protected int getMinMatchScore()
    {
    	return this.m_minMatchScore;
    }
    
    protected void setOffset(double value)
    {
    	this.m_offset = value;
    }
    
    protected double getOffset()
    {
    	return this.m_offset;
    }
    
    protected void setEndOffset(double value)
    {
    	this.m_endOffset = value;
    }
    
    protected double getEndOffset() 
    {
		return this.m_endOffset;
	}
}
