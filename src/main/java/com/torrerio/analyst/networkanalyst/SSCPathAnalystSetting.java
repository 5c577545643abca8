/*
 * Holds the network dataset, SSC file path and tolerance for an SSC path analysis, backed by a
 * native object that the constructor creates and dispose frees. The setters only record values on
 * the Java side and raise a dirty flag when a value changes. connectData, which is
 * package-private, pushes the tolerance and then links the file and dataset natively, clearing the
 * flag only on success. Until a connection succeeds, getTolerance returns the locally stored
 * value; after that it reads the native one.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

/**
 * <p>
 * 行者路径分析设置类。
 * </p>
 * 
 */
public class SSCPathAnalystSetting extends PathAnalystSetting {

	private DatasetVector networkDataset;
	private String sscFilePath;
	private double tolerance;
	/**
	 * Raised by any setter whose value differs and cleared only after a successful connectData, so
	 * a failed connection is tried again on the next call.
	 */
	private boolean needsUpdate;
	/**
	 * Result of the latest native connect attempt; while true and the handle is nonzero,
	 * getTolerance asks the native object instead of the field.
	 */
	private boolean connected;

	/**
	 * @brief 构造一个 SSCPathAnalystSetting 对象。
	 */
	public SSCPathAnalystSetting() {
		// The handle is zeroed, then a new native object is attached; needsUpdate starts true so
		// the first connectData always connects.
		this.setHandle(0);
		this.setHandle(SSCPathAnalystSettingNative.jni_New(), true);
		needsUpdate = true;
		connected = false;
		tolerance = 0;
	}

	/**
	 * @brief 构造一个 SSCPathAnalystSetting 对象。
	 * @param datasetNetwork 网络数据集
	 * @param sscFilePath SSC 文件路径
	 */
	public SSCPathAnalystSetting(DatasetVector datasetNetwork, String sscFilePath) {
		// Runs the no-arg constructor first so a native handle exists before setSSCFilePath checks
		// it; a null or empty path throws here.
		this();

		this.setSSCFilePath(sscFilePath);
		this.setNetworkDataset(datasetNetwork);
	}

	@Override
	public void dispose() {
		// The zero check makes a second dispose do nothing; after disposal setSSCFilePath and
		// setTolerance throw IllegalStateException.
		if (this.getHandle() != 0) {
			SSCPathAnalystSettingNative.jni_Delete(this.getHandle());

			this.setHandle(0);
		}
	}

	/**
	 * 获取 ssc 路径分析的网络数据集
	 *
	 * @return Network Dataset
	 */
	@Override
	public DatasetVector getNetworkDataset() {
		return this.networkDataset;
	}

	/**
	 * 设置 ssc 路径分析的网络数据集
	 * 
	 * @param value 网络数据集
	 * @return 设置结果
	 */
	public SSCPathAnalystSetting setNetworkDataset(DatasetVector value) {
		// Null is accepted and clears the dataset; a dataset of any type other than NETWORK is
		// rejected.
		if ((value != null) && (value.getType() != DatasetType.NETWORK)) {
			String message = InternalResource.loadString("value", "DatasetTypeMustBeNetwork", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalArgumentException(message);
		}

		// Reference comparison: passing the same dataset object again does not mark the setting
		// dirty.
		if (value != networkDataset) {
			this.needsUpdate = true;
		}

		this.networkDataset = value;

		return this;
	}

	/**
	 * 设置 SSC 文件路径
	 * 
	 * @param sscFilePath
	 * @return 设置结果
	 */
	public SSCPathAnalystSetting setSSCFilePath(String sscFilePath) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("SSCPathAnalystSetting", "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalStateException(message);
		}

		if (sscFilePath == null || sscFilePath.isEmpty()) {
			String message = InternalResource.loadString("sscFilePath", "Global_ArgumentNull", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.IllegalArgumentException(message);
		}

		// The new path is trimmed for the comparison but the stored one is not; after "a.ssc",
		// passing "a.ssc " leaves the flag alone yet stores the string with the space.
		if (!sscFilePath.trim().equals(this.sscFilePath)) {
			this.needsUpdate = true;
		}

		this.sscFilePath = sscFilePath;

		return this;
	}

	/**
	 * 获取 SSC 文件路径
	 * 
	 * @return String
	 */
	public String getSSCFilePath() {
		return this.sscFilePath;
	}

	/**
	 * <p>
	 * 设置容差
	 * </p>
	 * 
	 * @param tolerance
	 * @return 设置结果
	 */
	public SSCPathAnalystSetting setTolerance(double tolerance) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("SSCPathAnalystSetting", "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalStateException(message);
		}

		// Zero, the constructor default, passes; only negative values are rejected.
		if (tolerance < 0) {
			String message = InternalResource.loadString("tolerance", "MustBeEqualOrGreaterThanZero", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalArgumentException(message);
		}

		if (this.tolerance != tolerance) {
			this.needsUpdate = true;
		}

		this.tolerance = tolerance;

		return this;
	}

	/**
	 * <p>
	 * 获取容差
	 * </p>
	 * 
	 * @return double
	 */
	public double getTolerance() {
		if (this.connected && this.getHandle() != 0) {
			return SSCPathAnalystSettingNative.jni_getTolerance(this.getHandle());
		}

		return this.tolerance;
	}

	/**
	 * Synchronized so two callers cannot run the native connect at once or interleave their
	 * updates to needsUpdate and connected.
	 */
	synchronized boolean connectData() {
		if (this.needsUpdate) {
			long sscPathID = InternalHandle.getHandle(this.networkDataset);

			// The tolerance is sent before the connect call, so the connect runs with the current
			// value.
			SSCPathAnalystSettingNative.jni_setTolerance(this.getHandle(), this.tolerance);

			this.connected = SSCPathAnalystSettingNative.jni_connectData(this.getHandle(), this.sscFilePath, sscPathID);
			if (this.connected) {
				this.needsUpdate = false;
			}
		}

		return this.connected;
	}
}
