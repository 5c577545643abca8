/*
 * Wraps one native chart feature handle and exposes its names, codes, geometry type, depth,
 * attributes and styles, each read or written through a ChartObjectInfoNative call on that handle.
 * Instances come from createInstance along with the owning Selection. Attribute wrappers and edge
 * styles are cached in fields, replaced on each fetch and disposed by clearHandle. clearHandle
 * also zeroes the handle, so every later accessor throws IllegalStateException.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;
import com.torrerio.data.GeometryType;

/**
 * <p>
 * ChartObjectInfo类专用于S57等海图类型。海图的最小的信息单元－一个特征的信息，都保存在一个ChartObjectInfo对象中。
 * 即ChartObjectInfo类包含一个特征的信息，如特征的长名称，名称，中文名，编码等。通过此类可获取多种信息，如特征的样式和属性信息。
 * </p>
 */
public class ChartObjectInfo extends com.torrerio.data.InternalHandle {
	/**
	 * Owning selection, fixed at construction and returned by getSelection.
	 */
	private Selection selection = null;
    /**
     * Cache filled by getEdgesStyle; each entry's style is disposed when the cache is replaced or
     * the handle is cleared.
     */
    S57EdgeStyle[] m_s57EdgeStyles = null;
    /**
     * Cache filled by getS57Attributes and disposed on the same occasions as the edge styles.
     */
    private ChartAttributeInfo[] attributeInfos = null;
	protected ChartObjectInfo(long handle, Selection selection) {
		setHandle(handle);
		this.selection = selection;
	}

	/**
	 * Returns null for a zero handle, so callers never get a wrapper around no native object.
	 */
	protected static ChartObjectInfo createInstance(long handle, Selection selection) {
		if (handle == 0) {
			return null;
		} else {
			return new ChartObjectInfo(handle, selection);
		}
	}

	@Override
	protected void clearHandle() {

		// Releases the cached wrappers before zeroing the handle; null entries in the attribute
		// array are skipped.
		if (this.attributeInfos != null) {
			for (ChartAttributeInfo info : this.attributeInfos) {
				if (info != null)
					info.dispose();
			}
			this.attributeInfos = null;
		}
		if (this.m_s57EdgeStyles != null) {
			for (S57EdgeStyle edge : this.m_s57EdgeStyles) {
				edge.getStyle().dispose();
			}
			this.m_s57EdgeStyles = null;
		}
		// With the handle at 0, every public method fails its guard and throws
		// IllegalStateException.
		setHandle(0);
	}

	/**
	 * <p>获取特征的长名称。</p>
	 * @return  长名称。
	 *
	 */
	public String getLongName() {
		// @formatter:off
		if (getHandle()==0) {
    		// Each public method starts with this guard; the message is loaded from the
    		// mapping_resources bundle under the key Handle_ObjectHasBeenDisposed, with the method
    		// name passed along.
    		String message = InternalResource.loadString("getLongName()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return ChartObjectInfoNative.jni_GetLongName(getHandle());
	}

	/**
	 * 获取特征的 ID。
	 * 
	 * @return  特征的 ID
	 */
	public long getFeatureID() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getFeatureID()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return ChartObjectInfoNative.jni_GetFeatureID(getHandle());
	}

	/**
	 * <p>获取特征的缩略名称。
	 * “LNDARE”表示陆地多边形。</p>
	 * @return  缩略名称。
	 */
	public String getAcronym() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getAcronym()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return ChartObjectInfoNative.jni_GetAcronym(getHandle());
	}

	/**
	 * 获取特征的名称。
	 * @return  名称。
	 */
	public String getName() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return ChartObjectInfoNative.jni_GetName(getHandle());
	}

	/**
	 * 获取特征的多语言名称。
	 * @return  多语言名称。
	 */
	public String getLocalName() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getLocalName()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return ChartObjectInfoNative.jni_GetLocalName(getHandle());
	}

	/**
	 * 获取特征的编码
	 * @return  编码
	 */
	public int getCode() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getCode()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return ChartObjectInfoNative.jni_GetCode(getHandle());
	}

	/**
	 * 获取发行该数据的官方机构的 Token。
	 * @return  发行该数据的官方机构的 Token。
	 */
	public String getAgencyToken() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getAgencyToken()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return ChartObjectInfoNative.jni_GetAgencyToken(getHandle());
	}

	/**
	 * 获取该对象的几何类型，几何类型定义在 GeometryType 枚举中。
	 * @return 对象的几何类型。
	 */
	public GeometryType getGeometryType() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getGeometryType()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		int UGCValue = ChartObjectInfoNative.jni_GetGeometryType(getHandle());
		// The native layer returns an integer code, which InternalEnum maps to the matching
		// GeometryType constant.
		return (GeometryType) InternalEnum.parseUGCValue(GeometryType.class, UGCValue);
	}

	/**
	 * 获取 S57 特征类型名称
	 * @return S57 特征类型名称
	 */
	public String getS57FeatureTypeName() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getS57FeatureTypeName()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return ChartObjectInfoNative.jni_GetS57FeatureTypeName(getHandle());
	}

	/**
	 * 获取该数据所在的记录集 ID 值。
	 * @return 记录集 ID 值。
	 */
	public int getRecordsetID() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getRecordsetID()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return ChartObjectInfoNative.jni_GetRecordsetID(getHandle());
	}

	/**
	 * 返回数据的深度信息，即该水深点的深度值。
	 * @return 水深点的深度值。
	 */
	public double getDepth() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getDepth()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return ChartObjectInfoNative.jni_GetDepth(getHandle());
	}

	/**
	 * 设置数据的深度信息，即该水深点的深度值。
	 * @param depth  水深点深度值
	 */
	public void setDepth(double depth) {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("setDepth()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		ChartObjectInfoNative.jni_SetDepth(getHandle(), depth);
	}

	/**
	 * 返回数据的母节点的长名称。
	 * @return  数据的母节点长名称。
	 */
	public String getMasterLongName() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getMasterLongName()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return ChartObjectInfoNative.jni_GetMasterLongName(getHandle());
	}

	/**
	 * 返回数据的母节点的所属集合的长名称。
	 * @return  数据的母节点的所属集合的长名称。
	 */
	public String getCollectionLongName() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getCollectionLongName()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return ChartObjectInfoNative.jni_GetCollectionLongName(getHandle());
	}

	/**
	 * 获取当前选中特征信息的所有属性。
	 * @return  属性信息，ChartAttributeInfo 类型数组。
	 */
	public ChartAttributeInfo[] getS57Attributes() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getS57Attributes()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		long[] handles = ChartObjectInfoNative.jni_GetS57Attributes(getHandle());

		// Disposing the previous wrappers means an array returned by an earlier call holds
		// disposed objects once this method runs again.
		if (this.attributeInfos != null) {
			for (ChartAttributeInfo info : this.attributeInfos) {
				if (info != null)
					info.dispose();
			}
			this.attributeInfos = null;
		}

		// The cache is null here in every case, so the array is rebuilt on each call, with one
		// wrapper per native handle in the same order.
		if (this.attributeInfos == null) {
			this.attributeInfos = new ChartAttributeInfo[handles.length];
			for (int i = 0; i < handles.length; i++) {
				this.attributeInfos[i] = ChartAttributeInfo.createInstance(handles[i]);
			}
		}
		return this.attributeInfos;
	}

	/**
	 * 设置指定的属性值。
	 * 查找缩略名称（不区分大小写）相匹配的属性，使用 ChartAttributeInfo 类的 setValue() 方法修改其值后提交。
	 * @param acronym  属性简称。
	 * @param value  属性值。
	 * @return 底层设置方法的返回值。
	 */
	public boolean setS57AttributeValue(String acronym, Object value) {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("setS57AttributeValue()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		long attrHandle = 0;
		// Walks the attributes in native order and stops at the first whose acronym equals the
		// argument ignoring case, so "abc" matches "ABC".
		long[] handles = ChartObjectInfoNative.jni_GetS57Attributes(getHandle());
		for (int i = 0; i < handles.length; ++i) {
			ChartAttributeInfo info = ChartAttributeInfo.createInstance(handles[i]);
			String attributeAcronym = info.getAcronym();
			if (attributeAcronym.compareToIgnoreCase(acronym) == 0) {
				// The value is written through the wrapper first; the native call below then
				// commits it using that attribute's handle.
				info.setValue(value);
				attrHandle = handles[i];
				break;
			}
		}

		// If no acronym matched, attrHandle is still 0 and that 0 is passed on; the native result
		// is returned unchanged.
		return ChartObjectInfoNative.jni_SetS57AttributeValue(getHandle(), attrHandle);
	}

	/**
	 * 返回当前 ChartObjectInfo 类的所属 Selection 对象。
	 * @return  对象所属的 Selection 类对象。
	 */
	public Selection getSelection() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getSelection()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		return this.selection;
	}

	/**
	 * 返回当前选中特征信息的点样式。
	 * @return  点样式信息，GeoStyle 类型数组。
	 */
	public GeoStyle[] getPointStyles() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getPointStyles()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		long[] pointStyleHandles = ChartObjectInfoNative.jni_GetPointStyles(getHandle());
		// Builds a fresh array on each call, one GeoStyle per native handle; these wrappers are
		// neither cached nor disposed by clearHandle.
		GeoStyle[] pointStyles = new GeoStyle[pointStyleHandles.length];
		for (int i = 0; i < pointStyleHandles.length; i++) {
			pointStyles[i] = InternalGeoStyle.createInstance(pointStyleHandles[i]);
		}
		return pointStyles;
	}

	/**
	 * 返回一组 S57EdgeStyle 对象，包含当前选中对象的所有边线颜色样式和对应边线的 ID，和每条边线的是否显示的状态。
	 * @return  边线样式数组，S57EdgeStyle 类型。
	 */
	public S57EdgeStyle[] getEdgesStyle() {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getLineStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
    	// @formatter:on
		if (this.m_s57EdgeStyles != null) {
			for (S57EdgeStyle edge : this.m_s57EdgeStyles) {
				edge.getStyle().dispose();
			}
			this.m_s57EdgeStyles = null;
		}

		if (this.m_s57EdgeStyles == null) {
			// The count sizes three parallel arrays that the native call fills by index. For a
			// count of 3, element 1 of each array gives the ID, style handle and visibility of the
			// second edge.
			int nEdgeCount = ChartObjectInfoNative.jni_GetEdgeStyleCount(getHandle());
			this.m_s57EdgeStyles = new S57EdgeStyle[nEdgeCount];
			long[] e_edgeids = new long[nEdgeCount];
			long[] e_edgeStyles = new long[nEdgeCount];
			boolean[] e_bVisiable = new boolean[nEdgeCount];
			ChartObjectInfoNative.jni_GetEdgesStyles(getHandle(), e_edgeids, e_edgeStyles, e_bVisiable);
			for (int i = 0; i < nEdgeCount; i++) {
				S57EdgeStyle edgeStyle = new S57EdgeStyle();
				edgeStyle.setEdgeID(e_edgeids[i]);
				edgeStyle.setVisible(e_bVisiable[i]);
				GeoStyle geoStyle = InternalGeoStyle.createInstance(e_edgeStyles[i]);
				// Each style is flagged disposable and kept in the cache, which clearHandle or the
				// next call disposes.
				InternalHandleDisposable.setIsDisposable(geoStyle, true);
				edgeStyle.setStyle(geoStyle);
				this.m_s57EdgeStyles[i] = edgeStyle;
			}
		}

		return this.m_s57EdgeStyles;

	}

	/**
	 * 设置一组 S57EdgeStyle 对象，指定当前选中对象的所有边线颜色样式和对应边线的 ID，和设置每条边线的是否显示的状态。
	 * @param edgeStyles  边线样式数组，S57EdgeStyle 对象类型。
	 */
	public void setEdgesStyle(S57EdgeStyle[] edgeStyles) {
		// @formatter:off
		if (getHandle()==0) {
    		String message = InternalResource.loadString("getLineStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // A null array is rejected with IllegalArgumentException; an empty one returns below
        // without any native call.
        if (edgeStyles==null) {
    		String message = InternalResource.loadString("getLineStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
    	// @formatter:on
		int nEdgeCount = edgeStyles.length;
		if (nEdgeCount == 0)
			return;

		long[] e_edgeids = new long[nEdgeCount];
		long[] e_edgeStyles = new long[nEdgeCount];
		boolean[] e_bVisiable = new boolean[nEdgeCount];
		// A null entry leaves its slot at the array defaults: ID 0, style handle 0 and visibility
		// false. For two entries with the second null, the IDs sent are {id0, 0}.
		for (int i = 0; i < edgeStyles.length; i++) {
			S57EdgeStyle edgeStyle = edgeStyles[i];
			if (edgeStyle != null) {
				e_edgeids[i] = edgeStyle.getEdgeID();
				e_bVisiable[i] = edgeStyle.isVisible();

				// A missing style is sent as handle 0.
				if (edgeStyles[i].getStyle() != null)
					e_edgeStyles[i] = com.torrerio.data.InternalHandle.getHandle(edgeStyles[i].getStyle());
				else
					e_edgeStyles[i] = 0;
			}
		}
		// The native side receives the three arrays plus their common length.
		ChartObjectInfoNative.jni_SetEdgesStyles(getHandle(), e_edgeids, e_edgeStyles, e_bVisiable, nEdgeCount);
	}
}
