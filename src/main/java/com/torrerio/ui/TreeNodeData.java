/*
 * A mutable holder for one node's description and its parent's. Each has a name, an int type and
 * an arbitrary data object, and only the node has a tag. The fields are package-private, so code
 * in the package can bypass the accessors. Each accessor reads or writes its field directly with
 * no checks, and an unset field stays null or 0.
 */
package com.torrerio.ui;

class TreeNodeData
{
    String strTag;
    String strName;
    String strParentName;
    int itemType;
    int itemParentType;
    Object data;
    Object parentData;

    public TreeNodeData()
    {
    }

    public String getTag()
    {
        return this.strTag;
    }

    public void setTag(String value)
    {
        this.strTag = value;
    }

    public String getName()
    {
        return this.strName;
    }

    public void setName(String value)
    {
        this.strName = value;
    }

    public String getParentName()
    {
        return this.strParentName;
    }

    public void setParentName(String value)
    {
        this.strParentName = value;
    }

    public int getItemType()
    {
        return this.itemType;
    }

    public void setItemType(int value)
    {
        this.itemType = value;
    }

    public int getItemParentType()
    {
        return this.itemParentType;
    }

    public void setItemParentType(int value)
    {
        this.itemParentType = value;
    }

    public Object getData()
    {
        return this.data;
    }

    public void setData(Object value)
    {
        this.data = value;
    }

    public Object getParentData()
    {
        return this.parentData;
    }

    public void setParentData(Object value)
    {
        this.parentData = value;
    }
}
