/*
 * Wraps a native vector cache file handle, which is created in the constructor and freed by
 * dispose. Each query method first checks that the handle is non-zero, throws
 * IllegalStateException if it is zero, and then forwards to VectorCacheFileNative. Values are
 * converted at the boundary: points are split into parallel x and y arrays, tiles are passed as
 * their native handles, bounds arrive in a four-element double array, and the storage type arrives
 * as an int that is mapped to StorageType. Call open or openStream before the tile queries,
 * because they read the opened cache.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;

/**
 * 矢量切片文件类。
 * <p>
 * 矢量切片文件类用于打开指定的矢量切片文件并获取其中的切片信息。
 */
public class VectorCacheFile extends InternalHandleDisposable {
	/**
	 * 构造矢量切片文件类对象。
	 */
	public VectorCacheFile() {
		setHandle(VectorCacheFileNative.jni_New(), true);
	}

	@Override
	public void dispose() {
		// A non-disposable wrapper refuses to dispose and throws UnsupportedOperationException
		// instead of doing nothing.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// The zero check skips the native delete when no handle is held, and clearHandle runs only
		// after the native object has been freed.
		if (getHandle() != 0) {
			VectorCacheFileNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * 打开一个有密码保护的扫图切片文件
	 * @param cacheFilePath 扫图切片文件全路径，文件所在文件夹下的配置文件必须存在
	 * @param cacheFilePassword 打开扫图切片文件所需的密码
	 * @return 扫图切片文件打开成功返回true，否则返回false。
	 */
	public boolean open(String cacheFilePath, String cacheFilePassword) {
		// Every public method starts with this disposed-object check, so a call on a disposed
		// object fails in Java before any native code runs.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("open()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A null or empty path is rejected with IllegalStateException; the password is not checked
		// and is passed to native code as given.
		if (cacheFilePath == null || cacheFilePath.length() == 0) {
			String message = InternalResource.loadString("open()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorCacheFileNative.jni_Open(getHandle(), cacheFilePath, cacheFilePassword);
	}

	/**
	 * 打开由输入流加载的矢量切片文件
	 * @param SCVStream 输入流
	 * @param cacheFilePassword 打开扫图切片文件所需的密码
	 * @return 扫图切片文件打开成功返回true，否则返回false。
	 * */
	public boolean openStream(byte[] SCVStream, String cacheFilePassword) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("openStream()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A null or zero-length byte array is rejected in the same way as an empty path in open.
		if (SCVStream == null || SCVStream.length == 0) {
			String message = InternalResource.loadString("openStream()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorCacheFileNative.jni_OpenStream(getHandle(), SCVStream, cacheFilePassword);
	}

	/**
	 * 打开一个没有密码保护的扫图切片文件
	 * @param cacheFilePath 扫图切片文件全路径，文件所在文件夹下的配置文件必须存在
	 * @return 扫图切片文件打开成功返回true，否则返回false。
	 */
	public boolean open(String cacheFilePath) {
		// Delegates with an empty password, so it goes through the same disposal and path checks
		// as the two-argument form.
		return open(cacheFilePath, "");
	}

	/**
	 * 获取指定位置的切片全文件路径。
	 * @param scale 切片比例尺
	 * @param rowNumber 切片所在行数
	 * @param columnNumber 切片所在列数
	 * @param tileExtName 切片文件扩展名
	 * @return 返回<code>scale</code>, <code>rowNumber</code>, <code>columnNumber</code>三个参数共同指定的矢量切片的全文件路径
	 */
	public String getTileFullName(double scale, int rowNumber, int columnNumber, String tileExtName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTileFullName()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Only the extension is validated; scale, row and column reach native code unchecked.
		if (tileExtName == null) {
			String message = InternalResource.loadString("open()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorCacheFileNative.jni_GetTileFullName(getHandle(), scale, rowNumber, columnNumber, tileExtName);
	}
	
	/**
	 * 将指定切片提取到目标文件夹
	 * @param scale 切片比例尺
	 * @param rowNumber 切片所在行数
	 * @param columnNumber 切片所在列数
	 * @param tileExtName 切片文件扩展名
	 * @param targetFolderName 目标文件夹
	 * @return 提取结果
	 */
	public String extractCacheFile(double scale, int rowNumber, int columnNumber, String tileExtName, String targetFolderName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTileFullName()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Only the target folder is checked for null; tileExtName is forwarded as given.
		if (targetFolderName == null) {
			String message = InternalResource.loadString("open()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorCacheFileNative.jni_ExtractCacheFile(getHandle(), scale, rowNumber, columnNumber, tileExtName, targetFolderName);
	}

	/**
	 * 获取当前所用存储类型。
	 * @return 返回当前所用存储类型。
	 */
	public StorageType getStorageType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStorageType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The native call returns an int code, and parseUGCValue maps it onto the matching
		// StorageType constant.
		int ugcValue = VectorCacheFileNative.jni_GetStorageType(getHandle());
		return (StorageType) InternalProcessingEnum.parseUGCValue(StorageType.class, ugcValue);
	}

	/**
	 * 根据给定比例尺和点坐标计算对应的切片
	 * @param scale 给定比例尺
	 * @param points 点坐标数组
	 * @return 计算得到的切片数组，没有切片时返回null
	 */
	public Tile[] computeTiles(double scale, Point2D[] points) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("computeTiles()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null points array or null element throws NullPointerException here; for points (1,2)
		// and (3,4) the loop builds x = {1,3} and y = {2,4}.
		int length = points.length;
		double[] x = new double[length];
		double[] y = new double[length];
		for (int i = 0; i < length; i++) {
			x[i] = points[i].getX();
			y[i] = points[i].getY();
		}
		long tilesHandle = VectorCacheFileNative.jni_ComputeTiles(getHandle(), scale, x, y);
		// The native result is a handle that Tiles wraps; when it holds no tiles the method
		// returns null, not an empty array, so callers must check for null.
		Tiles tilesHandles = new Tiles(tilesHandle);
		if (tilesHandles.getCount() == 0) {
			return null;
		}
		Tile[] tiles = new Tile[tilesHandles.getCount()];
		for (int i = 0; i < tilesHandles.getCount(); i++) {
			tiles[i] = tilesHandles.get(i);
		}
		return tiles;
	}

	/**
	 * 根据指定的切片集合删除对应的矢量切片几何文件。
	 * @param tiles 指定的切片数组
	 * @return 删除切片成功返回<code>true</code>,否则返回<code>false</code>。
	 */
	public boolean deleteGeometryTiles(Tile[] tiles) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("deleteGeomertyTiles()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Each Tile is replaced by its native handle in the same order, so the native side
		// receives the tiles as the caller listed them.
		int length = tiles.length;
		long[] tileHandles = new long[length];
		for (int i = 0; i < length; i++) {
			tileHandles[i] = InternalHandle.getHandle(tiles[i]);
		}
		return VectorCacheFileNative.jni_DeleteGeometryTiles(getHandle(), tileHandles);
	}
	
	/**
	 * 根据指定的切片集合删除对应的矢量切片属性文件。
	 * @param tiles 指定的切片数组
	 * @return 删除切片成功返回<code>true</code>,否则返回<code>false</code>。
	 */
	public boolean deleteAttributeTiles(Tile[] tiles) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("deleteGeomertyTiles()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// This method matches deleteGeometryTiles except for the native call, which removes
		// attribute files instead of geometry files.
		int length = tiles.length;
		long[] tileHandles = new long[length];
		for (int i = 0; i < length; i++) {
			tileHandles[i] = InternalHandle.getHandle(tiles[i]);
		}
		return VectorCacheFileNative.jni_DeleteAttributeTiles(getHandle(), tileHandles);
	}

	/**
	 * 获取指定切片的地理范围
	 * @param scale 给定比例尺
	 * @param rowNumber 指定切片所在行数
	 * @param columnNumber 指定切片所在列数
	 */
	public Rectangle2D getTileBounds(double scale, int rowNumber, int columnNumber) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTileBounds()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills the four slots, and they are passed in index order to the
		// Rectangle2D constructor, so the fill order must match that constructor's parameter
		// order.
		double[] bounds = new double[4];
		VectorCacheFileNative.jni_GetTileBounds(getHandle(), scale, rowNumber, columnNumber, bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	/**
	 * 获取当前矢量切片文件的修订版本号
	 */
	public long getRevisionNumber() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRevisionNumber",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorCacheFileNative.jni_GetRevisionNumber(getHandle());
	}
	
	/**
	 * 更新当前矢量切片文件的修订版本号
	 */
	public boolean updateRevisionNumber(long revisionNumber) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRevisionNumber(int)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorCacheFileNative.jni_UpdateRevisionNumber(getHandle(), revisionNumber);
	}

	/**
	 * 获取当前打开的矢量切片所有级别的缩放比例
	 */
	public double[] getScales() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScales()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The array comes straight from native code without further checks.
		return VectorCacheFileNative.jni_GetScales(getHandle());
	}

	/**
	 * 获取矢量切片文件的地理范围
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		double[] bounds = new double[4];
		// Uses the same four-slot array pattern as getTileBounds.
		VectorCacheFileNative.jni_GetBounds(getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}
}
