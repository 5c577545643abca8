/*
 * Wraps a native address-matching engine behind a single handle. The constructor checks the
 * license and allocates the engine with a fresh setting. load() passes the setting's datasets,
 * fields and dictionary file to the engine, and match() then searches it with a parameter object
 * and wraps the native result set. A match is refused until a load has succeeded and the setting
 * has not reported a change since; isLoadNeeded() decides this from m_isLoaded and the setting's
 * changed flag. getSetting, setSetting, load, match and segmentAddress reject a zero handle, and
 * the last three also re-verify the license. dispose() releases the license and the engine and
 * drops the setting.
 */
package com.torrerio.analyst.addressmatching;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoRegion;
import com.torrerio.License;
import com.torrerio.ProductType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p> 地址匹配的主要类，一个完整的地址匹配包括设置地址数据集，加设地址匹配的匹配项，加载数据，进行地址匹配。<br>
 *     1：构造一个 AddressMatch 类实例对象，启用匹配功能，用户需通过 AddressMatchSetting 配置其必要信息。<br>
 *     2：调用 load()函数加载数据，地址匹配设置发生变化后需要重新调用 load()。<br>
 *     3：设置地址匹配的参数，选择是否进行地址分词，召回结果数量，结果是否返回位置信息，选择地址搜索的数据集。<br>
 *     4：调用 match()函数，返回结果，地址匹配结果列表。<br>
 *     5：可以设置新的地址匹配参数，进行第二次地址匹配。<br>
 *     6：可以设置新的地址匹配项，调用load方法加载数据。<br>
 *     7：用户使用完地址匹配功能后，调用dispose释放 <br>
 */
public class AddressMatch extends InternalHandleDisposable{

    /**
     * The single setting instance for this engine; setSetting copies into it instead of replacing
     * it, and clearHandle sets it to null after dispose.
     */
    private AddressMatchSetting m_setting;
	
	/**
	* 地址匹配是否加载数据 
	*/
	private boolean m_isLoaded;

	/**
	* 地址匹配许可
	*/
	private License m_license;

    /**
     * <p>构造 AddressMatch 类实例对象。</p>
     *
     */
    public AddressMatch() {
		
		// The license is checked before the native engine is allocated, so m_license is in place
		// for the verifyLicense() calls made by load(), match() and segmentAddress().
		checkLicense();
        long nHandle = AddressMatchNative.jni_New();
        setHandle(nHandle,true);
        m_setting = new AddressMatchSetting();
		// Not loaded until load() succeeds, so match() on a fresh object fails with the
		// load-needed error.
		m_isLoaded = false;
    }
	
	//检查许可
	private void checkLicense(){
		// Builds the product list from the address-matching products and verifies it; the returned
		// License is kept for the per-call checks and for release in dispose().
		ArrayList<ProductType> addressMatchingTypes = InternalToolkitAddressMatching.managerProducts(InternalToolkitAddressMatching.getAddressMatchingProducts());
		m_license = InternalToolkitAddressMatching.verifyLicense(addressMatchingTypes);
	}
	
	//释放许可
	private void unLoadLicense(){
		// Null after a first dispose(), so a repeated dispose() skips the license release.
		if(m_license != null){
			m_license.disconnect();
			m_license.dispose();
			m_license = null;
		}
	}
	
	//检查许可
	private void verifyLicense(){
		int code = m_license.verify();
		// A nonzero code means verification failed; it is turned into its message and thrown
		// before the caller does any native work.
		if(code != 0)
		{
			String codeMessage = License.getErrorMessage(code);
			throw new IllegalStateException(codeMessage);
		}
	}

    /**
     * 释放 AddressMatch 对象。
     * <p> 一个完整的地址匹配中包括设置地址数据集，加设地址匹配的匹配项，加载数据，进行地址匹配。当不再需要地址匹配对象时应调用 dispose()函数 以释放占用的内存，避免发生内存泄漏。</p>
     * <p> 如果释放该对象后需要继续使用该对象，则需要重新获取该对象。</p>
     */
	public void dispose() {
		// The license is released before the engine, and both steps are guarded, so a second
		// dispose() does nothing.
		unLoadLicense();
        if(getHandle() != 0) {
            AddressMatchNative.jni_Delete(getHandle());
            // A zero handle is what the other methods test to see that the object has been
            // disposed.
            setHandle(0);
            clearHandle();
        }
    }

    /**
     * Called from dispose() after the native engine is deleted; dropping the setting reference
     * leaves nothing usable in the disposed object.
     */
    protected void clearHandle() {
        if(m_setting != null) {
            m_setting = null;
        }
    }

    /**
     * 返回地址匹配的设置对象。
     *
     * @return 返回用于设置地址匹配的对象。
     */
    public AddressMatchSetting getSetting() {
        if(this.getHandle() == 0) {
            String message = InternalResource.loadString("getSetting()", "Handle_ObjectHasBeenDisposed", "addressmatching_resources");
            throw new IllegalStateException(message);
        } else {
            // Returns the live instance, so changes made through it are the ones load() reads.
            return m_setting;
        }
    }

    /**
     * 设置地址匹配的设置对象。
     *
     * @param value 用于设置地址匹配的对象。
     */
    public void setSetting(AddressMatchSetting value) {
        if(this.getHandle() == 0) {
            String message = InternalResource.loadString("setSetting(AddressMatchSetting value)", "Handle_ObjectHasBeenDisposed", "addressmatching_resources");
            throw new IllegalStateException(message);
        } else if(value == null) {
            String message = InternalResource.loadString("setAnalystSetting(NetworkAnalystSetting value)", "Global_ArgumentNull", "addressmatching_resources");
            throw new NullPointerException(message);
        } else {
            // The held instance is kept and filled from value through copyFrom, so references
            // returned earlier by getSetting() see the new values; nothing is copied when the two
            // are already equal.
            if(!this.m_setting.equals(value)) {
                this.m_setting.copyFrom(value);
            }

        }
    }

    /**
     * <p>加载地址数据到地址匹配器中，加载完成后返回成功与否。当返回结果为真加载成功，地址匹配器状态变更为已加载,否则加载失败。同时地址数据集加载完毕 <br>
     * 当加载的数据集有变动时地址匹配器设置状态发生变化，同时调用load()需要重新加载，并更新地址匹配器的状态<br>
     *地址匹配之前需要加设信息：<br>
     * 1:带有层级的地址信息<br>
     * 2:地址分词词典<br>
     * 3:地址数据集 </p>
     *
     * @return 返回true代表加载成功，返回false代表加载失败。
     */
    public boolean load() {
		verifyLicense();
        if(this.getHandle() == 0) {
            String message = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed", "addressmatching_resources");
            throw new IllegalStateException(message);
        } else {
            boolean result = false;
            // Checks run in the order datasets, fields, dictionary file; the first missing item
            // throws and nothing is loaded, leaving m_isLoaded and the changed flag as they were.
            DatasetVector[] vectorArray = this.m_setting.getDatasets();
            int vectorArrayLength = vectorArray.length;
            if(vectorArrayLength <= 0) {
                String message = InternalResource.loadString("getSetting().getDatasets().length", "Global_ArrayLengthShouldGreaterThanZero", "addressmatching_resources");
                throw new IllegalStateException(message);
            } else {
                // The native call takes raw dataset handles in the same order as the setting's
                // datasets.
                long[] vectorHandles = new long[vectorArrayLength];

                int i;
                for(i = 0; i < vectorArrayLength; ++i) {
                    vectorHandles[i] = InternalHandle.getHandle(vectorArray[i]);
                }

                String[] fields = this.m_setting.getFields();
                if(fields.length <= 0) {
                    String message = InternalResource.loadString("getSetting().getFields().length", "Global_ArrayLengthShouldGreaterThanZero", "addressmatching_resources");
                    throw new IllegalStateException(message);
                } else {
                    String dictionaryFile = this.m_setting.getDictionaryFile();
                    // A dictionary path of only whitespace counts as missing, the same as null.
                    if(dictionaryFile != null && dictionaryFile.trim().length() != 0) {
                        result = AddressMatchNative.jni_Load(this.getHandle(), vectorHandles, fields, dictionaryFile);
                        // The changed flag is cleared even when loading fails; m_isLoaded then
                        // becomes false, so match() still demands a reload.
                        this.m_setting.setChanged(false);
                        this.m_isLoaded = false;
                        if(result) {
							this.m_isLoaded = true;
						}
                        return result;
                    } else {
                        String message = InternalResource.loadString("getSetting().getDictionaryFile()", "Global_StringIsNullOrEmpty", "addressmatching_resources");
                        throw new IllegalArgumentException(message);
                    }
                }
            }
        }
    }

    /**
     * <p>接收一个地址匹配的匹配字符串，进行匹配，并用 AddressMatchResults 对象保存地址匹配结果。<br>
     * 具体步骤如下:<br>
     *  1:需要通过 AddressMatchParameter 的 setSearchRegion()方法、setLocationReturn()方法、setResultCount()方法 设置地址匹配的参数，比如搜索范围（可选），召回结果数量，结果是否返回位置信息。 <br>
     *  2:需要通过 AddressMatchParameter 的  addSearchDataset(),setSearchDataset(),removeSearchDataset(), clearSearchDataset() 确定地址搜索的数据集，如果没有设置搜索数据集，则搜索 AddressMatchSetting 中的所有数据集。 <br>
     *  </pr>
     *  @param parameter 地址匹配参数对象。
     *  @return 返回地址匹配的结果，即 AddressMatchResults 对象。
     */
    public AddressMatchResults match(AddressMatchParameter parameter) {
		// The license is checked first, then the handle, the load state and the parameter; a
		// setting changed since the last successful load() must be reloaded before matching.
		verifyLicense();
        if(this.getHandle() == 0) {
            String message = InternalResource.loadString("match(AddressMatchParameter parameter)", "Handle_ObjectHasBeenDisposed", "addressmatching_resources");
            throw new IllegalStateException(message);
        } else if(this.isLoadNeeded()) {
            String message = InternalResource.loadString("", "AddressMatch_LoadNeeded", "addressmatching_resources");
            throw new IllegalStateException(message);
        } else if(parameter == null) {
            String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "addressmatching_resources");
            throw new NullPointerException(message);
        } else {
            String address = parameter.getSearchAddress();
            if(address != null && address.trim().length() != 0) {
                DatasetVector[] nodeArray;
                // An empty search-dataset array means no restriction: every dataset of the setting
                // is searched.
                if(parameter.getSearchDatasets() != null && parameter.getSearchDatasets().length > 0) {
                    nodeArray = parameter.getSearchDatasets();
                } else {
                    nodeArray = this.getSetting().getDatasets();
                }

                int nodeArrayLength = nodeArray.length;
                long[] nodeArrayHandles = new long[nodeArrayLength];
                // Maps each native layer ID to the dataset that reported it; AddressMatchResult
                // uses it to turn the dataset index of a match back into a DatasetVector.
                HashMap datasetHashMap = new HashMap();

                int i;
                for(i = 0; i < nodeArrayLength; ++i) {
                    nodeArrayHandles[i] = InternalHandle.getHandle(nodeArray[i]);
                    // Asks the engine which layer IDs belong to this dataset; a null answer adds
                    // nothing to the map.
                    int edgeIDs[] = AddressMatchNative.jni_GetDatasetLayerIDs(this.getHandle(), nodeArrayHandles[i]);
                    if(edgeIDs != null) {
                        for(int j = 0; j < edgeIDs.length; ++j) {
                            Integer key = new Integer(edgeIDs[j]);
                            // For duplicate IDs the earlier dataset wins: if A reports [0, 1] and
                            // B reports [1, 2], the map is {0: A, 1: A, 2: B}.
                            if(!datasetHashMap.containsKey(key)) {
                                datasetHashMap.put(key, nodeArray[i]);
                            }
                        }
                    }
                }

				int resultCount = parameter.getResultCount();
                // Zero is passed when no search region is set.
                long searchRegion = 0L;
                GeoRegion geoRegion = parameter.getSearchRegion();
                if(geoRegion != null) {
                    searchRegion = InternalHandle.getHandle(geoRegion);
                }
				boolean locationReturn = parameter.isLocationReturn();
				boolean dividingWord = parameter.isAddressSegmented();

				// Arguments follow the native signature order: address, dataset handles, result
				// count, region handle, location flag, segmentation flag.
				long resultHandle = AddressMatchNative.jni_Match(this.getHandle(), address,nodeArrayHandles,resultCount,searchRegion,locationReturn,dividingWord);

                AddressMatchResults result = null;
                // A zero result handle yields null rather than an empty result set, so callers
                // must check for null.
                if(resultHandle != 0L) {
                    result = new AddressMatchResults(resultHandle, datasetHashMap);
                }

                return result;
            } else {
                String message = InternalResource.loadString("parameter.getSearchAddress()", "Global_StringIsNullOrEmpty", "addressmatching_resources");
                throw new IllegalArgumentException(message);
            }
        }
    }
	
	/**
	 * 接收一个地址字符串进行地址分词，并返回地址分词结果。
	 *
	 * @param address 需要分词的地址字符串。
	 *
	 * @return 返回分词后的结果。
	 */
	public String segmentAddress(String address) {
		// Segmentation needs only a live handle and a valid license; it does not consult
		// isLoadNeeded(), so it may be called before load().
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSetting()", "Handle_ObjectHasBeenDisposed", "addressmatching_resources");
			throw new IllegalStateException(message);
		} else {
			return AddressMatchNative.jni_SegmentAddress(getHandle(), address);
		}
	}
	
	//判断是否加载资源
	private boolean isLoadNeeded(){
		if(getHandle() == 0){
            String message = InternalResource.loadString("isLoadNeeded()","Handle_ObjectHasBeenDisposed", "addressmatching_resources");
            throw new IllegalStateException(message);
        }
		// After a successful load() both parts are false, and matching is allowed until the
		// setting reports a change.
		return (this.m_setting.isChanged() || !(this.m_isLoaded));
	}
}
