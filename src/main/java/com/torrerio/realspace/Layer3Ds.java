/*
 * Keeps a native collection of three-dimensional scene layers, reached through a handle, in step
 * with a Java list of layer wrappers held in the same order. The constructor wraps every native
 * item once. After that, most add, insert, remove and move methods first change the native
 * collection, and only when the native call succeeds (a non-zero handle or true) apply the same
 * change to the list and notify listeners. Dataset layers are addressed natively by a "name@alias"
 * string built from the dataset and its datasource, and most add paths verify the scene's license
 * and the handle before any work. Separate lazily created listener vectors carry added, removed
 * and per-layer property-change events. clearHandle cascades to every wrapped layer and zeroes the
 * handle, so later calls that check the handle throw.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.InternalHandle;
import com.torrerio.License;
import com.torrerio.data.Workspace;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 三维图层集合类
 */
@SuppressWarnings(value = "")
public class Layer3Ds extends InternalHandle {

	/**
	 * Owning scene. It supplies the workspace used to resolve datasets, the license verified
	 * before adds, and the directory for service caches. clearHandle sets it to null.
	 */
	private Scene scene = null;

	/**
	 * Java wrappers whose position must match the native item at the same index, because
	 * index-based methods validate against the native count but read and edit this list. It is
	 * null after clearHandle, so a disposed collection must not reach code that uses it.
	 */
	private ArrayList<Layer3D> layers = null;

	/**
	 * Listeners for added events, created on the first registration, so null means none was ever
	 * registered; the fire method reads a clone.
	 */
	transient Vector m_layerAddedListeners;

	/**
	 * Listeners for removed events. Like the added vector, it is created lazily and dispatched
	 * from a clone.
	 */
	transient Vector m_layerRemovedListeners;

	/**
	 * This vector and the four below hold listeners for per-layer caption, selectable, editable,
	 * visible and always-render changes. The layers themselves raise these events through the
	 * protected fire methods. Each vector is created on first registration and copied before
	 * dispatch.
	 */
	transient Vector<Layer3DCaptionChangedListener> m_layer3DCaptionChangedListeners;

	transient Vector<Layer3DSelectableChangedListener> m_layer3DSelectableChangedListeners;

	transient Vector<Layer3DEditableChangedListener> m_layer3DEditableChangedListeners;

	transient Vector<Layer3DVisibleChangedListener> m_layer3DVisibleChangedListeners;

	transient Vector<Layer3DAlwaysRenderChangedListener> m_layer3DAlwaysRenderChangedListeners;



	/**
	 * Builds the wrapper list from what the native collection already holds. It must be created
	 * with a live handle and a non-null scene, because the scene's workspace is read before the
	 * loop.
	 */
	Layer3Ds(long handle, Scene scene) {
		setHandle(handle);
		this.layers = new ArrayList<Layer3D>();
		this.scene = scene;

		Workspace workspace = this.scene.getWorkspace();
		// The loop runs over the native count. An item whose native handle is 0 is skipped and
		// gets no wrapper.
		int count = this.getCount();
		for (int i = 0; i < count; i++) {
			long layerHandle = Layer3DsNative.jni_GetItemByIndex(this.getHandle(), i);
			if (layerHandle != 0) {

				Layer3D layer = null;
				Layer3DType layerType = null;
				// The numeric native type is parsed into the enum to pick a wrapper. Dataset
				// layers get a managed Dataset, map layers a map wrapper, and every other type
				// goes through the generic factory.
				int layertype = Layer3DNative.jni_GetType(layerHandle);
				layerType = (Layer3DType) InternalEnum.parse(Layer3DType.class, layertype);
				if (layerType.equals(Layer3DType.DATASET)) {
					// Turns the native dataset pointer into the workspace's managed Dataset
					// object, so the layer wrapper refers to the same Java dataset that the
					// workspace hands out.
					Dataset dt = InternalToolkitSpace.toMangedDataset(workspace,
							Layer3DNative.jni_GetDataset(layerHandle));
					layer = new Layer3DDataset(layerHandle, dt, this);
				}else if(layerType.equals(Layer3DType.MAP)){
					String str = Layer3DNative.jni_GetName(layerHandle);
					layer = new Layer3DMap(layerHandle,this);
				}else {
					layer = Layer3D.createInstance(layerHandle, this, layerType);
				}
				this.layers.add(layer);
			}
		}
	}

	/**
	 * 获取图层总数。
	 * 
	 * @return 图层总数。
	 */
	public int getCount() {
		// The count comes from the native collection, not from the list size, so every bounds
		// check in this class follows the native side.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Layer3DsNative.jni_GetCount(getHandle());
	}

	/**
	 * 根据三维图层集合中的索引获取该索引对应的三维图层。
	 * 
	 * @param index 需要获取图层的索引值。索引从 0 开始。
	 * @return 返回该索引对应的三维图层。
	 */

	public Layer3D get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Valid indices run from 0 to count minus 1. For example, with 3 layers, index 2 returns
		// the third wrapper, while index 3 or -1 throws IndexOutOfBoundsException.
		if (index >= 0 && index < this.getCount()) {
			return layers.get(index);
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}

	/**
	 * 通过图层名称获取图层。
	 * 
	 * @param name 需要获取图层的名称。
	 * @return 返回三维图层集合中指定名称的三维图层。 当有同名图层时，获取其集合中的第一个。
	 */

	public Layer3D get(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(String name)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3D layer = null;
		// This is a linear scan of the Java list with no native call. With duplicate names the
		// earliest position wins. A name with no match, including null, returns null rather than
		// throwing.
		for (int i = 0; i < layers.size(); i++) {
			layer = layers.get(i);
			if (layer.getName().equals(name)) {
				return layer;
			}
		}
		return null;
	}

	/**
	 * 使用 Dataset 对象创建图层对象，并将此图层对象添加到集合中。
	 * 
	 * @param dataset          生成要添加到图层中的数据集。
	 * @param layer3dSetting   图层的风格样式。
	 * @param isAddToHead boolean 是否将图层添加至图层集合首位。
	 * @return 返回三维图层集合中的图层。
	 */

	public Layer3DDataset add(Dataset dataset, Layer3DSetting layer3dSetting, boolean isAddToHead) {
		// The license is verified before the handle and argument checks, so an unlicensed scene
		// fails with the license error message even for bad arguments.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"add(Dataset  dataset, Layer3DSetting layer3DSetting,boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"realspace_resources");
			IllegalArgumentException e = new IllegalArgumentException(message);
			throw e;
		}
		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			IllegalArgumentException e = new IllegalArgumentException(message);
			throw e;
		}

		// A null setting skips this check. Otherwise, because && binds tighter than ||, a vector
		// dataset needs a VECTOR setting, an IMAGE dataset an IMAGE setting and a GRID dataset a
		// GRID setting. Other dataset kinds accept any setting type. For example, a grid dataset
		// with a vector setting throws here.
		if (layer3dSetting != null) {
			if ((InternalDataset.getIsVector(dataset)
					&& !layer3dSetting.getType().equals(Layer3DSettingType.VECTOR))
					|| ((dataset.getType().equals(DatasetType.IMAGE))
							&& !layer3dSetting.getType().equals(Layer3DSettingType.IMAGE))
							|| dataset.getType().equals(DatasetType.GRID)
							&& !layer3dSetting.getType().equals(Layer3DSettingType.GRID)) {
				String message = InternalResource.loadString("dataset",
						"Layer3Ds_AddDatasetTypeAndLayer3DTypeIsNotMatching", "realspace_resources");
				throw new IllegalArgumentException(message);
			}
		}

		Workspace datasetWorkspace = dataset.getDatasource().getWorkspace();
		Workspace sceneWorkspace = scene.getWorkspace();
		// The workspaces are compared by native handle, not by Java identity, so two wrapper
		// objects around the same native workspace pass.
		if (InternalHandle.getHandle(datasetWorkspace) != InternalHandle.getHandle(sceneWorkspace)) {
			String message = InternalResource.loadString("dataset",
					"Layer3Ds_TheWorkspaceOfDatasetShouldBeTheSameAsScene", "realspace_resources");
			throw new IllegalArgumentException(message);
		}


		// The native collection is pointed at the dataset's workspace before the add, so that it
		// can resolve the "name@alias" string built next.
		Layer3DsNative.jni_SetDatasource(getHandle(), InternalHandle.getHandle(datasetWorkspace));
		// For example, dataset "Roads" in a datasource with alias "City" becomes "Roads@City",
		// which is the only way the native add identifies the dataset.
		String dataName = dataset.getName() + "@" + dataset.getDatasource().getAlias();
 
		Layer3DDataset layer = null;
		long layerHandle = 0;
		boolean resampleResult = false;
		// The resample flag is true only for vector datasets with at most 3000 records. For
		// example, 2999 records gives true and 3001 gives false, and image or grid datasets always
		// give false. The DatasetVector cast is reached only after getIsVector returns true,
		// because && short-circuits.
		if (InternalDataset.getIsVector(dataset) && ((DatasetVector) dataset).getRecordCount() <= 3000) {
			resampleResult = true;
		}
		// The trailing 0 passes no workspace handle; the workspace was already set through
		// jni_SetDatasource above.
		layerHandle = Layer3DsNative.jni_Add(getHandle(), Layer3DType.DATASET.value(), dataName, isAddToHead, resampleResult, 0);

		// A zero handle means the native add failed. In that case null is returned, the list is
		// unchanged and no event fires.
		if (layerHandle != 0) {			
			layer = new Layer3DDataset(layerHandle, dataset, this);
			// The list position follows the same head flag given to the native add, so index 0 in
			// the list and in the native collection stay the same layer.
			if (isAddToHead) {
				layers.add(0, layer);
			} else {
				layers.add(layer);
			}
			// The setting is applied only after the wrapper exists and is listed, so it acts on
			// the live native layer.
			if (layer3dSetting != null) {
				layer.setAdditionalSetting(layer3dSetting);
			}
			
			// The event fires after the list update, so a listener that calls get(int) or
			// get(String) already finds the new layer.
			this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer));
		}
		return layer;
	}

	/**
	 * 添加其他三维图层类型文件。
	 * 
	 * @param layerName      需要添加为图层的数据名 如带路径的广联达JASON-BDS文件、KML文件、三维文件、倾斜摄影模型文件名和osgb文件夹名 。
	 * @param layerType Layer3DType数据，根据不同的 Layer3DType来进行数据和类型的匹配。
	 * @param addToHead boolean 是否将图层添加至图层集合首位。
	 * @return 返回三维图层集合中的图层。
	 */

	public Layer3D add(String layerName, Layer3DType layerType, boolean addToHead) {
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String file,boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// For these file-based types the path must exist on disk before anything native is
		// touched. A missing file throws IllegalArgumentException with the path message.
		if (layerType.equals(Layer3DType.KML) || layerType.equals(Layer3DType.IMAGEFILE)
				|| layerType.equals(Layer3DType.MODEL) || layerType.equals(Layer3DType.OSGB)
				|| layerType.equals(Layer3DType.VECTORFILE) || layerType.equals(Layer3DType.VOLUMEFILE)) {
			File file = new File(layerName);
			if (!file.exists()) {
				String message = InternalResource.loadString("", "Global_PathIsNotValid",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// checkDataNameAndType always returns false for the DATASET type, so this overload rejects
		// dataset layers. An empty password is sent for the native match check.
		if (!checkDataNameAndType(layerName, layerType, "")) {
			String message = InternalResource.loadString("layerType",
					"Layer3Ds_AddDataNameAndLayer3DTypeIsNotMatching", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		String newName = layerName;
		Layer3D layer = null;
		Workspace workspace = this.scene.getWorkspace();
		long workspaceHandle = 0;
		// When the scene has no workspace, 0 is passed as the workspace handle.
		if (workspace != null) {
			workspaceHandle = InternalHandle.getHandle(workspace);
		}
		// File-based layers always pass false for the resample flag.
		long layerHandle = Layer3DsNative.jni_Add(getHandle(), layerType.value(), newName, addToHead, false, workspaceHandle);

		if (layerHandle != 0) {				
			// The wrapper class is chosen by the factory from the requested layer type, not from
			// the native layer.
			layer = Layer3D.createInstance(layerHandle, this, layerType);
			if (addToHead) {
				layers.add(0, layer);
			} else {
				layers.add(layer);
			}
			
			this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer));
		}
		return layer;
	}

	/**
	 * 使用 DatasetVector 对象创建图层对象，并将此图层对象添加到集合中。
	 * 
	 * @param dataset          生成要添加到图层中的数据集。
	 * @param theme3D          专题图风格。
	 * @param isAddToHead boolean 是否将图层添加至图层集合首位。
	 * @return 返回三维图层集合中的图层。
	 */

	public Layer3DDataset add(Dataset dataset, Theme3D theme3D, boolean isAddToHead) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(Dataset dataset, Theme3D theme3D, boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"realspace_resources");
			IllegalArgumentException e = new IllegalArgumentException(message);
			throw e;
		}

		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			IllegalArgumentException e = new IllegalArgumentException(message);
			throw e;
		}

		// A null theme is allowed and produces a plain dataset layer through jni_Add below. A
		// non-null theme whose handle is 0 is rejected.
		if (theme3D != null && InternalHandle.getHandle(theme3D) == 0) {
			String message = InternalResource.loadString("theme3D", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			IllegalArgumentException e = new IllegalArgumentException(message);
			throw e;
		}

		Workspace datasetWorkspace = dataset.getDatasource().getWorkspace();
		Workspace sceneWorkspace = scene.getWorkspace();
		if (InternalHandle.getHandle(datasetWorkspace) != InternalHandle.getHandle(sceneWorkspace)) {
			String message = InternalResource.loadString("dataset",
					"Layer3Ds_TheWorkspaceOfDatasetShouldBeTheSameAsScene", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Layer3DsNative.jni_SetDatasource(getHandle(), InternalHandle.getHandle(datasetWorkspace));
		String dataName = dataset.getName() + "@" + dataset.getDatasource().getAlias();

		Layer3DDataset layer = null;
		long layerHandle = 0;
		boolean resampleResult = false;
		// The same vector-only rule as the setting overload applies: at most 3000 records sets the
		// flag.
		if (InternalDataset.getIsVector(dataset) && ((DatasetVector) dataset).getRecordCount() <= 3000) {
			resampleResult = true;
		}
		if (theme3D != null) {
			// For a graph theme, a copy computes its extremes from the dataset. The resulting bar
			// width and the max and min graph sizes are written back to the caller's theme, while
			// the native layer is built from the copy's handle.
			if (theme3D.getType() == Theme3DType.GRAPH3D) {
				Theme3DGraph graph = (Theme3DGraph) theme3D;
				Theme3DGraph graph2 = new Theme3DGraph(graph);
				graph2.calculateExtremum(dataset);
				graph.setBarWidth(graph2.getBarWidth());
				graph.setMaxGraphSize(graph2.getMaxGraphSize());
				graph.setMinGraphSize(graph2.getMinGraphSize());
				layerHandle = Layer3DsNative.jni_AddTheme(getHandle(), dataName, InternalHandle.getHandle(graph2), isAddToHead, resampleResult);
			} else {
				// Every other theme type is handed to the native layer by its own handle.
				layerHandle = Layer3DsNative.jni_AddTheme(getHandle(), dataName, InternalHandle.getHandle(theme3D), isAddToHead, resampleResult);
			}
		} else {
			layerHandle = Layer3DsNative.jni_Add(getHandle(), Layer3DType.DATASET.value(), dataName, isAddToHead, resampleResult,
					0);
		}
		if (layerHandle != 0) {
			layer = new Layer3DDataset(layerHandle, dataset, this);
			if (theme3D != null) {
				// The theme is linked to the new layer wrapper before the layer is listed and the
				// event fires.
				theme3D.setLayer(layer);
			}
			if (isAddToHead) {
				layers.add(0, layer);
			} else {
				layers.add(layer);
			}
			
			this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer));
		}
		return layer;
	}

	/**
	 * 指定索引位置插入数据集图层。
	 * 
	 * @param index          插入图层的索引。
	 * @param dataset        生成要添加到图层中的数据集。
	 * @param layer3dSetting 图层的风格样式。
	 * @return 返回插入后的图层。
	 */

	public Layer3DDataset insert(int index, Dataset dataset, Layer3DSetting layer3dSetting) {

		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"insert(int index, Dataset dataset,Layer3DSetting layer3DSetting)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DDataset layer = null;
		// A disposed dataset throws IllegalStateException here, where the add overloads throw
		// IllegalArgumentException for the same case.
		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The setting-type rule is the same as in add: vector needs VECTOR, IMAGE needs IMAGE, and
		// GRID needs GRID.
		if (layer3dSetting != null) {
			if ((InternalDataset.getIsVector(dataset)
					&& !layer3dSetting.getType().equals(Layer3DSettingType.VECTOR))
					|| ((dataset.getType().equals(DatasetType.IMAGE))
							&& !layer3dSetting.getType().equals(Layer3DSettingType.IMAGE))
							|| dataset.getType().equals(DatasetType.GRID)
							&& !layer3dSetting.getType().equals(Layer3DSettingType.GRID)) {
				String message = InternalResource.loadString("dataset",
						"Layer3Ds_AddDatasetTypeAndLayer3DTypeIsNotMatching", "realspace_resources");
				throw new IllegalArgumentException(message);
			}
		}
		Workspace datasetWorkspace = dataset.getDatasource().getWorkspace();
		Layer3DsNative.jni_SetDatasource(getHandle(), InternalHandle.getHandle(datasetWorkspace));
		String dataName = dataset.getName() + "@" + dataset.getDatasource().getAlias();
		long layerHandle = 0;
		boolean resampleResult = false;
		if (InternalDataset.getIsVector(dataset) && ((DatasetVector) dataset).getRecordCount() <= 3000) {
			resampleResult = true;
		}
		// The same index goes to the native insert and to the list insert below, which keeps both
		// orders aligned.
		layerHandle = Layer3DsNative.jni_Insert(getHandle(), Layer3DType.DATASET.value(), dataName, index, resampleResult);

		if (layerHandle != 0) {
			layer = new Layer3DDataset(layerHandle, dataset, this);
			// ArrayList.add(index, ...) shifts later wrappers up by one, just as the native insert
			// shifts later items.
			layers.add(index, layer);
			if (layer3dSetting != null) {
				layer.setAdditionalSetting(layer3dSetting);
			}
			
			this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer));
		}

		return layer;
	}

	/**
	 * 指定索引位置插入其他图层类型。
	 * 
	 * @param index          插入图层的索引位置。
	 * @param layerName      需要插入图层的信息，根据插入图层类型的不同，请参考 add(String layerName，
	 *                       Layer3DType layerType，boolean addToHead)。
	 * @param layerType Layer3DType 类型。
	 * @return 返回插入后的图层。
	 */

	public Layer3D insert(int index, String layerName, Layer3DType layerType) {

		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index,  String dataName)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// Unlike get, index may equal the count, which means append. With 4 layers, indices 0 to 4
		// are accepted.
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		
		// Only KML, image-file and model types get the path-existence check in this overload.
		if (layerType.equals(Layer3DType.KML) || layerType.equals(Layer3DType.IMAGEFILE)
				|| layerType.equals(Layer3DType.MODEL)) {
			File file = new File(layerName);
			if (!file.exists()) {
				String message = InternalResource.loadString("", "Global_PathIsNotValid",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		}
		// Dataset types are rejected here too, because checkDataNameAndType returns false for
		// DATASET.
		if (!checkDataNameAndType(layerName, layerType, "")) {
			String message = InternalResource.loadString("layerType",
					"Layer3Ds_AddDataNameAndLayer3DTypeIsNotMatching", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// The resample flag is always false for non-dataset inserts.
		long handle = Layer3DsNative.jni_Insert(getHandle(), layerType.value(), layerName, index, false);

		Layer3D layer = null;

		if (handle != 0) {
			layer = Layer3D.createInstance(handle, this, layerType);
			layers.add(index, layer);
			
			this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer));
		}
		return layer;

	}

	/**
	 * 指定索引位置插入使用 Dataset 对象创建的图层对象。
	 * 
	 * @param index      插入图层的索引位置。
	 * @param dataset    生成要添加到图层中的数据集。
	 * @param theme3D    专题图风格。
	 * @return 生成的图层。
	 */

	public Layer3DDataset insert(int index, Dataset dataset, Theme3D theme3D) {
		checkLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index, Dataset dataset,Theme3D theme3D)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DDataset layer = null;
		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		
		if (theme3D != null && InternalHandle.getHandle(theme3D) == 0) {
			String message = InternalResource.loadString("theme3D", "GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			IllegalArgumentException e = new IllegalArgumentException(message);
			throw e;
		}
		Workspace datasetWorkspace = dataset.getDatasource().getWorkspace();
		Layer3DsNative.jni_SetDatasource(getHandle(), InternalHandle.getHandle(datasetWorkspace));
		String dataName = dataset.getName() + "@" + dataset.getDatasource().getAlias();
		long layerHandle = 0;
		boolean resampleResult = false;
		
		if (InternalDataset.getIsVector(dataset) && ((DatasetVector) dataset).getRecordCount() <= 3000) {
			resampleResult = true;
		}
		// The theme handle is passed straight to the native insert, and no graph extremes are
		// computed on this path.
		if (theme3D != null) {
			layerHandle = Layer3DsNative.jni_InsertTheme(getHandle(), dataName, InternalHandle.getHandle(theme3D), index, resampleResult);
		} else {
			layerHandle = Layer3DsNative.jni_Insert(getHandle(), Layer3DType.DATASET.value(), dataName, index, resampleResult);
		}
		if (layerHandle != 0) {
			layer = new Layer3DDataset(layerHandle, dataset, this);
			layers.add(index, layer);
			
			this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer));
		}
		return layer;
	}

	/**
	 * 使用 Dataset 对象创建图层对象，并将此图层对象以指定的名称添加到集合中。
	 * 
	 * @param dataset          生成要添加到图层中的数据集。
	 * @param layer3DSetting   图层的风格样式。
	 * @param addToHead        是否将图层添加至图层集合首位。
	 * @param name             要添加的图层的名称。
	 * @return 返回三维图层集合中的图层对象。
	 */

	public Layer3DDataset add(Dataset dataset, Layer3DSetting layer3DSetting, boolean addToHead, String name) {
		// The name must be non-blank. Leading and trailing spaces are ignored for this test but
		// kept in the name that is set.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// indexOf asks the native collection, so a name is a duplicate if any native layer already
		// has it. -1 means free.
		if (this.indexOf(name) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Layer3DDataset layer = this.add(dataset, layer3DSetting, addToHead);
		// The rename happens after the delegated add has listed the layer and fired its added
		// event, so listeners see the name the layer had at creation.
		layer.setName(name);

		return layer;
	}

	/**
	 * 使用其他三维图层类型文件创建图层对象，并将此图层对象以指定的名称添加到集合中。
	 * 
	 * @param layerName      需要添加为图层的数据名 如带路径的广联达JASON-BDS文件、KML文件、三维文件、倾斜摄影模型文件名和osgb文件夹名。
	 * @param layerType Layer3DType数据，根据不同的 Layer3DType来进行数据和类型的匹配。
	 * @param addToHead 是否将图层添加至图层集合首位。
	 * @param name      要添加的图层的名称。
	 * @return 返回三维图层集合中的图层对象。
	 */

	public Layer3D add(String layerName, Layer3DType layerType, boolean addToHead, String name) {
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.indexOf(name) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Delegates to the file-based add with the same validation, then renames the layer after
		// its added event.
		Layer3D layer = this.add(layerName, layerType, addToHead);
		layer.setName(name);
		return layer;
	}

	/**
	 * 使用 DatasetVector 对象创建图层对象，并将此图层对象以指定的名称添加到集合中。
	 * 
	 * @param dataset         生成要添加到图层中的数据集。
	 * @param theme3D         专题图风格。
	 * @param addToHead       是否将图层添加至图层集合首位。
	 * @param name            要添加的图层的名称。
	 * @return 返回三维图层集合中的图层对象。
	 */

	public Layer3DDataset add(Dataset dataset, Theme3D theme3D, boolean addToHead, String name) {
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.indexOf(name) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Delegates to the theme-based add, then renames. The theme has already been linked to the
		// layer at this point.
		Layer3DDataset layer = this.add(dataset, theme3D, addToHead);
		layer.setName(name);

		return layer;
	}

	/**
	 * 直接将图层对象添加到三维图层集合的末尾。
	 * 
	 * @param layer 图层对象。
	 */
	public void add(Layer3D layer) {
		// Appends at the native count through addLayerAt, which also detaches the layer from any
		// parent group first.
		addLayerAt(this.getCount(), layer);

	}

	/**
	 * 添加其他三维图层类型文件。
	 * 
	 * @param layerName     需要添加的图层数据名。
	 * @param layerType     需要添加的图层对应的类型。
	 * @param addToHead     是否将图层添加至图层集合首位。
	 * @param name          要添加的图层的名称。
	 * @param layerPassWord 图层的密码。
	 * @return 返回新添加的图层对象。
	 */

	public Layer3D add(String layerName, Layer3DType layerType, boolean addToHead, String name, String layerPassWord) {
		// The name is validated before the handle check. indexOf performs its own handle check, so
		// a disposed collection still ends in IllegalStateException.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.indexOf(name) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String file,boolean addToHead)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// The path-existence check covers only KML, image-file and model types. No name-and-type
		// match check runs on this path.
		if (layerType.equals(Layer3DType.KML) || layerType.equals(Layer3DType.IMAGEFILE)
				|| layerType.equals(Layer3DType.MODEL)) {
			File file = new File(layerName);
			if (!file.exists()) {
				String message = InternalResource.loadString("", "Global_PathIsNotValid",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		}

		String newName = layerName;
		Layer3D layer = null;
		Workspace workspace = this.scene.getWorkspace();
		long workspaceHandle = 0;
		if (workspace != null) {
			workspaceHandle = InternalHandle.getHandle(workspace);
		}

		// The password goes to the native add together with the data name and workspace handle.
		// Note that this call takes the head flag before the name.
		long layerHandle = Layer3DsNative.jni_AddWithPassword(getHandle(), layerType.value(), addToHead, newName,
				layerPassWord, workspaceHandle);

		if (layerHandle != 0) {
			layer = Layer3D.createInstance(layerHandle, this, layerType);
			// The name is set before listing and before the event fires, so listeners here see the
			// final name, unlike the named overloads that rename afterwards.
			layer.setName(name);
			if (addToHead) {
				layers.add(0, layer);
			} else {
				layers.add(layer);
			}
			
			this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer));
		}

		return layer;

	}

	/**
	 * 打开并添加在线的iServer地图。
	 * 
	 * @param iserverURL       iServer地图的链接。
	 * @param layerType  Layer3DType类型。
	 * @param layerName 要加载的图层名称。
	 * @param addToHead  是否将图层添加至图层集合首位。
	 * @return 新添加的图层。
	 */

	public Layer3D add(String iserverURL, Layer3DType layerType, String layerName, boolean addToHead) {

		// Only the URL is checked for blankness. The layer name is checked only for duplicates,
		// and indexOf returns -1 for a null name.
		if (iserverURL == null || iserverURL.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.indexOf(layerName) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		long layerHandle = Layer3DsNative.jni_AddIserver(getHandle(), iserverURL, layerType.value(), layerName);
		Layer3D layer = null;

		if (layerHandle != 0) {
			// The requested name is applied before the layer is listed, so the added event carries
			// it.
			layer = Layer3D.createInstance(layerHandle, this, layerType);
			layer.setName(layerName);
			if (addToHead) {
				layers.add(0, layer);
			} else {
				layers.add(layer);
			}
			
			this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer));
		}

		return layer;

	}
	/**
	 * Adds a tile-service layer from a URL with a tolerance value and an image format. On success
	 * the wrapper is always created as a WMTS layer and the name is set before the event. A blank
	 * URL or a name that already exists natively throws.
	 */
	public Layer3D add(String iserverURL, String layerName, String layerType, double epsilon, ImageFormatType imageFormat, boolean addToHead) {

		if (iserverURL == null || iserverURL.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.indexOf(layerName) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		long layerHandle = Layer3DsNative.jni_AddTianditu(getHandle(), iserverURL, layerName, layerName, epsilon,
				imageFormat.value(), addToHead);
		Layer3D layer = null;

		if (layerHandle != 0) {
			// The wrapper type is fixed here rather than taken from the arguments.
			layer = Layer3D.createInstance(layerHandle, this, Layer3DType.WMTS);
			layer.setName(layerName);
			if (addToHead) {
				layers.add(0, layer);
			} else {
				layers.add(layer);
			}
			
			this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer));
		}

		return layer;
	}

	public Layer3D add(String caption, Layer3DType layerType, String EpsgCode, String imageFormat, boolean addToHead) {
		// A disposed collection throws IllegalArgumentException in this overload, and the handle
		// test comes before the license check. A null list is treated the same as a zero handle.
		if (getHandle() == 0 || this.layers == null) {
			String message = InternalResource.loadString("Layer3Ds",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		checkLicense();
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("layerName",
					"Global_StringIsNullOrEmpty", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Only the three map-service types tested here are added. For any other type the method
		// returns null without a native call or an event.
		if (layerType == Layer3DType.BINGMAPS || layerType == Layer3DType.GOOGLEMAPS
				|| layerType == Layer3DType.OPENSTREETMAPS) {
			long layerHandle = Layer3DsNative.jni_Add(getHandle(), caption, layerType.value(), EpsgCode, imageFormat,
					addToHead);
			if (layerHandle != 0) {
				// This factory overload is given the scene's workspace instead of a layer type to
				// build the wrapper.
				Layer3D layer = Layer3D.createInstance(layerHandle, this, scene.getWorkspace());
				if (addToHead) {
					layers.add(0, layer);
				} else {
					layers.add(layer);
				}
				this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer));
				return layer;
			} else {
				return null;
			}

		}
		return null;
	}

	/**
	 * 添加iServer服务缓存
	 * 
	 * @param iserverURL iServer服务链接
	 * @param layerType 图层类型
	 * @param caption 图层标题
	 * @param layerName 图层名称
	 * @param cacheFolder 缓存文件夹路径
	 * @param addToHead 是否将图层添加至图层集合首位
	 * @return 新添加的图层。
	 */

	public Layer3D add(String iserverURL, Layer3DType layerType, String caption, String layerName, String cacheFolder,
			boolean addToHead) {
		// All four strings must be non-blank. Each failure reports a resource key naming the
		// argument, checked in order: URL, caption, layer name, cache folder.
		if (getHandle() == 0 || layers == null) {
			String message = InternalResource.loadString("Layer3Ds", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		checkLicense();
		if (iserverURL == null || iserverURL.trim().length() == 0) {
			String message = InternalResource.loadString("iserverURL", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("sceneName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (layerName == null || layerName.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (cacheFolder == null || cacheFolder.trim().length() == 0) {
			String message = InternalResource.loadString("dataName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// The scene-wide cache directory is passed to the native add alongside the caller's own
		// cache folder.
		String cacheDirectory = scene.getIServerCacheDirectory();

		long layerHandle = Layer3DsNative.jni_Add(getHandle(), iserverURL, layerType.value(), caption, layerName,
				cacheFolder, addToHead, cacheDirectory);

		if (layerHandle != 0) {
			// As with the map-service overload, the wrapper comes from the workspace-based
			// factory. A zero handle returns null with no event.
			Layer3D layer = Layer3D.createInstance(layerHandle, this, scene.getWorkspace());
			if (addToHead) {
				layers.add(0, layer);
			} else {
				layers.add(layer);
			}
			
			this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer));
			return layer;
		} else {
			return null;
		}
	}

	/**
	 * 指定索引位置插入数据集图层。
	 * 
	 * @param index          插入图层的索引位置。
	 * @param dataset        生成要添加到图层中的数据集。
	 * @param layer3DSetting 图层的风格样式。
	 * @param name           要添加的图层的名称。
	 * @return 插入的图层。
	 */

	public Layer3DDataset insert(int index, Dataset dataset, Layer3DSetting layer3DSetting, String name) {

		// Same name rules as the named add overloads. The rename runs after the delegated insert
		// has fired its event.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.indexOf(name) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// The delegated insert performs the license, handle, dataset and setting checks.
		Layer3DDataset layer = this.insert(index, dataset, layer3DSetting);
		layer.setName(name);

		return layer;
	}

	/**
	 * 指定索引位置插入数据集图层。
	 * 
	 * @param index          插入图层的索引位置。
	 * @param layerName       需要添加为图层的数据名。
	 * @param name           要添加的图层的名称。
	 * @param layerType Layer3DType类型。
	 * @return 插入的图层。
	 */

	public Layer3D insert(int index, String layerName, String name, Layer3DType layerType) {

		// The name is validated before delegating to the file-based insert, which performs the
		// index bounds and path checks.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.indexOf(name) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Layer3D layer = this.insert(index, layerName, layerType);
		layer.setName(name);

		return layer;
	}

	/**
	 * 指定索引位置插入使用 Dataset 对象创建的图层对象。
	 * 
	 * @param index      插入图层的索引位置。
	 * @param dataset    生成要添加到图层中的数据集。
	 * @param theme3D    专题图风格。
	 * @param name       要添加的图层的名称。
	 * @return 插入的图层。
	 */

	public Layer3DDataset insert(int index, Dataset dataset, Theme3D theme3D, String name) {

		// Same rules as the other named inserts; the theme is passed through unchanged.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.indexOf(name) != -1) {
			String message = InternalResource.loadString("layerName", "Layer3Ds_LayerNameIsExist",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		Layer3DDataset layer = this.insert(index, dataset, theme3D);
		layer.setName(name);

		return layer;
	}

	/**
	 * 指定索引位置插入图层。
	 * 
	 * @param index      插入图层的索引位置。
	 * @param dataName   需要添加为图层的数据名 如带路径的广联达JASON-BDS文件、KML文件、三维文件、倾斜摄影模型文件名和osgb文件夹名。
	 * @param name       要添加的图层的名称。
	 * @param layerType  Layer3DType类型。
	 * @param passWord          图层的密码。
	 * @return 插入后的图层。
	 */

	public Layer3D insert(int index, String dataName, String name, Layer3DType layerType, String passWord) {

		// The license is checked first, then the handle, then the index bounds, which accept 0
		// through the count.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index,  String dataName)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		if (layerType.equals(Layer3DType.KML) || layerType.equals(Layer3DType.IMAGEFILE)
				|| layerType.equals(Layer3DType.MODEL)) {
			File file = new File(dataName);
			if (!file.exists()) {
				String message = InternalResource.loadString("", "Global_PathIsNotValid",
						"realspace_resources");
				throw new IllegalArgumentException(message);
			}
		}
		// Unlike the other match checks, this one receives the caller's password, so protected
		// data can be matched against the requested type.
		if (!checkDataNameAndType(dataName, layerType, passWord)) {
			String message = InternalResource.loadString("layerType",
					"Layer3Ds_AddDataNameAndLayer3DTypeIsNotMatching", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// This native insert takes the index before the data name and passes the password along.
		long handle = Layer3DsNative.jni_Insert2(getHandle(), index, dataName, layerType.value(), passWord);

		Layer3D layer = null;

		if (handle != 0) {
			layer = Layer3D.createInstance(handle, this, layerType);
			// The name is set before listing and before the event. A zero handle returns null and
			// leaves the list unchanged.
			layer.setName(name);
			layers.add(index, layer);
			
			this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer));
			return layer;
		} else {
			return null;
		}

	}

	/**
	 * 在指定索引位置插入图层对象。
	 * 
	 * @param index 指定插入的位置。
	 * @param layer 图层对象。
	 */
	public void insert(int index, Layer3D layer) {
		// Inserts an existing wrapper. The index may be 0 through the count, and addLayerAt
		// handles detaching the layer from any group.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3Ds", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		addLayerAt(index, layer);
	}

	/**
	 * 移除指定索引位置的图层。
	 * 
	 * @param index 需要移除图层的索引。
	 * @return 如果移除成功，返回值为 true；否则为 false。
	 */

	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// The native removal is addressed by the layer's name, taken from the wrapper at this list
		// index.
		Layer3D layer = layers.get(index);
		// The name is captured before the wrapper's handle is cleared, so the removed event can
		// still report it.
		String name = layer.getName();
		boolean isSuccess = Layer3DsNative.jni_Remove(getHandle(), layer.getName());

		if (isSuccess) {
			// On success the wrapper leaves the list and its handle is zeroed, so a caller still
			// holding it can no longer use it. The event reports the old index.
			layers.remove(index);
			layer.clearHandle();
			
			this.fireLayer3DRemoved(new Layer3DRemovedEvent(this, layer, name, index));
		}

		return isSuccess;

	}

	/**
	 * 从该集合中移除指定名称的图层。
	 * 
	 * @param name 需要移除图层的名称。
	 * @return 如果移除成功，返回值为 true；否则为 false。
	 */

	public boolean remove(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(String name)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		// A null name is treated as the empty string, so it matches only a layer whose name is
		// empty.
		if (name == null) {
			name = "";
		}

		Layer3D layer = null;
		boolean contains = false;
		// The first wrapper in list order with the name is the one removed. The index reported in
		// the event comes separately from the native indexOf.
		for (int i = 0; i < layers.size(); i++) {
			layer = layers.get(i);
			if (layer.getName().equals(name)) {
				contains = true;
				break;
			}
		}
		int index = indexOf(name);

		boolean isSuccess = false;
		// When no wrapper matches, false is returned with no native call and no event.
		if (contains) {
			isSuccess = Layer3DsNative.jni_Remove(getHandle(), name);
			if (isSuccess) {
				layers.remove(layer);
				layer.clearHandle();
				
				this.fireLayer3DRemoved(new Layer3DRemovedEvent(this, layer, name, index));
			}
		}

		return isSuccess;

	}

	/**
	 * 移除该集合中的所有图层。
	 */

	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Each successful remove(0) lowers the native count, which ends the loop. Every layer
		// fires its own removed event, from the first position to the last.
		while (getCount() > 0) {
			this.remove(0);
		}

	}

	/**
	 * 用于查找指定的图层在集合中的索引。
	 * 
	 * @param layerName 需要查询图层的名称。
	 * @return 该图层在集合中的索引位置。
	 */

	public int indexOf(String layerName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String name)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		int result = -1;

		// A null name returns -1 without a native call. Any other name is looked up in the native
		// collection.
		if (layerName != null) {
			result = Layer3DsNative.jni_IndexOf(getHandle(), layerName);
		}

		return result;
	}

	/**
	 * 判断是否包含指定名称的图层。
	 * 
	 * @param layerName 需要判断的图层名称。
	 * @return 如果包含，返回值为 true；否则为 false。
	 */

	public boolean contains(String layerName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("contains(String name)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		boolean result = false;

		// A null name returns false without a native call.
		if (layerName != null) {
			result = Layer3DsNative.jni_Contains(getHandle(), layerName);
		}

		return result;
	}

	/**
	 * 将指定索引位置的图层移动到该图层集合的第一位。
	 * 
	 * @param index 需要移动图层的索引值。
	 * @return 如果移动成功，返回值为 true；否则为 false。
	 */

	public boolean moveToTop(int index) {
		boolean isSuccess = false;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveToTop(int index)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index >= 0 && index < getCount()) {
			Layer3D layer = null;
			// A layer already at index 0 counts as success without a native call.
			if (index == 0) {
				isSuccess = true;
			} else {
				isSuccess = Layer3DsNative.jni_MoveToTop(getHandle(), index);
				if (isSuccess) {
					// The list is reordered only after the native move succeeds. For example,
					// [A,B,C] with index 2 becomes [C,A,B].
					layer = layers.remove(index);
					layers.add(0, layer);
				}
			}
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return isSuccess;
	}

	/**
	 * 将指定索引位置的图层移动到该图层集合的末尾。
	 * 
	 * @param index 需要移动图层的索引值。
	 * @return 如果移动成功，返回值为 true；否则为 false。
	 */

	public boolean moveToBottom(int index) {

		boolean isSuccess = false;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveToBottom(int index)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		Layer3D layer = null;
		int count = getCount();

		if (index >= 0 && index < count) {
			// The last layer is already at the bottom, so this is a successful no-op.
			if (index == count - 1) {
				isSuccess = true;
			} else {
				isSuccess = Layer3DsNative.jni_MoveToBottom(getHandle(), index);

				if (isSuccess) {
					// Removing at the index and appending mirrors the native move. For example,
					// [A,B,C] with index 0 becomes [B,C,A].
					layer = layers.remove(index);
					layers.add(layer);
				}
			}
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return isSuccess;
	}

	/**
	 * 将指定索引位置的图层上移一位。
	 * 
	 * @param index 需要上移图层的索引值。
	 * @return 如果上移成功，返回值为 true；否则为 false。
	 */

	public boolean moveUp(int index) {
		boolean isSuccess = false;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveUp(int index)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		if (index >= 0 && index < getCount()) {
			Layer3D layer = null;
			// The top layer cannot move up further; the call reports success without changing
			// anything.
			if (index == 0) {
				isSuccess = true;
			} else {
				isSuccess = Layer3DsNative.jni_MoveUp(getHandle(), index);
				if (isSuccess) {
					layer = layers.remove(index);
					// This swaps the layer with its upper neighbour. For example, [A,B,C] with
					// index 2 becomes [A,C,B].
					layers.add(index - 1, layer);
				}
			}
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return isSuccess;
	}

	/**
	 * 将指定索引位置的图层下移一位。
	 * 
	 * @param index 需要下移图层的索引值。
	 * @return 如果下移成功，返回值为 true；否则为 false。
	 */

	public boolean moveDown(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveDown(int index)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		boolean isSuccess = false;
		int count = getCount();
		if (index >= 0 && index < count) {
			Layer3D layer = null;
			// The bottom layer cannot move down, so the call succeeds without changing anything.
			if (index == count - 1) {
				isSuccess = true;
			} else {
				isSuccess = Layer3DsNative.jni_MoveDown(getHandle(), index);
				if (isSuccess) {
					// The neighbour below is taken out and put back at the index, which swaps the
					// pair. For example, [A,B,C] with index 0 removes B and reinserts it at 0,
					// giving [B,A,C].
					layer = layers.remove(index + 1);
					layers.add(index, layer);
				}
			}
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return isSuccess;

	}

	/**
	 * 将指定索引位置的图层移动到指定的索引位置。
	 * 
	 * @param srcIndex 需要移动图层的原始索引值。范围是从 0 到 Count - 1。
	 * @param desIndex 图层移动后的索引值。范围是从 0 到 Count - 1。
	 * @return 如果移动成功，返回值为 true；否则为 false。
	 */

	public boolean moveTo(int srcIndex, int desIndex) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("moveTo(int srcIndex, int desIndex)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}

		boolean isSuccess = false;
		int count = getCount();
		// Both indices must lie in 0 to count minus 1. Unlike insert, the count itself is not a
		// valid destination.
		if (srcIndex < 0 || srcIndex >= count) {
			String message = InternalResource.loadString("srcIndex", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (desIndex < 0 || desIndex >= count) {
			String message = InternalResource.loadString("desIndex", "Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		} else {
			Layer3D layer = null;
			if (srcIndex == desIndex) {
				isSuccess = true;
			} else {
				isSuccess = Layer3DsNative.jni_MoveTo(getHandle(), srcIndex, desIndex);
				if (isSuccess) {
					// Removal comes first, so desIndex is applied to the shortened list, which
					// places the layer at exactly desIndex. For example, [A,B,C,D] with src 0 and
					// des 2 becomes [B,C,A,D].
					layer = layers.remove(srcIndex);
					layers.add(desIndex, layer);
				}
			}
		}

		return isSuccess;
	}

	private Layer3D resolveLayer(Layer3D layer, String layerName) {
		return layer;
	}


	/**
	 * Returns the live list itself, so any change a caller makes to it alters this collection's
	 * mirror directly.
	 */
	ArrayList getLayersList() {
		return layers;
	}


	Scene getScene() {
		return this.scene;
	}

	@Override
	protected void clearHandle() {
		// Each wrapper's handle is cleared before the list is dropped, so layers held elsewhere
		// cannot reach native memory after disposal. The null check makes a second call a no-op
		// for the list.
		if (layers != null) {
			int count = layers.size();
			for (int i = 0; i < count; i++) {
				Layer3D layer = layers.get(i);
				if (layer != null) {
					layer.clearHandle();
				}
			}
			layers.clear();
			layers = null;
		}
		scene = null;

		// The handle is zeroed last. From then on, every method that checks the handle throws.
		setHandle(0);
	}

	protected static Layer3Ds createInstance(long handle, Scene scene) {
		// Package-level factory used by the scene; it runs the constructor's native scan.
		return new Layer3Ds(handle, scene);
	}

	// check the layertype and the data name is matching or not;
	protected boolean checkDataNameAndType(String dataName, Layer3DType layerType, String passWord) {
		// DATASET always fails and DYNAMICMODEL always passes without asking native code. Every
		// other type is matched natively against the name and password.
		boolean matchingResult = true;
		if (layerType.equals(Layer3DType.DATASET)) {
			matchingResult = false;
			return matchingResult;
		}
		if (layerType.equals(Layer3DType.DYNAMICMODEL)) {
			matchingResult = true;
			return matchingResult;
		}

		int value = layerType.value();

		matchingResult = Layer3DsNative.jni_CheckDataNameAndType(getHandle(), dataName, value, passWord);
		return matchingResult;
	}


	/**
	 * Takes a layer out of both the native collection and the list but, unlike remove, leaves its
	 * handle intact so the same wrapper stays usable. A disposed collection, a null layer, a zero
	 * handle or a layer absent from the list each return silently.
	 */
	protected void removeLayerForMove(Layer3D layer) {
		if (getHandle() == 0 || this.scene.getLayers() == null) {
			return;
		}

		if (layer == null) {
			return;
		}

		long layerHandle = InternalHandle.getHandle(layer);
		if (layerHandle == 0) {
			return;
		}

		int index = layers.indexOf(layer);
		if (index >= 0) {
			String name = layer.getName();
			// This native removal is addressed by the layer's handle rather than its name, so a
			// layer that shares its name with another removes only itself.
			boolean isSuccess = Layer3DsNative.jni_Remove(getHandle(), layerHandle);
			if (isSuccess) {
				layers.remove(layer);

				// The event carries a null fifth argument and a flag telling listeners whether the
				// removed layer is a group.
				this.fireLayer3DRemoved(
						new Layer3DRemovedEvent(this, layer, name, index, null, layer instanceof Layer3DGroup));
			}
		}
	}

	/**
	 * Puts a layer back at the top level after it leaves a group. Positions inside the native
	 * count insert before that position, and anything else appends.
	 */
	void moveBackLayerFromGroup(int position, Layer3D layer) {
		if (getHandle() == 0 || this.scene.getLayers() == null) {
			return;
		}
		if (layer == null) {
			return;
		}

		long layerHandle = InternalHandle.getHandle(layer);
		if (layerHandle == 0) {
			return;
		}

		int index = position;
		boolean isGroup = layer instanceof Layer3DGroup;
		// For example, with 3 native layers, position 1 inserts before the second layer. Position
		// 5 or -1 appends, and the event then reports index 3.
		if (position >= 0 && position < Layer3DsNative.jni_GetCount(getHandle())) {
			Layer3DsNative.jni_InsertBefore(getHandle(), index, layerHandle);
			layers.add(index, layer);
		} else {
			Layer3DsNative.jni_Add(getHandle(), layerHandle);
			layers.add(layer);
			index = layers.size() - 1;
		}
		
		this.fireLayer3DAdded(new Layer3DAddedEvent(this, layer, index, null, isGroup));
	}

	/**
	 * 检测授权
	 */
	private void checkLicense() {

		// A verify result of 0 means valid. Any other code is turned into the license error text
		// and thrown as IllegalStateException.
		int flag = scene.getLicense().verify();
		String errormessage = null;
		if (flag != 0) {
			errormessage = License.getErrorMessage(flag);
			throw new IllegalStateException(errormessage);
		}
	}

	/**
	 * 添加图层添加事件的监听器。
	 * 
	 * @param listener 图层添加事件的监听器。
	 */
	public synchronized void addLayer3DAddedListener(Layer3DAddedListener listener) {

		// Registration is synchronized and ignores a listener that is already present, so each
		// listener is notified at most once per event.
		if (m_layerAddedListeners == null) {
			m_layerAddedListeners = new Vector();
		}

		if (m_layerAddedListeners.contains(listener) == false) {
			m_layerAddedListeners.add(listener);
		}
	}

	/**
	 * 移除图层添加事件的监听器。
	 * 
	 * @param listener 图层添加事件的监听器。
	 */
	public synchronized void removeLayer3DAddedListener(Layer3DAddedListener listener) {

		// Removing a listener that was never added, or removing one before any registration, does
		// nothing.
		if (m_layerAddedListeners != null) {
			if (m_layerAddedListeners.contains(listener) == true) {
				m_layerAddedListeners.remove(listener);
			}
		}
	}

	/**
	 * 引发图层添加事件。
	 */
	protected void fireLayer3DAdded(Layer3DAddedEvent e) {
		if (m_layerAddedListeners != null) {
			// Dispatch runs over a clone, so a listener can register or unregister during the
			// callback without disturbing the loop. Listeners run in registration order on the
			// calling thread.
			Vector listeners = (Vector) m_layerAddedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((Layer3DAddedListener) listeners.elementAt(i)).layer3DAdded(e);
			}
		}
	}

	/**
	 * 添加图层移除事件的监听器。
	 * 
	 * @param listener 图层移除事件的监听器。
	 */
	public synchronized void addLayer3DRemovedListener(Layer3DRemovedListener listener) {

		// Same lazy, duplicate-free registration as for added listeners.
		if (m_layerRemovedListeners == null) {
			m_layerRemovedListeners = new Vector();
		}

		if (m_layerRemovedListeners.contains(listener) == false) {
			m_layerRemovedListeners.add(listener);
		}
	}

	/**
	 * 移除图层移除事件的监听器。
	 * 
	 * @param listener 图层移除事件的监听器。
	 */
	public synchronized void removeLayer3DRemovedListener(Layer3DRemovedListener listener) {

		if (m_layerRemovedListeners != null) {
			if (m_layerRemovedListeners.contains(listener) == true) {
				m_layerRemovedListeners.remove(listener);
			}
		}
	}

	/**
	 * 激发图层移除事件。
	 */
	protected void fireLayer3DRemoved(Layer3DRemovedEvent e) {
		if (m_layerRemovedListeners != null) {
			// A snapshot clone keeps the loop stable if a listener changes the registrations while
			// being called.
			Vector listeners = (Vector) m_layerRemovedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((Layer3DRemovedListener) listeners.elementAt(i)).layer3DRemoved(e);
			}
		}
	}

	/**
	 * 注册图层标题改变事件的监听器。
	 * 
	 * @param listener 图层标题改变事件的监听器。
	 */
	public synchronized void addLayer3DCaptionChangedListener(Layer3DCaptionChangedListener listener) {

		// Created on first use, so the fire method's null check covers the case of no listeners.
		if (m_layer3DCaptionChangedListeners == null) {
			m_layer3DCaptionChangedListeners = new Vector<Layer3DCaptionChangedListener>();
		}

		if (m_layer3DCaptionChangedListeners.contains(listener) == false) {
			m_layer3DCaptionChangedListeners.add(listener);
		}
	}

	/**
	 * 取消图层标题改变事件监听器。
	 * 
	 * @param listener 图层标题改变事件的监听器。
	 */
	public synchronized void removeLayer3DCaptionChangedListener(Layer3DCaptionChangedListener listener) {

		if (m_layer3DCaptionChangedListeners != null) {
			if (m_layer3DCaptionChangedListeners.contains(listener) == true) {
				m_layer3DCaptionChangedListeners.remove(listener);
			}
		}
	}

	/**
	 * 触发图层标题改变事件。
	 */
	protected void fireLyer3DCaptionChanged(Layer3DCaptionChangedEvent e) {
		if (m_layer3DCaptionChangedListeners != null) {
			// A listener added during dispatch first hears the next event, because this loop runs
			// over a copy.
			Vector<Layer3DCaptionChangedListener> listeners = (Vector) m_layer3DCaptionChangedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).Layer3DCaptionChanged(e);
			}
		}
	}

	/**
	 * 注册图层选择属性改变事件的监听器。
	 * 
	 * @param listener 图层选择属性改变事件的监听器。
	 */
	public synchronized void addLayer3DSelectableChangedListener(Layer3DSelectableChangedListener listener) {

		// Duplicate registrations are ignored by the contains test.
		if (m_layer3DSelectableChangedListeners == null) {
			m_layer3DSelectableChangedListeners = new Vector<Layer3DSelectableChangedListener>();
		}

		if (m_layer3DSelectableChangedListeners.contains(listener) == false) {
			m_layer3DSelectableChangedListeners.add(listener);
		}
	}

	/**
	 * 取消图层选择属性改变事件监听器。
	 * 
	 * @param listener 图层选择属性改变事件的监听器。
	 */
	public synchronized void removeLayer3DSelectableChangedListener(Layer3DSelectableChangedListener listener) {

		if (m_layer3DSelectableChangedListeners != null) {
			if (m_layer3DSelectableChangedListeners.contains(listener) == true) {
				m_layer3DSelectableChangedListeners.remove(listener);
			}
		}
	}

	/**
	 * 触发图层选择属性改变事件。
	 */
	protected void fireLyer3DSelectableChanged(Layer3DSelectableChangedEvent e) {
		if (m_layer3DSelectableChangedListeners != null) {
			// Copied before iterating; each listener receives the same event object in
			// registration order.
			Vector<Layer3DSelectableChangedListener> listeners = (Vector) m_layer3DSelectableChangedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).layer3DSelectableChanged(e);
			}
		}
	}

	/**
	 * 注册图层可编辑改变事件的监听器。
	 * 
	 * @param listener 图层可编辑改变事件的监听器。
	 */
	public synchronized void addLayer3DEditableChangedListener(Layer3DEditableChangedListener listener) {

		// Lazily created, duplicate-free registration, as for the other property events.
		if (m_layer3DEditableChangedListeners == null) {
			m_layer3DEditableChangedListeners = new Vector<Layer3DEditableChangedListener>();
		}

		if (m_layer3DEditableChangedListeners.contains(listener) == false) {
			m_layer3DEditableChangedListeners.add(listener);
		}
	}

	/**
	 * 取消图层可编辑改变事件监听器。
	 * 
	 * @param listener 图层可编辑改变事件的监听器。
	 */
	public synchronized void removeLayer3DEditableChangedListener(Layer3DEditableChangedListener listener) {

		if (m_layer3DEditableChangedListeners != null) {
			if (m_layer3DEditableChangedListeners.contains(listener) == true) {
				m_layer3DEditableChangedListeners.remove(listener);
			}
		}
	}

	/**
	 * 触发图层可编辑改变事件。
	 */
	protected void fireLyer3DEditableChanged(Layer3DEditableChangedEvent e) {
		if (m_layer3DEditableChangedListeners != null) {
			// Dispatch works on a clone, so unregistering inside a callback is allowed.
			Vector<Layer3DEditableChangedListener> listeners = (Vector) m_layer3DEditableChangedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).Layer3DEditableChanged(e);
			}
		}
	}

	/**
	 * 注册图层可见改变事件的监听器。
	 * 
	 * @param listener 图层可见改变事件的监听器。
	 */
	public synchronized void addLayer3DVisibleChangedListener(Layer3DVisibleChangedListener listener) {

		// Registration ignores a listener that is already present.
		if (m_layer3DVisibleChangedListeners == null) {
			m_layer3DVisibleChangedListeners = new Vector<Layer3DVisibleChangedListener>();
		}

		if (m_layer3DVisibleChangedListeners.contains(listener) == false) {
			m_layer3DVisibleChangedListeners.add(listener);
		}
	}

	/**
	 * 取消图层可见改变事件监听器。
	 * 
	 * @param listener 图层可见改变事件的监听器。
	 */
	public synchronized void removeLayer3DVisibleChangedListener(Layer3DVisibleChangedListener listener) {

		if (m_layer3DVisibleChangedListeners != null) {
			if (m_layer3DVisibleChangedListeners.contains(listener) == true) {
				m_layer3DVisibleChangedListeners.remove(listener);
			}
		}
	}

	/**
	 * 触发图层可见改变事件。
	 */
	protected void fireLyer3DVisibleChanged(Layer3DVisibleChangedEvent e) {
		if (m_layer3DVisibleChangedListeners != null) {
			// Iterates over a snapshot, so the set of listeners notified is fixed when the event
			// starts.
			Vector<Layer3DVisibleChangedListener> listeners = (Vector) m_layer3DVisibleChangedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).layer3DVisibleChanged(e);
			}
		}
	}

	/**
	 * 注册图层始终渲染改变事件的监听器。
	 * 
	 * @param listener 图层始终渲染改变事件的监听器。
	 */
	public synchronized void addLayer3DAlwaysRenderChangedListener(Layer3DAlwaysRenderChangedListener listener) {

		// Created lazily on the first registration, like every other listener vector here.
		if (m_layer3DAlwaysRenderChangedListeners == null) {
			m_layer3DAlwaysRenderChangedListeners = new Vector<Layer3DAlwaysRenderChangedListener>();
		}

		if (m_layer3DAlwaysRenderChangedListeners.contains(listener) == false) {
			m_layer3DAlwaysRenderChangedListeners.add(listener);
		}
	}

	/**
	 * 取消图层始终渲染改变事件监听器。
	 * 
	 * @param listener 图层始终渲染改变事件的监听器。
	 */
	public synchronized void removeLayer3DAlwaysRenderChangedListener(Layer3DAlwaysRenderChangedListener listener) {

		if (m_layer3DAlwaysRenderChangedListeners != null) {
			if (m_layer3DAlwaysRenderChangedListeners.contains(listener) == true) {
				m_layer3DAlwaysRenderChangedListeners.remove(listener);
			}
		}
	}

	/**
	 * 触发图层始终渲染改变事件。
	 */
	protected void fireLayer3DAlwaysRenderChanged(Layer3DAlwaysRenderChangedEvent e) {
		if (m_layer3DAlwaysRenderChangedListeners != null) {
			// Dispatch runs over a clone and is not synchronized, so registrations made while it
			// runs affect only later events.
			Vector<Layer3DAlwaysRenderChangedListener> listeners = (Vector) m_layer3DAlwaysRenderChangedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).layer3DAlwaysRenderChanged(e);
			}
		}
	}

	/**
	 * 指定位置添加图层，图层先从其所在分组中移出。
	 * 
	 * @param index 索引
	 * @param item 图层
	 */
	private void addLayerAt(int index, Layer3D item) {

		// A layer still inside a group is first moved out of it, so one wrapper is never both in a
		// group and at the top level.
		if (item.getParentGroup() != null) {
			item.getParentGroup().moveout(item, false);
		}

		// The layer's parent is reset and its owner set to this collection before the native add,
		// so the wrapper reports the right container.
		item.setParentGroup(null);
		item.setLayers(this);

		// A negative index is clamped to 0, which places the layer first.
		if (index < 0) {
			index = 0;
		}
		Layer3DsNative.jni_TreeAddLayer(getHandle(), index, InternalHandle.getHandle(item));
		// An index at or past the list size appends. For example, with 3 layers, index 3 or 7 both
		// place the layer last in the list.
		if (index >= layers.size()) {
			layers.add(item);
		} else {
			layers.add(index, item);
		}

		// The event carries the index used, a null fifth argument and a flag telling whether the
		// added layer is a group.
		this.fireLayer3DAdded(new Layer3DAddedEvent(this, item, index, null, item instanceof Layer3DGroup));
	}

}
