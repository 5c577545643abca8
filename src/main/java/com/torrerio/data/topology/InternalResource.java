/*
 * Holds the keys for the package's localized error messages and builds message text from a
 * resource bundle. A caller passes the name of the offending parameter together with one of these
 * keys, and loadString joins that name to the text the bundle holds for the key. The topology
 * classes use the result as the text of the exceptions they throw.
 */
package com.torrerio.data.topology;

import java.util.ResourceBundle;

/**
 * Only static members; it is never instantiated.
 */
class InternalResource {
	/**
	 * The base name handed to ResourceBundle.getBundle, which picks the locale-specific variant of
	 * this bundle.
	 */
	public final static String BundleName = "topology_resources";

	/**
	 * These constants are lookup keys in the bundle, not the message text itself.
	 */
	public final static String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
	public final static String GlobalEnumValueIsError = "Global_EnumValueIsError";
	public final static String GlobalPathIsNotValid = "Global_PathIsNotValid";
	public final static String GlobalEnumInvalidDerivedClass = "Global_EnumInvalidDerivedClass";
	/**
	 * 参数对象已被释放
	 */
	public final static String GlobalArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
	public final static String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
	public final static String GlobalArgumentNull = "Global_ArgumentNull";
	public final static String GlobalInvalidInsertPosition = "Global_InvalidInsertPosition";
	public final static String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
	/**
	 * Local引用和其它引用对象时，另外的引用对象不能为Local版本
	 */
	public final static String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
	/**
	 * 总的对象没有被释放之前，不能设置为Local版本
	 */
	public final static String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
	public final static String HandleUndisposableObject = "Handle_UndisposableObject";
	/**
	 * 对象已经被释放，不能再使用
	 */
	public final static String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	/**
	 * 不能释放Local版本或者不是真正的拥有者
	 */
	public final static String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";

	public final static String GlobalDatasetNameInvalid = "GlobalDatasetNameInvalid";
	/**
	 * 数据集类型不正确
	 */
	public final static String TopoloygProcessingInavlidDatasetType = "TopoloygProcessing_InavlidDatasetType";

	/**
	 * 用于拓扑检查的数据集个数与可移动节点容限个数不符
	 */
	public final static String TopologyValidatorTheNumberOfTheDatasetVectorsAndPrecisionOrdersIsNoEqual =
			"TopologyValidator_TheNumberOfTheDatasetVectorsAndPrecisionOrdersIsNoEqual";
	public final static String TopologyValidatorTopologyDatasetRelationItemInvalid =
			"TopologyValidator_TopologyDatasetRelationItemInvalid";
	/**
	 * 拓扑错误数据节点容限 OvershootsTolerance 应该大于0
	 */
	public final static String TopologyProcessingOptionsOvershootsToleranceShouldGreaterThanZero =
			"TopologyProcessingOptions_OvershootsToleranceShouldGreaterThanZero";
	/**
	 * 拓扑错误数据节点容限 UndershootsTolerance 应该大于0
	 */
	public final static String TopologyProcessingOptionsUndershootsToleranceShouldGreaterThanZero =
			"TopologyProcessingOptions_UndershootsToleranceShouldGreaterThanZero";
	/**
	 * 拓扑错误数据节点容限 AdjacentEndpointsTolerance 应该大于0
	 */
	public final static String TopologyProcessingOptionsAdjacentEndpointsToleranceceShouldGreaterThanZero =
			"TopologyProcessingOptions_AdjacentEndpointsToleranceShouldGreaterThanZero";
	/**
	 * 拓扑处理容限应该大于0
	 */
	public final static String TopologyProcessingToleranceShouldGreaterThanZero =
			"TopologyProcessingToleranceShouldGreaterThanZero";

	/**
	 * Kept with the other keys for callers that compare coordinate systems.
	 */
	public final static String ProjectionNotSame = "Projection_Not_Same";

	/**
	 * The private constructor keeps the class a static holder.
	 */
	private InternalResource() {

	}

	/**
	 * Builds the text as a trimmed prefix plus a newline, followed by the bundle text for key. For
	 * example, loadString("sourceDataset", GlobalArgumentNull, BundleName) yields "sourceDataset",
	 * a newline, then the bundle's text for "Global_ArgumentNull".
	 */
	static String loadString(String message, String key, String baseBundleName) {
		String preMsg = "";

		// A null or blank prefix adds nothing, not even the newline.
		if (message != null && !message.trim().equals("")) {
			preMsg = message.trim() + "\n";
		}

		// Any failure is swallowed, whether the bundle cannot be found or the key is missing, so
		// loading a message never throws in its turn.
		try {
			ResourceBundle bundle = java.util.ResourceBundle.getBundle(baseBundleName);
			return preMsg + bundle.getString(key);
		} catch (Exception ex) {
		}

		// Reached only when the lookup failed, so the caller still gets the parameter name on its
		// own.
		return preMsg;

	}
}
