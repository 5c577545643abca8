/*
 * Holds one version's id, name, description, parent version id and creation time. The values are
 * filled only through the package-private constructor or setFields and read through the public
 * getters, so code outside com.torrerio.data can read a version but cannot create or change one.
 */
package com.torrerio.data;

import java.util.Date;

/**
 * @brief holds the id, name, description, parent id and creation time of a version
 * */
public class VersionInfo
{

	private int versionId;

	private String versionName;

	private String versionDescription;

	private int parentVersionId;

	private Date createdTime;

	VersionInfo(int versionId, String versionName,
			String versionDescription, int parentVersionId, Date createdTime)
	{
		this.versionId = versionId;
		this.versionName = versionName;
		this.versionDescription = versionDescription;
		this.parentVersionId = parentVersionId;
		this.createdTime = createdTime;
	}

	
	public int getID()
	{
		return this.versionId;
	}

	
	public String getName()
	{
		return this.versionName;
	}

	
	public String getDescription()
	{
		return this.versionDescription;
	}
	
	
	public int getParentID()
	{
		return this.parentVersionId;
	}

	
	public Date getCreatedTime()
	{
		return this.createdTime;
	}

	
	/**
	 * Overwrites all five fields at once, so code in this package can reuse one instance for
	 * another version instead of building a new one.
	 */
	void setFields(int id, String name, String description, int parentID, Date createTime)
	{
		this.versionId = id;
		this.versionName = name;
		this.versionDescription = description;
		this.parentVersionId = parentID;
		this.createdTime = createTime;
	}
}
