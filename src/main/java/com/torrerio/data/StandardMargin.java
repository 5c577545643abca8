/*
 * Wraps a native standard map-frame object behind one long handle and exposes its settings as Java
 * getters and setters, each forwarding to a StandardMarginNative function. Most public instance
 * methods first check that the handle is not zero and then convert values to the forms the native
 * side takes: enum constants become their UGC integers, string arrays become one ';'-joined
 * string, and rectangles and sizes travel as double arrays or separate doubles. MarginOffset,
 * MarginStyle and the projection wrapper are created lazily on request and cached, and the first
 * two share this object's handle. clearHandle zeroes the cached wrappers together with this
 * object, so dispose() leaves all of them rejecting further calls. Static helpers compute a sheet
 * name from a point and a scale, and turn a configured margin into a vector dataset registered in
 * a datasource.
 */
package com.torrerio.data;

/**
 * Holds one native handle through InternalHandleDisposable; every accessor treats a handle of zero
 * as disposed and throws IllegalStateException instead of calling native code.
 */
public class StandardMargin extends InternalHandleDisposable {
	/**
	 * Created by getOffset on the first call, from this object's own handle, and returned
	 * unchanged afterwards; clearHandle clears and drops it.
	 */
	private MarginOffset offset;
	/**
	 * Created by getStyle on the first call, from the same handle as this object; clearHandle
	 * clears its handle and its cached text styles before dropping it.
	 */
	private MarginStyle style;
	/**
	 * Filled by getPrjCoordSys only when the native side returns a non-zero projection handle;
	 * while it stays null, each getPrjCoordSys call asks the native side again.
	 */
	private PrjCoordSys prjCoordSys;

	/**
	 * <p>
	 * 创建 StandardMargin 对象类的新实例。
	 * </p>
	 */
	public StandardMargin() {
		// Allocates a fresh native margin with default settings; the true flag registers this
		// instance as its owner, which is the case dispose() accepts.
		setHandle(StandardMarginNative.jni_New(), true);
	}

	/**
	 * <p>
	 * 创建 StandardMargin 对象类的新实例。
	 * </p>
	 * 
	 * @param standardMargin
	 */
	public StandardMargin(StandardMargin standardMargin) {
		// A null source is rejected before its handle is read, with NullPointerException rather
		// than the IllegalArgumentException used for a disposed source.
		if (standardMargin == null) {
			throw new NullPointerException(InternalResource.loadString("margin", "Global_ArgumentNull",
					"data_resources"));
		}

		// Reads the source's handle through the static accessor; zero means the source was already
		// disposed, so it is rejected here instead of being handed to jni_Clone.
		long handle = InternalHandleDisposable.getHandle(standardMargin);
		if (handle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("margin",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}

		// The handle jni_Clone returns is registered with the true flag, so this instance's own
		// dispose() is what deletes it.
		setHandle(StandardMarginNative.jni_Clone(handle), true);
	}

	/**
	 * <p>
	 * 初始化 StandardMargin 对象的新实例。
	 * </p>
	 * 
	 * @param scaleType
	 *            图廓图的比例尺。{@link MarginScaleType.SCALE_500 } 和 {@link MarginScaleType.SCALE_1000 } 两个比例尺默认为 40i50 标准。
	 */
	public StandardMargin(MarginScaleType scaleType) {
		// The scale is required; it crosses to native code as its UGC integer, which for every
		// MarginScaleType constant equals the scale denominator, so SCALE_1000 is sent as 1000.
		if (scaleType == null) {
			throw new IllegalArgumentException(InternalResource.loadString("scaleType", "Global_ArgumentNull",
					"data_resources"));
		}

		setHandle(StandardMarginNative.jni_New2(Enum.internalGetUGCValue(scaleType)), true);
	}

	/**
	 * <p>
	 * 创建 StandardMargin 对象的新实例。
	 * </p>
	 * 
	 * @param sheetName
	 *            图框图的图幅号。
	 */
	public StandardMargin(String sheetName) {
		// The name is checked by the native validator before any native margin exists, so a
		// rejected name throws IllegalStateException and allocates nothing; because nameIsValid is
		// overridable, a subclass's version runs here before that subclass's fields are set.
		if (nameIsValid(sheetName) == false) {
			throw new IllegalStateException(InternalResource.loadString("StandardMargin(String sheetName)",
					"StandardMargin_SheetName_IsNotValid", "data_resources"));
		}
		// Reached only for a name the validator accepted; the native side builds the margin from
		// that sheet name.
		setHandle(StandardMarginNative.jni_New3(sheetName), true);
	}

	/**
	 * <p>
	 * 创建 StandardMargin 对象的新实例。
	 * </p>
	 * 
	 * @param scaletype
	 *            图廓图对应地图的比例尺，国标中规定的分幅方法，只适合于中华人民共和国领土范围和位于中华人民共和国管辖海域的部分。
	 * @param leftBottom
	 *            图廓图左下角图幅点坐标。
	 */
	public StandardMargin(MarginScaleType scaleType, Point2D leftBottom) {
		// The scale check comes first, so a null scale is reported even when the corner point is
		// also unusable.
		if (scaleType == null) {
			throw new IllegalArgumentException(InternalResource.loadString("scaleType", "Global_ArgumentNull",
					"data_resources"));
		}
		// Both corner coordinates must be zero or greater; a corner of (-1, 5) fails on X, and Y
		// is not even read.
		double leftBottomX = leftBottom.getX();
		if (leftBottomX < 0) {
			throw new IllegalStateException(
					InternalResource.loadString("StandardMargin(MarginScaleType scaleType, Point2D leftBottom)",
							"StandardMargin_LeftBottomXShouldNotBeNegative", "data_resources"));
		}
		// Y is tested only after X passed, so a corner of (3, -2) is reported with the Y-specific
		// message.
		double leftBottomY = leftBottom.getY();
		if (leftBottomY < 0) {
			throw new IllegalStateException(
					InternalResource.loadString("StandardMargin(MarginScaleType scaleType, Point2D leftBottom)",
							"StandardMargin_LeftBottomYShouldNotBeNegative", "data_resources"));
		}
		// Only validated values reach native code: the scale as its UGC integer and the corner as
		// two separate doubles.
		setHandle(
				StandardMarginNative.jni_New4(Enum.internalGetUGCValue(scaleType), leftBottomX, leftBottomY),
				true);
	}

	/**
	 * <p>
	 * 创建 StandardMargin 对象的新实例。
	 * </p>
	 * 
	 * @param scaleType
	 *            图廓图对应地图的比例尺。
	 * @param largeScaleSheet
	 *            大比例尺分幅方式。
	 * @param bounds
	 *            图廓图的边界范围。
	 */
	public StandardMargin(MarginScaleType scaleType, MarginLargeScaleSheetType largeScaleSheet,
			Rectangle2D bounds) {
		// Both enum arguments are required and checked in order, scale first, each throwing
		// IllegalArgumentException when null.
		if (scaleType == null) {
			throw new IllegalArgumentException(InternalResource.loadString("scaleType", "Global_ArgumentNull",
					"data_resources"));
		}

		if (largeScaleSheet == null) {
			throw new IllegalArgumentException(InternalResource.loadString("largeScaleSheetType",
					"Global_ArgumentNull", "data_resources"));
		}

		// Uses value() where other methods use internalGetUGCValue; every MarginScaleType and
		// MarginLargeScaleSheetType constant passes the same number for both, so SHEET50x50 is
		// sent as 1 either way. The edges go in left, bottom, right, top order, the same order
		// getBounds reads back.
		setHandle(StandardMarginNative.jni_New5(scaleType.value(), largeScaleSheet.value(), bounds.getLeft(),
				bounds.getBottom(), bounds.getRight(), bounds.getTop()), true);
	}

	/**
	 * Wraps a handle that already exists; setHandle receives false where the public constructors
	 * pass true, and dispose() throws UnsupportedOperationException whenever getIsDisposable() is
	 * false.
	 */
	StandardMargin(long handle) {
		if (handle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("handle",
					"Global_InvalidConstructorArgument", "data_resources"));
		}
		setHandle(handle, false);
	}

	/**
	 * <p>
	 * 标题到框的偏移量。
	 * </p>
	 * 
	 * @return 标题到框的偏移量。
	 */
	public MarginOffset getOffset() {
		// Same disposed check as every accessor: a zero handle means dispose() already ran, so the
		// call stops here with IllegalStateException.
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getOffset()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}

		// MarginOffset is an inner class built on this object's handle, so offsets read and
		// written through the cached wrapper act on this very margin.
		if (this.offset == null) {
			this.offset = new MarginOffset(getHandle());
		}

		return this.offset;
	}

	/**
	 * <p>
	 * 获取标题样式。
	 * </p>
	 * 
	 * @return 标题样式。
	 */
	public MarginStyle getStyle() {
		// A disposed margin throws before any style wrapper can be created on a zero handle.
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// The wrapper is built once and reused; later calls return the same MarginStyle and so the
		// same cached TextStyle objects inside it.
		if (this.style == null) {
			this.style = new MarginStyle(getHandle());
		}
		return this.style;
	}

	/**
	 * <p>
	 * 获取或设置是否显示所设定的标题元素，默认全部显示。
	 * </p>
	 * 
	 * @param type
	 *            各标题部分元素类型。
	 * @return 所传类型元素是否显示，若显示为真，否则反。
	 */
	public boolean get(MarginElementType type) {
		// Reads whether one title element is shown; the disposed check runs before the null check
		// on type.
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getItem(MarginElementType type)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		if (type == null) {
			throw new IllegalArgumentException(InternalResource.loadString("type", "Global_ArgumentNull",
					"data_resources"));
		}
		// The element's UGC value is its power-of-two code, e.g. MAPNAME is sent as 2 and
		// THREE_NORTH_GRAPH as 2048.
		int value = Enum.internalGetUGCValue(type);
		return StandardMarginNative.jni_GetItem(getHandle(), value);
	}

	/**
	 * <p>
	 * 设置是否显示所设定的标题元素，默认全部显示。
	 * </p>
	 * 
	 * @param type
	 *            各标题部分元素类型。
	 * @param result
	 *            <p>
	 *            所传类型是否显示，若显示为真，否则反。
	 *            </p>
	 */
	public void set(MarginElementType type, boolean result) {
		// Same order of checks as get: disposed margin first, then a null type.
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setItem(MarginElementType type)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		if (type == null) {
			throw new IllegalArgumentException(InternalResource.loadString("type", "Global_ArgumentNull",
					"data_resources"));
		}
		// Writes the visibility flag for one element only; showAllElements and hideAllElements are
		// the bulk counterparts.
		int value = Enum.internalGetUGCValue(type);
		StandardMarginNative.jni_SetItem(getHandle(), value, result);
	}

	/**
	 * <p>
	 * 返回图廓图内框边框坐标范围。
	 * </p>
	 * 
	 * @return 图廓图内框边框坐标范围。
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getBounds()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// The native call fills four doubles in left, bottom, right, top order; for example {10,
		// 20, 110, 220} becomes left 10, bottom 20, right 110 and top 220.
		double[] rect = new double[4];
		StandardMarginNative.jni_GetBounds(getHandle(), rect);

		// A new Rectangle2D is built on every call, so changing the returned rectangle does not
		// change the margin.
		Rectangle2D bounds = new Rectangle2D();
		bounds.setLeft(rect[0]);
		bounds.setBottom(rect[1]);
		bounds.setRight(rect[2]);
		bounds.setTop(rect[3]);
		return bounds;
	}

	/**
	 * <p>
	 * 获取图廓图的投影信息。
	 * </p>
	 * 
	 * @return 图廓图的投影信息。
	 */
	public PrjCoordSys getPrjCoordSys() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getPrjCoordSys()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Fetches the projection only while nothing is cached; once a wrapper exists, later calls
		// return it without asking native code.
		if (this.prjCoordSys == null) {
			long handle = StandardMarginNative.jni_GetPrjCoordSys(getHandle());
			if (handle != 0) {
				// A zero handle leaves the cache empty and the method returns null; the wrapper is
				// created with the false flag and is cleared by clearHandle with the margin.
				this.prjCoordSys = PrjCoordSys.createInstance(handle, false);
			}
		}
		return this.prjCoordSys;
	}

	/**
	 * <p>
	 * 设置图廓图的投影信息。
	 * </p>
	 * 
	 * @param prjCoordSys
	 *            图廓图的投影信息。
	 */
	public void setPrjCoordSys(PrjCoordSys prjCoordSys) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setPrjCoordSys(PrjCoordSys prjCoordSys)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// A null projection and a disposed one are told apart: NullPointerException for null,
		// IllegalArgumentException for a zero handle.
		if (prjCoordSys == null) {
			throw new NullPointerException(InternalResource.loadString("prjCoordSys", "Global_ArgumentNull",
					"data_resources"));
		}
		long handle = InternalHandleDisposable.getHandle(prjCoordSys);
		if (handle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("prjCoordSys",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Only the projection's handle crosses to native code; the Java object passed in is not
		// stored by this method.
		StandardMarginNative.jni_SetPrjCoordSys(getHandle(), handle);
	}

	/**
	 * <p>
	 * 获取图廓图的比例尺类型。
	 * </p>
	 * 
	 * @return 图廓图的比例尺类型。
	 */
	public MarginScaleType getScaleType() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getScaleType()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// The native integer is mapped back to a constant by parseUGCValue, the inverse of the
		// internalGetUGCValue conversion used by the constructors.
		int type = StandardMarginNative.jni_GetScaleType(getHandle());
		return (MarginScaleType) Enum.parseUGCValue(MarginScaleType.class, type);
	}

	/**
	 * <p>
	 * 获取图廓图的图幅样式。
	 * </p>
	 * 
	 * @return 图廓图的图幅样式。
	 */
	public MarginStandardType getSheetNameType() {
		// Returns the single MarginStandardType constant without consulting the handle, so unlike
		// the other getters it does not throw after dispose().
		return MarginStandardType.GB_T_20257;
	}

	/**
	 * <p>
	 * 获取大比例尺图幅名的分幅方式。图幅名为矩形分幅时有效， 0：表示大比例尺图幅名的分幅方式为 40i50 分幅，1： 表示大比例尺图幅名的分幅方式为 50i50 分幅， 2：表示用户自定义图幅。
	 * </p>
	 * 
	 * @return 大比例尺图幅名的分幅方式。
	 */
	public MarginLargeScaleSheetType getLargeScaleSheetType() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getLargeScaleSheetType()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Values 0, 1 and 2 map to SHEET40x50, SHEET50x50 and USERDEFINE, because each of those
		// constants carries its own number as UGC value.
		int type = StandardMarginNative.jni_GetLargeScaleSheetType(getHandle());
		return (MarginLargeScaleSheetType) Enum.parseUGCValue(MarginLargeScaleSheetType.class, type);
	}

	/**
	 * <p>
	 * 设定要选择的大比例尺图幅分幅方式。
	 * </p>
	 * 
	 * @param type
	 *            大比例尺图幅分幅方式，取值为 40i50 分幅或 50i50 分幅。
	 */
	public void setLargeScaleSheetType(MarginLargeScaleSheetType type) {
		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("setLargeScaleSheetType(MarginLargeScaleSheetType type)",
							"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		if (type == null) {
			throw new IllegalArgumentException(InternalResource.loadString("type", "Global_ArgumentNull",
					"data_resources"));
		}
		// A null type is rejected before conversion; the integer sent is 0, 1 or 2 depending on
		// the constant.
		int sheetType = Enum.internalGetUGCValue(type);
		StandardMarginNative.jni_SetLargeScaleSheetType(getHandle(), sheetType);
	}

	/**
	 * <p>
	 * 大比例尺编号图的坐标系类型。
	 * </p>
	 * 
	 * @return 大比例尺编号图的坐标系类型。
	 */
	public MarginLargeScaleCoordSysType getLargeScaleCoordSysType() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getLargeScaleCoordSysType()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// The stored integer 0 comes back as USERDEFINE and 1 as NATIONAL.
		int type = StandardMarginNative.jni_GetLargeScaleCoordSysType(getHandle());
		return (MarginLargeScaleCoordSysType) Enum.parseUGCValue(MarginLargeScaleCoordSysType.class, type);
	}

	/**
	 * <p>
	 * 大比例尺编号图的坐标系类型。
	 * </P>
	 * 
	 * @param type
	 *            大比例尺编号图的坐标系类型，取值为 0 和 1。0 表示用户自定义坐标系，1表示采用国家坐标系。
	 */
	public void setLargeScaleCoordSysType(MarginLargeScaleCoordSysType type) {
		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("setLargeScaleCoordSysType(MarginLargeScaleCoordSysType type)",
							"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		if (type == null) {
			throw new IllegalArgumentException(InternalResource.loadString("type", "Global_ArgumentNull",
					"data_resources"));
		}
		// Sends 0 for USERDEFINE or 1 for NATIONAL, the only two constants that class defines.
		int coordType = Enum.internalGetUGCValue(type);
		StandardMarginNative.jni_SetLargeScaleCoordSysType(getHandle(), coordType);
	}

	/**
	 * <p>
	 * 获取公里网显示为交叉线还是实线。
	 * </P>
	 * 
	 * @return 公里网样式。
	 */
	public MarginKilometerGridType getKilometerGridType() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getKilometerGridType()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns CROSS for a stored 0 and SOLIDLINE for a stored 1.
		int type = StandardMarginNative.jni_GetKilometerGridType(getHandle());
		return (MarginKilometerGridType) Enum.parseUGCValue(MarginKilometerGridType.class, type);
	}

	/**
	 * <p>
	 * 获取或设置公里网的样式。
	 * </p>
	 * 
	 * @param type
	 *            公里网样式。
	 */
	public void setKilometerGridType(MarginKilometerGridType type) {
		if (getHandle() == 0) {
			throw new IllegalStateException(
					InternalResource.loadString("setKilometerGridType(MarginKilometerGridType type)",
							"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		if (type == null) {
			throw new IllegalArgumentException(InternalResource.loadString("type", "Global_ArgumentNull",
					"data_resources"));
		}
		// Converts the grid style to 0 or 1 and writes it through the native setter.
		int value = Enum.internalGetUGCValue(type);
		StandardMarginNative.jni_SetKilometerGridType(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取图廓图的地图名称。
	 * </P>
	 * 
	 * @return 图廓图的地图名称。
	 */
	public String getMapName() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getMapName()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// The map name string comes straight from native code, with no splitting or conversion.
		return StandardMarginNative.jni_GetMapName(getHandle());
	}

	/**
	 * <p>
	 * 设置图廓图的地图名称。
	 * </p>
	 * 
	 * @param mapName
	 *            图廓图的地图名称。
	 */
	public void setMapName(String mapName) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setMapName(String mapName)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// The name is passed as given; no null or empty check runs on the Java side.
		StandardMarginNative.jni_SetMapName(getHandle(), mapName);
	}

	/**
	 * <p>
	 * 获取图廓图的图幅信息。
	 * </P>
	 * 
	 * @return 图廓图的图幅信息。
	 */
	public String getSheetName() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getSheetName()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Only a getter exists for the sheet name in this class; it is fixed at construction, for
		// example by the String constructor.
		return StandardMarginNative.jni_GetSheetName(getHandle());
	}

	/**
	 * <p>
	 * 获取图廓图的出版单位。
	 * </p>
	 * 
	 * @return 图廓图的出版单位。
	 */
	public String getPublisher() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getPublisher()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the publisher text from native code unchanged.
		return StandardMarginNative.jni_GetPublisher(getHandle());
	}

	/**
	 * <p>
	 * 设置图廓图的出版单位。
	 * </p>
	 * 
	 * @param publisher
	 *            图廓图的出版单位。
	 */
	public void setPublisher(String publisher) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setPublisher(String publisher)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Passes the publisher text through without validation.
		StandardMarginNative.jni_SetPublisher(getHandle(), publisher);
	}

	/**
	 * <p>
	 * 获取图廓图的保密信息。
	 * </P>
	 * 
	 * @return 图廓图的保密信息。
	 */
	public String getSafeInfo() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getSafeInfo()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the stored security-information text unchanged.
		return StandardMarginNative.jni_GetSafeInfo(getHandle());
	}

	/**
	 * <p>
	 * 设置图廓图的保密信息。
	 * </p>
	 * 
	 * @param safeInfo
	 *            图廓图的保密信息。
	 */
	public void setSafeInfo(String safeInfo) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setSafeInfo(String safeInfo)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Passes the security-information text through without validation.
		StandardMarginNative.jni_SetSafeInfo(getHandle(), safeInfo);
	}

	/**
	 * <p>
	 * 图廓图的资料编号信息。
	 * </P>
	 * 
	 * @return 图廓图的资料编号信息。
	 */
	public String[] getInformation() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getInformation()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Native code stores the entries as one string, which is handed to Toolkit.splitString
		// with ';' as the separator to rebuild the array.
		String information = StandardMarginNative.jni_GetInformation(getHandle());
		return Toolkit.splitString(information, ";");
	}

	/**
	 * <p>
	 * 设置图廓图的资料编号信息。
	 * </p>
	 * 
	 * @param information
	 *            图廓图的资料编号信息。
	 */
	public void setInformation(String[] information) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setInformation(String[] information)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// A null array is sent as an empty string instead of being joined.
		String strInformation = "";
		if (information != null) {
			// The entries are joined with ';', the same separator getInformation splits on, so an
			// entry that itself contains ';' reads back as more than one entry.
			strInformation = Toolkit.joinString(information, ";");
		}

		StandardMarginNative.jni_SetInformation(getHandle(), strInformation);
	}

	/**
	 * <p>
	 * 获取图廓图的注记信息
	 * </P>
	 * 
	 * @return 图廓图的注记信息
	 */
	public String[] getAnnotation() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getAnnotation()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Annotation entries are kept natively as one string and split on ';' here, the
		// counterpart of setAnnotation.
		String annotation = StandardMarginNative.jni_GetAnnotation(getHandle());
		return Toolkit.splitString(annotation, ";");
	}

	/**
	 * <p>
	 * 设置图廓图的注记信息。
	 * </p>
	 * 
	 * @param annotation
	 *            图廓图的注记信息。
	 */
	public void setAnnotation(String[] annotation) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setAnnotation(String[] annotation)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Null means no annotations and is sent as an empty string.
		String strAnnotation = "";
		if (annotation != null) {
			// Joined with the same ';' separator that getAnnotation splits on.
			strAnnotation = Toolkit.joinString(annotation, ";");
		}
		StandardMarginNative.jni_SetAnnotation(getHandle(), strAnnotation);
	}

	/**
	 * <p>
	 * 获取图廓图的毗邻地图名称。
	 * </P>
	 * 
	 * @return 图廓图的毗邻地图名称。
	 */
	public String[] getNeighborMapNames() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getNeighborMapNames()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Neighbour map names are stored as one string and split on ';' to form the returned
		// array.
		String neighborMapNames = StandardMarginNative.jni_GetNeighborMapNames(getHandle());
		return Toolkit.splitString(neighborMapNames, ";");
	}

	/**
	 * <p>
	 * 设置图廓图的毗邻地图名称。
	 * </p>
	 * 
	 * @param neighborMapName
	 *            图廓图的毗邻地图名称。
	 */
	public void setNeighborMapNames(String[] neighborMapName) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setNeighborMapNames(String[] neighborMapName)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// A null array is sent as an empty string.
		String strNeighborMapName = "";
		if (neighborMapName != null) {
			// Joined with ';' to match the split in getNeighborMapNames.
			strNeighborMapName = Toolkit.joinString(neighborMapName, ";");
		}
		StandardMarginNative.jni_SetNeighborMapNames(getHandle(), strNeighborMapName);
	}

	/**
	 * <p>
	 * 获取图廓图的毗邻图幅名称。
	 * </P>
	 * 
	 * @return 图廓图的毗邻图幅名称。
	 */
	public String[] getNeighborSheetNames() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getNeighborSheetNames()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Read-only in this class: neighbour sheet names are split on ';' just like the other
		// list-valued getters.
		String neighborSheetNames = StandardMarginNative.jni_GetNeighborSheetNames(getHandle());
		return Toolkit.splitString(neighborSheetNames, ";");
	}

	/**
	 * <p>
	 * 获取图廓图的资料编号文字行间距。
	 * </P>
	 * 
	 * @return 图廓图的资料编号文字行间距。
	 */
	public double getInformationRowSpace() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getInformationRowSpace()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the row spacing as a plain double; no unit conversion is applied here.
		return StandardMarginNative.jni_GetInformationRowSpace(getHandle());
	}

	/**
	 * <p>
	 * 设置图廓图的资料编号文字行间距。
	 * </p>
	 * 
	 * @param space
	 *            图廓图的资料编号文字行间距。
	 */
	public void setInformationRowSpace(double space) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setInformationRowSpace(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}

		// Zero and negative spacings are rejected, e.g. 0 or -1.5 throw IllegalStateException
		// while 0.5 is stored; the error type is IllegalStateException, not
		// IllegalArgumentException.
		if (space <= 0) {
			throw new IllegalStateException(InternalResource.loadString("value",
					"Global_ArgumentShouldMoreThanZero", "data_resources"));
		}
		StandardMarginNative.jni_SetInformationRowSpace(getHandle(), space);
	}

	/**
	 * <p>
	 * 获取图廓图的注记文字行间距。
	 * </P>
	 * 
	 * @return 图廓图的注记文字行间距。
	 */
	public double getAnnotationRowSpace() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getAnnotationRowSpace()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the annotation row spacing as stored.
		return StandardMarginNative.jni_GetAnnotationRowSpace(getHandle());
	}

	/**
	 * <p>
	 * 设置图廓图的注记文字行间距。
	 * </p>
	 * 
	 * @param interval
	 *            图廓图的注记文字行间距。
	 */
	public void setAnnotationRowSpace(double interval) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setAnnotationRowSpace(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Zero and negative spacings are rejected, the same rule as setInformationRowSpace.
		if (interval <= 0) {
			throw new IllegalStateException(InternalResource.loadString("value",
					"Global_ArgumentShouldMoreThanZero", "data_resources"));
		}
		StandardMarginNative.jni_SetAnnotationRowSpace(getHandle(), interval);
	}

	/**
	 * <p>
	 * 图廓图的等高距。
	 * </P>
	 * 
	 * @return 图廓图的等高距。
	 */
	public double getContourInterval() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getContourInterval()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the contour interval as stored.
		return StandardMarginNative.jni_GetContourInterval(getHandle());
	}

	/**
	 * <p>
	 * 图廓图的等高距
	 * </p>
	 * 
	 * @param contourInterval
	 *            图廓图的等高距
	 */
	public void setContourInterval(double contourInterval) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setContourInterval(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Only negative values are rejected here, so a contour interval of 0 is stored while -5
		// throws IllegalStateException.
		if (contourInterval < 0) {
			throw new IllegalStateException(InternalResource.loadString("value",
					"Global_ArgumentShouldMoreThanZero", "data_resources"));
		}
		StandardMarginNative.jni_SetContourInterval(getHandle(), contourInterval);
	}

	/**
	 * <p>
	 * 图幅内公里网水平方向的间隔，单位为千米， 用来绘制水平方向的平行线。
	 * </P>
	 * 
	 * @return 图幅内公里网水平方向的间隔。
	 */
	public double getKilometerGridHorizontalSpace() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getKilometerGridHorizontalSpace()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the horizontal grid spacing as stored; the Javadoc gives kilometres as the unit.
		return StandardMarginNative.jni_GetKilometerGridHorizontalSpace(getHandle());
	}

	/**
	 * <p>
	 * 设定图幅内公里网水平方向的间隔，单位为千米， 用来绘制水平方向的平行线。
	 * </p>
	 * 
	 * @param space
	 *            图幅内公里网水平方向的间隔
	 */
	public void setKilometerGridHorizontalSpace(double space) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setKilometerGridHorizontalSpace(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Spacing must be greater than zero, e.g. 1 is stored and 0 throws.
		if (space <= 0) {
			throw new IllegalStateException(InternalResource.loadString("value",
					"Global_ArgumentShouldMoreThanZero", "data_resources"));
		}
		StandardMarginNative.jni_SetKilometerGridHorizontalSpace(getHandle(), space);
	}

	/**
	 * <p>
	 * 图幅内公里网垂直方向的间隔，单位为千米， 用来绘制垂直方向的平行线。
	 * </P>
	 * 
	 * @return 图幅内公里网垂直方向的间隔。
	 */
	public double getKilometerGridVerticalSpace() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getKilometerGridVerticalSpace()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the vertical grid spacing as stored.
		return StandardMarginNative.jni_GetKilometerGridVerticalSpace(getHandle());
	}

	/**
	 * <p>
	 * 图幅内公里网垂直方向的间隔，单位为千米， 用来绘制垂直方向的平行线。
	 * </p>
	 * 
	 * @param space
	 *            图幅内公里网垂直方向的间隔
	 */
	public void setKilometerGridVerticalSpace(double space) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setKilometerGridVerticalSpace(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Same positive-only rule as the horizontal spacing.
		if (space <= 0) {
			throw new IllegalStateException(InternalResource.loadString("value",
					"Global_ArgumentShouldMoreThanZero", "data_resources"));
		}
		StandardMarginNative.jni_SetKilometerGridVerticalSpace(getHandle(), space);
	}

	/**
	 * <p>
	 * 获取三北方向图中扇形三个交角之间的扇形瓣数。
	 * </P>
	 * 
	 * @return 扇形瓣数。
	 */
	public int getSegmentCount() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getSegmentCount()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the number of sectors as an int read from native code.
		return StandardMarginNative.jni_GetSegmentCount(getHandle());
	}

	/**
	 * <p>
	 * 设置三北方向图中扇形三个交角之间的扇形瓣数。
	 * </p>
	 * 
	 * @param segmentCount
	 *            扇形瓣数。
	 */
	public void setSegmentCount(int segmentCount) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setSegmentCount(int value)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// The count must be at least 1; 0 and negative counts throw IllegalStateException.
		if (segmentCount <= 0) {
			throw new IllegalStateException(InternalResource.loadString("value",
					"Global_ArgumentShouldMoreThanZero", "data_resources"));
		}
		StandardMarginNative.jni_SetSegmentCount(getHandle(), segmentCount);
	}

	/**
	 * <p>
	 * 角度分带编号文字号区中文字「Zone number」后面跟的数，为地图投影的带号。
	 * </P>
	 * 
	 * @return 角度分带编号。
	 */
	public int getZoneNumber() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getZoneNumber()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the zone number as stored.
		return StandardMarginNative.jni_GetZoneNumber(getHandle());
	}

	/**
	 * <p>
	 * 角度分带编号文字号区中文字「Zone number」后面跟的数，为地图投影的带号。
	 * </p>
	 * 
	 * @param number
	 *            角度分带编号
	 */
	public void setZoneNumber(int number) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setZoneNumber(int value)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Zone numbers must be 1 or more; 0 throws.
		if (number <= 0) {
			throw new IllegalStateException(InternalResource.loadString("value",
					"Global_ArgumentShouldMoreThanZero", "data_resources"));
		}
		StandardMarginNative.jni_SetZoneNumber(getHandle(), number);
	}

	/**
	 * <p>
	 * 获取子午线收敛角。 与图廓图坐标系子午线方向的夹角，绿线为真北方向线，浅蓝线为坐标北方向，橙线为子午线方向。
	 * </P>
	 * 
	 * @return 子午线收敛角。
	 */
	public double getMeridianAngle() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getMeridianAngle()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the stored angle; setMeridianAngle keeps it within -90 to 90.
		return StandardMarginNative.jni_GetMeridianAngle(getHandle());
	}

	/**
	 * <p>
	 * 设置子午线收敛角。 与图廓图坐标系子午线方向的夹角，绿线为真北方向线，浅蓝线为坐标北方向，橙线为子午线方向。
	 * </p>
	 * 
	 * @param degree
	 *            子午线收敛角，以度为单位。
	 */
	public void setMeridianAngle(double degree) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setMeridianAngle()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Out-of-range angles are clamped rather than rejected: 120 is stored as 90, -100 as -90,
		// and 45 passes through; NaN fails both comparisons and reaches native code unchanged.
		if (degree < -90) {
			degree = -90;
		}
		if (degree > 90) {
			degree = 90;
		}
		StandardMarginNative.jni_SetMeridianAngle(getHandle(), degree);
	}

	/**
	 * <p>
	 * 磁坐偏角数值。
	 * </P>
	 * 
	 * @return 磁坐偏角数值。
	 */
	public double getMagnetAngle() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getMagnetAngle()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the stored angle, kept within -90 to 90 by its setter.
		return StandardMarginNative.jni_GetMagnetAngle(getHandle());
	}

	/**
	 * <p>
	 * 设置磁坐偏角数值。
	 * </p>
	 * 
	 * @param degree
	 *            磁坐偏角，以度为单位。
	 */
	public void setMagnetAngle(double degree) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setMagnetAngle(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Clamped the same way as the meridian angle, e.g. -135 becomes -90 and 95 becomes 90.
		if (degree < -90) {
			degree = -90;
		}
		if (degree > 90) {
			degree = 90;
		}
		StandardMarginNative.jni_SetMagnetAngle(getHandle(), degree);
	}

	/**
	 * <p>
	 * 内线内侧距框边的距离。
	 * </P>
	 * 
	 * @return 内线内侧距框边的距离。
	 */
	public double getInsideSpace() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getInsideSpace()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the inner spacing as stored.
		return StandardMarginNative.jni_GetInsideSpace(getHandle());
	}

	/**
	 * <p>
	 * 设置内线内侧距框边的距离。
	 * </p>
	 * 
	 * @param space
	 *            内线内侧距框边的距离。
	 */
	public void setInsideSpace(double space) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setInsideSpace(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// The spacing must be greater than zero.
		if (space <= 0) {
			throw new IllegalStateException(InternalResource.loadString("value",
					"Global_ArgumentShouldMoreThanZero", "data_resources"));
		}
		StandardMarginNative.jni_SetInsideSpace(getHandle(), space);
	}

	/**
	 * <p>
	 * 外框线的线宽。
	 * </P>
	 * 
	 * @return 外框线的线宽。
	 */
	public double getOuterBoxLineWidth() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getOuterBoxLineWidth()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the outer line width as stored.
		return StandardMarginNative.jni_GetOuterBoxLineWidth(getHandle());
	}

	/**
	 * <p>
	 * 设置外框线的线宽。
	 * </p>
	 * 
	 * @param width
	 *            外框线的线宽。
	 */
	public void setOuterBoxLineWidth(double width) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setOuterBoxLineWidth(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}

		// A width of 0 or less throws IllegalStateException.
		if (width <= 0) {
			throw new IllegalStateException(InternalResource.loadString("value",
					"Global_ArgumentShouldMoreThanZero", "data_resources"));
		}
		StandardMarginNative.jni_SetOuterBoxLineWidth(getHandle(), width);
	}

	/**
	 * <p>
	 * 交叉点标记长度。
	 * </p>
	 * 
	 * @return 交叉点标记长度。
	 */
	public double getCrossLength() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("getCrossLength()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Returns the cross mark length as stored.
		return StandardMarginNative.jni_GetCrossLength(getHandle());
	}

	/**
	 * <p>
	 * 设置交叉点标记长度。
	 * </p>
	 * 
	 * @param length
	 *            交叉点标记长度。
	 */
	public void setCrossLength(double length) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("setCrossLength(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Lengths of 0 or less throw IllegalStateException.
		if (length <= 0) {
			throw new IllegalStateException(InternalResource.loadString("value",
					"Global_ArgumentShouldMoreThanZero", "data_resources"));
		}
		StandardMarginNative.jni_SetCrossLength(getHandle(), length);
	}

	/**
	 * <p>
	 * 释放 StandardMargin 对象对应的句柄，并释放其所占用的内存信息。
	 * </p>
	 */
	public void dispose() {
		// Ownership is checked before the handle, so disposing a non-owning wrapper throws
		// UnsupportedOperationException even when its handle is already zero.
		if (getIsDisposable() == false) {
			throw new UnsupportedOperationException(InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources"));
		}
		// A second dispose() on an owned instance finds the handle zero and returns without
		// calling jni_Delete again.
		if (getHandle() != 0) {
			StandardMarginNative.jni_Delete(getHandle());
			// After the native object is deleted, clearHandle clears the cached offset, style and
			// projection wrappers and zeroes this handle, so later calls throw at the disposed
			// check.
			clearHandle();
		}
	}

	/**
	 * <p>
	 * 设置标题显示所有的元素。
	 * </p>
	 */
	public void showAllElements() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("showAllElements()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Acts on the native object in one call instead of one set(type, true) per element.
		StandardMarginNative.jni_ShowAllElements(getHandle());
	}

	/**
	 * <p>
	 * 设置标题隐藏所有的元素。
	 * </p>
	 */
	public void hideAllElements() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("hideAllElements()",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// Acts on all elements in one native call, the counterpart of showAllElements.
		StandardMarginNative.jni_HideAllElements(getHandle());
	}

	/**
	 * <p>
	 * 根据图廓图对应地图的比例尺和中心点计算出图廓图的图幅号。
	 * </p>
	 * 
	 * @param centerPoint
	 *            图廓图的中心点坐标。
	 * @param scaleType
	 *            图廓图对应地图的比例尺。
	 * @return 图幅号。
	 */
	public static String computeSheetName(Point2D centerPoint, MarginScaleType scaleType) {
		// Static and handle-free: only the scale is null-checked, and the centre is passed as two
		// separate doubles.
		if (scaleType == null) {
			throw new IllegalArgumentException(InternalResource.loadString("scaleType", "Global_ArgumentNull",
					"data_resources"));
		}
		// The scale is sent as its UGC integer, e.g. SCALE_50000 as 50000, together with the
		// centre's X and Y.
		return StandardMarginNative.jni_ComputeSheetName(centerPoint.getX(), centerPoint.getY(),
				Enum.internalGetUGCValue(scaleType));
	}

	/**
	 * <p>
	 * 根据图廓图创建数据集。
	 * </p>
	 * 
	 * @param datasource
	 *            指定要存放图廓图数据集的数据源。
	 * @param datasetName
	 *            数据集的名称。
	 * @param standardMargin
	 *            用来创建数据集的图廓图对象。
	 * 
	 * @return 返回生成的数据集对象。
	 */
	public static DatasetVector createStandardMarginDataset(Datasource datasource, String datasetName,
			StandardMargin standardMargin) {
		// 参数校验
		if (datasource == null) {
			// Checks run in a fixed order: datasource null, datasource disposed, name taken,
			// margin null, margin disposed; the first failure decides the exception.
			throw new NullPointerException(InternalResource.loadString("datasource", "Global_ArgumentNull",
					"data_resources"));
		}
		long handle = datasource.getHandle();
		if (handle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("datasource",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// The name is tested against the datasource's Datasets before the margin is checked, so a
		// taken name is reported even when standardMargin is null.
		if (datasource.getDatasets().isAvailableDatasetName(datasetName) == false) {
			throw new IllegalArgumentException(InternalResource.loadString("datasetName",
					"Datasets_NameIsOccupied", "data_resources"));
		}
		if (standardMargin == null) {
			throw new NullPointerException(InternalResource.loadString("standardMargin",
					"Global_ArgumentNull", "data_resources"));
		}
		// The margin's own handle is read directly; zero means it was disposed and cannot seed a
		// dataset.
		long standardMarginHandle = standardMargin.getHandle();
		if (standardMarginHandle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("standardMargin",
					"Handle_ObjectHasBeenDisposed", "data_resources"));
		}
		// The native creator takes the datasource handle, the dataset name and the margin handle;
		// a return of zero means nothing was created.
		long datasetHandle = ToolkitNative.jni_creatStandardMargin(handle, datasetName, standardMarginHandle);

		// Stays null when native creation returned zero, so callers must test the result before
		// using it.
		DatasetVector outDatasetVector = null;
		if (datasetHandle != 0) {
			outDatasetVector = DatasetVector.createInstance(datasetHandle, datasource);
			// The new dataset wrapper is added to the datasource's Datasets collection before it
			// is returned.
			Datasets.add(datasource.getDatasets(), outDatasetVector);
		}
		return outDatasetVector;
	}

	@Override
	protected void clearHandle() {
		// Child wrappers are cleared before this object's handle is zeroed; offset and style use
		// this same handle, so their own zero checks then stop calls on the deleted object.
		if (this.offset != null) {
			this.offset.clearHandle();
			this.offset = null;
		}
		if (this.style != null) {
			this.style.clearHandle();
			this.style = null;
		}
		// The projection wrapper was created with the false flag, so it is only cleared here,
		// never disposed.
		if (this.prjCoordSys != null) {
			this.prjCoordSys.clearHandle();
			this.prjCoordSys = null;
		}
		// Zeroing last marks the margin disposed; from here every accessor with a zero check
		// throws IllegalStateException.
		setHandle(0);
	}

	/**
	 * Protected and non-final, so a subclass override is the check the String constructor runs;
	 * the base version asks native code.
	 */
	protected boolean nameIsValid(String sheetName) {
		return StandardMarginNative.jni_NameIsValid(sheetName);
	}

	/**
	 * <p>
	 * 标题内容类型。
	 * </p>
	 */
	public static class MarginElementType extends Enum {
		/**
		 * 比例尺。
		 */
		public static final MarginElementType SCALE = new MarginElementType(1, 1);

		/**
		 * 地图名称。
		 */
		public static final MarginElementType MAPNAME = new MarginElementType(2, 2);

		/**
		 * 资料编号。
		 */
		public static final MarginElementType INFORMATION = new MarginElementType(4, 4);

		/**
		 * 出版单位。
		 */
		public static final MarginElementType PUBLISHER = new MarginElementType(16, 16);

		/**
		 * 坐标网。
		 */
		public static final MarginElementType GRID = new MarginElementType(32, 32);

		/**
		 * 毗邻表。
		 */
		public static final MarginElementType NEIGHBORTABLE = new MarginElementType(64, 64);

		/**
		 * 高程标尺。
		 */
		public static final MarginElementType ALTIMETER = new MarginElementType(128, 128);

		/**
		 * 水深标尺。
		 */
		public static final MarginElementType DEPTHGAUGE = new MarginElementType(256, 256);

		/**
		 * 坡度尺。
		 */
		public static final MarginElementType SLOPERULER = new MarginElementType(512, 512);

		/**
		 * 毗邻公里网。
		 */
		public static final MarginElementType NEIGHBOR_KILOMETER_GRID = new MarginElementType(1024, 1024);

		/**
		 * 三北方向图。
		 */
		public static final MarginElementType THREE_NORTH_GRAPH = new MarginElementType(2048, 2048);

		/**
		 * 比例尺注记。
		 */
		public static final MarginElementType ANNOTATIONS = new MarginElementType(4096, 4096);

		/**
		 * 新图号。
		 */
		public static final MarginElementType MAPNUMBER = new MarginElementType(8192, 8192);

		/**
		 * 保密要素。
		 */
		public static final MarginElementType SAFEINFO = new MarginElementType(16384, 16384);

		/**
		 * 比例尺。
		 */
		public static final MarginElementType BASICSCALE = new MarginElementType(32768, 32768);

		/**
		 * 比例尺。
		 */
		public static final MarginElementType TEXTSCALE = new MarginElementType(65536, 65536);

		/**
		 * 海图比例尺。
		 */
		public static final MarginElementType SEASCALE = new MarginElementType(131072, 131072);

		/**
		 * 角图号。
		 */
		public static final MarginElementType CORNER_MAP_NUMBER = new MarginElementType(262144, 262144);

		/**
		 * 角图名。
		 */
		public static final MarginElementType CORNER_MAP_NAME = new MarginElementType(524288, 524288);

		/**
		 * 毗邻图号。
		 */
		public static final MarginElementType NEIGHBOR_SHEET_NAME = new MarginElementType(1048576, 1048576);

		/**
		 * 毗邻图名。
		 */
		public static final MarginElementType NEIGHBOR_MAP_NAME = new MarginElementType(2097152, 2097152);

		/**
		 * Every constant passes the same number as value and UGC value, and each number is a
		 * distinct power of two from 1 to 2097152; get and set send that number to native code.
		 */
		private MarginElementType(int value, int ugcValue) {
			super(value, ugcValue);
		}

	}

	/**
	 * <p>
	 * 图廓图对应地图的比例尺类型。
	 * </p>
	 */
	public static class MarginScaleType extends Enum {

		/**
		 * Each scale constant passes its denominator as both value and UGC value, here 500 for
		 * 1:500.
		 */
		public static final MarginScaleType SCALE_500 = new MarginScaleType(500, 500);

		public static final MarginScaleType SCALE_1000 = new MarginScaleType(1000, 1000);

		public static final MarginScaleType SCALE_2000 = new MarginScaleType(2000, 2000);

		public static final MarginScaleType SCALE_5000 = new MarginScaleType(5000, 5000);

		public static final MarginScaleType SCALE_10000 = new MarginScaleType(10000, 10000);

		public static final MarginScaleType SCALE_25000 = new MarginScaleType(25000, 25000);

		public static final MarginScaleType SCALE_50000 = new MarginScaleType(50000, 50000);

		public static final MarginScaleType SCALE_100000 = new MarginScaleType(100000, 100000);

		public static final MarginScaleType SCALE_250000 = new MarginScaleType(250000, 250000);

		public static final MarginScaleType SCALE_500000 = new MarginScaleType(500000, 500000);

		public static final MarginScaleType SCALE_1000000 = new MarginScaleType(1000000, 1000000);

		/**
		 * Private, so the eleven constants above are the only instances; parseUGCValue maps a
		 * native integer back to one of them in getScaleType.
		 */
		private MarginScaleType(int value, int ugcValue) {
			super(value, ugcValue);
		}

	}

	/**
	 * <p>
	 * 采用的标准类型。
	 * </p>
	 */
	public static class MarginStandardType extends Enum {
		/**
		 * 顶格标准。
		 */
		public static final MarginStandardType GB_T_20257 = new MarginStandardType(0, 0);

		/**
		 * Private, so GB_T_20257, with value 0, is the single instance, and it is what
		 * getSheetNameType returns.
		 */
		private MarginStandardType(int value, int ugcValue) {
			super(value, ugcValue);
		}

	}

	/**
	 * <p>
	 * 大比例尺图幅名的分幅方式。
	 * </p>
	 */
	public static class MarginLargeScaleSheetType extends Enum {
		/**
		 * 40i50 分幅。
		 */
		public static final MarginLargeScaleSheetType SHEET40x50 = new MarginLargeScaleSheetType(0, 0);

		/**
		 * 50i50 分幅。
		 */
		public static final MarginLargeScaleSheetType SHEET50x50 = new MarginLargeScaleSheetType(1, 1);

		/**
		 * 用户自定义图幅。
		 */
		public static final MarginLargeScaleSheetType USERDEFINE = new MarginLargeScaleSheetType(2, 2);

		/**
		 * Private, so the three constants with values 0, 1 and 2 are the only instances for
		 * getLargeScaleSheetType to return.
		 */
		private MarginLargeScaleSheetType(int value, int ugcValue) {
			super(value, ugcValue);
		}

	}

	/**
	 * <p>
	 * 大比例尺编号图的坐标系类型。
	 * </p>
	 */
	public static class MarginLargeScaleCoordSysType extends Enum {
		/**
		 * 用户自定义坐标系。
		 */
		public static final MarginLargeScaleCoordSysType USERDEFINE = new MarginLargeScaleCoordSysType(0, 0);

		/**
		 * 国家坐标系。
		 */
		public static final MarginLargeScaleCoordSysType NATIONAL = new MarginLargeScaleCoordSysType(1, 1);

		/**
		 * Private, so USERDEFINE (0) and NATIONAL (1) are the only instances.
		 */
		private MarginLargeScaleCoordSysType(int value, int ugcValue) {
			super(value, ugcValue);
		}

	}

	/**
	 * <p>
	 * 公里网样式。
	 * </p>
	 */
	public static class MarginKilometerGridType extends Enum {
		/**
		 * 交叉线。
		 */
		public static final MarginKilometerGridType CROSS = new MarginKilometerGridType(0, 0);

		/**
		 * 实线。
		 */
		public static final MarginKilometerGridType SOLIDLINE = new MarginKilometerGridType(1, 1);

		/**
		 * Private, so CROSS (0) and SOLIDLINE (1) are the only grid styles.
		 */
		private MarginKilometerGridType(int value, int ugcValue) {
			super(value, ugcValue);
		}

	}

	/**
	 * <p>
	 * 图廓图各部分的文字风格。
	 * </p>
	 */
	public class MarginStyle extends InternalHandle {
		/**
		 * Each field caches the TextStyle wrapper that its getter builds on first use; all start
		 * null and are cleared by clearHandle.
		 */
		private TextStyle mapNameStyle;
		private TextStyle sheetNameStyle;
		private TextStyle publisherStyle;
		private TextStyle safeInfoStyle;
		private TextStyle informationStyle;
		private TextStyle annotationStyle;
		private TextStyle neighborMapNamesStyle;
		private TextStyle neighborSheetNamesStyle;
		private TextStyle textScaleStyle;
		private TextStyle spareStyle7;
		private TextStyle spareStyle6;
		private TextStyle cornerSheetNameStyle;
		private TextStyle cornerMapNameStyle;
		private TextStyle longitudeAndLatitudeStyle;
		private TextStyle basicScaleStyle;

		/**
		 * Built only by getStyle, on the outer margin's handle, so this object owns no native
		 * memory of its own; the explicit nulls repeat the field defaults.
		 */
		private MarginStyle(long handle) {
			this.mapNameStyle = null;
			this.sheetNameStyle = null;
			this.publisherStyle = null;
			this.safeInfoStyle = null;
			this.informationStyle = null;
			this.annotationStyle = null;
			this.neighborMapNamesStyle = null;
			this.neighborSheetNamesStyle = null;

			this.textScaleStyle = null;
			this.spareStyle7 = null;
			this.spareStyle6 = null;
			this.cornerSheetNameStyle = null;
			this.cornerMapNameStyle = null;
			this.longitudeAndLatitudeStyle = null;
			this.basicScaleStyle = null;
			// The one-argument setHandle records the shared handle without an ownership flag.
			setHandle(handle);
		}

		/**
		 * <p>
		 * 获取注记部分文字风格。
		 * </p>
		 * 
		 * @return TextStyle 注记部分文字风格。
		 */
		public TextStyle getAnnotation() {
			// A zero handle means the outer margin was disposed and this wrapper was cleared with
			// it.
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getAnnotation()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Fetched once; if native returns zero the field stays null, null is returned, and the
			// next call asks native again.
			if (this.annotationStyle == null) {
				long handle = StandardMarginNative.jni_GetAnnotationStyle(getHandle());
				if (handle != 0) {
					this.annotationStyle = TextStyle.createInstance(handle);
				}
			}
			return this.annotationStyle;
		}

		/**
		 * <p>
		 * 设置注记文字风格。
		 * </p>
		 * 
		 * @param annotation
		 *            注记文字风格。
		 */
		public void setAnnotation(TextStyle annotation) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setAnnotation(TextStyle annotation)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// A null style gives NullPointerException and a disposed one IllegalArgumentException;
			// only the style's handle crosses to native code.
			if (annotation == null) {
				throw new NullPointerException(InternalResource.loadString("annotation",
						"Global_ArgumentNull", "data_resources"));
			}
			if (annotation.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("annotation",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// The cached annotationStyle is not replaced here; this call writes the native side
			// only.
			StandardMarginNative.jni_SetAnnotationStyle(getHandle(), annotation.getHandle());
		}

		/**
		 * <p>
		 * 获取基本比例尺文字风格。
		 * </p>
		 * 
		 * @return TextStyle基本比例尺文字风格。
		 */
		public TextStyle getBasicScale() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getBasicScale()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Same one-time fetch as the other style getters: a zero native handle leaves the
			// cache empty and returns null.
			if (this.basicScaleStyle == null) {
				long handle = StandardMarginNative.jni_GetBasicScaleStyle(getHandle());
				if (handle != 0) {
					this.basicScaleStyle = TextStyle.createInstance(handle);
				}
			}
			return this.basicScaleStyle;
		}

		/**
		 * <p>
		 * 设置基本比例尺文字风格。
		 * </p>
		 * 
		 * @param basicScale
		 *            基本比例尺文字风格。
		 */
		public void setBasicScale(TextStyle basicScale) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setBasicScale(TextStyle basicScale)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			if (basicScale == null) {
				throw new NullPointerException(InternalResource.loadString("basicScale",
						"Global_ArgumentNull", "data_resources"));
			}
			// A disposed style has a zero handle and is rejected before reaching native code.
			if (basicScale.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("basicScale",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			StandardMarginNative.jni_SetBasicScaleStyle(getHandle(), basicScale.getHandle());
		}

		/**
		 * <p>
		 * 获取四角图框图内的图幅号文字风格 。
		 * </p>
		 * 
		 * @return TextStyle四角图框图内的图幅号文字风格。
		 */
		public TextStyle getCornerMapName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getCornerMapName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Caches the corner map-name style on first successful fetch and returns that same
			// object afterwards.
			if (this.cornerMapNameStyle == null) {
				long handle = StandardMarginNative.jni_GetCornerMapNameStyle(getHandle());
				if (handle != 0) {
					this.cornerMapNameStyle = TextStyle.createInstance(handle);
				}
			}
			return this.cornerMapNameStyle;
		}

		/**
		 * <p>
		 * 设置四角图框图内的图幅号文字风格。
		 * </p>
		 * 
		 * @param cornerMapName
		 *            内的图幅号文字风格。
		 */
		public void setCornerMapName(TextStyle cornerMapName) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setCornerMapName(TextStyle cornerMapName)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			if (cornerMapName == null) {
				throw new NullPointerException(InternalResource.loadString("cornerMapName",
						"Global_ArgumentNull", "data_resources"));
			}
			// Only a live style may be written; its handle is what the native setter receives.
			if (cornerMapName.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("cornerMapName",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			StandardMarginNative.jni_SetCornerMapNameStyle(getHandle(), cornerMapName.getHandle());
		}

		public TextStyle getCornerSheetName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getCornerSheetName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Same caching rule: fetched while null, reused once set.
			if (this.cornerSheetNameStyle == null) {
				long handle = StandardMarginNative.jni_GetCornerSheetNameStyle(getHandle());
				if (handle != 0) {
					this.cornerSheetNameStyle = TextStyle.createInstance(handle);
				}
			}
			return this.cornerSheetNameStyle;
		}

		/**
		 * <p>
		 * 设置图框图内的图幅号四角文字风格。
		 * </p>
		 * 
		 * @param cornerSheetName
		 *            普通图名四角文字风格。
		 */
		public void setCornerSheetName(TextStyle cornerSheetName) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setCornerSheetName(TextStyle cornerSheetName)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			if (cornerSheetName == null) {
				throw new NullPointerException(InternalResource.loadString("cornerSheetName",
						"Global_ArgumentNull", "data_resources"));
			}
			// A disposed style is rejected before its zero handle reaches the native setter.
			if (cornerSheetName.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("cornerSheetName",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			StandardMarginNative.jni_SetCornerSheetNameStyle(getHandle(), cornerSheetName.getHandle());
		}

		/**
		 * <p>
		 * 获取资料编号部分文字风格。
		 * </p>
		 * 
		 * @return TextStyle资料编号部分文字风格。
		 */
		public TextStyle getInformation() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getInformation()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// The information style is fetched only once per wrapper, unless native returned zero.
			if (this.informationStyle == null) {
				long handle = StandardMarginNative.jni_GetInformationStyle(getHandle());
				if (handle != 0) {
					this.informationStyle = TextStyle.createInstance(handle);
				}
			}
			return this.informationStyle;
		}

		/**
		 * <p>
		 * 设置资料编号文字风格。
		 * </p>
		 * 
		 * @param information
		 *            资料编号文字风格。
		 */
		public void setInformation(TextStyle information) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setInformation(TextStyle information)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			if (information == null) {
				throw new NullPointerException(InternalResource.loadString("information",
						"Global_ArgumentNull", "data_resources"));
			}
			// Zero-handle styles are rejected, as in every style setter here.
			if (information.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("information",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			StandardMarginNative.jni_SetInformationStyle(getHandle(), information.getHandle());
		}

		/**
		 * <p>
		 * 获取经纬度文字风格。
		 * </p>
		 * 
		 * @return TextStyle 经纬度文字风格。
		 */
		public TextStyle getLongitudeAndLatitude() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getLongitudeAndLatitude()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Cached after the first non-zero handle from native code.
			if (this.longitudeAndLatitudeStyle == null) {
				long handle = StandardMarginNative.jni_GetLongitudeAndLatitudeStyle(getHandle());
				if (handle != 0) {
					this.longitudeAndLatitudeStyle = TextStyle.createInstance(handle);
				}
			}
			return this.longitudeAndLatitudeStyle;
		}

		/**
		 * <p>
		 * 设置经纬度文字风格。
		 * </p>
		 * 
		 * @param longitudeAndLatitude
		 *            经纬度文字风格。
		 */
		public void setLongitudeAndLatitude(TextStyle longitudeAndLatitude) {
			if (getHandle() == 0) {
				throw new IllegalStateException(
						InternalResource.loadString("setLongitudeAndLatitude(TextStyle longitudeAndLatitude)",
								"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			if (longitudeAndLatitude == null) {
				throw new NullPointerException(InternalResource.loadString("longitudeAndLatitude",
						"Global_ArgumentNull", "data_resources"));
			}
			// Disposed styles are rejected before the native call.
			if (longitudeAndLatitude.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("longitudeAndLatitude",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}

			StandardMarginNative.jni_SetLongitudeAndLatitudeStyle(getHandle(), longitudeAndLatitude.getHandle());
		}

		/**
		 * <p>
		 * 获取图廓图的地图名称文字风格。
		 * </p>
		 * 
		 * @return TextStyle 图廓图的地图名称文字风格。
		 */
		public TextStyle getMapName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getMapName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// The map-name style wrapper is created once and reused.
			if (this.mapNameStyle == null) {
				long handle = StandardMarginNative.jni_GetMapNameStyle(getHandle());
				if (handle != 0) {
					this.mapNameStyle = TextStyle.createInstance(handle);
				}
			}
			return this.mapNameStyle;
		}

		/**
		 * <p>
		 * 设置图廓图的地图名称文字风格。
		 * </p>
		 * 
		 * @param mapName
		 *            图廓图的地图名称文字风格。
		 */
		public void setMapName(TextStyle mapName) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setMapName(TextStyle mapName)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			if (mapName == null) {
				throw new NullPointerException(
						InternalResource.loadString("mapName", "Global_ArgumentNull", "data_resources"));
			}
			// A zero handle on the argument means it was disposed.
			if (mapName.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("mapName",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			StandardMarginNative.jni_SetMapNameStyle(getHandle(), mapName.getHandle());
		}

		/**
		 * <p>
		 * 获取毗邻地图名文字风格。
		 * </p>
		 * 
		 * @return TextStyle毗邻地图名文字风格。
		 */
		public TextStyle getNeighborMapNames() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getNeighborMapName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Fetched from native code only while the cache is empty.
			if (this.neighborMapNamesStyle == null) {
				long handle = StandardMarginNative.jni_GetNeighborMapNamesStyle(getHandle());
				if (handle != 0) {
					this.neighborMapNamesStyle = TextStyle.createInstance(handle);
				}
			}
			return this.neighborMapNamesStyle;
		}

		/**
		 * <p>
		 * 设置图廓图毗邻地图名风格。
		 * </p>
		 * 
		 * @param neighborMapNames
		 *            毗邻地图名风格。
		 */
		public void setNeighborMapNames(TextStyle neighborMapNames) {
			if (getHandle() == 0) {
				throw new IllegalStateException(
						InternalResource.loadString("setNeighborMapNames(TextStyle neighborMapNames)",
								"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			if (neighborMapNames == null) {
				throw new NullPointerException(InternalResource.loadString("neighborMapNames",
						"Global_ArgumentNull", "data_resources"));
			}
			// Rejects disposed styles before the native call.
			if (neighborMapNames.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("neighborMapNames",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}

			StandardMarginNative.jni_SetNeighborMapNamesStyle(getHandle(), neighborMapNames.getHandle());
		}

		/**
		 * <p>
		 * 获取图廓图毗邻图幅号文字风格。
		 * </p>
		 * 
		 * @return TextStyle获取图廓图毗邻图幅号文字风格。
		 */
		public TextStyle getNeighborSheetNames() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getNeighborSheetNames()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Fetched once and cached, with null returned while native returns zero.
			if (this.neighborSheetNamesStyle == null) {
				long handle = StandardMarginNative.jni_GetNeighborSheetNamesStyle(getHandle());
				if (handle != 0) {
					this.neighborSheetNamesStyle = TextStyle.createInstance(handle);
				}
			}
			return this.neighborSheetNamesStyle;
		}

		/**
		 * <p>
		 * 设置图廓图毗邻图幅号文字风格。
		 * </p>
		 * 
		 * @param neighborSheetNames
		 *            毗邻图幅号文字风格。
		 */
		public void setNeighborSheetNames(TextStyle neighborSheetNames) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString(
						"setNeighborSheetNames(TextStyle neighborSheetNames)", "Handle_ObjectHasBeenDisposed",
						"data_resources"));
			}
			if (neighborSheetNames == null) {
				throw new NullPointerException(InternalResource.loadString("neighborSheetNames",
						"Global_ArgumentNull", "data_resources"));
			}
			// Disposed styles are rejected here.
			if (neighborSheetNames.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("neighborSheetNames",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			StandardMarginNative.jni_SetNeighborSheetNamesStyle(getHandle(), neighborSheetNames.getHandle());
		}

		/**
		 * <p>
		 * 获取图廓图出版单位文字风格。
		 * </p>
		 * 
		 * @return TextStyle图廓图出版单位文字风格。
		 */
		public TextStyle getPublisher() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getPublisher()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Publisher style wrapper, created once from a non-zero native handle.
			if (this.publisherStyle == null) {
				long handle = StandardMarginNative.jni_GetPublisherStyle(getHandle());
				if (handle != 0) {
					this.publisherStyle = TextStyle.createInstance(handle);
				}
			}
			return this.publisherStyle;
		}

		/**
		 * <p>
		 * 设置图廓图出版单位风格
		 * </p>
		 * 
		 * @param publisher
		 *            图廓图出版单位风格
		 */
		public void setPublisher(TextStyle publisher) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setPublisher(TextStyle publisher)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			if (publisher == null) {
				throw new NullPointerException(
						InternalResource.loadString("publisher", "Global_ArgumentNull", "data_resources"));
			}
			// A zero handle on the argument stops the call.
			if (publisher.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("publisher",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}

			StandardMarginNative.jni_SetPublisherStyle(getHandle(), publisher.getHandle());
		}

		/**
		 * <p>
		 * 获取图廓图保密信息文字风格。
		 * </p>
		 * 
		 * @return TextStyle 图廓图保密信息文字风格。
		 */
		public TextStyle getSafeInfo() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getSafeInfo()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Cached on the first non-zero handle.
			if (this.safeInfoStyle == null) {
				long handle = StandardMarginNative.jni_GetSafeInfoStyle(getHandle());
				if (handle != 0) {
					this.safeInfoStyle = TextStyle.createInstance(handle);
				}
			}
			return this.safeInfoStyle;
		}

		/**
		 * <p>
		 * 设置图廓图保密信息风格。
		 * </p>
		 * 
		 * @param safeInfo
		 *            图廓图保密信息风格。
		 */
		public void setSafeInfo(TextStyle safeInfo) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setSafeInfo(TextStyle safeInfo)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			if (safeInfo == null) {
				throw new NullPointerException(
						InternalResource.loadString("safeInfo", "Global_ArgumentNull", "data_resources"));
			}
			// Disposed style arguments are rejected.
			if (safeInfo.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("safeInfo",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			StandardMarginNative.jni_SetSafeInfoStyle(getHandle(), safeInfo.getHandle());
		}

		/**
		 * <p>
		 * 获取图廓图图幅号文字风格。
		 * </p>
		 * 
		 * @return TextStyle图廓图图幅号文字风格。
		 */
		public TextStyle getSheetName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getSheetName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Sheet-name style wrapper, fetched once and reused.
			if (this.sheetNameStyle == null) {
				long handle = StandardMarginNative.jni_GetSheetNameStyle(getHandle());
				if (handle != 0) {
					this.sheetNameStyle = TextStyle.createInstance(handle);
				}
			}
			return this.sheetNameStyle;
		}

		/**
		 * <p>
		 * 设置图廓图图幅号文字风格。
		 * </p>
		 * 
		 * @param sheetName
		 *            图廓图图幅号文字风格。
		 */
		public void setSheetName(TextStyle sheetName) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setSheetName(TextStyle sheetName)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			if (sheetName == null) {
				throw new NullPointerException(
						InternalResource.loadString("sheetName", "Global_ArgumentNull", "data_resources"));
			}
			// Only a live style's handle is sent to native code.
			if (sheetName.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("sheetName",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			StandardMarginNative.jni_SetSheetNameStyle(getHandle(), sheetName.getHandle());
		}

		/**
		 * <p>
		 * 获取文字比例尺文字风格。
		 * </p>
		 * 
		 * @return TextStyle 文字比例尺文字风格。
		 */
		public TextStyle getTextScale() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getTextScale()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Text-scale style wrapper, cached like the others.
			if (this.textScaleStyle == null) {
				long handle = StandardMarginNative.jni_GetTextScaleStyle(getHandle());
				if (handle != 0) {
					this.textScaleStyle = TextStyle.createInstance(handle);
				}
			}
			return this.textScaleStyle;
		}

		/**
		 * <p>
		 * 设置文字比例尺文字风格。
		 * </p>
		 * 
		 * @param textScale
		 *            文字比例尺文字风格。
		 */
		public void setTextScale(TextStyle textScale) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setTextScale(TextStyle textScale)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			if (textScale == null) {
				throw new NullPointerException(InternalResource.loadString("textScale",
						"Global_ArgumentNull", "data_resources"));
			}
			// Disposed styles are rejected before the native setter runs.
			if (textScale.getHandle() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("textScale",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			StandardMarginNative.jni_SetTextScaleStyle(getHandle(), textScale.getHandle());
		}

		@Override
		protected void clearHandle() {
			// Unlike the outer clearHandle, this zeroes its own handle first and then clears and
			// drops each cached TextStyle, so every later style getter or setter throws.
			setHandle(0);
			if (this.mapNameStyle != null) {
				this.mapNameStyle.clearHandle();
				this.mapNameStyle = null;
			}
			if (this.sheetNameStyle != null) {
				this.sheetNameStyle.clearHandle();
				this.sheetNameStyle = null;
			}
			if (this.publisherStyle != null) {
				this.publisherStyle.clearHandle();
				this.publisherStyle = null;
			}
			if (this.safeInfoStyle != null) {
				this.safeInfoStyle.clearHandle();
				this.safeInfoStyle = null;
			}
			if (this.informationStyle != null) {
				this.informationStyle.clearHandle();
				this.informationStyle = null;
			}
			if (this.annotationStyle != null) {
				this.annotationStyle.clearHandle();
				this.annotationStyle = null;
			}
			if (this.neighborMapNamesStyle != null) {
				this.neighborMapNamesStyle.clearHandle();
				this.neighborMapNamesStyle = null;
			}
			if (this.neighborSheetNamesStyle != null) {
				this.neighborSheetNamesStyle.clearHandle();
				this.neighborSheetNamesStyle = null;
			}
			if (this.textScaleStyle != null) {
				this.textScaleStyle.clearHandle();
				this.textScaleStyle = null;
			}
			if (this.spareStyle7 != null) {
				this.spareStyle7.clearHandle();
				this.spareStyle7 = null;
			}
			if (this.spareStyle6 != null) {
				this.spareStyle6.clearHandle();
				this.spareStyle6 = null;
			}
			if (this.cornerSheetNameStyle != null) {
				this.cornerSheetNameStyle.clearHandle();
				this.cornerSheetNameStyle = null;
			}
			if (this.cornerMapNameStyle != null) {
				this.cornerMapNameStyle.clearHandle();
				this.cornerMapNameStyle = null;
			}
			if (this.longitudeAndLatitudeStyle != null) {
				this.longitudeAndLatitudeStyle.clearHandle();
				this.longitudeAndLatitudeStyle = null;
			}
			if (this.basicScaleStyle != null) {
				this.basicScaleStyle.clearHandle();
				this.basicScaleStyle = null;
			}

		}

	}

	/**
	 * <p>
	 * 标题到框的偏移量。
	 * </p>
	 */
	public class MarginOffset extends InternalHandle {
		/**
		 * Built only by getOffset, sharing the outer margin's handle; it caches nothing, so each
		 * getter reads fresh values from native code.
		 */
		private MarginOffset(long handle) {
			setHandle(handle);
		}

		/**
		 * <p>
		 * 获取注记部分到框的偏移量。
		 * </p>
		 * 
		 * @return Size2D 注记部分到框的偏移量。
		 */
		public Size2D getAnnotation() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getAnnotation()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Native code fills width then height into the two slots; e.g. {3.5, 1.2} gives width
			// 3.5 and height 1.2.
			double[] offset = new double[2];
			StandardMarginNative.jni_GetAnnotationOffset(getHandle(), offset);

			// A fresh Size2D is returned on every call, so editing it changes nothing until it is
			// passed to setAnnotation.
			Size2D annotation = new Size2D();
			annotation.setWidth(offset[0]);
			annotation.setHeight(offset[1]);

			return annotation;
		}

		/**
		 * <p>
		 * 设置注记部分到框的偏移量。
		 * </p>
		 * 
		 * @param annotation
		 *            注记部分到框的偏移量。
		 */
		public void setAnnotation(Size2D annotation) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setAnnotation(Size2D annotation)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// The size is read component by component and not kept; a null argument fails with
			// NullPointerException at getWidth, before the native call.
			double width = annotation.getWidth();
			double height = annotation.getHeight();
			StandardMarginNative.jni_SetAnnotationOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取基本比例尺部分到框的偏移量 。
		 * </p>
		 * 
		 * @return Size2D基本比例尺部分到框的偏移量。
		 */
		public Size2D getBasicScale() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getBasicScale()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Same two-slot layout: slot 0 is width, slot 1 is height.
			double[] offset = new double[2];
			StandardMarginNative.jni_GetBasicScaleOffset(getHandle(), offset);

			Size2D basicScale = new Size2D();
			basicScale.setWidth(offset[0]);
			basicScale.setHeight(offset[1]);

			return basicScale;
		}

		/**
		 * <p>
		 * 设置基本比例尺部分到框的偏移量。
		 * </p>
		 * 
		 * @param basicScale
		 *            基本比例尺部分到框的偏移量。
		 */
		public void setBasicScale(Size2D basicScale) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setBasicScale(Size2D basicScale)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Width and height are sent as two doubles; the Size2D itself is not stored.
			double width = basicScale.getWidth();
			double height = basicScale.getHeight();
			StandardMarginNative.jni_SetBasicScaleOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取四角图幅号到框的偏移量。
		 * </p>
		 * 
		 * @return Size2D四角图幅号到框的偏移量。
		 */
		public Size2D getBottomLeftSheetName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getBottomLeftSheetName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Reads the bottom-left sheet-name offset into a new two-slot array.
			double[] offset = new double[2];
			StandardMarginNative.jni_GetBottomLeftSheetNameOffset(getHandle(), offset);

			Size2D bottomLeftSheetName = new Size2D();
			bottomLeftSheetName.setWidth(offset[0]);
			bottomLeftSheetName.setHeight(offset[1]);

			return bottomLeftSheetName;
		}

		/**
		 * <p>
		 * 设置图廓图内左下图幅号到框的偏移量。
		 * </p>
		 * 
		 * @param bottomLeftSheetName
		 *            图廓图内左下图幅号到框的偏移量。
		 */
		public void setBottomLeftSheetName(Size2D bottomLeftSheetName) {
			if (getHandle() == 0) {
				throw new IllegalStateException(
						InternalResource.loadString("setBottomLeftSheetName(Size2D bottomLeftSheetName)",
								"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Only the two components reach native code.
			double width = bottomLeftSheetName.getWidth();
			double height = bottomLeftSheetName.getHeight();
			StandardMarginNative.jni_SetBottomLeftSheetNameOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取右下图幅名到框的偏移量。
		 * </p>
		 * 
		 * @return Size2D右下图幅名到框的偏移量。
		 */
		public Size2D getBottomRightSheetName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getBottomRightSheetName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Slot 0 becomes width and slot 1 height, as in the other offset getters.
			double[] offset = new double[2];
			StandardMarginNative.jni_GetBottomRightSheetNameOffset(getHandle(), offset);

			Size2D bottomRightSheetName = new Size2D();
			bottomRightSheetName.setWidth(offset[0]);
			bottomRightSheetName.setHeight(offset[1]);

			return bottomRightSheetName;
		}

		/**
		 * <p>
		 * 设置图廓图内右下图幅名到框的偏移量。
		 * </p>
		 * 
		 * @param bottomRightSheetName
		 *            图廓图内右下图幅名到框的偏移量。
		 */
		public void setBottomRightSheetName(Size2D bottomRightSheetName) {
			if (getHandle() == 0) {
				throw new IllegalStateException(
						InternalResource.loadString("setBottomRightSheetName(Size2D bottomRightSheetName)",
								"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Sends width and height as separate doubles.
			double width = bottomRightSheetName.getWidth();
			double height = bottomRightSheetName.getHeight();
			StandardMarginNative.jni_SetBottomRightSheetNameOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取资料编号部分到框的偏移量。
		 * </p>
		 * 
		 * @return Size2D资料编号部分到框的偏移量 。
		 */
		public Size2D getInformation() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getInformation()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// The information offset is read fresh on each call and wrapped in a new Size2D.
			double[] offset = new double[2];
			StandardMarginNative.jni_GetInformationOffset(getHandle(), offset);

			Size2D size = new Size2D();
			size.setWidth(offset[0]);
			size.setHeight(offset[1]);

			return size;
		}

		/**
		 * <p>
		 * 设置资料编号部分到框的偏移量。
		 * </p>
		 * 
		 * @param information
		 *            资料编号部分到框的偏移量。
		 */
		public void setInformation(Size2D information) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setInformation(Size2D information)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Writes the information offset as width and height.
			double width = information.getWidth();
			double height = information.getHeight();
			StandardMarginNative.jni_SetInformationOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取获取出版单位到框的偏移量。
		 * </p>
		 * 
		 * @return Size2D出版单位到框的偏移量。
		 */
		public Size2D getPublisher() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getPublisher()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Publisher offset, two doubles in width, height order.
			double[] offset = new double[2];
			StandardMarginNative.jni_GetPublisherOffset(getHandle(), offset);

			Size2D size = new Size2D();
			size.setWidth(offset[0]);
			size.setHeight(offset[1]);

			return size;
		}

		/**
		 * <p>
		 * 设置出版单位到框的偏移量。
		 * </p>
		 * 
		 * @param publisher
		 *            出版单位到框的偏移量。
		 */
		public void setPublisher(Size2D publisher) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setPublisher(Size2D publisher)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// The caller's Size2D is read and not kept.
			double width = publisher.getWidth();
			double height = publisher.getHeight();
			StandardMarginNative.jni_SetPublisherOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取保密信息到框的偏移量。
		 * </p>
		 * 
		 * @return Size2D保密信息到框的偏移量。
		 */
		public Size2D getSafeInfo() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getSafeInfo()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Reads the security-information offset into a two-slot array.
			double[] offset = new double[2];
			StandardMarginNative.jni_GetSafeInfoOffset(getHandle(), offset);

			Size2D size = new Size2D();
			size.setWidth(offset[0]);
			size.setHeight(offset[1]);

			return size;
		}

		/**
		 * <p>
		 * 设置保密信息到框的偏移量。
		 * </p>
		 * 
		 * @param safeInfo
		 *            保密信息到框的偏移量。
		 */
		public void setSafeInfo(Size2D safeInfo) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setSafeInfo(Size2D safeInfo)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Sends the two components to native code.
			double width = safeInfo.getWidth();
			double height = safeInfo.getHeight();
			StandardMarginNative.jni_SetSafeInfoOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取文字比例尺到框的偏移量。
		 * </p>
		 * 
		 * @return Size2D文字比例尺到框的偏移量。
		 */
		public Size2D getTextScale() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getTextScale()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Text-scale offset, read fresh each call.
			double[] offset = new double[2];
			StandardMarginNative.jni_GetTextScaleOffset(getHandle(), offset);

			Size2D size = new Size2D();
			size.setWidth(offset[0]);
			size.setHeight(offset[1]);

			return size;
		}

		/**
		 * <p>
		 * 设置文字比例尺到框的偏移量。
		 * </p>
		 * 
		 * @param textScaleOffset
		 *            文字比例尺到框的偏移量。
		 */
		public void setTextScale(Size2D textScaleOffset) {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("setTextScale(Size2D textScaleOffset)",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Width and height go to native code as separate doubles.
			double width = textScaleOffset.getWidth();
			double height = textScaleOffset.getHeight();
			StandardMarginNative.jni_SetTextScaleOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取四角图幅号信息到框的距离。
		 * </p>
		 * 
		 * @return 四角图幅号信息到框的距离。
		 */
		public Size2D getTopLeftSheetName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getTopLeftSheetName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			double[] offset = new double[2];
			// The native getter is jni_GetTopLeftSheepNameOffset, paired with
			// jni_SetTopLeftSheepNameOffset in the setter below.
			StandardMarginNative.jni_GetTopLeftSheepNameOffset(getHandle(), offset);

			// The local's name aside, this holds the top-left sheet-name offset just read.
			Size2D neighborSheetNameOffset = new Size2D();
			neighborSheetNameOffset.setWidth(offset[0]);
			neighborSheetNameOffset.setHeight(offset[1]);
			return neighborSheetNameOffset;
		}

		/**
		 * <p>
		 * 设置左上图幅号信息到框的距离。
		 * </p>
		 * 
		 * @param topLeftSheetName
		 *            四角图幅号信息到框的距离。
		 */
		public void setTopLeftSheetName(Size2D topLeftSheetName) {
			if (getHandle() == 0) {
				throw new IllegalStateException(
						InternalResource.loadString("setTopLeftSheetName(Size2D topLeftSheetName)",
								"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Written through jni_SetTopLeftSheepNameOffset, the counterpart of the getter above.
			double width = topLeftSheetName.getWidth();
			double height = topLeftSheetName.getHeight();
			StandardMarginNative.jni_SetTopLeftSheepNameOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取顶部图幅号信息到框的距离。
		 * </p>
		 * 
		 * @return 顶部图幅号信息到框的距离。
		 */
		public Size2D getTopRightSheetName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getTopRightSheetName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			double[] offset = new double[2];
			// Reads the top-right sheet-name offset through jni_GetTopRightSheepNameOffset.
			StandardMarginNative.jni_GetTopRightSheepNameOffset(getHandle(), offset);

			// Despite its name, the local holds the top-right offset read above.
			Size2D neighborSheetNameOffset = new Size2D();
			neighborSheetNameOffset.setWidth(offset[0]);
			neighborSheetNameOffset.setHeight(offset[1]);
			return neighborSheetNameOffset;
		}

		/**
		 * <p>
		 * 设置顶部图幅号信息到框的距离。
		 * </p>
		 * 
		 * @param topRightSheetname
		 *            顶部图幅号信息到框的距离
		 */
		public void setTopRightSheetName(Size2D topRightSheetname) {
			if (getHandle() == 0) {
				throw new IllegalStateException(
						InternalResource.loadString("setTopRightSheetName(Size2D topRightSheetName)",
								"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Written through jni_SetTopRightSheepNameOffset so the getter above reads the same
			// values back.
			double width = topRightSheetname.getWidth();
			double height = topRightSheetname.getHeight();
			StandardMarginNative.jni_SetTopRightSheepNameOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取顶部中心图幅号信息到框的距离。
		 * </p>
		 * 
		 * @return 顶部中心图幅号信息到框的距离。
		 */
		public Size2D getTopCenterSheetName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getTopCenterSheetName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			double[] offset = new double[2];
			// Top-centre sheet-name offset, read through jni_GetTopCenterSheepNameOffset.
			StandardMarginNative.jni_GetTopCenterSheepNameOffset(getHandle(), offset);

			Size2D topCenterSheetNameOffset = new Size2D();
			topCenterSheetNameOffset.setWidth(offset[0]);
			topCenterSheetNameOffset.setHeight(offset[1]);
			return topCenterSheetNameOffset;
		}

		/**
		 * <p>
		 * 设置顶部中心图幅号信息到框的距离。
		 * </p>
		 * 
		 * @param topCenterSheetName
		 *            顶部中心图幅号信息到框的距离。
		 */
		public void setTopCenterSheetName(Size2D topCenterSheetName) {
			if (getHandle() == 0) {
				throw new IllegalStateException(
						InternalResource.loadString("setTopCenterSheetName(Size2D topCenterSheetName)",
								"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Sends width and height through jni_SetTopCenterSheepNameOffset.
			double width = topCenterSheetName.getWidth();
			double height = topCenterSheetName.getHeight();
			StandardMarginNative.jni_SetTopCenterSheepNameOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取顶部中心图幅名信息到框的距离。
		 * </p>
		 * 
		 * @return 顶部中心图幅名信息到框的距离。
		 */
		public Size2D getTopCenterMapName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getTopCenterMapName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			double[] offset = new double[2];
			// Top-centre map-name offset, two doubles in width, height order.
			StandardMarginNative.jni_GetTopCenterMapNameOffset(getHandle(), offset);

			Size2D topCenterMapNameOffset = new Size2D();
			topCenterMapNameOffset.setWidth(offset[0]);
			topCenterMapNameOffset.setHeight(offset[1]);
			return topCenterMapNameOffset;
		}

		/**
		 * <p>
		 * 设置顶部中心图幅名信息到框的距离。
		 * </p>
		 * 
		 * @param topCenterMapName
		 *            顶部中心图幅名信息到框的距离。
		 */
		public void setTopCenterMapName(Size2D topCenterMapName) {
			if (getHandle() == 0) {
				throw new IllegalStateException(
						InternalResource.loadString("setTopCenterMapName(Size2D topCenterMapName)",
								"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Writes the top-centre map-name offset.
			double width = topCenterMapName.getWidth();
			double height = topCenterMapName.getHeight();
			StandardMarginNative.jni_SetTopCenterMapNameOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取右上图幅名到框的偏移量。
		 * </p>
		 * 
		 * @return Size2D右上图幅名到框的偏移量。
		 */
		public Size2D getTopRightMapName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getTopRightMapName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			double[] offset = new double[2];
			// Reads the top-right map-name offset into a new Size2D.
			StandardMarginNative.jni_GetTopRightMapNameOffset(getHandle(), offset);

			Size2D topRightMapName = new Size2D();
			topRightMapName.setWidth(offset[0]);
			topRightMapName.setHeight(offset[1]);

			return topRightMapName;
		}

		/**
		 * <p>
		 * 设置图廓图内右上图幅名到框的偏移量。
		 * </p>
		 * 
		 * @param topRightMapName
		 *            右上图幅名到框的偏移量。
		 */
		public void setTopRightMapName(Size2D topRightMapName) {
			if (getHandle() == 0) {
				throw new IllegalStateException(
						InternalResource.loadString("setTopRightMapName(Size2D topRightMapName)",
								"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Width and height go to native code as separate doubles.
			double width = topRightMapName.getWidth();
			double height = topRightMapName.getHeight();
			StandardMarginNative.jni_SetTopRightMapNameOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取左上图幅名到框的偏移量。
		 * </p>
		 * 
		 * @return Size2D左上图幅名到框的偏移量。
		 */
		public Size2D getTopLeftMapName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getTopLeftMapName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			double[] offset = new double[2];
			// Top-left map-name offset, read fresh each call.
			StandardMarginNative.jni_GetTopLeftMapNameOffset(getHandle(), offset);

			Size2D topLeftMapName = new Size2D();
			topLeftMapName.setWidth(offset[0]);
			topLeftMapName.setHeight(offset[1]);

			return topLeftMapName;
		}

		/**
		 * <p>
		 * 设置图廓图左上图幅名到框的偏移量。
		 * </p>
		 * 
		 * @param topLeftMapName
		 *            左上图幅名到框的偏移量。
		 */
		public void setTopLeftMapName(Size2D topLeftMapName) {
			if (getHandle() == 0) {
				throw new IllegalStateException(
						InternalResource.loadString("setTopLeftMapName(Size2D topLeftMapName)",
								"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Writes the top-left map-name offset as two doubles.
			double width = topLeftMapName.getWidth();
			double height = topLeftMapName.getHeight();
			StandardMarginNative.jni_SetTopLeftMapNameOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取左下图幅名到框的偏移量。
		 * </p>
		 * 
		 * @return Size2D左下图幅名到框的偏移量。
		 */
		public Size2D getBottomLeftMapName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getBottomLeftMapName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			double[] offset = new double[2];
			// Bottom-left map-name offset, slot 0 width and slot 1 height.
			StandardMarginNative.jni_GetBottomLeftMapNameOffset(getHandle(), offset);

			Size2D bottomLeftMapName = new Size2D();
			bottomLeftMapName.setWidth(offset[0]);
			bottomLeftMapName.setHeight(offset[1]);

			return bottomLeftMapName;
		}

		/**
		 * <p>
		 * 设置图廓图左下图幅名到框的偏移量。
		 * </p>
		 * 
		 * @param bottomLeftMapName
		 *            图廓图左下图幅名到框的偏移量。
		 */
		public void setBottomLeftMapName(Size2D bottomLeftMapName) {
			if (getHandle() == 0) {
				throw new IllegalStateException(
						InternalResource.loadString("setBottomLeftMapName(Size2D bottomLeftMapName)",
								"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// Writes the bottom-left map-name offset.
			double width = bottomLeftMapName.getWidth();
			double height = bottomLeftMapName.getHeight();
			StandardMarginNative.jni_SetBottomLeftMapNameOffset(getHandle(), width, height);
		}

		/**
		 * <p>
		 * 获取右下图幅名到框左边线的距离。
		 * </p>
		 * 
		 * @return Size2D右下图幅名到框左边线的距离。
		 */
		public Size2D getBottomRightMapName() {
			if (getHandle() == 0) {
				throw new IllegalStateException(InternalResource.loadString("getBottomRightMapName()",
						"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			double[] offset = new double[2];
			// Bottom-right map-name offset, returned as a new Size2D each call.
			StandardMarginNative.jni_GetBottomRightMapNameOffset(getHandle(), offset);

			Size2D bottomRightMapName = new Size2D();
			bottomRightMapName.setWidth(offset[0]);
			bottomRightMapName.setHeight(offset[1]);

			return bottomRightMapName;
		}

		/**
		 * <p>
		 * 设置图廓图内右下图幅名到框左边线的距离。
		 * </p>
		 * 
		 * @param bottomRightMapname
		 *            右下图幅名到框左边线的距离。
		 */
		public void setBottomRightMapName(Size2D bottomRightMapname) {
			if (getHandle() == 0) {
				throw new IllegalStateException(
						InternalResource.loadString("setBottomRightMapName(Size2D bottomRightMapName)",
								"Handle_ObjectHasBeenDisposed", "data_resources"));
			}
			// The Size2D is read component by component; a null argument fails at getWidth before
			// reaching native code.
			double width = bottomRightMapname.getWidth();
			double height = bottomRightMapname.getHeight();
			// This calls the bottom-right map-name native setter, so getBottomRightMapName returns
			// the values set here.
			StandardMarginNative.jni_SetBottomRightMapNameOffset(getHandle(), width, height);
		}
	}

}
