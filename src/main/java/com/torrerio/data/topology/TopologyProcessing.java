/*
 * Exposes topology operations as static methods that wrap native calls. They build regions from
 * lines, clean line datasets, pick up left and right regions, extract borders and split lines by
 * regions. Each public operation first re-checks the license, which is loaded once when the class
 * loads. It then validates its arguments and throws IllegalArgumentException with a localized
 * message naming the parameter. Next it unwraps native handles and calls TopologyProcessingNative.
 * The methods that create a dataset wrap the returned handle and register it with the output
 * datasource. Progress reports go through steppedCallBack to the registered SteppedListeners, and
 * a listener's cancel choice is written back through the handle.
 */
package com.torrerio.data.topology;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Recordset;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 
 * <p>
 * 拓扑预处理。
 * </p>
 *
 */
public class TopologyProcessing
{
	/**
	 * Set once in the static initializer and shared by all calls; verifyLicense also uses it as
	 * its lock.
	 */
	private static License m_license;

	/**
	 * Runs when the class loads. It passes the topology product list through managerProducts and
	 * verifies the result, so every operation below checks against that one License.
	 */
	static
	{

		ArrayList<ProductType> products = InternalToolkitTolopogy.managerProducts(InternalToolkitTolopogy.getTopologyProducts());

		m_license = InternalToolkitTolopogy.verifyLicense(products);

	}

	/**
	 * The private constructor means the class offers only static operations.
	 */
	private TopologyProcessing()
	{
	}

	/**
	 * <p>
	 * 根据线面拓扑生成面数据集，对线数据集拓扑分析并建立闭合的面对象。
	 * 该方法对用户输入的线数据集中几何对象相互由状态设置，构成拓扑图，以图上的节点作为处理的最小单位，找出构成面对象的拓扑弧段， 从而生成面数据对象。
	 * 输入数据既可以是线数据集，也可以是网络数据集。在图中保存闭合的链对象拓扑关系， 所有非闭合的面为悬挂。
	 * </p>
	 * 
	 * @param sourceDataset
	 *            源线数据集。
	 * @param outputDatasource
	 *            待新建数据集的数据源。
	 * @param outputDatasetName
	 *            待新建面数据集的名称。
	 * @return 拓扑预处理最终形成的面数据集。
	 * @see DatasetVector
	 */
	public static DatasetVector buildRegions(DatasetVector sourceDataset, Datasource outputDatasource, String outputDatasetName)
	{

		// The license is checked before any argument, so an invalid license throws
		// IllegalStateException even when the arguments are null.
		verifyLicense();

		// 参数合法性判断

		// 源线数据集不能为空
		if (sourceDataset == null)
		{
			// The message starts with the parameter name, then a newline, then the localized text
			// for the key.
			String message = InternalResource.loadString("sourceDataset", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 源线数据集对象不能销毁
		long handle = InternalHandle.getHandle(sourceDataset);
		// A zero handle means the Java object no longer wraps a live native object; the key used
		// for the message calls this disposed.
		if (handle == 0)
		{
			String message = InternalResource.loadString("sourceDataset", InternalResource.GlobalArgumentObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		// 源数据集类型必须为线或者网络类型
		if (sourceDataset.getType() != DatasetType.LINE && sourceDataset.getType() != DatasetType.NETWORK)
		{
			// Only LINE and NETWORK datasets are accepted, so a REGION dataset, for example, is
			// rejected here.
			String message = InternalResource.loadString("sourceDataset", InternalResource.TopoloygProcessingInavlidDatasetType,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 目标数据源不能为空
		if (outputDatasource == null)
		{
			String message = InternalResource.loadString("outputDatasource", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 目标数据源对象不能释放
		long targetDatasourceHandle = InternalHandle.getHandle(outputDatasource);
		if (targetDatasourceHandle == 0)
		{
			String message = InternalResource.loadString("outputDatasource",
					InternalResource.GlobalArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 面数据集数据集名称可用
		if (!outputDatasource.getDatasets().isAvailableDatasetName(outputDatasetName))
		{
			// The name is checked against the target datasource before any native work starts, so
			// a rejected name leaves the datasource unchanged.
			String message = InternalResource.loadString("outputDatasetName", InternalResource.GlobalDatasetNameInvalid,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		// Returns the handle of the newly created region dataset, or 0 when the native side
		// produced none.
		long datasetHandle = TopologyProcessingNative.jni_BuildRegions(handle, targetDatasourceHandle, outputDatasetName);

		// 将返回的句柄包装成数据集，并添加到数据源的数据集集合中
		DatasetVector resultDataset = null;
		// When the handle is 0 the method returns null instead of throwing, so callers must check
		// for null.
		if(datasetHandle != 0){
			resultDataset = InternalDatasetVector.createInstance(datasetHandle, outputDatasource);

			// Adds the wrapper to the datasource's Java-side collection so later lookups through
			// getDatasets include the new dataset.
			InternalDatasets.add(outputDatasource.getDatasets(), resultDataset);
		}
		
		return resultDataset;

	}

	/**
	 * <p>
	 * 根据线面拓扑生成面数据集，对线数据集拓扑分析并建立闭合的面对象。
	 * 该方法对用户输入的线数据集中几何对象相互由状态设置，构成拓扑图，以图上的节点作为处理的最小单位，找出构成面对象的拓扑弧段， 从而生成面数据对象。
	 * 输入数据可以是线数据集，或网络数据集，在图中保存闭合的链对象拓扑关系， 所有非闭合的面为悬挂。用户可以通过传入一个TopologyProcessingOptions的实例来对线面拓扑预处理的各强制预处理选项进行设置。
	 * </p>
	 * 
	 * @param sourceDataset
	 *            待处理的线数据集。
	 * @param outputDatasource
	 *            待创建的面数据集的目标数据源。
	 * @param outputDatasetName
	 *            待创建的面数据集名称。
	 * @param options
	 *            参与线面拓扑预处理的参数选项。
	 * @return 线面拓扑预处理最终形成的面数据集。
	 * @see DatasetVector
	 * @see TopologyProcessingOptions
	 */
	public static DatasetVector buildRegions(DatasetVector sourceDataset, Datasource outputDatasource, String outputDatasetName,TopologyProcessingOptions options)
	{
		// With non-null options the source dataset is cleaned in place before regions are built;
		// with null options the cleaning step is skipped.
		if (options != null)
		{
			// clean validates sourceDataset itself, so a null or disposed dataset makes it throw
			// before buildRegions runs its own checks.
			clean(sourceDataset, options);
		}
		
		return buildRegions(sourceDataset, outputDatasource, outputDatasetName);
	}

	/**
	 * <p>
	 * 对线数据集进行预处理，使线数据集中的弧段在实质上不存在诸如任意两点间距离极小的情况。
	 * 该方法处理的内容包含伪节点，不必要的重复节点，悬挂，相交弧段，重复弧段，过短弧段等。用户在调用本方法时，
	 * 传入一个TopologyProcessingOptions的实例来对线面拓扑预处理的各强制预处理选项进行设置。
	 * 本方法不处理网络线数据的节点类型为“独立弧段”、“拓扑独立弧段”的线数据及点数据。注意：本方法建议仅在编辑状态下调用。
	 * </p>
	 * 
	 * @param datasetVector
	 *            待处理的线数据集。
	 * @param options
	 *            执行预处理的参数选项。
	 * @return 处理成功返回true，否则返回false。
	 */
	public static boolean clean(DatasetVector datasetVector, TopologyProcessingOptions options)
	{
		// Validation follows the same order as buildRegions: license, null, disposed handle, then
		// dataset type.
		verifyLicense();

		// 参数合法性判断

		// 源线数据集不能为空
		if (datasetVector == null)
		{
			String message = InternalResource.loadString("datasetVector", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 源线数据集对象不能销毁
		long handle = InternalHandle.getHandle(datasetVector);
		if (handle == 0)
		{
			String message = InternalResource.loadString("datasetVector", InternalResource.GlobalArgumentObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 源数据集类型必须为线或者网络类型
		if (datasetVector.getType() != DatasetType.LINE && datasetVector.getType() != DatasetType.NETWORK)
		{
			String message = InternalResource.loadString("datasetVector",
					InternalResource.TopoloygProcessingInavlidDatasetType, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 预处理选项不能为空
		if (options == null)
		{
			String message = InternalResource.loadString("options", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// A handle of 0 tells the native call that no vertex filter recordset is set.
		long recordsetHandle = 0;
		if(options.getVertexFilterRecordset() != null)
		{
			recordsetHandle = InternalHandle.getHandle(options.getVertexFilterRecordset());
		}
		
		// The native call takes positional arguments in a fixed order: seven flags, then three
		// tolerances, the vertex recordset handle, the arc filter string, and the filter mode as
		// its int. ARC_OR_VERTEX, for example, is passed as 5, so the order here must match the
		// native signature.
		boolean result = TopologyProcessingNative.jni_Clean(handle, options.arePseudoNodesCleaned(), options.areOvershootsCleaned(), options.areRedundantVerticesCleaned(), 
				options.areUndershootsExtended(), options.areDuplicatedLinesCleaned(), options.areLinesIntersected(), options.areAdjacentEndpointsMerged(), 
				options.getOvershootsTolerance(), options.getUndershootsTolerance(), options.getVertexTolerance(), recordsetHandle, options.getArcFilterString(), options.getFilterMode().value());

		// Called after the native call so the recordset object stays referenced until that call
		// has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(options.getVertexFilterRecordset());
		return result;
	}

	/**
	 * <p>
	 * 提取面对象的左右面信息是基于线数据集提取面对象的左右面信息,成功时将信息保存到面数据集的子级字段中例如：LeftID,RightID
	 * 等，在遍历图时赋值，这样我们就可以直接从图中根据L_ID或R_ID查找面信息，避免利用面搜索线，从而浪费资源。
	 * </p>
	 * 
	 * @param regionDataset
	 *            待上挂左右面信息的面数据集。
	 * @param lineDataset
	 *            待提取左右面信息的线数据集，可以是线数据集，也可以是网络数据集。
	 * @return 提取左右面信息成功时，返回true，否则返回false。
	 */
	public static boolean pickupLeftRightRegions(DatasetVector regionDataset, DatasetVector lineDataset,
			boolean preProcessed)
	{
		// Both datasets are checked for null and a live handle before their types are compared.
		verifyLicense();

		if (regionDataset == null)
		{
			String message = InternalResource.loadString("regionDataset", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long regionDatasetHandle = InternalHandle.getHandle(regionDataset);
		if (regionDatasetHandle == 0)
		{
			String message = InternalResource.loadString("regionDataset",
					InternalResource.GlobalArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		if (lineDataset == null)
		{
			String message = InternalResource.loadString("lineDataset", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long lineDatasetHandle = InternalHandle.getHandle(lineDataset);
		if (lineDatasetHandle == 0)
		{
			String message = InternalResource.loadString("lineDataset",
					InternalResource.GlobalArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		// 线数据集不是线类型且面数据集不是面类型时报错
		if (lineDataset.getType() != DatasetType.LINE && regionDataset.getType() != DatasetType.REGION)
		{
			// The message prefix names both parameters, because the type check looks at both
			// datasets together.
			String message = InternalResource.loadString("regionDataset and lineDataset",
					InternalResource.TopoloygProcessingInavlidDatasetType, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		// preProcessed is passed straight to the native call; the method returns whatever boolean
		// the native side reports.
		return TopologyProcessingNative.jni_pickupLeftRightRegions(regionDatasetHandle, lineDatasetHandle,preProcessed);

	}

	/**
	 * <p>
	 * 提取面的边界信息，如果输入数据是线数据集，则默认肯定是单闭合面。 针对面或线面复合数据集，提取其最外边界，获取显示所需的线数据集。
	 * </p>
	 * <p>
	 * 参与提取范围外边界的面必须存在重叠关系，即相连或相交，即一个独立的复杂面会参与运算。
	 * 注意提取的线可能是由多段分开的线组成的线对象，如两个独立的面对象，其每一个均可构成闭合线，则本函数返回值仅为一条线的信息。
	 * </p>
	 * 
	 * @param sourceDataset
	 *            待提取边界的面或线面复合数据集。
	 * @param outputDatasource
	 *            所提取的最外边界存储的线数据集的目标数据源。
	 * @param outputDatasetName
	 *            所提取的最外边界存储的线数据集的新数据集的名称。
	 * @return 存储面或线面复合数据集外边界的线数据集。
	 * @see DatasetVector
	 */
	public static DatasetVector pickupBorder(DatasetVector sourceDataset, Datasource outputDatasource,
			String outputDatasetName, boolean preProcessed)
	{
		verifyLicense();

		if (sourceDataset == null)
		{
			String message = InternalResource.loadString("sourceDataset", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long sourceDatasetHandle = InternalHandle.getHandle(sourceDataset);
		if (sourceDatasetHandle == 0)
		{
			String message = InternalResource.loadString("sourceDataset",
					InternalResource.GlobalArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 源数据集类型必须为面或线类型
		if (sourceDataset.getType() != DatasetType.REGION && sourceDataset.getType() != DatasetType.LINE)
		{
			// Accepts REGION and LINE, which differs from buildRegions and clean, where LINE and
			// NETWORK are accepted.
			String message = InternalResource.loadString("sourceDataset",
					InternalResource.TopoloygProcessingInavlidDatasetType, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		if (outputDatasource == null)
		{
			String message = InternalResource.loadString("outputDatasource", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 目标数据源对象不能释放
		long outputDatasourceHandle = InternalHandle.getHandle(outputDatasource);
		if (outputDatasourceHandle == 0)
		{
			String message = InternalResource.loadString("outputDatasource",
					InternalResource.GlobalArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 面数据集数据集名称可用
		if (!outputDatasource.getDatasets().isAvailableDatasetName(outputDatasetName))
		{
			String message = InternalResource.loadString("outputDatasetName", InternalResource.GlobalDatasetNameInvalid,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		// The native call creates the border line dataset in the target datasource and returns its
		// handle, or 0.
		long datasetHandle = TopologyProcessingNative.jni_pickupBorder(sourceDatasetHandle, outputDatasourceHandle,
				outputDatasetName, preProcessed);

		// 将返回的句柄包装成数据集，并添加到数据源的数据集集合中
		DatasetVector resultDataset = null;
		// A 0 handle gives a null result; otherwise the new dataset is wrapped and registered as
		// in buildRegions.
		if(datasetHandle != 0){
			resultDataset = InternalDatasetVector.createInstance(datasetHandle, outputDatasource);
			
			InternalDatasets.add(outputDatasource.getDatasets(), resultDataset);
		}
		
		return resultDataset;
	}

	/**
	 * Checks both recordsets for null and a live handle, then lets native code split the lines by
	 * the regions. The recordset types are not checked here, and the result is the native call's
	 * boolean.
	 */
	public static boolean splitLinesByRegions(Recordset lineRecordset, Recordset regionRecordset)
	{
		verifyLicense();

		if (lineRecordset == null)
		{
			String message = InternalResource.loadString("lineRecordset", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long lineRecordsetHandle = InternalHandle.getHandle(lineRecordset);
		if (lineRecordsetHandle == 0)
		{
			String message = InternalResource.loadString("lineRecordset",
					InternalResource.GlobalArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		if (regionRecordset == null)
		{
			String message = InternalResource.loadString("regionRecordset", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long regionRecordsetHandle = InternalHandle.getHandle(regionRecordset);
		if (regionRecordsetHandle == 0)
		{
			String message = InternalResource.loadString("regionRecordset",
					InternalResource.GlobalArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		// The native call works on the records the two recordsets hold, identified by their
		// handles.
		boolean result = TopologyProcessingNative.jni_splitLinesByRegions(lineRecordsetHandle, regionRecordsetHandle);

		// Both recordsets stay referenced until after the native call has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(lineRecordset);
		InternalHandleDisposable.makeSureNativeObjectLive(regionRecordset);
		return result;
	}

	/**
	 * Runs the same validation as the other pickupBorder, then passes extractIDs unchanged to
	 * jni_pickupBorder1; the array is not checked for null or contents here.
	 */
	public static DatasetVector pickupBorder(DatasetVector sourceDataset, Datasource outputDatasource,
			String outputDatasetName, int[] extractIDs, boolean preProcessed)
	{
		verifyLicense();

		if (sourceDataset == null)
		{
			String message = InternalResource.loadString("sourceDataset", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long sourceDatasetHandle = InternalHandle.getHandle(sourceDataset);
		if (sourceDatasetHandle == 0)
		{
			String message = InternalResource.loadString("sourceDataset",
					InternalResource.GlobalArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 源数据集类型必须为面或线类型
		if (sourceDataset.getType() != DatasetType.REGION && sourceDataset.getType() != DatasetType.LINE)
		{
			String message = InternalResource.loadString("sourceDataset",
					InternalResource.TopoloygProcessingInavlidDatasetType, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		if (outputDatasource == null)
		{
			String message = InternalResource.loadString("outputDatasource", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 目标数据源对象不能释放
		long outputDatasourceHandle = InternalHandle.getHandle(outputDatasource);
		if (outputDatasourceHandle == 0)
		{
			String message = InternalResource.loadString("outputDatasource",
					InternalResource.GlobalArgumentObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// 面数据集数据集名称可用
		if (!outputDatasource.getDatasets().isAvailableDatasetName(outputDatasetName))
		{
			String message = InternalResource.loadString("outputDatasetName", InternalResource.GlobalDatasetNameInvalid,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		long datasetHandle = TopologyProcessingNative.jni_pickupBorder1(sourceDatasetHandle, outputDatasourceHandle,
				outputDatasetName, extractIDs, preProcessed);

		// 将返回的句柄包装成数据集，并添加到数据源的数据集集合中
		DatasetVector resultDataset = null;
		if(datasetHandle != 0){
			resultDataset = InternalDatasetVector.createInstance(datasetHandle, outputDatasource);
			
			InternalDatasets.add(outputDatasource.getDatasets(), resultDataset);
		}
		
		return resultDataset;
	}

	/**
	 * Reads the verification code while holding the shared License's lock. Any code other than 0
	 * becomes an IllegalStateException carrying License.getErrorMessage(code).
	 */
	private static void verifyLicense()
	{ // 验证许可合法性
		// The -1 is always overwritten by verify before the code is tested.
		int code = -1;
		synchronized (m_license)
		{
			code = m_license.verify();

		}
		if (code != 0)
		{
			String message = License.getErrorMessage(code);
			throw new IllegalStateException(message);
		}
	}


	/**
	 * Created on the first addSteppedListener call and null until then. Vector's own methods are
	 * synchronized, and the transient modifier has no effect on a static field.
	 */
	private static transient Vector m_steppedListeners;

	/**
	 * Duplicates are ignored: the contains check uses equals, so the same listener added twice is
	 * still notified once per event.
	 */
	public static synchronized void addSteppedListener(SteppedListener l)
	{
		if (m_steppedListeners == null)
		{
			m_steppedListeners = new Vector();
		}
		if (!m_steppedListeners.contains(l))
		{
			m_steppedListeners.add(l);
		}
	}

	/**
	 * Removing a listener that was never added, or removing before any add, does nothing.
	 */
	public static synchronized void removeSteppedListener(SteppedListener l)
	{
		if (m_steppedListeners != null)
		{
			if (m_steppedListeners.contains(l))
			{
				m_steppedListeners.remove(l);
			}
		}
	}

	/**
	 * Not synchronized; the size is read once.
	 */
	protected static void fireStepped(SteppedEvent event)
	{
		if (m_steppedListeners != null)
		{
			// Iterates over a copy, so listeners that add or remove listeners during dispatch do
			// not change the current loop.
			Vector listeners = (Vector) m_steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				((SteppedListener) listeners.elementAt(i)).stepped(event);
			}
		}
	}

	/**
	 * Wraps one progress report in a SteppedEvent whose sender name is "TopologyProcessing" and
	 * delivers it to every listener on the calling thread. Once they return, the event's cancel
	 * flag is stored at cancelID. A listener that calls setCancel(true), for instance, leaves true
	 * there.
	 */
	static void steppedCallBack(int percent, long remainTime, String title, String message, long cancelID)
	{
		final String m_senderMethodName = "TopologyProcessing";
		InternalToolkitTolopogy.getHandleBooleanValue(cancelID);
		Object object = new Object();
		SteppedEvent e = new SteppedEvent(object, percent, remainTime, title, message, m_senderMethodName);

		// All listeners finish before the cancel flag is read from the event, so the value written
		// back reflects the last listener that set it.
		fireStepped(e);

		// 将监听者设置的取消状态写回原生句柄
		InternalToolkitTolopogy.setHandleBooleanValue(cancelID, e.getCancel());
	}

}
