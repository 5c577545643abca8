package com.torrerio.realspace;

/**
 * @desc 表示地形修改列表，用于管理地形修改对象。
 * @remark 通过地形修改列表能够实现对地形修改对象的添加、删除、查询以及清空操作，并可按索引访问。
 */

public class ModifyTerrainSetting extends com.torrerio.data.InternalHandle
{
	protected ModifyTerrainSetting(long handle)
	{
		super();
		// Wraps an existing native list and does not create one; ownership stays with whoever
		// supplied the handle.
		setHandle(handle);
	}
	
	/**
	 * @desc 添加地形修改。
	 * @param item 等待被添加的地形修改。
	 * @param tag 该地形修改对象的字符标识，不能为 null 或空字符串。
	 * @return 对象的索引位置。
	 * @remark 在地形修改列表后面添加一条地形修改，并给其一个内部字符串标识。
	 */
	public int add(ModifyTerrainObject item, String tag)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ModifyTerrainSetting", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
        // Tags are how entries are found again through indexOf, so null and empty strings are
        // rejected, although this is reported as IllegalStateException and not
        // IllegalArgumentException.
        if (tag == null || tag.equals(""))
		{
    		String message = InternalResource.loadString("tag", "Global_ArgumentNull", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		// A null item is passed down as whatever InternalHandle.getHandle returns for null; the
		// item is not checked here.
		return ModifyTerrainSettingNative.jni_Add(getHandle(), com.torrerio.data.InternalHandle.getHandle(item), tag);
	}
	
	/**
	 * @desc 清除所有的地形修改对象。
	 * @remark 从地形修改列表中清除所有的地形修改对象。
	 */
	public void clear()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ModifyTerrainSetting", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		ModifyTerrainSettingNative.jni_Clear(getHandle());
	}
	
	/**
	 * @desc 获取指定索引的地形修改对象。
	 * @param index 等待被读取的地形修改的索引值。
	 * @return 待读取的地形修改对象。
	 */	
	public ModifyTerrainObject get(int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ModifyTerrainSetting", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		// The index is not range-checked in Java; out-of-range behaviour is up to the native side.
		long handle  = ModifyTerrainSettingNative.jni_Get(getHandle(), index);
		// Each call creates a new wrapper over the same native entry, so two calls give distinct
		// Java objects.
		return new ModifyTerrainObject(handle);
	}
	
	/**
	 * @desc 获取指定索引地形修改对象的标识。
	 * @param index 等待被读取的地形修改的索引值。
	 * @return 字符串类型，该地形修改对象的标识。
	 */	
	public String getTag(int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ModifyTerrainSetting", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		return ModifyTerrainSettingNative.jni_GetTag(getHandle(), index);
	}	

	/**
	 * @desc 返回匹配指定参数的第一条地形修改对象的索引值。
	 * @param tag 等待被寻找的地形修改对象的标识。
	 * @return 地形修改的索引值。
	 */
	public int indexOf(String tag)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ModifyTerrainSetting", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		// The native side returns the index of the first match, so tags that are duplicated hide
		// their later entries.
		return ModifyTerrainSettingNative.jni_IndexOf(getHandle(), tag);
	}		
	
	/**
	 * @desc 删除指定索引的地形修改对象。
	 * @param index 等待被删除的地形修改对象的索引值。
	 * @return 删除成功返回 true，删除失败返回 false。
	 * @remark 根据指定的索引值删除指定地形修改对象。
	 */
	public boolean remove(int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ModifyTerrainSetting", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		return ModifyTerrainSettingNative.jni_Remove(getHandle(), index);
	}		
	
	/**
	 * @desc 设置指定地形修改的标识。
	 * @param index 等待被修改的地形修改的索引位置（从0开始）。
	 * @param tag 地形修改对象的标识字符串。
	 * @return 修改成功返回 true，修改失败返回 false。
     * @remark 用于设置指定索引处地形修改的内部标识。
	 */	
	public boolean setTag(int index, String tag)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ModifyTerrainSetting", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		return ModifyTerrainSettingNative.jni_SetTag(getHandle(), index, tag);
	}		
	
	/**
	 * @desc 获取地形修改对象的数量。
	 * @return 地形修改对象的数量。
     * @remark 返回该列表存储的地形修改的数量。	
	 */
	public int getCount()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ModifyTerrainSetting", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		return ModifyTerrainSettingNative.jni_Count(getHandle());
	}	
}
