/*
 * Wraps a native 3D transportation network analyst. The constructor checks the license and creates
 * the native object, and the setting object collects changes. load pushes those changes to native
 * code through setAnalsytSettingToUGC and loads the network and turn models. findPath and check
 * then run against that loaded state. Flags on the shared setting (need-set, need-load-model,
 * need-load-turn-model) decide what load must redo, and m_modelLoaded records whether the last
 * load brought both models up. After dispose, the methods that test the handle throw
 * IllegalStateException.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfos;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;
import java.util.HashMap;

public class TransportationAnalyst3D extends InternalHandleDisposable{

	/**
	 * Shared setting object. setAnalystSetting copies into it instead of replacing it, so a
	 * reference obtained from getAnalystSetting stays current. clearHandle drops it during
	 * dispose.
	 */
	private TransportationAnalystSetting3D	m_analystSetting = null;
	/**
	 * True only when the last load brought up both the network model and the turn model.
	 * isLoadModelNeeded reads it to gate findPath.
	 */
	private boolean m_modelLoaded=false;
	//license验证
	private License								m_license;
	
	/**
	 * Three native handles that jni_New, jni_LoadObject and jni_Delete all receive. jni_FindPath
	 * uses slot 0 rather than the main handle. dispose zeroes and drops the array.
	 */
	private long m_analystHandles[] = null;
	
	public TransportationAnalyst3D() {
		super();
		checkLicense();
		m_analystHandles = new long[3];
		long handle = TransportationAnalyst3DNative.jni_New(m_analystHandles);
		setHandle(handle, true);
		m_analystSetting = new TransportationAnalystSetting3D();
		m_modelLoaded = false;
	}
	
	private void checkLicense()
	{
		// Builds the product list required for the 3D network analyst and asks the toolkit for a
		// license covering it. The License object is kept so that load and check can verify it
		// again on each call.
		ArrayList<ProductType> products = InternalToolkitNetworkAnalyst3D.managerProducts(InternalToolkitNetworkAnalyst3D.getRealspaceNetworkAnalystProducts());
		m_license = InternalToolkitNetworkAnalyst3D.verifyLicense(products);
	}
	
	private void unLoadLicense(){
		if (m_license != null) {
			m_license.disconnect();
			m_license.dispose();
			m_license = null;
		}
	}
	
	private void verifyLicense()
	{
		// A non-zero code is turned into the library's error message and thrown, so load and check
		// stop before touching native state.
		int result = m_license.verify();
		
		if (result != 0) {
			String message = License.getErrorMessage(result);
			throw new IllegalStateException(message);
		}
	}
	
	@Override
	public void dispose() {
		// The license is released on every call. Native teardown runs only while a handle exists,
		// so a second dispose does nothing more.
		unLoadLicense();
		if(getHandle()!= 0) {
			// The handle array goes back to native code together with the main handle, matching
			// how jni_New received it.
			TransportationAnalyst3DNative.jni_Delete(this.getHandle() , m_analystHandles);
			setHandle(0);
			m_analystHandles[0] = 0;
			m_analystHandles[1] = 0;
			m_analystHandles[2] = 0;
			m_analystHandles = null;
			clearHandle();
		}

	}
	
	public boolean load() {
		// The license is verified on every load, before the disposed check.
		verifyLicense();
		if( getHandle() == 0 ){
			String message = InternalResource.loadString( "load()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		// Pending settings are validated and pushed to native code first. Any validation error is
		// thrown from here and leaves the need-set flag on.
		if(m_analystSetting.getNeedSet()){
			setAnalsytSettingToUGC();
		}
		
		boolean result = false;
		boolean turnResult = false;

		// Both flags are read once up front, so the later jni_LoadObject decision reflects what
		// this call actually reloaded.
		boolean needLoadModel = m_analystSetting.getNeedLoadModel();
		boolean needLoadTurnModel = m_analystSetting.getNeedLoadTurnModel();

		if(needLoadModel){
			// Errors are cleared first so that getLastError reports only the failure of this
			// jni_LoadModel call.
			Toolkit.clearErrors();
			result = TransportationAnalyst3DNative.jni_LoadModel(getHandle());
			if (!result) {
				// The flag stays set so that a later load retries. m_modelLoaded is left as it was
				// because the exception is thrown first.
				m_analystSetting.setNeedLoadModel(true);
				String strMessage = Toolkit.getLastError();
				throw new IllegalArgumentException(strMessage);
			}
			m_analystSetting.setNeedLoadModel(false);
		}else{
			result = true;
		}
		
		DatasetVector turnDataset = null;
		if(needLoadTurnModel)
		{
			turnDataset = m_analystSetting.getTurnDataset();
			// With no usable turn dataset, the native turn model is unloaded instead, and that
			// counts as success.
			if (turnDataset == null || InternalHandle.getHandle(turnDataset) == 0) {
				TransportationAnalyst3DNative.jni_UnLoadTurnModel(getHandle());
				turnResult = true;
			}else{
				turnResult = TransportationAnalyst3DNative.jni_LoadTurnModel(getHandle());
			}

			// A failed turn load keeps its flag so the next load tries again. Unlike a failed
			// network load, it does not throw.
			if(turnResult){
				m_analystSetting.setNeedLoadTurnModel(false);
			}else{
				m_analystSetting.setNeedLoadTurnModel(true);
			}
		}else{
			turnResult = true;
		}

		boolean load = true;
		// Native objects are rebuilt into m_analystHandles only when something was reloaded. If
		// nothing needed loading, load returns true without any native work.
		if (needLoadModel || needLoadTurnModel) {
			load = TransportationAnalyst3DNative.jni_LoadObject(getHandle(), m_analystHandles);
		}

		// m_modelLoaded follows only the two model loads. The jni_LoadObject outcome affects just
		// the return value.
		if(result && turnResult){
			m_modelLoaded = true;
		}else{
			m_modelLoaded = false;
		}
		return result && turnResult && load;
	}
	
	public TransportationAnalystSetting3D getAnalystSetting() {
		if( getHandle() == 0 ){
			String message = InternalResource.loadString( "getAnalystSetting()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		return m_analystSetting;
	}
	
	public void setAnalystSetting( TransportationAnalystSetting3D value ){
	
		if( getHandle() == 0 ){
			String message = InternalResource.loadString( "setAnalystSetting(NetworkAnalystSetting value)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if( value == null ){
			String message = InternalResource.loadString( "setAnalystSetting(NetworkAnalystSetting value)", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

	    // Copying into the existing object keeps references from getAnalystSetting valid. A value
	    // equal to the current setting is skipped.
	    if( !getAnalystSetting().equals( value))
	    {
	    	 m_analystSetting.copyFrom( value);
	    }
	}
	
	public TransportationAnalystResult3D findPath(TransportationAnalystParameter3D parameter) {
		if( getHandle() == 0 ){
			String message = InternalResource.loadString( "findPath(TransportationAnalystParameter parameter, boolean hasLeastEdgeCount)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		// Requires a successful load with no settings changed since. Otherwise the caller must
		// call load first.
		if( isLoadModelNeeded()){
			String message = InternalResource.loadString( "", "TransportationAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		if(parameter== null ){
			String message = InternalResource.loadString( "parameter", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		
		// At least one stop is required, given either as node IDs or as points. The call fails
		// only when both are null or empty.
		if( ((parameter.getNodes() == null || parameter.getNodes().length == 0) && 
				(parameter.getPoints() == null || parameter.getPoints().getCount() == 0 )) )
		{
			String message = InternalResource.loadString( "parameter", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		
		String weightName = parameter.getWeightName();
		// A blank weight name defaults to the first configured weight. setAnalsytSettingToUGC
		// rejects an empty weight list before it clears need-set.
		if( weightName == null || weightName.trim().length() == 0)
		{
			parameter.setWeightName(m_analystSetting.getWeightFieldInfos().get(0).getName());
		}
		else
		{
			// A named weight must match one of the configured weight infos, found by indexOf on
			// the name.
			if( m_analystSetting.getWeightFieldInfos().indexOf( weightName) < 0)
			{
				String message = InternalResource.loadString( "parameter.getWeightName()", "TransportationAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		//把转角权重字段也传过去
		String turnWeightField = parameter.getTurnWeightField();
		// A null turn weight field is passed on as an empty string. The caller's null is put back
		// after the search.
		if(null==parameter.getTurnWeightField()){
			parameter.setTurnWeightField("");
		}
		
		long result = 0;
		
		// A zero native handle on the parameter is reported the same way as a null argument.
		long parameterHandle = InternalHandle.getHandle( parameter);
		if (parameterHandle == 0) {
			String message = InternalResource.loadString( "parameter", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}

		boolean hasLeastEdgeCount = false;
		
		// Least-edge-count mode is always off in this call.
		result = TransportationAnalyst3DNative.jni_FindPath(m_analystHandles[0], InternalHandle.getHandle(parameter), hasLeastEdgeCount);
		// restore the caller's original weight name and turn weight field
		parameter.setWeightName(weightName);
		parameter.setTurnWeightField(turnWeightField);
		InternalHandleDisposable.makeSureNativeObjectLive( parameter);

		// A zero result handle means no path was produced and is returned as null rather than
		// thrown.
		if( result != 0 ){
			return new TransportationAnalystResult3D(result);
		}
		else{
			return null;
		}

	}

	/**
	 * Called from dispose once the native handles are released.
	 */
	protected void clearHandle(){

		if( m_analystSetting != null ){
			m_analystSetting = null;
		}
	}
	
	void setAnalsytSettingToUGC(){
		// Returns at once when nothing is pending, so repeated calls from load and check are
		// harmless.
		if(!m_analystSetting.getNeedSet()){
			return;
		}
		DatasetVector networkDataset = m_analystSetting.getNetworkDataset();
		
		// Checks run in this order: the network dataset is present and NETWORK3D, the network ID
		// fields, then the optional turn dataset, then the weights. The first failure throws and
		// leaves need-set true.
		if (null == networkDataset || InternalHandle.getHandle(networkDataset) == 0){			
			String message = InternalResource.loadString("m_analystSetting.getNetworkDataset()", "TransportationAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		DatasetType networkDatasetType =  networkDataset.getType();
		if( networkDatasetType != DatasetType.NETWORK3D){
			String message = InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()", "TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		long networkDatasetHandle = InternalHandle.getHandle(networkDataset);

		// Fixed positional layout handed to jni_SetAnalystSettingToUGC. Slots 0-3 hold the node,
		// edge, from-node and to-node ID fields. Slots 4-6 hold the turn node and turn from/to
		// edge fields, 7-8 the node and edge name fields, and 9 the rule field.
		String[] fields = new String[10];

		fields[0] = m_analystSetting.getNodeIDField();
		fields[1] = m_analystSetting.getEdgeIDField();
		fields[2] = m_analystSetting.getFNodeIDField();
		fields[3] = m_analystSetting.getTNodeIDField();
		fields[4] = m_analystSetting.getTurnNodeIDField();
		fields[5] = m_analystSetting.getTurnFEdgeIDField();
		fields[6] = m_analystSetting.getTurnTEdgeIDField();
		fields[7] = m_analystSetting.getNodeNameField();
		fields[8] = m_analystSetting.getEdgeNameField();
		fields[9] = m_analystSetting.getRuleField();		

		DatasetVector turnDataset = m_analystSetting.getTurnDataset();
		// An unopened turn dataset is opened before its type and fields are inspected.
		if( turnDataset != null && !turnDataset.isOpen()){
			turnDataset.open();
		}
		
		String[] turnWeightFields = m_analystSetting.getTurnWeightFields();
		String[] ftSingleWayRuleValues = m_analystSetting.getFTSingleWayRuleValues();
		String[] tfSingleWayRuleValues = m_analystSetting.getTFSingleWayRuleValues();
		String[] prohibitedWayRuleValues = m_analystSetting.getProhibitedWayRuleValues();
		String[] twoWayRuleValues = m_analystSetting.getTwoWayRuleValues();

		// Only the four ID fields are checked against the network dataset. The name and rule
		// fields are passed to native code without a check.
		String[] analystFields = new String[4];
		analystFields[0] = fields[0];
		analystFields[1] = fields[1];
		analystFields[2] = fields[2];
		analystFields[3] = fields[3];

		if( !isNetworkFieldsAllRight(analystFields, networkDataset)){
			String message = InternalResource.loadString( "fields", "TransportationAnalystSetting_FieldIsNotInNetworkDataset", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// The turn dataset handle stays zero when no turn dataset is set.
		long turnDatasetHandle = 0;
		if (turnDataset != null) {
			turnDatasetHandle = InternalHandle.getHandle(turnDataset);

			DatasetType turnDatasetType = turnDataset.getType();
			if( turnDatasetType != DatasetType.TABULAR){
				String message = InternalResource.loadString( "m_analystSetting.getTurnDataset().getType()", "TransportationAnalyst_DatasetTypeMustBeTabular", "networkanalyst3d_resources");
				throw new IllegalStateException(message);
			}

			// When a turn dataset is set, all three turn ID fields must be non-blank. Without one
			// they are not checked.
			if(fields[4] == null || fields[4].trim().length() == 0){
				String message = InternalResource.loadString("m_analystSetting.getTurnNodeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
				throw new IllegalStateException(message);
			}
			if(fields[5] == null || fields[5].trim().length() == 0){
				String message = InternalResource.loadString("m_analystSetting.getTurnFEdgeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
				throw new IllegalStateException(message);
			}
			if(fields[6] == null || fields[6].trim().length() == 0){
				String message = InternalResource.loadString("m_analystSetting.getTurnTEdgeIDField()", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
				throw new IllegalStateException(message);
			}

			String[] turnFields = new String[3];
			turnFields[0] = fields[4];
			turnFields[1] = fields[5];
			turnFields[2] = fields[6];
			
			if( !isTurnFieldsAllRight(turnFields, turnDataset)){
				String message = InternalResource.loadString( "fields", "TransportationAnalystSetting_FieldIsNotInTurnDataset", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}

			// The turn weight field names are tested against the turn dataset with the same
			// routine.
			if( !isTurnFieldsAllRight(turnWeightFields, turnDataset)){
				String message = InternalResource.loadString( "turnWeightFields", "TransportationAnalystSetting_FieldIsNotInTurnDataset", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}

		WeightFieldInfos3D weightFieldInfos = m_analystSetting.getWeightFieldInfos();
		if( weightFieldInfos == null || weightFieldInfos.getCount() <= 0){
			String message = InternalResource.loadString( "m_analystSetting.getWeightFieldInfos()", "TransportationAnalyst_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		String[] weightNames = null;
		String[] ftWeightFields = null;
		String[] tfWeightFields = null;
		
		// Weight infos are flattened into three parallel arrays, where index i of each describes
		// the same weight.
		int weightFieldInfoCount = weightFieldInfos.getCount();

		weightNames = new String[weightFieldInfoCount];
		ftWeightFields = new String[weightFieldInfoCount];
		tfWeightFields = new String[weightFieldInfoCount];
		
		for (int i = 0; i < weightFieldInfoCount; i++){			
			weightNames[i] = weightFieldInfos.get(i).getName();
			ftWeightFields[i] = weightFieldInfos.get(i).getFTWeightField();
			tfWeightFields[i] = weightFieldInfos.get(i).getTFWeightField();
		}
		
		int[] barrierNodes = m_analystSetting.getBarrierNodes();
		int[] barrierEdges = m_analystSetting.getBarrierEdges();
		double tolerance = m_analystSetting.getTolerance();
		String edgeFilter = m_analystSetting.getEdgeFilter();
		TransportationAnalyst3DNative.jni_SetAnalystSettingToUGC(getHandle(), networkDatasetHandle,
				turnDatasetHandle, fields,
				weightNames, ftWeightFields,tfWeightFields, turnWeightFields,
				barrierNodes, barrierEdges,
				ftSingleWayRuleValues, tfSingleWayRuleValues,
				prohibitedWayRuleValues, twoWayRuleValues, tolerance,
				edgeFilter);
		// Cleared only after the native call returns, so a validation error leaves the settings
		// pending for the next load.
		m_analystSetting.setNeedSet(false);
	}
	
	private boolean isLoadModelNeeded(){
		if( getHandle() == 0 ){
			String message = InternalResource.loadString( "isLoadModelNeeded()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// True when settings are pending or when the last load did not bring both models up.
		return m_analystSetting.getNeedSet() || !m_modelLoaded;
	}
    
    /**
     * Tests the node ID field, fields[0], against the network's child dataset and the remaining
     * entries against the network dataset itself. A true answer from isAvailableFieldName for any
     * of them makes the result false.
     */
    private static boolean isNetworkFieldsAllRight(String[] fields, DatasetVector networkDataset)
    {
        boolean bResult = true;

        if (!networkDataset.open())
        {
        	networkDataset.open();
        }
        
        // the node ID field lives in the child (node) dataset
        if (networkDataset.getChildDataset().isAvailableFieldName(fields[0]))
        {
            return false;
        }

        int count = fields.length;

        for (int i = 1; i < count; i++)
        {
            if (networkDataset.isAvailableFieldName(fields[i]))
            {
                bResult = false;                
                break;
            }
        }

        return bResult;
    }

    /**
     * Applies the same isAvailableFieldName test to the entries from index 1 onward, stopping at
     * the first true answer.
     */
    private static boolean isTurnFieldsAllRight(String[] fields, DatasetVector networkDataset)
    {
        boolean bResult = true;

        int count = fields.length;

        for (int i = 1; i < count; i++)
        {
            if (networkDataset.isAvailableFieldName(fields[i]))
            {
                bResult = false;
                break;
            }
        }

        return bResult;
    }
	
	/**
	 * Like load, verifies the license and pushes pending settings before asking native code for
	 * the network's error list.
	 */
	public TransportationAnalystCheckResult3D check() {
		verifyLicense();
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Check(List<Integer> arcErrorInfos, List<Integer> nodeErrorInfos)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (m_analystSetting.getNeedSet()) {
			setAnalsytSettingToUGC();
		}
		int[] result = TransportationAnalyst3DNative.jni_Check(getHandle());
		// A null or too-short array yields null. Exactly three entries, meaning the counts alone,
		// yields an empty result.
		if (result == null || result.length < 3) {
			return null;
		}

		HashMap<Integer, Integer> arcErrorInfos = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> nodeErrorInfos = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> turnErrorInfos = new HashMap<Integer, Integer>();
		if (result.length == 3) {
			return new TransportationAnalystCheckResult3D(nodeErrorInfos, arcErrorInfos);
		}

		// layout: three counts, then (ID, error) pairs for nodes, arcs and turns
		int nNodeError = result[0];
		int nArcError = result[1];
		int nTurnError = result[2];

		int nID, nError;
		int i = 0;
		int nIndex = 3;
		// Each count is a number of array slots, two per entry, because the loops step by 2.
		// Example: {4,2,0,10,1,11,3,20,5} gives node 10→1 and node 11→3, arc 20→5, and no turns.
		int nIndexTo = nIndex + nNodeError;

		for (i = nIndex; i < nIndexTo; i += 2) {
			nID = result[i];
			nError = result[i + 1];
			nodeErrorInfos.put(Integer.valueOf(nID), Integer.valueOf(nError));
		}
		nIndex = nIndexTo;
		nIndexTo += nArcError;

		for (i = nIndex; i < nIndexTo; i += 2) {
			nID = result[i];
			nError = result[i + 1];
			arcErrorInfos.put(Integer.valueOf(nID), Integer.valueOf(nError));
		}
		nIndex = nIndexTo;
		nIndexTo += nTurnError;

		for (i = nIndex; i < nIndexTo; i += 2) {
			nID = result[i];
			nError = result[i + 1];
			turnErrorInfos.put(Integer.valueOf(nID), Integer.valueOf(nError));
		}

		// Only the node and arc maps go into the result.
		return new TransportationAnalystCheckResult3D(nodeErrorInfos, arcErrorInfos);
	}
	//检查权重字段是否可用
	boolean checkWeightField(){
		// Each weight field is queried with an always-false filter so that only the result schema
		// comes back. The code then looks for the requested field name in it, compared
		// case-insensitively.
		QueryParameter parameter = new QueryParameter();
		parameter.setCursorType(com.torrerio.data.CursorType.STATIC);
		parameter.setHasGeometry(false);
		parameter.setAttributeFilter("1<0");
		DatasetVector dataset = m_analystSetting.getNetworkDataset();
		// Returns false only when there is no network dataset. Otherwise a missing FT or TF field
		// throws, and passing every check returns true.
		if (dataset == null) {
			return false;
		}
		for (int i = 0; i < m_analystSetting.getWeightFieldInfos().getCount(); i++) {
			String FTWeight = m_analystSetting.getWeightFieldInfos().get(i).getFTWeightField();
			String TFWeight = m_analystSetting.getWeightFieldInfos().get(i).getTFWeightField();
			parameter.setResultFields(new String[] { FTWeight });
			Recordset recordset = dataset.query(parameter);
			FieldInfos infos = recordset.getFieldInfos();
			int count = infos.getCount();
			boolean isFTAvailable = false;
			for (int j = 0; j < count; j++) {
				String fieldName = infos.get(j).getName();
				if (fieldName.equalsIgnoreCase(FTWeight)) {
					isFTAvailable = true;
				}
			}
			if (!isFTAvailable) {
				String message = InternalResource.loadString( FTWeight, "Global_EnumValueIsError", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
			recordset.dispose();
			// The TF field is checked by a second query that reuses the same parameter.
			parameter.setResultFields(new String[] { TFWeight });
			recordset = m_analystSetting.getNetworkDataset().query(parameter);
			infos = recordset.getFieldInfos();
			count = infos.getCount();
			boolean isTFAvailable = false;
			for (int j = 0; j < count; j++) {
				String fieldName = infos.get(j).getName();
				if (fieldName.equalsIgnoreCase(TFWeight)) {
					isTFAvailable = true;
				}
			}
			if (!isTFAvailable) {
				String message = InternalResource.loadString( TFWeight, "Global_EnumValueIsError", "networkanalyst3d_resources");

				throw new IllegalArgumentException(message);
			}
			recordset.dispose();
		}
		return true;
	

	}
}
