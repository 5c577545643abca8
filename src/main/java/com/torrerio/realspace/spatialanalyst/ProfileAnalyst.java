/*
 * Builds a plumb profile dataset between two planar points. It validates the caller's arguments in
 * Java, collects native handles for the CAD model datasets and the surface grid, and hands
 * everything to the native profile routine. Both public overloads run the same checks in the same
 * order: license, point ranges, target datasource, usable inputs, then target name. They differ
 * only in the altitude mode they pass on. A shared License, built once by the static initializer,
 * is verified before each calculation, and a nonzero result handle becomes a vector dataset
 * registered in the target datasource; otherwise null is returned.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.AltitudeMode;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.License;
import com.torrerio.data.Point2D;
import com.torrerio.ProductType;

import java.util.ArrayList;

public class ProfileAnalyst {
	private ProfileAnalyst() {

	}

	// region 方法
	private static void verifyLicense() {
		// Status 0 is the only passing value; every other code is turned into an
		// IllegalStateException carrying License's message for that code.
		int licenseStatus = -1;

		// Locking on the shared license object serializes verify calls made by concurrent profile
		// calculations.
		synchronized (m_license) {
			licenseStatus = m_license.verify();
		}

		if (licenseStatus != 0) {
			String message = License.getErrorMessage(licenseStatus);
			throw new IllegalStateException(message);
		}
	}

	public static DatasetVector calculatePlumbProfile(Point2D startPoint, Point2D endPoint, DatasetVector[] modelDatasets,
			DatasetGrid surfaceGrid, Datasource targetDatasource, String targetDatasetName, AltitudeMode altitudeMode) {
		verifyLicense();

		// Bounds are inclusive: X must lie in [-180, 180] and Y in [-90, 90], so X = 180.0 passes
		// while X = 180.5 throws before any handle is resolved.
		if (startPoint.getX() > 180 || startPoint.getX() < -180 || startPoint.getY() > 90 || startPoint.getY() < -90) {
			String message = InternalResource.loadString("startPoint", "ArgumentOutOfRange",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (endPoint.getX() > 180 || endPoint.getX() < -180 || endPoint.getY() > 90 || endPoint.getY() < -90) {
			String message = InternalResource.loadString("endPoint", "ArgumentOutOfRange",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (startPoint == endPoint) {
			String message = InternalResource.loadString("startPoint & endPoint", "StartPoint_CannotEqualTo_EndPoint",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetDatasource == null) {
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// A zero handle means the datasource has no native counterpart any more, which is reported
		// with a different message from a null argument.
		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		if (0 == targetDatasourceHandle) {
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		boolean existValidModelDataset = false;
		// Stays null when modelDatasets is null or empty, and that null is what reaches the native
		// call.
		long[] arrModelDatasetHandle = null;
		if (modelDatasets != null) {
			int modelDatasetsLength = modelDatasets.length;
			if (modelDatasetsLength != 0) {
				// The handle array keeps the input's length and positions, and entries for null,
				// non-CAD or zero-handle datasets stay 0. For example, inputs {CAD, null, non-CAD}
				// give {h, 0, 0}, which still counts as valid because one CAD handle was found.
				arrModelDatasetHandle = new long[modelDatasetsLength];
				for (int i = 0; i < modelDatasetsLength; i++) {
					if (modelDatasets[i] != null && modelDatasets[i].getType() == DatasetType.CAD) {
						long modelDatasetHandle = InternalHandle.getHandle(modelDatasets[i]);
						if (modelDatasetHandle != 0) {
							arrModelDatasetHandle[i] = modelDatasetHandle;
							existValidModelDataset = true;
						}
					}
				}
			}
		}
		long surfaceGridHandle = 0;
		// A live grid alone also satisfies the usable-input rule, so a call with no CAD datasets
		// proceeds with a null model array or one holding only zeros.
		if (surfaceGrid != null && InternalHandle.getHandle(surfaceGrid) != 0) {
			surfaceGridHandle = InternalHandle.getHandle(surfaceGrid);
			existValidModelDataset = true;
		}
		// Throws only when neither a CAD handle nor a grid handle was obtained.
		if (!existValidModelDataset) {
			String message = InternalResource.loadString("modelDatasets & surfaceGrid", "NoValidDataset",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == targetDatasetName) {
			String message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// The name must be accepted by the target datasource's dataset collection; this check runs
		// after all input checks, so the name is tested last.
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName", "Global_DatasetNameInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		double startPointX = startPoint.getX();
		double startPointY = startPoint.getY();
		double endPointX = endPoint.getX();
		double endPointY = endPoint.getY();
		// Coordinates are unpacked into doubles and the altitude mode into its integer value,
		// because the native routine takes only primitives, handles and the name.
		long handle = ProfileAnalystNative.jni_CalculatePlumbProfile(startPointX, startPointY, endPointX, endPointY, arrModelDatasetHandle,
				surfaceGridHandle, targetDatasourceHandle, targetDatasetName, altitudeMode.value());
		DatasetVector profileDataset = null;
		// A zero handle yields a null return without throwing. A nonzero one is wrapped and added
		// to the datasource's dataset collection so the new dataset is reachable from there.
		if (handle != 0) {
			profileDataset = InternalDatasetVector.createInstance(handle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), profileDataset);
		}
		return profileDataset;
	}

	/**
	 * Same validation and native call as the overload above, with AltitudeMode.ABSOLUTE fixed as
	 * the altitude mode.
	 */
	public static DatasetVector calculatePlumbProfile(Point2D startPoint, Point2D endPoint, DatasetVector[] modelDatasets,
			DatasetGrid surfaceGrid, Datasource targetDatasource, String targetDatasetName) {
		verifyLicense();

		if (startPoint.getX() > 180 || startPoint.getX() < -180 || startPoint.getY() > 90 || startPoint.getY() < -90) {
			String message = InternalResource.loadString("startPoint", "ArgumentOutOfRange",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (endPoint.getX() > 180 || endPoint.getX() < -180 || endPoint.getY() > 90 || endPoint.getY() < -90) {
			String message = InternalResource.loadString("endPoint", "ArgumentOutOfRange",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (startPoint == endPoint) {
			String message = InternalResource.loadString("startPoint & endPoint", "StartPoint_CannotEqualTo_EndPoint",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetDatasource == null) {
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		if (0 == targetDatasourceHandle) {
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		boolean existValidModelDataset = false;
		long[] arrModelDatasetHandle = null;
		if (modelDatasets != null) {
			int modelDatasetsLength = modelDatasets.length;
			if (modelDatasetsLength != 0) {
				arrModelDatasetHandle = new long[modelDatasetsLength];
				for (int i = 0; i < modelDatasetsLength; i++) {
					if (modelDatasets[i] != null && modelDatasets[i].getType() == DatasetType.CAD) {
						long modelDatasetHandle = InternalHandle.getHandle(modelDatasets[i]);
						if (modelDatasetHandle != 0) {
							arrModelDatasetHandle[i] = modelDatasetHandle;
							existValidModelDataset = true;
						}
					}
				}
			}
		}
		long surfaceGridHandle = 0;
		if (surfaceGrid != null && InternalHandle.getHandle(surfaceGrid) != 0) {
			surfaceGridHandle = InternalHandle.getHandle(surfaceGrid);
			existValidModelDataset = true;
		}
		if (!existValidModelDataset) {
			String message = InternalResource.loadString("modelDatasets & surfaceGrid", "NoValidDataset",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == targetDatasetName) {
			String message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName", "Global_DatasetNameInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		double startPointX = startPoint.getX();
		double startPointY = startPoint.getY();
		double endPointX = endPoint.getX();
		double endPointY = endPoint.getY();
		long handle = ProfileAnalystNative.jni_CalculatePlumbProfile(startPointX, startPointY, endPointX, endPointY, arrModelDatasetHandle,
				surfaceGridHandle, targetDatasourceHandle, targetDatasetName, AltitudeMode.ABSOLUTE.value());
		DatasetVector profileDataset = null;
		if (handle != 0) {
			profileDataset = InternalDatasetVector.createInstance(handle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), profileDataset);
		}
		return profileDataset;

	}

	// endregion

	// region 字段
	private static License m_license;
	// endregion

	// region 静态构造函数

	static {
		// Runs once at class load: the product list is passed through managerProducts, and the
		// resulting License is kept for every later verifyLicense call.
		ArrayList<ProductType> products = InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts();
		products = InternalToolkitSpatialAnalyst3D.managerProducts(products);
		m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(products);
	}
	// endregion

}
