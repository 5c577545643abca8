/*
 * Holds the options for an address search: the result limit, the search directory, three group
 * names and two flags, which AddressSearch reads when it opens its native handle and on each text
 * match. Setters reject null strings and counts below 1, while the boolean flags accept any value.
 */
package com.torrerio.analyst.addressmatching;

public class AddressSearchSetting
{
	private int m_maxResultCount;
    private String m_searchDirectory;
    private String m_nameTopGroup;
    private String m_nameSecondaryGroup;
    private String m_nameLowestGroup;
    private boolean m_isLocationReturn;
    private boolean m_isAddressSegmented;
    
    /**
     * Defaults: at most 10 results, location returned, address not segmented and empty group
     * names; the search directory stays null until setSearchDirectory is called.
     */
    public AddressSearchSetting()
    {
    	m_isLocationReturn = true;;
    	m_isAddressSegmented = false;
    	m_maxResultCount = 10;
    	m_nameTopGroup = "";
    	m_nameSecondaryGroup = "";
    	m_nameLowestGroup = "";
    }
    
    /**
     * Copies the fields directly and skips the setters' checks, so the copy keeps whatever the
     * source holds, including a null search directory.
     */
    public AddressSearchSetting(AddressSearchSetting addressSearchSetting)
    {
        if (addressSearchSetting == null)
        {
            String message = InternalResource.loadString("addressLoadSetting", "Global_ArgumentNull", "addressmatching_resources"); //addressSearchSetting 参数不能为 null。
            throw new NullPointerException(message);
        }

        this.m_maxResultCount = addressSearchSetting.getMaxResultCount();
        this.m_searchDirectory = addressSearchSetting.getSearchDirectory();
        this.m_nameTopGroup = addressSearchSetting.getTopGroupName();
        this.m_nameSecondaryGroup = addressSearchSetting.getSecondaryGroupName();
        this.m_nameLowestGroup = addressSearchSetting.getLowestGroupName();
        this.m_isLocationReturn = addressSearchSetting.isLocationReturn();
        this.m_isAddressSegmented = addressSearchSetting.isAddressSegmented();         
    }
    
    public String getSearchDirectory()
    {
        return this.m_searchDirectory;
    }

    public void setSearchDirectory(String value)
    {
        if (value == null)
        {
            String message = InternalResource.loadString("setLoadDirectory(String value)", "Global_ArgumentNull", "addressmatching_resources"); //setLoadDirectory(String value)中的value参数不能为 null。
            throw new NullPointerException(message);
        }

        this.m_searchDirectory = value;
    }
    
    public int getMaxResultCount()
    {
        return this.m_maxResultCount;
    }

    /**
     * Zero and negative values throw; there is no upper bound, so any positive count is passed on
     * to native searches as given.
     */
    public void setMaxResultCount(int value)
    {
        if (value <= 0)
        {
            String message = InternalResource.loadString("value", "Global_ShouldGreaterThanZero", "addressmatching_resources"); //value 参数值必须大于0。
            throw new IllegalArgumentException(message);
        }

        this.m_maxResultCount = value;
    }
    
    public String getTopGroupName()
    {
        return this.m_nameTopGroup;
    }

    /**
     * An empty string is accepted and only null is rejected; the secondary and lowest group
     * setters below follow the same rule.
     */
    public void setTopGroupName(String value)
    {
        if (value == null)
        {
            String message = InternalResource.loadString("setTopGroupName(String value)", "Global_ArgumentNull", "addressmatching_resources"); //setTopGroupName (String value)中的value参数不能为 null。
            throw new NullPointerException(message);
        }
        this.m_nameTopGroup = value;
    }

    public String getSecondaryGroupName()
    {
        return this.m_nameSecondaryGroup;
    }

    public void setSecondaryGroupName(String value)
    {
        if (value == null)
        {
            String message = InternalResource.loadString("setSecondaryGroupName(String value)", "Global_ArgumentNull", "addressmatching_resources"); //setSecondaryGroupName (String value)中的value参数不能为 null。
            throw new NullPointerException(message);
        }
        this.m_nameSecondaryGroup = value;
    }

    public String getLowestGroupName()
    {
        return   this.m_nameLowestGroup;
    }

    public void setLowestGroupName(String value)
    {
        if (value == null)
        {
            String message = InternalResource.loadString("setLowestGroupName(String value)", "Global_ArgumentNull", "addressmatching_resources"); //setLowestGroupName (String value)中的value参数不能为 null。
            throw new NullPointerException(message);
        }
        this.m_nameLowestGroup = value;
    }

    public boolean isLocationReturn()
    {
        return this.m_isLocationReturn;
    }

    public void setLocationReturn(boolean value)
    {
        this.m_isLocationReturn = value;
    }  

    public boolean isAddressSegmented()
    {
        return this.m_isAddressSegmented;
    }

    public void setAddressSegmented(boolean value)
    {
        this.m_isAddressSegmented = value;
    }
}
