/*
 * Holds one version's id, name, description, parent id and creation date. The public getters only
 * read these values, while the package-private constructor and reset let only code in
 * com.torrerio.data fill or refill an instance.
 */
package com.torrerio.data;

public class VersionInfo 
{
	private int m_id;
	private String m_name;
	private String m_description;
	private int m_parentID;
	private java.util.Date m_date;

	VersionInfo(int id, String name, String description, int parentID, java.util.Date date)
	{
		m_id = id;
		m_name = name;
		m_description = description;
		m_parentID = parentID;
		m_date = date;
	}

	public int getID()
	{
		return m_id;
	}

	public String getName()
	{
		return m_name;
	}

	public String getDescription()
	{
		return m_description;
	}

    public int getParentID()
    {
    	return m_parentID;
    }

    /**
     * Returns the Date object held in m_date itself, so a caller that changes it also changes this
     * instance.
     */
    public java.util.Date getCreatedTime()
    {
    	return m_date;
    }

	/**
	 * Overwrites all five fields at once, so an existing instance can be reused for another
	 * version without creating a new one.
	 */
	void reset(int id, String name, String description, int parentID, java.util.Date date)
	{
		m_id = id;
		m_name = name;
		m_description = description;
		m_parentID = parentID;
		m_date = date;
	}
}
