/*
 * Builder that validates its input, gathers settings from its own fields and from the superclass,
 * and hands them all to one native call that processes OSGB data into an output path. Row, column,
 * the bounding-save flag and the storage type are read directly by build, so they must be set
 * before it is called. Row and column default to -1. An optional tile storage connection is
 * flattened into a string array for the native call.
 */
package com.torrerio.data.processing;

import com.torrerio.tilestorage.TileStorageConnection;

import java.io.File;
import java.util.ArrayList;

class ObliquePhotogrammetryBuilderBDT extends ObliquePhotogrammetryBuilder {
	public ObliquePhotogrammetryBuilderBDT(ObliqueProcessType[] obliqueProcessTypes) {
		super(obliqueProcessTypes);
	}

	boolean m_bSaveBounding2File = false;
	private int m_nRow = -1;
	private int m_nCol = -1;
	protected StorageType m_StorageType = StorageType.Original;

	protected boolean isSaveBounding2File() {
		return m_bSaveBounding2File;
	}

	protected void setIsSaveBounding2File(boolean bValue) {
		m_bSaveBounding2File = bValue;
	}

	protected int getLevelRow() {
		return m_nRow;
	}

	protected void setLevelRow(int value) {
		m_nRow = value;
	}

	protected int getLevelCol() {
		return m_nCol;
	}

	protected void setLevelCol(int value) {
		m_nCol = value;
	}

	/**
	 * 获取输入模型的存储类型。
	 *
	 * @return StorageType
	 */
	@Override
	public StorageType getStorageType() {
		return m_StorageType;
	}

	/**
	 * 设置输入模型的存储类型。
	 *
	 * @param value 输入模型的存储类型枚举。
	 */
	@Override
	public void setStorageType(StorageType value) {
		this.m_StorageType = value;
	}

	protected boolean build(String strConfigFile, String strOutputPath, ArrayList<String> arryRootNode, TileStorageConnection tileStorage)
	{
		// Both checks throw NullPointerException, one when the config file does not exist and one
		// when the root node list is empty; a null list fails on size() itself.
		File file = new File(strConfigFile);
		if (!file.exists()) {
			throw new NullPointerException("Input config file non-exist");
		}

		if (arryRootNode.size() == 0) {
			throw new NullPointerException("Input root node null");
		}

		//待处理区域
		long[] regionHandles = super.getClipRegionAndDiscretHandles();
		//处理过程
        boolean[] bProcesses = super.getProcessTypes();

		// Runs after the region handles and process flags are fetched but before the combine level
		// and center point are read from the superclass.
		checkParams();

		//组合级别
		int[] aTileSize = new int[3];
		aTileSize[0] = super.getCombineLevel();
		aTileSize[1] = m_nRow;
		aTileSize[2] = m_nCol;

		//中心点
		double[] dbCenter = new double[3];
		dbCenter[0] = super.getPointCenter().getX();
		dbCenter[1] = super.getPointCenter().getY();
		dbCenter[2] = super.getPointCenter().getZ();

		// The root node list is copied into a plain array of exactly its size for the native call.
		String[] arryRoot = new String[arryRootNode.size()];
		arryRootNode.toArray(arryRoot);

		//数据库连接
		String[] strConnections = null;
		// Without a tile storage the connection array stays null; otherwise its five slots are
		// filled in the order server, database, name, user, password.
		if (tileStorage != null) {
			strConnections = new String[5];
			strConnections[0] = tileStorage.getServer();
			strConnections[1] = tileStorage.getDatabase();
			strConnections[2] = tileStorage.getName();
			strConnections[3] = tileStorage.getUser();
			strConnections[4] = tileStorage.getPassword();
		}

		// Storage type and normal compute mode are passed as their integer values, and the last
		// two arguments are always null and false.
		return CacheBuilderOSGBToolNative.jni_ProcessOSGB2(strConfigFile, strOutputPath, bProcesses, aTileSize, super.getEnumTypes(), regionHandles, super.m_strFieldName,
				dbCenter, arryRoot, strConnections, m_bSaveBounding2File, m_StorageType.value(),
				super.m_normalAngleThreshold, super.m_normalComputeMode.value(), null, false);
	}
		
	
}
