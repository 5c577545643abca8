/*
 * Wraps a native skeleton, the geometry of one model part (vertices, index tables, normals,
 * texture coordinates, vertex colors), and forwards each read or write to SkeletonNative through
 * the handle set at construction. It also keeps a Java-side material, the primitive type used when
 * index tables are written, and a three-slot handles array that setVertices passes to native code
 * and the later setters pass back. Vertices must be set first, because the index and normal
 * setters refuse to run while the slots they test are zero. Every accessor except
 * setDrawPrimitiveType throws IllegalStateException once the handle is 0.
 */
package com.torrerio.data;

import java.awt.Color;
import java.util.ArrayList;

/**
 * <p>
 * 骨架是用来定义模型的渲染行为的，骨架由顶点表，顶点索引表，渲染样式，渲染状态，纹理，材料组成。
 * <p>
 * 骨架在渲染的时候，先根据骨架定义的渲染状态设置需要渲染的状态，然后根据渲染状态，用顶点索引表中的索引来获取顶点表中的顶点，然后根据渲染样式来渲染这些顶点和顶点色，
 * <p>
 * 此外，还用到了骨架中的纹理来渲染顶点上的纹理。
 * 
 */
public class Skeleton extends InternalHandleDisposable {

	/**
	 * Java-side material whose name is mirrored in the native skeleton. It stays null when the
	 * entity-manager constructor finds no material, or a type code it does not handle. dispose
	 * disposes it, and so does setMaterial before replacing it.
	 */
	private Material3D material = null;
	/**
	 * Kept only on the Java side. Its value() is sent to native code each time setIndexes,
	 * setTextureIndexes or setVertexIndexes runs, so changing it later does not alter tables
	 * already written.
	 */
	private DrawPrimitiveType primitiveType = DrawPrimitiveType.DPT_TRIANGLE_LIST;
	/**
	 * Native handles shared with the native setters: setVertices passes this array in, setIndexes
	 * and setNormals need slot 0 or slot 1 to be nonzero, and setTextureIndexes and
	 * setVertexIndexes need slot 0.
	 */
	private long[] handles = new long[3];

	/**
	 * Wraps a copy of an existing native skeleton and resolves its material through the entity
	 * manager. A type code of 1 or 2 yields a Material3DPBR and 3 yields a plain Material3D; a
	 * zero material handle or any other code leaves material null.
	 */
	protected Skeleton(long skeletonHandle, ModelEntityManager pEM) {
		material = null;
		primitiveType = DrawPrimitiveType.DPT_TRIANGLE_LIST;
		setHandle(SkeletonNative.jni_New(skeletonHandle), true);
		long materialHandle = SkeletonNative.jni_GetMaterial_pEM(skeletonHandle, pEM.getHandle());

		if (materialHandle != 0) {
			int materialType = Material3DNative.jni_GetMaterialType(materialHandle);
			switch (materialType) {
			case 1:
			case 2:
				material = new Material3DPBR(materialHandle, pEM);
				break;
			case 3:
				material = new Material3D(materialHandle, pEM);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Copies the native skeleton as the entity-manager constructor does, but takes the material
	 * from the model by name instead of building it from a type code.
	 */
	protected Skeleton(long skeletonHandle, Model model) {
		material = null;
		primitiveType = DrawPrimitiveType.DPT_TRIANGLE_LIST;
		setHandle(SkeletonNative.jni_New(skeletonHandle), true);
		// 骨架根据材质名称从模型中取得材质
		String MaterialName=SkeletonNative.jni_GetMaterialName(skeletonHandle);
		material=model.getMaterial(MaterialName);			
	}

	/**
	 * 构造一个默认的骨架。
	 * <p>
	 * 骨架是模型中的重要组成部分，骨架由顶点表，顶点索引表，纹理坐标索引表，纹理坐标组成数组。
	 * 一个模型中用得最多的是骨架的几何数据，即：骨架的顶点表，顶点索引表，顶点颜色表等等。
	 * 另外纹理坐标表和法线坐标表下的数组也和顶点坐标有关。
	 * <p>
	 * 材料赋值为默认材料。
	 */
	public Skeleton() {
		material = new Material3D();// 骨干的材质
		// The default material's name is written to the new native skeleton before it is wrapped,
		// so check() finds the recorded name and the material name equal from the start.
		long handle = SkeletonNative.jni_New();
		SkeletonNative.jni_SetMaterialName(handle, material.getName());
		setHandle(handle, true);
		// Zero slots mean no vertices have been set yet, so the index and normal setters throw
		// until setVertices runs.
		handles[0] = 0;
		handles[1] = 0;
		handles[2] = 0;

	}

	/**
	 * 以指定的名称构造一个骨架。
	 * 
	 * @param name
	 *            骨架的名称。
	 */
	public Skeleton(String name) {
		material = new Material3D(); // 骨干的材质
		// Same steps as the default constructor, except the native skeleton is created with the
		// given name.
		long handle = SkeletonNative.jni_New(name);
		SkeletonNative.jni_SetMaterialName(handle, material.getName());
		setHandle(handle, true);
		handles[0] = 0;
		handles[1] = 0;
		handles[2] = 0;
	}

	/**
	 * 以指定的骨架来创建新的骨架。
	 * <p>
	 * 骨架是模型中的重要组成部分，骨架由顶点表，顶点索引表，纹理坐标索引表，纹理坐标组成数组。一个模型中用得最多的是骨架的几何数据，如：骨架的顶点表，顶点索引表，
	 * 纹理坐标表合集，纹理坐标索引表合集，法线坐标表合集，顶点颜色表等等。这些属性都可以在该类中获得
	 * ，颜色表需要说明的是用来记录三维模型的顶点颜色值，即三维模型顶点的实际颜色值。 另外纹理坐标表和法线坐标表下的数组也和顶点坐标有关。
	 * 
	 * @param skeletonSrc
	 *            源对象
	 */
	public Skeleton(Skeleton skeletonSrc) {
		// The native side copies the geometry; the material is copied on the Java side through
		// getMaterial, which keeps its kind and throws if the source has been disposed.
		setHandle(SkeletonNative.jni_New(InternalHandle.getHandle(skeletonSrc)), true);
		material = skeletonSrc.getMaterial();
	}

	@Override
	public void dispose() {
		// A second call finds the handle already cleared and throws UnsupportedOperationException,
		// so dispose may run at most once.
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(msg);
		}

		// The native skeleton is deleted only when this wrapper owns it; every constructor here
		// passes true to setHandle.
		if (getIsDisposable()) {
			SkeletonNative.jni_Delete(getHandle());
			clearHandle();
		}

		// The Java material is disposed whether or not the native skeleton was owned.
		if (material != null)
			material.dispose();

		for (int i = 0; i < handles.length; i++) {
			handles[i] = 0;
		}
		// After this the handles array is gone, so the instance must not be used again.
		handles = null;

	}

	// 是否封闭
	public boolean isClosed() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return SkeletonNative.jni_IsClosed(getHandle());
	}

	/**
	 * 设置三维模型绘制元素类型
	 * 
	 * @param primitiveType
	 *            三维模型绘制元素类型
	 */
	public void setDrawPrimitiveType(DrawPrimitiveType primitiveType) {
		this.primitiveType = primitiveType;
	}

	/**
	 * 获取骨架是否表征为一个面（Face），面由一组多边形构成，而多边形由三边组成。
	 * 
	 * @return 骨架是否表征为一个面，即是否为面骨架。若为面骨架则返回True，否则返回False。
	 */
	public boolean isFace() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return SkeletonNative.jni_IsFace(getHandle());
	}

	/**
	 * 使用指定顶点集合创建并封装三维模型顶点表结构的方法。
	 * 
	 * @param Vertices
	 *            三角面集合，由空间坐标点组成。
	 * @return 是否成功。
	 * */
	public boolean setVertices(double[] Vertices) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if (Vertices == null) {
			String msg = InternalResource.loadString("Vertices", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Returns the native success flag. The double and float overloads differ only in the
		// native entry point they call.
		return SkeletonNative.jni_SetVertices(getHandle(), Vertices, handles);
	}

	/**
	 * 使用指定顶点集合创建并封装三维模型顶点表结构的方法。
	 * 
	 * @param Vertices
	 *            三角面集合，由空间坐标点组成。
	 * @return 是否成功。
	 * */
	public boolean setVertices(float[] Vertices) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if (Vertices == null) {
			String msg = InternalResource.loadString("Vertices", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return SkeletonNative.jni_SetVertices2(getHandle(), Vertices, handles);
	}

	/**
	 * 判断该骨架与指定的骨架是否相同。
	 * 
	 * @param skeletonCompared
	 *            用作比较的骨架对象。
	 * @return 如果相同返回 true，否则为 false 。
	 */
	public boolean isSameWith(Skeleton skeletonCompared) {
		// The argument is tested before this object's own state, so a null argument throws even on
		// a disposed skeleton.
		if(skeletonCompared==null){
			String msg = InternalResource.loadString("skeletonCompared", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(msg);
		}
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

        // Compares the two native skeletons by handle. The liveness call after it keeps
        // skeletonCompared reachable until the native comparison has finished.
        boolean issame =  SkeletonNative.jni_IsSameWith(getHandle(), skeletonCompared.getHandle());
        InternalHandleDisposable.makeSureNativeObjectLive(skeletonCompared);
		return issame;
	}

	/**
	 * 检查骨架记录的材质名称是否与当前材质一致，并检查材质本身。
	 * 
	 * @return 检查是否通过。
	 */
	public boolean check() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The recorded material name is compared only when a material is present.
		if (material != null && !SkeletonNative.jni_GetMaterialName(getHandle()).equals(material.getName()))
			return false;

		// With no material the check passes; otherwise, once the names match, the result is the
		// material's own check.
		if (material != null) {
			boolean isSuccess = material.check();
			if (!isSuccess)
				return isSuccess;
		}
		return true;
	}

	/**
	 * 获取骨架的外接矩形。
	 * 
	 * @return 骨架的外接矩形。
	 */
	public BoundingBox getBoundingBox() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The native call fills six values, maximum x, y, z and then minimum x, y, z. For example,
		// {10, 20, 5, 0, 0, -5} gives max (10, 20, 5) and min (0, 0, -5).
		double[] corners = new double[6];
		SkeletonNative.jni_GetBoundingBox(getHandle(), corners);
		Point3D max = new Point3D(corners[0], corners[1], corners[2]);
		Point3D min = new Point3D(corners[3], corners[4], corners[5]);
		return new BoundingBox(max, min);
	}

	/**
	 * 获取或设置骨架的名称，名称标示骨架本身。
	 */
	public void setName(String value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		
		 SkeletonNative.jni_SetName(getHandle(), value);
	}

	/**
	 * 获取或设置骨架的名称，名称标示骨架本身。
	 */
	public String getName() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return SkeletonNative.jni_GetName(getHandle());
	}

	/**
	 * 设置或获取骨架的材质（C3DMaterial）。客户端可以设置或更改骨架的外观属性及透明度。
	 * <p>
	 * 一个骨架只能对应一个色料，而模型的一个或者多个骨架可以对应同一个材质。
	 */
	public void setMaterial(Material3D value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if(value==null){
			String msg = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(msg);
		}
		
		// The native side records only the name, which is written before the old material is
		// dropped. The stored material is a new object built from value, so the caller keeps its
		// own instance.
		SkeletonNative.jni_SetMaterialName(getHandle(), value.getName());		

		if (material != null) {			
			material.dispose();
			material = null;
		}

		// A COMMON material is rebuilt as Material3D. Any other type is cast to Material3DPBR, so
		// value must then be one.
		if(value.getMaterialType() == MaterialType.COMMON)
			material = new Material3D(value);
		else{
			material = new Material3DPBR((Material3DPBR)value);
		}
	}

	
	/**
	 * Updates only the name recorded natively and leaves the Java-side material as it is, so
	 * check() fails until the two names agree.
	 */
	private void setMaterialName(String value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if(value==null){
			String msg = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(msg);
		}

		SkeletonNative.jni_SetMaterialName(getHandle(), value);
	}
	/**
	 * 设置或获取骨架的材质（C3DMaterial）。客户端可以设置或更改骨架的外观属性及透明度。
	 * <p>
	 * 一个骨架只能对应一个色料，而模型的一个或者多个骨架可以对应同一个材质。
	 */
	public Material3D getMaterial() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		
		// A skeleton built from a native skeleton without a recognised material has none, and gets
		// null here.
		if(material==null)
			return null;
		
		
		// Returns a new object built from the stored material, never the stored instance. A type
		// that is neither COMMON nor PBR yields null.
		if(material.getMaterialType() == MaterialType.COMMON)
			return new Material3D(material);
		else if(material.getMaterialType() == MaterialType.PBR)
			 return new Material3DPBR((Material3DPBR)material);
		else
			return null;
	}

	/**
	 * 获取或设置骨架的顶点索引表。骨架在渲染时即根据顶点索引找到特定顶点的位置。
	 */
	public int[] getIndexes() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// isGroup false selects the plain index table; getVertexIndexes makes the same call and
		// returns the same data.
		return SkeletonNative.jni_GetIndexes(getHandle(), false);
	}

	/**
	 * 设置骨架的顶点索引表，须先设置顶点。
	 * 
	 * @param value
	 *            顶点索引表
	 */
	public void setIndexes(int[] value) {

		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if(value==null){
			String msg = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Only slots 0 and 1 are checked, and at least one must be nonzero, meaning setVertices
		// has run.
		if (handles[0] == 0 && handles[1] == 0) {
			String msg = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Written with both flags false. The material must be set, because its handle is passed
		// along with the primitive type.
		SkeletonNative.jni_SetIndexes(getHandle(), value, false, false, primitiveType.value(), handles,
				material.getHandle());
	}

	/**
	 * 获取或设置骨架的法线坐标表。法线坐标表是一个三维空间法线向量组成的列表。
	 */
	public float[] getNormals() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		return SkeletonNative.jni_GetNormals(getHandle());

	}

	/**
	 * 获取或设置骨架的法线坐标表。法线坐标表是一个三维空间法线向量组成的列表。须先设置顶点。
	 */
	public void setNormals(float[] value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if(value==null){
			String msg = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Same vertex precondition as setIndexes.
		if (handles[0] == 0 && handles[1] == 0) {
			String msg = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(msg);
		}
		// No skeleton handle is passed, so the normals reach the native geometry only through the
		// handles array.
		SkeletonNative.jni_SetNormals(value, handles);
	}

	/**
	 * 获取或设置骨架的纹理坐标表集合。
	 * <p>
	 * 骨架三维建模时，可能携带一幅或多幅与骨架对应的纹理贴图。为表征该纹理与骨架各顶点的匹配对应关系，需要添加纹理坐标表。
	 * 该纹理坐标表与纹理坐标索引表结合使用。
	 */
	public ArrayList<float[]> getTextureCoords() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// A null native result gives an empty list, and null slots are skipped, so list positions
		// can differ from native slot numbers. For example, slots {a, null, b} come back as [a,
		// b].
		ArrayList<float[]> values = new ArrayList<float[]>();
		Object[] objValues = SkeletonNative.jni_GetTextureCoords(getHandle());
		if (objValues != null) {
			for (int i = 0; i < objValues.length; i++) {
				float[] float2ds = (float[]) objValues[i];
				if (float2ds != null)
					values.add(float2ds);
			}
		}
		return values;
	}

	/**
	 * 获取或设置骨架的纹理坐标表集合。
	 * <p>
	 * 骨架三维建模时，可能携带一幅或多幅与骨架对应的纹理贴图。为表征该纹理与骨架各顶点的匹配对应关系，需要添加纹理坐标表。
	 * 该纹理坐标表与纹理坐标索引表结合使用。
	 */
	public void setTextureCoords(ArrayList<float[]> listValues) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if(listValues==null){
			String msg = InternalResource.loadString("listValues", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// List position i becomes texture slot i. A null entry throws partway through, after the
		// earlier entries have already been written.
		for (int i = 0; i < listValues.size(); i++) {
			float[] vlues = listValues.get(i);
			if(vlues==null){
				String msg = InternalResource.loadString("vlues", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalStateException(msg);
			}
			SkeletonNative.jni_SetTextureCoord(i, vlues, handles);
		}
	}

	/**
	 * 获取或设置骨架的纹理坐标索引表。
	 * <p>
	 * 骨架通过纹理坐标索引表查得顶点在纹理坐标表中的位置，是实现纹理贴图的关键部分。
	 */
	public int[] getTextureIndexes() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// isGroup true selects the grouped table, the path that setTextureIndexes and
		// setVertexIndexes write through.
		return SkeletonNative.jni_GetIndexes(getHandle(), true);

	}

	/**
	 * 获取或设置骨架的纹理坐标索引表。
	 * <p>
	 * 骨架通过纹理坐标索引表查得顶点在纹理坐标表中的位置，是实现纹理贴图的关键部分。
	 */
	public void setTextureIndexes(int[] value) {

		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if(value==null){
			String msg = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Unlike setIndexes, only slot 0 is tested.
		if (handles[0] == 0) {
			String msg = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// With isGroup and isTextureIndexes both true, this table is kept apart from the one
		// setVertexIndexes writes with isTextureIndexes false.
		SkeletonNative.jni_SetIndexes(getHandle(), value, true, true, primitiveType.value(), handles,
				material.getHandle());
	}

	/**
	 * 获取或设置骨架的顶点索引关系。
	 */
	public int[] getVertexIndexes() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return SkeletonNative.jni_GetIndexes(getHandle(), false);
	}

	/**
	 * 获取或设置骨架的顶点索引关系。
	 */
	public void setVertexIndexes(int[] value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if(value==null){
			String msg = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if (handles[0] == 0) {
			String msg = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Writes through the grouped path, with isGroup true and isTextureIndexes false.
		SkeletonNative.jni_SetIndexes(getHandle(), value, true, false, primitiveType.value(), handles,
				material.getHandle());
	}

	/**
	 * 获取或设置骨架的顶点表。
	 * <p>
	 * 骨架的顶点表是构成骨架的关键要素之一，其基本单位是三维顶点。
	 * 顶点坐标表与顶点索引表结合使用，确定三角面的三个顶点。骨架中一个顶点可能被多个三角面共享。
	 */
	public double[] getVertices() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return SkeletonNative.jni_GetVertices(getHandle());
	}

	/**
	 * 获取或设置骨架的顶点表颜色。
	 * <p>
	 * 若为获取，则返回的颜色表记录三维模型的顶点颜色值，顶点表中的每一个颜色表示组成该模型三角面集合中对应顶点的颜色。若为设置，则将添加至顶点表的颜色列表中。
	 */
	public Color[] getVertexColors() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		Object[] objStr = SkeletonNative.jni_GetVertexColors(getHandle());
		Color[] colors = new Color[objStr.length];
		for (int i = 0; i < objStr.length; i++) {
			// 每个颜色按 A、R、G、B 顺序存放
			int[] rgb = (int[]) objStr[i];
			// Each element is an int[4]. For example, {255, 10, 20, 30} becomes Color(10, 20, 30)
			// with alpha 255.
			colors[i] = new Color(rgb[1], rgb[2], rgb[3], rgb[0]);
		}
		return colors;
	}

	/**
	 * 获取或设置骨架的顶点表颜色。
	 * <p>
	 * 若为获取，则返回的颜色表记录三维模型的顶点颜色值，顶点表中的每一个颜色表示组成该模型三角面集合中对应顶点的颜色。
	 * 若为设置，则将添加至顶点表的颜色列表中。
	 */
	public void setVertexColors(Color[] value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if(value==null){
			String msg = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(msg);
		}
		// Each colour is packed in the same A, R, G, B order the getter unpacks, so values read by
		// getVertexColors can be passed back in the same layout.
		Object[] objValues = new Object[value.length];
		for (int i = 0; i < value.length; i++) {
			int[] rgb = new int[4];
			rgb[0] = value[i].getAlpha();
			rgb[1] = value[i].getRed();
			rgb[2] = value[i].getGreen();
			rgb[3] = value[i].getBlue();
			objValues[i] = rgb;
		}
		 SkeletonNative.jni_SetVertexColors(getHandle(), objValues);
	}

}
