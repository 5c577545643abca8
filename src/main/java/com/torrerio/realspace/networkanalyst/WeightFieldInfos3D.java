/*
 * Keeps an ordered list of weight entries whose names are unique ignoring case. It tells the
 * owning TransportationAnalystSetting3D to set its dirty flags whenever entries are added,
 * removed, cleared or copied in. add rejects null and duplicate names, then records itself as the
 * entry's owner so later renames are checked against this list. copyFrom and the copy constructor
 * rebuild the list from new copies of the source's entries rather than sharing them.
 */
package com.torrerio.realspace.networkanalyst;

import java.util.ArrayList;

public class WeightFieldInfos3D {

	/**
	 * A raw list that holds only WeightFieldInfo3D, because add is the only way in and get casts
	 * each element back.
	 */
	private ArrayList m_weightFields;
	private TransportationAnalystSetting3D m_owner = null;	
	private FacilityAnalystSetting3D m_owner2 = null;

	public WeightFieldInfos3D() {
		m_weightFields = new ArrayList();
	}

    void setOwner(TransportationAnalystSetting3D value)
	{
		m_owner = value;
	}
	/**
	 * Does nothing while no TransportationAnalystSetting3D owner is set.
	 */
	void setOwnerNeedSetTrue()
	{
		if(m_owner != null)
		{
			m_owner.setNeedSet(true);
			m_owner.setNeedLoadModel(true);
		}		
	}
	void copyFrom(WeightFieldInfos3D weightFieldInfos)
	{
		if(weightFieldInfos != null)
		{
			// Copying from itself is skipped, because clear would otherwise empty the source
			// before its entries are read.
			if(!equals(weightFieldInfos))
			{
				// The source's entries are copied, so they keep their owner.
				clear();
				int count = weightFieldInfos.getCount();
				for(int i=0; i<count; i++)
				{			
					add(new WeightFieldInfo3D(weightFieldInfos.get(i)));
				}
				
				setOwnerNeedSetTrue();
			}
		}
		
	}
	
	/**
	 * 通过一个权字段信息复制新建一个权字段信息面板。
	 * 
	 * @param weightFieldInfos
	 *            带权字段信息对象。
	 * @category 构造函数
	 */
	public WeightFieldInfos3D(WeightFieldInfos3D weightFieldInfos) {
		m_weightFields = new ArrayList();
		if (weightFieldInfos != null) {
			// The list is new and the owner is still null, so this check and the flag call below
			// have no effect here.
			if (!equals(weightFieldInfos)) {
				clear();
				int count = weightFieldInfos.getCount();
				for (int i = 0; i < count; i++) {
					add(new WeightFieldInfo3D(weightFieldInfos.get(i)));
				}
				
				setOwnerNeedSetTrue();
			}
		}

	}

	/**
	 * 删除权字段信息面板中的全部数据。
	 * @category 方法
	 * */
	public void clear() {
		m_weightFields.clear();
		setOwnerNeedSetTrue();

	}

	/**
	 * 增加一个权字段信息。
	 * 
	 * @param value
	 *            待增加的权字段信息对象。
	 * @return 新增权字段信息的索引位置。
	 * @category 方法
	 * */
	public int add(WeightFieldInfo3D value) {
		int resultIndex = -1;
		if (value == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		// Names are compared ignoring case, so adding "length" when "Length" exists throws. On
		// success the returned index is count minus one, e.g. 2 for a third entry.
		int index = indexOf(value.getName());
		if (index > -1) {
			String message = InternalResource.loadString("value.getName()",
					"Global_SpecifiedNameAlreadyExist",
					"networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		m_weightFields.add(value);
		resultIndex = getCount() - 1;
		// 记录所属集合，供重命名时检查名称重复
		value.setOwner(this);
		
		setOwnerNeedSetTrue();

		return resultIndex;

	}

	/**
	 * 删除指定名称的权字段信息。
	 * 
	 * @param name
	 *            指定的权字段名。
	 * @return 删除成功返回 true;<br>
	 *         失败返回 false。
	 * @category 方法
	 * */
	public boolean remove(String name) {
		boolean result = false;
		// Returns false when no entry has the given name, ignoring case.
		int index = indexOf(name);
		if (index > -1) {
			result = remove(index);
		}

		return result;
	}

    /**
     * 删除指定位置的权字段信息。
     * 
     * @param index 指定的权字段信息索引。
     * @return 删除成功返回 true。
     * @category 方法
     * */
	public boolean remove(int index) {
		boolean result = false;
		// An index out of range throws IndexOutOfBoundsException from the list; otherwise the
		// result is always true.
		m_weightFields.remove(index);
		setOwnerNeedSetTrue();

		result = true;
		
		return result;
	}

	/**
	 * 返回指定名称的权字段的索引位置。
	 * 
	 * @return int 返回指定的权字段信息的索引位置。
	 * */
	public int indexOf(String name) {
		int index = -1;
		// Null or blank names give -1; otherwise the first entry whose name matches ignoring case
		// is returned.
		if (name == null || name.trim().length() == 0) {
			return index;
		} else {
			int count = getCount();
			for (int i = 0; i < count; i++) {
				WeightFieldInfo3D info = get(i);
				if (name.equalsIgnoreCase(info.getName())) {
					index = i;
					break;
				}
			}

		}

		return index;
	}

	/**
	 * 返回权字段信息数。
	 * 
	 * @return 权字段信息数。
	 * */
	public int getCount() {
		return m_weightFields.size();
	}

    /**
     * 返回指定位置的权字段信息。
     * 
     * @param i 指定的权字段索引。
     * @return WeightFieldInfo3D。
     * @category 方法
     * */
	public WeightFieldInfo3D get(int i) {
		return (WeightFieldInfo3D) m_weightFields.get(i);
	}

    /**
     * 返回指定名称的权字段信息。
     * 
     * @param name 指定的权字段名称。
     * @return WeightFieldInfo3D。
     * @category 方法
     * */
	public WeightFieldInfo3D get(String name) {
		// Null when no entry has that name.
		WeightFieldInfo3D weightFieldInfo = null;
		int index = indexOf(name);
		if (index > -1) {
			weightFieldInfo = get(index);

		}
		return weightFieldInfo;

	}
	
	void setOwner2(FacilityAnalystSetting3D facilityAnalystSetting)
	{
		m_owner2 = facilityAnalystSetting;
	}
	


}
