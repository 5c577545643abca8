package com.torrerio.analyst.addressmatching;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Point2D;

import java.util.HashMap;

/**
 * 地址匹配结果类。<br>
 * <p>该类表示一条地址匹配的结果，可以获取结果所在的数据集、地址编码 ID、得分、详细地址、各级组名以及位置信息。</p>
 *
 */
public class AddressMatchResult extends InternalHandle{

    private HashMap m_datasetHashMap;

	/**
	 * The handle is borrowed from the owning AddressMatchResults and is not freed here; the result
	 * is unusable once that set is disposed.
	 */
	AddressMatchResult(long value, HashMap addressMatchPointDataHashMap){
		setHandle(value);
		m_datasetHashMap = addressMatchPointDataHashMap;
	}

    /**
     * 返回地址匹配结果所在的数据集对象。
     * <p>通过返回的数据集，使用者可以获得响应的地址信息，对最后的结果进行再选择和判断。</p>
     *
     * @return 返回地址匹配结果所在的数据集信息。
     */
    public DatasetVector getDataset(){
		int index = AddressMatchResultNative.jni_GetDatasetIndex(getHandle());
		Integer itemKey = new Integer(index);
		// The index is a native layer ID, looked up in the map built during match(); an ID that is
		// not in the map gives null.
		return (DatasetVector)m_datasetHashMap.get(itemKey);
	}

    /**
     * 返回地址匹配结果所在的数据集索引。
     *
     * @return 返回地址匹配结果所在数据集的索引
     */
    public int getDatasetIndex(){
		return AddressMatchResultNative.jni_GetDatasetIndex(getHandle());
	}

    /**
     * 返回地址匹配结果的地址编码 id。
     *
     * @return 返回地址匹配结果的地址编码id
     */
    public int getID(){
		return AddressMatchResultNative.jni_GetID(getHandle());
	}

    /**
     * 返回地址匹配结果的总得分
     *
     * @return 以double的形式返回地址匹配结果的总得分
     */
    public double getScore(){
		return AddressMatchResultNative.jni_GetScore(getHandle());
	}

    /**
     * 返回地址匹配结果的详细地址。
     *
     * @return 返回地址匹配结果的详细地址
     */
    public String getAddress(){
		return AddressMatchResultNative.jni_GetAddress(getHandle());
	}

    /**
     *  返回地址匹配结果的 Province 级别地址内容。<br>
     *  <p>该地址组织方式为省级地址，表示第一级的名字。<br>
     *  建议使用 getTopGroupName()，返回结果与 GetProvince 等同。</p>
     *
     * @return 返回地址匹配结果的 Province 级别地址内容
     */
    @Deprecated
    public String getProvince(){
		// Shares the same native call as getTopGroupName().
		return AddressMatchResultNative.jni_GetProvince(getHandle());
	}

    /**
     *  返回地址匹配结果的 City 级别地址内容。<br>
     *  <p>该地址组织方式为市级地址，表示第二级的名字。<br>
     *  建议使用 getSecondaryGroupName()，返回结果与 GetCity 等同。</p>
     *
     *
     * @return 返回地址匹配结果的 City 级别地址内容
     */
    @Deprecated
    public String getCity(){
		return AddressMatchResultNative.jni_GetCity(getHandle());
	}

    /**
     * 返回地址匹配结果的 County 级别地址内容。<br>
     * <p>该地址组织方式为县级地址，表示第三级的名字。<br>
     * 建议使用 getLowestGroupName()，返回结果与 GetCounty 等同。</p>
     *
     * @return 返回地址匹配结果的 County 级别的名字。
     */
    @Deprecated
    public String getCounty(){
		return AddressMatchResultNative.jni_GetCounty(getHandle());
	}

    /**
     * 返回地址匹配结果的第一级组名。
     * <p>该地址组织方式为省级地址，表示第一级的名字。</p>
     *
     * @return 返回地址匹配结果的第一级组名。
     */
    public String getTopGroupName(){
		return AddressMatchResultNative.jni_GetProvince(getHandle());
	}

    /**
     * 返回地址匹配结果的第二级组名。
     * <p>该地址组织方式为市级地址，表示第二级的名字。</p>
     *
     * @return 返回地址匹配结果的第二级组名。
     */
    public String getSecondaryGroupName(){
		return AddressMatchResultNative.jni_GetCity(getHandle());
	}

    /**
     * 返回地址匹配结果的第三级组名。
     * <p>该地址组织方式为县级地址，表示第三级的名字。</p>
     *
     * @return 返回地址匹配结果的第三级组名。
     */
    public String getLowestGroupName(){
		return AddressMatchResultNative.jni_GetCounty(getHandle());
	}

    /**
     * 返回地址匹配结果的位置信息。
     *
     * @return 返回位置信息
     */
    public Point2D getLocation() {
		Point2D location;
		// The native call fills x at slot 0 and y at slot 1.
		double point2d[] = new double[2];
		AddressMatchResultNative.jni_GetLocation(getHandle(),point2d);
		location = new Point2D(point2d[0],point2d[1]);
		return location;
    }

    /**
     *返回地址匹配结果详细地址组成项信息。
     *
     * @return 返回详细地址的具体项
     */
    public String[] getAddresses(){
		return AddressMatchResultNative.jni_GetAddresses(getHandle());
	}
	


}
