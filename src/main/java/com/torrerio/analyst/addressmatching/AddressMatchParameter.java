/*
 * Holds the inputs for one AddressMatch.match call: the address text, a result count, an optional
 * search region, two flags and an optional list of datasets to search. Setters throw instead of
 * storing a blank address, a negative count, a null or disposed dataset, or a disposed region. The
 * search region is held as a clone with disposal turned off, so the caller's region and this
 * object's copy have separate lifetimes; finalize() re-enables disposal and releases it. Datasets
 * are kept by reference, and an empty list makes match() search every dataset of the setting.
 */
package com.torrerio.analyst.addressmatching;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoRegion;

import java.util.ArrayList;

/**
 *   地址匹配的参数类<br>
 *  <p>该类用于配置 match 接口，包括执行地址匹配需要的搜索地址、搜索区域、结果个数、是否返回位置信息、是否进行地址分词以及进行搜索的数据集等参数信息。<br>
 *  如果不设置进行搜索的数据集，系统将对 AddressMatchSetting 中的全部数据集进行搜索。</p>
 *
 *  @see AddressMatchSetting
 *  @see AddressMatch
 */
public class AddressMatchParameter {

	//数据集集合
	private ArrayList<Dataset> m_datasets;
	/**
	 * Zero by default; setResultCount accepts zero and rejects only negatives, and match() passes
	 * the value unchanged to the engine.
	 */
	private int m_resultCount;
	/**
	 * Null until setSearchAddress is called; while it is null, match() throws
	 * IllegalArgumentException.
	 */
	private String m_searchAddress;
	private GeoRegion m_geoRegion;
	private boolean m_isLocationReturn;
	private boolean m_isAddressSegmented;

    /**
     * 默认构造函数。
     * 构造地址匹配参数类的实例对象.
     */
	public AddressMatchParameter() {
		m_geoRegion = null;
		m_isLocationReturn = false;
        m_isAddressSegmented = false;
        m_datasets = new ArrayList();
		m_resultCount = 0;
	}

    /**
     * 复制构造函数。
     * 从指定的地址匹配参数对象构造新的地址匹配参数对象。
     * @param addressMatchParameter 将要拷贝的地址匹配参数对象。
     */
	public AddressMatchParameter(AddressMatchParameter addressMatchParameter) {
		if(addressMatchParameter == null){
			String message = InternalResource.loadString("addressMatchParameter", "Global_ArgumentNull", "addressmatching_resources");
			throw new NullPointerException(message);
		}
        m_datasets = new ArrayList();
        // The list is new, but its elements are the same dataset objects as in the source.
        int count = addressMatchParameter.m_datasets.size();
        for(int i=0; i<count;++i){
            m_datasets.add(addressMatchParameter.m_datasets.get(i));
        }
        this.m_resultCount = addressMatchParameter.m_resultCount;
        this.m_searchAddress = addressMatchParameter.m_searchAddress;
        this.m_isLocationReturn = addressMatchParameter.m_isLocationReturn;
        this.m_isAddressSegmented = addressMatchParameter.m_isAddressSegmented;
		GeoRegion sourceRegion = addressMatchParameter.getSearchRegion();
		if (sourceRegion != null) {
			// The region is cloned rather than shared, so disposing the source's region does not
			// affect this copy.
			GeoRegion region = sourceRegion.clone();
			InternalHandleDisposable.setIsDisposable(region, false);
			this .m_geoRegion = region;
		}
	}

    /**
     * 获取搜索数据集集合对象。
     *
     * @return 拟进行搜索的数据集。
     */
    public DatasetVector[] getSearchDatasets() {
		// Builds a new array on each call, and a zero-length one for an empty list. The casts hold
		// because addSearchDataset and setSearchDataset accept only DatasetVector.
		int count = m_datasets.size();
		DatasetVector[] datasets = new DatasetVector[count];
		for (int i = 0; i < count; ++i) {
			datasets[i] = (DatasetVector) m_datasets.get(i);
		}
		return datasets;
	}

	/**
	 * 获取地址匹配的结果个数
	 *
     * @return 用于获取地址匹配结果的最大个数。
     */
    public int getResultCount(){
		return m_resultCount;
	}


	/**
	 * 设置地址匹配结果的最大个数
	 *
     * @param value 提交的要设置进行地址匹配结果的最大个数。
     */
    public void setResultCount(int value){
		// Zero passes this check.
		if(value < 0){
			String message = InternalResource.loadString("value", "Global_ShouldGreaterThanZero", "addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		m_resultCount = value;
	}

    /**
     * 获取地址字符串
     *
     * @return 返回拟进行搜索的地址字符串。
     */
    public String getSearchAddress(){
		return m_searchAddress;
	}
	
	/**
	 * 设置拟进行搜索的地址字符串
	 *
     * @param value 拟进行搜索的地址字符串。
     */
    public void setSearchAddress(String value){
		// Whitespace-only text is rejected like null.
		if(value == null || value.trim().length() == 0){
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "addressmatching_resources");
			throw new IllegalArgumentException(message);
		}
		m_searchAddress = value;
	}
	
	/**
	 * 获取地址匹配的搜索区域
	 *<p>搜索区域指数据集中与搜索区域相交的区域才会被搜索，默认情况下为 null，即在全部的被选择的数据集内寻找符合条件的解析点。</p>
	 *
	 * @return 用于进行地址匹配的搜索区域。
     */
    public GeoRegion getSearchRegion(){
		return m_geoRegion;
	}

    /**
     * 设置地址匹配的搜索区域。
     *<p> 搜索区域指数据集中与搜索区域相交的区域才会被搜索，null 代表在全部的被选择的数据集内寻找符合条件的节点。</p>
     *<p>AddressMatchParameter 在设置 geoRegion 属性时会将其参数对象深拷贝。<br>
     *  如果参数 geoRegion 为 null，表示在全数据内寻找符合条件的解析点。</p>
     *
     * @param geoRegion 要设置的用于限定地址匹配的搜索区域。
     */
    public void setSearchRegion(GeoRegion geoRegion){
		if (geoRegion != null) {
			// A region whose handle is already zero has been disposed and cannot be cloned.
			if (InternalHandle.getHandle(geoRegion) == 0) {
				String message = InternalResource.loadString("geoRegion", "Global_ArgumentObjectHasBeenDisposed", "addressmatching_resources");
				throw new IllegalArgumentException(message);
			} else {
				GeoRegion copy = geoRegion.clone();
				InternalHandleDisposable.setIsDisposable(copy, false);
				long newHandle = InternalHandle.getHandle(copy);
				if (m_geoRegion != null) {
					// When a region is already held, its wrapper object is kept and given the
					// clone's handle, so a reference obtained earlier from getSearchRegion shows
					// the new geometry.
					InternalGeoRegion.changeHandle(m_geoRegion, newHandle);
				} else {
					m_geoRegion = copy;
				}
			}
		} else {
			if (m_geoRegion != null) {
				// Passing null disposes the held copy and leaves no search region, so the whole
				// data is searched.
				m_geoRegion.dispose();
			}
			m_geoRegion = null;
		}
	}

    /**
     * 获取地址匹配是否需要返回经纬度
     * 地址匹配是否需要返回经纬度
     *
     * @return 返回地址匹配结果是否需要返回经纬度信息。
     */
    public boolean isLocationReturn(){
		return m_isLocationReturn;
	}
	
	/**
	 * 设置地址匹配可选项，是否需要返回经纬度
	 *
     * @param value 要设置地址匹配结果是否需要返回经纬度信息。
     */
    public void setLocationReturn(boolean value){
		m_isLocationReturn = value;
	}

    /**
     * 获取地址字符串是否要进行分词操作
     *<p>地址字符串中是否需要被分词操作</p>
     *
     * @return 返回地址字符串是否需要被分词。
     */
	public boolean isAddressSegmented() {
		return m_isAddressSegmented;
	}

    /**
     * 设置地址字符串是否要进行分词操作
     *<p>地址字符串中是否需要被分词操作</p>
     *
     * @param value 要设置地址字符串是否要进行的分词操作。
     */
    public void setAddressSegmented(boolean value) {
		m_isAddressSegmented = value;
	}

    /**
     * 添加搜索地址数据集集合。
     * <p>设置进行地址匹配的搜索数据集集合，如果不设置，或者设置的数据集集合为空，则系统自动对设置的地址数据集进行全库搜索。</p>
     * <p>该数据集是 AddressMatchSetting 设置地址匹配的数据集的子集。</p>
     *@param dataset 进行地址匹配的搜索数据集
     * @return 新添加的数据集在搜索地址数据集集合中的索引。
     */
	public int addSearchDataset(DatasetVector dataset) {
		// A dataset with a zero handle is rejected with the same null-argument error as a null
		// reference.
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "addressmatching_resources");
			throw new NullPointerException(message);
		}
		// Duplicates are not checked, so the same dataset can appear twice.
		m_datasets.add(dataset);
		// The index is the last position, for example 0 for the first dataset added.
		return m_datasets.size() - 1;
	}

	/**
	 * 修改进行搜索地址数据集集合
	 * 修改进行搜索地址数据集集合<br>
	 * <p>设置进行地址匹配的搜索数据集集合，如果不设置，或者设置的数据集集合为空，则系统自动对设置的地址数据集进行全库搜索。<br>
	 * 该数据集是 AddressMatchSetting 设置地址匹配的数据集的子集。</p>
	 * @param index 进行修改的数据集索引。
	 * @param dataset 拟修改的目标数据集。
	 * @return 返回是否修改成功，如果索引越界或数据集为空则抛出一个异常。
	 */
	public boolean setSearchDataset(int index,DatasetVector dataset){
		// The index must already exist; this replaces an entry and never grows the list.
		if (index < 0 || index >= m_datasets.size()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "addressmatching_resources");
			throw new ArrayIndexOutOfBoundsException(message);
		} else if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "addressmatching_resources");
			throw new NullPointerException(message);
		} else {
			 m_datasets.set(index, dataset);
			 return m_datasets.get(index).equals(dataset);
		}
	}


	/**
	 * 删除搜索地址的数据集
	 *<p>地址匹配查询针对设置的地址数据集时，只在选择的数据集上进行搜索。</p>
     *<p>setSearchDataset():设置进行搜索的地址数据集</p>
     * @param index 进行删除的数据集索引。
     * @return 返回是否删除成功，如果索引越界则抛出一个异常。
     *
     */
    public boolean removeSearchDataset(int index) {
		if (index < 0 || index >= m_datasets.size()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "addressmatching_resources");
			throw new ArrayIndexOutOfBoundsException(message);
		} else {
			int count = m_datasets.size();
			// Later entries shift down by one, so indexes past this one change.
			m_datasets.remove(index);
			return m_datasets.size() == count - 1;
		}
	}

    /**
     *清空所有的搜索地址数据集集合。
     *<p>地址匹配查询针对设置的地址数据集时，只在选择的数据集上进行搜索。</p>
     *<p>setSearchDataset():设置进行搜索的地址数据集</p>
     *
     *@see AddressMatchSetting
     */
    public void clearSearchDataset(){
		// Leaves an empty list, which match() treats as searching every dataset of the setting.
		m_datasets.clear();
    }

    @Override
    protected void finalize() {
		// The stored region was marked non-disposable when it was cloned in; disposal is switched
		// back on here so that dispose() releases it.
		if(m_geoRegion != null){
			InternalHandleDisposable.setIsDisposable(m_geoRegion,true);
			m_geoRegion.dispose();
		}
	}
}
