/*
 * Wraps a native standard map-margin object behind a Java handle. Almost every property read and
 * write goes to StandardMarginNative, after a check that the handle is still non-zero and a check
 * on the argument. The nested enum classes hold the integer codes sent across the native boundary,
 * and Enum.parseUGCValue turns returned codes back into constants. Two inner accessor classes,
 * MarginOffset and MarginStyle, share the outer object's handle and are created lazily and cached,
 * as is the projection wrapper; clearHandle zeroes all of them, so later calls on them throw
 * IllegalStateException. The static createStandardMarginDataset turns a configured margin into a
 * vector dataset inside a datasource.
 */
package com.torrerio.data;

/**
 * <p>
 * 国家标准图框。
 * </p>
 * <p>
 * 国家标准图廓，公里格网，经纬网等内容。
 * </p>
 */
public class StandardMargin extends InternalHandleDisposable {
	/**
	 * @brief 标注开关枚举类,其控制各要素的开关
	 *
	 */
	public static class MarginElementType extends Enum {

		/**
		 * Each element constant passes one number twice, as its value and as its UGC value. Every
		 * number is a single bit: 1, 2, 4, 16, 32 and so on, doubling up to 2097152, so no two
		 * elements share a bit. The margin's get and set still pass one code per call; for example
		 * set(GRID, true) sends 32 plus a visibility flag rather than a combined mask.
		 */
		private MarginElementType(int value, int ugcValue) {
			super(value, ugcValue);
		}

		/** 图框中的比例。 */
		public static final MarginElementType SCALE = new MarginElementType(1,
				1);
		/** 图名。 */
		public static final MarginElementType MAPNAME = new MarginElementType(2,
				2);
		/** 图框上的信息描述。 */
		public static final MarginElementType INFORMATION = new MarginElementType(
				4, 4);
		/** 制图单位（出版者）。 */
		public static final MarginElementType PUBLISHER = new MarginElementType(
				16, 16);
		/** 经纬度网格。 */
		public static final MarginElementType GRID = new MarginElementType(32,
				32);
		/** 相邻图幅表。 */
		public static final MarginElementType NEIGHBORTABLE = new MarginElementType(
				64, 64);
		/** 南北图廓高程标尺。 */
		public static final MarginElementType ALTIMETER = new MarginElementType(
				128, 128);
		/** 东西图廓深度标尺。 */
		public static final MarginElementType DEPTHGAUGE = new MarginElementType(
				256, 256);
		/** 东西图廓陡坡标尺。 */
		public static final MarginElementType SLOPERULER = new MarginElementType(
				512, 512);
		/** 邻图公里格网。 */
		public static final MarginElementType NEIGHBOR_KILOMETER_GRID = new MarginElementType(
				1024, 1024);
		/** 三北方向线。 */
		public static final MarginElementType THREE_NORTH_GRAPH = new MarginElementType(
				2048, 2048);
		/** 图外注记。 */
		public static final MarginElementType ANNOTATIONS = new MarginElementType(
				4096, 4096);
		/** 邻图图幅号。 */
		public static final MarginElementType MAPNUMBER = new MarginElementType(
				8192, 8192);
		/** 图框上的安全声明。 */
		public static final MarginElementType SAFEINFO = new MarginElementType(
				16384, 16384);
		/** 图框上的基本比例尺。 */
		public static final MarginElementType BASICSCALE = new MarginElementType(
				32768, 32768);
		/** 图框上的文字比例尺。 */
		public static final MarginElementType TEXTSCALE = new MarginElementType(
				65536, 65536);
		/** 图框上的图形比例尺。 */
		public static final MarginElementType SEASCALE = new MarginElementType(
				131072, 131072);
		/** 角图图号。 */
		public static final MarginElementType CORNER_MAP_NUMBER = new MarginElementType(
				262144, 262144);
		/** 角图图名。 */
		public static final MarginElementType CORNER_MAP_NAME = new MarginElementType(
				524288, 524288);
		/** 东、南方向邻图图名。 */
		public static final MarginElementType NEIGHBOR_SHEET_NAME = new MarginElementType(
				1048576, 1048576);
		/** 西、北方向邻图图名。 */
		public static final MarginElementType NEIGHBOR_MAP_NAME = new MarginElementType(
				2097152, 2097152);
	}

	/**
	 * @brief 图框比例尺类型，定义了图框的比例尺类型，表示标注图例的大小
	 * 
	 */
	public static class MarginScaleType extends Enum {

		/**
		 * Scale codes equal the scale denominators, so SCALE_25000 sends 25000 for 1:25000. Value
		 * and UGC value are the same number. getScaleType maps the integer returned by native code
		 * back through Enum.parseUGCValue, so only the eleven denominators listed here have a
		 * constant.
		 */
		private MarginScaleType(int value, int ugcValue) {
			super(value, ugcValue);
		}

		/** 1:500 */
		public static final MarginScaleType SCALE_500 = new MarginScaleType(500,
				500);
		/** 1:1000 */
		public static final MarginScaleType SCALE_1000 = new MarginScaleType(
				1000, 1000);
		/** 1:2000 */
		public static final MarginScaleType SCALE_2000 = new MarginScaleType(
				2000, 2000);
		/** 1:5000 */
		public static final MarginScaleType SCALE_5000 = new MarginScaleType(
				5000, 5000);
		/** 1:10000 */
		public static final MarginScaleType SCALE_10000 = new MarginScaleType(
				10000, 10000);
		/** 1:25000 */
		public static final MarginScaleType SCALE_25000 = new MarginScaleType(
				25000, 25000);
		/** 1:50000 */
		public static final MarginScaleType SCALE_50000 = new MarginScaleType(
				50000, 50000);
		/** 1:100000 */
		public static final MarginScaleType SCALE_100000 = new MarginScaleType(
				100000, 100000);
		/** 1:250000 */
		public static final MarginScaleType SCALE_250000 = new MarginScaleType(
				250000, 250000);
		/** 1:500000 */
		public static final MarginScaleType SCALE_500000 = new MarginScaleType(
				500000, 500000);
		/** 1:1000000 */
		public static final MarginScaleType SCALE_1000000 = new MarginScaleType(
				1000000, 1000000);
	}

	/**
	 * @brief 图框分幅标准，定义了图框的分幅类型
	 * 
	 */
	public static class MarginStandardType extends Enum {

		/**
		 * Holds a single standard, GB_T_20257, with code 0. getSheetNameType returns this constant
		 * directly and does not ask the native object.
		 */
		private MarginStandardType(int value, int ugcValue) {
			super(value, ugcValue);
		}

		/** 现行国标 */
		public static final MarginStandardType GB_T_20257 = new MarginStandardType(
				0, 0);
	}

	/**
	 * @brief
	 *        大比例尺图幅（1:500、1:1000、1:2000、1:5000）提供了两种分幅标准,分别为40x50(cm×cm)标准和50x50(cm×cm)标准
	 * 
	 */
	public static class MarginLargeScaleSheetType extends Enum {

		/**
		 * Codes 0, 1 and 2 travel through get/setLargeScaleSheetType and, through value(), into
		 * jni_New5. Value and UGC value match for all three constants, so both conversions give
		 * the same integer.
		 */
		private MarginLargeScaleSheetType(int value, int ugcValue) {
			super(value, ugcValue);
		}

		/** 40x50(cm×cm)标准 */
		public static final MarginLargeScaleSheetType SHEET40x50 = new MarginLargeScaleSheetType(
				0, 0);
		/** 50x50(cm×cm)标准 */
		public static final MarginLargeScaleSheetType SHEET50x50 = new MarginLargeScaleSheetType(
				1, 1);
		/** 用户自定义标准 */
		public static final MarginLargeScaleSheetType USERDEFINE = new MarginLargeScaleSheetType(
				2, 2);
	}

	/**
	 * @brief 大比例尺坐标系统类型
	 * 
	 */
	public static class MarginLargeScaleCoordSysType extends Enum {

		/**
		 * Codes 0 (user-defined) and 1 (national) are exchanged with the native object by
		 * get/setLargeScaleCoordSysType. A native code other than these two has no constant to
		 * parse into.
		 */
		private MarginLargeScaleCoordSysType(int value, int ugcValue) {
			super(value, ugcValue);
		}

		/** 自定义坐标系统 */
		public static final MarginLargeScaleCoordSysType USERDEFINE = new MarginLargeScaleCoordSysType(
				0, 0);
		/** 国家坐标系统 */
		public static final MarginLargeScaleCoordSysType NATIONAL = new MarginLargeScaleCoordSysType(
				1, 1);
	}

	/**
	 * @brief 公里格网类型
	 * 
	 */
	public static class MarginKilometerGridType extends Enum {

		/**
		 * Codes 0 (cross marks) and 1 (solid lines) are exchanged with the native object by
		 * get/setKilometerGridType.
		 */
		private MarginKilometerGridType(int value, int ugcValue) {
			super(value, ugcValue);
		}

		/** 交叉线型 */
		public static final MarginKilometerGridType CROSS = new MarginKilometerGridType(
				0, 0);
		/** 实线型 */
		public static final MarginKilometerGridType SOLIDLINE = new MarginKilometerGridType(
				1, 1);
	}

	/**
	 * <p>
	 * 默认构造函数，构造一个新的国家标准图框运算对象。
	 * </p>
	 */
	public StandardMargin() {
		// jni_New returns the handle of a new native margin that carries native defaults.
		// setHandle stores it with true as its second argument; the package-private handle
		// constructor below passes false instead, and dispose() refuses any object whose
		// getIsDisposable() is false.
		long handle = StandardMarginNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * <p>
	 * 根据指定的国家标准图框，构造一个新的国家标准图框对象。
	 * </p>
	 * 
	 * @param StandardMargin margin
	 *            指定的国家标准图框。
	 */
	public StandardMargin(StandardMargin margin) {
		// A null source margin is reported with NullPointerException, while the scale-type
		// constructors report a null argument with IllegalArgumentException.
		if (margin == null) {
			String message = InternalResource.loadString("margin",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		} else {
			long marginHandle = InternalHandleDisposable.getHandle(margin);
			// A disposed source has handle 0. It is rejected with IllegalArgumentException before
			// any native call, so no partial copy is made.
			if (marginHandle == 0) {
				String message = InternalResource.loadString(
						"margin",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalArgumentException(message);
			} else {
				// The new object keeps the handle that jni_Clone returns, not the source's handle,
				// and stores it with true like the other public constructors.
				// makeSureNativeObjectLive is called after the native call so the source margin
				// stays referenced until the copy has been made.
				long handle = StandardMarginNative.jni_Clone(marginHandle);
				setHandle(handle, true);
				InternalHandleDisposable.makeSureNativeObjectLive(margin);
			}
		}
	}

	/**
	 * <p>
	 * 根据比例尺分母构造一个国标图框对象。
	 * </p>
	 * 
	 * @param MarginScaleType scaleType
	 *            比例尺分母。
	 */
	public StandardMargin(MarginScaleType scaleType) {
		// Null is reported here with IllegalArgumentException, unlike the copy constructor, which
		// throws NullPointerException.
		if (scaleType == null) {
			String message = InternalResource.loadString("scaleType",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {
			// The UGC value is the denominator itself: SCALE_50000 sends 50000 to jni_New2.
			int ugcValue = Enum.internalGetUGCValue(scaleType);
			long handle = StandardMarginNative.jni_New2(ugcValue);
			setHandle(handle, true);
		}
	}

	/**
	 * <p>
	 * 根据指定的图幅号构造一个国标图框对象。
	 * </p>
	 * <p>
	 * 若图幅号格式不合法则抛出异常。
	 * </p>
	 * 
	 * @param String sheetName
	 *            图幅号。
	 */
	public StandardMargin(String sheetName) {
		// The sheet number is checked by native code through nameIsValid before any native margin
		// is created. A rejected string throws IllegalStateException and leaves the handle unset.
		// nameIsValid is an overridable instance method called from the constructor, so an
		// override in a subclass runs before that subclass's own fields are initialised.
		if (!nameIsValid(sheetName)) {
			String message = InternalResource.loadString(
					"StandardMargin(String sheetName)",
					"StandardMargin_SheetName_IsNotValid",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			long handle = StandardMarginNative.jni_New3(sheetName);
			setHandle(handle, true);
		}
	}

	/**
	 * <p>
	 * 根据比例尺分母和左下角坐标构造一个国家标准图框对象。
	 * </p>
	 * 
	 * @param MarginScaleType scaleType
	 *            比例尺分母。
	 * @param Point2D leftBottom
	 *            左下角地理坐标，坐标值不能为负。
	 */
	public StandardMargin(MarginScaleType scaleType, Point2D leftBottom) {
		// A null scaleType throws IllegalArgumentException before leftBottom is read at all.
		if (scaleType == null) {
			String message = InternalResource.loadString("scaleType",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {
			boolean bIllegalLB = false;
			// leftBottom is not checked for null, so a null point fails at getX with
			// NullPointerException. Both coordinates must be zero or more: x = -0.5 throws the X
			// message, while x = 0 passes.
			double x = leftBottom.getX();
			if (bIllegalLB = x < 0) {
				String message = InternalResource
						.loadString(
								"StandardMargin(MarginScaleType scaleType, Point2D leftBottom)",
								"StandardMargin_LeftBottomXShouldNotBeNegative",
								"data_resources");
				throw new IllegalStateException(message);
			}
			double y = leftBottom.getY();
			// y is tested only after x has passed, so a point such as (-1, -1) reports only the X
			// error.
			if (bIllegalLB = y < 0) {
				String message = InternalResource
						.loadString(
								"StandardMargin(MarginScaleType scaleType, Point2D leftBottom)",
								"StandardMargin_LeftBottomYShouldNotBeNegative",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The scale code and corner go to jni_New4 unchanged; for example SCALE_100000
				// with corner (116.0, 39.0) sends (100000, 116.0, 39.0).
				int ugcValue = Enum.internalGetUGCValue(scaleType);
				long handle = StandardMarginNative
						.jni_New4(ugcValue, x, y);
				setHandle(handle, true);
			}
		}
	}

	/**
	 * <p>
	 * 根据比例尺分母、大比例尺图幅标准和图框外廓坐标构造一个国家标准图框对象。
	 * </p>
	 * 
	 * @param MarginScaleType scaleType
	 *            比例尺分母。
	 * @param MarginLargeScaleSheetType largeScaleSheetType
	 *            大比例尺图幅标准，当比例尺分母为1:500、1:1000、1:2000、1:5000时有效
	 * @param Rectangle2D bounds
	 *            图框外廓坐标。
	 */
	public StandardMargin(MarginScaleType scaleType,
			MarginLargeScaleSheetType largeScaleSheetType, Rectangle2D bounds) {
		// scaleType is tested before largeScaleSheetType. bounds is not checked, so a null
		// rectangle fails at getLeft with NullPointerException once both enum checks have passed.
		if (scaleType == null) {
			String message = InternalResource.loadString("scaleType",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {
			if (largeScaleSheetType == null) {
				String message = InternalResource.loadString(
						"largeScaleSheetType",
						"Global_ArgumentNull",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			// These calls use value() rather than Enum.internalGetUGCValue. The two numbers are
			// equal for every constant declared above; for example SCALE_1000 with SHEET50x50
			// sends 1000 and 1.
			int ugcScaleType = scaleType.value();
			int ugcLargeScaleSheetType = largeScaleSheetType.value();
			// The rectangle is sent as left, bottom, right, top, the same order in which getBounds
			// reads the bounds back from jni_GetBounds.
			long handle = StandardMarginNative.jni_New5(ugcScaleType,
					ugcLargeScaleSheetType, bounds.getLeft(), bounds.getBottom(),
					bounds.getRight(), bounds.getTop());
			setHandle(handle, true);
		}
	}

	/**
	 * Package-private wrapper for a native margin that already exists. A zero handle is refused
	 * with IllegalArgumentException. The handle is stored with false as the second setHandle
	 * argument, unlike the public constructors, which pass true.
	 */
	StandardMargin(long handle) {
		if (handle == 0) {
			String message = InternalResource.loadString("handle",
					"Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {
			setHandle(handle, false);
		}
	}

	/**
	 * Cached offset accessor. It is created on the first getOffset call with this margin's handle
	 * and dropped by clearHandle.
	 */
	private MarginOffset m_marginOffset;

	/**
	 * <p>
	 * 获取图框尺寸标注结点的坐标偏移量
	 * </p>
	 * 
	 * @return MarginOffset 图框尺寸标注结点的坐标偏移量的类。
	 */
	public MarginOffset getOffset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOffset()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Built once and then reused, so every caller gets the same MarginOffset. It holds the
			// same handle value as this margin, so its calls act on this margin's native object.
			if (m_marginOffset == null) {
				m_marginOffset = new MarginOffset(getHandle());
			}
			return m_marginOffset;
		}
	}

	/**
	 * Cached style accessor that shares this margin's handle. getStyle creates it, and clearHandle
	 * clears it together with the text styles it has cached.
	 */
	private MarginStyle m_marginStyle;

	/**
	 * <p>
	 * 获取图框尺寸标注的一些风格。
	 * </p>
	 * 
	 * @return MarginStyle 图框尺寸标注的一些风格的类对象。
	 */
	public MarginStyle getStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Created on first use; later calls return the same MarginStyle, including the
			// TextStyle wrappers it has already cached.
			if (m_marginStyle == null) {
				m_marginStyle = new MarginStyle(getHandle());
			}

			return m_marginStyle;
		}
	}

	/**
	 * <p>
	 * 获取指定的标注要素是否显示。
	 * </p>
	 * 
	 * @param MarginElementType type
	 *            指定的标注要素。
	 * @return boolean 指定的标注要素是否显示。
	 */
	public boolean get(MarginElementType type) {
		// The disposed check runs before the null check, so a disposed margin asked about a null
		// type throws IllegalStateException, not IllegalArgumentException.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getItem(MarginElementType type)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			if (type == null) {
				String message = InternalResource.loadString("type",
						"Global_ArgumentNull",
						"data_resources");
				throw new IllegalArgumentException(message);
			} else {
				// One element per call: get(GRID) sends 32 and get(SCALE) sends 1, and the native
				// answer is returned as it is.
				int ugcValue = Enum.internalGetUGCValue(type);
				return StandardMarginNative.jni_GetItem(
						this.getHandle(), ugcValue);
			}
		}
	}

	/**
	 * <p>
	 * 设置指定的标注要素是否显示。
	 * </p>
	 * 
	 * @param MarginElementType type
	 *            指定的标注要素。
	 * @param boolean visible 指定的标注要素是否显示。
	 */
	public void set(MarginElementType type, boolean visible) {
		// The same check order as get applies: disposal is reported before a null type.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setItem(MarginElementType type)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			if (type == null) {
				String message = InternalResource.loadString("type",
						"Global_ArgumentNull",
						"data_resources");
				throw new IllegalArgumentException(message);
			} else {
				// Changes the visibility of one element only. showAllElements and hideAllElements
				// switch every element in a single native call.
				int ugcValue = Enum.internalGetUGCValue(type);
				StandardMarginNative.jni_SetItem(this.getHandle(),
						ugcValue, visible);
			}
		}
	}

	/**
	 * <p>
	 * 获取图框的范围。
	 * </p>
	 * 
	 * @return Rectangle2D 图框的范围。
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// jni_GetBounds fills the four slots in the order left, bottom, right, top. A new
			// Rectangle2D is built on each call, so editing the returned rectangle does not move
			// the margin.
			double[] rect2D = new double[4];
			StandardMarginNative.jni_GetBounds(this.getHandle(),
					rect2D);
			Rectangle2D rectangle2D = new Rectangle2D();
			rectangle2D.setLeft(rect2D[0]);
			rectangle2D.setBottom(rect2D[1]);
			rectangle2D.setRight(rect2D[2]);
			rectangle2D.setTop(rect2D[3]);
			return rectangle2D;
		}
	}

	/**
	 * Cached projection wrapper. It is filled by the first getPrjCoordSys call that receives a
	 * non-zero native pointer, and it is cleared in clearHandle.
	 */
	private PrjCoordSys m_prjCoordSys;

	/**
	 * <p>
	 * 获取/设置当前地图的投影信息，为当前地图坐标系统的投影方式.
	 * </p>
	 * 
	 * @return PrjCoordSys 地图所采用的投影方式。
	 */
	public PrjCoordSys getPrjCoordSys() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPrjCoordSys()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			if (m_prjCoordSys == null) {
				long prjCoordSysPtr = StandardMarginNative
						.jni_GetPrjCoordSys(this.getHandle());
				// A zero pointer leaves the cache null, and the method returns null; the next call
				// asks the native side again.
				if (prjCoordSysPtr != 0) {
					m_prjCoordSys = PrjCoordSys.createInstance(prjCoordSysPtr,
							false);
				}
			}

			return m_prjCoordSys;
		}
	}

	/**
	 * <p>
	 * 获取/设置当前地图的投影信息，为当前地图坐标系统的投影方式.
	 * </p>
	 * 
	 * @param PrjCoordSys prjCoordSys
	 *            地图的投影坐标系统。
	 */
	public void setPrjCoordSys(PrjCoordSys prjCoordSys) {
		// Checks run in this order: a disposed margin throws IllegalStateException, a null
		// argument throws NullPointerException, and a disposed projection throws
		// IllegalArgumentException.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPrjCoordSys(PrjCoordSys prjCoordSys)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else if (prjCoordSys == null) {
			String message = InternalResource.loadString("prjCoordSys",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		} else {
			long prjCoordSysHandle = InternalHandleDisposable
					.getHandle(prjCoordSys);
			if (prjCoordSysHandle == 0) {
				String message = InternalResource.loadString("prjCoordSys",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalArgumentException(message);
			} else {
				// Only the projection's handle crosses to native code. makeSureNativeObjectLive
				// follows so that prjCoordSys stays referenced until jni_SetPrjCoordSys has
				// returned.
				StandardMarginNative.jni_SetPrjCoordSys(
						this.getHandle(), prjCoordSysHandle);
				InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
			}

		}
	}

	/**
	 * <p>
	 * 获取比例尺分母。
	 * </p>
	 * 
	 * @return MarginScaleType 比例尺分母。
	 */
	public MarginScaleType getScaleType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScaleType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// The native scale integer is the denominator, and it is parsed back into the matching
			// MarginScaleType constant; for example 2000 gives SCALE_2000.
			int ugcValue = StandardMarginNative
					.jni_GetScaleType(this.getHandle());
			return (MarginScaleType) Enum.parseUGCValue(
					MarginScaleType.class, ugcValue);
		}
	}

	/**
	 * <p>
	 * 获取图幅分幅标准
	 * </p>
	 * 
	 * @return MarginStandardType 图幅分幅标准，始终为 GB_T_20257。
	 */
	public MarginStandardType getSheetNameType() {
		// Returns the constant without reading the handle, so it gives GB_T_20257 even after
		// dispose, where every other getter throws IllegalStateException.
		return MarginStandardType.GB_T_20257;
	}

	/**
	 * <p>
	 * 获取图幅大比例尺图幅分幅标准
	 * </p>
	 * 
	 * @return MarginLargeScaleSheetType 大比例尺图幅分幅标准。
	 */
	public MarginLargeScaleSheetType getLargeScaleSheetType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getLargeScaleSheetType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// A native code of 0, 1 or 2 is parsed back into SHEET40x50, SHEET50x50 or USERDEFINE.
			int ugcValue = StandardMarginNative
					.jni_GetLargeScaleSheetType(this.getHandle());
			return (MarginLargeScaleSheetType) Enum.parseUGCValue(
					MarginLargeScaleSheetType.class, ugcValue);
		}
	}

	/**
	 * <p>
	 * 设置图幅大比例尺图幅分幅标准
	 * </p>
	 * 
	 * @param MarginLargeScaleSheetType type 大比例尺图幅分幅标准。
	 */
	public void setLargeScaleSheetType(MarginLargeScaleSheetType type) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setLargeScaleSheetType(MarginLargeScaleSheetType type)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else if (type == null) {
			String message = InternalResource.loadString("type",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {
			// Sends 0, 1 or 2 for SHEET40x50, SHEET50x50 or USERDEFINE.
			int ugcValue = Enum.internalGetUGCValue(type);
			StandardMarginNative.jni_SetLargeScaleSheetType(
					this.getHandle(), ugcValue);
		}
	}

	/**
	 * <p>
	 * 获取大比例尺图幅使用的坐标系统类别
	 * </p>
	 * 
	 * @return MarginLargeScaleCoordSysType 坐标系统类别。
	 */
	public MarginLargeScaleCoordSysType getLargeScaleCoordSysType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getLargeScaleCoordSysType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// A code of 0 parses to USERDEFINE and a code of 1 to NATIONAL.
			int ugcValue = StandardMarginNative
					.jni_GetLargeScaleCoordSysType(this.getHandle());
			return (MarginLargeScaleCoordSysType) Enum.parseUGCValue(
					MarginLargeScaleCoordSysType.class, ugcValue);
		}
	}

	/**
	 * <p>
	 * 设置大比例尺图幅使用的坐标系统类别
	 * </p>
	 * 
	 * @param MarginLargeScaleCoordSysType type 大比例尺采用的坐标系统类别。
	 */
	public void setLargeScaleCoordSysType(MarginLargeScaleCoordSysType type) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setLargeScaleCoordSysType(MarginLargeScaleCoordSysType type)",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		} else if (type == null) {
			String message = InternalResource.loadString("type",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {
			// Sends 0 for USERDEFINE and 1 for NATIONAL.
			int ugcValue = Enum.internalGetUGCValue(type);
			StandardMarginNative.jni_SetLargeScaleCoordSysType(
					this.getHandle(), ugcValue);
		}
	}

	/**
	 * <p>
	 * 获取图框上公里格网的类型。
	 * </p>
	 * 
	 * @return MarginKilometerGridType 公里格网的类型。
	 */
	public MarginKilometerGridType getKilometerGridType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getKilometerGridType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// A code of 0 parses to CROSS and a code of 1 to SOLIDLINE.
			int ugcValue = StandardMarginNative
					.jni_GetKilometerGridType(this.getHandle());
			return (MarginKilometerGridType) Enum.parseUGCValue(
					MarginKilometerGridType.class, ugcValue);
		}
	}

	/**
	 * <p>
	 * 设置图框上公里格网的类型。
	 * </p>
	 * 
	 * @param MarginKilometerGridType type 公里格网的类型。
	 */
	public void setKilometerGridType(
			MarginKilometerGridType type) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setKilometerGridType(MarginKilometerGridType type)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else if (type == null) {
			String message = InternalResource.loadString("type",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {
			// Sends 0 for CROSS and 1 for SOLIDLINE; a null type has already been refused with
			// IllegalArgumentException.
			int ugcValue = Enum.internalGetUGCValue(type);
			StandardMarginNative.jni_SetKilometerGridType(
					this.getHandle(), ugcValue);
		}
	}

	/**
	 * <p>
	 * 获取图名。
	 * </p>
	 * 
	 * @return String 图名。
	 */
	public String getMapName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapName()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// The name is fetched from the native object on every call; nothing is cached on the
			// Java side.
			return StandardMarginNative.jni_GetMapName(this
					.getHandle());
		}
	}

	/**
	 * <p>
	 * 设置图名。
	 * </p>
	 * 
	 * @param String mapName 图名。
	 */
	public void setMapName(String mapName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setMapName(String mapName)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// The name gets no null or format check and goes to jni_SetMapName exactly as given.
			StandardMarginNative.jni_SetMapName(
					this.getHandle(), mapName);
		}
	}

	/**
	 * <p>
	 * 获取图幅号
	 * </p>
	 * 
	 * @return String 图幅号。
	 */
	public String getSheetName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSheetName()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Read from the native object on every call. The class offers no setter for it, and
			// the String constructor is the only one that takes a sheet number directly.
			return StandardMarginNative.jni_GetSheetName(this
					.getHandle());
		}
	}

	/**
	 * <p>
	 * 获取/设置制图单位（出版者）
	 * </p>
	 * 
	 * @return String 制图单位。
	 */
	public String getPublisher() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPublisher()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Fetched from the native object on every call, with no Java-side cache.
			return StandardMarginNative.jni_GetPublisher(this
					.getHandle());
		}
	}

	/**
	 * <p>
	 * 获取/设置制图单位（出版者）
	 * </p>
	 * 
	 * @param String publisher 制图单位。
	 */
	public void setPublisher(String publisher) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPublisher(String publisher)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// publisher is passed on without a check, null included.
			StandardMarginNative.jni_SetPublisher(
					this.getHandle(), publisher);
		}
	}

	/**
	 * <p>
	 * 图框上的安全声明
	 * </p>
	 * 
	 * @return String 安全声明。
	 */
	public String getSafeInfo() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSafeInfo()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Fetched from the native object on every call, with no Java-side cache.
			return StandardMarginNative.jni_GetSafeInfo(this
					.getHandle());
		}
	}

	/**
	 * <p>
	 * 图框上的安全声明
	 * </p>
	 * 
	 * @param String safeInfo 安全声明。
	 */
	public void setSafeInfo(String safeInfo) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSafeInfo(String safeInfo)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// safeInfo is passed on without a check, null included.
			StandardMarginNative.jni_SetSafeInfo(this
					.getHandle(), safeInfo);
		}
	}

	/**
	 * <p>
	 * 图框上的信息描述。
	 * </p>
	 * 
	 * @return String[] 信息描述数组的列表。每个单元格是一行数据。
	 */
	public String[] getInformation() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getInformation()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// The native side keeps all the lines as one string separated by ';'.
			String ugString = StandardMarginNative
					.jni_GetInformation(this.getHandle());
			// Splitting on ';' rebuilds the array, so a line that itself contains ';' comes back
			// as two lines. For example {"a;b", "c"} is stored as "a;b;c" and read back as {"a",
			// "b", "c"}.
			return Toolkit.splitString(ugString, ";");
		}
	}

	/**
	 * <p>
	 * 图框上的信息描述。
	 * </p>
	 * 
	 * @param String[] information 信息描述数组的列表。每个单元格是一行数据。
	 */
	public void setInformation(String[] information) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setInformation(String[] information)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// A null array is sent as an empty string rather than null.
			String ugString = "";
			if (information != null) {
				// Lines are joined with ';', so {"x", "y"} is sent as "x;y".
				ugString = Toolkit.joinString(information, ";");
			}
			StandardMarginNative.jni_SetInformation(this.getHandle(),
					ugString);
		}
	}

	/**
	 * <p>
	 * 图框外注记。
	 * </p>
	 * 
	 * @return String[] 图框外注记数组的列表。每个单元格是一行数据。
	 */
	public String[] getAnnotation() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAnnotation()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			String ugString = StandardMarginNative
					.jni_GetAnnotation(this.getHandle());
			// Splits on ';' like getInformation, with the same effect on a line that contains ';'
			// itself.
			return Toolkit.splitString(ugString, ";");
		}
	}

	/**
	 * <p>
	 * 图框外注记。
	 * </p>
	 * 
	 * @param String[] annotation 图框外注记数组的列表。每个单元格是一行数据。
	 */
	public void setAnnotation(String[] annotation) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setAnnotation(String[] annotation)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// A null array becomes an empty string; otherwise lines are joined with ';' as in
			// setInformation.
			String ugString = "";
			if (annotation != null) {
				ugString = Toolkit.joinString(annotation, ";");
			}
			StandardMarginNative.jni_SetAnnotation(this.getHandle(),
					ugString);
		}
	}

	/**
	 * <p>
	 * 所有邻接图幅的名称列表。
	 * </p>
	 * 
	 * @return String[] 所有邻接图幅的名称的列表数组。每个单元格为一个名称。
	 */
	public String[] getNeighborMapNames() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getNeighborMapNames()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			String ugString = StandardMarginNative
					.jni_GetNeighborMapNames(this.getHandle());
			// The names arrive as one string joined with ';' and are split into one array element
			// per name.
			return Toolkit.splitString(ugString, ";");
		}
	}

	/**
	 * <p>
	 * 所有邻接图幅的名称列表。
	 * </p>
	 * 
	 * @param String[] neighborMapName 所有邻接图幅的名称的列表数组。每个单元格为一个名称。
	 */
	public void setNeighborMapNames(String[] neighborMapName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setNeighborMapNames(String[] neighborMapName)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// A null array becomes an empty string; otherwise names are joined with ';', so {"n1",
			// "n2"} is sent as "n1;n2".
			String ugString = "";
			if (neighborMapName != null) {
				ugString = Toolkit.joinString(neighborMapName, ";");
			}
			StandardMarginNative.jni_SetNeighborMapNames(
					this.getHandle(), ugString);
		}
	}

	/**
	 * <p>
	 * 所有邻接图幅的图幅号列表。
	 * </p>
	 * 
	 * @return String[] 所有邻接图幅的图幅号的列表数组。每个单元格为一个图幅号。
	 */
	public String[] getNeighborSheetNames() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getNeighborSheetNames()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			String ugString = StandardMarginNative
					.jni_GetNeighborSheetNames(this.getHandle());
			// Neighbour sheet numbers are split from a single ';'-joined native string. The class
			// offers no matching setter.
			return Toolkit.splitString(ugString, ";");
		}
	}

	/**
	 * <p>
	 * 文字行距。
	 * </p>
	 * 
	 * @return double 文字行距。
	 */
	public double getInformationRowSpace() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getInformationRowSpace()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// The setter accepts only positive values, but the starting value comes from the
			// native object.
			return StandardMarginNative.jni_GetInformationRowSpace(this
					.getHandle());
		}
	}

	/**
	 * <p>
	 * 文字行距。
	 * </p>
	 * 
	 * @param double value 文字行距，大于0。
	 */
	public void setInformationRowSpace(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setInformationRowSpace(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Zero and negative values are rejected with IllegalStateException rather than
			// IllegalArgumentException; for example 0.0 throws and 0.1 passes.
			if (value <= 0) {
				String message = InternalResource.loadString("value",
						"Global_ArgumentShouldMoreThanZero",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				StandardMarginNative.jni_SetInformationRowSpace(
						this.getHandle(), value);
			}
		}
	}

	/**
	 * <p>
	 * 外注记行距。
	 * </p>
	 * 
	 * @return double 外注记行距。
	 */
	public double getAnnotationRowSpace() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getAnnotationRowSpace()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			return StandardMarginNative.jni_GetAnnotationRowSpace(this
					.getHandle());
		}
	}

	/**
	 * <p>
	 * 外注记行距。
	 * </p>
	 * 
	 * @param double value 外注记行距，大于0。
	 */
	public void setAnnotationRowSpace(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setAnnotationRowSpace(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// The same rule as setInformationRowSpace applies: the value must be strictly
			// positive, and 0 throws.
			if (value <= 0) {
				String message = InternalResource.loadString("value",
						"Global_ArgumentShouldMoreThanZero",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				StandardMarginNative.jni_SetAnnotationRowSpace(
						this.getHandle(), value);
			}
		}
	}

	/**
	 * <p>
	 * 获取/设置等高距
	 * </p>
	 * 
	 * @return double 等高距。
	 */
	public double getContourInterval() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getContourInterval()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Fetched from the native object each time; the setter lets zero through, so 0 can
			// come back here.
			return StandardMarginNative
					.jni_GetContourInterval(this.getHandle());
		}
	}

	/**
	 * <p>
	 * 获取/设置等高距
	 * </p>
	 * 
	 * @param double value 等高距，不小于0。
	 */
	public void setContourInterval(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setContourInterval(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Only negative values are rejected, so 0 is accepted here, unlike the row spaces and
			// grid spacings, even though the message key refers to more than zero.
			if (value < 0) {
				String message = InternalResource.loadString("value",
						"Global_ArgumentShouldMoreThanZero",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				StandardMarginNative.jni_SetContourInterval(
						this.getHandle(), value);
			}
		}
	}

	/**
	 * <p>
	 * 获取/设置公里格网的经线间距。
	 * </p>
	 * 
	 * @return double 公里格网的经线间距。
	 */
	public double getKilometerGridHorizontalSpace() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getKilometerGridHorizontalSpace()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Fetched from the native object each time; the setter accepts only strictly positive
			// values.
			return StandardMarginNative
					.jni_GetKilometerGridHorizontalSpace(this.getHandle());
		}
	}

	/**
	 * <p>
	 * 获取/设置公里格网的经线间距。
	 * </p>
	 * 
	 * @param double value 公里格网的经线间距，大于0。
	 */
	public void setKilometerGridHorizontalSpace(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setKilometerGridHorizontalSpace(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// The spacing must be strictly positive; 0 and negative values throw
			// IllegalStateException.
			if (value <= 0) {
				String message = InternalResource.loadString("value",
						"Global_ArgumentShouldMoreThanZero",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				StandardMarginNative.jni_SetKilometerGridHorizontalSpace(
						this.getHandle(), value);
			}
		}
	}

	/**
	 * <p>
	 * 获取/设置公里格网的纬线间距。
	 * </p>
	 * 
	 * @return double 公里格网的纬线间距。
	 */
	public double getKilometerGridVerticalSpace() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getKilometerGridVerticalSpace()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			return StandardMarginNative
					.jni_GetKilometerGridVerticalSpace(this.getHandle());
		}
	}

	/**
	 * <p>
	 * 获取/设置公里格网的纬线间距。
	 * </p>
	 * 
	 * @param double value 公里格网的纬线间距，大于0。
	 */
	public void setKilometerGridVerticalSpace(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setKilometerGridVerticalSpace(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// The same strictly positive rule as the horizontal spacing applies.
			if (value <= 0) {
				String message = InternalResource.loadString("value",
						"Global_ArgumentShouldMoreThanZero",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				StandardMarginNative.jni_SetKilometerGridVerticalSpace(
						this.getHandle(), value);
			}
		}
	}

	/**
	 * <p>
	 * 获取/设置经线分段数。
	 * </p>
	 * 
	 * @return int 经线分段数。
	 */
	public int getSegmentCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSegmentCount()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Fetched from the native object each time; the setter accepts only counts of 1 or
			// more.
			return StandardMarginNative.jni_GetSegmentCount(this
					.getHandle());
		}
	}
		
	/**
	 * <p>
	 * 获取/设置经线分段数。
	 * </p>
	 * 
	 * @param int value 经线分段数，大于0。
	 */
	public void setSegmentCount(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSegmentCount(int value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Counts of 0 or below throw IllegalStateException; 1 is the smallest value accepted.
			if (value <= 0) {
				String message = InternalResource.loadString("value",
						"Global_ArgumentShouldMoreThanZero",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				StandardMarginNative.jni_SetSegmentCount(
						this.getHandle(), value);
			}
		}
	}

	/**
	 * <p>
	 * 获取/设置高斯投影坐标系的3度带区号。
	 * </p>
	 * 
	 * @return int 高斯投影坐标系的3度带区号。
	 */
	public int getZoneNumber() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getZoneNumber()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Fetched from the native object each time; no range check is made on the way back.
			return StandardMarginNative.jni_GetZoneNumber(this
					.getHandle());
		}
	}

	/**
	 * <p>
	 * 获取/设置高斯投影坐标系的3度带区号。
	 * </p>
	 * 
	 * @param int value 高斯投影坐标系的3度带区号，大于0。
	 */
	public void setZoneNumber(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setZoneNumber(int value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Zone numbers must be 1 or more; only the lower bound is checked here.
			if (value <= 0) {
				String message = InternalResource.loadString("value",
						"Global_ArgumentShouldMoreThanZero",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				StandardMarginNative.jni_SetZoneNumber(this
						.getHandle(), value);
			}
		}
	}

	/**
	 * <p>
	 * 获取/设置真北方向角。
	 * </p>
	 * 
	 * @return double 真北方向角。度。
	 */
	public double getMeridianAngle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getMeridianAngle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Returns whatever the native object holds; the setter keeps values it sends within
			// -90 to 90.
			return StandardMarginNative.jni_GetMeridianAngle(this
					.getHandle());
		}
	}

	/**
	 * <p>
	 * 获取/设置真北方向角。
	 * </p>
	 * 
	 * @param double value 真北方向角。度，超出-90到90度时取边界值。
	 */
	public void setMeridianAngle(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setMeridianAngle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// The angle is clamped rather than rejected: 120 becomes 90 and -95 becomes -90. A NaN
			// fails both comparisons and reaches the native call unchanged.
			if (value < -90) {
				value = -90;
			}
			if (value > 90) {
				value = 90;
			}
			StandardMarginNative.jni_SetMeridianAngle(this.getHandle(),
					value);
		}
	}

	/**
	 * <p>
	 * 获取/设置磁北方向角。
	 * </p>
	 * 
	 * @return double 磁北方向角。
	 */
	public double getMagnetAngle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMagnetAngle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Returns whatever the native object holds; the setter keeps values it sends within
			// -90 to 90.
			return StandardMarginNative
					.jni_GetMagnetAngle(this.getHandle());
		}
	}

	/**
	 * <p>
	 * 获取/设置磁北方向角。
	 * </p>
	 * 
	 * @param double value 磁北方向角。度，超出-90到90度时取边界值。
	 */
	public void setMagnetAngle(double value) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setMagnetAngle(double value)",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Clamped like the meridian angle: 100 is sent as 90, -100 as -90, and a NaN passes
			// through unchanged.
			if (value < -90) {
				value = -90;
			}
			if (value > 90) {
				value = 90;
			}
			StandardMarginNative.jni_SetMagnetAngle(this.getHandle(),
					value);
		}
	}

	/**
	 * <p>
	 * 获取/设置内框尺寸
	 * </p>
	 * 
	 * @return double 内框尺寸。
	 */
	public double getInsideSpace() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getInsideSpace()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Fetched from the native object each time; the setter accepts only strictly positive
			// values.
			return StandardMarginNative
					.jni_GetInsideSpace(this.getHandle());
		}
	}

	/**
	 * <p>
	 * 获取/设置内框尺寸
	 * </p>
	 * 
	 * @param double value 内框尺寸，大于0。
	 */
	public void setInsideSpace(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setInsideSpace(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// A size of 0 or below throws IllegalStateException before any native call.
			if (value <= 0) {
				String message = InternalResource.loadString("value",
						"Global_ArgumentShouldMoreThanZero",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				StandardMarginNative.jni_SetInsideSpace(this.getHandle(),
						value);
			}
		}
	}

	/**
	 * <p>
	 * 获取/设置外框线宽
	 * </p>
	 * 
	 * @return double 外框线宽。
	 */
	public double getOuterBoxLineWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getOuterBoxLineWidth()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Fetched from the native object each time; the setter accepts only strictly positive
			// widths.
			return StandardMarginNative.jni_GetOuterBoxLineWidth(this
					.getHandle());
		}
	}

	/**
	 * <p>
	 * 获取/设置外框线宽
	 * </p>
	 * 
	 * @param double value 外框线宽，大于0。
	 */
	public void setOuterBoxLineWidth(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setOuterBoxLineWidth(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// A width of 0 or below throws IllegalStateException before any native call.
			if (value <= 0) {
				String message = InternalResource.loadString("value",
						"Global_ArgumentShouldMoreThanZero",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				StandardMarginNative.jni_SetOuterBoxLineWidth(
						this.getHandle(), value);
			}
		}
	}

	/**
	 * <p>
	 * 获取/设置交叉点线长
	 * </p>
	 * 
	 * @return double 交叉点线长。
	 */
	public double getCrossLength() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCrossLength()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Fetched from the native object each time; the setter accepts only strictly positive
			// lengths.
			return StandardMarginNative
					.jni_GetCrossLength(this.getHandle());
		}
	}

	/**
	 * <p>
	 * 获取/设置交叉点线长
	 * </p>
	 * 
	 * @param double value 交叉点线长，大于0。
	 */
	public void setCrossLength(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setCrossLength(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// A length of 0 or below throws IllegalStateException before any native call.
			if (value <= 0) {
				String message = InternalResource.loadString("value",
						"Global_ArgumentShouldMoreThanZero",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				StandardMarginNative.jni_SetCrossLength(
						this.getHandle(), value);
			}
		}
	}

	/**
	 * <p>
	 * 是否创建经纬度文本标注.
	 * </p>
	 * 
	 * @return boolean 是否创建经纬度文本标注。
	 */
	public boolean isCreateLonLatText() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"isCreateLonLatText()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Reads the flag from the native object on every call.
			return StandardMarginNative.jni_IsCreateLonLatText(this
					.getHandle());
		}
	}

	/**
	 * <p>
	 * 是否创建经纬度文本标注.
	 * </p>
	 * 
	 * @param boolean bValue 是否创建经纬度文本标注.
	 */
	public void setIsCreateLonLatText(boolean bValue) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIsCreateLonLatText(boolean bValue)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// The flag goes straight to the native object; no other Java-side state changes.
			StandardMarginNative.jni_SetIsCreateLonLatText(this
					.getHandle(), bValue);
		}
	}

	/**
	 * <p>
	 * 释放StandardMargin。
	 * </p>
	 * <p>
	 * 使用 StandardMargin 对象结束后，应用程序必须释放 StandardMargin 所占用的系统资源。
	 * </p>
	 */
	public void dispose() {
		// The disposable check comes first, so an object that is not disposable throws
		// UnsupportedOperationException even when its handle is already 0.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose on a disposable margin finds handle 0 and does nothing.
		if (getHandle() != 0) {
			StandardMarginNative.jni_Delete(getHandle());
			// The overriding clearHandle below also zeroes the cached offset and style accessors,
			// so calls made through them afterwards throw IllegalStateException.
			clearHandle();
		}
	}

	/**
	 * <p>
	 * 显示图框上的所有内容要素。
	 * </p>
	 */
	public void showAllElements() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("showAllElements()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Switches every element on in one native call; individual elements can then be
			// switched off with set.
			StandardMarginNative.jni_ShowAllElements(this.getHandle());
		}
	}

	/**
	 * <p>
	 * 隐藏图框上的所有内容要素。
	 * </p>
	 */
	public void hideAllElements() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("hideAllElements()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		} else {
			// Switches every element off in one native call; individual elements can then be
			// switched on with set.
			StandardMarginNative.jni_HideAllElements(this.getHandle());
		}
	}

	/**
	 * <p>
	 * 根据左下角坐标和比例尺计算图幅号。
	 * </p>
	 * 
	 * @param Point2D bottomLeft
	 *            左下角坐标，x代表经度，y代表纬度
	 * @param MarginScaleType scaleType
	 *            图幅所处的比例尺
	 * @return String 返回图幅号。
	 */
	public static String computeSheetName(Point2D bottomLeft,
			MarginScaleType scaleType) {
		// Static, so it needs no margin handle. A null scaleType throws IllegalArgumentException.
		if (scaleType == null) {
			String message = InternalResource.loadString("scaleType",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {
			// bottomLeft is not checked for null, and unlike the corner constructor no sign check
			// is made here. x is sent as longitude and y as latitude.
			double x = bottomLeft.getX();
			double y = bottomLeft.getY();
			// For example corner (117.0, 39.0) at SCALE_250000 sends (117.0, 39.0, 250000) to
			// jni_ComputeSheetName.
			int ugcValue = Enum.internalGetUGCValue(scaleType);
			return StandardMarginNative.jni_ComputeSheetName(x, y,
					ugcValue);
		}
	}

	/**
	 * Offset accessor bound to one outer margin. It is an inner class with a private constructor,
	 * created only by getOffset with that margin's handle. Each getter fills a two-slot array,
	 * width then height, and wraps it in a new Size2D. Each setter splits its Size2D the same way.
	 * Setters do not check their argument for null, so null fails at getWidth with
	 * NullPointerException.
	 */
	public class MarginOffset extends InternalHandle {
		private MarginOffset(long handle) {
			// Stores the shared handle through the one-argument setHandle of InternalHandle,
			// without the flag that the outer constructors pass.
			setHandle(handle);
		}

		/**
		 * <p>
		 * 外注记的偏移量。
		 * </p>
		 * 
		 * @return Size2D 外注记的偏移量。
		 */
		public Size2D getAnnotation() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getAnnotation()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Slot 0 receives the width and slot 1 the height; a new Size2D is returned each
				// time, so editing it changes nothing natively.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetAnnotationOffset(
						this.getHandle(), sz);
				Size2D annotation = new Size2D();
				annotation.setWidth(sz[0]);
				annotation.setHeight(sz[1]);
				return annotation;
			}
		}

		/**
		 * <p>
		 * 外注记的偏移量。
		 * </p>
		 * 
		 * @param Size2D annotation 外注记的偏移量。
		 */
		public void setAnnotation(Size2D annotation) {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"setAnnotation(Size2D annotation)",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = annotation.getWidth();
				double y = annotation.getHeight();
				StandardMarginNative.jni_SetAnnotationOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 基本比例尺相对于右图框用户自定义区域的偏移量。
		 * </p>
		 * 
		 * @return Size2D 基本比例尺相对于右图框用户自定义区域的偏移量。
		 */
		public Size2D getBasicScale() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getBasicScale()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout as getAnnotation: width first, then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetBasicScaleOffset(
						this.getHandle(), sz);
				Size2D basicScale = new Size2D();
				basicScale.setWidth(sz[0]);
				basicScale.setHeight(sz[1]);
				return basicScale;
			}
		}

		/**
		 * <p>
		 * 基本比例尺相对于右图框用户自定义区域的偏移量。
		 * </p>
		 * 
		 * @param Size2D basicScale 基本比例尺相对于右图框用户自定义区域的偏移量。
		 */
		public void setBasicScale(Size2D basicScale) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setBasicScale(Size2D basicScale)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y; a null basicScale fails here.
				double x = basicScale.getWidth();
				double y = basicScale.getHeight();
				StandardMarginNative.jni_SetBasicScaleOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 左下角的图框号相对于左图框的图号区域的偏移量。
		 * </p>
		 * 
		 * @return Size2D 左下角的图框号相对于左图框的图号区域的偏移量。
		 */
		public Size2D getBottomLeftSheetName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"getBottomLeftSheetName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout: slot 0 is the width and slot 1 the height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetBottomLeftSheetNameOffset(
						this.getHandle(), sz);
				Size2D bottomLeftSheetName = new Size2D();
				bottomLeftSheetName.setWidth(sz[0]);
				bottomLeftSheetName.setHeight(sz[1]);
				return bottomLeftSheetName;
			}
		}

		/**
		 * <p>
		 * 左下角的图框号相对于左图框的图号区域的偏移量。
		 * </p>
		 * 
		 * @param Size2D bottomLeftSheetName 左下角的图框号相对于左图框的图号区域的偏移量。
		 */
		public void setBottomLeftSheetName(Size2D bottomLeftSheetName) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setBottomLeftSheetName(Size2D bottomLeftSheetName)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y; a null argument fails here.
				double x = bottomLeftSheetName.getWidth();
				double y = bottomLeftSheetName.getHeight();
				StandardMarginNative.jni_SetBottomLeftSheetNameOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 获取右下角的图框号的偏移量。
		 * </p>
		 * 
		 * @return Size2D 右下角的图框号的偏移量。
		 */
		public Size2D getBottomRightSheetName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"getBottomRightSheetName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, read into a fresh Size2D.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetBottomRightSheetNameOffset(
						this.getHandle(), sz);
				Size2D bottomRightSheetName = new Size2D();
				bottomRightSheetName.setWidth(sz[0]);
				bottomRightSheetName.setHeight(sz[1]);
				return bottomRightSheetName;
			}
		}

		/**
		 * <p>
		 * 右下角的图框号的偏移量。
		 * </p>
		 * 
		 * @param Size2D bottomRightSheetName 右下角的图框号的偏移量。
		 */
		public void setBottomRightSheetName(Size2D bottomRightSheetName) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setBottomRightSheetName(Size2D bottomRightSheetName)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = bottomRightSheetName.getWidth();
				double y = bottomRightSheetName.getHeight();
				StandardMarginNative.jni_SetBottomRightSheetNameOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 图幅的信息区域（文字描述）的偏移量。
		 * </p>
		 * 
		 * @return Size2D 图幅的信息区域（文字描述）的偏移量。
		 */
		public Size2D getInformation() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getInformation()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, width then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetInformationOffset(
						this.getHandle(), sz);
				Size2D information = new Size2D();
				information.setWidth(sz[0]);
				information.setHeight(sz[1]);
				return information;
			}
		}

		/**
		 * <p>
		 * 图幅的信息区域（文字描述）的偏移量。
		 * </p>
		 * 
		 * @param Size2D information 图幅的信息区域（文字描述）的偏移量。
		 */
		public void setInformation(Size2D information) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setInformation(Size2D information)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = information.getWidth();
				double y = information.getHeight();
				StandardMarginNative.jni_SetInformationOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 制图单位（出版者）的偏移量。
		 * </p>
		 * 
		 * @return Size2D 制图单位（出版者）的偏移量。
		 */
		public Size2D getPublisher() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getPublisher()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, width then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetPublisherOffset(
						this.getHandle(), sz);
				Size2D publisher = new Size2D();
				publisher.setWidth(sz[0]);
				publisher.setHeight(sz[1]);
				return publisher;
			}
		}

		/**
		 * <p>
		 * 制图单位（出版者）的偏移量。
		 * </p>
		 * 
		 * @param Size2D publisher 制图单位（出版者）的偏移量。
		 */
		public void setPublisher(Size2D publisher) {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"setPublisher(Size2D publisher)",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = publisher.getWidth();
				double y = publisher.getHeight();
				StandardMarginNative.jni_SetPublisherOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 安全声明的偏移量。
		 * </p>
		 * 
		 * @return Size2D 安全声明的偏移量。
		 */
		public Size2D getSafeInfo() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getSafeInfo()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, width then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetSafeInfoOffset(
						this.getHandle(), sz);
				Size2D publisher = new Size2D();
				publisher.setWidth(sz[0]);
				publisher.setHeight(sz[1]);
				return publisher;
			}
		}

		/**
		 * <p>
		 * 安全声明的偏移量。
		 * </p>
		 * 
		 * @param Size2D safeInfo 安全声明的偏移量。
		 */
		public void setSafeInfo(Size2D safeInfo) {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"setSafeInfo(Size2D safeInfo)",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = safeInfo.getWidth();
				double y = safeInfo.getHeight();
				StandardMarginNative.jni_SetSafeInfoOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 文字比例尺的偏移量。
		 * </p>
		 * 
		 * @return Size2D 文字比例尺的偏移量。
		 */
		public Size2D getTextScale() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getTextScale()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, width then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetTextScaleOffset(
						this.getHandle(), sz);
				Size2D textScale = new Size2D();
				textScale.setWidth(sz[0]);
				textScale.setHeight(sz[1]);
				return textScale;
			}
		}

		/**
		 * <p>
		 * 文字比例尺的偏移量。
		 * </p>
		 * 
		 * @param Size2D textScale 文字比例尺的偏移量。
		 */
		public void setTextScale(Size2D textScale) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setTextScale(Size2D textScaleOffset)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = textScale.getWidth();
				double y = textScale.getHeight();
				StandardMarginNative.jni_SetTextScaleOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 左上角的图框号相对于左图框的图号区域的偏移量。
		 * </p>
		 * 
		 * @return Size2D 左上角的图框号相对于左图框的图号区域的偏移量。
		 */
		public Size2D getTopLeftSheetName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"getTopLeftSheetName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, width then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetTopLeftSheepNameOffset(
						this.getHandle(), sz);
				Size2D topLeftSheetName = new Size2D();
				topLeftSheetName.setWidth(sz[0]);
				topLeftSheetName.setHeight(sz[1]);
				return topLeftSheetName;
			}
		}

		/**
		 * <p>
		 * 左上角的图框号相对于左图框的图号区域的偏移量。
		 * </p>
		 * 
		 * @param Size2D topLeftSheetName 左上角的图框号相对于左图框的图号区域的偏移量。
		 */
		public void setTopLeftSheetName(Size2D topLeftSheetName) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setTopLeftSheetName(Size2D topLeftSheetName)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = topLeftSheetName.getWidth();
				double y = topLeftSheetName.getHeight();
				StandardMarginNative.jni_SetTopLeftSheepNameOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 右上角的图框号的偏移量。
		 * </p>
		 * 
		 * @return Size2D 右上角的图框号的偏移量。
		 */
		public Size2D getTopRightSheetName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getTopRightSheetName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, width then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetTopRightSheepNameOffset(
						this.getHandle(), sz);
				Size2D topRightSheetName = new Size2D();
				topRightSheetName.setWidth(sz[0]);
				topRightSheetName.setHeight(sz[1]);
				return topRightSheetName;
			}
		}

		/**
		 * <p>
		 * 右上角的图框号的偏移量。
		 * </p>
		 * 
		 * @param Size2D topRightSheetName 右上角的图框号的偏移量。
		 */
		public void setTopRightSheetName(Size2D topRightSheetName) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setTopRightSheetName(Size2D topRightSheetName)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = topRightSheetName.getWidth();
				double y = topRightSheetName.getHeight();
				StandardMarginNative.jni_SetTopRightSheepNameOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 上方图框号相对于上图框的图号区域的偏移量。
		 * </p>
		 * 
		 * @return Size2D 上方图框号相对于上图框的图号区域的偏移量。
		 */
		public Size2D getTopCenterSheetName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getTopCenterSheetName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, width then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetTopCenterSheepNameOffset(
						this.getHandle(), sz);
				Size2D topCenterSheetName = new Size2D();
				topCenterSheetName.setWidth(sz[0]);
				topCenterSheetName.setHeight(sz[1]);
				return topCenterSheetName;
			}
		}

		/**
		 * <p>
		 * 上方图框号相对于上图框的图号区域的偏移量。
		 * </p>
		 * 
		 * @param Size2D topCenterSheetName 上方图框号相对于上图框的图号区域的偏移量。
		 */
		public void setTopCenterSheetName(Size2D topCenterSheetName) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setTopCenterSheetName(Size2D topCenterSheetName)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = topCenterSheetName.getWidth();
				double y = topCenterSheetName.getHeight();
				StandardMarginNative.jni_SetTopCenterSheepNameOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 上方图名相对于上图框的图名区域的偏移量。
		 * </p>
		 * 
		 * @return Size2D 上方图名相对于上图框的图名区域的偏移量。
		 */
		public Size2D getTopCenterMapName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getTopCenterMapName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, width then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetTopCenterMapNameOffset(
						this.getHandle(), sz);
				Size2D topCenterMapName = new Size2D();
				topCenterMapName.setWidth(sz[0]);
				topCenterMapName.setHeight(sz[1]);
				return topCenterMapName;
			}
		}

		/**
		 * <p>
		 * 上方图名相对于上图框的图名区域的偏移量。
		 * </p>
		 * 
		 * @param Size2D topCenterMapName 上方图名相对于上图框的图名区域的偏移量。
		 */
		public void setTopCenterMapName(Size2D topCenterMapName) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setTopCenterMapName(Size2D topCenterMapName)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = topCenterMapName.getWidth();
				double y = topCenterMapName.getHeight();
				StandardMarginNative.jni_SetTopCenterMapNameOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 右上角的图名相对于上图框的图名区域的偏移量。
		 * </p>
		 * 
		 * @return Size2D 右上角的图名相对于上图框的图名区域的偏移量。
		 */
		public Size2D getTopRightMapName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getTopRightMapName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, width then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetTopRightMapNameOffset(
						this.getHandle(), sz);
				Size2D topRightMapName = new Size2D();
				topRightMapName.setWidth(sz[0]);
				topRightMapName.setHeight(sz[1]);
				return topRightMapName;
			}
		}

		/**
		 * <p>
		 * 右上角的图名相对于上图框的图名区域的偏移量。
		 * </p>
		 * 
		 * @param Size2D topRightMapName 右上角的图名相对于上图框的图名区域的偏移量。
		 */
		public void setTopRightMapName(Size2D topRightMapName) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setTopRightMapName(Size2D topRightMapName)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = topRightMapName.getWidth();
				double y = topRightMapName.getHeight();
				StandardMarginNative.jni_SetTopRightMapNameOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 左上角的图名相对于上图框的图名区域的偏移量。
		 * </p>
		 * 
		 * @return Size2D 左上角的图名相对于上图框的图名区域的偏移量。
		 */
		public Size2D getTopLeftMapName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getTopLeftMapName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, width then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetTopLeftMapNameOffset(
						this.getHandle(), sz);
				Size2D topLeftMapName = new Size2D();
				topLeftMapName.setWidth(sz[0]);
				topLeftMapName.setHeight(sz[1]);
				return topLeftMapName;
			}
		}

		/**
		 * <p>
		 * 左上角的图名相对于上图框的图名区域的偏移量。
		 * </p>
		 * 
		 * @param Size2D topLeftMapName 左上角的图名相对于上图框的图名区域的偏移量。
		 */
		public void setTopLeftMapName(Size2D topLeftMapName) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setTopLeftMapName(Size2D topLeftMapName)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = topLeftMapName.getWidth();
				double y = topLeftMapName.getHeight();
				StandardMarginNative.jni_SetTopLeftMapNameOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 左下角的图名相对于下图框的图名区域的偏移量。
		 * </p>
		 * 
		 * @return Size2D 左下角的图名相对于下图框的图名区域的偏移量。
		 */
		public Size2D getBottomLeftMapName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getBottomLeftMapName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, width then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetBottomLeftMapNameOffset(
						this.getHandle(), sz);
				Size2D bottomLeftMapName = new Size2D();
				bottomLeftMapName.setWidth(sz[0]);
				bottomLeftMapName.setHeight(sz[1]);
				return bottomLeftMapName;
			}
		}

		/**
		 * <p>
		 * 左下角的图名相对于下图框的图名区域的偏移量。
		 * </p>
		 * 
		 * @param Size2D bottomLeftMapName 左下角的图名相对于下图框的图名区域的偏移量。
		 */
		public void setBottomLeftMapName(Size2D bottomLeftMapName) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setBottomLeftMapName(Size2D bottomLeftMapName)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y.
				double x = bottomLeftMapName.getWidth();
				double y = bottomLeftMapName.getHeight();
				StandardMarginNative.jni_SetBottomLeftMapNameOffset(
						this.getHandle(), x, y);
			}
		}

		/**
		 * <p>
		 * 右下角的图名相对于下图框的图名区域的偏移量。
		 * </p>
		 * 
		 * @return Size2D 右下角的图名相对于下图框的图名区域的偏移量。
		 */
		public Size2D getBottomRightMapName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getBottomRightMapName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Same two-slot layout, width then height.
				double[] sz = new double[2];
				StandardMarginNative.jni_GetBottomRightMapNameOffset(
						this.getHandle(), sz);
				Size2D bottomRightMapName = new Size2D();
				bottomRightMapName.setWidth(sz[0]);
				bottomRightMapName.setHeight(sz[1]);
				return bottomRightMapName;
			}
		}

		/**
		 * <p>
		 * 右下角的图名相对于下图框的图名区域的偏移量。
		 * </p>
		 * 
		 * @param Size2D bottomRightMapName 右下角的图名相对于下图框的图名区域的偏移量。
		 */
		public void setBottomRightMapName(Size2D bottomRightMapName) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setBottomRightMapName(Size2D bottomRightMapName)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The width is sent as x and the height as y; a null argument fails with
				// NullPointerException here.
				double x = bottomRightMapName.getWidth();
				double y = bottomRightMapName.getHeight();
				StandardMarginNative.jni_SetBottomRightMapNameOffset(
						this.getHandle(), x, y);
			}
		}
	}

	/**
	 * Style accessor bound to one outer margin and created only by getStyle with that margin's
	 * handle. Each getter wraps the native TextStyle pointer once and caches the wrapper in a
	 * field. Each setter checks the given TextStyle and passes only its handle to native code. The
	 * overriding clearHandle zeroes this handle and clears every cached TextStyle.
	 */
	public class MarginStyle extends InternalHandle {

		private MarginStyle(long handle) {
			// Stores the shared handle through the one-argument setHandle, as MarginOffset does.
			setHandle(handle);
		}

		/**
		 * Cached wrapper for the map-name style. Like every m_ field in this class, it starts
		 * null, is filled by the first getter call that receives a non-zero pointer, and is
		 * cleared in clearHandle.
		 */
		private TextStyle m_mapName = null;

		/**
		 * <p>
		 * 图外注记的标注风格
		 * </p>
		 * 
		 * @return TextStyle 图外注记的标注风格。
		 */
		public TextStyle getAnnotation() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getAnnotation()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// The handle test runs first, so a cached style can't be reached after
				// clearHandle. A zero native pointer leaves the cache null, the getter returns
				// null, and the next call tries again.
				if (m_annotation == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetAnnotationStyle(this.getHandle());
					if (textStylePtr != 0) {
						// Later getAnnotation calls hand out this same wrapper object.
						m_annotation = TextStyle.createInstance(textStylePtr);
					}
				}
				return m_annotation;
			}
		}

		/**
		 * <p>
		 * 图外注记的标注风格
		 * </p>
		 * 
		 * @param annotation
		 *            图外注记的标注风格。
		 */
		public void setAnnotation(TextStyle annotation) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setAnnotation(TextStyle annotation)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Checks run in this order: a disposed accessor throws IllegalStateException, a
				// null argument throws NullPointerException, and a disposed TextStyle throws
				// IllegalArgumentException.
				if (annotation == null) {
					String message = InternalResource.loadString("annotation",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					if (annotation.getHandle() == 0) {
						String message = InternalResource
								.loadString(
										"annotation",
										"Handle_ObjectHasBeenDisposed",
										"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the handle of the given style crosses to native code; the cached
						// m_annotation wrapper is not replaced.
						StandardMarginNative.jni_SetAnnotationStyle(
								this.getHandle(), annotation.getHandle());
					}
				}

			}
		}

		/**
		 * <p>
		 * 基本比例尺的标注风格
		 * </p>
		 * 
		 * @return TextStyle 基本比例尺的标注风格。
		 */
		public TextStyle getBasicScale() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getBasicScale()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Filled once from jni_GetBasicScaleStyle; stays null while native code returns 0.
				if (m_basicScale == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetBasicScaleStyle(this.getHandle());
					if (textStylePtr != 0) {
						m_basicScale = TextStyle.createInstance(textStylePtr);
					}
				}
				return m_basicScale;
			}
		}

		/**
		 * <p>
		 * 基本比例尺的标注风格
		 * </p>
		 * 
		 * @param basicScale
		 *            基本比例尺的标注风格。
		 */
		public void setBasicScale(TextStyle basicScale) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setBasicScale(TextStyle basicScale)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				if (basicScale == null) {
					String message = InternalResource.loadString("basicScale",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					// A disposed TextStyle, one with handle 0, is refused before the native call.
					if (basicScale.getHandle() == 0) {
						String message = InternalResource
								.loadString(
										"basicScale",
										"Handle_ObjectHasBeenDisposed",
										"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the style's handle is sent; m_basicScale keeps whatever wrapper it
						// already holds.
						StandardMarginNative.jni_SetBasicScaleStyle(
								this.getHandle(), basicScale.getHandle());
					}
				}

			}
		}

		private TextStyle m_basicScale = null;

		/**
		 * <p>
		 * 角图下方图名的标注风格
		 * </p>
		 * 
		 * @return TextStyle 角图下方图名的标注风格。
		 */
		public TextStyle getCornerMapName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"getCornerMapName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Filled once from jni_GetCornerMapNameStyle; stays null while native code returns
				// 0.
				if (m_cornerMapName == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetCornerMapNameStyle(this.getHandle());
					if (textStylePtr != 0) {
						m_cornerMapName = TextStyle.createInstance(textStylePtr);
					}
				}
				return m_cornerMapName;
			}
		}

		/**
		 * <p>
		 * 角图下方图名的标注风格
		 * </p>
		 * 
		 * @param cornerMapName
		 *            角图下方图名的标注风格。
		 */
		public void setCornerMapName(TextStyle cornerMapName) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setCornerMapName(TextStyle cornerMapName)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				if (cornerMapName == null) {
					String message = InternalResource.loadString(
							"cornerMapName",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					if (cornerMapName.getHandle() == 0) {
						String message = InternalResource
								.loadString(
										"cornerMapName",
										"Handle_ObjectHasBeenDisposed",
										"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the style's handle is sent; m_cornerMapName is left as it is.
						StandardMarginNative.jni_SetCornerMapNameStyle(
								this.getHandle(), cornerMapName.getHandle());
					}
				}

			}
		}

		private TextStyle m_cornerMapName = null;

		/**
		 * <p>
		 * 角图图号的标注风格
		 * </p>
		 * 
		 * @return TextStyle 角图图号的标注风格。
		 */
		public TextStyle getCornerSheetName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"getCornerSheetName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Filled once from jni_GetCornerSheetNameStyle; stays null while native code
				// returns 0.
				if (m_cornerSheetName == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetCornerSheetNameStyle(this.getHandle());
					if (textStylePtr != 0) {
						m_cornerSheetName = TextStyle.createInstance(textStylePtr);
					}
				}
				return m_cornerSheetName;
			}
		}

		/**
		 * <p>
		 * 角图图号的标注风格
		 * </p>
		 * 
		 * @param cornerSheetName
		 *            角图图号的标注风格。
		 */
		public void setCornerSheetName(TextStyle cornerSheetName) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setCornerSheetName(TextStyle cornerSheetName)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				if (cornerSheetName == null) {
					String message = InternalResource.loadString(
							"cornerSheetName",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					if (cornerSheetName.getHandle() == 0) {
						String message = InternalResource
								.loadString(
										"cornerSheetName",
										"Handle_ObjectHasBeenDisposed",
										"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the style's handle is sent; m_cornerSheetName is left as it is.
						StandardMarginNative.jni_SetCornerSheetNameStyle(
								this.getHandle(), cornerSheetName.getHandle());
					}
				}

			}
		}
		private TextStyle m_cornerSheetName = null;

		/**
		 * <p>
		 * 获取/设置信息描述的标注风格
		 * </p>
		 * 
		 * @return TextStyle 信息描述的标注风格。
		 */
		public TextStyle getInformation() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getInformation()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Filled once from jni_GetInformationStyle; stays null while native code returns
				// 0.
				if (m_information == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetInformationStyle(this.getHandle());
					if (textStylePtr != 0) {
						m_information = TextStyle.createInstance(textStylePtr);
					}
				}
				return m_information;
			}
		}

		/**
		 * <p>
		 * 设置信息描述的标注风格
		 * </p>
		 * 
		 * @param information
		 *            信息描述的标注风格。
		 */
		public void setInformation(TextStyle information) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setInformation(TextStyle information)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				if (information == null) {
					String message = InternalResource.loadString("information",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					if (information.getHandle() == 0) {
						String message = InternalResource
								.loadString(
										"information",
										"Handle_ObjectHasBeenDisposed",
										"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the style's handle is sent; m_information is left as it is.
						StandardMarginNative.jni_SetInformationStyle(
								this.getHandle(), information.getHandle());
					}
				}

			}
		}

		private TextStyle m_information = null;

		/**
		 * <p>
		 * 经纬度的标注风格
		 * </p>
		 * 
		 * @return TextStyle 经纬度的标注风格。
		 */
		public TextStyle getLongitudeAndLatitude() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"getLongitudeAndLatitude()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Filled once from jni_GetLongitudeAndLatitudeStyle; stays null while native code
				// returns 0.
				if (m_longitudeAndLatitude == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetLongitudeAndLatitudeStyle(this.getHandle());
					if (textStylePtr != 0) {
						m_longitudeAndLatitude = TextStyle.createInstance(textStylePtr);
					}
				}
				return m_longitudeAndLatitude;
			}
		}

		/**
		 * <p>
		 * 经纬度的标注风格
		 * </p>
		 * 
		 * @param longitudeAndLatitude
		 *            经纬度的标注风格。
		 */
		public void setLongitudeAndLatitude(TextStyle longitudeAndLatitude) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setLongitudeAndLatitude(TextStyle longitudeAndLatitude)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				if (longitudeAndLatitude == null) {
					String message = InternalResource.loadString(
							"longitudeAndLatitude",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					if (longitudeAndLatitude.getHandle() == 0) {
						String message = InternalResource
								.loadString(
										"longitudeAndLatitude",
										"Handle_ObjectHasBeenDisposed",
										"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the style's handle is sent; m_longitudeAndLatitude is left as it
						// is.
						StandardMarginNative.jni_SetLongitudeAndLatitudeStyle(
								this.getHandle(), longitudeAndLatitude.getHandle());
					}
				}

			}
		}

		private TextStyle m_longitudeAndLatitude = null;

		/**
		 * <p>
		 * 图名的标注风格
		 * </p>
		 * 
		 * @return TextStyle 图名的标注风格。
		 */
		public TextStyle getMapName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getMapName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Filled once from jni_GetMapNameStyle; stays null while native code returns 0.
				if (m_mapName == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetMapNameStyle(this.getHandle());
					if (textStylePtr != 0) {
						m_mapName = TextStyle.createInstance(textStylePtr);
					}
				}
				return m_mapName;
			}
		}

		/**
		 * <p>
		 * 图名的标注风格
		 * </p>
		 * 
		 * @param mapName
		 *            图名的标注风格。
		 */
		public void setMapName(TextStyle mapName) {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"setMapName(TextStyle mapName)",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				if (mapName == null) {
					String message = InternalResource.loadString("mapName",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					if (mapName.getHandle() == 0) {
						String message = InternalResource.loadString("mapName",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the style's handle is sent; m_mapName is left as it is.
						StandardMarginNative.jni_SetMapNameStyle(
								this.getHandle(), mapName.getHandle());
					}
				}

			}
		}

		/**
		 * Cached neighbour map-name style, filled by getNeighborMapNames and cleared in
		 * clearHandle.
		 */
		private TextStyle m_neighborMapNames = null;

		/**
		 * <p>
		 * 邻图图名的标注风格
		 * </p>
		 * 
		 * @return TextStyle 邻图图名的标注风格。
		 */
		public TextStyle getNeighborMapNames() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"getNeighborMapName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Filled once from jni_GetNeighborMapNamesStyle; stays null while native code
				// returns 0.
				if (m_neighborMapNames == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetNeighborMapNamesStyle(this.getHandle());
					if (textStylePtr != 0) {
						m_neighborMapNames = TextStyle.createInstance(textStylePtr);
					}
				}
				return m_neighborMapNames;
			}
		}

		/**
		 * <p>
		 * 邻图图名的标注风格
		 * </p>
		 * 
		 * @param neighborMapNames
		 *            邻图图名的标注风格。
		 */
		public void setNeighborMapNames(TextStyle neighborMapNames) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setNeighborMapNames(TextStyle neighborMapNames)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				if (neighborMapNames == null) {
					String message = InternalResource.loadString(
							"neighborMapNames",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					if (neighborMapNames.getHandle() == 0) {
						String message = InternalResource
								.loadString(
										"neighborMapNames",
										"Handle_ObjectHasBeenDisposed",
										"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the style's handle is sent; m_neighborMapNames is left as it is.
						StandardMarginNative.jni_SetNeighborMapNamesStyle(
								this.getHandle(), neighborMapNames.getHandle());
					}
				}

			}
		}

		/**
		 * Cached neighbour sheet-number style, filled by getNeighborSheetNames and cleared in
		 * clearHandle.
		 */
		private TextStyle m_neighborSheetNames = null;

		/**
		 * <p>
		 * 邻图图号的标注风格
		 * </p>
		 * 
		 * @return TextStyle 邻图图号的标注风格。
		 */
		public TextStyle getNeighborSheetNames() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"getNeighborSheetNames()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Filled once from jni_GetNeighborSheetNamesStyle; stays null while native code
				// returns 0.
				if (m_neighborSheetNames == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetNeighborSheetNamesStyle(this.getHandle());
					if (textStylePtr != 0) {
						m_neighborSheetNames = TextStyle.createInstance(textStylePtr);
					}
				}
				return m_neighborSheetNames;
			}
		}

		/**
		 * <p>
		 * 邻图图号的标注风格
		 * </p>
		 * 
		 * @param neighborSheetNames
		 *            邻图图号的标注风格。
		 */
		public void setNeighborSheetNames(TextStyle neighborSheetNames) {
			if (getHandle() == 0) {
				String message = InternalResource
						.loadString(
								"setNeighborSheetNames(TextStyle neighborSheetNames)",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
				throw new IllegalStateException(message);
			} else {
				if (neighborSheetNames == null) {
					String message = InternalResource.loadString(
							"neighborSheetNames",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					if (neighborSheetNames.getHandle() == 0) {
						String message = InternalResource
								.loadString(
										"neighborSheetNames",
										"Handle_ObjectHasBeenDisposed",
										"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the style's handle is sent; m_neighborSheetNames is left as it is.
						StandardMarginNative.jni_SetNeighborSheetNamesStyle(
								this.getHandle(), neighborSheetNames.getHandle());
					}
				}

			}
		}

		/**
		 * Cached publisher style, filled by getPublisher and cleared in clearHandle.
		 */
		private TextStyle m_publisher = null;

		/**
		 * <p>
		 * 制图单位的标注风格。
		 * </p>
		 * 
		 * @return TextStyle 制图单位的标注风格。
		 */
		public TextStyle getPublisher() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getPublisher()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Filled once from jni_GetPublisherStyle; stays null while native code returns 0.
				if (m_publisher == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetPublisherStyle(this.getHandle());
					if (textStylePtr != 0) {
						m_publisher = TextStyle.createInstance(textStylePtr);
					}
				}
				return m_publisher;
			}
		}

		/**
		 * <p>
		 * 制图单位的标注风格
		 * </p>
		 * 
		 * @param publisher
		 *            制图单位的标注风格。
		 */
		public void setPublisher(TextStyle publisher) {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"setPublisher(TextStyle publisher)",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				if (publisher == null) {
					String message = InternalResource.loadString("publisher",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					if (publisher.getHandle() == 0) {
						String message = InternalResource.loadString("publisher",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the style's handle is sent; m_publisher is left as it is.
						StandardMarginNative.jni_SetPublisherStyle(
								this.getHandle(), publisher.getHandle());
					}
				}

			}
		}

		/**
		 * Cached safe-info style, filled by getSafeInfo and cleared in clearHandle.
		 */
		private TextStyle m_safeInfo = null;

		/**
		 * <p>
		 * 安全信息的标注风格。
		 * </p>
		 * 
		 * @return TextStyle 安全信息的标注风格。
		 */
		public TextStyle getSafeInfo() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getSafeInfo()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Filled once from jni_GetSafeInfoStyle; stays null while native code returns 0.
				if (m_safeInfo == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetSafeInfoStyle(this.getHandle());
					if (textStylePtr != 0) {
						m_safeInfo = TextStyle.createInstance(textStylePtr);
					}
				}

				return m_safeInfo;
			}
		}

		/**
		 * <p>
		 * 安全信息的标注风格。
		 * </p>
		 * 
		 * @param safeInfo
		 *            安全信息的标注风格。
		 */
		public void setSafeInfo(TextStyle safeInfo) {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"setSafeInfo(TextStyle safeInfo)",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				if (safeInfo == null) {
					String message = InternalResource.loadString("safeInfo",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					if (safeInfo.getHandle() == 0) {
						String message = InternalResource.loadString("safeInfo",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the style's handle is sent; m_safeInfo is left as it is.
						StandardMarginNative.jni_SetSafeInfoStyle(
								this.getHandle(), safeInfo.getHandle());
					}
				}

			}
		}

		/**
		 * Cached sheet-number style, filled by getSheetName and cleared in clearHandle.
		 */
		private TextStyle m_sheetName = null;

		/**
		 * <p>
		 * 图幅号的标注风格。
		 * </p>
		 * 
		 * @return TextStyle 图幅号的标注风格。
		 */
		public TextStyle getSheetName() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getSheetName()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Filled once from jni_GetSheetNameStyle; stays null while native code returns 0.
				if (m_sheetName == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetSheetNameStyle(this.getHandle());
					if (textStylePtr != 0) {
						m_sheetName = TextStyle.createInstance(textStylePtr);
					}
				}
				return m_sheetName;
			}
		}

		/**
		 * <p>
		 * 图幅号的标注风格。
		 * </p>
		 * 
		 * @param sheetName
		 *            图幅号的标注风格。
		 */
		public void setSheetName(TextStyle sheetName) {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"setSheetName(TextStyle sheetName)",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				if (sheetName == null) {
					String message = InternalResource.loadString("sheetName",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					if (sheetName.getHandle() == 0) {
						String message = InternalResource.loadString("sheetName",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the style's handle is sent; m_sheetName is left as it is.
						StandardMarginNative.jni_SetSheetNameStyle(
								this.getHandle(), sheetName.getHandle());
					}
				}

			}
		}

		/**
		 * Cached text-scale style, filled by getTextScale and cleared in clearHandle.
		 */
		private TextStyle m_textScale = null;

		/**
		 * <p>
		 * 文字比例尺标尺的注记风格。
		 * </p>
		 * 
		 * @return TextStyle 文字比例尺标尺的注记风格。
		 */
		public TextStyle getTextScale() {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("getTextScale()",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				// Filled once from jni_GetTextScaleStyle; stays null while native code returns 0.
				if (m_textScale == null) {
					long textStylePtr = StandardMarginNative
							.jni_GetTextScaleStyle(this.getHandle());
					if (textStylePtr != 0) {
						m_textScale = TextStyle.createInstance(textStylePtr);
					}
				}
				return m_textScale;
			}
		}

		/**
		 * <p>
		 * 文字比例尺标尺的注记风格。
		 * </p>
		 * 
		 * @param textScale
		 *            文字比例尺标尺的注记风格。
		 */
		public void setTextScale(TextStyle textScale) {
			if (getHandle() == 0) {
				String message = InternalResource.loadString(
						"setTextScale(TextStyle textScale)",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(message);
			} else {
				if (textScale == null) {
					String message = InternalResource.loadString("textScale",
							"Global_ArgumentNull",
							"data_resources");
					throw new NullPointerException(message);
				} else {
					if (textScale.getHandle() == 0) {
						String message = InternalResource.loadString("textScale",
								"Handle_ObjectHasBeenDisposed",
								"data_resources");
						throw new IllegalArgumentException(message);
					} else {
						// Only the style's handle is sent; m_textScale is left as it is.
						StandardMarginNative.jni_SetTextScaleStyle(
								this.getHandle(), textScale.getHandle());
					}
				}

			}
		}

		/**
		 * Called by the outer margin's clearHandle. It zeroes this accessor's handle and then
		 * clears and drops each cached TextStyle; fields that are still null are skipped.
		 */
		@Override
		protected void clearHandle() {
			// Setting the handle to 0 first makes every getter and setter of this accessor fail
			// its handle test from this point on.
			setHandle(0);

			if (m_mapName != null) {
				// The TextStyle wrapper is cleared before the reference is dropped, so any caller
				// still holding it also sees a cleared handle.
				m_mapName.clearHandle();
				m_mapName = null;
			}
			if (m_sheetName != null) {
				m_sheetName.clearHandle();
				m_sheetName = null;
			}
			if (m_publisher != null) {
				m_publisher.clearHandle();
				m_publisher = null;
			}

			if (m_safeInfo != null) {
				m_safeInfo.clearHandle();
				m_safeInfo = null;
			}
			if (m_information != null) {
				m_information.clearHandle();
				m_information = null;
			}

			if (m_annotation != null) {
				m_annotation.clearHandle();
				m_annotation = null;
			}
			if (m_neighborMapNames != null) {
				m_neighborMapNames.clearHandle();
				m_neighborMapNames = null;
			}

			if (m_neighborSheetNames != null) {
				m_neighborSheetNames.clearHandle();
				m_neighborSheetNames = null;
			}
			if (m_textScale != null) {
				m_textScale.clearHandle();
				m_textScale = null;
			}

			// m_kilometer and m_hundredKilometer get the same treatment as the other cached
			// styles.
			if (m_kilometer != null) {
				m_kilometer.clearHandle();
				m_kilometer = null;
			}

			if (m_hundredKilometer != null) {
				m_hundredKilometer.clearHandle();
				m_hundredKilometer = null;
			}

			if (m_cornerSheetName != null) {
				m_cornerSheetName.clearHandle();
				m_cornerSheetName = null;
			}

			if (m_cornerMapName != null) {
				m_cornerMapName.clearHandle();
				m_cornerMapName = null;
			}

			if (m_longitudeAndLatitude != null) {
				m_longitudeAndLatitude.clearHandle();
				m_longitudeAndLatitude = null;
			}

			if (m_basicScale != null) {
				m_basicScale.clearHandle();
				m_basicScale = null;
			}
		}

		/**
		 * Cached annotation style, filled by getAnnotation and cleared in clearHandle.
		 */
		private TextStyle m_annotation = null;

		/**
		 * Cached style slot that clearHandle clears along with the others.
		 */
		private TextStyle m_kilometer = null;

		/**
		 * Cached style slot that clearHandle clears along with the others.
		 */
		private TextStyle m_hundredKilometer = null;
	}

	/**
	 * Builds a vector dataset from a configured margin inside a datasource. Checks run in this
	 * order: null datasource throws NullPointerException, disposed datasource
	 * IllegalArgumentException, unavailable name IllegalArgumentException, null margin
	 * NullPointerException, disposed margin IllegalArgumentException. The name is tested before
	 * the margin is looked at, so a taken name with a null margin reports the name.
	 */
	public static DatasetVector createStandardMarginDataset(Datasource datasource,
			String datasetName, StandardMargin standardMargin) {
		if (datasource == null) {
			String message = InternalResource.loadString("datasource",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		long datasourceHandle = datasource.getHandle();
		if (datasourceHandle == 0) {
			String message = InternalResource.loadString("datasource",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Any name for which isAvailableDatasetName returns false is refused.
		if (!datasource.getDatasets().isAvailableDatasetName(datasetName)) {
			String message = InternalResource.loadString("datasetName",
					"Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else if (standardMargin == null) {
			String message = InternalResource.loadString("standardMargin",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		} else {
			long standardMarginHandle = standardMargin.getHandle();
			if (standardMarginHandle == 0) {
				String message = InternalResource.loadString("standardMargin",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalArgumentException(message);
			} else {
				// 创建标准图框数据集
				long handle = ToolkitNative.jni_creatStandardMargin(
						datasourceHandle, datasetName,
						standardMarginHandle);
				// A zero native result does not throw: the method returns null and registers
				// nothing.
				DatasetVector datasetVector = null;
				if (handle != 0) {
					datasetVector = DatasetVector.createInstance(handle,
							datasource);
					// Registers the new wrapper in the datasource's dataset collection.
					Datasets.add(datasource.getDatasets(), datasetVector);
				}
				// Runs on both the success path and the null path, keeping standardMargin
				// referenced until the native creation has returned.
				InternalHandleDisposable.makeSureNativeObjectLive(standardMargin);
				return datasetVector;
			}
		}
	}

	/**
	 * Clears the offset, style and projection wrappers before zeroing this handle; the style
	 * accessor's own clearHandle then zeroes every TextStyle it cached. Without these steps a
	 * wrapper obtained earlier would still hold the old handle value after jni_Delete.
	 */
	@Override
	protected void clearHandle() {
		if (m_marginOffset != null) {
			m_marginOffset.clearHandle();
			m_marginOffset = null;
		}

		if (m_marginStyle != null) {
			m_marginStyle.clearHandle();
			m_marginStyle = null;
		}
		if (m_prjCoordSys != null) {
			m_prjCoordSys.clearHandle();
			m_prjCoordSys = null;
		}

		// Done last, after every child wrapper has been cleared.
		setHandle(0);

	}

	/**
	 * Delegates to the native validator. The String constructor calls it before any handle exists,
	 * so it must not depend on this object's handle.
	 */
	protected boolean nameIsValid(String sheetName) {
		boolean result = StandardMarginNative.jni_NameIsValid(sheetName);
		return result;
	}
}
