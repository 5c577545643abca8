/*
 * Wraps a native entity manager that edits the skeletons, materials and textures of 3D models,
 * either on its own or bound to a model dataset. Every instance method first rejects a disposed
 * manager (handle 0), then forwards to ModelEntityManagerNative. The lookup calls and material
 * deletion also pass the bound dataset's handle, or 0 when none is bound. Lookups wrap the
 * returned native handle in a Skeleton, Material3D, Material3DPBR or TextureData, and return null
 * when the handle is 0. The dataset-bound calls need a live dataset: without one, updateDataset
 * does nothing, updateMaterialNames returns false, and save and reset throw.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <P>
 * ModelEntityManager（三维实体管理对象）的作用是管理三维模型单个实体，能对其
 * 中的材质、纹理、骨骼进行增删改等操作。此类可以对单个模型进行编辑操作；对于
 * 数据集单位，推荐参考此类的使用，使用 {@link DatasetVector} 作为参数构造三维实
 * 体管理对象。
 * </P>
 * 
 */
public class ModelEntityManager extends InternalHandleDisposable {

	/**
	 * Stays null after the no-argument constructor; each method that needs a dataset handle checks
	 * it and either substitutes 0 or rejects the call.
	 */
	private DatasetVector dataset;

	/**
	 * <P>
	 * 构造一个 ModelEntityManager 对象。此类可以对单个模型进行编辑操作；对于数据集
	 * 单位，推荐使用 DatasetVector 作为参数构造三维实体管理对象，参考此类的使用情况。
	 * </P>
	 */
	public ModelEntityManager() {
		// A manager built here has no dataset, so lookups pass dataset handle 0, and save and
		// reset throw.
		setHandle(ModelEntityManagerNative.jni_New(), true);
	}

	/**
	 * <P>
	 * 构造一个数据集三维实体管理对象。
	 * </P>
	 * 
	 * @param dataset
	 *            模型数据集。
	 */
	public ModelEntityManager(DatasetVector dataset) {
		// The checks run in a fixed order: null, then disposed, then dataset type. Each failure
		// throws UnsupportedOperationException with a localized message.
		if (dataset == null) {
			String str = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		// The field is assigned before the handle and type checks, but a failed check throws out
		// of the constructor, so no half-built manager is returned.
		this.dataset = dataset;

		// 检查参数合法性
		long datasetHandle = dataset.getHandle();
		if (0 == datasetHandle) {
			String str = InternalResource.loadString("dataset",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);

		}
		// Only DatasetType.MODEL is accepted; any other dataset type is rejected here.
		if (dataset.getType() != DatasetType.MODEL) {
			String str = InternalResource.loadString("dataset",
					"Invalid_ArgumentValue",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// The native manager is created from the dataset's handle, while the Java dataset stays in
		// the field for later calls.
		long handle = ModelEntityManagerNative.jni_New(datasetHandle);
		setHandle(handle, true);
		InternalHandleDisposable.makeSureNativeObjectLive(dataset);

	}

	/**
	 * <P>
	 * 判断给定名称的实体（一般为材质、骨骼或纹理）是否已经存在，当该名称的实体（一般为材质、骨骼或纹理）已经存在
	 * 时返回 true，否则返回 false。
	 * </P>
	 * 
	 * @return 返回指定名称的材质、纹理或骨骼是否存在，存在为true，不存在为false。
	 * @param name
	 */
	public boolean isExisted(String name) {
		// A handle of 0 means dispose has already run; the same guard opens every instance method.
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		// The name goes to native code unchecked, so null or empty names are left to the native
		// side.
		return ModelEntityManagerNative.jni_IsExisted(this.getHandle(), name);
	}

	/**
	 * <P>
	 * 获取材质名称。
	 * </P>
	 * 
	 * @return 返回所有材质的名称数组。
	 */
	public ArrayList<String> getMaterialNames() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		String[] materialNames = ModelEntityManagerNative
				.jni_GetMaterialNames(this.getHandle());
		ArrayList<String> result = new ArrayList<String>();

		// A null array from native code becomes an empty list, so this method never returns null;
		// the skeleton and texture name getters below follow the same rule.
		if (materialNames == null) {
			return result;
		}

		for (int i = 0; i < materialNames.length; i++) {
			result.add(materialNames[i]);
		}

		return result;
	}

	/**
	 * <P>
	 * 获取骨骼名称。
	 * </P>
	 * 
	 * @return 返回所有骨骼的名称数组。
	 */
	public ArrayList<String> getSkeletonNames() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		String[] skeletonNames = ModelEntityManagerNative
				.jni_GetSkeletonNames(this.getHandle());
		ArrayList<String> result = new ArrayList<String>();

		if (skeletonNames == null) {
			return result;
		}

		for (int i = 0; i < skeletonNames.length; i++) {
			result.add(skeletonNames[i]);
		}

		return result;
	}

	/**
	 * <P>
	 * 获取纹理名称。
	 * </P>
	 * 
	 * @return 返回所有纹理的名称数组。
	 */
	public ArrayList<String> getTextureNames() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		String[] textureNames = ModelEntityManagerNative
				.jni_GetTextureNames(this.getHandle());
		ArrayList<String> result = new ArrayList<String>();

		if (textureNames == null) {
			return result;
		}

		for (int i = 0; i < textureNames.length; i++) {
			result.add(textureNames[i]);
		}

		return result;
	}

	/**
	 * <P>
	 * 根据给定名称，获取可用名称。
	 * </P>
	 * 
	 * @param name
	 * @return 返回获取的可用名称。
	 */
	public String getAvailableName(String name) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		// The requested name is forwarded unchecked, as in isExisted.
		return ModelEntityManagerNative.jni_GetAvailableName(this.getHandle(),
				name);
	}

	/**
	 * <P>
	 * 获取给定名称的骨骼。如果没有该骨骼，则返回null；否则返回骨骼对象。
	 * </P>
	 * 
	 * @param name
	 * @return 返回给定名称的骨骼。
	 */
	public Skeleton getSkeleton(String name) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		// With no bound dataset the lookup runs with dataset handle 0.
		long datasetHandle = 0;
		if (this.dataset != null) {
			datasetHandle = this.dataset.getHandle();
		}
		long skeletonHandle = ModelEntityManagerNative.jni_GetSkeleton(
				this.getHandle(), name, datasetHandle);
		if (skeletonHandle == 0) {
			return null;
		} else {
			// The Skeleton receives this manager along with the native handle.
			return new Skeleton(skeletonHandle, this);
		}
	}

	/**
	 * <P>
	 * 获取给定名称的材质。如果没有该材质，则返回null；否则返回3D材质对象。
	 * </P>
	 * 
	 * @param name
	 * @return 返回给定名称的材质。
	 */
	public Material3D getMaterial(String name) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		long datasetHandle = 0;
		if (this.dataset != null) {
			datasetHandle = this.dataset.getHandle();
		}
		long materialHandle = ModelEntityManagerNative.jni_GetMaterial(
				this.getHandle(), name, datasetHandle);
		if (materialHandle == 0) {
			return null;
		} else {
			// The native material type code chooses the wrapper: code 3 gives a plain Material3D,
			// and any other code, for example 4, gives a Material3DPBR.
			long type = Material3DNative.jni_GetMaterialType(materialHandle);
			if (type == 3) {
				return new Material3D(materialHandle, this);
			} else {
				return new Material3DPBR(materialHandle, this);
			}
		}
	}

	/**
	 * <P>
	 * 获取给定名称的纹理。如果没有该纹理，则返回null；否则返回纹理数据对象。
	 * </P>
	 * 
	 * @param name
	 * @return 返回给定名称的纹理对象。
	 */
	public TextureData getTextureData(String name) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		long datasetHandle = 0;
		if (this.dataset != null) {
			datasetHandle = this.dataset.getHandle();
		}
		long textureDataHandle = ModelEntityManagerNative.jni_GetTextureData(
				this.getHandle(), name, datasetHandle);
		if (textureDataHandle == 0) {
			return null;
		} else {
			// Unlike skeletons and materials, the TextureData is built from the handle alone, with
			// no reference to this manager.
			return new TextureData(textureDataHandle);
		}
	}

	/**
	 * <P>
	 * 在管理对象中添加给定的骨骼，返回添加后的骨骼对象。传入骨骼的材质和纹理在添加后被释放。
	 * </P>
	 * 
	 * @param skeleton
	 * @return 添加后的骨骼对象。
	 */
	public Skeleton append(Skeleton skeleton) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// 检查参数合法性
		if (skeleton == null) {
			String str = InternalResource.loadString("skeleton",
					"Global_ArgumentNull",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		long skeletonHandle = skeleton.getHandle();
		if (skeletonHandle == 0) {
			String str = InternalResource.loadString("skeleton",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// The skeleton's material and textures are read before the native call so their handles
		// can be sent together with the skeleton's handle.
		Material3D tempMaterial = skeleton.getMaterial();
		ArrayList<TextureData> tempTextures = tempMaterial.getTextures();

		// There is one slot per texture, in list order; a material with no textures sends a
		// zero-length array.
		long[] textureHandles = new long[tempTextures.size()];
		for (int i = 0; i < tempTextures.size(); i++) {
			textureHandles[i] = tempTextures.get(i).getHandle();
		}

		// The returned handle, not the argument's handle, is wrapped in the Skeleton returned
		// below.
		long handle = ModelEntityManagerNative.jni_AppendSkeleton(
				this.getHandle(), skeletonHandle, tempMaterial.getHandle(),
				textureHandles);
		InternalHandleDisposable.makeSureNativeObjectLive(skeleton);
		// After the native call, the Material3D and TextureData objects fetched above are disposed
		// and the list is cleared, so they must not be used afterwards.
		tempMaterial.dispose();
		for (TextureData temp : tempTextures) {
			temp.dispose();
		}
		tempTextures.clear();
		return new Skeleton(handle, this);
	}

	/**
	 * <P>
	 * 在管理对象中添加给定的模型，返回添加后的模型对象。
	 * </P>
	 * 
	 * @param model
	 * @return 添加后的模型对象。
	 */
	public Model append(Model model) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// 检查参数合法性
		if (model == null) {
			String str = InternalResource.loadString("model",
					"Global_ArgumentNull",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// Only null is rejected here; the model's handle goes straight to native code.
		long handle = ModelEntityManagerNative.jni_AppendModel(
				this.getHandle(), model.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(model);
		// The result wraps the returned handle in a new Model with no link back to this manager.
		return new Model(handle);
	}

	/**
	 * <P>
	 * 在管理对象中更新给定的骨骼，返回更新后的骨骼对象。
	 * </P>
	 * 
	 * @param skeleton
	 * @return 更新后的骨骼对象。
	 */
	public Skeleton update(Skeleton skeleton) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// 检查参数合法性
		if (skeleton == null) {
			String str = InternalResource.loadString("skeleton",
					"Global_ArgumentNull",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// Unlike append(Skeleton), this method does not dispose the material and texture objects
		// it fetches.
		long tempMaterialHandle = skeleton.getMaterial().getHandle();
		ArrayList<TextureData> tempTextures = skeleton.getMaterial().getTextures();
		long[] textureHandles = new long[tempTextures.size()];
		for (int i = 0; i < tempTextures.size(); i++) {
			textureHandles[i] = tempTextures.get(i).getHandle();
		}
		long handle = ModelEntityManagerNative.jni_UpdateSkeleton(
				this.getHandle(), skeleton.getHandle(), tempMaterialHandle,
				textureHandles);
		InternalHandleDisposable.makeSureNativeObjectLive(skeleton);
		return new Skeleton(handle, this);
	}

	/**
	 * <P>
	 * 在管理对象中更新给定的模型，返回更新后的模型对象。
	 * </P>
	 * 
	 * @param model
	 * @return 更新后的模型对象。
	 */
	public Model update(Model model) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// 检查参数合法性
		if (model == null) {
			String str = InternalResource.loadString("model",
					"Global_ArgumentNull",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		long handle = ModelEntityManagerNative.jni_UpdateModel(
				this.getHandle(), model.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(model);
		return new Model(handle);
	}

	/**
	 * <P>
	 * 更新给定的材质及其纹理。
	 * </P>
	 * 
	 * @param material
	 * @return 材质是否更新成功，成功返回true，失败返回false。
	 */
	public boolean update(Material3D material) {
		// 检查参数合法性
		if (getHandle() == 0) {
			String str = InternalResource.loadString("update",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		if (material == null) {
			String str = InternalResource.loadString("material3D",
					"Global_ArgumentNull",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		// Handles are read through InternalHandle.getHandle, and textures through getTextureDatas
		// rather than the getTextures used by the skeleton methods.
		long materialHandle = InternalHandle.getHandle(material);

		// textureHandles stays null when the material has no textures, so native code gets null
		// instead of an empty array. A null entry leaves 0 in its slot: for example, [t1, null]
		// sends {h1, 0}.
		long[] textureHandles = null;
		ArrayList<TextureData> textureDatas = material.getTextureDatas();
		if (!textureDatas.isEmpty()) {
			textureHandles = new long[textureDatas.size()];
			for (int i = 0; i < textureDatas.size(); i++) {
				TextureData textureData = textureDatas.get(i);
				if (textureData != null) {
					textureHandles[i] = InternalHandle.getHandle(textureData);
				}
			}
		}
		boolean result = ModelEntityManagerNative.jni_UpdateMaterial3D(
				getHandle(), materialHandle, textureHandles);
		InternalHandleDisposable.makeSureNativeObjectLive(material);
		return result;
	}

	/**
	 * <P>
	 * 更新给定的纹理。
	 * </P>
	 * 
	 * @param textureData
	 * @return 纹理是否更新成功，成功返回true，失败返回false。
	 */
	public boolean update(TextureData textureData) {
		// 检查参数合法性
		if (getHandle() == 0) {
			String str = InternalResource.loadString("update",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		if (textureData == null) {
			String str = InternalResource.loadString("material3D",
					"Global_ArgumentNull",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		long textureDataHandle = InternalHandle.getHandle(textureData);

		// The texture's handle is wrapped in a new TextureData, and that wrapper's handle is the
		// one sent to native code.
		long copiedTextureDataHandle = InternalHandle
				.getHandle(new TextureData(textureDataHandle));
		boolean result = ModelEntityManagerNative.jni_UpdateTextureData(
				getHandle(), copiedTextureDataHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(textureData);
		return result;
	}

	/**
	 * <P>
	 * 根据骨骼名称，删除数据集中该名称对应的骨骼。
	 * </P>
	 * 
	 * @param name
	 * @return 删除骨骼是否成功。
	 */
	public boolean deleteSkeleton(String name) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// 检查参数合法性
		if (name == null || name.equals("")) {
			String str = InternalResource.loadString("name",
					"Global_ArgumentNull",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		// Null or empty names are rejected above. Unlike deleteMaterial, no dataset handle is
		// sent.
		return ModelEntityManagerNative.jni_DeleteSkeleton(this.getHandle(),
				name);
	}

	/**
	 * <P>
	 * 根据材质名称，删除数据集中该名称对应的材质。
	 * </P>
	 * 
	 * @param name
	 * @return 删除的材质是否成功。
	 */
	public boolean deleteMaterial(String name) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// 检查参数合法性
		if (name == null || name.equals("")) {
			String str = InternalResource.loadString("name",
					"Global_ArgumentNull",
					"data_resources");
			throw new UnsupportedOperationException(str);

		}
		// Material deletion is the only delete that passes the dataset handle, which is 0 when no
		// dataset is bound.
		long datasetHandle = 0;
		if (this.dataset != null) {
			datasetHandle = this.dataset.getHandle();
		}

		return ModelEntityManagerNative.jni_DeleteMaterial(this.getHandle(),
				datasetHandle, name);

	}

	/**
	 * <P>
	 * 根据名称，删除纹理对象。
	 * </P>
	 * 
	 * @param name
	 * @return 删除的纹理对象是否成功。
	 */
	public boolean deleteTextureData(String name) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// 检查参数合法性
		if (name == null || name.equals("")) {
			String str = InternalResource.loadString("name",
					"Global_ArgumentNull",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		return ModelEntityManagerNative.jni_DeleteTextureData(this.getHandle(),
				name);
	}

	/**
	 * <P>
	 * 将管理对象的改动更新到数据集。没有关联数据集时不做任何操作。
	 * </P>
	 */
	public void updateDataset() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		// With no live bound dataset this returns quietly, whereas save and reset throw in the
		// same situation.
		if (this.dataset == null || this.dataset.getHandle() == 0) {
			return;
		}
		ModelEntityManagerNative.jni_UpdateDataset(this.getHandle(),
				this.dataset.getHandle());
	}

	/**
	 * Renames materials in the bound dataset from each map key to its value. Returns false without
	 * any native call when no live dataset is bound or the map is null or empty; otherwise returns
	 * the native result.
	 */
	public boolean updateMaterialNames(HashMap<String, String> dic) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("updateMaterialNames",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		if (this.dataset == null || this.dataset.getHandle() == 0) {
			return false;
		}
		if (dic == null || dic.size() == 0) {
			return false;
		}
		ArrayList<String> keyList = new ArrayList<String>();
		ArrayList<String> valList = new ArrayList<String>();
		// Keys and values are collected in one pass, so index i of both arrays forms one pair; for
		// example, {"a"->"b"} yields old {"a"} and new {"b"}. The order of pairs follows HashMap
		// iteration.
		for (String key : dic.keySet()) {
			keyList.add(key);
			valList.add(dic.get(key));
		}
		String[] oldMaterialNames = keyList.toArray(new String[keyList.size()]);
		String[] newMaterialNames = valList.toArray(new String[valList.size()]);
		return ModelEntityManagerNative.jni_UpdateMaterialNames(
				this.getHandle(), this.dataset.getHandle(), oldMaterialNames,
				newMaterialNames);
	}

	/**
	 * <P>
	 * 保存对管理对象的改动。需要关联数据集。
	 * </P>
	 */
	public void save() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		// A missing or disposed dataset is reported as a null-argument error.
		if (this.dataset == null || this.dataset.getHandle() == 0) {
			String str = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		ModelEntityManagerNative.jni_Save(this.getHandle(),
				this.dataset.getHandle());
	}

	/**
	 * <P>
	 * 重置管理对象。需要关联数据集。
	 * </P>
	 */
	public void reset() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("EntityManager",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		if (this.dataset == null || this.dataset.getHandle() == 0) {
			String str = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		ModelEntityManagerNative.jni_Reset(this.getHandle(),
				this.dataset.getHandle());
	}

	@Override
	public void dispose() {
		// A second dispose finds handle 0 and throws rather than being ignored.
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		// Only the native manager is deleted; the bound dataset is not disposed here.
		ModelEntityManagerNative.jni_Delete(this.getHandle());
		this.clearHandle();
	}

	/**
	 * A static helper that works on a model dataset directly, without a manager. A null dataset
	 * returns false instead of throwing, and ratios are passed through unchecked.
	 */
	public static boolean buildLOD(DatasetVector modelDataset, double[] ratios) {
		if (modelDataset == null) {
			return false;
		}
		boolean result = ModelEntityManagerNative.jni_BuildLOD(
				InternalHandle.getHandle(modelDataset), ratios);
		InternalHandleDisposable.makeSureNativeObjectLive(result);
		return result;
	}

	/**
	 * Like buildLOD, a null dataset returns false without any native call.
	 */
	public static boolean removeLOD(DatasetVector modelDataset) {
		if (modelDataset == null) {
			return false;
		}
		boolean result = ModelEntityManagerNative.jni_RemoveLOD(InternalHandle
				.getHandle(modelDataset));
		InternalHandleDisposable.makeSureNativeObjectLive(modelDataset);
		return result;
	}

	public static boolean hasLOD(DatasetVector modelDataset) {
		if (modelDataset == null) {
			return false;
		}
		boolean result = ModelEntityManagerNative.jni_HasLOD(InternalHandle
				.getHandle(modelDataset));
		InternalHandleDisposable.makeSureNativeObjectLive(modelDataset);
		return result;
	}
}
