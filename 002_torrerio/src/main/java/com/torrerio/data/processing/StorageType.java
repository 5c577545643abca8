package com.torrerio.data.processing;

/**
 * Index and value are kept equal for every constant; the value is the number passed to and read
 * from native code.
 */
public final class StorageType extends com.torrerio.data.Enum {

	/**
	 * 以离散的小文件保存的缓存
	 * <p>
	 * 该缓存通过属性 {@link SceneCacheBuilder#getOutputFolder()} 指定。
	 */
	public static final StorageType Original = new StorageType(0, 0);

	/**
	 * 以数据包的形式保存缓存
	 * <p>
	 * 该缓存是按四叉树的树形结构保存子节点，方便缓存分发和加载。适用于缓存的发布和共享。
	 * <p>
	 * 该缓存通过属性 {@link SceneCacheBuilder#getOutputFolder()} 指定。
	 */
	public static final StorageType Compact = new StorageType(1, 1);

	/**
	 * 以 SQLite 数据库的形式保存缓存数据类型
	 * <p>
	 * 该缓存也是按四叉树的树形结构保存子节点，方便缓存分发和加载。
	 * <p>
	 * 该缓存通过属性 {@link SceneCacheBuilder#getOutputWorkspaceConnectionInfo()} 指定。
	 */
	public static final StorageType Single = new StorageType(2, 2);

	/**
	 * 以 MongoDB 数据库的形式保存缓存
	 */
	public static final StorageType MongoDB = new StorageType(3, 3);

	/**
	 * 以3D GeoPackage格式存储地图缓存
	 * <p>
	 * 该缓存通过属性 {@link SceneCacheBuilder#getOutputWorkspaceConnectionInfo()} 指定
	 */
	public static final StorageType GPKG = new StorageType(4, 4);

	/**
	 * 构造方法
	 *
	 * @param index
	 * @param value
	 */
	private StorageType(int index, int value) {
		// Instances exist only as the constants above, so reference comparison of storage types
		// works.
		super(index, value);
	}
}
