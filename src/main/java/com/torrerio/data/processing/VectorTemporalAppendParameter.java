/*
 * Collects the inputs for appending temporal values to vector features: a segment description file
 * path and a map from attribute name to mesh. It creates no native handle. isValid checks that
 * both inputs are present and consistent.
 */
package com.torrerio.data.processing;

import java.util.HashMap;

/**
 *
 * 矢量时态数据追加类
 */
public class VectorTemporalAppendParameter extends InternalHandleDisposable {

	private String scpFile = null;
	private HashMap<String, VectorTemporalFeatureMesh> attributes = null;
	/**
	 * 构造函数
	 */
	public VectorTemporalAppendParameter( ) {
		// 初始化成员
		scpFile = null;
		attributes = null;
	}

	/**
	 * 检测参数的合法性
	 */
	public boolean isValid( ) {
		// 1.判断分段描述文件是否已设置
		if (scpFile == null || scpFile.isEmpty()) {
			return false;
		}
		// 2.判断属性数据是否存在
		if (attributes == null || attributes.isEmpty()) {
			return false;
		}

		// 3.判断属性数据是否完整
		int iExpectValueCount = -1;
		for(String strName : attributes.keySet()) {
			VectorTemporalFeatureMesh mesh = attributes.get(strName);
			// A nonpositive dimension or temporal count, or missing values, makes the whole
			// parameter invalid, and this check also keeps the divisions below from dividing by
			// zero.
			if (mesh.getDimension() <= 0 || mesh.getTemporalCount() <= 0 || mesh.getValues() == null) {
				return false;
			}

			// Integer division gives the attribute count, e.g. 24 values with 4 temporal steps and
			// dimension 2 give 3. 25 values would also give 3.
			int iAttributeCount = mesh.getValues().size() / mesh.getTemporalCount() / mesh.getDimension();
			if (iExpectValueCount < 0) {
				iExpectValueCount = iAttributeCount;
			}
			else{
				// Every mesh after the first must yield the same count as the first one.
				if (iAttributeCount != iExpectValueCount) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 设置时态数据的分段描述文件
	 */
	public void setSCPFile(String strSCPFile) {
	    scpFile = strSCPFile;
	}

	/**
	 * 获取已设置的分段描述文件
	 */
	public  String getSCPFile( ) {
	    return scpFile;
	}

	/**
	 * 设置矢量要素属性对应的新的时态属性
	 */
	public  void setAttributes(HashMap<String,VectorTemporalFeatureMesh> mapNameAttributes) {
		// The map is stored by reference, so dispose clears the caller's map.
		attributes = mapNameAttributes;
	}

	/**
	 * 获取已设置的矢量要素属性
	 */
	public HashMap<String,VectorTemporalFeatureMesh> getAttributes( ) {
		return attributes;
	}

	/**
	 * 释放VectorTemporalAppendParameter。
	 */
	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		if(attributes != null){
			attributes.clear();
		}
		attributes = null;
		super.setIsDisposable(false);
		super.clearHandle();
	}

}
