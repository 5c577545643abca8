/*
 * Wraps a native layer collection handle and keeps m_layers, a Java list of Layer wrappers in the
 * same order as the native list. Each public method first checks that the handle is not zero. Add,
 * insert, remove and move calls validate the license and arguments, change the native list, and
 * then apply the same change to m_layers. Index and name lookups return wrappers from m_layers, so
 * it must stay aligned with the native indices. clearHandle invalidates every wrapper and the
 * collection itself. The static layerDrawingCallBack and layerDrawnCallBack methods turn a layer
 * index into an event for the registered listeners.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.License;
import com.torrerio.data.Workspace;

import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>
 * 图层集合类。
 * </p>
 * <p>
 * 类 Layers 实现图层的集合操作，包括遍历图层、获取层数、获取图层和清空图层等操作。
 * </p>
 */
public class Layers extends InternalHandle {

	/**
	 * Owning map, used for the license check and the workspace comparison before any layer is
	 * created; clearHandle sets it to null.
	 */
	private Map m_map;
	/**
	 * Java-side mirror of the native layer order: entry i wraps native layer i. get(String) takes
	 * a native index and reads this list, so every native add, insert, remove or move is repeated
	 * here at the same position. It is null after clearHandle.
	 */
	private ArrayList m_layers;

	// ------------------------**图层绘制事件使用的变量**-------------------------------------
	transient Vector m_layerDrawingListeners;
	transient Vector m_layerDrawnListeners;

	/**
	 * Private; instances come only from createInstance. Events are registered with the native side
	 * before the wrapper list is built from the current native contents.
	 */
	private Layers(long handle, Map map) {
		setHandle(handle);
		LayersNative.jni_RegisterEvents(handle, this);
		m_layers = new ArrayList();
		m_map = map;
		// Count and items are read from the native collection, so a Layers object created over an
		// existing map starts with wrappers for its current layers in native order.
		int count = getCount();
		for (int i = 0; i < count; i++) {
			long layerHandle = LayersNative.jni_GetItemByIndex(getHandle(), i);
			long dataHandle = LayersNative.jni_GetItemDatasetByIndex(getHandle(), i);
			// Only a non-zero layer handle gets a wrapper; the dataset handle is passed along as
			// returned, even if it is zero.
			if (layerHandle != 0) {
				Layer layer = new Layer(layerHandle, dataHandle, this, m_map);
				m_layers.add(layer);
			}
		}
	}

	/**
	 * <p>获取 Map 中所有图层的个数。</p>
	 * @return 图层的个数。
	 */
	public int getCount() {
		// A zero handle means the collection was never attached or clearHandle has run. Every
		// public method repeats this check and throws IllegalStateException with a localized
		// message.
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		// The count comes from the native side, not from m_layers.size(). All bounds checks in
		// this class compare against this native count.
		return LayersNative.jni_GetCount(this.getHandle());
	}

	/**
	 * <p>返回当前集合中指定图层名称的图层对象。</p>
	 * @param layerName 图层名称。
	 * @return 当前对象的图层对象。
	 */
	public Layer get(java.lang.String layerName) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString(
					"getItem(String name)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		Layer result = null;
		// A null name is looked up as the empty string. The method returns null when indexOf
		// reports -1.
		if (layerName == null) {
			layerName = "";

		}
		int index = indexOf(layerName);
		if (index != -1) {
			// The native index is used directly on m_layers, which is valid only while the mirror
			// matches the native order.
			result = (Layer) (m_layers.get(index));
		}
		return result;
	}

	/**
	 * <p>返回当前集合中的指定图层。</p>
	 * @param index 图层的位置。
	 * @return 当前图层的对象。
	 */
	public Layer get(int index) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource
					.loadString("getItem(int index)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		// Valid indices are 0 to count-1. For example, with 3 layers, index 3 throws
		// IndexOutOfBoundsException.
		if (index >= 0 && index < getCount()) {
			return (Layer) (m_layers.get(index));
		}

		String errorMessage2 = InternalResource.loadString("index",
				"Global_IndexOutOfBounds", "mapping_resources");

		throw new IndexOutOfBoundsException(errorMessage2);
	}

	/**
	 * <p>通过数据集添加图层。</p>
	 * @param dataset 要添加到指定地图中的数据集。
	 * @param addToHead false 则将图层添加到地图末尾。否则，将其添加到地图顶部。
	 * @return 当前新添加到图层集合内的图层。
	 */
	public Layer add(Dataset dataset, boolean addToHead) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource
					.loadString(
							"add(Dataset dataset, boolean addToHead)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}
		// The license is verified before any argument check. A non-zero code is turned into a
		// message by License and thrown as IllegalStateException.
		int checkResult = m_map.getLicense().verify();
		if (checkResult != 0) {
			String errorMessage = License.getErrorMessage(checkResult);

			throw new IllegalStateException(errorMessage);

		}
		if (dataset == null) {

			String errorMessage = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}
		// A dataset whose handle is zero is treated as disposed and rejected.
		long dHandle = com.torrerio.data.InternalHandle.getHandle(dataset);
		if (dHandle == 0) {

			String errorMessage = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}
		// Tabular datasets cannot become layers.
		if (dataset.getType().equals(DatasetType.TABULAR)) {

			String errorMessage = InternalResource.loadString("dataset",
					"Layers_TheTypeOfDatasetCanNotBeTABULAR",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}
		Workspace w = dataset.getDatasource().getWorkspace();
		Workspace mapWorkSpace = m_map.getWorkspace();
		// Workspaces are compared by native handle identity, not by equals. The dataset's
		// datasource must live in the same native workspace as the map.
		if (com.torrerio.data.InternalHandle.getHandle(w) != com.torrerio.data.InternalHandle
				.getHandle(mapWorkSpace)) {

			String errorMessage = InternalResource.loadString("dataset",
					"Layers_TheWorkspaceOfDatasetShouldBeTheSameAsMap",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}
		// If native creation returns a zero handle, the method returns null and m_layers is left
		// unchanged.
		long layerHandle = LayersNative.jni_AddLayer(getHandle(), dHandle,
				addToHead);
		Layer layer = null;
		if (layerHandle != 0) {
			layer = new Layer(layerHandle, dHandle, this, m_map);
			layer.reset();
			// The mirror insertion matches the native head or tail placement. For example, [A,B]
			// plus C with addToHead true becomes [C,A,B]; with false it becomes [A,B,C].
			if (addToHead) {
				m_layers.add(0, layer);
			} else {
				m_layers.add(layer);
			}
		}
		return layer;
	}

	/**
	 * <p>通过数据集添加图层。</p>
	 * @param dataset 要添加到指定地图中的数据集。
	 * @param layerSetting 指定数据集生成的图层的外观。
	 * @param toHead false 则将图层添加到地图末尾。否则，将其添加到地图顶部。
	 * @return 当前新添加到图层集合内的图层。
	 */
	public Layer add(Dataset dataset, LayerSetting layerSetting, boolean toHead) {
		// All validation and creation happen in add(dataset, toHead). A null layerSetting leaves
		// the new layer as that method produced it.
		Layer layer = add(dataset, toHead);
		if (layerSetting != null) {
			layer.setAdditionalSetting(layerSetting);
		}
		return layer;

	}

	/**
	 * <p>通过数据集添加图层。</p>
	 * @param dataset 要添加到指定地图中的数据集。
	 * @param theme 指定添加到地图的数据集的专题图。
	 * @param toHead false 则将图层添加到地图末尾。否则，将其添加到地图顶部。
	 * @return 当前新添加到图层集合内的图层。
	 */
	public Layer add(Dataset dataset, Theme theme, boolean toHead) {
		// Repeats the full validation of add(dataset, addToHead) because the themed path creates
		// the layer through a different native call.
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource
					.loadString(
							"add(Dataset dataset, Theme theme, boolean addToHead)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}
		int checkResult = m_map.getLicense().verify();
		if (checkResult != 0) {
			String errorMessage = License.getErrorMessage(checkResult);
			throw new IllegalStateException(errorMessage);
		}
		if (dataset == null) {

			String errorMessage = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}
		long dHandle = com.torrerio.data.InternalHandle.getHandle(dataset);
		if (dHandle == 0) {

			String errorMessage = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}
		if (dataset.getType().equals(DatasetType.TABULAR)) {

			String errorMessage = InternalResource.loadString("dataset",
					"Layers_TheTypeOfDatasetCanNotBeTABULAR",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}
		Workspace w = dataset.getDatasource().getWorkspace();
		Workspace mapWorkSpace = m_map.getWorkspace();
		if (com.torrerio.data.InternalHandle.getHandle(w) != com.torrerio.data.InternalHandle
				.getHandle(mapWorkSpace)) {

			String errorMessage = InternalResource.loadString("dataset",
					"Layers_TheWorkspaceOfDatasetShouldBeTheSameAsMap",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}
		long layerHandle = 0;
		// A null theme falls back to the plain add. The checks above then run a second time inside
		// that method.
		if (theme == null) {
			return add(dataset, toHead);
		}
		// A non-null theme with a zero handle is rejected as invalid.
		if (InternalHandle.getHandle(theme) == 0) {

			String errorMessage = InternalResource.loadString("theme",
					"Layers_InvalidTheme", "mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}
		// Rejects theme and dataset combinations that isDatasetMatchedThemeType does not allow,
		// for example a DOTDENSITY theme on a non-region dataset.
		if (!isDatasetMatchedThemeType(dataset, theme.getType())) {

			String errorMessage = InternalResource.loadString(
					"dataset || theme",
					"Layers_TheTypeOfDatasetIsNotMatchingWithTheTheme",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}
		// The layer receives a clone, so the caller keeps its own Theme object. The clone is
		// marked non-disposable before its handle is passed to the native layer.
		Theme copyTheme = Theme.clone(theme);
		InternalHandleDisposable.setIsDisposable(copyTheme, false);
		long copyThemeHandle = InternalHandle.getHandle(copyTheme);
		if (copyThemeHandle == 0) {

			String errorMessage = InternalResource.loadString("theme",
					"Layers_InvalidTheme", "mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}
		// Same creation and mirroring steps as the plain add, using the cloned theme's handle.
		layerHandle = LayersNative.jni_AddLayerWithTheme(getHandle(), dHandle,
				copyThemeHandle, toHead);
		Layer layer = null;
		if (layerHandle != 0) {
			layer = new Layer(layerHandle, dHandle, this, m_map);
			layer.reset();
			if (toHead) {
				m_layers.add(0, layer);
			} else {
				m_layers.add(layer);
			}
		}
		return layer;
	}

	/**
	 * <p>通过数据集插入图层。</p>
	 * @param index 图层的位置。
	 * @param dataset 添加到当前地图的数据集。
	 * @return 当前新添加到图层集合内的图层。
	 */
	public Layer insert(int index, Dataset dataset) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString(
					"insert(int index, Dataset dataset)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		int checkResult = m_map.getLicense().verify();

		if (checkResult != 0) {

			String errorMessage = License.getErrorMessage(checkResult);

			throw new IllegalStateException(errorMessage);

		}

		// Unlike get and remove, index may equal the count, which appends at the end. With 3
		// layers, 3 is accepted and 4 throws. This method throws IllegalArgumentException rather
		// than IndexOutOfBoundsException.
		if (index < 0 || index > getCount()) {

			String errorMessage = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		if (dataset == null) {

			String errorMessage = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		long dHandle = com.torrerio.data.InternalHandle.getHandle(dataset);

		if (dHandle == 0) {

			String errorMessage = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		if (dataset.getType().equals(DatasetType.TABULAR)) {

			String errorMessage = InternalResource.loadString("dataset",
					"Layers_TheTypeOfDatasetCanNotBeTABULAR",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		Workspace w = dataset.getDatasource().getWorkspace();

		Workspace mapWorkSpace = m_map.getWorkspace();

		if (com.torrerio.data.InternalHandle.getHandle(w) != com.torrerio.data.InternalHandle
				.getHandle(mapWorkSpace)) {

			String errorMessage = InternalResource.loadString("dataset",
					"Layers_TheWorkspaceOfDatasetShouldBeTheSameAsMap",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		// The native insert uses the same index as the mirror insertion below, so both lists shift
		// later layers by one.
		long layerHandle = LayersNative.jni_Insert(getHandle(), dHandle, index);

		Layer layer = null;

		if (layerHandle != 0) {

			layer = new Layer(layerHandle, dHandle, this, m_map);

			layer.reset();

			m_layers.add(index, layer);
		}

		return layer;
	}

	/**
	 * <p>通过数据集插入新图层。</p>
	 * @param index 图层的位置。
	 * @param dataset 添加到当前地图的数据集。
	 * @param layerSetting 指定数据集生成的图层的外观。
	 * @return 当前新添加到图层集合内的图层。
	 */
	public Layer insert(int index, Dataset dataset, LayerSetting layerSetting) {
		// 先在指定位置插入新图层，再加载图层类型专属属性
		Layer layer = insert(index, dataset);
		// The setting is forwarded as given, including null; there is no null guard here, unlike
		// the add overload.
		layer.setAdditionalSetting(layerSetting);
		return layer;
	}

	/**
	 * <p>通过数据集添加图层。</p>
	 * @param index 图层的位置。
	 * @param dataset 添加到当前地图的数据集。
	 * @param theme 作用于地图的专题图，当作添加到地图的数据集的专题图。
	 * @return 当前新添加到图层集合内的图层。
	 */
	public Layer insert(int index, Dataset dataset, Theme theme) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource
					.loadString("insert(int index, Dataset dataset, Theme theme)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		int checkResult = m_map.getLicense().verify();

		if (checkResult != 0) {

			String errorMessage = License.getErrorMessage(checkResult);

			throw new IllegalStateException(errorMessage);

		}

		if (index < 0 || index > getCount()) {

			String errorMessage = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		if (dataset == null) {

			String errorMessage = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		long dHandle = com.torrerio.data.InternalHandle.getHandle(dataset);

		if (dHandle == 0) {

			String errorMessage = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		if (dataset.getType().equals(DatasetType.TABULAR)) {

			String errorMessage = InternalResource.loadString("dataset",
					"Layers_TheTypeOfDatasetCanNotBeTABULAR",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		Workspace w = dataset.getDatasource().getWorkspace();

		Workspace mapWorkSpace = m_map.getWorkspace();

		if (com.torrerio.data.InternalHandle.getHandle(w) != com.torrerio.data.InternalHandle
				.getHandle(mapWorkSpace)) {

			String errorMessage = InternalResource.loadString("dataset",
					"Layers_TheWorkspaceOfDatasetShouldBeTheSameAsMap",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		long layerHandle = 0;

		// Unlike add with a theme, a null theme is rejected here rather than falling back to a
		// plain insert.
		if (theme == null || InternalHandle.getHandle(theme) == 0) {

			String errorMessage = InternalResource.loadString("theme",
					"Layers_InvalidTheme", "mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		if (!isDatasetMatchedThemeType(dataset, theme.getType())) {

			String errorMessage = InternalResource.loadString(
					"dataset || theme",
					"Layers_TheTypeOfDatasetIsNotMatchingWithTheTheme",
					"mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		// 将用户的theme参数复制一份
		Theme copyTheme = Theme.clone(theme);
		// 设置copyTheme为不能释放，也就是在引用它的图层被释放之前，该theme也不能被释放，防止了重复释放的问题。
		InternalHandleDisposable.setIsDisposable(copyTheme, false);
		long copyThemeHandle = InternalHandle.getHandle(copyTheme);
		if (copyThemeHandle == 0) {

			String errorMessage = InternalResource.loadString("theme",
					"Layers_InvalidTheme", "mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		// Creation and mirroring follow insert(index, dataset), using the cloned theme handle.
		layerHandle = LayersNative.jni_InsertWithTheme(getHandle(), dHandle,
				copyThemeHandle, index);

		Layer layer = null;

		if (layerHandle != 0) {

			layer = new Layer(layerHandle, dHandle, this, m_map);

			layer.reset();

			m_layers.add(index, layer);
		}

		return layer;
	}

	/**
	 * <p>移除范围内的图层。</p>
	 * @param startIndex 范围内第一个图层的起始位置。
	 * @param count 要移除的图层数。
	 * @return 表示移除图层数目的整数。
	 */
	public int removeRange(int startIndex, int count) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString(
					"removeRange(int startIndex, int count)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		// The range must start at an existing layer and end no later than the native count.
		int layerCount = getCount();

		if (startIndex < 0 || startIndex >= layerCount) {

			String errorMessage = InternalResource.loadString("startIndex",
					"Global_IndexOutOfBounds", "mapping_resources");

			throw new IndexOutOfBoundsException(errorMessage);

		}

		// The first test catches a negative count and int overflow. For example, startIndex 2 with
		// count -1 gives 1 < 2 and is rejected. A count of 0 passes and reaches the native call.
		if (startIndex + count < startIndex
				|| startIndex + count > layerCount) {

			String errorMessage = InternalResource.loadString("count",
					"Layers_TheCountIsInvalid", "mapping_resources");

			throw new IllegalArgumentException(errorMessage);

		}

		// The mirror removes only as many entries as the native call reports, starting at
		// startIndex.
		int removedCount = LayersNative.jni_RemoveRange(getHandle(),
				startIndex, count);

		int index = startIndex + removedCount - 1;

		// Removal goes from the highest index down, so each remaining index stays valid. For
		// example, startIndex 1 with 3 removed takes out entries 3, 2, then 1.
		for (int i = index; i >= startIndex; i--) {

			Layer layer = (Layer) (m_layers.get(i));

			m_layers.remove(i);

			// Clearing each removed wrapper's handle makes later use of that Layer fail as
			// disposed instead of reaching a freed native object.
			layer.clearHandle();

		}

		return removedCount;
	}

	/**
	 * <p>移除指定位置的图层。</p>
	 * @param index 图层移除的位置。
	 * @return 如果图层成功删除则返回值为 true，否则，返回值为 false。
	 */
	public boolean remove(int index) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString(
					"remove(int index)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		if (index < 0 || index >= getCount()) {

			String errorMessage = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");

			throw new IndexOutOfBoundsException(errorMessage);

		}

		// Native code 1 means the layer was removed. Any other value leaves m_layers unchanged and
		// returns false.
		int code = LayersNative.jni_RemoveByIndex(getHandle(), index);

		boolean result = false;

		if (code == 1) {

			Layer layer = (Layer) (m_layers.get(index));

			layer.clearHandle();

			m_layers.remove(index);

			result = true;
		}

		return result;
	}

	/**
	 * <p>移除指定名称的图层。</p>
	 * @param layerName 要移除图层的名称。
	 * @return 如果移除成功，则返回值为 true，否则，返回值为 false。
	 */
	public boolean remove(String layerName) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString(
					"remove(String name)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		boolean result = false;

		// A null name returns false without a native call. An unknown name also returns false,
		// because indexOf gives -1.
		if (layerName != null) {

			int index = indexOf(layerName);
			if (index != -1) {

				int code = LayersNative.jni_RemoveByIndex(getHandle(), index);

				if (code == 1) {

					Layer layer = (Layer) (m_layers.get(index));

					m_layers.remove(index);

					layer.clearHandle();

					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * <p>清空当前对象中的图层集合。</p>
	 */
	public void clear() {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		// The native list is cleared first. Then every wrapper is invalidated and the mirror is
		// emptied.
		LayersNative.jni_Clear(getHandle());
		if (m_layers != null) {
			int count = m_layers.size();
			for (int i = 0; i < count; i++) {
				Layer layer = (Layer) (m_layers.get(i));
				layer.clearHandle();
			}
			m_layers.clear();
		}
	}

	/**
	 * <p>判断指定名称的图层在当前对象中的位置。</p>
	 * @param layerName 要查找的位置的图层的名称。
	 * @return 当前查找图层的位置。
	 */
	public int indexOf(String layerName) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString(
					"indexOf(String name)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		int result = -1;
		if (layerName != null) {
			// Lookup is done natively by name. A null name gives -1, the same value callers treat
			// as not found.
			result = LayersNative.jni_IndexOf(this.getHandle(), layerName);
		}
		return result;
	}

	/**
	 * <p>判断图层集合中是否包含指定名称的图层。</p>
	 * @param layerName 要查找的图层的名称。
	 * @return 如果集合中包含当前所查找的图层，则返回值为 true，否则，返回值为 false。
	 */
	public boolean contains(String layerName) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString(
					"contains(String name)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		boolean result = false;
		if (layerName != null) {
			// Membership is asked of the native collection directly; m_layers is not searched.
			result = LayersNative.jni_Contains(this.getHandle(), layerName);
		}
		return result;
	}

	/**
	 * <p>将指定位置的图层移到顶部。</p>
	 * @param index 要执行顶部操作的图层的位置。
	 * @return 如果图层移动成功，则返回值为 true，否则，返回值为 false。
	 */
	public boolean moveToTop(int index) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString(
					"moveToTop(int index)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		if (index < 0 || index >= getCount()) {

			String errorMessage = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");

			throw new IndexOutOfBoundsException(errorMessage);

		}

		boolean result = false;

		// Index 0 is already the top, so this returns true with no native call.
		if (index == 0) {

			return true;
		}

		// The mirror is reordered first, then the native list, and the native result is returned.
		// For example, [A,B,C] with moveToTop(2) becomes [C,A,B].
		Layer layer = (Layer) (m_layers.remove(index));

		m_layers.add(0, layer);

		result = LayersNative.jni_MoveToTop(getHandle(), index);

		return result;
	}

	/**
	 * <p>将指定位置的图层移到底部。</p>
	 * @param index 要移动到底部的图层的位置。
	 * @return 如果图层移动成功，则返回值为 true，否则，返回值为 false。
	 */
	public boolean moveToBottom(int index) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString(
					"moveToBottom(int index)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		int layersCount = getCount();

		if (index < 0 || index >= layersCount) {

			String errorMessage = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");

			throw new IndexOutOfBoundsException(errorMessage);

		}

		boolean result = false;

		// The last index is already the bottom, so this returns true without a native call.
		if (index == layersCount - 1) {

			return true;
		}

		// For example, [A,B,C] with moveToBottom(0) becomes [B,C,A] in the mirror.
		Layer layer = (Layer) (m_layers.remove(index));

		m_layers.add(layer);

		result = LayersNative.jni_MoveBottom(getHandle(), index);

		return result;
	}

	/**
	 * <p>向上移动图层（指定位置）。</p>
	 * @param index 要向上移动的图层的位置。
	 * @return 如果移动成功，则返回值为 true，否则，返回值为 false。
	 */
	public boolean moveUp(int index) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString(
					"moveUp(int index)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		if (index < 0 || index >= getCount()) {

			String errorMessage = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");

			throw new IndexOutOfBoundsException(errorMessage);

		}

		boolean result = false;

		// "Up" means toward index 0, the top, so index 0 cannot move further.
		if (index == 0) {

			return true;
		}

		// Swaps with the previous entry. For example, [A,B,C] with moveUp(2) becomes [A,C,B].
		Layer layer = (Layer) (m_layers.remove(index));

		m_layers.add(index - 1, layer);

		result = LayersNative.jni_MoveUp(getHandle(), index);

		return result;
	}

	/**
	 * <p>向下移动图层（指定位置）。</p>
	 * @param index 要向下移动的图层的位置。
	 * @return 如果移动成功，则返回值为 true，否则，返回值为 false。
	 */
	public boolean moveDown(int index) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString(
					"moveDown(int index)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		int layerCount = getCount();

		if (index < 0 || index >= layerCount) {

			String errorMessage = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");

			throw new IndexOutOfBoundsException(errorMessage);

		}

		boolean result = false;

		// The last layer cannot move further down.
		if (index == layerCount - 1) {

			return true;
		}

		// The neighbour below is taken out and placed at index, which moves the target layer down
		// one. For example, [A,B,C] with moveDown(0) removes B and inserts it at 0, giving
		// [B,A,C].
		Layer layer = (Layer) (m_layers.remove(index + 1));

		m_layers.add(index, layer);

		result = LayersNative.jni_MoveDown(getHandle(), index);

		return result;
	}

	/**
	 * <p>将图层（指定位置）移动到指定位置。</p>
	 * @param srcIndex 移动源图层的位置。
	 * @param desIndex 移动的目标位置。
	 * @return 如果移动成功，则返回值为 true，否则，返回值为 false。
	 */
	public boolean moveTo(int srcIndex, int desIndex) {
		if (this.getHandle() == 0) {

			String errorMessage = InternalResource.loadString(
					"moveTo(int srcIndex, int desIndex)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(errorMessage);

		}

		int layerCount = getCount();

		if (srcIndex < 0 || srcIndex >= layerCount) {

			String errorMessage = InternalResource.loadString("srcIndex",
					"Global_IndexOutOfBounds",
					"mapping_resources");

			throw new IndexOutOfBoundsException(errorMessage);

		}

		if (desIndex < 0 || desIndex >= layerCount) {

			String errorMessage = InternalResource.loadString("desIndex",
					"Global_IndexOutOfBounds",
					"mapping_resources");

			throw new IndexOutOfBoundsException(errorMessage);

		}

		boolean result = false;

		// Moving a layer to its own position succeeds without a native call.
		if (srcIndex == desIndex) {

			return true;
		}

		// desIndex applies to the list after the source is removed. For example, [A,B,C,D] with
		// moveTo(0,2) gives [B,C,D] and then [B,C,A,D].
		Layer layer = (Layer) (m_layers.remove(srcIndex));

		m_layers.add(desIndex, layer);

		result = LayersNative.jni_MoveTo(getHandle(), srcIndex, desIndex);

		return result;
	}

	/**
	 * Factory used by code in this package, because the constructor is private.
	 */
	protected static Layers createInstance(long layersHandle, Map map) {
		return new Layers(layersHandle, map);
	}

	/**
	 * Wrapper handles are cleared before this collection's handle is set to zero. Afterwards
	 * m_layers and m_map are null and every public method throws IllegalStateException.
	 */
	@Override
	protected void clearHandle() {
		// 先清空Layer的handle,再清除Layers的handle
		if (m_layers != null) {
			int count = m_layers.size();
			for (int i = 0; i < count; i++) {
				Layer layer = (Layer) (m_layers.get(i));
				layer.clearHandle();
			}
			m_layers.clear();
			m_layers = null;
		}
		m_map = null;
		this.setHandle(0);
	}

	/**
	 * Returns the live internal list, not a copy, to code in this package; changing it alters the
	 * mirror directly.
	 */
	ArrayList getLayersList() {
		return m_layers;
	}

	// ----------------------------**图层绘制事件使用的方法**---------------------------------------
	/**
	 * <p>为 Layers 增加一个图层绘制事件的监听器。</p>
	 * @param listener 待添加的图层绘制事件的监听器。
	 */
	public synchronized void addDrawingListener(LayerDrawingListener listener) {
		// The Vector is created on first use. A listener already present is not added again, so
		// each listener is notified once per event.
		if (m_layerDrawingListeners == null) {
			m_layerDrawingListeners = new Vector();
		}
		if (!m_layerDrawingListeners.contains(listener)) {
			m_layerDrawingListeners.add(listener);
		}
	}

	/**
	 * <p>移除一个图层绘制事件监听器。</p>
	 * @param listener 待删除的图层绘制事件的监听器。
	 */
	public synchronized void removeDrawingListener(LayerDrawingListener listener) {
		// Removing a listener that was never added, or removing before any was added, does
		// nothing.
		if (m_layerDrawingListeners != null) {
			if (m_layerDrawingListeners.contains(listener)) {
				m_layerDrawingListeners.remove(listener);
			}
		}
	}

	/**
	 * Notification iterates over a clone, so a listener that adds or removes listeners during
	 * dispatch does not disturb the current pass.
	 */
	protected void fireDrawing(LayerDrawingEvent layerDrawingEvent) {
		if (m_layerDrawingListeners != null) {
			Vector listeners = (Vector) m_layerDrawingListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((LayerDrawingListener) listeners.elementAt(i))
						.layerDrawing(layerDrawingEvent);
			}
		}
	}

	/**
	 * Static callback entry point. A null collection or an index outside the native count is
	 * ignored. After all listeners run, the event's cancel flag is written to the boolean behind
	 * handle, so a listener can signal cancellation back to the caller.
	 */
	static void layerDrawingCallBack(Layers layers, int layerIndex, long handle) {
		if (layers == null || 0 > layerIndex || layerIndex >= layers.getCount())
			return;
		Layer layerDrawn = layers.get(layerIndex);
		LayerDrawingEvent args = new LayerDrawingEvent(layers, layerDrawn);
		layers.fireDrawing(args);
		InternalToolkit.setHandleBooleanValue(handle, args.getCancel());
	}

	/**
	 * <p>为 Layers 增加一个图层绘制后事件的监听器。</p>
	 * @param listener 待添加的图层绘制后事件的监听器。
	 */
	public synchronized void addDrawnListener(LayerDrawnListener listener) {
		if (m_layerDrawnListeners == null) {
			m_layerDrawnListeners = new Vector();
		}
		if (!m_layerDrawnListeners.contains(listener)) {
			m_layerDrawnListeners.add(listener);
		}
	}

	/**
	 * <p>移除一个图层绘制后事件监听器。</p>
	 * @param listener 待删除的图层绘制后事件的监听器。
	 */
	public synchronized void removeDrawnListener(LayerDrawnListener listener) {
		if (m_layerDrawnListeners != null) {
			if (m_layerDrawnListeners.contains(listener)) {
				m_layerDrawnListeners.remove(listener);
			}
		}
	}

	/**
	 * Same clone-then-iterate dispatch as fireDrawing, for events after drawing.
	 */
	protected void fireDrawn(LayerDrawnEvent layerDrawnEvent) {
		if (m_layerDrawnListeners != null) {
			Vector listeners = (Vector) m_layerDrawnListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((LayerDrawnListener) listeners.elementAt(i))
						.layerDrawn(layerDrawnEvent);
			}
		}
	}

	/**
	 * Same guard as the drawing callback. This event has no cancel flag, so nothing is written
	 * back.
	 */
	static void layerDrawnCallBack(Layers layers, int layerIndex) {
		if (layers == null || 0 > layerIndex || layerIndex >= layers.getCount())
			return;
		Layer layerDrawnOne = layers.get(layerIndex);
		LayerDrawnEvent args = new LayerDrawnEvent(layers, layerDrawnOne);
		layers.fireDrawn(args);
	}

	/**
	 * UNIQUE, GRADUATEDSYMBOL, RANGE and LABEL themes need a vector dataset. DOTDENSITY needs a
	 * vector REGION dataset. GRIDRANGE and GRIDUNIQUE need a GRID dataset. Other theme types are
	 * accepted. An IMAGE dataset is rejected with every theme type by the final check.
	 */
	private boolean isDatasetMatchedThemeType(Dataset dataset,
                                              ThemeType themeType) {
		DatasetType datasetType = dataset.getType();
		boolean result = true;
		if (themeType.equals(ThemeType.UNIQUE)
				|| themeType.equals(ThemeType.GRADUATEDSYMBOL)
				|| themeType.equals(ThemeType.RANGE)
				|| themeType.equals(ThemeType.LABEL)) {
			if (!InternalDataset.getIsVector(dataset)) {
				result = false;
			}
		} else if (themeType.equals(ThemeType.DOTDENSITY)) {
			if (!InternalDataset.getIsVector(dataset)) {
				result = false;
			}
			if (!datasetType.equals(DatasetType.REGION)) {
				result = false;
			}
		} else if (themeType.equals(ThemeType.GRIDRANGE)
				|| themeType.equals(ThemeType.GRIDUNIQUE)) {
			if (!datasetType.equals(DatasetType.GRID)) {
				result = false;
			}
		}
		if (datasetType.equals(DatasetType.IMAGE)) {
			result = false;
		}
		return result;
	}
}
