/*
 * Creates network datasets and traffic-transfer model datasets from line datasets, and stop
 * datasets for the model, through NetworkBuilderNative. Each public method validates its arguments
 * in a fixed order. A missing or zero-handle object raises NullPointerException, while a wrong
 * dataset type, an unusable name or a bad tolerance raises IllegalArgumentException, both with
 * text from InternalResource. After validation the native builder receives raw handles. A non-zero
 * result handle is wrapped as a DatasetVector of the output datasource and added to its datasets
 * collection; a zero handle makes the method return null rather than throw.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.License;
import com.torrerio.data.ProductType;

/**
 * <p>
 * 网络建模类。该类用于提供对网络数据集与交通转乘模型的创建功能。
 * </p>
 * 
 */
public class NetworkBuilder {

	static {
		// Runs once when the class is first loaded, before either builder method can execute. A
		// returned license is disconnected and disposed right away rather than kept in a field.
		License license = InternalToolkit.verifyLicense(InternalToolkit.managerProducts(ProductType.OBJECTS_NETWORK_RUNTIME, ProductType.OBJECTS_NETWORK_DEVELOP));
		if (license != null)
		{
			license.disconnect();
			license.dispose();
			license = null;
		}
	}
	
	/** 构造NetworkBuilder实例 */
	private NetworkBuilder() {
	
	}

	
	/**
	 * 
	 * 构建网络数据集。
	 * 
	 * @param lineDataset	线数据集对象，该数据集中的所有线状对象用于新建网络。
	 * @param outputDatasource	网络数据集的数据存储输出位置。
	 * @param networkDatasetName	要创建的网络数据集的名称。
	 * 
	 * @return 生成的网络数据集。
	 */
	public static com.torrerio.data.DatasetVector buildNetwork(com.torrerio.data.DatasetVector lineDataset, com.torrerio.data.Datasource outputDatasource, String networkDatasetName) {
		// A wrapper whose native handle is 0 is rejected the same way as null, so the native
		// builder is never handed a 0 dataset handle.
		if (lineDataset == null || InternalHandle.getHandle(lineDataset) == 0) {
			String message = InternalResource.loadString("lineDataset", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new NullPointerException(message);
		}
		if (outputDatasource == null || InternalHandle.getHandle(outputDatasource) == 0) {
			String message = InternalResource.loadString("outputDatasource", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new NullPointerException(message);
		}
		// The type is tested only after the null checks, so a null lineDataset gets the
		// NullPointerException instead of failing on getType.
		if (lineDataset.getType() != DatasetType.LINE) {
			String message = InternalResource.loadString("lineDataset", InternalResource.NetworkBuilderDatasetTypeMustBeLine, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// The availability test goes through outputDatasource.getDatasets(), which is why
		// outputDatasource is validated first. Null, all-blank names such as "  ", and names that
		// isAvailableDatasetName refuses all fail here.
		if (networkDatasetName == null || networkDatasetName.trim().length() == 0 || outputDatasource.getDatasets().isAvailableDatasetName(networkDatasetName) == false) {
			String message = InternalResource.loadString("networkDatasetName", InternalResource.NetworkBuilderDatasetNameIsNotAvailabe, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		
		long handle = NetworkBuilderNative.jni_BuildNetwork(InternalHandle.getHandle(lineDataset), InternalHandle.getHandle(outputDatasource), networkDatasetName);
		com.torrerio.data.DatasetVector result = null;
		// A 0 handle means the native build produced no dataset. The method then returns null
		// without registering anything, so callers must check the result.
		if (handle != 0) {
			result = InternalDatasetVector.createInstance(handle, outputDatasource);
			// Adds the wrapper, through InternalDatasets, to the same datasets collection the name
			// check consulted.
			InternalDatasets.add(outputDatasource.getDatasets(), result);
		}
		return result;
	}

	/**
	 * 构建交通转乘模型数据集。
	 * 
	 * @param lineDataset	线数据集对象 ，该数据集中的所有线状对象用于新建网络。
	 * @param stopDataset	站点数据集对象。
	 * @param outputDatasource	转乘模型数据集的输出位置。
	 * @param ModelDatasetName	要创建的转乘模型数据集的名称。
	 * @param stopMergeTolerance	站点间的合并距离，当两个站点之间的距离小于站点合并距离时，将被合并为一个站点。
	 * @param stopSnapTolerance	站点的吸附距离，当站点到线的距离小于站点吸附距离时，站点会在线上产生一个结点。
	 * 
	 * @return 生成的交通转乘模型数据集。
	 */
	public static com.torrerio.data.DatasetVector buildTrafficTransferModel(com.torrerio.data.DatasetVector lineDataset, com.torrerio.data.DatasetVector stopDataset, com.torrerio.data.Datasource outputDatasource,
			String ModelDatasetName, double stopMergeTolerance, double stopSnapTolerance) {
		if (lineDataset == null || InternalHandle.getHandle(lineDataset) == 0) {
			String message = InternalResource.loadString("lineDataset", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new NullPointerException(message);
		}
		if (stopDataset == null || InternalHandle.getHandle(stopDataset) == 0) {
			String message = InternalResource.loadString("stopDataset", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new NullPointerException(message);
		}
		if (outputDatasource == null || InternalHandle.getHandle(outputDatasource) == 0) {
			String message = InternalResource.loadString("outputDatasource", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new NullPointerException(message);
		}

		if (lineDataset.getType() != DatasetType.LINE) {
			String message = InternalResource.loadString("lineDataset", InternalResource.NetworkBuilderDatasetTypeMustBeLine, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// Routes must be lines and stops must be points. Each mismatch names the offending
		// argument in its message.
		if (stopDataset.getType() != DatasetType.POINT) {
			String message = InternalResource.loadString("stopDataset", InternalResource.NetworkBuilderDatasetTypeMustBePoint, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		if (ModelDatasetName == null || ModelDatasetName.trim().equals("") || outputDatasource.getDatasets().isAvailableDatasetName(ModelDatasetName) == false) {
			String message = InternalResource.loadString("modelDatasetName", InternalResource.NetworkBuilderDatasetNameIsNotAvailabe, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// Non-positive tolerances are rejected one at a time, merge tolerance first. A call with
		// both at 0 reports only stopMergeTolerance.
		if (stopMergeTolerance <= 0) {
			String message = InternalResource.loadString("stopMergeTolerance", InternalResource.NetworkBuilderStopMergeToleranceShouldGreaterThanZero, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		if (stopSnapTolerance <= 0) {
			String message = InternalResource.loadString("stopSnapTolerance", InternalResource.NetworkBuilderStopSnapToleranceShouldGreaterThanZero, InternalResource.BundleName);
			throw new IllegalArgumentException(message);				
		}

		// The merge tolerance must strictly exceed the snap tolerance: merge 10 with snap 2
		// passes, while merge 5 with snap 5 fails. The empty argument name leaves only the key's
		// text, since the rule concerns both values.
		if (stopMergeTolerance <= stopSnapTolerance) {
			String message = InternalResource.loadString("", InternalResource.NetworkBuilderStopMergeToleranceShouldGreaterThanSnapTolerance, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		com.torrerio.data.DatasetVector result = null;

		long handle = NetworkBuilderNative.jni_BuildTrafficTransferModel(
				InternalHandle.getHandle(lineDataset), 
				InternalHandle.getHandle(stopDataset),
				InternalHandle.getHandle(outputDatasource),
				ModelDatasetName, 
				stopMergeTolerance,
				stopSnapTolerance);
		// Same contract as buildNetwork: a non-zero handle is wrapped and registered, and zero
		// yields null.
		if (handle != 0) {
			result = InternalDatasetVector.createInstance(handle, outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), result);
		}
		return result;
	}
}
