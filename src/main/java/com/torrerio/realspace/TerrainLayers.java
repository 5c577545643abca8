/*
 * Keeps a Java list of terrain layer wrappers in step with a native terrain layer collection that
 * belongs to a scene. The constructor fills the list from native handles. Each add variant asks
 * native code for a new layer handle, appends a wrapper, may move it to index 0, then tells the
 * scene and fires an added event. Removals and moves change the native side first and mirror the
 * change in the list only on success. Every collection query, add, remove, clear and move method
 * except addSTK throws once the handle is zero, which clearHandle sets after invalidating each
 * wrapper. The scene's global TIN terrain supplies the terrain editing tool and the edit-history
 * time.
 */
package com.torrerio.realspace;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.InternalHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * @function 地形图层集合类。
 *           <p>
 *           场景地形图层集合<code>TerrainLayers</code>用来管理场景所使用的所有地形图层。与场景 <code>Scene</code>
 *           相关联，可以从其所关联的场景实例中获得。可以通过该类访问某一地形图层，或者对集合中的地形图层进行添加或删除操作。
 *           </p>
 */
@SuppressWarnings("unchecked")
public class TerrainLayers extends InternalHandle {

	/**
	 * Wrappers in the same order as the native collection, so an index here is passed unchanged to
	 * native remove and move calls; the list is null only after clearHandle.
	 */
	private ArrayList<TerrainLayer> layers;
	/**
	 * Owning scene: its handle is passed to native add and move calls, and it is told to refresh
	 * after adds, removes and moves; a null scene skips those refreshes and the added and removed
	 * events.
	 */
	private Scene scene;
	// 修改地形数据结构。
	private ModifyTerrainSetting modifyTerrainSetting;

	/**
	 * Listener lists for the four event kinds; each stays null until its first registration, and
	 * as transient fields they are left out when the object is serialized; raw Vector use is why
	 * unchecked warnings are suppressed.
	 */
	transient Vector m_terrainLayerAddedListeners;
	transient Vector m_terrainLayerRemovedListeners;
	transient Vector m_terrainLayerCaptionChangedListener;
	transient Vector m_terrainLayerVisibleChangedListener;

	/**
	 * Builds the wrapper list once from the layer handles native code reports for this collection,
	 * keeping native order; later changes are tracked by this class, not reread.
	 */
	TerrainLayers(Scene scene, long handle) {
		setHandle(handle);
		this.scene = scene;
		this.layers = new ArrayList<TerrainLayer>();
		long[] handles = TerrainLayersNative.jni_refleshFromUGC(handle);
		for (int i = 0; i < handles.length; i++) {
			TerrainLayer item = TerrainLayer.createInstance(scene, handles[i]);
			layers.add(item);
		}
	}

	/**
	 * 获取地形图层的总数。
	 * 
	 * @return 地形图层总数
	 */
	public int getCount() {
		// A zero handle marks this collection as disposed (see clearHandle); the same check opens
		// most public methods and throws IllegalStateException with a localized message.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Counted from the Java list rather than asked from native code.
		return layers.size();
	}

	/**
	 * 获取集合中图层名字为 name 的地形图层。
	 * 
	 * @param name
	 *            所要获取地形图层的名称
	 * @return 名字为 name 的地形图层，不存在则为 null
	 */
	public TerrainLayer get(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("get(String name)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		TerrainLayer result = null;
		// A null or blank name returns null without any native lookup.
		if (name == null || name.trim().length() == 0) {
			return result;
		}

		int index = -1;

		// The index comes from the native lookup and is then used against the Java list, which
		// relies on both keeping the same order.
		index = this.indexOf(name);

		if (index == -1) {
			return result;
		} else {
			result = layers.get(index);
		}

		return result;
	}

	/**
	 * 获取在集合中对应索引的地形图层。
	 * <p>
	 * 索引由整数构成，从0开始，最大值为 getCount()-1。
	 * </p>
	 * 
	 * @param index
	 *            要获取的地形图层的索引。
	 * @return 返回所对应索引的地形图层
	 * @throws IndexOutOfBoundsException
	 *             当索引越界，抛出异常。
	 */
	public TerrainLayer get(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Valid indexes run from 0 to getCount()-1; with three layers, index 3 throws
		// IndexOutOfBoundsException.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return layers.get(index);
	}

	/**
	 * 向场景中添加一个地形图层。
	 * <p>
	 * 当 addToHead 为true时，新添加的地形图层将作为基础地形图层显示在最下方。
	 * </p>
	 * 
	 * @param file
	 *            打开的 SCT 或分块索引文件的全路径。
	 * @param addToHead
	 *            是否将该地形图层添加至基础地形图层。
	 * @return 返回新添加的地形图层，添加失败返回 null
	 */
	public TerrainLayer add(String file, boolean addToHead) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		java.io.File tempFile = new java.io.File(file);

		// The path must name an existing file ending in .sct or .sci in any letter case, so
		// dem.Sct passes; otherwise IllegalStateException, not IllegalArgumentException, is
		// thrown.
		if (!tempFile.exists() || !(file.toUpperCase().endsWith(".SCT") || file.toUpperCase().endsWith(".SCI"))) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)", "TerrainLayers_ThePathOfFileIsInvalid", "realspace_resources");
			throw new IllegalStateException(message);
		}

		TerrainLayer result = null;
		if (file == null || file.trim().length() == 0) {
			return result;
		}

		// Native code returns 0 when the layer could not be created; then no wrapper is made, no
		// event fires and null is returned.
		long temphandle = TerrainLayersNative.jni_add(InternalHandle.getHandle(scene), file, addToHead);

		if (temphandle != 0) {
			result = TerrainLayer.createInstance(scene, temphandle);
			// The new wrapper is always appended first; with addToHead it is then moved from the
			// last index to 0, so with layers [A, B] and new C, [A, B, C] becomes [C, A, B], and
			// moveTo keeps native and Java order together.
			layers.add(result);

			if(addToHead){
				moveToTop(layers.size() - 1);
			}

			if (scene != null) {
				// The scene is refreshed before the added event reaches listeners; both steps are
				// skipped when scene is null.
				SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(scene));
				fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, result));
			}

		}

		return result;
	}

	/**
	 * 向场景中添加一个地形图层。
	 * <p>
	 * 当 addToHead 为true时，新添加的地形图层将作为基础地形图层显示在最下方。
	 * </p>
	 * 
	 * @param file
	 *            打开的 SCT 或分块索引文件的全路径。
	 * @param addToHead
	 *            是否将该地形图层添加至基础地形图层。
	 * @param name
	 *            新添加到场景中地形图层的名称。
	 * @return 返回新添加的地形图层，添加失败返回 null
	 */
	public TerrainLayer add(String file, boolean addToHead, String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		java.io.File tempFile = new java.io.File(file);

		if (!tempFile.exists() || !(file.toUpperCase().endsWith(".SCT") || file.toUpperCase().endsWith(".SCI"))) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)", "TerrainLayers_ThePathOfFileIsInvalid", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Unlike the two-argument form, a name is required and must not already exist; the
		// uniqueness test goes through the native indexOf.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.indexOf(name) != -1) {
			String message = InternalResource.loadString("name", "TerrainLayers_LayerNameIsExist", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		TerrainLayer result = null;
		if (file == null || file.trim().length() == 0) {
			return result;
		}

		// Same flow as the two-argument file overload, except that native code receives the name
		// with the path.
		long temphandle = TerrainLayersNative.jni_AddWithName(InternalHandle.getHandle(scene), file, addToHead, name);

		if (temphandle != 0) {
			result = TerrainLayer.createInstance(scene, temphandle);
			layers.add(result);

			if(addToHead){
				moveToTop(layers.size() - 1);
			}

			if (scene != null) {
				SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(scene));
				fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, result));
			}

		}
		return result;
	}

	/**
	 * 向场景中添加一个栅格数据集地形图层。
	 * <p>
	 * 当 addToHead 为true时，新添加的地形图层将作为基础地形图层显示在最下方。
	 * </p>
	 * 
	 * @param dataset
	 *            添加的栅格数据集。
	 * @param addToHead
	 *            是否将该地形图层添加至基础地形图层。
	 * @return 返回新添加的地形图层，添加失败返回 null
	 */
	public TerrainLayer add(DatasetGrid dataset, boolean addToHead) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("add(DatasetGrid  dataset, boolean addToHead)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// A dataset whose native handle is 0 has been disposed and is rejected with
		// IllegalArgumentException.
		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Native code identifies a grid dataset by its name joined to its datasource alias with
		// '@', so dataset DEM in a datasource aliased World gives DEM@World.
		String value = dataset.getName() + "@" + dataset.getDatasource().getAlias();

		TerrainLayer result = null;

		// Unlike the file overloads there is no path check; only the dataset's presence and live
		// handle are tested above.
		long temphandle = TerrainLayersNative.jni_addDataset(InternalHandle.getHandle(scene), value, addToHead);

		if (temphandle != 0) {
			result = TerrainLayer.createInstance(scene, temphandle);
			layers.add(result);

			if(addToHead){
				moveToTop(layers.size() - 1);
			}

			if (scene != null) {
				SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(scene));
				fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, result));
			}

		}
		return result;
	}

	/**
	 * 向场景中添加一个栅格数据集地形图层。
	 * <p>
	 * 当 addToHead 为true时，新添加的地形图层将作为基础地形图层显示在最下方。
	 * </p>
	 * 
	 * @param dataset
	 *            添加的栅格数据集。
	 * @param addToHead
	 *            是否将该地形图层添加至基础地形图层。
	 * @param name
	 *            新添加到场景中地形图层的名称。
	 * @return 返回新添加的地形图层，添加失败返回 null
	 */
	public TerrainLayer add(DatasetGrid dataset, boolean addToHead, String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("add(DatasetGrid dataset, boolean addToHead, String name)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Delegates to the two-argument add, so the added event fires with the layer's default
		// name before setName runs; the name is not tested for blank or duplicate values here.
		TerrainLayer result = this.add(dataset, addToHead);
		if(result != null){
			result.setName(name);
		}

		return result;
	}

	/**
	 * 向场景中添加一个地形图层。
	 * <p>
	 * 当 addToHead 为true时，新添加的地形图层将作为基础地形图层显示在最下方。
	 * </p>
	 * 
	 * @param file
	 *            打开的 SCT 或分块索引文件的全路径。
	 * @param addToHead
	 *            是否将该地形图层添加至基础地形图层。
	 * @param name
	 *            新添加到场景中地形图层的名称。
	 * @param password
	 *            文件密码
	 * @return 返回新添加的地形图层，添加失败返回 null
	 */
	public TerrainLayer add(String file, boolean addToHead, String name, String password) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		java.io.File tempFile = new java.io.File(file);

		if (!tempFile.exists() || !(file.toUpperCase().endsWith(".SCT") || file.toUpperCase().endsWith(".SCI"))) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)", "TerrainLayers_ThePathOfFileIsInvalid", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.indexOf(name) != -1) {
			String message = InternalResource.loadString("name", "TerrainLayers_LayerNameIsExist", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		TerrainLayer result = null;
		if (file == null || file.trim().length() == 0) {
			return result;
		}

		// Same checks as the named file overload; the password is handed to native code as given.
		long temphandle = TerrainLayersNative.jni_AddWithPassword(InternalHandle.getHandle(scene), file, addToHead, name, password);

		if (temphandle != 0) {
			result = TerrainLayer.createInstance(scene, temphandle);
			layers.add(result);

			if(addToHead){
				moveToTop(layers.size() - 1);
			}

			if (scene != null) {
				SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(scene));
				fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, result));
			}

		}
		return result;
	}

	/**
	 * 在线地形接口。
	 * 
	 * @param iserverURL
	 *            影像、地形、模型接口服务。
	 * @param name
	 *            地形图层名字。
	 * @return 返回新添加的地形图层，添加失败返回 null
	 */
	public TerrainLayer add(String iserverURL, String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("add(String file, boolean addToHead)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Both the service URL and the name must be non-blank, and the name must not already be in
		// the collection.
		if (iserverURL == null || iserverURL.trim().length() == 0) {
			String message = InternalResource.loadString("iserverURL", "Global_StringIsNullOrEmpty", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.indexOf(name) != -1) {
			String message = InternalResource.loadString("name", "TerrainLayers_LayerNameIsExist", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		TerrainLayer result = null;
		long temphandle = TerrainLayersNative.jni_AddIserver(InternalHandle.getHandle(scene), iserverURL, name);

		if (temphandle != 0) {
			result = TerrainLayer.createInstance(scene, temphandle);
			layers.add(result);
			// Online terrain is always moved to index 0; there is no addToHead choice.
			moveToTop(layers.size() - 1);
			if (scene != null) {
				SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(scene));
				fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, result));
			}

		}
		return result;
	}

	/**
	 * 删除集合中对应索引的地形图层。
	 * <p>
	 * 因为要删除的图层当前可能正显示在场景中，所以删除图层包含将其从图层集移除并将其从场景中移除。同时，删除图层后将释放其占用的资源。
	 * </p>
	 * 
	 * @param index
	 *            指定要删除的图层的索引。
	 * @return 如果成功删除则返回 true，否则返回 false。
	 */
	public boolean remove(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// The name is read before native removal because the wrapper's handle is cleared
		// afterwards; the removed event carries this name and the old index.
		String name = this.get(index).getName();

		boolean result = false;
		// Removal goes through this collection's own handle, whereas adds and moves pass the scene
		// handle.
		result = TerrainLayersNative.jni_remove(getHandle(), index);

		if (result) {
			TerrainLayer layer = layers.get(index);
			// The removed wrapper is invalidated before it leaves the list, so callers still
			// holding it see a cleared handle.
			layer.clearHandle();

			layers.remove(index);

			if (scene != null) {
				SceneNative.jni_RemoveTerrainLayers(InternalHandle.getHandle(scene));
				fireTerrainLayerRemoved(new TerrainLayerRemovedEvent(this, layer, index, name));
			}

		}
		return result;
	}

	/**
	 * 删除集合中名字为 name 的地形图层。
	 * <p>
	 * 因为要删除的图层当前可能正显示在场景中，所以删除图层包含将其从图层集移除并将其从场景中移除。同时，删除图层后将释放其占用的资源。
	 * </p>
	 * 
	 * @param name
	 *            指定要删除的图层的名称
	 * @return 如果成功删除则返回 true，否则返回 false。
	 */
	public boolean remove(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("remove(String name)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		boolean result = false;
		// Blank or unknown names return false rather than throwing, unlike remove(int) with a bad
		// index.
		if (name == null || name.trim().length() == 0) {
			return result;
		}

		int index = -1;
		index = this.indexOf(name);

		if (index == -1) {
			return result;
		}

		// 记录移除图层索引，供事件传参使用。
		int tempIndex = index;
		String tempName = name;

		result = TerrainLayersNative.jni_remove(getHandle(), index);

		if (result) {
			TerrainLayer layer = layers.get(index);
			layer.clearHandle();

			layers.remove(index);

			if (scene != null) {
				SceneNative.jni_RemoveTerrainLayers(InternalHandle.getHandle(scene));
				fireTerrainLayerRemoved(new TerrainLayerRemovedEvent(this, layer, tempIndex, tempName));
			}

		}
		return result;
	}

	/**
	 * 删除集合中的所有图层。
	 * <p>
	 * 清空图层集与从场景中移除图层，并释放其占用的资源。
	 * </p>
	 */
	public void clear() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Native layers are cleared first, then each wrapper is invalidated and the list emptied;
		// no removed events fire and the scene is not refreshed, unlike remove.
		TerrainLayersNative.jni_clear(getHandle());
		if (this.layers != null) {
			int count = layers.size();
			for (int i = 0; i < count; i++) {
				TerrainLayer tempLayer = layers.get(i);
				tempLayer.clearHandle();
			}
			layers.clear();
		}

	}

	/**
	 * 根据指定的图层名称判断其是否存在于查询范围中，如果存在则返回该图层的索引。
	 * <p>
	 * 如果指定的图层名称在查询范围中不存在，则返回 -1。
	 * </p>
	 * 
	 * @param name
	 *            指定的图层名称
	 * @return 如果存在则返回该图层的索引，否则返回 -1。
	 */
	public int indexOf(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String name)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		int result = -1;
		if (name == null || name.trim().length() == 0) {
			return result;
		}

		// The lookup is answered by native code, not by scanning the Java list; -1 means absent.
		result = TerrainLayersNative.jni_indexOf(getHandle(), name);
		return result;

	}

	/**
	 * 根据指定的图层名称判断其是否存在于查询范围中。
	 * 
	 * @param name
	 *            指定的图层名称
	 * @return 如果存在则返回 true，否则返回 false。
	 */
	public boolean contains(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("contains(String name)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		int index = -1;

		if (name == null || name.trim().length() == 0) {
			return false;
		}

		// True exactly when indexOf finds the name.
		index = this.indexOf(name);

		boolean result = false;

		if (index == -1) {
			return result;
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 将指定索引的地形图层移到最上层。 该图层集合中的图层索引也将改变。
	 * 
	 * @param index
	 *            要移动的图层的当前索引。
	 * @return 移动图层的操作结果
	 * @throws IndexOutOfBoundsException
	 *             当索引越界，抛出异常。
	 */

	public boolean moveToTop(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("moveToTop(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// Index 0 is the top; a layer already there returns true without a native call or scene
		// refresh.
		boolean result = true;
		// 属于底层移动至顶层图层，直接进行图层调整
		if (index != 0) {
			result = moveTo(index, 0);
		}

		return result;
	}

	/**
	 * 将指定索引的地形图层移到最底层。 该图层集合中的图层索引也将改变。
	 * 
	 * @param index
	 *            要移动的图层的当前索引。
	 * @return 移动图层的操作结果
	 * @throws IndexOutOfBoundsException
	 *             当索引越界，抛出异常。
	 */

	public boolean moveToBottom(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("moveToBottom(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean result = true;
		// 属于顶层移动至底层图层，直接进行图层调整
		if (index != getCount() - 1) {
			result = moveTo(index, getCount() - 1);
		}
		return result;
	}

	/**
	 * 将指定索引的图层上移一层(与其上方的图层交换位置)，该图层集合中的图层索引也将相应改变， 除非该图层已位于最上层，否则移动后该图层集合中的图层索引将减
	 * 1。
	 * 
	 * @param index
	 *            要上移的图层的索引。
	 * @return 是否成功。
	 * @throws IndexOutOfBoundsException
	 *             当索引越界，抛出异常。
	 */
	public boolean moveUp(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("moveUp(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		boolean result = true;
		// Moving up lowers the index by one; index 0 is already at the top and returns true
		// unchanged.
		if (index != 0) {
			result = moveTo(index, index - 1);
		}
		return result;
	}

	/**
	 * 将指定索引的图层下移一层(与其下方的图层交换位置)，此时，该图层集合中的图层索引也将相应改变， 除非该图层已位于最下层，否则移动后该图层集合中的图层索引将加
	 * 1。
	 * 
	 * @param index
	 *            要下移的图层的索引。
	 * @return 是否成功。
	 * @throws IndexOutOfBoundsException
	 *             当索引越界，抛出异常。
	 */
	public boolean moveDown(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("moveDown(int index)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		boolean result = true;

		// Moving down raises the index by one; the last layer returns true unchanged.
		if (index != getCount() - 1) {
			result = moveTo(index, index + 1);
		}

		return result;
	}

	/**
	 * 将指定索引的地形图层移动到指定索引位置。
	 * 
	 * @param sourceIndex
	 *            要移动的地形图层的索引。
	 * @param targetIndex
	 *            移动目标索引。
	 * @return 操作结果
	 */
	public boolean moveTo(int sourceIndex, int targetIndex) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("moveTo(int sourceIndex, int targetIndex)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (sourceIndex < 0 || sourceIndex >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		if (targetIndex < 0 || targetIndex >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// Native code takes a relative offset rather than a target index: moving index 3 to 0
		// passes -3, moving 1 to 2 passes +1.
		int offset = targetIndex - sourceIndex;

		boolean result = false;
		if (offset == 0) {
			// 移动后位置与移动前位置相同时，则不进行实际移动操作，直接返回true。
			result = true;
		} else {
			// Passes the scene handle, not this collection's handle.
			result = TerrainLayersNative.jni_moveTo(InternalHandle.getHandle(scene), sourceIndex, offset);
		}

		if (result) {
			// On success the Java list is reordered the same way by removing and reinserting, so
			// [A, B, C, D] with moveTo(3, 0) becomes [D, A, B, C]; with offset 0 the layer is
			// reinserted in place.
			TerrainLayer tempLayer = layers.get(sourceIndex);
			layers.remove(sourceIndex);
			layers.add(targetIndex, tempLayer);
			// The scene is then refreshed through the same native call that remove uses.
			if (this.scene != null)
				SceneNative.jni_RemoveTerrainLayers(InternalHandle.getHandle(scene));
		}

		return result;
	}

	/**
	 * 返回场景地形编辑工具。
	 * <p>
	 * 用于对场景中地形图层进行编辑，单个地形图层地形数据使用地形笔刷工具修改地形高度。
	 * </p>
	 * 
	 * @return 地形编辑工具。
	 */
	public ModifyTerrainSetting getModifyTerrainSetting() {

		// Requires a scene with a live handle and a non-zero global TIN terrain from it; any
		// missing piece throws IllegalStateException.
		boolean temp = scene == null || (InternalHandle.getHandle(scene) == 0);
		long handle = 0;
		if (!temp) {
			handle = SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene));
			temp = (handle == 0);
		}

		if (temp) {
			String message = InternalResource.loadString("TerrainLayers", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Created once and cached with the first TIN handle; later calls return the same object
		// without comparing handles.
		if (modifyTerrainSetting == null) {
			modifyTerrainSetting = new ModifyTerrainSetting(handle);
		}
		return modifyTerrainSetting;
	}

	/**
	 * 地形图层历史编辑。
	 * <p>
	 * 用于获得当前地形图层的历史时间。
	 * </p>
	 * 
	 * @return 可用的历史时间。
	 */
	public Calendar getHistory() {

		boolean temp = scene == null || (InternalHandle.getHandle(scene) == 0);
		long handle = 0;
		if (!temp) {
			handle = SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene));
			temp = (handle == 0);
		}

		if (temp) {
			String message = InternalResource.loadString("TerrainLayers", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		GregorianCalendar calendar = null;
		// The native history text is split at one space into date and time, the date at '-' into
		// year, month and day, and the time at ':' into hour, minute and second.
		String timeString = SceneNative.jni_GetTINTerrainHistory(handle);

		// A null string, or text not splitting into exactly two parts (two spaces in a row give
		// three), yields null; a part with too few fields throws ArrayIndexOutOfBoundsException
		// and a non-numeric field NumberFormatException.
		if (timeString != null) {
			String[] timeArray = timeString.trim().split(" ");

			if (timeArray.length == 2) {
				String[] dateArray = timeArray[0].trim().split("-");
				String[] timeofDayArray = timeArray[1].trim().split(":");

				int year = Integer.parseInt(dateArray[0]);
				int month = Integer.parseInt(dateArray[1]);
				int day = Integer.parseInt(dateArray[2]);
				int hour = Integer.parseInt(timeofDayArray[0]);
				int minute = Integer.parseInt(timeofDayArray[1]);
				int second = Integer.parseInt(timeofDayArray[2]);
				// The text month is 1-based but GregorianCalendar months are 0-based, so a month
				// field of 3 becomes calendar month 2, which is March.
				calendar = new GregorianCalendar(year, month - 1, day, hour, minute, second);
			}
		}

		return calendar;
	}

	/**
	 * 地形图层历史编辑。
	 * <p>
	 * 用于编辑地形时间字符串。
	 * </p>
	 * 
	 * @param value
	 *            编辑的历史时间。
	 */
	public void setHistory(Calendar value) {

		boolean temp = scene == null || (InternalHandle.getHandle(scene) == 0);
		long handle = 0;
		if (!temp) {
			handle = SceneNative.jni_GetGlobalTINTerrain(InternalHandle.getHandle(scene));
			temp = (handle == 0);
		}

		if (temp) {
			String message = InternalResource.loadString("TerrainLayers", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Writes a four-digit year, two-digit month and day, then %tT as HH:MM:SS in 24-hour time,
		// the same layout getHistory splits apart.
		SceneNative.jni_SetTINTerrainHistory(handle, String.format("%1$tY-%1$tm-%1$td %1$tT", value));
	}

	/**
	 * 向场景中添加在线Stk地形图层。
	 * 
	 * @param stkURL
	 *            STK地形URL地址。
	 * @param customLayerName
	 *            自定义地形图层名称。
	 * @return 返回在线Stk地形图层对象。
	 */
	public TerrainLayer addSTK(String stkURL, String customLayerName) {
		// Disposal is detected here by the null list rather than by the handle, and is reported as
		// IllegalArgumentException.
		if (layers == null) {
			String message = InternalResource.loadString("TerrainLayers", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (customLayerName == null || customLayerName.trim().length() == 0) {
			String message = InternalResource.loadString("customLayerName", "Global_StringIsNullOrEmpty", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Name checks run before the URL check, so a duplicate name is reported even when stkURL
		// is null.
		if (this.contains(customLayerName)) {
			String message = InternalResource.loadString("customLayerName", "TerrainLayers_LayerNameIsExist", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (stkURL == null) {
			String message = InternalResource.loadString("stkURL", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		TerrainLayer result = null;
		long temphandle = TerrainLayersNative.jni_AddSTK(InternalHandle.getHandle(scene), stkURL, customLayerName);

		if (temphandle != 0) {
			result = TerrainLayer.createInstance(scene, temphandle);

			// STK terrain is appended at the end and is never moved to index 0.
			layers.add(result);

			if (scene != null) {
				SceneNative.jni_AddTerrainLayers(InternalHandle.getHandle(scene));
				fireTerrainLayerAdded(new TerrainLayerAddedEvent(this, result));
			}

		}

		return result;
	}

	/**
	 * 当地形图层添加到场景时发生。
	 * 
	 * @param listener
	 *            事件监听器。
	 */
	public synchronized void addTerrainLayerAddedListener(TerrainLayerAddedListener listener) {
		// Registration is synchronized, creates the list on first use and skips a listener already
		// present, so registering one listener twice still gives one call per event.
		if (m_terrainLayerAddedListeners == null) {
			m_terrainLayerAddedListeners = new Vector();
		}
		if (!m_terrainLayerAddedListeners.contains(listener)) {
			m_terrainLayerAddedListeners.add(listener);
		}
	}

	/**
	 * 当地形图层添加到场景时发生。
	 * 
	 * @param listener
	 *            事件监听器。
	 */
	public synchronized void removeTerrainLayerAddedListener(TerrainLayerAddedListener listener) {
		// Removing a listener that was never registered, or removing before any registration, does
		// nothing.
		if (m_terrainLayerAddedListeners != null && m_terrainLayerAddedListeners.contains(listener)) {
			m_terrainLayerAddedListeners.remove(listener);
		}

	}

	/**
	 * 当地形图层添加到场景时发生。
	 * 
	 * @param event
	 *            事件信息。
	 */
	protected void fireTerrainLayerAdded(TerrainLayerAddedEvent event) {
		if (m_terrainLayerAddedListeners != null) {
			// Dispatches over a clone of the list so a listener may add or remove listeners during
			// the event without changing this loop; listeners run in registration order on the
			// calling thread, and an exception from one stops the rest.
			Vector listeners = (Vector) m_terrainLayerAddedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((TerrainLayerAddedListener) listeners.elementAt(i)).terrainLayerAdded(event);
			}
		}
	}

	/**
	 * 将地形图层从场景中移除时发生。
	 * 
	 * @param listener
	 *            事件监听器。
	 */
	public synchronized void addTerrainLayerRemovedListener(TerrainLayerRemovedListener listener) {
		// Same lazy, duplicate-free registration as for added listeners.
		if (m_terrainLayerRemovedListeners == null) {
			m_terrainLayerRemovedListeners = new Vector();
		}
		if (!m_terrainLayerRemovedListeners.contains(listener)) {
			m_terrainLayerRemovedListeners.add(listener);
		}
	}

	/**
	 * 将地形图层从场景中移除时发生。
	 * 
	 * @param listener
	 *            事件监听器。
	 */
	public synchronized void removeTerrainLayerRemovedListener(TerrainLayerRemovedListener listener) {
		if (m_terrainLayerRemovedListeners != null && m_terrainLayerRemovedListeners.contains(listener)) {
			m_terrainLayerRemovedListeners.remove(listener);
		}
	}

	/**
	 * 将地形图层从场景中移除时发生。
	 * 
	 * @param event
	 *            事件信息。
	 */
	protected void fireTerrainLayerRemoved(TerrainLayerRemovedEvent event) {
		if (m_terrainLayerRemovedListeners != null) {
			// Snapshot dispatch as in fireTerrainLayerAdded; fired by both remove overloads but
			// not by clear.
			Vector listeners = (Vector) m_terrainLayerRemovedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((TerrainLayerRemovedListener) listeners.elementAt(i)).terrainLayerRemoved(event);
			}
		}
	}

	/**
	 * 当地形图层标题改变时发生。
	 * 
	 * @param listener
	 *            事件监听器。
	 */
	public synchronized void addTerrainLayerCaptionChangedListener(TerrainLayerCaptionChangedListener listener) {
		// Same lazy, duplicate-free registration as for the other event kinds.
		if (m_terrainLayerCaptionChangedListener == null) {
			m_terrainLayerCaptionChangedListener = new Vector();
		}
		if (!m_terrainLayerCaptionChangedListener.contains(listener)) {
			m_terrainLayerCaptionChangedListener.add(listener);
		}
	}

	/**
	 * 当地形图层标题改变时发生。
	 * 
	 * @param listener
	 *            事件监听器。
	 */
	public synchronized void removeTerrainLayerCaptionChangedListener(TerrainLayerCaptionChangedListener listener) {
		if (m_terrainLayerCaptionChangedListener != null && m_terrainLayerCaptionChangedListener.contains(listener)) {
			m_terrainLayerCaptionChangedListener.remove(listener);
		}
	}

	/**
	 * 当地形图层标题改变时发生。
	 * 
	 * @param event
	 *            事件信息。
	 */
	protected void fireCaptionChanged(TerrainLayerCaptionChangedEvent event) {
		if (m_terrainLayerCaptionChangedListener != null) {
			// Caption events are dispatched over a snapshot in the same way as added events.
			Vector ListenersList = (Vector) m_terrainLayerCaptionChangedListener.clone();
			int count = ListenersList.size();
			for (int i = 0; i < count; i++) {
				((TerrainLayerCaptionChangedListener) ListenersList.elementAt(i)).captionChanged(event);
			}
		}
	}

	/**
	 * 当地形图层可见性属性改变时发生。
	 * 
	 * @param listener
	 *            事件监听器。
	 */
	public synchronized void addTerrainLayerVisibleChangedListener(TerrainLayerVisibleChangedListener listener) {
		// Same lazy, duplicate-free registration as for the other event kinds.
		if (m_terrainLayerVisibleChangedListener == null) {
			m_terrainLayerVisibleChangedListener = new Vector();
		}
		if (!m_terrainLayerVisibleChangedListener.contains(listener)) {
			m_terrainLayerVisibleChangedListener.add(listener);
		}
	}

	/**
	 * 当地形图层可见性属性改变时发生。
	 * 
	 * @param listener
	 *            事件监听器。
	 */
	public synchronized void removeTerrainLayerVisibleChangedListener(TerrainLayerVisibleChangedListener listener) {
		if (m_terrainLayerVisibleChangedListener != null && m_terrainLayerVisibleChangedListener.contains(listener)) {
			m_terrainLayerVisibleChangedListener.remove(listener);
		}
	}

	/**
	 * 当地形图层可见性属性改变时发生。
	 * 
	 * @param event
	 *            事件信息。
	 */
	protected void fireVisibleChanged(TerrainLayerVisibleChangedEvent event) {
		if (m_terrainLayerVisibleChangedListener != null) {
			// Visibility events are dispatched over a snapshot in the same way as added events.
			Vector listeners = (Vector) m_terrainLayerVisibleChangedListener.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((TerrainLayerVisibleChangedListener) listeners.elementAt(i)).visibleChanged(event);

			}
		}
	}

	/**
	 * Factory that builds the collection and all its wrappers from native state at once.
	 */
	protected static TerrainLayers createInstance(Scene scene, long handle) {
		return new TerrainLayers(scene, handle);
	}

	/**
	 * Invalidates each layer wrapper, drops the list and zeroes the handle; afterwards the handle
	 * checks throw IllegalStateException and addSTK throws IllegalArgumentException.
	 */
	protected void clearHandle() {
		for (int i = 0; i < layers.size(); i++) {
			layers.get(i).clearHandle();
		}
		layers = null;
		setHandle(0);
	}

}
