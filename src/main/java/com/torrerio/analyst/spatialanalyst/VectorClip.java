/*
 * Clips a vector dataset against a region through a native call and wraps the result as a new
 * dataset in the target datasource. clipDatasetVector verifies the shared license, checks its
 * arguments, passes native handles down, and registers any non-zero result. Progress reports reach
 * a static listener list shared by all calls through steppedCallBack, and listeners can cancel
 * through the event.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoRegion;
import com.torrerio.License;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p> 提供了矢量数据
 * 集裁剪的功能。<p>
 * 矢量数据集裁剪用几何面对矢量数据集进行裁剪，即将位于几何面边界内部或外部的矢量数据提取出来形成新矢量数据集的过程。被裁剪的矢量数据集可以是点、线、面、文本和 CAD 类型，产生的结果矢量数据集类型和被裁剪的矢量数据集类型保持一致。
 */
public class VectorClip
{
	/**
	 * Shared by every clip call; it stays null until the first addSteppedListener creates it.
	 */
	private static transient Vector<SteppedListener> steppedListeners;
	// @formatter:off
	private static License license = InternalToolkitSpatialAnalyst.verifyLicense(InternalToolkitSpatialAnalyst.managerProducts(InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()));
	// @formatter:on

	private VectorClip()
	{
	}

	/**
	 * <p> 根据矢量数据集和被用来作为裁剪区域的面对象对矢量数据集进行裁剪，产生一个新的矢量数据集。 被裁剪的矢量数据集可以是点、线、面、文本和 CAD 类型，产生的结果矢量数据集类型和被裁剪的矢量数据集类型一致。
	 *
	 * @param srcDataset
	 *            {@link DatasetVector
	 *            }，要裁剪的矢量数据集。
	 * @param clipRegion
	 *            {@link GeoRegion
	 *            }，用来作为裁剪的区域面对象。
	 * @param isClipInside
	 *            用来指出对原数据集提取指定区域的内部还是外部。true表示提取位于区域内部的，false表示提取位于区域外部的。
	 * @param isClipBoundary
	 *            用来指出对原数据集做裁剪时是否以clipRegion的边界线为准。true表示以clipRegion的边界线为准，false表示以clipRegion的边界线内部为准。
	 * @param targetDatasource
	 *            {@link Datasource
	 *            }，结果数据的保存数据源。
	 * @param targetDatasetName
	 *            {@link String
	 *            }，结果数据的名称。
	 * @return 裁剪后的新矢量数据集。
	 */
	public static DatasetVector clipDatasetVector(DatasetVector srcDataset, GeoRegion clipRegion, 
			boolean isClipInside, boolean isClipBoundary, Datasource targetDatasource, String targetDatasetName)
	{
		// Runs before any argument check, so a failed license raises IllegalStateException even
		// when the arguments are bad.
		checkLicense();

		String message = null;

		// A wrapper whose handle is 0 has no native object behind it and is rejected like null.
		if (srcDataset == null || InternalHandle.getHandle(srcDataset) == 0)
		{
			message = InternalResource.loadString("srcDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// Only point, line, region, text and CAD datasets pass; any other type is rejected before
		// the native call.
		if (srcDataset.getType() != DatasetType.POINT && 
			srcDataset.getType() != DatasetType.LINE && 
			srcDataset.getType() != DatasetType.REGION && 
			srcDataset.getType() != DatasetType.TEXT && 
			srcDataset.getType() != DatasetType.CAD)
		{
			message = InternalResource.loadString("srcDataset", "GlobalUnsportedType",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0)
		{
			message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// The name must be free in the target datasource's dataset collection, or
		// IllegalArgumentException is raised.
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName))
		{
			message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long srcDatasetHandle = InternalHandle.getHandle(srcDataset);
		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		// clipRegion is not checked, so a null region reaches the native call as handle 0.
		long clipRegionHandle = 0;
		if (clipRegion != null)
		{
			clipRegionHandle = InternalHandle.getHandle(clipRegion);
		}
		long retVal = VectorClipNative.jni_ClipDatasetVector(srcDatasetHandle, clipRegionHandle, isClipInside, isClipBoundary, 
				targetDatasourceHandle, targetDatasetName);

		DatasetVector retDataset = null;

		// A 0 return means no dataset was produced; nothing is registered and the method returns
		// null.
		if (retVal != 0)
		{
			retDataset = InternalDatasetVector.createInstance(retVal, targetDatasource);

			InternalDatasets.add(targetDatasource.getDatasets(), retDataset);
		}

		// Using clipRegion after the native call keeps it reachable until here, so its native
		// object stays live while its handle is in use.
		InternalHandleDisposable.makeSureNativeObjectLive(clipRegion);
		return retDataset;
	}

	private static void checkLicense()
	{
		int result = -1;

		// The license object is static and shared, so verify calls from concurrent clips run one
		// at a time.
		synchronized (license)
		{
			result = license.verify();
		}

		if (result != 0)
		{
			String errorMessage = License.getErrorMessage(result);
			throw new IllegalStateException(errorMessage);
		}
	}

	/**
	 * <p> 添加进度条监听器。 </p>
	 *
	 * @param listener
	 *            {@link SteppedListener
	 *            }，进度条监听器。
	 */
	public static synchronized void addSteppedListener(SteppedListener listener)
	{

		if (steppedListeners == null)
		{
			steppedListeners = new Vector<SteppedListener>();
		}

		// Duplicates are ignored, so each listener is notified at most once per step.
		if (!steppedListeners.contains(listener))
		{
			steppedListeners.add(listener);
		}

	}

	/**
	 * <p> 移除进度条监听器。 </p>
	 *
	 * @param listener
	 *            {@link SteppedListener
	 *            }，要移除的进度条监听器。
	 */
	public static synchronized void removeSteppedListener(SteppedListener listener)
	{
		if (steppedListeners != null && steppedListeners.contains(listener))
		{
			steppedListeners.remove(listener);
		}
	}

	static protected void fireStepped(SteppedEvent steppedEvent)
	{
		if (steppedListeners != null)
		{
			// The loop walks a copy, so adding or removing listeners during a callback skips or
			// overruns no entries.
			Vector<SteppedListener> listeners = (Vector<SteppedListener>) steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				listeners.elementAt(i).stepped(steppedEvent);
			}
		}
	}

	/**
	 * Wraps one progress report in a SteppedEvent tagged "VectorClip", notifies the listeners,
	 * then writes the event's cancel flag, as the listeners left it, into the boolean behind
	 * clientData.
	 */
	static void steppedCallBack(int percent, long total, String message, String typeName, long clientData)
	{
		InternalToolkitSpatialAnalyst.getHandleBooleanValue(clientData);
		SteppedEvent se = new SteppedEvent(new Object(), percent, total, message, typeName, "VectorClip");
		VectorClip.fireStepped(se);
		InternalToolkitSpatialAnalyst.setHandleBooleanValue(clientData, se.getCancel());
	}

}
