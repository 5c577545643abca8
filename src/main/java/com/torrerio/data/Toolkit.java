package com.torrerio.data;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import com.torrerio.License;
import com.torrerio.ProductSet;
import com.torrerio.ProductType;

/**
 * Static helpers shared by the packages: number and string helpers, native handle values, the
 * last engine error, and the licence checks. Packages reach the protected helpers through a
 * subclass of their own (InternalToolkit...).
 */
public class Toolkit {

	protected static final double DBL_MAX_VALUE = Double.MAX_VALUE;

	protected static final double DBL_MIN_VALUE = -(Double.MAX_VALUE - 3.1E+176);

	protected static final float FLT_MAX_VALUE = Float.MAX_VALUE;

	protected static final float FLT_MIN_VALUE = -Float.MAX_VALUE;

	// License.connect result when no licence source could be asked
	private static final int NO_LICENSE_INSTANCE = 4000;

	protected Toolkit() {
	}

	/**
	 * Whether the value lies within the zero precision set in Environment.
	 */
	public static boolean isZero(double value) {
		// The bounds are read from Environment on each call, so a change there applies at once.
		return isZero(value, Environment.getMinEqualZeroPrecision(), Environment.getMaxEqualZeroPrecision());
	}

	public static boolean isZero(double value, double min, double max) {
		// Inclusive at both ends: with bounds -1e-10 and 1e-10, 1e-10 counts as zero and 2e-10
		// does not.
		return value >= min && value <= max;
	}

	/**
	 * The message of the last error the engine reported on this thread.
	 */
	public static String getLastError() {
		return ToolkitNative.jni_GetLastError();
	}

	public static void clearErrors() {
		ToolkitNative.jni_ClearErrors();
	}

	/**
	 * Splits at each occurrence of the separator (taken literally); null or "" gives an empty
	 * array.
	 */
	protected static String[] splitString(String value, String separator) {
		if (value == null || value.isEmpty()) {
			return new String[0];
		}
		// Pattern.quote keeps characters such as '.' or '|' literal. String.split drops trailing
		// empty strings, so "a,b,," gives two elements, while a leading separator gives an empty
		// first element.
		return value.split(Pattern.quote(separator));
	}

	protected static String joinString(String[] values, String separator) {
		// An empty array gives ""; a null element is appended as "null"; a null array throws
		// NullPointerException.
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				builder.append(separator);
			}
			builder.append(values[i]);
		}
		return builder.toString();
	}

	protected static void setHandleBooleanValue(long handle, boolean value) {
		ToolkitNative.jni_SetBooleanHandle(handle, value);
	}

	protected static boolean getHandleBooleanValue(long handle) {
		return ToolkitNative.jni_GetBooleanHandle(handle);
	}

	protected static double getHandleDoubleValue(long handle) {
		return ToolkitNative.jni_GetDoubleHandle(handle);
	}

	protected static void setHandleDoubleValue(long handle, double value) {
		ToolkitNative.jni_SetDoubleHandle(handle, value);
	}

	/**
	 * Whether the directory that would hold the given path exists (a path without a parent counts
	 * as existing).
	 */
	protected static boolean isDirectoryExisted(String path) {
		// Only the parent is checked, not the path itself; "a.txt" has no parent and counts as
		// existing.
		String parent = new File(path).getParent();
		return parent == null || new File(parent).exists();
	}

	/**
	 * The dataset of the workspace that the native dataset handle points to, as its datasource
	 * hands it out; null when no open datasource holds it.
	 */
	protected static Dataset toManageDataset(Workspace workspace, long datasetHandle) {
		if (workspace == null || datasetHandle == 0) {
			return null;
		}
		// Matching by the raw pointer behind the handle lets a different handle to the same native
		// dataset still find the wrapper.
		long rawPointer = DatasetNative.jni_GetRawPointerHandle(datasetHandle);
		Datasources datasources = workspace.getDatasources();
		// Searches every dataset of every datasource in order; the first match is returned.
		for (int i = 0; i < datasources.getCount(); i++) {
			Datasets datasets = datasources.get(i).getDatasets();
			for (int j = 0; j < datasets.getCount(); j++) {
				Dataset dataset = datasets.get(j);
				if (dataset != null && DatasetNative.jni_GetRawPointerHandle(dataset.getHandle()) == rawPointer) {
					return dataset;
				}
			}
		}
		return null;
	}

	/**
	 * The dataset group of the workspace that the native group handle points to; null when no
	 * open datasource holds it.
	 */
	protected static DatasetGroup toManageDatasetGroup(Workspace workspace, long groupHandle) {
		if (workspace == null || groupHandle == 0) {
			return null;
		}
		Datasources datasources = workspace.getDatasources();
		for (int i = 0; i < datasources.getCount(); i++) {
			DatasetGroup group = findDatasetGroup(datasources.get(i).getRootGroup(), groupHandle);
			if (group != null) {
				return group;
			}
		}
		return null;
	}

	private static DatasetGroup findDatasetGroup(DatasetGroup group, long groupHandle) {
		// Depth-first; unlike datasets, groups are matched by handle value directly.
		if (group == null || group.getHandle() == groupHandle) {
			return group;
		}
		DatasetGroups children = group.getChildGroups();
		for (int i = 0; i < children.getCount(); i++) {
			DatasetGroup found = findDatasetGroup(children.get(i), groupHandle);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Copies the named files from the class path folder resourcePath into the folder dirPath,
	 * leaving files that are already there.
	 */
	protected static void copyFileToTempFile(String resourcePath, String dirPath, String... names) {
		File dir = new File(dirPath);
		// If the folder cannot be made, Files.copy fails and its IOException is rethrown as
		// IllegalStateException.
		dir.mkdirs();
		for (String name : names) {
			File target = new File(dir, name);
			// An existing file is never overwritten, even when its content differs from the
			// resource.
			if (target.exists()) {
				continue;
			}
			// The name is appended directly, so resourcePath must end with '/', e.g. "/res/" +
			// "a.png".
			try (java.io.InputStream in = Toolkit.class.getResourceAsStream(resourcePath + name)) {
				// A name with no matching resource is skipped without an error.
				if (in != null) {
					java.nio.file.Files.copy(in, target.toPath());
				}
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
	}

	protected static void copyPictureToTempFile(String resourcePath, String dirPath, String... names) {
		// Behaves exactly like copyFileToTempFile.
		copyFileToTempFile(resourcePath, dirPath, names);
	}

	/**
	 * Whether the datasource keeps its dataset groups in the older form, indexed by table name.
	 */
	static boolean isOldDatasetGroup(Datasource datasource) {
		return ToolkitNative.jni_IsOldDatasetGroup(datasource.getHandle());
	}

	/**
	 * Connects the products in order and returns the licence of the first one that connects.
	 * Throws IllegalStateException when there is no licence source (from License) or when none of
	 * the products connects (with the licence error message).
	 */
	protected static License verifyLicense(ArrayList<ProductType> products) {
		// On success the caller owns the returned License and must dispose it; on failure it is
		// disposed here.
		License license = new License();
		// Starting from NO_LICENSE_INSTANCE makes an empty product list fail with that code's
		// message.
		int code = NO_LICENSE_INSTANCE;
		for (ProductType product : products) {
			code = license.connect(product);
			// 0 means connected; the first success stops the loop, so list order sets priority.
			if (code == 0) {
				return license;
			}
		}
		license.dispose();
		throw new IllegalStateException(License.getErrorMessage(code));
	}

	/**
	 * The products to verify, in the order given.
	 */
	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products) {
		ArrayList<ProductType> result = new ArrayList<ProductType>();
		if (products != null) {
			// A null list gives an empty one, which verifyLicense then rejects with the
			// NO_LICENSE_INSTANCE code.
			result.addAll(products);
		}
		return result;
	}

	protected static ArrayList<ProductType> getDataProducts() {
		return getProducts(ProductSet.CORE, ProductType.OBJECTS_CORE_RUNTIME, ProductType.OBJECTS_CORE_DEVELOP);
	}

	protected static ArrayList<ProductType> getNetworkAnalystProducts() {
		return getProducts(ProductSet.NETWORK_ANALYST, ProductType.OBJECTS_NETWORK_RUNTIME,
				ProductType.OBJECTS_NETWORK_DEVELOP);
	}

	protected static ArrayList<ProductType> getSpatialAnalystProducts() {
		return getProducts(ProductSet.SPATIAL_ANALYST, ProductType.OBJECTS_SPATIAL_RUNTIME,
				ProductType.OBJECTS_SPATIAL_DEVELOP);
	}

	// The older analysts check the licence of the product they belong to, as their older copies
	// do: address matching the spatial analyst's, transfer analysis the network analyst's,
	// topology the core's.
	protected static ArrayList<ProductType> getAddressMatchingProducts() {
		return getSpatialAnalystProducts();
	}

	protected static ArrayList<ProductType> getTrafficAnalystProducts() {
		return getNetworkAnalystProducts();
	}

	protected static ArrayList<ProductType> getTopologyProducts() {
		return getDataProducts();
	}

	protected static ArrayList<ProductType> getSpaceProducts() {
		return getProducts(ProductSet.SPACE, ProductType.OBJECTS_SPACE_RUNTIME, ProductType.OBJECTS_SPACE_DEVELOP);
	}

	protected static ArrayList<ProductType> getSpace3DEffectProducts() {
		return getProducts(ProductSet.SPACE_3DEFFECT, ProductType.OBJECTS_SPACE_3DEFFECT_RUNTIME,
				ProductType.OBJECTS_SPACE_3DEFFECT_DEVELOP);
	}

	protected static ArrayList<ProductType> getRealspaceSpatialAnalystProducts() {
		return getProducts(ProductSet.SPACE_SPATIAL_ANALYST, ProductType.OBJECTS_SPACE_SPATIAL_RUNTIME,
				ProductType.OBJECTS_SPACE_SPATIAL_DEVELOP);
	}

	protected static ArrayList<ProductType> getRealspaceNetworkAnalystProducts() {
		return getProducts(ProductSet.SPACE_NETWORK_ANALYST, ProductType.OBJECTS_SPACE_NETWORK_RUNTIME,
				ProductType.OBJECTS_SPACE_NETWORK_DEVELOP);
	}

	protected static ArrayList<ProductType> getRealspaceThreeDDesignerProducts() {
		return getProducts(ProductSet.SPACE_THREED_DESIGNER, ProductType.OBJECTS_SPACE_DESIGNER_RUNTIME,
				ProductType.OBJECTS_SPACE_DESIGNER_DEVELOP);
	}

	/**
	 * The licences set for the product set through License.setProductSetLicenses, else the
	 * default products.
	 */
	private static ArrayList<ProductType> getProducts(ProductSet productSet, ProductType... defaults) {
		ArrayList<ProductType> products = License.getProductSetLicenses(productSet);
		if (products != null) {
			// A new list, so the caller's changes do not reach the list License returned.
			return new ArrayList<ProductType>(products);
		}
		products = new ArrayList<ProductType>();
		for (ProductType product : defaults) {
			products.add(product);
		}
		return products;
	}

	// Chart licence state: 0 when a chart product connected, -1 when none did (the start value).
	private static int chartLicenseState = -1;

	/**
	 * Chart products are fixed here and never taken from License.getProductSetLicenses.
	 */
	protected static ArrayList<ProductType> getChartProducts() {
		ArrayList<ProductType> products = new ArrayList<ProductType>();
		products.add(ProductType.OBJECTS_CHART_RUNTIME);
		products.add(ProductType.OBJECTS_CHART_DEVELOP);
		return products;
	}

	/**
	 * Checks the chart licence once more and keeps the result: 0 when a chart product connects,
	 * else -1.
	 */
	protected static int CheckChartLicenseState() {
		try {
			// The License is disposed right away; only the resulting state is kept.
			verifyLicense(managerProducts(getChartProducts())).dispose();
			chartLicenseState = 0;
		} catch (IllegalStateException e) {
			chartLicenseState = -1;
		}
		return chartLicenseState;
	}

	/**
	 * Returns the kept state without checking again; it stays -1 until CheckChartLicenseState has
	 * succeeded.
	 */
	protected static int getChartLicenseState() {
		return chartLicenseState;
	}

	/**
	 * Whether the engine saw the escape key pressed while the control's current action runs.
	 */
	protected static boolean isEscape(int action, boolean value) {
		return ToolkitNative.jni_IsEscape(action, value);
	}

	/**
	 * Tells the engine whether maps run under a trial licence.
	 */
	protected static void setMappingRuntimeLicenseMode(boolean isTrial) {
		ToolkitNative.jni_SetMappingRuntimeLicenseMode(isTrial);
	}

	/**
	 * Tells the engine whether scenes run under a trial licence.
	 */
	protected static void setSpaceRuntimeLicenseMode(boolean isTrial) {
		ToolkitNative.jni_SetSpaceRuntimeLicenseMode(isTrial);
	}

	/**
	 * Makes the engine apply the licence settings passed before.
	 */
	protected static void updateStatus() {
		// Call after the set...LicenseMode calls so the engine applies their values.
		ToolkitNative.jni_UpdateStatus();
	}

	protected static void setWatermarkMode(int mode) {
		ToolkitNative.jni_SetWatermarkMode(mode);
	}

	protected static void setUserTrademark(String trademark) {
		ToolkitNative.jni_SetUserTrademark(trademark);
	}

	protected static void SetIsUseCloudLicense(boolean value) {
		ToolkitNative.jni_SetIsUseCloudLicense(value);
	}

	protected static void SetCloudLicenseText(String text) {
		ToolkitNative.jni_SetCloudLicenseText(text);
	}
}
