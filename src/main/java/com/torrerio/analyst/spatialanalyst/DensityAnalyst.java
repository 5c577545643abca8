/*
 * Computes kernel and point density rasters from a vector dataset: Java checks the inputs and the
 * native calls in DensityAnalystNative do the computation. Each public method opens a static
 * recordset over the dataset, hands it to a private worker and disposes it afterwards. The worker
 * checks the license and the arguments. It fills in an empty bounds or a non-positive resolution
 * on the caller's parameter object only for the native call, then puts the old values back. A
 * nonzero returned handle is wrapped as a grid and registered with the target datasource. Progress
 * listeners live in one static list shared by every call; steppedCallBack forwards progress to
 * them and writes back their cancel request.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.License;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Toolkit;

import java.util.Vector;

/**
 * <p>
 * DensityAnalyst 类主要用于进行密度分析。
 * </p>
 */
public class DensityAnalyst {

	/**
	 * Obtained once when the class loads and shared by all analyses; checkLicense locks on this
	 * object, so concurrent verify calls run one at a time.
	 */
	private static License license = InternalToolkitSpatialAnalyst.verifyLicense(InternalToolkitSpatialAnalyst.managerProducts(InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()));
	/**
	 * Stays null until the first listener is added; it is static, so listeners added by one caller
	 * receive progress from every analysis.
	 */
	private static transient Vector steppedListeners;


	/**
	 * Every member is static, so no instance is ever made.
	 */
	private DensityAnalyst() {

	}

	/**
	 * Only null or a released dataset (handle 0) is rejected here; every other argument is checked
	 * inside the worker, after the recordset has been opened. Returns null when the native call
	 * produces no grid.
	 */
	public static DatasetGrid kernelDensity(DensityAnalystParameter parameter, DatasetVector sourceDataset, String valueFieldName, Datasource targetDatasource, String targetDatasetName) {
		// 参数检查
		if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0) {
			String key = "sourceDataset";
			String info = InternalResource.loadString(key, "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(info);
		}

		// The recordset is created here and disposed once the worker returns, so the caller never
		// sees it.
		Recordset queryResult = sourceDataset.getRecordset(false, CursorType.STATIC);
		DatasetGrid returnValue = kernelDensityInternal(parameter, queryResult, valueFieldName, targetDatasource, targetDatasetName);
		queryResult.dispose();
		return returnValue;
	}

	private static DatasetGrid kernelDensityInternal(DensityAnalystParameter parameter, Recordset sourceRecordset, String valueFieldName, Datasource targetDatasource, String targetDatasetName) {
		checkLicense();
		DatasetVector tempDatasetVector;
		// 参数检查
		if (sourceRecordset == null || InternalHandle.getHandle(sourceRecordset) == 0) {
			String key = "sourceRecordset";
			String info = InternalResource.loadString(key, "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(info);
		} else {
			tempDatasetVector = sourceRecordset.getDataset();
		}

		// 检查字段
		if (valueFieldName != null && !valueFieldName.isEmpty()) {
			// indexOf returns -1 for an absent field; a present field must also be one of the five
			// numeric types below, or it is rejected with IllegalArgumentException.
			if (sourceRecordset.getFieldInfos().indexOf(valueFieldName) == -1) {
				String key = "valueFieldName";
				String info = InternalResource.loadString(key, "GlobalSpecifiedNameNotExists", "spatialanalyst_resources");
				throw new IllegalArgumentException(info);
			}

			FieldInfo tempFieldInfo = sourceRecordset.getFieldInfos().get(valueFieldName);
			if (tempFieldInfo == null
					|| tempFieldInfo.getType() != FieldType.DOUBLE && tempFieldInfo.getType() != FieldType.INT16 && tempFieldInfo.getType() != FieldType.INT32 && tempFieldInfo.getType() != FieldType.INT64
							&& tempFieldInfo.getType() != FieldType.SINGLE) {
				String key = "valueFieldName";
				String info = InternalResource.loadString(key, "InterPolator_UnsupportedFieldType", "spatialanalyst_resources");
				throw new IllegalArgumentException(info);
			}
		}
		// 检查数据源及目标数据集名
		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
			String key = "targetDatasource";
			String info = InternalResource.loadString(key, "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(info);
		}

		if (targetDatasetName == null) {
			String key = "targetDatasetName";
			String info = InternalResource.loadString(key, "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(info);
		} else if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String key = "targetDatasetName";
			String info = InternalResource.loadString(key, "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(info);
		}

		// An empty bounds is replaced with the source dataset's bounds for this call only and
		// reset to EMPTY afterwards. The caller's parameter therefore keeps its empty value, and a
		// later call with another dataset again uses that dataset's bounds.
		boolean isBoundsEmpty = parameter.getBounds().isEmpty();
		if (isBoundsEmpty) {
			parameter.setBounds(tempDatasetVector.getBounds());
		}

		boolean isCorrentRasterSizeChanged = false;
		double oldRasterSize = parameter.getResolution();
		// A resolution that is zero (by Toolkit.isZero) or negative becomes one 500th of the
		// shorter side of the bounds. For example, 1000 by 600 bounds give 600 / 500 = 1.2; the
		// caller's value is restored after the native call.
		if (Toolkit.isZero(parameter.getResolution()) || parameter.getResolution() < 0) {
			isCorrentRasterSizeChanged = true;
			parameter.setResolution(Math.min(parameter.getBounds().getHeight(), parameter.getBounds().getWidth()) / 500);
		}

		// The native side gets only the parameter's handle, so the default bounds and resolution
		// reach it through the values written into the parameter above.
		long tempHandle = DensityAnalystNative.jni_KernelDensity(InternalHandle.getHandle(parameter), InternalHandle.getHandle(sourceRecordset), valueFieldName, InternalHandle.getHandle(targetDatasource),
				targetDatasetName);
		if (isBoundsEmpty) {
			parameter.setBounds(Rectangle2D.getEMPTY());
		}
		if (isCorrentRasterSizeChanged) {
			parameter.setResolution(oldRasterSize);
		}

		DatasetGrid result = null;
		// A zero handle means no grid was made; the method then returns null and adds nothing to
		// the datasource.
		if (tempHandle != 0) {
			result = InternalDatasetGrid.createInstance(tempHandle, targetDatasource);
			// Registers the new grid in the target datasource's dataset collection.
			InternalDatasets.add(targetDatasource.getDatasets(), result);
		}
		// Keeps the parameter and the recordset reachable up to this point, after the native call
		// that used their handles.
		InternalHandleDisposable.makeSureNativeObjectLive(parameter);
		InternalHandleDisposable.makeSureNativeObjectLive(sourceRecordset);
		return result;
	}

	/**
	 * Same wrapper as kernelDensity; only the dataset is checked before the recordset is opened
	 * and later disposed.
	 */
	public static DatasetGrid pointDensity(DensityAnalystParameter parameter, DatasetVector sourceDataset, String valueFieldName, Datasource targetDatasource, String targetDatasetName) {
		// 参数检查
		if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0) {
			String key = "sourceDataset";
			String info = InternalResource.loadString(key, "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(info);
		}

		Recordset queryResult = sourceDataset.getRecordset(false, CursorType.STATIC);
		DatasetGrid returnValue = pointDensityInternal(parameter, queryResult, valueFieldName, targetDatasource, targetDatasetName);
		queryResult.dispose();
		return returnValue;
	}

	/**
	 * Unlike the kernel worker, this one also requires a live parameter and a search
	 * neighbourhood. It rejects neighbourhoods larger than half of the shorter side of the bounds.
	 */
	private static DatasetGrid pointDensityInternal(DensityAnalystParameter parameter, Recordset sourceRecordset, String valueFieldName, Datasource targetDatasource, String targetDatasetName) {
		checkLicense();
		DatasetVector tempDatasetVector;
		// 参数检查
		if (parameter == null || InternalHandle.getHandle(parameter) == 0) {
			String key = "parameter";
			String info = InternalResource.loadString(key, "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(info);
		}

		if (parameter.getSearchNeighbourhood() == null) {
			String key = "parameter.SearchNeighbourhood";
			String info = InternalResource.loadString(key, "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(info);
		}

		if (sourceRecordset == null || InternalHandle.getHandle(sourceRecordset) == 0) {
			String key = "sourceRecordset";
			String info = InternalResource.loadString(key, "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(info);
		} else {
			tempDatasetVector = sourceRecordset.getDataset();
		}

		// 检查字段
		if (valueFieldName != null && !valueFieldName.isEmpty()) {
			if (sourceRecordset.getFieldInfos().indexOf(valueFieldName) == -1) {
				String key = "valueFieldName";
				String info = InternalResource.loadString(key, "GlobalSpecifiedNameNotExists", "spatialanalyst_resources");
				throw new IllegalArgumentException(info);
			}

			FieldInfo tempFieldInfo = sourceRecordset.getFieldInfos().get(valueFieldName);
			if (tempFieldInfo == null
					|| tempFieldInfo.getType() != FieldType.DOUBLE && tempFieldInfo.getType() != FieldType.INT16 && tempFieldInfo.getType() != FieldType.INT32 && tempFieldInfo.getType() != FieldType.INT64
							&& tempFieldInfo.getType() != FieldType.SINGLE) {
				String key = "valueFieldName";
				String info = InternalResource.loadString(key, "InterPolator_UnsupportedFieldType", "spatialanalyst_resources");
				throw new IllegalArgumentException(info);
			}
		}

		// 检查数据源及目标数据集名
		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
			String key = "targetDatasource";
			String info = InternalResource.loadString(key, "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(info);
		}

		if (targetDatasetName == null) {
			String key = "targetDatasetName";
			String info = InternalResource.loadString(key, "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(info);
		} else if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String key = "targetDatasetName";
			String info = InternalResource.loadString(key, "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(info);
		}

		boolean isBoundsEmpty = parameter.getBounds().isEmpty();
		if (isBoundsEmpty) {
			parameter.setBounds(tempDatasetVector.getBounds());
		}

		boolean isCorrentRasterSizeChanged = false;
		double oldRasterSize = parameter.getResolution();
		// Measured after any bounds default is applied, so an empty bounds is judged by the
		// dataset's own extent.
		double minSideLength = Math.min(parameter.getBounds().getHeight(), parameter.getBounds().getWidth());
		if (Toolkit.isZero(parameter.getResolution()) || parameter.getResolution() < 0) {
			isCorrentRasterSizeChanged = true;
			parameter.setResolution(minSideLength / 500);
		}

		// 较短边上的栅格数；邻域不得超过较短边的一半（按栅格或按地理单位）
		int cellCount = (int) (minSideLength / parameter.getResolution());

		long tempHandle;
		// The finally block restores bounds and resolution even when a neighbourhood check or the
		// native call throws.
		try {
		// The shape type is mapped to an integer code, and the matching subclass cast follows; the
		// comments name each case.
		switch ((InternalEnum.getUGCValue(parameter.getSearchNeighbourhood().getShapeType()))) {
		case 1: // Rectangle
			NeighbourShapeRectangle shapeRectangle = (NeighbourShapeRectangle) (parameter.getSearchNeighbourhood());
			if (shapeRectangle.getUnitType() == NeighbourUnitType.CELL) {
				// Height or width above the limit fails; with cellCount 500 a height of 250 passes
				// and 251 fails. An odd cellCount such as 501 still gives a limit of 250.
				if (shapeRectangle.getHeight() > cellCount / 2 || shapeRectangle.getWidth() > cellCount / 2) {
					String key = "parameter.SearchNeighbourhood";
					String info = InternalResource.loadString(key, "NeighbourhoodIsTooLarge", "spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			} else {
				if (shapeRectangle.getHeight() > minSideLength / 2.0 || shapeRectangle.getWidth() > minSideLength / 2.0) {
					String key = "parameter.SearchNeighbourhood";
					String info = InternalResource.loadString(key, "NeighbourhoodIsTooLarge", "spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			}
			break;
		case 2: // Circle
			NeighbourShapeCircle shapeCircle = (NeighbourShapeCircle) (parameter.getSearchNeighbourhood());
			if (shapeCircle.getUnitType() == NeighbourUnitType.CELL) {
				if (shapeCircle.getRadius() > cellCount / 2) {
					String key = "parameter.SearchNeighbourhood";
					String info = InternalResource.loadString(key, "NeighbourhoodIsTooLarge", "spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			} else {
				if (shapeCircle.getRadius() > minSideLength / 2.0) {
					String key = "parameter.SearchNeighbourhood";
					String info = InternalResource.loadString(key, "NeighbourhoodIsTooLarge", "spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			}
			break;
		case 3: // Annulus
			NeighbourShapeAnnulus shapeAnnulus = (NeighbourShapeAnnulus) (parameter.getSearchNeighbourhood());
			if (shapeAnnulus.getUnitType() == NeighbourUnitType.CELL) {
				// Both radii are tested against the same limit, so an outer radius of 251 cells
				// fails with cellCount 500 even if the inner radius is small.
				if (shapeAnnulus.getInnerRadius() > cellCount / 2 || shapeAnnulus.getOuterRadius() > cellCount / 2) {
					String key = "parameter.SearchNeighbourhood";
					String info = InternalResource.loadString(key, "NeighbourhoodIsTooLarge", "spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			} else {
				if (shapeAnnulus.getInnerRadius() > minSideLength / 2.0 || shapeAnnulus.getOuterRadius() > minSideLength / 2.0) {
					String key = "parameter.SearchNeighbourhood";
					String info = InternalResource.loadString(key, "NeighbourhoodIsTooLarge", "spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			}
			break;
		case 4: // wedge
			NeighbourShapeWedge shapeWedge = (NeighbourShapeWedge) (parameter.getSearchNeighbourhood());
			if (shapeWedge.getUnitType() == NeighbourUnitType.CELL) {
				if (shapeWedge.getRadius() > cellCount / 2) {
					String key = "parameter.SearchNeighbourhood";
					String info = InternalResource.loadString(key, "NeighbourhoodIsTooLarge", "spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			} else {
				if (shapeWedge.getRadius() > minSideLength / 2.0) {
					String key = "parameter.SearchNeighbourhood";
					String info = InternalResource.loadString(key, "NeighbourhoodIsTooLarge", "spatialanalyst_resources");
					throw new IllegalArgumentException(info);
				}
			}
			break;
		// Any other shape code goes to the native call with no size check.
		default:
			break;
		}

		// Called inside the try so the finally restoration also covers a failure in native code.
		tempHandle = DensityAnalystNative.jni_PointDensity(InternalHandle.getHandle(parameter), InternalHandle.getHandle(sourceRecordset), valueFieldName, InternalHandle.getHandle(targetDatasource),
				targetDatasetName);
		} finally {
		if (isBoundsEmpty) {
			parameter.setBounds(Rectangle2D.getEMPTY());
		}
		if (isCorrentRasterSizeChanged) {
			parameter.setResolution(oldRasterSize);
		}
		}

		DatasetGrid result = null;
		if (tempHandle != 0) {
			result = InternalDatasetGrid.createInstance(tempHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), result);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(parameter);
		InternalHandleDisposable.makeSureNativeObjectLive(sourceRecordset);
		return result;
	}

	/**
	 * 添加SteppedListener监听器。
	 * 
	 * @param listener SteppedListener监听器。
	 * @see SteppedListener
	 * @see #removeSteppedListener(SteppedListener)
	 */
	public static synchronized void addSteppedListener(SteppedListener listener) {
		// The list is created lazily on the first add.
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}

		// Adding a listener already in the list (by equals) does nothing, so it is notified once
		// per event.
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);
		}
	}

	/**
	 * 移除已添加的SteppedListener监听器对象。
	 * 
	 * @param listener SteppedListener监听器对象。
	 * @see SteppedListener
	 * @see #addSteppedListener(SteppedListener)
	 */
	public static synchronized void removeSteppedListener(SteppedListener listener) {
		// Removing when nothing was ever added is a no-op.
		if (steppedListeners == null) {
			return;
		}
		if (steppedListeners.contains(listener)) {
			steppedListeners.remove(listener);
		}
	}

	/**
	 * 触发SteppedListener<SteppedEvent>。
	 * 
	 * @param e SteppedListener事件，SteppedEvent对象。
	 */

	protected static void fireStepped(SteppedEvent e) {
		// The list is read without synchronization.
		if (steppedListeners != null) {
			// Dispatch iterates over a snapshot, so a listener may add or remove listeners during
			// stepped without changing this pass.
			Vector listeners = (Vector) steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(e);
			}
		}
	}

	/**
	 * Wraps the progress report in a SteppedEvent with a fresh source object and the tag
	 * "Interpolate". It runs every listener, then stores the event's cancel flag in cancelHandle,
	 * so any listener that cancels sets that flag.
	 */
	static void steppedCallBack(int percent, long handleSendUser, String strMessage, String strCaption, long cancelHandle) {
		InternalToolkitSpatialAnalyst.getHandleBooleanValue(cancelHandle);
		Object source = new Object();
		SteppedEvent e = new SteppedEvent(source, percent, handleSendUser, strMessage, strCaption, "Interpolate");
		fireStepped(e);
		InternalToolkitSpatialAnalyst.setHandleBooleanValue(cancelHandle, e.getCancel());
	}

	private static void checkLicense() {
		// Any nonzero code from verify aborts the analysis with IllegalStateException carrying
		// License's message for that code.
		int errcode = -1;
		synchronized (license) {
			errcode = license.verify();
		}
		if (errcode != 0) {
			String msg = License.getErrorMessage(errcode);
			throw new IllegalStateException(msg);
		}

	}

}
