/*
 * Wraps a native multiband image collection handle and forwards each query and edit to
 * DatasetImageCollectionNative. Before forwarding, it checks that this object's handle is nonzero,
 * and for many calls also that the owning datasource's handle is nonzero. Edits to the member list
 * (add, insert, remove, rename, reorder, append, synchronize) notify listeners held in per-kind
 * Vectors, each created on first registration. Removal, remove-all and rename first fire an event
 * that listeners can cancel, and they call native code only when no listener did. The clip region
 * and palette wrappers are cached in fields after the first read, and clearHandle detaches them
 * before the handle is zeroed.
 */
package com.torrerio.data;

import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * <p>
 * 多维影像数据集可以理解为多个单波段的影像数据集的集合。
 * </p>
 * <p>
 * DatasetImageCollection 类提供了这组影像数据集对象的整理和维护功能，可对组成多维影像数据集的各个子波段影像数据集进行增加、删除、替换等管理。
 * 同时，也提供了获得各个子数据集及相关信息的功能。
 * </p>
 * 
 */
public class DatasetImageCollection extends com.torrerio.data.Dataset {
	// 裁剪区域对象
	private GeoRegion clipRegion = null;
	// 颜色表对象
	private Colors palette = null;
	
	// 多维影像数据集改名事件监听器
	private Vector<DatasetCollectionRenameListener> renamingListeners;
	// 多维影像数据集已经被修改名事件监听器
	private Vector<DatasetCollectionRenameListener> renamedListeners;
	// 多维影像数据集添加数据后事件监听器
	private Vector<DatasetCollectionListener> addedListeners;
	// 多维影像数据集将要被移除事件监听器
	private Vector<DatasetCollectionListener> removingListeners;
	// 多维影像数据集已经被移除后事件监听器
	private Vector<DatasetCollectionListener> removedListeners;
	// 多维影像数据集子数据集顺序发生改变事件监听器
	private Vector<DatasetCollectionChangeOrderListener> orderChangedListeners;
	// 将移除多维影像数据集所有子数据集事件监听器
	private Vector<DatasetCollectionRemoveAllListener> removingAllListeners;
	// 多维影像数据集全部数据集被移除后事件监听器
	private Vector<DatasetCollectionRemoveAllListener> removedAllListeners;
	// 多维影像数据集的内容发生实质性改变需要刷新的事件监听器
	private Vector<DatasetCollectionRequireRefreshListener> requireRefreshListeners;

	/**
	 * <p>
	 * 多维影像数据集构造函数。
	 * </p>
	 * 
	 * @param handle
	 *            一个多维影像数据集的对象指针。
	 * @param datasource
	 *            多维影像数据集所属的数据源对象。
	 * @throws IllegalArgumentException
	 *             {@link IllegalArgumentException }
	 * @throws NullPointerException
	 *             {@link NullPointerException }
	 */
	DatasetImageCollection(long handle, Datasource datasource) {
		// The checks run in a fixed order: handle, then a null datasource, then the datasource's
		// handle. A zero handle is therefore reported even when the datasource is also null, and
		// nothing is stored unless all three checks pass.
		String info;
		if (0 == handle) {
			info = InternalResource.loadString("handle",
					"Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(info);
		} else if (null == datasource) {
			info = InternalResource.loadString("datasource",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(info);
		} else if (0 == datasource.getHandle()) {
			info = InternalResource.loadString("datasource",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(info);
		}

		// The handle and owner are stored only after validation, so an instance built through this
		// constructor starts with a nonzero handle and a datasource whose handle was nonzero at
		// that moment.
		this.setHandle(handle);
		this.m_datasource = datasource;
	}
	
	/**
	 * Leaves the handle and datasource unset. It only sets the sender method name that progress
	 * events report.
	 */
	protected DatasetImageCollection() {
		// 进度事件中报告的发送方法名
		m_senderMethodName = "buildPyramid";
	}

	/**
	 * <p>
	 * 获取多维影像数据集中子数据集的数目。
	 * </p>
	 * 
	 * @return int 多维影像数据集中子数据集的数目。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public int getCount() {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// Only this object's handle is checked here, not the datasource's. A count can therefore
		// still be read after the owner is disposed, unlike the band count.
		return DatasetImageCollectionNative.jni_GetCount(this.getHandle());
	}

	/**
	 * <p>
	 * 获取多维影像数据集波段数。
	 * </p>
	 * 
	 * @return int 多维影像数据集的波段数。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public int getBandCount() {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("GetBandCount()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// Reading the band count needs a live owner. If the datasource is null or its handle is 0,
		// control falls through to the owner-disposed IllegalStateException below.
		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			return DatasetImageCollectionNative
					.jni_GetBandCount(this.getHandle());
		}

		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 获取指定波段的 NoData（空值）的设置，当波段编号无效时，抛出异常。
	 * </p>
	 * 
	 * @param index
	 *            波段号。
	 * @return double 该波段的 NoData。
	 * @throws IndexOutOfBoundsException
	 *             {@link IndexOutOfBoundsException }
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public double getNoData(int index) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			// Valid band numbers run from 0 to getBandCount() - 1; for example, with 3 bands,
			// index 3 throws. getBandCount repeats the handle and owner checks and makes its own
			// native call each time.
			if (index < 0 || index >= getBandCount()) {
				info = InternalResource.loadString("index",
						"Global_IndexOutOfBounds",
						"data_resources");
				throw new IndexOutOfBoundsException(info);
			}

			return DatasetImageCollectionNative.jni_GetNoData(this.getHandle(),
					index);
		}

		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 设置指定波段 NoData（空值）的数值。
	 * </p>
	 * 
	 * @param noData
	 *            波段的空值的值。
	 * @param index
	 *            波段号。
	 * @throws IndexOutOfBoundsException
	 *             {@link IndexOutOfBoundsException }
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public void setNoData(double noData, int index) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			if (index < 0 || index >= getBandCount()) {
				info = InternalResource.loadString("index",
						"Global_IndexOutOfBounds",
						"data_resources");
				throw new IndexOutOfBoundsException(info);
			}

			// The value is written straight into native code and no copy is kept in this object,
			// so getNoData always reads it back from native.
			DatasetImageCollectionNative.jni_SetNoData(this.getHandle(), noData,
					index);
			return;
		}

		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 用户根据子数据集的别名获取子数据集。
	 * </p>
	 * 
	 * @param aliasName
	 *            子数据集的别名。
	 * @return DatasetImage 子数据集。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public DatasetImage getDataset(String aliasName) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("get(String name)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// The lookup by alias happens in native code and the alias is not checked here. A native
		// result of 0 makes this method return null instead of throwing.
		long handle = DatasetImageCollectionNative.jni_GetSubDataset(
				this.getHandle(), aliasName);
		DatasetImage datasetImage = null;
		if (0 != handle) {
			// Each successful call builds a new DatasetImage wrapper on the same datasource.
			// Unlike the palette and clip region, these wrappers are not cached.
			datasetImage = new DatasetImage(handle, m_datasource);
		}

		return datasetImage;
	}

	/**
	 * <p>
	 * 根据指定的索引值获取子数据集的别名。
	 * </p>
	 * 
	 * @param index
	 *            子数据集的索引号，从 0 开始。
	 * @return String 子数据集的别名。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 * @throws IndexOutOfBoundsException
	 *             {@link IndexOutOfBoundsException }
	 */
	public String get(int index) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("get(int index)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// The bound is getCount, the number of member datasets, not getBandCount. With 4 members,
		// indexes 0 to 3 are accepted and 4 throws.
		if (index < 0 || index >= this.getCount()) {
			info = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(info);
		}

		return DatasetImageCollectionNative.jni_GetAliasName(this.getHandle(),
				index);
	}

	/**
	 * <p>
	 * 根据子数据集的别名获取对应子数据集的序号。
	 * </p>
	 * 
	 * @param aliasName
	 *            多维影像数据集中指定子数据集的别名。
	 * @return int 多维影像数据集序号（0 开始）。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public int indexOf(String aliasName) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("indexOf(String aliasName)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// The alias is neither range-checked nor null-checked here, and the native order result is
		// returned unchanged.
		return DatasetImageCollectionNative.jni_GetSubDatasetOrder(
				this.getHandle(), aliasName);
	}

	/**
	 * <p>
	 * 获取所有子数据集的别名，供仅仅需要一组别名时使用。
	 * </p>
	 * 
	 * @return String[] 遍历其得到所有的子数据集的别名。
	 */
	private String[] getAliasNamesInternal() {
		// Skips the handle check. Its only caller in this class, getAliasNames, checks the handle
		// first.
		return DatasetImageCollectionNative.jni_GetAliasNames(this.getHandle());
	}

	/**
	 * <p>
	 * 获取所有子数据集的别名，供仅仅需要一组别名时使用。
	 * </p>
	 * 
	 * @param collection
	 *            需要获取别名的多维影像集。
	 * @return 字符串数组，遍历其得到所有的子数据集的别名；集合为 null 或已释放时返回 null。
	 */
	protected static String[] getAliasNames(DatasetImageCollection collection) {
		// Unlike the instance getters, which throw, this returns null for a null or disposed
		// collection.
		if (null != collection && 0 != collection.getHandle()) {
			return collection.getAliasNamesInternal();
		}

		return null;
	}

	/**
	 * <p>
	 * 获取多维影像数据集的属性表。
	 * </p>
	 * 
	 * @return DatasetVector 属性表对象。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public DatasetVector getAttributeDataset() {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("getAttributeTable()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// A native result of 0 means there is no attribute dataset, and null is returned. Each
		// call otherwise builds a new DatasetVector wrapper owned by the same datasource.
		long handle = DatasetImageCollectionNative
				.jni_GetAttributeDataset(this.getHandle());
		DatasetVector vector = null;
		if (0 != handle) {
			vector = new DatasetVector(handle, m_datasource);
		}
		return vector;
	}

	/**
	 * <p>
	 * 获取多维影像数据集的像素格式。
	 * </p>
	 * 
	 * @return PixelFormat 多维影像数据集的像素格式。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public PixelFormat getPixelFormat() {
		int value = 0;
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}
		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			value = DatasetImageCollectionNative.jni_GetPixelFormat(this
					.getHandle());
			// Native code returns an integer code, which Enum.parseUGCValue turns into the
			// matching PixelFormat constant.
			return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, value);
		}

		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 判断当前多维影像数据集是否创建了金字塔。
	 * </p>
	 * 
	 * @return boolean 若创建了金字塔返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public boolean getHasPyramid() {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// Only this object's handle is checked. buildPyramid calls this after it has already
		// checked the owner.
		return DatasetImageCollectionNative.jni_GetHasPyramid(this.getHandle());
	}

	/**
	 * <p>
	 * 获取多维影像数据集的裁剪区域。裁剪区域是用于控制多维影像的显示范围的多边形对象。
	 * </p>
	 * 
	 * @return GeoRegion 裁剪用的区域对象。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public GeoRegion getClipRegion() {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			// The wrapper is built once from the native region handle and reused by later calls.
			// If native returns 0, the field stays null and the next call asks native again.
			if (null == clipRegion) {
				long handle = DatasetImageCollectionNative
						.jni_GetClipRegion(this.getHandle());
				if (0 != handle) {
					// Geometry.createInstance builds the wrapper from the native handle, and the
					// result is cast to GeoRegion.
					clipRegion = (com.torrerio.data.GeoRegion) Geometry
							.createInstance(handle);
				}
			}

			return clipRegion;
		}

		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 设置多维影像数据集的裁剪区域。通过该方法，可以设置多维影像数据集的裁剪范围。
	 * </p>
	 * <ul>
	 * <li>当传入的区域为 null 时，则清空裁剪区域。</li>
	 * </ul>
	 * 
	 * @param value
	 *            裁剪用的区域对象。
	 * @throws IllegalArgumentException
	 *             {@link IllegalArgumentException }
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public void setClipRegion(GeoRegion value) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			// A null argument clears the clip. The cached wrapper is detached and dropped first,
			// then native receives handle 0, so the next getClipRegion asks native afresh.
			if (null == value) {
				if (null != clipRegion) {
					clipRegion.clearHandle();
					clipRegion = null;
				}
				DatasetImageCollectionNative
						.jni_SetClipRegion(this.getHandle(), 0L);
			} else if (0 != value.getHandle()) {
				// The new region's handle goes to native. A cached wrapper is kept and reloaded
				// from value.toXML(), so references returned earlier by getClipRegion follow the
				// new geometry instead of being dropped.
				DatasetImageCollectionNative.jni_SetClipRegion(
						this.getHandle(), value.getHandle());
				if (null != clipRegion) {
					clipRegion.fromXML(value.toXML());
				}
			} else {
				info = InternalResource.loadString("value",
						"GlobalArgument_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalArgumentException(info);
			}
			// Reached on both the clearing and the setting branch, after the native call; on the
			// clearing branch it receives null.
			InternalHandleDisposable.makeSureNativeObjectLive(value);
			return;
		}

		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 获取多维影像数据集的颜色表。
	 * </p>
	 * 
	 * @return Colors 多维影像数据集的颜色表。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public com.torrerio.data.Colors getPalette() {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("getColorTable()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			// The palette wrapper is created on first access and reused afterwards. It is
			// released by clearHandle and by setPalette.
			if (null == palette) {
				long handle = DatasetImageCollectionNative
						.jni_GetColorTable(this.getHandle());
				if (0 != handle) {
					// This flag is passed to Colors.createInstance together with the native color
					// table handle.
					boolean isCopyObject = false;
					palette = com.torrerio.data.Colors.createInstance(handle,
							isCopyObject);
				}
			}

			return palette;
		}

		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 设置多维影像数据集的颜色表。传入的颜色表会先被复制，再设置给多维影像数据集。
	 * </p>
	 * 
	 * @param colors
	 *            多维影像数据集的颜色表。
	 * @throws IllegalArgumentException
	 *             {@link IllegalArgumentException }
	 * @throws NullPointerException
	 *             {@link NullPointerException }
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public void setPalette(com.torrerio.data.Colors colors) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString(
					"setColorTable(Colors colors)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			// Null and disposed arguments are rejected before anything reaches native code, and
			// the cached palette is left untouched in those cases.
			if (null == colors) {
				info = InternalResource.loadString("colors",
						"Global_ArgumentNull",
						"data_resources");
				throw new NullPointerException(info);
			}
			if (0 == InternalHandleDisposable.getHandle(colors)) {
				info = InternalResource.loadString("colors",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalArgumentException(info);
			}

			// Native receives the handle of a new Colors built from the argument, not the handle
			// of the caller's own object.
			Colors copyColor = new Colors(colors);
			long handle = InternalHandleDisposable.getHandle(copyColor);
			DatasetImageCollectionNative.jni_SetColorTable(this.getHandle(),
					handle);
			// The cached wrapper refers to the previous color table, so it is detached and the
			// next getPalette reads the current one.
			if (null != palette) {
				palette.clearHandle();
				palette = null;
			}
			// Called last with the new Colors object, after the native call has used its handle
			// and the old wrapper has been detached.
			InternalHandleDisposable.makeSureNativeObjectLive(copyColor);
			return;
		}
		
		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 向多维影像数据集中添加指定的子数据集。
	 * </p>
	 * <p>
	 * 通过使用该方法，用户可指定向多维影像数据集中添加的子数据集及该子数据集的别名。
	 * </p>
	 * 
	 * @param newDsName
	 *            要添加的新的子数据集的名称。
	 * @param aliasName
	 *            要添加的新的子数据集的别名。
	 * @return boolean 若添加成功则返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 * @throws IllegalArgumentException
	 *             {@link IllegalArgumentException }
	 */
	public boolean add(String newDsName, String aliasName) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString(
					"add(String name,String aliasName)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// Empty names are rejected. A null name instead fails at equals with a
		// NullPointerException, before the resource message is built.
		if (newDsName.equals("") || aliasName.equals("")) {
			info = InternalResource.loadString("params",
					"Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(info);
		}

		// The count is read before the native add and reported as the new member's index in the
		// added event; with 5 members, the event carries index 5.
		int index = getCount();
		boolean valueReturn = DatasetImageCollectionNative.jni_Add(
				this.getHandle(), newDsName, aliasName);
		if (valueReturn) {
			boolean cancel = false;
			// The added event fires only when native returns true. Its cancel flag starts false
			// and is not read back, so listeners cannot undo an add.
			fireAdded(new DatasetCollectionEvent(this, aliasName, index, cancel));
		}

		return valueReturn;
	}

	/**
	 * <p>
	 * 向多维影像数据集中添加指定的子数据集。
	 * </p>
	 * <p>
	 * 通过使用该方法，用户可指定向多维影像数据集中添加的子数据集及该子数据集的别名。
	 * </p>
	 * 
	 * @param newDsName
	 *            要添加的新的子数据集的名称。
	 * @param aliasName
	 *            要添加的新的子数据集的别名。
	 * @param ifTop
	 *            指定是否添加在最顶部位，true表示添加在多维影像数据集的顶部，false表示添加到底部。
	 * @return boolean 若添加成功则返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 * @throws IllegalArgumentException
	 *             {@link IllegalArgumentException }
	 */
	public boolean add(String newDsName, String aliasName, boolean ifTop) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString(
					"add(String name,String aliasName ,boolean isTop)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (newDsName.equals("") || aliasName.equals("")) {
			info = InternalResource.loadString("params",
					"Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(info);
		}

		// The reported index is 0 when ifTop is true, and the count before the add otherwise. With
		// 5 members and ifTop false, the event carries index 5.
		int index = 0;
		if (!ifTop) {
			index = getCount();
		}

		boolean valueReturn = DatasetImageCollectionNative.jni_Add1(
				this.getHandle(), newDsName, aliasName, ifTop);
		if (valueReturn) {
			boolean cancel = false;
			fireAdded(new DatasetCollectionEvent(this, aliasName, index, cancel));
		}

		return valueReturn;
	}

	/**
	 * <p>
	 * 向多维影像数据集添加指定的多个子数据集。
	 * </p>
	 * <p>
	 * 通过使用该方法，用户可指定向多维影像数据集中添加的多个子数据集及对应数据集的别名。
	 * </p>
	 * 
	 * @param dsName
	 *            要添加的子数据集的名称及别名。
	 * @return boolean 若添加成功则返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public boolean add(Map<String, String> dsName) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString(
					"add(Map<String, String> values)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// Map keys are names and map values are aliases. Both arrays are filled from the same key
		// array, so names[i] always pairs with aliasNames[i].
		Set<String> keys = dsName.keySet();
		Object[] keyArray = keys.toArray();
		// Unlike the single-item add, there is no empty-name check here. An empty map sends two
		// zero-length arrays to native.
		int len = keyArray.length;
		String[] names = new String[len];
		String[] aliasNames = new String[len];
		for (int i = 0; i < len; i++) {
			names[i] = (String) keyArray[i];
			aliasNames[i] = dsName.get(names[i]);
		}

		boolean blnSuccess = DatasetImageCollectionNative.jni_Add2(
				this.getHandle(), names, aliasNames);
		// A batch add raises one require-refresh event instead of one added event per member.
		if (blnSuccess) {
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}

		return blnSuccess;
	}

	/**
	 * <p>
	 * 向多维影像数据集中插入指定的子数据集。
	 * </p>
	 * 
	 * @param newDsName
	 *            要插入的新的子数据集的名称。
	 * @param aliasName
	 *            要插入的新的子数据集的别名。
	 * @param index
	 *            指定的数据集插入位置。值从0开始。
	 * @return boolean 若添加成功则返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 * @throws IndexOutOfBoundsException
	 *             {@link IndexOutOfBoundsException }
	 */
	public boolean insert(String newDsName, String aliasName, int index) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString(
					"insert(String name, String aliasName, int index)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (newDsName.equals("") || aliasName.equals("")) {
			info = InternalResource.loadString("params",
					"Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(info);
		}

		// An index equal to getCount() is accepted, one past the last member. With 3 members,
		// indexes 0 to 3 pass and 4 throws.
		if (index < 0 || index > getCount()) {
			info = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(info);
		}

		boolean valueReturn = DatasetImageCollectionNative.jni_Insert(
				this.getHandle(), newDsName, aliasName, index);
		if (valueReturn) {
			boolean cancel = false;
			// The added event carries the requested index and fires only when native returns true.
			fireAdded(new DatasetCollectionEvent(this, aliasName, index, cancel));
		}

		return valueReturn;
	}

	/**
	 * <p>
	 * 将一个多维影像数据集的所有子数据集都添加到当前多维影像数据集中。
	 * </p>
	 * 
	 * @param value
	 *            要添加进本数据集的另外一个多维影像集。
	 * @return boolean 若添加成功则返回 true，否则返回 false。
	 * @throws IllegalArgumentException
	 *             {@link IllegalArgumentException }
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public boolean append(DatasetImageCollection value) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString(
					"append(DatasetImageCollection datasetCollection)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// Only the handle is checked, so a null argument throws NullPointerException here rather
		// than the resource message.
		if (0 == value.getHandle()) {
			info = InternalResource.loadString("datasetCollection",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(info);
		}

		boolean valueReturn = DatasetImageCollectionNative.jni_Append(
				this.getHandle(), value.getHandle());
		// As with the map add, success raises a single require-refresh event rather than
		// per-member added events.
		if (valueReturn) {
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}

		return valueReturn;
	}

	/**
	 * <p>
	 * 从多维影像数据集中移除指定的子数据集。
	 * </p>
	 * 
	 * @param aliasName
	 *            多维影像数据集中指定子数据集的别名。
	 * @return boolean 如果移除成功，返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public boolean remove(String aliasName) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("remove(String aliasName)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		boolean cancel = false;
		boolean valueReturn = false;
		// The index is read before the native removal and is carried by both the removing event
		// and the removed event.
		int index = DatasetImageCollectionNative.jni_GetSubDatasetOrder(
				this.getHandle(), aliasName);
		DatasetCollectionEvent dcEvent = new DatasetCollectionEvent(this,
				aliasName, index, cancel);
		// Listeners receive dcEvent itself. If it is cancelled when fireRemoving returns, native
		// removal is skipped, no removed event fires, and the method returns false.
		this.fireRemoving(dcEvent);
		if (!dcEvent.isCancel()) {
			valueReturn = DatasetImageCollectionNative.jni_Remove(
					this.getHandle(), aliasName);
			
			// The removed notification uses a freshly built event with cancel false. It is sent
			// once the native call has returned.
			fireRemoved(new DatasetCollectionEvent(this, aliasName,
					index, cancel));
		}

		return valueReturn;
	}

	/**
	 * <p>
	 * 从多维影像数据集中移除指定的子数据集。
	 * </p>
	 * 
	 * @param index
	 *            多维影像数据集中指定子数据集的索引。
	 * @return boolean 如果移除成功，返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public boolean remove(int index) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("remove(int index)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		boolean cancel = false;
		boolean valueReturn = false;
		// The index is not range-checked. It goes straight to native to fetch the alias that both
		// events report.
		String aliasName = DatasetImageCollectionNative.jni_GetAliasName(
				this.getHandle(), index);
		DatasetCollectionEvent dcEvent = new DatasetCollectionEvent(this,
				aliasName, index, cancel);
		this.fireRemoving(dcEvent);
		if (!dcEvent.isCancel()) {
			// Removal here goes through jni_Remove1 by index. The alias read earlier names the
			// member in the removed event.
			valueReturn = DatasetImageCollectionNative.jni_Remove1(
					this.getHandle(), index);
			fireRemoved(new DatasetCollectionEvent(this, aliasName, index,
					cancel));
		}

		return valueReturn;
	}

	/**
	 * <p>
	 * 从多维影像数据集中移除所有的子数据集。
	 * </p>
	 * 
	 * @return boolean 若移除子数据集的操作成功则返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public boolean removeAll() {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("removeAll()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		boolean cancel = false;
		boolean valueReturn = false;
		DatasetCollectionRemoveAllEvent dcEvent = new DatasetCollectionRemoveAllEvent(
				this, cancel);
		// Any removing-all listener can cancel. In that case nothing is removed, no removed-all
		// event fires, and false is returned.
		fireRemovingAll(dcEvent);
		if (!dcEvent.isCancel()) {
			valueReturn = DatasetImageCollectionNative.jni_RemoveAll(this
					.getHandle());
			fireRemovedAll(new DatasetCollectionRemoveAllEvent(this, cancel));
		}

		return valueReturn;
	}

	/**
	 * <p>
	 * 对内部的数据集列表进行同步整理，成功后触发需要刷新的事件。
	 * </p>
	 * 
	 * @return boolean 操作成功返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public boolean synchronize() {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("synchronize()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// Only a true result raises the require-refresh event. A false result leaves listeners
		// unnotified.
		boolean valueReturn = DatasetImageCollectionNative
				.jni_Synchronize(this.getHandle());
		if (valueReturn) {
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}

		return valueReturn;
	}

	/**
	 * <p>
	 * 修改指定子数据集在当前多维影像数据集中的序号。序号从 0 号开始。
	 * </p>
	 * 
	 * @param aliasName
	 *            多维影像数据集中指定子数据集的别名。
	 * @param newIndex
	 *            指定的数据集转换后的顺序。
	 * @return boolean 修改顺序成功返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public boolean changeOrder(String aliasName, int newIndex) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString(
					"changeOrder(String aliasName, int position)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		boolean valueReturn = false;
		// The old position must be read before jni_ChangeOrder moves the member. The order-changed
		// event then reports both positions, for example 0 and 2 when the first member is moved to
		// third place.
		int originalIndex = DatasetImageCollectionNative
				.jni_GetSubDatasetOrder(this.getHandle(), aliasName);
		valueReturn = DatasetImageCollectionNative.jni_ChangeOrder(
				this.getHandle(), aliasName, newIndex);
		if (valueReturn) {
			fireOrderChanged(new DatasetCollectionChangeOrderEvent(this,
					aliasName, originalIndex, newIndex));
		}

		return valueReturn;
	}

	/**
	 * <p>
	 * 构建金字塔。若已存在金字塔，则直接返回 true。
	 * </p>
	 * 
	 * @return boolean 若创建金字塔成功，则返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public boolean buildPyramid() {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			boolean valueReturn = false;

			// An existing pyramid returns true at once, with no native build and no event handle
			// created.
			if (this.getHasPyramid()) {
				valueReturn = true;
			} else {
				// A self event handle for this object is created only for the duration of the
				// build and is passed to jni_BuildPyramid.
				m_selfEventHandle = DatasetImageCollectionNative
						.jni_NewSelfEventHandle(this);
				valueReturn = DatasetImageCollectionNative
						.jni_BuildPyramid(this.getHandle(), m_selfEventHandle);
				// Released right after the build returns, so m_selfEventHandle is 0 again whenever
				// the method completes normally.
				clearSelfEventHandle();
			}

			return valueReturn;
		}

		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 移除金字塔。
	 * </p>
	 * 
	 * @return boolean 如移除成功，返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public boolean removePyramid() {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			// No check is made for whether a pyramid exists; the native result is returned as is.
			return DatasetImageCollectionNative
					.jni_RemovePyramid(this.getHandle());
		}

		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 更新金字塔。在多维影像数据集建立完金字塔后，对源数据进行修改后，可通过该方法更新金字塔。
	 * </p>
	 * 
	 * @param bounds
	 *            需要更新的源数据的范围。
	 * @return boolean 如果更新成功，返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public boolean updatePyramid(Rectangle2D bounds) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			// The rectangle is passed as left, bottom, right, top. A null bounds throws
			// NullPointerException here.
			return DatasetImageCollectionNative
					.jni_UpdatePyramid(this.getHandle(), bounds.getLeft(),
							bounds.getBottom(), bounds.getRight(),
							bounds.getTop());
		}

		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 判断传入的别名在同一数据源内的所有多维影像数据集中是否唯一。
	 * </p>
	 * 
	 * @param aliasName
	 *            要检测的别名。
	 * @return boolean 唯一时为 true，否则为 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public boolean isAvailableAliasName(String aliasName) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString(
					"isAvailableAliasName(String name)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			// Both handles go to native, this collection's and its datasource's, and the result
			// comes directly from native.
			return DatasetImageCollectionNative.jni_IsAvailableAliasName(
					this.getHandle(), m_datasource.getHandle(), aliasName);
		}

		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 获取可用的别名。获取一个在同一数据源内的所有多维影像数据集中都唯一的别名。
	 * </p>
	 * 
	 * @param datasetCollectionName
	 *            包含需要的别名名称的字符串。{@link String }。
	 * @return String 新的可用的别名。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 */
	public String getAvailableAliasName(String datasetCollectionName) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString(
					"getAvailableAliasName(String name)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (null != m_datasource && 0 != m_datasource.getHandle()) {
			// The datasource handle is passed along with this one, and the suggested alias is
			// built entirely in native code.
			return DatasetImageCollectionNative
					.jni_GetAvailableAliasName(this.getHandle(),
							m_datasource.getHandle(), datasetCollectionName);
		}

		info = InternalResource.loadString("m_datasource",
				"Global_OwnerHasBeenDisposed",
				"data_resources");
		throw new IllegalStateException(info);
	}

	/**
	 * <p>
	 * 对指定的子数据集进行别名的重命名。
	 * </p>
	 * <p>
	 * 重命名未被取消时，触发重命名后事件。
	 * </p>
	 * 
	 * @param oldName
	 *            需要修改的子数据集的别名。
	 * @param newName
	 *            修改后的子数据集的别名。
	 * @return boolean 别名设置成功则返回 true，否则返回 false。
	 * @throws IllegalStateException
	 *             {@link IllegalStateException }
	 * @throws IllegalArgumentException
	 *             {@link IllegalArgumentException }
	 */
	public boolean rename(String oldName, String newName) {
		String info;
		if (0 == this.getHandle()) {
			info = InternalResource.loadString(
					"rename(String aliasName,String newAliasName)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// Empty names are rejected before any event fires; a null name fails at equals with a
		// NullPointerException.
		if (oldName.equals("") || newName.equals("")) {
			info = InternalResource.loadString("params",
					"Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(info);
		}

		boolean valueReturn = false;
		boolean cancel = false;
		DatasetCollectionRenameEvent dcEvent = new DatasetCollectionRenameEvent(this, oldName, newName, cancel);
		// Listeners share dcEvent. If it is cancelled after the loop, the native rename is
		// skipped, no renamed event fires, and the method returns false.
		fireRenaming(dcEvent);
		if (!dcEvent.isCancel()) {
			valueReturn = DatasetImageCollectionNative.jni_Rename(
					this.getHandle(), oldName, newName);
			// Built fresh with cancel false and sent once jni_Rename has returned.
			fireRenamed(new DatasetCollectionRenameEvent(this, oldName, newName, cancel));
		}

		return valueReturn;
	}

	@Override
	protected void clearSelfEventHandle() {
		// The zero check plus the reset below mean each native event handle is deleted once, and
		// further calls do nothing.
		if (0 != m_selfEventHandle) {
			DatasetImageCollectionNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0L;
		}		
	}

	@Override
	protected void clearHandle() {
		// Cached wrappers are detached before this object's handle is zeroed, so a later getter
		// cannot return one tied to the old handle.
		if (null != this.clipRegion) {
			clipRegion.clearHandle();
			this.clipRegion = null;
		}
		if (null != this.palette) {
			palette.clearHandle();
			this.palette = null;
		}
		// Once the handle is 0, every method guarded by the handle check throws
		// IllegalStateException, while listener registration keeps working.
		this.setHandle(0L);
	}

	/**
	 * 注册多维影像数据集改名事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void addRenamingListener(DatasetCollectionRenameListener listener) {
		// The Vector is created on first registration. The contains check ignores duplicates, so a
		// listener added twice is notified only once.
		if (null == renamingListeners) {
			renamingListeners = new Vector<DatasetCollectionRenameListener>();
		}
		if (!renamingListeners.contains(listener)) {
			renamingListeners.add(listener);
		}
	}

	/**
	 * 注销多维影像数据集改名事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void removeRenamingListener(DatasetCollectionRenameListener listener) {
		// Removing a listener that was never registered, or before any registration, does nothing.
		if (null != renamingListeners && renamingListeners.contains(listener)) {
			renamingListeners.remove(listener);
		}
	}

	/**
	 * 注册多维影像数据集已经被改名事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void addRenamedListener(DatasetCollectionRenameListener listener) {
		if (null == renamedListeners) {
			renamedListeners = new Vector<DatasetCollectionRenameListener>();
		}
		if (!renamedListeners.contains(listener)) {
			renamedListeners.add(listener);
		}
	}

	/**
	 * 注销多维影像数据集已经被改名事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void removeRenamedListener(DatasetCollectionRenameListener listener) {
		if (null != renamedListeners && renamedListeners.contains(listener)) {
			renamedListeners.remove(listener);
		}
	}

	protected void fireRenaming(DatasetCollectionRenameEvent event) {
		if (null != renamingListeners) {
			// The count is read once before the loop. The loop is not synchronized with add and
			// remove calls.
			Vector<DatasetCollectionRenameListener> listeners = (Vector) renamingListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				// Every listener receives the same event object, so a cancel set by one is seen by
				// later listeners and by rename after the loop.
				listeners.elementAt(i).datasetCollectionRename(event);
			}
		}
	}

	protected void fireRenamed(DatasetCollectionRenameEvent event) {
		if (null != renamedListeners) {
			Vector<DatasetCollectionRenameListener> listeners = (Vector) renamedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				// Uses the same datasetCollectionRename callback as the renaming event. Listeners
				// can tell the two phases apart only by which list they joined.
				listeners.elementAt(i).datasetCollectionRename(event);
			}
		}
	}

	/**
	 * 注册多维影像数据集将要被移除事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void addRemovingListener(DatasetCollectionListener listener) {
		// Created on first use, like the other listener lists. Duplicate registrations are dropped
		// by the contains check.
		if (null == removingListeners) {
			removingListeners = new Vector<DatasetCollectionListener>();
		}
		if (!removingListeners.contains(listener)) {
			removingListeners.add(listener);
		}
	}

	/**
	 * 注销多维影像数据集将要被移除事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void removeRemovingListener(DatasetCollectionListener listener) {
		// Leaves the Vector in place even when it becomes empty, so firing then walks an empty
		// clone.
		if (null != removingListeners && removingListeners.contains(listener)) {
			removingListeners.remove(listener);
		}
	}

	/**
	 * 注册多维影像数据集已经被移除后事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void addRemovedListener(DatasetCollectionListener listener) {
		// Same lazy creation and duplicate rule as the removing list.
		if (null == removedListeners) {
			removedListeners = new Vector<DatasetCollectionListener>();
		}
		if (!removedListeners.contains(listener)) {
			removedListeners.add(listener);
		}
	}

	/**
	 * 注销多维影像数据集已经被移除后事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void removeRemovedListener(DatasetCollectionListener listener) {
		// Has no effect when the list was never created or the listener is absent.
		if (null != removedListeners && removedListeners.contains(listener)) {
			removedListeners.remove(listener);
		}
	}

	protected void fireRemoving(DatasetCollectionEvent event) {
		if (null != removingListeners) {
			Vector<DatasetCollectionListener> listeners = (Vector) removingListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				// Called by both remove overloads before native removal. Every listener shares the
				// event, so a cancel set here stops the removal.
				listeners.elementAt(i).datasetCollection(event);
			}
		}
	}

	protected void fireRemoved(DatasetCollectionEvent event) {
		if (null != removedListeners) {
			Vector<DatasetCollectionListener> listeners = (Vector) removedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				// Removed, removing and added listeners all share the datasetCollection callback
				// and the DatasetCollectionEvent type.
				listeners.elementAt(i).datasetCollection(event);
			}
		}
	}

	/**
	 * 注册将移除多维影像数据集所有子数据集事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void addRemovingAllListener(DatasetCollectionRemoveAllListener listener) {
		// Lazily created, and a listener already present is not added again.
		if (null == removingAllListeners) {
			removingAllListeners = new Vector<DatasetCollectionRemoveAllListener>();
		}
		if (!removingAllListeners.contains(listener)) {
			removingAllListeners.add(listener);
		}
	}

	/**
	 * 注销将移除多维影像数据集所有子数据集事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void removeRemovingAllListener(DatasetCollectionRemoveAllListener listener) {
		// Removes only a listener that is already registered; otherwise nothing changes.
		if (null != removingAllListeners && removingAllListeners.contains(listener)) {
			removingAllListeners.remove(listener);
		}
	}

	/**
	 * 注册多维影像数据集全部数据集被移除后事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void addRemovedAllListener(DatasetCollectionRemoveAllListener listener) {
		// Same creation and duplicate handling as the other lists.
		if (null == removedAllListeners) {
			removedAllListeners = new Vector<DatasetCollectionRemoveAllListener>();
		}
		if (!removedAllListeners.contains(listener)) {
			removedAllListeners.add(listener);
		}
	}

	/**
	 * 注销多维影像数据集全部数据集被移除后事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void removeRemovedAllListener(DatasetCollectionRemoveAllListener listener) {
		// Does nothing when the list is missing or the listener was not registered.
		if (null != removedAllListeners && removedAllListeners.contains(listener)) {
			removedAllListeners.remove(listener);
		}
	}

	protected void fireRemovingAll(DatasetCollectionRemoveAllEvent event) {
		if (null != removingAllListeners) {
			Vector<DatasetCollectionRemoveAllListener> listeners = (Vector) removingAllListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				// Called only by removeAll in this class. Listeners share the event, and its
				// cancel flag decides whether jni_RemoveAll runs.
				listeners.elementAt(i).datasetCollectionRemoveAll(event);
			}
		}
	}

	protected void fireRemovedAll(DatasetCollectionRemoveAllEvent event) {
		if (null != removedAllListeners) {
			Vector<DatasetCollectionRemoveAllListener> listeners = (Vector) removedAllListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				// Fired only when no listener cancelled; the event is built anew with cancel
				// false.
				listeners.elementAt(i).datasetCollectionRemoveAll(event);
			}
		}
	}

	/**
	 * 注册多维影像数据集添加数据后事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void addAddedListener(DatasetCollectionListener listener) {
		// The list is created on first registration, and duplicates are ignored.
		if (null == addedListeners) {
			addedListeners = new Vector<DatasetCollectionListener>();
		}
		if (!addedListeners.contains(listener)) {
			addedListeners.add(listener);
		}
	}

	/**
	 * 注销多维影像数据集添加数据后事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void removeAddedListener(DatasetCollectionListener listener) {
		// Has no effect for a listener that was never added.
		if (null != addedListeners && addedListeners.contains(listener)) {
			addedListeners.remove(listener);
		}
	}

	protected void fireAdded(DatasetCollectionEvent event) {
		if (null != addedListeners) {
			Vector<DatasetCollectionListener> listeners = (Vector) addedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				// Within this class, called only by the two single-item add overloads and by
				// insert. The map add and append raise require-refresh instead.
				listeners.elementAt(i).datasetCollection(event);
			}
		}
	}

	/**
	 * 注册多维影像数据集子数据集顺序发生改变事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void addOrderChangedListener(DatasetCollectionChangeOrderListener listener) {
		// Lazily created, with duplicates skipped by the contains check.
		if (null == orderChangedListeners) {
			orderChangedListeners = new Vector<DatasetCollectionChangeOrderListener>();
		}
		if (!orderChangedListeners.contains(listener)) {
			orderChangedListeners.add(listener);
		}
	}

	/**
	 * 注销多维影像数据集子数据集顺序发生改变事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void removeOrderChangedListener(DatasetCollectionChangeOrderListener listener) {
		// Does nothing if the listener is absent.
		if (null != orderChangedListeners && orderChangedListeners.contains(listener)) {
			orderChangedListeners.remove(listener);
		}
	}

	protected void fireOrderChanged(DatasetCollectionChangeOrderEvent event) {
		if (null != orderChangedListeners) {
			Vector<DatasetCollectionChangeOrderListener> listeners = (Vector) orderChangedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				// Called only by changeOrder, and only after native reports success.
				listeners.elementAt(i).datasetCollectionChangeOrder(event);
			}
		}
	}

	/**
	 * 注册多维影像数据集的内容发生实质性改变需要刷新的事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void addRequireRefreshListener(DatasetCollectionRequireRefreshListener listener) {
		// Created on first registration; a listener already present is not added again.
		if (null == requireRefreshListeners) {
			requireRefreshListeners = new Vector<DatasetCollectionRequireRefreshListener>();
		}
		if (!requireRefreshListeners.contains(listener)) {
			requireRefreshListeners.add(listener);
		}
	}

	/**
	 * 注销多维影像数据集的内容发生实质性改变需要刷新的事件监听器
	 * 
	 * @param listener
	 */
	public synchronized void removeRequireRefreshListener(DatasetCollectionRequireRefreshListener listener) {
		// Ignores listeners that are not registered.
		if (null != requireRefreshListeners && requireRefreshListeners.contains(listener)) {
			requireRefreshListeners.remove(listener);
		}
	}

	protected void fireRequireRefresh(DatasetCollectionRequireRefreshEvent event) {
		if (null != requireRefreshListeners) {
			Vector<DatasetCollectionRequireRefreshListener> listeners = (Vector) requireRefreshListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				// Raised by the map add, append and synchronize, each only when native returns
				// true.
				listeners.elementAt(i).datasetCollectionRequireRefresh(event);
			}
		}
	}

}
