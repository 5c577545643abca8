/*
 * Wraps a native reclassification mapping table behind a handle and keeps Java-side copies of its
 * settings: the segment count, the reclass type, and the retain flags and replacement values for
 * missing and nodata cells. Each setter writes to the native table first and then updates its
 * copy. Each getter returns only the copy, so fromXml and fromXmlFile must re-read every copy
 * after the native side loads new content. Segments cross the boundary as four parallel arrays:
 * start, end, new value and type code. Every method declared here except dispose throws
 * IllegalStateException once the handle is 0.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * <p>
 * 重分类映射表。
 * </p>
 * <p>
 * 重分类映射由其包含的重分类结点详细描述，映射表通过管理重分类结点，进而管理重分类映射；另外，也管理重分类操作的行为，包括缺失值和Nodata值的变化、重分类映射方式等。
 * 当在构建ReclassMappingTable映射表对象时，需要将重分类方式、缺失值和nodata值变化参数与重分类结点一起设定，重分类操作完成之后不用再释放，操作可以重复进行。
 * </p>
 */

public class ReclassMappingTable extends com.torrerio.data.InternalHandleDisposable {

	/**
	 * Number of segments last pushed by setSegments or read back after a successful XML load;
	 * getSegments sizes the arrays the native side fills from this value, so it has to agree with
	 * the native table.
	 */
	private int segmentCount;
	/**
	 * These fields are cached copies of native settings, returned by the getters without any
	 * native call.
	 */
	private ReclassType reclassType;
	private boolean retainMissingValue;
	private double changeMissingValueTo;
	private boolean retainNoValue;
	private double changeNoValueTo;

	/**
	 * 默认构造函数。创建重分类映射表对象。
	 */
	public ReclassMappingTable() {
		super();
		// Allocates a fresh native table; every later call works on this handle until dispose sets
		// it to 0.
		setHandle(ReclassMappingTableNative.jni_New(), false);
		// The starting values are no segments, missing values replaced by -9999, nodata kept and
		// range mapping, while changeNoValueTo keeps Java's default 0.0; they are written only to
		// the fields, not through the native setters.
		this.segmentCount = 0;
		this.retainMissingValue = false;
		this.changeMissingValueTo = -9999;
		this.retainNoValue = true;
		this.reclassType = ReclassType.RANGE;
	}

	/**
	 * 通过一个已存在的ReclassMappingTable对象复制信息来构造一个新的ReclassMappingTable对象。
	 * 
	 * @param reclassMappingTable
	 *            已存在的ReclassmappingTable对象。
	 */
	public ReclassMappingTable(ReclassMappingTable reclassMappingTable) {
		super();
		// The copy gets its own native handle, so disposing either table leaves the other usable.
		setHandle(ReclassMappingTableNative.jni_New(), false);
		this.segmentCount = reclassMappingTable.getSegmentCount();
		// The source's getSegments builds new segment objects, so the two tables share no segment
		// instances; setSegments also resets segmentCount from the array length.
		this.setSegments(reclassMappingTable.getSegments());
		// Each setter here writes both the native table and the cached field. A disposed source
		// throws IllegalStateException at the first getter, before anything reaches the new table.
		this.setRetainMissingValue(reclassMappingTable.isRetainMissingValue());
		this.setChangeMissingValueTo(reclassMappingTable
				.getChangeMissingValueTo());
		this.setRetainNoValue(reclassMappingTable.isRetainNoValue());
		this.setChangeNoValueTo(reclassMappingTable.getChangeNoValueTo());
		this.setReclassType(reclassMappingTable.getReclassType());
	}

	/**
	 * 获取当前重分类映射表对象的XML信息，该描述信息包含重分类结点信息以及重分类方法相关参数信息等。
	 * 
	 * @return XML字符串。
	 */
	public String toXml() {
		// A handle of 0 means dispose has run, so the native call is refused; the same guard opens
		// every method below.
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString("getCount()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			// The XML comes from the native table, so it reflects whatever the setters and loads
			// have pushed there.
			return ReclassMappingTableNative.jni_ToXML(getHandle());
		}
	}

	/**
	 * 将当前重分类映射表的描述信息存储到XML文件中。
	 * 
	 * @param xmlFileName
	 *            XML文件路径。
	 * @return 保存成功则返回true，否则返回false。
	 */
	public boolean toXmlFile(String xmlFileName) {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString("getCount()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			// Returns the native result directly; no Java-side field changes whether the write
			// succeeds or not.
			return ReclassMappingTableNative.jni_ToXmlFile(getHandle(),
					xmlFileName);
		}
	}

	/**
	 * 从重分类映射表的XML描述信息中加载映射。
	 * 
	 * @param reclassXmlString
	 *            重分类映射表的XML描述信息。
	 * @return 加载和解析XML描述信息成功则返回true，否则返回false。
	 */
	public boolean fromXml(String reclassXmlString) {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString("getCount()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			// The native table loads first. Only on success are all six cached fields re-read from
			// it; after a failure they keep their previous values.
			boolean validate = ReclassMappingTableNative.jni_FromXml(
					getHandle(), reclassXmlString);
			if (validate) {
				// Turns the native int back into the matching ReclassType constant.
				this.reclassType = (ReclassType) InternalEnum.parseUGCValue(ReclassType.class,
						ReclassMappingTableNative.jni_GetReclassType(getHandle()));
				// Refreshing the count lets getSegments size its arrays for the newly loaded
				// segments instead of the old count.
				this.segmentCount = ReclassMappingTableNative.jni_GetSegmentCount(getHandle());
				this.retainMissingValue = ReclassMappingTableNative
						.jni_GetRetainMissingValue(getHandle());
				this.changeMissingValueTo = ReclassMappingTableNative
						.jni_GetChangeMissingValueTo(getHandle());
				this.retainNoValue = ReclassMappingTableNative
						.jni_GetRetainNoValue(getHandle());
				this.changeNoValueTo = ReclassMappingTableNative
						.jni_GetChangeNoValueTo(getHandle());			
			}
			return validate;
		}
	}

	/**
	 * 从XML描述信息文件中加载重分类结点信息设置为当前重分类映射表。
	 * 
	 * @param xmlFileName
	 *            XML文件路径字符串。
	 * @return 读取XML文件并解析成功则返回true，否则返回false。
	 */
	public boolean fromXmlFile(String xmlFileName) {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString("getCount()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			// Same refresh as fromXml, with the XML read from a file instead of a string.
			boolean validate = ReclassMappingTableNative.jni_FromXmlFile(
					getHandle(), xmlFileName);
			if (validate) {
				this.reclassType = (ReclassType) InternalEnum.parseUGCValue(ReclassType.class,
						ReclassMappingTableNative.jni_GetReclassType(getHandle()));
				this.segmentCount = ReclassMappingTableNative.jni_GetSegmentCount(getHandle());
				this.retainMissingValue = ReclassMappingTableNative
						.jni_GetRetainMissingValue(getHandle());
				this.changeMissingValueTo = ReclassMappingTableNative
						.jni_GetChangeMissingValueTo(getHandle());
				this.retainNoValue = ReclassMappingTableNative
						.jni_GetRetainNoValue(getHandle());
				this.changeNoValueTo = ReclassMappingTableNative
						.jni_GetChangeNoValueTo(getHandle());
			}
			return validate;

		}
	}

	/**
	 * 获取初始化重分类操作之后设置的重分类结点的数量。
	 * 
	 * @return 重分类结点数量。
	 */
	public int getSegmentCount() {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString("getCount()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			// Answers from the cached count rather than asking the native table.
			return this.segmentCount;
		}
	}

	/**
	 * 获取重分类操作过程中映射表的重分类结点信息。
	 * 
	 * @return ReclassSegment 重分类结点数组。
	 */
	public ReclassSegment[] getSegments() {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString("getCount()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			// Arrays are sized from the cached count and filled in place by the native call. A
			// count of 0 returns an empty array.
			ReclassSegment[] segments = new ReclassSegment[this.segmentCount];
			double[] startValues = new double[segmentCount];
			double[] endValues = new double[segmentCount];
			double[] newValues = new double[segmentCount];
			int[] segmentTypes = new int[segmentCount];
			// Index i of each of the four arrays describes segment i.
			ReclassMappingTableNative.jni_GetSegments(getHandle(), startValues,
					endValues, newValues, segmentTypes);
			for (int i = 0; i < startValues.length; i++) {
				segments[i] = new ReclassSegment();
				segments[i].setStartValue(startValues[i]);
				segments[i].setEndValue(endValues[i]);
				segments[i].setNewValue(newValues[i]);
				// Type code 0 becomes OPENCLOSE and any other code becomes CLOSEOPEN, matching the
				// values 0 and 1 in ReclassSegmentType. For example, codes {0, 1} yield an
				// open-closed segment followed by a closed-open one.
				if (0 == segmentTypes[i]) {
					segments[i].setSegmentType(ReclassSegmentType.OPENCLOSE);
				} else {
					segments[i].setSegmentType(ReclassSegmentType.CLOSEOPEN);
				}
			}

			// The returned segments are new objects, so editing them changes the table only once
			// they are passed back to setSegments.
			return segments;
		}
	}

	/**
	 * 初始化所有的重分类结点信息到当前重分类映射表。
	 * 
	 * @param segments
	 *            重分类结点数组。
	 */
	public void setSegments(ReclassSegment[] segments) {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString("setSegments()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		}

		// A null array throws NullPointerException here, after the handle check; an empty array
		// sets the count to 0 and sends empty arrays to the native side.
		this.segmentCount = segments.length;
		double[] startValues = new double[this.segmentCount];
		double[] endValues = new double[this.segmentCount];
		double[] newValues = new double[this.segmentCount];
		int[] segmentTypes = new int[this.segmentCount];
		// Splits each segment into the parallel arrays the native setter expects; a null element
		// throws NullPointerException before the native call.
		for (int i = 0; i < this.segmentCount; i++) {
			startValues[i] = segments[i].getStartValue();
			endValues[i] = segments[i].getEndValue();
			newValues[i] = segments[i].getNewValue();
			// The segment type is converted to its native int through InternalEnum, which
			// getSegments later maps back from 0 or non-zero.
			segmentTypes[i] = InternalEnum.getUGCValue(segments[i].getSegmentType());
		}
		ReclassMappingTableNative.jni_SetSegments(getHandle(), startValues,
				endValues, newValues, segmentTypes);
	}

	/**
	 * 获取重分类映射方式。
	 * 
	 * @return reclassType 映射方式
	 * @see ReclassType
	 */
	public ReclassType getReclassType() {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString("getReclassType()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {

			return this.reclassType;
		}
	}

	/**
	 * 设置重分类映射方式。
	 * 
	 * @param reclassType
	 *            映射方式。
	 * @see ReclassType
	 */
	public void setReclassType(ReclassType reclassType) {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString("setReclassType()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			// The enum is converted to its native int before the call. The cached field changes
			// only after the native setter returns, which is the order every setter here follows.
			int temp = InternalEnum.getUGCValue(reclassType);
			ReclassMappingTableNative.jni_SetReclassType(getHandle(), temp);
			this.reclassType = reclassType;
		}
	}

	/**
	 * 获取是否保留缺失值的标识。
	 * 
	 * @return true表示保留缺失值
	 */
	public boolean isRetainMissingValue() {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString(
					"isRetainMissingValue()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			return this.retainMissingValue;
		}
	}

	/**
	 * 设置是否保留缺失值的标识。默认为false，即不保留缺失值。
	 * 
	 * @param retainMissingValue
	 *            true表示将缺失值保持为缺失值，false表示把缺失值用其他值替换。
	 */
	public void setRetainMissingValue(boolean retainMissingValue) {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString(
					"setRetainMissingValue()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			ReclassMappingTableNative.jni_SetRetainMissingValue(getHandle(),
					retainMissingValue);
			this.retainMissingValue = retainMissingValue;
		}
	}

	/**
	 * 获取将缺失值转变成nodata的值。默认值为-9999，如果这个值也指定为输入栅格的nodata，结果栅格将包含缺失值。
	 * 
	 * @return 缺失值转变成nodata的值。
	 */
	public double getChangeMissingValueTo() {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString(
					"getChangeMissingValueTo()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			return this.changeMissingValueTo;
		}
	}

	/**
	 * 设置将缺失值转变成nodata的值。默认值为-9999，如果这个值也指定为输入栅格的nodata，结果栅格将包含缺失值。
	 * 
	 * @param changeMissingValueTo
	 *            缺失值转变成nodata的值。
	 */
	public void setChangeMissingValueTo(double changeMissingValueTo) {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString(
					"getChangeMissingValueTo()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			ReclassMappingTableNative.jni_SetChangeMissingValueTo(getHandle(),
					changeMissingValueTo);
			this.changeMissingValueTo = changeMissingValueTo;
		}
	}

	/**
	 * 获取是否保留Nodata的标识。
	 * 
	 * @return true表示保留nodata
	 */
	public boolean isRetainNoValue() {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString(
					"isRetainNoValue()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			return this.retainNoValue;
		}
	}

	/**
	 * 设置是否保留Nodata的标识。该标识设为false表示将nodata转变成指定的值后输出。
	 * 
	 * @param retainNoValue
	 *            true表示将nodata保持为原来的值，false表示把nodata用其他值替换。
	 */
	public void setRetainNoValue(boolean retainNoValue) {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString(
					"setRetainNoValue()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			ReclassMappingTableNative.jni_SetRetainNoValue(getHandle(),
					retainNoValue);
			this.retainNoValue = retainNoValue;
		}
	}

	/**
	 * 获取将nodata转变成的值。如果这个值也指定为输入栅格的nodata，结果栅格将包含Nodata。
	 * 
	 * @return 将nodata转变成的值。
	 */
	public double getChangeNoValueTo() {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString(
					"getChangeNoValueTo()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			return this.changeNoValueTo;
		}
	}

	/**
	 * 设置将Nodata转变成的值。如果这个值也指定为输入栅格的nodata，结果栅格将包含Nodata。
	 * 
	 * @param changeNoValueTo
	 *            将nodata转变成的值。
	 */
	public void setChangeNoValueTo(double changeNoValueTo) {
		if (getHandle() == 0) {
			String exceptionMsg = InternalResource.loadString(
					"setChangeNoValueTo()",
					"GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(exceptionMsg);
		} else {
			ReclassMappingTableNative.jni_SetChangeNoValueTo(getHandle(),
					changeNoValueTo);
			this.changeNoValueTo = changeNoValueTo;
		}
	}

	/**
	 * 释放ReclassMappingTable对象所占用的资源
	 */
	public void dispose() {
		if (super.getHandle() != 0) {
			// Frees the native table; the guard turns a second dispose into a no-op, and the zero
			// handle makes every other method throw IllegalStateException afterwards.
			ReclassMappingTableNative.jni_Dispose(getHandle());
			setHandle(0);
		}
	}

}
