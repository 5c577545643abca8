package com.torrerio.ui;

/**
 * Each value is a distinct power of two from 1 to 2048, so values can be ORed into the mask
 * EditHandleOptions uses. A new type must take a bit that is still unused.
 */
public class EditHandleType extends com.torrerio.data.Enum
{
	/**
	 * 得到一个表示编辑句柄类型枚举值的 EditHandleType 的实例
	 * <p>
	 * 编辑句柄类型 BOTTOMLEFT：指下边框左角的编辑句柄。
	 * </p>
	 */
	public static final EditHandleType BOTTOMLEFT = new EditHandleType(32, 32);
	
	/**
	 * 得到一个表示编辑句柄类型枚举值的 EditHandleType 的实例
	 * <p>
	 * 编辑句柄类型 BOTTOMCENTER：指下边框中间的编辑句柄。
	 * </p>
	 */
	public static final EditHandleType BOTTOMCENTER = new EditHandleType(64, 64);
	
	/**
	 * 得到一个表示编辑句柄类型枚举值的 EditHandleType 的实例
	 * <p>
	 * 编辑句柄类型 BOTTOMRIGHT：指下边框右角的编辑句柄。
	 * </p>
	 */
	public static final EditHandleType BOTTOMRIGHT = new EditHandleType(128, 128);
	
	/**
	 * 得到一个表示编辑句柄类型枚举值的 EditHandleType 的实例
	 * <p>
	 * 编辑句柄类型 CENTERLEFT：指左边框中间的编辑句柄。
	 * </p>
	 */
	public static final EditHandleType CENTERLEFT = new EditHandleType(8, 8);
	
	/**
	 * 得到一个表示编辑句柄类型枚举值的 EditHandleType 的实例
	 * <p>
	 * 编辑句柄类型 CENTERRIGHT：指右边框中间的编辑句柄。
	 * </p>
	 */
	public static final EditHandleType CENTERRIGHT = new EditHandleType(16, 16);
	
	/**
	 * 得到一个表示编辑句柄类型枚举值的 EditHandleType 的实例
	 * <p>
	 * 编辑句柄类型 TOPLEFT：指上边框左角的编辑句柄。
	 * </p>
	 */
	public static final EditHandleType TOPLEFT = new EditHandleType(1, 1);
	
	/**
	 * 得到一个表示编辑句柄类型枚举值的 EditHandleType 的实例
	 * <p>
	 * 编辑句柄类型 TOPCENTER：指上边框中间的编辑句柄。
	 * </p>
	 */
	public static final EditHandleType TOPCENTER = new EditHandleType(2, 2);
	
	/**
	 * 得到一个表示编辑句柄类型枚举值的 EditHandleType 的实例
	 * <p>
	 * 编辑句柄类型 TOPRIGHT：指上边框右角的编辑句柄。
	 * </p>
	 */
	public static final EditHandleType TOPRIGHT = new EditHandleType(4, 4);
	
	/**
	 * 得到一个表示编辑句柄类型枚举值的 EditHandleType 的实例
	 * <p>
	 * 编辑句柄类型 ROTATIONHANDLE：指旋转句柄，通过旋转旋转句柄来旋转几何对象。
	 * </p>
	 */
	public static final EditHandleType ROTATIONHANDLE = new EditHandleType(256, 256);
	
	/**
	 * 得到一个表示编辑句柄类型枚举值的 EditHandleType 的实例
	 * <p>
	 * 编辑句柄类型 ROTATIONBASE：指旋转中心，旋转操作后对象以这个点为中心旋转。
	 * </p>
	 */
	public static final EditHandleType ROTATIONBASE = new EditHandleType(512, 512);
	
	/**
	 * 得到一个表示编辑句柄类型枚举值的 EditHandleType 的实例
	 * <p>
	 * 编辑句柄类型 MOVEHANDLE：指平移句柄，通过移动这个点能平移几何对象。
	 * </p>
	 */
	public static final EditHandleType MOVEHANDLE = new EditHandleType(1024, 1024);
	
	/**
	 * 得到一个表示编辑句柄类型枚举值的 EditHandleType 的实例
	 * <p>
	 * 编辑句柄类型 VERTEX_EDIT_HANDLE：此句柄用于点的编辑或插值点的插值。
	 * </p>
	 */
	public static final EditHandleType VERTEX_EDIT_HANDLE = new EditHandleType(2048, 2048);

	/**
	 * Private, so the set of types is fixed at these twelve.
	 */
	private EditHandleType(int index, int value)
	{
		super(index, value);
	}

}
