/*
 * Wraps a native CSG tree node held by a long handle and forwards queries, transforms and boolean
 * operations to the static natives in CSGNodeNative. Most methods first reject a handle of zero
 * with an IllegalArgumentException. createInstance reads the native node type and picks
 * CSGBooleanNode or CSGSimpleNode, returning null for any other type. union, intersect and
 * difference each wrap the handle of a new native result in a fresh CSGBooleanNode.
 */
package com.torrerio.data;

/**
 *  积分体集合拓扑的基类。
 */
public abstract class CSGNode extends InternalHandleDisposable {
	/**
	 * Read once at class load; createInstance compares native type codes against this array before
	 * it tries to parse them.
	 */
	private final static int[] predefinedNodeTypes = Enum.getPredefineValues(CSGNodeType.class);
	/**
	 * Set only by createInstance, for the two predefined node types; other creation paths leave it
	 * null.
	 */
	protected CSGNodeType m_nodeType;

	protected CSGNode(){
	}

	protected CSGNode(CSGNode obj){
		
	}

	/**
	 * <p>
	 * 返回该节点的包围和（BoundingBox）。
	 * </p>
		 * @return 返回包围和（BoundingBox)。
		 */
	public BoundingBox getBoundingBox()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getBoundingBox", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The native call fills six numbers: indices 0 to 2 become one corner and 3 to 5 the
		// other, so {0,0,0,2,3,4} gives corners (0,0,0) and (2,3,4).
		double[] boudingboxs = new double[6];
		CSGNodeNative.jni_GetBoundingBox(this.getHandle(), boudingboxs);

		Point3D leftbottom = new Point3D(boudingboxs[0], boudingboxs[1], boudingboxs[2]);
		Point3D righttop = new Point3D(boudingboxs[3], boudingboxs[4], boudingboxs[5]);
		BoundingBox rs = new BoundingBox(leftbottom, righttop);
		return rs;
	}

	/**
	 * <p>
	 * 返回所关联的矩阵
	 * </p>
	 * @return 返回所关联的矩阵。
	 */
	public Matrix getMatrix()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getMatrix", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		long ghandle = CSGNodeNative.jni_GetMatrix(getHandle());
		Matrix rs = new Matrix(ghandle);
		return rs;
	}

	/**
	 * <p>
	 * 获取积分体集合拓扑的类型。
	 * </p>
	 * @return 拓扑集合拓扑的类型。
	 */
	public CSGNodeType getType()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getCsgNodeType", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		int nTypeInt = CSGNodeNative.jni_GetCsgNodeType(this.getHandle());
		// Builds a new CSGNodeType from the native code rather than looking it up through
		// parseUGCValue, so an unknown code gives an item instead of an exception.
		CSGNodeType rs = new CSGNodeType(nTypeInt, nTypeInt);
		return rs;
	}

	@Override
	public CSGNode clone()
	{
		if (this == null)
		{
			String message = InternalResource.loadString("clone", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		CSGNode rs = null;
		// A zero handle from the native clone makes the method return null.
		long ghandle = CSGNodeNative.jni_Clone(this.getHandle());
		if (ghandle != 0)
		{
			rs = InternalCSGNode.createInstance(ghandle);
			// The copy comes back marked not disposable.
			InternalHandleDisposable.setIsDisposable(rs, false);
		}
		return rs;
	}

	@Override
	public void dispose()
	{
		;
	}

	static CSGNode createInstance(long csgNodeHandle)
	{
		if (csgNodeHandle == 0)
		{
			// A zero handle maps to null.
			return null;
		}
		CSGNode rs = null;
		int enumVaule = CSGNodeNative.jni_GetCsgNodeType(csgNodeHandle);
		boolean isCustomEnum = true;//判断这个enum是否为自定义enum
		// A linear scan suffices because only the predefined CSGNodeType codes are in the array;
		// any other code counts as custom.
		for (int i = 0; i < predefinedNodeTypes.length; i++)
		{
			if (enumVaule == predefinedNodeTypes[i])
			{
				isCustomEnum = false;
				break;
			}
		}

		if (!isCustomEnum)
		{
			// Only predefined codes reach this point, so parseUGCValue's unknown-value exception
			// is not expected here.
			CSGNodeType ss = CSGNodeType.parseUGCValue(enumVaule);

			// Code 1 yields a CSGBooleanNode and code 2 a CSGSimpleNode; a predefined code
			// matching neither leaves rs null.
			if (ss.equals(CSGNodeType.BOOLEANNODE))
			{
				rs = new CSGBooleanNode(csgNodeHandle);
			}
			else if (ss.equals(CSGNodeType.SIMPLENODE))
			{
				rs = new CSGSimpleNode(csgNodeHandle);
			}
			if (rs != null)
			{
				rs.m_nodeType = ss;
			}
		}
		if (rs != null)
		{
			// Nodes built here are marked disposable, unlike those made by clone and fromJson.
			rs.setIsDisposable(true);
		}
		return rs;
	}

	protected static void clearHandle(CSGNode object)
	{
		object.clearHandle();
	}

	protected static CSGNode internalCreateInstance(long csgNodeHandle)
	{
		// Lets subclasses reach the package-private factory.
		return CSGNode.createInstance(csgNodeHandle);
	}

	public String toJson()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("saveToJson", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		String rs = CSGNodeNative.jni_SaveToJson(getHandle());
		return rs;
	}

	public static CSGNode fromJson(String icsgNodeJason)
	{
		// Only the empty string is rejected here; a zero handle from the native parser makes the
		// method return null.
		if ("".equals(icsgNodeJason))
		{
			String message = InternalResource.loadString("fromJson", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		CSGNode rs = null;
		long ghandle = CSGNodeNative.jni_FromJson(icsgNodeJason);
		if (ghandle != 0)
		{
			rs = InternalCSGNode.createInstance(ghandle);
			InternalHandleDisposable.setIsDisposable(rs, false);
		}

		return rs;
	}

	public CSGBooleanNode union(CSGNode iNode){
		// A null operand gives null instead of an exception; the same holds for intersect and
		// difference.
		if (iNode == null)
		{
			return null;
		}
		
		long ghandle = CSGNodeNative.jni_OperationUnion(getHandle(), iNode.getHandle());
		CSGBooleanNode rs = new CSGBooleanNode(ghandle);

		return rs;
	}

	public CSGBooleanNode union(CSGEntity iEntity){
		if (iEntity == null)
		{
			return null;
		}
		
		// The variants ending in 1 send an entity handle as the second operand instead of a node
		// handle.
		long ghandle = CSGNodeNative.jni_OperationUnion1(getHandle(), iEntity.getHandle());
		CSGBooleanNode rs = new CSGBooleanNode(ghandle);
		return rs;
	}

	public CSGBooleanNode intersect(CSGNode iNode){
		if (iNode == null)
		{
			return null;
		}

		long ghandle = CSGNodeNative.jni_OperationIntersect(getHandle(), iNode.getHandle());
		CSGBooleanNode rs = new CSGBooleanNode(ghandle);

		return rs;
	}

	public CSGBooleanNode intersect(CSGEntity iEntity){
		if (iEntity == null)
		{
			return null;
		}
		
		long ghandle = CSGNodeNative.jni_OperationIntersect1(getHandle(), iEntity.getHandle());
		CSGBooleanNode rs = new CSGBooleanNode(ghandle);
		return rs;
	}
	public void translate(Point3D itrancelate)  {
		if (itrancelate == null)
		{
			String message = InternalResource.loadString("translate", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The three components of the point are passed as the x, y and z offsets; scale and rotate
		// pass their points the same way.
		CSGNodeNative.jni_Translate(getHandle(), itrancelate.getX(), itrancelate.getY(), itrancelate.getZ());
	}

	public void multiply(Matrix imatrix) {
		if (imatrix == null)
		{
			String message = InternalResource.loadString("multiply", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Only the matrix's native handle is passed.
		CSGNodeNative.jni_Multiply(getHandle(), imatrix.getHandle());
	}

	public CSGBooleanNode difference(CSGNode iNode)  {
		if (iNode == null)
		{
			return null;
		}
		long ghandle = CSGNodeNative.jni_OperationDifference(getHandle(), iNode.getHandle());
		CSGBooleanNode rs = new CSGBooleanNode(ghandle);
		return rs;
	}

	public CSGBooleanNode difference(CSGEntity iEntity){
		if (iEntity == null)
		{
			return null;
		}

		long ghandle = CSGNodeNative.jni_OperationDifference1(getHandle(), iEntity.getHandle());
		CSGBooleanNode rs = new CSGBooleanNode(ghandle);
		return rs;
	}

	public void scale(Point3D iscale)  {
		if (iscale == null)
		{
			String message = InternalResource.loadString("scale", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		CSGNodeNative.jni_Scale(getHandle(), iscale.getX(), iscale.getY(), iscale.getZ());
	}

	public void rotate(Point3D irotate)  {
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("rotate", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		CSGNodeNative.jni_Rotate(getHandle(), irotate.getX(), irotate.getY(), irotate.getZ());
	}
}
