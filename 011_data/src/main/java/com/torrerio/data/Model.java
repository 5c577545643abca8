/*
 * Wraps a native 3D model behind a handle held by the base class: most instance methods first
 * reject a zero handle (a disposed model) and then forward to a ModelNative call. Java arguments
 * such as SkeletonID, lists and matrices are turned into primitive arrays, and returned handles
 * are wrapped as Skeleton, Material3D, TextureData or Model objects. Sub-models are addressed
 * either by LOD index plus skeleton index or by name. Files are read and written by path, with the
 * extension choosing the native reader or writer. The byte-stream methods go through a temporary
 * file and put a 4-byte little-endian format code in front of the file bytes.
 */
package com.torrerio.data;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * <p>
 * 说明: 该类包含三维场景中的模型。模型可由网格、纹理和其他对象组成。每个网格又由一个或多个三维面和纹理坐标组成。
 * 纹理和材质也存储在模型中。
 */
public class Model extends InternalHandleDisposable {
	/**
	 * Creates an empty native model; the true flag marks the handle as owned, so dispose() will
	 * delete it.
	 */
	public Model() {
		setHandle(ModelNative.jni_New(), true);
	}

	/**
	 * Copy constructor that produces an owned, independent native clone rather than sharing the
	 * source's handle.
	 */
	public Model(Model model) {
		this(model, true);
	}
	
	/**
	 * Clones the source's native object into a new handle; passing isDisposable as false makes
	 * dispose() throw UnsupportedOperationException instead of deleting the clone.
	 */
	protected Model(Model model, boolean isDisposable) {
		if (model == null) {
			throw new IllegalArgumentException(InternalResource.loadString("Model", "Global_ArgumentNull", "data_resources"));
		}
		long inputHandle = model.getHandle();
		if (inputHandle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		long cloneHandle = ModelNative.jni_Clone(inputHandle);
		setHandle(cloneHandle, isDisposable);
		// Called after jni_Clone so that the source model is still referenced until the native
		// clone has read from its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(model);
	}

	/**
	 * Takes ownership of an existing native handle; a zero handle is rejected because it would
	 * describe an already deleted object.
	 */
	protected Model(long handle) {
		if (handle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		setHandle(handle, true);
	}

	/**
	 * Used by decompose to wrap each returned native handle as an owned Model.
	 */
	protected static final Model internalCreateInstance(long handle) {
		return new Model(handle);
	}

	/**
	 * 释放模型对象所占用的内存
	 */
	public void dispose() {
		// For an owned model, repeated calls are harmless: after the first call clearHandle leaves
		// the handle at zero, so later calls skip the delete, and other methods then fail on their
		// zero-handle check instead of using a deleted pointer.
		if (getIsDisposable()) {
			if (getHandle() != 0) {
				ModelNative.jni_Delete(getHandle());
				clearHandle();
			}
		} else {
			throw new UnsupportedOperationException(InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources"));
		}
	}

	/**
	 * 返回模型创建的LOD数量。
	 * 
	 * @return
	 */
	public int getLODCount() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getLODCount", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		return ModelNative.jni_GetLodCount(getHandle());
	}

	/**
	 * 模型是否为空。
	 * 
	 * @return
	 */
	public boolean isEmpty() {
		boolean result = false;
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("isClosed", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		result = ModelNative.jni_IsEmpty(getHandle());
		return result;
	}

	/**
	 * 模型是否封闭。
	 * @return
	 */
	public boolean isClosed() {
		boolean result = false;
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("isClosed", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		result = ModelNative.jni_IsClosed(getHandle());
		return result;
	}

	/**
	 * 模型是否含LOD。
	 * @return
	 */
	public boolean isHasLOD() {
		boolean result = false;
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("isHasLOD", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		// Derived from the LOD count rather than a separate native flag; for example, a count of 0
		// gives false and a count of 3 gives true.
		result = ModelNative.jni_GetLodCount(getHandle()) > 0;
		return result;
	}

	/**
	 * 返回指定 LOD 层的子模型数量。
	 * 
	 * @param lodIndex
	 * @return
	 */
	public int getSkeletonCount(int lodIndex) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getSkeletonCount", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		return ModelNative.jni_GetSkeletonCount(getHandle(), lodIndex);
	}

	/**
	 * 返回子模型的顶点数。
	 * 
	 * @param id
	 * @return
	 */
	public int getVertexCount(SkeletonID id) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getVertexCount", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		// The SkeletonID is split into its LOD index and skeleton index for the native call; a
		// null id throws NullPointerException here.
		return ModelNative.jni_GetSkeletonVertex(getHandle(), id.getLODIndex(), id.getSkeletonIndex());
	}

	/**
	 * 返回子模型的三角形数。
	 * 
	 * @param id
	 * @return
	 */
	public int getTriangleCount(SkeletonID id) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getTriangleCount", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		return ModelNative.jni_GetSkeletonTriangle(getHandle(), id.getLODIndex(), id.getSkeletonIndex());
	}

	/**
	 * 从文件载入模型。
	 * 
	 * @param filePath
	 * @return
	 */
	public boolean fromFile(String filePath) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("fromFile", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}

		boolean flag = false;
		// The path is checked in Java first, so a null or missing file fails with
		// IllegalArgumentException before any native call is made.
		if (filePath == null) {
			throw new IllegalArgumentException(InternalResource.loadString("filePath", "Global_ArgumentNull",
					"data_resources"));
		} else {
			File fileName = new File(filePath);
			if (!fileName.exists()) {
				throw new IllegalArgumentException(InternalResource.loadString("file", "GeoModel_TheFileIsNotExist",
						"data_resources"));
			}
		}

		// The extension test ignores case, so "a.TINZ" and "b.Terrainz" both go to the TIN loader;
		// any other existing file, whatever its extension, goes to jni_FromOSGB.
		if (filePath.toLowerCase().endsWith(".terrainz") || filePath.toLowerCase().endsWith(".tinz")) {
			flag = ModelNative.jni_FromTINFile(getHandle(), filePath);
		} else {
			flag = ModelNative.jni_FromOSGB(getHandle(), filePath, false);
		}

		return flag;
	}

	/**
	 * 将模型保存入文件。
	 * 
	 * @param filePath
	 * @return
	 */
	public boolean toFile(String filePath) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("toFile", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}

		boolean flag = false;
		if (filePath == null) {
			throw new IllegalArgumentException(InternalResource.loadString("filePath", "Global_ArgumentNull",
					"data_resources"));
		}

		// The writer is chosen by extension, ignoring case: .osgb and .osg, .s3m, or .off. Any
		// other extension writes nothing and returns false.
		if (filePath.toLowerCase().endsWith(".osgb") || filePath.toLowerCase().endsWith(".osg")) {
			flag = ModelNative.jni_ToOSGB(getHandle(), filePath, false);
		} else if (filePath.toLowerCase().endsWith(".s3m")) {
			flag = ModelNative.jni_ToS3M(getHandle(), filePath);
		} else if (filePath.toLowerCase().endsWith(".off")) {
			flag = ModelNative.jni_ToOFF(getHandle(), filePath);
		}

		return flag;
	}

	/**
	 * 获取整个模型的范围。
	 * @return
	 */
	public BoundingBox getBoundingBox() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getBoundingBox",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// The native call fills six doubles: x, y, z of the first corner followed by x, y, z of
		// the second.
		double[] pointValues = new double[6];
		ModelNative.jni_GetBoundingBox(getHandle(), pointValues);
		Point3D point1 = new Point3D(pointValues[0], pointValues[1], pointValues[2]);
		Point3D point2 = new Point3D(pointValues[3], pointValues[4], pointValues[5]);
		BoundingBox boundingBox = new BoundingBox(point1, point2);
		return boundingBox;
	}

	/**
	 * 从字节流载入模型。
	 * 
	 * @param bytes
	 * @return
	 */
	public boolean fromStreamFile(byte[] bytes) {
		// Input layout: 4 bytes of little-endian format code, then the raw file content. For
		// example, a header of 04 00 00 00 gives code 4, which numberToSuffix maps to ".s3m". An
		// array shorter than 4 bytes makes the buffer length negative and throws
		// NegativeArraySizeException.
		int modelSuffix = 0;
		byte[] modelSuffixInfoBytes = new byte[4];
		byte[] buffer = new byte[bytes.length - 4];
		System.arraycopy(bytes, 0, modelSuffixInfoBytes, 0, modelSuffixInfoBytes.length);
		System.arraycopy(bytes, modelSuffixInfoBytes.length, buffer, 0, buffer.length);
		modelSuffix = byte4ToInt(modelSuffixInfoBytes);
		String suffix = numberToSuffix(modelSuffix);
		String temp = System.getProperty("java.io.tmpdir");
		// A new uniquely named file is created under the temp directory on every call, so calls
		// do not share or overwrite each other's file. fromFile picks its loader from this
		// extension.
		String filePath;
		try {
			filePath = File.createTempFile("model", suffix, new File(temp)).getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		// byteToFile prints write errors rather than throwing them, so a failed write shows up
		// only through the result of fromFile.
		byteToFile(filePath, buffer);
		boolean tempResult = fromFile(filePath);
		// Only a successful load schedules the temporary file for deletion when the JVM exits; a
		// failed load leaves the file in place.
		if (tempResult) {
			File file = new File(filePath);
			file.deleteOnExit();
		}
		return tempResult;
	}

	/**
	 * Saves the model as .s3m under a random numeric name in the temp directory, then reads the
	 * bytes back and puts format code 4 in front of them. Code 4 maps to ".s3m" in numberToSuffix,
	 * so fromStreamFile can load the result. Returns null when toFile fails.
	 */
	public byte[] toStreamFile() {
		byte[] temp = null;
		byte[] modelSuffixInfoBytes = new byte[4];
		String temPath = System.getProperty("java.io.tmpdir");
		String randomStr = String.valueOf(new Random().nextInt());
		String path = temPath + "/" + randomStr + ".s3m";
		boolean ret = toFile(path);
		if (!ret) {
			return null;
		}
		if (this.getLODCount() > 0) {
			// When the model has LODs, the bytes are read from a differently named file instead of
			// the path given to toFile; for example, random number 123 with 2 LODs reads
			// "<tmp>/123_Lod2.s3m".
			path = temPath + "/" + randomStr + "_Lod" + this.getLODCount() + ".s3m";
		}
		modelSuffixInfoBytes = intToByte4(4);
		File file = new File(path);
		temp = fileToByteArray(file);
		byte[] result = new byte[modelSuffixInfoBytes.length + temp.length];
		System.arraycopy(modelSuffixInfoBytes, 0, result, 0, modelSuffixInfoBytes.length);
		System.arraycopy(temp, 0, result, modelSuffixInfoBytes.length, temp.length);
		if (ret) {
			file.delete();
		}
		return result;
	}

	/**
	 * Little-endian encoding, lowest byte first: 4 becomes {4, 0, 0, 0}, and 0x01020304 becomes
	 * {0x04, 0x03, 0x02, 0x01}. byte4ToInt is its inverse.
	 */
	public static byte[] intToByte4(int i) {
		byte[] targets = new byte[4];
		targets[0] = (byte) (i & 0xFF);
		targets[1] = (byte) (i >> 8 & 0xFF);
		targets[2] = (byte) (i >> 16 & 0xFF);
		targets[3] = (byte) (i >> 24 & 0xFF);
		return targets;
	}

	public static int byte4ToInt(byte[] res) {
		// Masking with 0xFF stops sign extension, so the byte -1 adds 255 rather than -1. The
		// array needs at least 4 elements.
		int targets = (res[0] & 0xFF) | ((res[1] & 0xFF) << 8) | ((res[2] & 0xFF) << 16) | ((res[3] & 0xFF) << 24);
		return targets;
	}

	/**
	 * Maps format codes 1 to 7 to extensions. Any other code, including 0 or a negative value,
	 * keeps the ".osgb" default from the initializer. For example, 7 gives ".terrainz", which
	 * fromFile sends to the TIN loader.
	 */
	public static String numberToSuffix(int suffix) {
		String endWithName = ".osgb";
		switch (suffix) {
		case 1:
			endWithName = ".osgb";
			break;
		case 2:
			endWithName = ".3ds";
			break;
		case 3:
			endWithName = ".dae";
			break;
		case 4:
			endWithName = ".s3m";
			break;
		case 5:
			endWithName = ".obj";
			break;
		case 6:
			endWithName = ".off";
			break;
		case 7:
			endWithName = ".terrainz";
			break;
		}
		return endWithName;
	}

	public static byte[] fileToByteArray(File file) {
		byte[] buffer = null;
		FileInputStream fis = null;
		try {
			// The buffer is sized from file.length(), which is 0 for a missing file. In that case
			// the FileInputStream constructor throws, the error is printed, and an empty array is
			// returned rather than null.
			buffer = new byte[(int) file.length()];
			fis = new FileInputStream(file);
			fis.read(buffer);
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
				buffer.clone();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return buffer;
	}

	/**
	 * Creates or truncates the file and writes the whole array; exceptions are printed, not
	 * thrown, so callers cannot tell that a write failed.
	 */
	public static void byteToFile(String filePath, byte[] buf) {
		File file = new File(filePath);
		FileOutputStream os = null;
		BufferedOutputStream stream = null;
		try {
			os = new FileOutputStream(file);
			stream = new BufferedOutputStream(os);
			stream.write(buf);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stream != null) {
					// Closing the buffered stream first flushes its pending bytes into os; closing
					// os afterwards only makes sure the file handle is released.
					stream.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取模型中的一个子模型对象。
	 * 
	 * @param id:SkeletonID
	 * @return
	 */
	public Skeleton getSkeleton(SkeletonID id) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		// A zero handle from the native side means no sub-model at that position, and the method
		// then returns null instead of throwing. The Skeleton is given this Model as its second
		// argument.
		long handle = ModelNative.jni_GetSkeleton(getHandle(), id.getLODIndex(), id.getSkeletonIndex());
		Skeleton skeleton = null;
		if (handle != 0) {
			skeleton = new Skeleton(handle, this);
		}
		return skeleton;
	}

	/**
	 * 根据名称将模型中的一个子模型对象取出。
	 * 
	 * @param name
	 * @return
	 */

	public Skeleton getSkeleton(String name) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		// Lookup by name; as with the index overload, a zero native handle becomes a null result.
		long handle = ModelNative.jni_GetSkeleton(getHandle(), name);
		Skeleton skeleton = null;
		if (handle != 0) {
			skeleton = new Skeleton(handle, this);
		}
		return skeleton;
	}

	/**
	 * 获取模型中的一个子模型对象。
	 * 
	 * @param id
	 * @param matrix
	 * @return
	 */
	public Skeleton getSkeleton(SkeletonID id, double[] matrix) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		Skeleton skeleton = null;
		// The matrix must be a 4×4 transform given as exactly 16 doubles; other lengths are
		// rejected before the native call.
		if (matrix == null || matrix.length != 16) {
			throw new IllegalStateException(InternalResource.loadString("matrix", "Invalid_ArgumentValue",
					"data_resources"));
		}
		long handle = ModelNative.jni_GetSkeleton(getHandle(), id.getLODIndex(), id.getSkeletonIndex(), matrix);
		if (handle != 0) {
			skeleton = new Skeleton(handle, this);
		}
		return skeleton;
	}
	
	/**
	 * 获取模型材质。
	 * 
	 * @param name 材质名称
	 * @return
	 */
	public Material3D getMaterial(String name) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		long handle = ModelNative.jni_GetMaterial(getHandle(), name);
		Material3D material = null;
		if (handle != 0) {
			// The Material3D is built from both the material handle and this model's handle.
			material = new Material3D(handle, getHandle());
		}
		return material;
	}

	/**
	 * 获取模型的纹理数据。
	 * 
	 * @param name
	 * @return
	 */
	public TextureData getTexture(String name) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		long handle = ModelNative.jni_GetTexture(getHandle(), name);
		TextureData textureData = null;
		if (handle != 0) {
			textureData = new TextureData(handle);
		}
		return textureData;
	}

	/**
	 * 获取子模型的统计信息。
	 * 
	 * @param id
	 * @return
	 */
	public int[] getSkeletonInfo(SkeletonID id) {
		int[] info = null;
		info = new int[2];
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		// The skeleton handle is resolved first only to check the id; a zero handle throws. The
		// skeleton's own handle, not the model's, is then passed along with the indices to fill
		// the two-element info array.
		long handle = ModelNative.jni_GetSkeleton(getHandle(), id.getLODIndex(), id.getSkeletonIndex());
		if (handle == 0) {
			throw new IllegalStateException(InternalResource.loadString("id", "Invalid_ArgumentValue",
					"data_resources"));
		}

		ModelNative.jni_GetSkeletonInfo(handle, id.getLODIndex(), id.getSkeletonIndex(), info);
		return info;
	}

	/**
	 * 获取指定 LOD 层的模型统计信息，lodIndex 为 -1 时不指定层。
	 * 
	 * @param lodIndex
	 * @return
	 */
	public int[] getInfo(int lodIndex) {
		int[] info = null;
		info = new int[2];
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}

		int lodCount = ModelNative.jni_GetLodCount(getHandle());
		// Accepted values are -1 (no particular layer) or 0 through lodCount - 1. With lodCount 3,
		// the values -1, 0, 1 and 2 pass, while 3 or -2 throw. With lodCount 0, only -1 passes.
		if (lodIndex < -1 || (lodIndex >= 0 && lodIndex >= lodCount)) {
			throw new IllegalStateException(InternalResource.loadString("lod", "Invalid_ArgumentValue",
					"data_resources"));
		}
		ModelNative.jni_GetInfo(getHandle(), lodIndex, info);
		return info;
	}

	/**
	 * 添加模型和纹理。
	 * 
	 * @param subModel
	 *            模型数据。
	 */
	public void add(Skeleton subModel) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		if (subModel == null || subModel.getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("skeleton", "Global_ArgumentNull",
					"data_resources"));
		}
		// The sub-model's material must be non-null. Its texture handles are copied into a long
		// array in list order, so the native side receives the skeleton, material and textures in
		// one call.
		Material3D material = subModel.getMaterial();
		ArrayList<TextureData> textureDatas = material.getTextures();
		long[] texDatas = new long[textureDatas.size()];
		for (int i = 0; i < textureDatas.size(); i++) {
			texDatas[i] = textureDatas.get(i).getHandle();
		}
		// The handles are already copied into texDatas, so emptying the list returned by
		// getTextures does not affect what is passed on.
		textureDatas.clear();
		textureDatas = null;

		ModelNative.jni_Add(getHandle(), subModel.getHandle(), material.getHandle(), texDatas);
	}

	/**
	 * 按指定变换矩阵添加子模型。
	 * 
	 * @param subModel
	 * @param matrix
	 */
	public void add(Skeleton subModel, double[] matrix) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		if (subModel == null || subModel.getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("skeleton", "Global_ArgumentNull",
					"data_resources"));
		}
		if (matrix == null) {
			throw new IllegalStateException(InternalResource.loadString("matrix", "Global_ArgumentNull",
					"data_resources"));
		}
		// Same 16-value (4×4) rule as getSkeleton(SkeletonID, double[]); the transform is passed
		// to the native add together with the sub-model, material and texture handles.
		if (matrix != null && matrix.length != 16) {
			throw new IllegalStateException(InternalResource.loadString("matrix", "Invalid_ArgumentValue",
					"data_resources"));
		}
		Material3D material = subModel.getMaterial();
		ArrayList<TextureData> textureDatas = material.getTextures();
		long[] texDatas = new long[textureDatas.size()];
		for (int i = 0; i < textureDatas.size(); i++) {
			texDatas[i] = textureDatas.get(i).getHandle();
		}
		textureDatas.clear();
		textureDatas = null;

		ModelNative.jni_Add(getHandle(), matrix, subModel.getHandle(), material.getHandle(), texDatas);
	}

	/**
	 * 构建模型 LOD。
	 * 
	 * @return
	 */
	public boolean buildLOD() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		boolean result = false;
		result = ModelNative.jni_BuildLOD(getHandle());
		return result;
	}

	/**
	 * 分解模型
	 * 
	 * @return
	 */
	public ArrayList<Model> decompose() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		long[] model = null;
		ArrayList<Model> models = null;
		// A null array from the native side gives a null result rather than an empty list. Each
		// returned handle becomes its own owned Model that must be disposed separately.
		model = ModelNative.jni_Decompose(getHandle());
		if (model != null) {
			models = new ArrayList<Model>();
			for (int i = 0; i < model.length; i++) {
				models.add(internalCreateInstance(model[i]));
			}
		}
		return models;
	}

	/**
	 * 为未命名的子模型获得默认名称。
	 * 
	 * @param prefix
	 * @return
	 */
	public String getAvailableName(String prefix) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		// The prefix is passed unchanged; the native side decides the returned name.
		return ModelNative.jni_GetAvailableName(getHandle(), prefix);
	}

	/**
	 * 获取子模型的范围。
	 * 
	 * @return
	 */
	public BoundingBox getBoundingBox(SkeletonID id) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		if (id == null) {
			throw new IllegalStateException(InternalResource.loadString("id", "Global_ArgumentNull",
					"data_resources"));
		}
		// Same six-value corner layout as getBoundingBox(), limited to one sub-model.
		double[] pointValues = new double[6];
		ModelNative.jni_GetBoundingBox(getHandle(), id.getLODIndex(), id.getSkeletonIndex(), pointValues);
		Point3D point1 = new Point3D(pointValues[0], pointValues[1], pointValues[2]);
		Point3D point2 = new Point3D(pointValues[3], pointValues[4], pointValues[5]);
		BoundingBox boundingBox = new BoundingBox(point1, point2);
		return boundingBox;
	}

	/**
	 * 获取子模型的包围球。
	 * 
	 * @param id
	 * @param centerPoint
	 * @return
	 */
	public double getBoundingSphere(SkeletonID id, Point3D centerPoint) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		if (centerPoint == null) {
			throw new IllegalStateException(InternalResource.loadString("centerPoint", "Global_ArgumentNull",
					"data_resources"));
		}
		// The sphere's centre is written into the caller's Point3D and the radius is the return
		// value, so the caller must supply a non-null point to receive the centre.
		double[] centerPoints = new double[3];
		double radius = ModelNative
				.jni_GetBoundingSphere(getHandle(), id.getLODIndex(), id.getSkeletonIndex(), centerPoints);
		centerPoint.setX(centerPoints[0]);
		centerPoint.setY(centerPoints[1]);
		centerPoint.setZ(centerPoints[2]);
		return radius;
	}

	/**
	 * 删除模型的LOD。
	 * 
	 * @return
	 */
	public boolean removeLOD() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		boolean result = false;
		result = ModelNative.jni_RemoveLOD(getHandle());
		return result;
	}

	/**
	 * 删除子模型。
	 * 
	 * @param id
	 * @return
	 */
	public boolean removeSkeleton(SkeletonID id) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		if (id == null) {
			throw new IllegalStateException(InternalResource.loadString("id", "Global_ArgumentNull",
					"data_resources"));
		}
		boolean result = false;
		// Removal by position; the boolean is the native result, passed on unchanged.
		result = ModelNative.jni_RemoveSkeleton(getHandle(), id.getLODIndex(), id.getSkeletonIndex());
		return result;
	}

	/**
	 * 根据子模型名称删除子模型。
	 * 
	 * @param name
	 * @return
	 */
	public boolean removeSkeleton(String name) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		boolean result = false;
		// Removal by name; no null check is made on name before the native call.
		result = ModelNative.jni_RemoveSkeleton(getHandle(), name);
		return result;
	}

	/**
	 * 将所传入的一组模型按照细节层次的先高后低的顺序创建模型 LOD 层次。
	 * 
	 * @param listModel
	 * @return
	 */
	public boolean setLODs(ArrayList<Model> listModel) {
		if (listModel == null) {
			throw new IllegalStateException(InternalResource.loadString("listModel", "Global_ArgumentNull",
					"data_resources"));
		}
		// The handle array keeps the list order, so index 0 of the list stays the first LOD level
		// passed to the native side.
		long[] listModelObjs = new long[listModel.size()];
		for (int i = 0; i < listModel.size(); i++) {
			listModelObjs[i] = listModel.get(i).getHandle();
		}
		boolean result = false;
		result = ModelNative.jni_SetLODs(getHandle(), listModelObjs);
		return result;
	}

	/**
	 * 按指定的 LOD 比例创建模型 LOD 层次。
	 * 
	 * @param listModel
	 * @param listLodScales
	 * @return
	 */
	public boolean setLODs(ArrayList<Model> listModel, ArrayList<Double> listLodScales) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		if (listModel == null) {
			throw new IllegalStateException(InternalResource.loadString("listModel", "Global_ArgumentNull",
					"data_resources"));
		}
		if (listLodScales == null) {
			throw new IllegalStateException(InternalResource.loadString("listLodScales", "Global_ArgumentNull",
					"data_resources"));
		}
		long[] listModelObjs = new long[listModel.size()];
		for (int i = 0; i < listModel.size(); i++) {
			listModelObjs[i] = listModel.get(i).getHandle();
		}
		// Each Double is unboxed here, so a null element throws NullPointerException; the two
		// lists' lengths are not compared in Java.
		double[] listLodScaleObjs = new double[listLodScales.size()];
		for (int i = 0; i < listLodScales.size(); i++) {
			listLodScaleObjs[i] = listLodScales.get(i);
		}
		boolean result = false;
		result = ModelNative.jni_SetLODs2(getHandle(), listModelObjs, listLodScaleObjs);
		return result;
	}
	
	/**
	 * 设置模型在世界坐标系中的变换矩阵。 
	 * 
	 * @param matrix
	 */
	public void setMatrix(Matrix matrix) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		if (matrix == null) {
			throw new IllegalStateException(InternalResource.loadString("matrix", "Global_ArgumentNull",
					"data_resources"));
		}
		// Passes the Matrix object's native handle, whereas the double[] overload passes 16 raw
		// values.
		ModelNative.jni_SetMatrix2(getHandle(), matrix.getHandle());
	}
	
	/**
	 * 设置模型在世界坐标系中的变换矩阵。 
	 * 
	 * @param matrix
	 */
	public void setMatrix(double[] matrix) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		if (matrix == null) {
			throw new IllegalStateException(InternalResource.loadString("matrix", "Global_ArgumentNull",
					"data_resources"));
		}
		// The array must hold exactly 16 values (a 4×4 matrix).
		if (matrix != null && matrix.length != 16) {
			throw new IllegalStateException(InternalResource.loadString("matrix", "Invalid_ArgumentValue",
					"data_resources"));
		}
		ModelNative.jni_SetMatrix(getHandle(), matrix);
	}

	/**
	 * 更新子模型。
	 * 
	 * @param subModel
	 */
	public void update(Skeleton subModel) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}

		if (subModel == null) {
			throw new IllegalStateException(InternalResource.loadString("skeleton", "Global_ArgumentNull",
					"data_resources"));
		}

		// Collects the material and texture handles the same way as add, then replaces the
		// matching sub-model on the native side.
		Material3D material = subModel.getMaterial();
		ArrayList<TextureData> textureDatas = material.getTextures();
		long[] texDatas = new long[textureDatas.size()];
		for (int i = 0; i < textureDatas.size(); i++) {
			texDatas[i] = textureDatas.get(i).getHandle();
		}
		textureDatas.clear();
		textureDatas = null;

		ModelNative.jni_Update(getHandle(), subModel.getHandle(), material.getHandle(), texDatas);
	}

	/**
	 * 从模型实体管理类中取出模型，添加到新的模型中去。
	 * 
	 * @param em
	 * @param name
	 * @return
	 */

	public boolean addSkeleton(ModelEntityManager em, String name) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		if (name == null) {
			throw new IllegalStateException(InternalResource.loadString("name", "Global_ArgumentNull",
					"data_resources"));
		}
		if (em == null) {
			throw new IllegalStateException(InternalResource.loadString("em", "Global_ArgumentNull",
					"data_resources"));
		}
		boolean result = false;
		// Copies the named sub-model from the entity manager into this model using their two
		// native handles; both name and em are checked for null first.
		result = ModelNative.jni_AddSkeleton(getHandle(), em.getHandle(), name);
		return result;
	}

	/**
	 * 从模型实体管理类中取出模型，添加到新的模型中去。
	 * 
	 * @param em
	 * @param name
	 * @param matrix
	 * @return
	 */

	public boolean addSkeleton(ModelEntityManager em, String name, double[] matrix) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources"));
		}
		if (name == null) {
			throw new IllegalStateException(InternalResource.loadString("name", "Global_ArgumentNull",
					"data_resources"));
		}
		if (em == null) {
			throw new IllegalStateException(InternalResource.loadString("em", "Global_ArgumentNull",
					"data_resources"));
		}
		boolean result = false;
		// Same as the two-argument overload, with a transform array passed straight to the native
		// call.
		result = ModelNative.jni_AddSkeleton(getHandle(), em.getHandle(), name, matrix);
		return result;
	}
}
