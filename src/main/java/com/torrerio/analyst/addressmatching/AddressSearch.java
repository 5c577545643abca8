/*
 * Wraps a native address-search engine held by a handle. Each constructor first checks a license,
 * and the handle comes either from the deprecated directory constructor or, lazily, from the first
 * setSetting call using the setting's search directory. With a handle in place, match searches by
 * address text using the stored setting's result limit, group names and flags, or by geometry and
 * distance; get reads results from the same handle as AddressMatchResults, and the isValid methods
 * test group names against it. Every query method throws IllegalStateException while the handle is
 * 0, which covers both an object never configured and one already disposed.
 */
package com.torrerio.analyst.addressmatching;

import com.torrerio.data.Geometry;
import com.torrerio.License;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.ProductType;

import java.util.ArrayList;

public class AddressSearch extends InternalHandleDisposable 
{
	/**
	 * Private copy filled by setSetting; getSetting hands out this same object, so values changed
	 * through it are used by the next match.
	 */
	private AddressSearchSetting m_setting;
	private License m_license;
	
	/**
	 * Creates no native handle, so setSetting must be called before any query or each query throws
	 * IllegalStateException.
	 */
	public AddressSearch()
    {
		checkLicense();
		
		m_setting = new AddressSearchSetting();
    }
	
	public AddressSearchSetting getSetting()
    {
        return m_setting;
    }

    /**
     * Only a call made while no handle exists creates one, from value's search directory; later
     * calls copy the new values into m_setting but keep the existing handle, so a new search
     * directory is stored without reopening anything. A zero handle from native code throws
     * IllegalArgumentException and leaves the object without a handle. Values go through
     * m_setting's setters, which check them again, and later edits to value do not reach this
     * object.
     */
    public void setSetting(AddressSearchSetting value)
    {
        if (value == null)
        {
        	String message = InternalResource.loadString("setAnalystSetting(NetworkAnalystSetting value)", "Global_ArgumentNull", "addressmatching_resources"); //setAnalystSetting(NetworkAnalystSetting value)中的value参数不能为 null。
            throw new NullPointerException(message);
        }

        if (this.getHandle() == 0)
        {            
            long handle = AddressMatchNative.jni_New(value.getSearchDirectory());
    		if(handle==0)
    		{
    			String message = InternalResource.loadString("indexDirectory", "Global_ArgumentNull", "addressmatching_resources"); //indexDirectory 参数不能为 null。
                throw new IllegalArgumentException(message);
    		}
    		setHandle(handle, true);
        }
        m_setting.setMaxResultCount(value.getMaxResultCount());
        m_setting.setSearchDirectory(value.getSearchDirectory());
        m_setting.setTopGroupName(value.getTopGroupName());
        m_setting.setSecondaryGroupName(value.getSecondaryGroupName());
        m_setting.setLowestGroupName(value.getLowestGroupName());
        m_setting.setAddressSegmented(value.isAddressSegmented());
        m_setting.setLocationReturn(value.isLocationReturn())  ;  
    }
		
    /**
	 * @param indexDirectory 索引库目录
	 * @deprecated 已过时
	 */
	@Deprecated
	public AddressSearch(String indexDirectory)
	{
		checkLicense();
		
		m_setting = new AddressSearchSetting();
		// Opens the handle straight from the directory with jni_New1 instead of going through
		// setSetting, so m_setting keeps its defaults and has no search directory.
		long handle = AddressMatchNative.jni_New1(indexDirectory);
		if(handle==0)
		{
			String message = InternalResource.loadString("indexDirectory", "Global_ArgumentNull", "addressmatching_resources"); //indexDirectory 参数不能为 null。
            throw new IllegalArgumentException(message);
		}
		setHandle(handle, true);
	}
	
	/**
	 * Keeps whatever license object InternalToolkitAddressMatching returns so that dispose can
	 * disconnect and release it.
	 */
	private void checkLicense(){
		ArrayList<ProductType> products = InternalToolkitAddressMatching.managerProducts(InternalToolkitAddressMatching.getAddressMatchingProducts()) ; 
		m_license =InternalToolkitAddressMatching.verifyLicense(products) ; 

	}
	/**
	 * The null check and the reset to null make repeated calls harmless.
	 */
	private void unLoadLicense(){
		if(m_license!=null){
			m_license.disconnect();
			m_license.dispose();
			m_license = null ; 
		}
	}
	
	private void verifyLicense(){
		int code = m_license.verify() ; 
		if(code!=0){
			String message = License.getErrorMessage(code) ; 
            throw new IllegalStateException(message);
		}
	}
    
	/**
	 * Releases the license before the native handle, and zeroes the handle so a second dispose
	 * skips the native delete and later queries throw IllegalStateException.
	 */
	@Override
	public void dispose()
	{
		unLoadLicense() ; 
		if(this.getHandle() != 0)
		{
			AddressMatchNative.jni_Delete1(this.getHandle());
			this.setHandle(0);
			clearHandle();
		}
	}
	/**
	 * 执行地址查询
	 * @param searchCity  搜索的城市名，如”北京市”
	 * @param searchAddress  查询的地址
	 * @param resultCount    结果需要的条数
	 * @deprecated 已过时
	 */
	@Deprecated
	public AddressMatchResults match(String searchCity ,String searchAddress ,int resultCount)
	{
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("match(String searchCity, String searchAddress, int resultCount)", "Handle_ObjectHasBeenDisposed", "addressmatching_resources"); //match(String searchCity, String searchAddress, int resultCount)中this对象的handle为0，说明 this 对象已经被释放了。
			throw new IllegalStateException(message);
		}
		if(searchAddress == null || searchAddress.trim().length() == 0) 
		{
			String message = InternalResource.loadString("searchAddress", "Global_StringIsNullOrEmpty", "addressmatching_resources"); //searchAddress 参数不能为 null 或空。
            throw new IllegalArgumentException(message);
		}
		if(resultCount<=0) 
		{
			String message = InternalResource.loadString("resultCount", "Global_ShouldGreaterThanZero", "addressmatching_resources"); //resultCount 参数值必须大于0。
            throw new IllegalStateException(message);
		}
		// The native call takes the address before the city; a zero result handle yields null
		// rather than an empty result set.
		long resultHandle =  AddressMatchNative.jni_Match1(this.getHandle(), searchAddress,searchCity, resultCount) ; 
		AddressMatchResults results = null;
		if(resultHandle != 0)
		{
			results = new AddressMatchResults(resultHandle,null);
		}
		return results ;
	}
	
	/**
     * 判断设置的字段名称是否在索引库中可搜索
     */
    public boolean isValidTopGroupName(String value){
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("isTopGroupNameSetValid(String value)","Handle_ObjectHasBeenDisposed","addressmatching_resources"); 
	    	throw new IllegalStateException(message);
		}
		if(value == null)
		{
			String message = InternalResource.loadString("isTopGroupNameSetValid(String value)", "Global_ArgumentNull", "addressmatching_resources"); 
			throw new NullPointerException(message);
		}
		return AddressMatchNative.jni_IsValidTopGroupName(this.getHandle(), value);
    }
    
    /**
     * Same order of checks as isValidTopGroupName: handle first, then null, then the native test
     * against the index opened by this handle.
     */
    public boolean isValidSecondaryGroupName(String value){
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("isSecondaryGroupNameSetValid(String value)","Handle_ObjectHasBeenDisposed","addressmatching_resources"); 
	    	throw new IllegalStateException(message);
		}
		if(value == null)
		{
			String message = InternalResource.loadString("isSecondaryGroupNameSetValid(String value)", "Global_ArgumentNull", "addressmatching_resources"); 
			throw new NullPointerException(message);
		}
		return AddressMatchNative.jni_IsValidSecondaryGroupName(this.getHandle(),value);
    }
    
    public boolean isValidLowestGroupName(String value){
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("isLowestGroupNameSetValid(String value)","Handle_ObjectHasBeenDisposed","addressmatching_resources"); 
	    	throw new IllegalStateException(message);
		}
		if(value == null)
		{
			String message = InternalResource.loadString("isLowestGroupNameSetValid(String value)", "Global_ArgumentNull", "addressmatching_resources"); 
			throw new NullPointerException(message);
		}
		return AddressMatchNative.jni_IsValidLowestGroupName(this.getHandle(),value);
    }
    
    /**
     * 执行地址匹配
     * @param searchAddress  查询的地址 
     */
    public int match(String searchAddress){
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("match(String searchAddress)","Handle_ObjectHasBeenDisposed","addressmatching_resources"); 
	    	throw new IllegalStateException(message);
		}
		
		if(searchAddress == null || searchAddress.trim().length() == 0) 
		{
			String message = InternalResource.loadString("searchAddress", "Global_StringIsNullOrEmpty", "addressmatching_resources"); //searchAddress 参数不能为 null 或空。
            throw new IllegalArgumentException(message);
		}		
		
		// Returns the native int directly and keeps no results on the Java side; the limit, the
		// three group names and the two flags are read from m_setting at call time, so changing
		// the setting between calls changes the next search.
		return AddressMatchNative.jni_Match2(this.getHandle(), searchAddress,
				              this.m_setting.getMaxResultCount(),
							  this.m_setting.getTopGroupName(),
							  this.m_setting.getSecondaryGroupName(),
							  this.m_setting.getLowestGroupName(),
							  this.m_setting.isLocationReturn(),
							  this.m_setting.isAddressSegmented()) ; 
    }
    
    /**
     * Searches around a geometry within dDistance and passes only the result limit from the
     * setting; group names and flags are not sent. A distance of 0 is accepted and only negative
     * values throw.
     */
    public int match(Geometry geometry,double dDistance){
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("match(String searchAddress)","Handle_ObjectHasBeenDisposed","addressmatching_resources"); 
	    	throw new IllegalStateException(message);
		}
		
		if(geometry == null)
		{
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "addressmatching_resources"); //geometry 参数不能为 null。
            throw new NullPointerException(message);
		}
		
		// The geometry must still own a native handle; a disposed geometry throws
		// IllegalStateException instead of NullPointerException.
		long geometryHandle = com.torrerio.data.InternalHandle.getHandle(geometry);
        if (geometryHandle == 0)
        {
        	String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "addressmatching_resources"); //geometry 对象的handle为0，说明 geometry 对象已经被释放了
            throw new IllegalStateException(message);
        }
        
        if(dDistance < 0) 
        {
        	String message = InternalResource.loadString("dDistance", "Global_ShouldGreaterThanZero", "addressmatching_resources"); //dDistance 参数值必须大于0。
            throw new IllegalArgumentException(message);
		}

		return AddressMatchNative.jni_Match3(this.getHandle(),
	              this.m_setting.getMaxResultCount(),
	              geometryHandle,
				  dDistance) ; 
    }
    
    /**
     * 分页查询结果
     * @param resultCount
     * @param startPosition
     */
    public AddressMatchResults get(int resultCount,int startPosition){
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("match(String searchAddress)","Handle_ObjectHasBeenDisposed","addressmatching_resources"); 
	    	throw new IllegalStateException(message);
		}
		// resultCount must be at least 1 while startPosition may be 0; both failures throw
		// IllegalStateException. Having no query argument, get reads from the state held by this
		// handle, and a zero result handle yields null.
		if(resultCount<=0) 
		{
			String message = InternalResource.loadString("resultCount", "Global_ShouldGreaterThanZero", "addressmatching_resources"); //resultCount 参数值必须大于0。
            throw new IllegalStateException(message);
		}
		if(startPosition<0)
		{
			String message = InternalResource.loadString("startPosition", "Global_ShouldGreaterThanZero", "addressmatching_resources"); //startPosition 参数值必须大于0。
            throw new IllegalStateException(message);
		}
		long resultHandle = AddressMatchNative.jni_GetMatchResults(this.getHandle(), resultCount, startPosition);
		AddressMatchResults results = null ;
		if(resultHandle!=0)
		{
			results = new AddressMatchResults(resultHandle,null);
		}
		return  results;
    }
    
    /**
     * Allocates a new PrjCoordSys and lets native code fill it through its handle; returns null
     * when native code reports failure, otherwise the filled object.
     */
    public PrjCoordSys getPrjCoordSys(){
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getPrjCoordSys()","Handle_ObjectHasBeenDisposed","addressmatching_resources"); 
	    	throw new IllegalStateException(message);
		}
		
	    PrjCoordSys prjCoordSys = new PrjCoordSys();
	    long prjHandle = com.torrerio.data.InternalHandle.getHandle(prjCoordSys);
		boolean bresult = AddressMatchNative.jni_GetPrjCoordSys(this.getHandle(),prjHandle);
		if(!bresult)
		{
			return null ; 
		}
		return prjCoordSys;
    }
    
}
