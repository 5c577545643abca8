package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetVector;

/**
 * <p>
 * 主题：路径分析的参数基类。
 * </p>
 * <p>
 * 说明：该类用于设置交通网络分析和设施网络分析的公有参数。
 * </p>
 * 
 */
public abstract class PathAnalystSetting extends InternalHandleDisposable {
	/**
	 * <p>
	 * 获取网络数据集。
	 * </p>
	 * <p>
	 * 参数：DatasetVector 网络数据集。
	 * </p>
	 * 
	 * @return 网络数据集。
	 */
	public abstract DatasetVector getNetworkDataset();

}
