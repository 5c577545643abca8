package com.torrerio.data;

/**
 * What a query asks for: an attribute filter, a spatial query (an object and the relation the
 * records must have with it), the fields and order of the result, the cursor type, and whether
 * geometry is read. The settings are kept here and written through to a native parameter object;
 * the spatial query object is kept here only and passed to the query separately.
 */
public class QueryParameter extends InternalHandleDisposable {

	/**
	 * Each setting is cached here so a getter needs no native call, and every setter writes the
	 * same value through to the native object.
	 */
	private String attributeFilter = "";
	private CursorType cursorType = CursorType.STATIC;
	private boolean hasGeometry = true;
	private String[] resultFields = new String[0];
	private String[] orderBy = new String[0];
	private String[] groupBy = new String[0];
	private JoinItems joinItems = null;
	private SpatialQueryMode spatialQueryMode = SpatialQueryMode.NONE;
	/**
	 * Never written to the native object, and shared by reference in the copy constructor and in
	 * identicalJavaObject.
	 */
	private Object spatialQueryObject = null;

	public QueryParameter() {
		// true: this wrapper owns the new native object, so dispose deletes it.
		setHandle(QueryParameterNative.jni_New(), true);
	}

	public QueryParameter(QueryParameter queryParameter) {
		// Runs first so the setters below write into this instance's own native object.
		this();
		if (queryParameter == null) {
			String message = InternalResource.loadString("queryParameter", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// Copying through the setters writes each value into the new native object. Arrays are
		// cloned again, but the join items are shared with the source.
		setAttributeFilter(queryParameter.attributeFilter);
		setCursorType(queryParameter.cursorType);
		setHasGeometry(queryParameter.hasGeometry);
		setResultFields(queryParameter.resultFields);
		setOrderBy(queryParameter.orderBy);
		setGroupBy(queryParameter.groupBy);
		setJoinItems(queryParameter.joinItems);
		setSpatialQueryMode(queryParameter.spatialQueryMode);
		this.spatialQueryObject = queryParameter.spatialQueryObject;
	}

	private QueryParameter(long handle) {
		// false: this wrapper does not own the native object. readNative then fills the cache from
		// it.
		setHandle(handle, false);
		readNative();
	}

	/**
	 * Wraps a native parameter object that native code owns (such as a layer's display filter).
	 */
	protected static QueryParameter createInstance(long handle) {
		// Zero means there is no native object, so the caller gets null instead of a wrapper.
		if (handle == 0) {
			return null;
		}
		return new QueryParameter(handle);
	}

	protected static void clearHandle(QueryParameter queryParameter) {
		if (queryParameter != null) {
			queryParameter.clearHandle();
		}
	}

	/**
	 * Makes target stand for the native object of source and take its settings, so a cached
	 * wrapper follows a new native parameter.
	 */
	protected static void identicalJavaObject(QueryParameter target, QueryParameter source) {
		// When target is source, the call would only reread its own handle.
		if (target == null || source == null || target == source) {
			return;
		}
		// Not owned: the native object stays with source.
		target.setHandle(source.getHandle(), false);
		target.readNative();
		// Copied by hand because readNative cannot restore it from the native side.
		target.spatialQueryObject = source.spatialQueryObject;
	}

	private void readNative() {
		long handle = getHandle();
		attributeFilter = QueryParameterNative.jni_GetAttributeFilter(handle);
		// The native int is mapped back to its enum constant.
		cursorType = (CursorType) Enum.parseUGCValue(CursorType.class, QueryParameterNative.jni_GetCursorType(handle));
		hasGeometry = QueryParameterNative.jni_GetHasGeometry(handle);
		resultFields = QueryParameterNative.jni_GetResultFields(handle);
		orderBy = QueryParameterNative.jni_GetOrderBy(handle);
		groupBy = QueryParameterNative.jni_GetGroupBy(handle);
		long joinItemsHandle = QueryParameterNative.jni_GetJoinItems(handle);
		// A zero handle means no joins. Otherwise a new wrapper is built on each read.
		joinItems = joinItemsHandle == 0 ? null : new JoinItems(joinItemsHandle);
		spatialQueryMode = (SpatialQueryMode) Enum.parseUGCValue(SpatialQueryMode.class,
				QueryParameterNative.jni_GetSpatialQueryMode(handle));
	}

	public String getAttributeFilter() {
		return attributeFilter;
	}

	/**
	 * The SQL condition (WHERE clause without the keyword) the records must meet; empty for all.
	 */
	public void setAttributeFilter(String value) {
		checkHandle("setAttributeFilter(String)");
		// null is stored as empty, so the getter never returns null.
		attributeFilter = value == null ? "" : value;
		QueryParameterNative.jni_SetAttributeFilter(getHandle(), attributeFilter);
	}

	public CursorType getCursorType() {
		return cursorType;
	}

	public void setCursorType(CursorType value) {
		checkHandle("setCursorType(CursorType)");
		// Rejected because the native side needs the enum's int value.
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		cursorType = value;
		QueryParameterNative.jni_SetCursorType(getHandle(), value.getUGCValue());
	}

	public boolean getHasGeometry() {
		return hasGeometry;
	}

	public void setHasGeometry(boolean value) {
		checkHandle("setHasGeometry(boolean)");
		hasGeometry = value;
		QueryParameterNative.jni_SetHasGeometry(getHandle(), value);
	}

	public String[] getResultFields() {
		// A copy, so callers cannot change the cached array.
		return resultFields.clone();
	}

	/**
	 * Fields read into the result; none means all fields.
	 */
	public void setResultFields(String[] value) {
		checkHandle("setResultFields(String[])");
		// Cloned on the way in too, so later changes to the caller's array do not reach the cache.
		resultFields = value == null ? new String[0] : value.clone();
		QueryParameterNative.jni_SetResultFields(getHandle(), resultFields);
	}

	public String[] getOrderBy() {
		return orderBy.clone();
	}

	/**
	 * Sort of the result, one "field [ASC|DESC]" per entry.
	 */
	public void setOrderBy(String[] value) {
		checkHandle("setOrderBy(String[])");
		orderBy = value == null ? new String[0] : value.clone();
		QueryParameterNative.jni_SetOrderBy(getHandle(), orderBy);
	}

	public String[] getGroupBy() {
		return groupBy.clone();
	}

	/**
	 * Grouping of the result, one field per entry.
	 */
	public void setGroupBy(String[] value) {
		checkHandle("setGroupBy(String[])");
		groupBy = value == null ? new String[0] : value.clone();
		QueryParameterNative.jni_SetGroupBy(getHandle(), groupBy);
	}

	public JoinItems getJoinItems() {
		return joinItems;
	}

	/**
	 * The tables joined to the queried dataset; null for none.
	 */
	public void setJoinItems(JoinItems value) {
		checkHandle("setJoinItems(JoinItems)");
		joinItems = value;
		// 0 tells the native object there are no joins. The wrapper is kept, so the getter returns
		// this same instance.
		QueryParameterNative.jni_SetJoinItems(getHandle(), value == null ? 0 : value.getHandle());
	}

	public SpatialQueryMode getSpatialQueryMode() {
		return spatialQueryMode;
	}

	public void setSpatialQueryMode(SpatialQueryMode value) {
		checkHandle("setSpatialQueryMode(SpatialQueryMode)");
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		spatialQueryMode = value;
		QueryParameterNative.jni_SetSpatialQueryMode(getHandle(), value.getUGCValue());
	}

	public Object getSpatialQueryObject() {
		return spatialQueryObject;
	}

	/**
	 * The object of a spatial query: a Geometry, Rectangle2D, Point2D, Recordset or DatasetVector;
	 * null for none.
	 */
	public void setSpatialQueryObject(Object value) {
		// No handle check and no native call, because the query takes this object separately.
		spatialQueryObject = value;
	}

	/**
	 * A spatial filter is a 3x3 matrix with every cell set.
	 */
	static boolean isValidSpatialFilter(SpatialComparePattern[][] patterns) {
		return isFullMatrix(patterns);
	}

	/**
	 * A relation matrix is a 3x3 matrix with every cell set.
	 */
	static boolean isValidRelationMatrix(RelationMatrixValue[][] matrix) {
		return isFullMatrix(matrix);
	}

	/**
	 * Examples: a 3x3 array with one null cell gives false, and so does a 3x3 array with a row of
	 * length 2.
	 */
	private static boolean isFullMatrix(Object[][] matrix) {
		if (matrix == null || matrix.length != 3) {
			return false;
		}
		for (Object[] row : matrix) {
			if (row == null || row.length != 3) {
				return false;
			}
			for (Object cell : row) {
				if (cell == null) {
					return false;
				}
			}
		}
		return true;
	}

	public void dispose() {
		// Wrappers that do not own their native object refuse to dispose.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			QueryParameterNative.jni_Delete(getHandle());
			clearHandle();
		}
		// Cleared even when the handle was already zero, so a disposed parameter holds no spatial
		// object.
		spatialQueryObject = null;
	}
}
