/*
 * Wraps a native 3D facility-network analyst held through an inherited handle. The constructor
 * verifies the license and creates the native object. A FacilityAnalystSetting3D holds the
 * dataset, field names, weight fields and barriers. Callers configure that setting, then call
 * load(): it pushes the settings with setAnalsytSettingToUGC and loads the model. Only after that
 * do trace, source/sink, path, critical-facility and burst analyses run; each refuses while
 * isLoadModelNeeded() is true. Native results arrive as flat int arrays with leading counts and
 * are unpacked into result objects. dispose() frees the native object and releases the license.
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

/**
 * Owns one native analyst object through the inherited handle. A handle of 0 means disposed, and
 * almost every method throws IllegalStateException in that case.
 */
public class FacilityAnalyst3D extends InternalHandleDisposable{

	/**
	 * The one settings object this analyst uses for its whole life. setAnalystSetting copies into
	 * it rather than replacing the reference. Its need-set and need-load-model flags drive load(),
	 * check() and isLoadModelNeeded().
	 */
	private FacilityAnalystSetting3D m_analystSetting = null;
	/**
	 * License obtained in the constructor. verifyLicense dereferences it, and unLoadLicense sets
	 * it back to null during dispose().
	 */
	private License m_license;
	/**
	 * The license is checked before the native object is created, so a failing check throws before
	 * any native handle exists.
	 */
	public FacilityAnalyst3D(){
		checkLicense();
		long handle = FacilityAnalyst3DNative.jni_New();
		this.setHandle(handle, true);
		m_analystSetting = new FacilityAnalystSetting3D();
		// No model has been loaded yet, so isLoadModelNeeded() reports true and every analysis
		// throws until load() succeeds.
		m_modelLoaded = false;
	}
	
	/**
	 * Returns the held settings object itself, not a copy. Changes made through it are picked up
	 * by the next load() or check().
	 */
	public FacilityAnalystSetting3D getAnalystSetting() {
		if(this.getHandle()==0){
			String message= InternalResource.loadString("getAnalystSetting()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return m_analystSetting;
	}

	/**
	 * Rejects a disposed analyst and a null argument. Otherwise it transfers value's contents with
	 * copyFrom into the existing setting, so the field reference never changes.
	 */
	public void setAnalystSetting(FacilityAnalystSetting3D value) {
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("setAnalystSetting(FacilityAnalystSetting value)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(value == null){
			String message = InternalResource.loadString("setAnalystSetting(FacilityAnalystSetting value)", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		// The copy is skipped when the two settings already compare equal under
		// FacilityAnalystSetting3D's equals.
		if(!getAnalystSetting().equals(value)){
			m_analystSetting.copyFrom(value);
		}
	}
	
	/**
	 * Pushes pending settings, then loads the native model only when the setting requests a load.
	 * Every path either returns true or throws IllegalArgumentException carrying the native last
	 * error, so false is never returned here.
	 */
	public boolean load() {
		verifyLicense();
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;
		// Settings changed since the last push are sent first, so the model load works on the
		// current dataset, fields, weights and barriers.
		if(m_analystSetting.getNeedSet()){
			setAnalsytSettingToUGC();
		}
		boolean needLoadModel = m_analystSetting.getNeedLoadModel();
		//模型不用重新加载，m_modelLoaded为上次的加载情况，must = true 而不是 false
		if(needLoadModel){
			// Clearing the error state first means getLastError below reports this load's failure,
			// not an older one.
			Toolkit.clearErrors();
			result = FacilityAnalyst3DNative.jni_LoadModel(this.getHandle());
			if(!result){
				// The need-load-model flag stays raised after a failure, so the next load()
				// attempts the native load again.
				m_analystSetting.setNeedLoadModel(true);
				String strMessage = Toolkit.getLastError();				
				throw new IllegalArgumentException(strMessage);
			}
			else{
				// Lowered after success, so later load() calls skip the native load until the
				// setting asks for it again.
				m_analystSetting.setNeedLoadModel(false);
			}
		}
		else{
			// No reload was requested, so the call is treated as a success.
			result = true;
		}
		// m_modelLoaded is the flag isLoadModelNeeded() reads. Both branches that reach this point
		// have result true, so it ends up true.
		if(result){
			m_modelLoaded = true;		
		}
		else{
			m_modelLoaded = false;
		}
		return result;
	}
	/**
	 * Runs the native network check and returns error codes keyed by node ID and by arc ID.
	 * Returns null when the native side gives back null or fewer than two ints. Unlike the
	 * analyses, it does not require a loaded model; it only pushes pending settings first.
	 */
	public FacilityAnalystCheckResult3D check()
    {
		verifyLicense();
        if (this.getHandle() == 0)
        {
	        String message = InternalResource.loadString("Check(List<Integer> arcErrorInfos, List<Integer> nodeErrorInfos)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        if (m_analystSetting.getNeedSet())
        {
            setAnalsytSettingToUGC();
        }
        // Expected layout: [nodeSlots, arcSlots, nodeId, nodeError, ..., arcId, arcError, ...],
        // where both counts are numbers of array slots, two per entry.
        int[] result = FacilityAnalyst3DNative.jni_Check(getHandle());
        
        if (result == null || result.length < 2)
        {
            return null;
        }

        HashMap<Integer,Integer> arcErrorInfos = new HashMap<Integer,Integer> ();
        HashMap<Integer,Integer> nodeErrorInfos = new HashMap<Integer,Integer> ();
        // Exactly two ints means only the counts came back, so both maps are returned empty.
        if (result.length == 2)
        {
            return new FacilityAnalystCheckResult3D(nodeErrorInfos, arcErrorInfos);
        }
        // Worked example: result {4, 2, 7, 1, 9, 3, 5, 2}. The node loop reads i=2 as (7,1) and
        // i=4 as (9,3), then stops at 6. The arc loop reads i=6 as (5,2).
        int nNodeError = result[0];
        int nArcError = result[1];

        int nIndexTo = 2 + nNodeError;
        // Each pass consumes one ID and one error code, advancing i by two. The upper bound is 2
        // plus the node slot count.
        for (int i = 2; i < nIndexTo; )
        {
            int nID = result[i];
            int nError = result[++i];
            i++;
            // A repeated ID keeps only the last error code, since each map holds one value per
            // key.
            nodeErrorInfos.put(nID, nError);
        }

        nIndexTo = 2 + nNodeError + nArcError;
        // Arc pairs start right after the node slots, so their start index is shifted by
        // nNodeError.
        for (int i = 2 + nNodeError; i < nIndexTo; )
        {
            int nID = result[i];
            int nError = result[++i];
            i++;
            arcErrorInfos.put(nID, nError);
        }

        // The node map is passed first and the arc map second.
        return new FacilityAnalystCheckResult3D(nodeErrorInfos, arcErrorInfos);
    }
	/**
	 * Finds loops touching the given nodes under the current barriers. The steps run in a fixed
	 * order: license, handle, model state, null array, then each ID must be positive. An empty
	 * array passes every check and is sent to the native call as is.
	 */
	private int[] findLoopsFromNodes(int[] nodeIDs){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findLoopsFromNodes(int[] ids)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Analyses refuse to run while settings are pending or no model is loaded, so load() must
		// follow any setting change.
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(nodeIDs == null){
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		// Every entry is checked, and the message names the index of the first ID that is zero or
		// negative.
		for(int i  = 0; i < nodeIDs.length; i++)
		 {
			if(nodeIDs[i] <=0){
				String message = InternalResource.loadString("nodeIDs["+i+"]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		// isNodeID tells the native search whether the array holds node or edge IDs. Barrier edges
		// and nodes are read from the setting on every call.
		boolean isNodeID = true;
		return FacilityAnalyst3DNative.jni_FindLoops(this.getHandle(), nodeIDs, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
	}
	/**
	 * Same checks and native call as findLoopsFromNodes, but the array holds edge IDs, so isNodeID
	 * is false.
	 */
	private int[] findLoopsFromEdges(int[] edgeIDs){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findLoopsFromEdges(int[] edgeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(edgeIDs == null){
			String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		for(int i  = 0; i < edgeIDs.length; i++)
		 {
			if(edgeIDs[i] <=0){
				String message = InternalResource.loadString("edgeIDs["+i+"]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		boolean isNodeID = false;
		return FacilityAnalyst3DNative.jni_FindLoops(this.getHandle(), edgeIDs, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
	}
	/**
	 * bFindConnected true asks the native function for edges connected to the given nodes. The
	 * unconnected variants pass false to the same function.
	 */
	private int[] findConnectedEdgesFromNodes(int[] nodeIDs){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findConnectedEdgesFromNodes(int[] nodeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
			}
		if(nodeIDs == null){
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		for(int i  = 0; i < nodeIDs.length; i++)
		 {
			if(nodeIDs[i] <=0){
				String message = InternalResource.loadString("nodeIDs["+i+"]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		boolean bFindConnected = true;
		boolean isNodeID = true;
		return FacilityAnalyst3DNative.jni_FindConnectedEdges(this.getHandle(), nodeIDs, bFindConnected, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
	}
	/**
	 * Edge-ID form of findConnectedEdgesFromNodes: same validation, with bFindConnected true and
	 * isNodeID false.
	 */
	private int[] findConnectedEdgesFromEdges(int[] edgeIDs){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findConnectedEdgesFromEdges(int[] edgeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(edgeIDs == null){
			String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		for(int i  = 0; i < edgeIDs.length; i++)
		 {
			if(edgeIDs[i] <=0){
				String message = InternalResource.loadString("edgeIDs["+i+"]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		boolean bFindConnected = true;
		boolean isNodeID = false;
		return FacilityAnalyst3DNative.jni_FindConnectedEdges(this.getHandle(), edgeIDs, bFindConnected, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
	}
	/**
	 * Same native call as findConnectedEdgesFromNodes, but with bFindConnected false.
	 */
	private int[] findUnconnectedEdgesFromNodes(int[] nodeIDs){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findUnconnectedEdgesFromNodes(int[] nodeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(nodeIDs == null){
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		for(int i  = 0; i < nodeIDs.length; i++)
		 {
			if(nodeIDs[i] <=0){
				String message = InternalResource.loadString("nodeIDs[" +i+"]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		boolean bFindConnected = false;
		boolean isNodeID = true;
		return FacilityAnalyst3DNative.jni_FindConnectedEdges(this.getHandle(), nodeIDs, bFindConnected, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
	}
	/**
	 * Edge-ID form of findUnconnectedEdgesFromNodes: both flags false.
	 */
	private int[] findUnconnectedEdgesFromEdges(int[] edgeIDs){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findUnconnectedEdges(int[] edgeIDs)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(edgeIDs == null){
			String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		for(int i  = 0; i < edgeIDs.length; i++)
		 {
			if(edgeIDs[i] <=0){
				String message = InternalResource.loadString("edgeIDs["+i+"]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		boolean bFindConnected = false;
		boolean isNodeID = false;
		return FacilityAnalyst3DNative.jni_FindConnectedEdges(this.getHandle(), edgeIDs, bFindConnected, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
	}
	/**
	 * Has no weightName parameter. It always uses the name of the first weight field in the
	 * setting.
	 */
	private int[] findCommonAncestorsFromNodes(int[] nodeIDs, boolean isUncertainDirectionValid){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findCommonAncestorsFromNodes(int[] nodeIDs, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(nodeIDs == null){
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		for(int i  = 0; i < nodeIDs.length; i++)
		 {
			if(nodeIDs[i] <=0){
				String message = InternalResource.loadString("nodeIDs["+i+"]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		
		String weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		// The ancestor variants pass search mode 0 to jni_FindCommonAncestors, and the catchment
		// variants pass 1 to the same function.
		int nSearchMode = 0;
		boolean isNodeID = true;
		return FacilityAnalyst3DNative.jni_FindCommonAncestors(this.getHandle(), nodeIDs,weightName, isUncertainDirectionValid, nSearchMode,m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
	}
	/**
	 * Edge-ID form of findCommonAncestorsFromNodes, with isNodeID false and search mode 0.
	 */
	private int[] findCommonAncestorsFromEdges(int[] edgeIDs, boolean isUncertainDirectionValid){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findCommonAncestorsFromNodes(int[] edgeIDs, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(edgeIDs == null){
			String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		for(int i  = 0; i < edgeIDs.length; i++)
		 {
			if(edgeIDs[i] <=0){
				String message = InternalResource.loadString("edgeIDs["+i+"]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		
		String weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		int nSearchMode = 0;
		boolean isNodeID = false;
		return FacilityAnalyst3DNative.jni_FindCommonAncestors(this.getHandle(), edgeIDs,weightName, isUncertainDirectionValid, nSearchMode,m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
	}
	/**
	 * Identical to findCommonAncestorsFromNodes except that nSearchMode is 1.
	 */
	private int[] findCommonCatchmentsFromNodes(int[] nodeIDs, boolean isUncertainDirectionValid){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findCommonCatchmentsFromNodes(int[] nodeIDs, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(nodeIDs == null){
			String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		for(int i  = 0; i < nodeIDs.length; i++)
		 {
			if(nodeIDs[i] <=0){
				String message = InternalResource.loadString("nodeIDs["+i+"]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		
		String weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		int nSearchMode = 1;
		boolean isNodeID = true;
		return FacilityAnalyst3DNative.jni_FindCommonAncestors(this.getHandle(), nodeIDs,weightName, isUncertainDirectionValid, nSearchMode,m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
	}
	/**
	 * Edge-ID form of findCommonCatchmentsFromNodes, with search mode 1 and isNodeID false.
	 */
	private int[] findCommonCatchmentsFromEdges(int[] edgeIDs, boolean isUncertainDirectionValid){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findCommonCatchmentsFromEdges(int[] edges, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(edgeIDs == null){
			String message = InternalResource.loadString("edgeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		for(int i  = 0; i < edgeIDs.length; i++)
		 {
			if(edgeIDs[i] <=0){
				String message = InternalResource.loadString("edgeIDs["+i+"]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		
		String weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		int nSearchMode = 1;
		boolean isNodeID = false;
		return FacilityAnalyst3DNative.jni_FindCommonAncestors(this.getHandle(), edgeIDs,weightName, isUncertainDirectionValid, nSearchMode,m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
	}
	
	/**
	 * Validates the handle, model state and node ID, and resolves the weight name. It then calls
	 * jni_FindSource with mode 0 and wraps the nodes, edges and cost in a result.
	 */
	public FacilityAnalystResult3D  findSourceFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findSourceFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(nodeID <=0){
				String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		// Blank means empty after trim, so a name of spaces also selects the first weight field.
		if(weightName == null || weightName.trim().length()==0){
			weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		}
		else{
			// A name that is not blank must be among the weight infos; indexOf returning -1 means
			// it was not found.
			if(m_analystSetting.getWeightFieldInfos().indexOf(weightName)==-1){
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
			// Mode 0 with jni_FindSource gives the source search. findSinkFromNode and
			// findSinkFromEdge pass mode 1 to the same call.
			int nSearchMode = 0;
			boolean isNodeID = true;
			 // The native result holds two arrays: result[0] has node IDs and result[1] has edge
			 // IDs.
			 int[][] result = FacilityAnalyst3DNative.jni_FindSource(this.getHandle(), nodeID, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
			 int[] nodes = result[0];
			 int[] edges = result[1];
			 // The cost comes from a separate native call made after the search, so it reflects
			 // the analysis just run on this handle.
			 double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());
			 FacilityAnalystResult3D facilityPathResult;
			 // A result missing either nodes or edges is returned as null rather than as an empty
			 // result. For example, one node with no edges gives null.
			 if (nodes.length == 0 || edges.length == 0){
				 return null;
			 }
			 else {
				 facilityPathResult = new FacilityAnalystResult3D(nodes, edges, cost);
				 return facilityPathResult;
			 }
	}
	
	/**
	 * Edge-ID form of findSourceFromNode: same weight resolution, mode 0, isNodeID false.
	 */
	public FacilityAnalystResult3D findSourceFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findSourceFromNode(int edgeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(edgeID <=0){
				String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
		}
		if(weightName == null || weightName.trim().length()==0){
			weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		}
		else{
			if(m_analystSetting.getWeightFieldInfos().indexOf(weightName)==-1){
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		int nSearchMode = 0;
		boolean isNodeID = false;
		 int[][] result = FacilityAnalyst3DNative.jni_FindSource(this.getHandle(), edgeID, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
		 int[] nodes = result[0];
		 int[] edges = result[1];
		 double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());
		 FacilityAnalystResult3D facilityPathResult;
		 if (nodes.length == 0 || edges.length == 0){
			 return null;
		 }
		 else {
			 facilityPathResult = new FacilityAnalystResult3D(nodes, edges, cost);
			 return facilityPathResult;
		 }
	}
	
	/**
	 * Sink search: same steps as findSourceFromNode, but jni_FindSource gets mode 1.
	 */
	public FacilityAnalystResult3D findSinkFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findSinkFromNode(int id, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(nodeID <=0){
				String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
		}
		if(weightName == null || weightName.trim().length()==0){
			weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		}
		else{
			if(m_analystSetting.getWeightFieldInfos().indexOf(weightName)==-1){
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		int nSearchMode = 1;
		boolean isNodeID = true;
		 int[][] result = FacilityAnalyst3DNative.jni_FindSource(this.getHandle(), nodeID, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
		 int[] nodes = result[0];
		 int[] edges = result[1];
		 double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());
		 FacilityAnalystResult3D facilityPathResult;
		 if (nodes.length == 0 || edges.length == 0){
			 return null;
		 }
		 else {
			 facilityPathResult = new FacilityAnalystResult3D(nodes, edges, cost);
			 return facilityPathResult;
		 }
	}
	/**
	 * Edge-ID form of findSinkFromNode: mode 1 with isNodeID false.
	 */
	public FacilityAnalystResult3D findSinkFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findSinkFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(edgeID <=0){
				String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
		}
		if(weightName == null || weightName.trim().length()==0){
			weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		}
		else{
			if(m_analystSetting.getWeightFieldInfos().indexOf(weightName)==-1){
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		int nSearchMode = 1;
		boolean isNodeID = false;
		 int[][] result = FacilityAnalyst3DNative.jni_FindSource(this.getHandle(), edgeID, weightName, isUncertainDirectionValid, nSearchMode, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
		 int[] nodes = result[0];
		 int[] edges = result[1];
		 double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());
		 FacilityAnalystResult3D facilityPathResult;
		 if (nodes.length == 0 || edges.length == 0){
			 return null;
		 }
		 else {
			 facilityPathResult = new FacilityAnalystResult3D(nodes, edges, cost);
			 return facilityPathResult;
		 }
	}
	/**
	 * Upstream trace from a node using jni_TraceUp with mode 0. Weight resolution and the
	 * null-on-empty rule match findSourceFromNode.
	 */
	public FacilityAnalystResult3D traceUpFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("traceUpFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(nodeID <=0){
				String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
		}
		if(weightName == null || weightName.trim().length()==0){
			weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		}
		else{
			if(m_analystSetting.getWeightFieldInfos().indexOf(weightName)==-1){
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		int nSearchMode = 0;
		boolean isNodeID = true;
		 int[][] result = FacilityAnalyst3DNative.jni_TraceUp(this.getHandle(), nodeID, weightName, isUncertainDirectionValid, nSearchMode,m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
		 int[] nodes = result[0];
		 int[] edges = result[1];
		 double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());
		 FacilityAnalystResult3D facilityTraceResult;
		 if (nodes.length == 0 || edges.length == 0){
			 return null;
		 }
		 else {
			 facilityTraceResult = new FacilityAnalystResult3D(nodes, edges, cost);
			 return facilityTraceResult;
		 }
	}
	/**
	 * Edge-ID form of traceUpFromNode: mode 0, isNodeID false.
	 */
	public FacilityAnalystResult3D traceUpFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("traceUpFromNode(int edgeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(edgeID <=0){
				String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
		}
		if(weightName == null || weightName.trim().length()==0){
			weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		}
		else{
			if(m_analystSetting.getWeightFieldInfos().indexOf(weightName)==-1){
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		int nSearchMode = 0;
		boolean isNodeID = false;
		 int[][] result = FacilityAnalyst3DNative.jni_TraceUp(this.getHandle(), edgeID, weightName, isUncertainDirectionValid, nSearchMode,m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
		 int[] nodes = result[0];
		 int[] edges = result[1];
		 double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());
		 FacilityAnalystResult3D facilityTraceResult;
		 if (nodes.length == 0 || edges.length == 0){
			 return null;
		 }
		 else {
			 facilityTraceResult = new FacilityAnalystResult3D(nodes, edges, cost);
			 return facilityTraceResult;
		 }
	}
	/**
	 * Trace-down also calls jni_TraceUp; it differs from traceUpFromNode only in passing mode 1.
	 */
	public FacilityAnalystResult3D traceDownFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("traceDownFromNode(int nodeID, String weightName, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(nodeID <=0){
				String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
		}
		if(weightName == null || weightName.trim().length()==0){
			weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		}
		else{
			if(m_analystSetting.getWeightFieldInfos().indexOf(weightName)==-1){
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		int nSearchMode = 1;
		boolean isNodeID = true;
		 int[][] result = FacilityAnalyst3DNative.jni_TraceUp(this.getHandle(), nodeID, weightName, isUncertainDirectionValid, nSearchMode,m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
		 int[] nodes = result[0];
		 int[] edges = result[1];
		 double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());
		 FacilityAnalystResult3D facilityTraceResult;
		 if (nodes.length == 0 || edges.length == 0){
			 return null;
		 }
		 else {
			 facilityTraceResult = new FacilityAnalystResult3D(nodes, edges, cost);
			 return facilityTraceResult;
		 }
	}
	/**
	 * Edge-ID form of traceDownFromNode: jni_TraceUp with mode 1 and isNodeID false.
	 */
	public FacilityAnalystResult3D traceDownFromEdge(int edgeID, String weightName, boolean isUncertainDirectionValid){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("traceDownFromNode(int id, String weightName, boolean isUncertainDirectionValid, boolean isNodeID)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(edgeID <=0){
				String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
		}
		if(weightName == null || weightName.trim().length()==0){
			weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		}
		else{
			if(m_analystSetting.getWeightFieldInfos().indexOf(weightName)==-1){
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		int nSearchMode = 1;
		boolean isNodeID = false;
		 int[][] result = FacilityAnalyst3DNative.jni_TraceUp(this.getHandle(), edgeID, weightName, isUncertainDirectionValid, nSearchMode,m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
		 int[] nodes = result[0];
		 int[] edges = result[1];
		 double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());
		 FacilityAnalystResult3D facilityTraceResult;
		 if (nodes.length == 0 || edges.length == 0){
			 return null;
		 }
		 else {
			 facilityTraceResult = new FacilityAnalystResult3D(nodes, edges, cost);
			 return facilityTraceResult;
		 }
	}
	/**
	 * Asks the native side for loops over the whole network under the current barriers. It needs a
	 * valid license, a live handle and a loaded model.
	 */
	private int[] checkLoops(){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("checkLoops()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return FacilityAnalyst3DNative.jni_CheckLoops(this.getHandle(), m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes());
	}
	/**
	 * Path between two nodes. Both IDs must be positive, and the weight name resolves as in the
	 * source and sink searches. The fifth argument to jni_FindPath is passed as a fixed true.
	 */
	private FacilityAnalystResult3D findPathFromNode(int startNodeID, int endNodeID, String weightName){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findPathFromNode(int startNodeID, int endNodeID, String weightName)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(startNodeID <=0){
				String message = InternalResource.loadString("startNodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		if(endNodeID <= 0){
				String message = InternalResource.loadString("endNodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
		}
		if(weightName == null || weightName.trim().length()==0){
			weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		}
		else{
			if(m_analystSetting.getWeightFieldInfos().indexOf(weightName)==-1){
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
			boolean isNodeID = true;
		 // As with the other searches, result[0] holds node IDs, result[1] holds edge IDs, and the
		 // cost is read afterwards.
		 int[][] result = FacilityAnalyst3DNative.jni_FindPath(this.getHandle(), startNodeID, endNodeID, weightName, true, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
		 int[] nodes = result[0];
		 int[] edges = result[1];
		 double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());
		 FacilityAnalystResult3D facilityPathResult;
		 if (nodes.length == 0 || edges.length == 0){
			 return null;
		 }
		 else {
			 facilityPathResult = new FacilityAnalystResult3D(nodes, edges, cost);
			 return facilityPathResult;
		 }
	}
	/**
	 * Edge-ID form of findPathFromNode, with isNodeID false and the same fixed true argument.
	 */
	private FacilityAnalystResult3D findPathFromEdge(int startEdgeID, int endEdgeID, String weightName){
		verifyLicense();
		if(this.getHandle()==0){
			String message = InternalResource.loadString("findPathFromEdge(int startEdgeID, int endEdgeID, String weightName)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(isLoadModelNeeded()){
			String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if(startEdgeID <=0){
				String message = InternalResource.loadString("startEdgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		if(endEdgeID <= 0){
				String message = InternalResource.loadString("endEdgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
		}
		if(weightName == null || weightName.trim().length()==0){
			weightName = m_analystSetting.getWeightFieldInfos().get(0).getName();
		}
		else{
			if(m_analystSetting.getWeightFieldInfos().indexOf(weightName)==-1){
				String message = InternalResource.loadString("weightName", "FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
		}
		boolean isNodeID = false;
		 int[][] result = FacilityAnalyst3DNative.jni_FindPath(this.getHandle(), startEdgeID, endEdgeID, weightName, true, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isNodeID);
		 int[] nodes = result[0];
		 int[] edges = result[1];
		 double cost = FacilityAnalyst3DNative.jni_GetCost(this.getHandle());
		 FacilityAnalystResult3D facilityPathResult;
		 if (nodes.length == 0 || edges.length == 0){
			 return null;
		 }
		 else {
			 facilityPathResult = new FacilityAnalystResult3D(nodes, edges, cost);
			 return facilityPathResult;
		 }
	}

	/**
	 * Critical facilities upstream of a node, given a non-empty set of source node IDs. The native
	 * reply is unpacked into node and arc arrays, with the cost fixed at 0.
	 */
	public FacilityAnalystResult3D findCriticalFacilitiesUpFromNode(int[] sourceNodeIDs, int nodeID, boolean isUncertainDirectionValid)
    {
		 if (this.getHandle() == 0)
	        {
	            String message = InternalResource.loadString("findCriticalFacilitiesUpFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
	            throw new IllegalStateException(message);
	        }

	        // A null source array is reported as IllegalArgumentException here, whereas the
	        // private helpers throw NullPointerException.
	        if (sourceNodeIDs == null)
	        {
	            String message = InternalResource.loadString("sourceNodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
	            throw new IllegalArgumentException(message);
	        }

	        if (sourceNodeIDs.length == 0)
	        {
	            String message = InternalResource.loadString("sourceNodeIDs", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst3d_resources");
	            throw new IllegalArgumentException(message);
	        }

	        // The model state is checked after the source array and before the analysed node ID.
	        if (isLoadModelNeeded())
	        {
	            String message =  InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
	            throw new IllegalStateException(message);
	        }

	        if (nodeID <= 0)
	        {
	            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
	            throw new IllegalArgumentException(message);
	        }

	        boolean isNodeID = true;
	        // The last argument 0 selects the upward search; the Down variants pass 1. The reply
	        // layout is [nodeCount, arcCount, node IDs..., arc IDs...].
	        int[] ids = FacilityAnalyst3DNative.jni_FindCriticalFacilities(getHandle(), nodeID, sourceNodeIDs, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(),isUncertainDirectionValid, isNodeID, 0);
	        // More than two ints are needed before anything is unpacked. A reply holding only the
	        // two counts returns null.
	        if (ids.length > 2)
	        {
	            int nNodeCount = ids[0];
	            int nArcCount = ids[1];

	            int i = 0;
	            int[] nodeIDs = new int[nNodeCount];
	            int[] arcIDs = new int[nArcCount];

	            // Worked example: ids {2, 1, 10, 11, 20}. Node copying runs i=2..3, giving nodeIDs
	            // {10, 11}. Arc copying then runs i=4, giving arcIDs[4-2-2] = 20.
	            int nIndexTo = nNodeCount + 2;
	            for (i = 2; i < nIndexTo; i++)
	            {
	                nodeIDs[i - 2] = ids[i];
	            }
	            nIndexTo = nNodeCount + nArcCount + 2;
	            // i carries over from the node loop, so arc copying starts right after the node
	            // IDs. Subtracting 2 plus nNodeCount maps that position back to arc index 0.
	            for (; i < nIndexTo; i++)
	            {
	                arcIDs[i - 2 - nNodeCount] = ids[i];
	            }
	            // No cost is read for this analysis, so the result carries 0.
	            return new FacilityAnalystResult3D(nodeIDs,arcIDs, 0);
	        }

	        return null;
    }
	/**
	 * Edge-ID form of findCriticalFacilitiesUpFromNode, with isNodeID false and direction 0; it
	 * unpacks the reply the same way.
	 */
	public FacilityAnalystResult3D findCriticalFacilitiesUpFromEdge(int[] sourceNodeIDs, int edgeID, boolean isUncertainDirectionValid)
    {
		if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("findCriticalFacilitiesUpFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        if (sourceNodeIDs == null)
        {
            String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        if (sourceNodeIDs.length == 0)
        {
            String message = InternalResource.loadString("nodeIDs", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        if (isLoadModelNeeded())
        {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        if (edgeID <= 0)
        {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        boolean isNodeID = false;
        int[] ids = FacilityAnalyst3DNative.jni_FindCriticalFacilities(getHandle(), edgeID, sourceNodeIDs, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isUncertainDirectionValid, isNodeID, 0);
        if (ids.length > 2)
        {
            int nNodeCount = ids[0];
            int nArcCount = ids[1];

            int i = 0;
            int[] nodeIDs = new int[nNodeCount];
            int[] arcIDs = new int[nArcCount];

            int nIndexTo = nNodeCount + 2;
            for (i = 2; i < nIndexTo; i++)
            {
                nodeIDs[i - 2] = ids[i];
            }
            nIndexTo = nNodeCount + nArcCount + 2;
            for (; i < nIndexTo; i++)
            {
                arcIDs[i - 2 - nNodeCount] = ids[i];
            }
            return new FacilityAnalystResult3D(nodeIDs,arcIDs, 0);
        }

        return null;
	}
	/**
	 * Same as findCriticalFacilitiesUpFromNode except that the direction argument is 1.
	 */
	public FacilityAnalystResult3D findCriticalFacilitiesDownFromNode(int[] sourceNodeIDs, int nodeID, boolean isUncertainDirectionValid)
    {
	    if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("findCriticalFacilitiesUpFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        if (sourceNodeIDs == null )
        {
            String message = InternalResource.loadString("sourceNodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        if (sourceNodeIDs.length == 0)
        {
            String message = InternalResource.loadString("sourceNodeIDs", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        if (isLoadModelNeeded())
        {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        if (nodeID <= 0)
        {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        boolean isNodeID = true;
        int[] ids = FacilityAnalyst3DNative.jni_FindCriticalFacilities(getHandle(), nodeID, sourceNodeIDs, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isUncertainDirectionValid, isNodeID, 1);
        if (ids.length > 2)
        {
            int nNodeCount = ids[0];
            int nArcCount = ids[1];

            int i = 0;
            int[] nodeIDs = new int[nNodeCount];
            int[] arcIDs = new int[nArcCount];

            int nIndexTo = nNodeCount + 2;
            for (i = 2; i < nIndexTo; i++)
            {
                nodeIDs[i - 2] = ids[i];
            }
            nIndexTo = nNodeCount + nArcCount + 2;
            for (; i < nIndexTo; i++)
            {
                arcIDs[i - 2 - nNodeCount] = ids[i];
            }
            return new FacilityAnalystResult3D(nodeIDs,arcIDs, 0);
        }

        return null;
    }

	/**
	 * Edge-ID form of findCriticalFacilitiesDownFromNode, with direction 1 and isNodeID false.
	 */
	public FacilityAnalystResult3D findCriticalFacilitiesDownFromEdge(int[] sourceNodeIDs, int edgeID, boolean isUncertainDirectionValid)
    {
	    if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("findCriticalFacilitiesUpFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        if (sourceNodeIDs == null)
        {
            String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        if (sourceNodeIDs.length == 0)
        {
            String message = InternalResource.loadString("nodeIDs", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        if (isLoadModelNeeded())
        {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        if (edgeID <= 0)
        {
            String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        boolean isNodeID = false;
        int[] ids = FacilityAnalyst3DNative.jni_FindCriticalFacilities(getHandle(), edgeID, sourceNodeIDs, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isUncertainDirectionValid, isNodeID, 1);
        if (ids.length > 2)
        {
            int nNodeCount = ids[0];
            int nArcCount = ids[1];

            int i = 0;
            int[] nodeIDs = new int[nNodeCount];
            int[] arcIDs = new int[nArcCount];

            int nIndexTo = nNodeCount + 2;
            for (i = 2; i < nIndexTo; i++)
            {
                nodeIDs[i - 2] = ids[i];
            }

            nIndexTo = nNodeCount + nArcCount + 2;
            for (; i < nIndexTo; i++)
            {
                arcIDs[i - 2 - nNodeCount] = ids[i];
            }
            return new FacilityAnalystResult3D(nodeIDs,arcIDs, 0);
        }
        else
        {
            return null;
        }
    }

	/**
	 * Throws UnsupportedOperationException for a handle not marked disposable. Otherwise it
	 * deletes the native object once and clears the handle, so a second call skips jni_Delete. It
	 * then releases the license, which unLoadLicense sets to null.
	 */
	@Override
	public void dispose() {

		if(!getIsDisposable()){
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "networkanalyst3d_resources");
			throw new UnsupportedOperationException(message);
		}
		if(this.getHandle() != 0){
			FacilityAnalyst3DNative.jni_Delete(this.getHandle());
			clearHandle();
		}

		unLoadLicense();
	}
	/**
	 * Validates the dataset, key fields and weight fields, then passes every setting to the native
	 * object in one call. It lowers the need-set flag only after that call. Any validation failure
	 * throws with the flag still raised, so the next load() or check() tries again.
	 */
	void setAnalsytSettingToUGC(){
		if(!m_analystSetting.getNeedSet()){
			return;
		}
		DatasetVector networkDataset = m_analystSetting.getNetworkDataset();
		// A null dataset and a dataset whose native handle is 0 are both treated as not set.
		if(networkDataset == null || InternalHandle.getHandle(networkDataset) == 0){
			String message = InternalResource.loadString("m_analystSetting.getNetworkDataset()", "FacilityAnalyst_NetworkDatasetHasNotBeenSet", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		 // The dataset is opened if needed before its type and fields are examined.
		 if (!networkDataset.isOpen())
	        {
	            networkDataset.open();
	        }

	        DatasetType networkDatasetType = networkDataset.getType();
	        // Only NETWORK3D datasets are accepted; any other type throws IllegalStateException.
	        if (networkDatasetType != DatasetType.NETWORK3D)
	        {
	        	String message = InternalResource.loadString("m_analystSetting.getNetworkDataset().getType()", "FacilityAnalyst_DatasetTypeMustBeNetwork", "networkanalyst3d_resources");
	        	throw new IllegalStateException(message);
	        }

	        long networkDatasetHandle = InternalHandle.getHandle(networkDataset);

	        // The field order is fixed: node ID, edge ID, from-node ID, to-node ID.
	        // isNetworkFieldsAllRight tests index 0 against the child dataset and the other three
	        // against the network dataset itself.
	        String[] fields = new String[4];
	        fields[0] = m_analystSetting.getNodeIDField();
	        fields[1] = m_analystSetting.getEdgeIDField();
	        fields[2] = m_analystSetting.getFNodeIDField();
	        fields[3] = m_analystSetting.getTNodeIDField();

	        if (!isNetworkFieldsAllRight(fields, networkDataset))
	        {
	        	String message = InternalResource.loadString("fields", "FacilityAnalystSetting_FieldIsNotInNetworkDataset", "networkanalyst3d_resources");
	        	throw new IllegalArgumentException(message);
	        }

	        WeightFieldInfos3D weightFieldInfos = m_analystSetting.getWeightFieldInfos();
	        // At least one weight field info is required. A null or empty collection throws
	        // IllegalArgumentException and nothing is sent.
	        if (weightFieldInfos != null && weightFieldInfos.getCount() > 0)
	        {
	            String[] weightNames = null;
	            String[] ftWeightFields = null;
	            String[] tfWeightFields = null;

	            int weightFieldInfoCount = weightFieldInfos.getCount();
	            weightNames = new String[weightFieldInfoCount];
	            ftWeightFields = new String[weightFieldInfoCount];
	            tfWeightFields = new String[weightFieldInfoCount];

	            // Fills three parallel arrays, where index i of each describes weight field info
	            // i.
	            for (int i = 0 ; i < weightFieldInfoCount ; i ++ )
	            {
	                weightNames[i] = weightFieldInfos.get(i).getName();
	                ftWeightFields[i] = weightFieldInfos.get(i).getFTWeightField();
	                tfWeightFields[i] = weightFieldInfos.get(i).getTFWeightField();
	            }

	            int[] barrierEdges = m_analystSetting.getBarrierEdges();
	            int[] barrierNodes = m_analystSetting.getBarrierNodes();
	            double tolerance = m_analystSetting.getTolerance();

	            String directionField = m_analystSetting.getDirectionField();
	            // This native call takes barrier nodes before barrier edges, while the analysis
	            // calls pass edges first.
	            FacilityAnalyst3DNative.jni_SetAnalystSettingToUGC(this.getHandle(), networkDatasetHandle, fields, directionField, weightNames, ftWeightFields, tfWeightFields, barrierNodes, barrierEdges, tolerance);

	            m_analystSetting.setNeedSet(false);

	        }
	        else
	        {
	            String message = InternalResource.loadString("m_analystSetting.getWeightFieldInfos()", "FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst3d_resources");
	        	throw new IllegalArgumentException(message);
	        }

	}
	/**
	 * Setting the handle to 0 is what every disposed-object guard in this class tests.
	 */
	protected void clearHandle(){
		this.setHandle(0);
	}
	/**
	 * True after a successful load(); set false in the constructor.
	 */
	private boolean m_modelLoaded;
	/**
	 * True while the setting's need-set flag is raised or no model has loaded. Every analysis
	 * throws while this holds.
	 */
	private boolean isLoadModelNeeded(){
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("isLoadModelNeeded()", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return 	m_analystSetting.getNeedSet() || !m_modelLoaded;	
	}
	/**
	 * Returns false as soon as isAvailableFieldName returns true for a field name. fields[0] is
	 * tested on the child dataset, and the remaining names on the network dataset. Otherwise it
	 * returns true.
	 */
	private static boolean isNetworkFieldsAllRight(String[] fields, DatasetVector networkDataset){
		boolean bResult = true;
		 // The result of open() is itself the test, so a false result leads to one more open()
		 // call.
		 if (!networkDataset.open())
	            networkDataset.open();

	        if (networkDataset.getChildDataset().isAvailableFieldName(fields[0]))
	            return false;

	        int count = fields.length;
	        // The loop starts at 1 because index 0 was already tested against the child dataset.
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
	 * Checks each weight info's FT and TF field names against the network dataset by querying for
	 * just that field and scanning the returned field list. Returns false only when no dataset is
	 * set. A name not found throws IllegalArgumentException; otherwise it returns true.
	 */
	boolean checkWeightField()
	{
		QueryParameter parameter = new QueryParameter();
		parameter.setCursorType(CursorType.STATIC);
		parameter.setHasGeometry(false);
		// The filter 1<0 never matches, so each recordset carries field definitions but no
		// records.
		parameter.setAttributeFilter("1<0");
		DatasetVector dataset = m_analystSetting.getNetworkDataset();
		if (dataset == null)
		{
			return false;
		}
		
		
		for (int i = 0; i < m_analystSetting.getWeightFieldInfos().getCount(); i++)
		{
			String FTWeight = m_analystSetting.getWeightFieldInfos().get(i).getFTWeightField();
			String TFWeight = m_analystSetting.getWeightFieldInfos().get(i).getTFWeightField();
			
			// Only the field under test is requested, so a match in the returned list means the
			// dataset has that field.
			parameter.setResultFields(new String[]{FTWeight});
			Recordset recordset = dataset.query(parameter);
			FieldInfos infos = recordset.getFieldInfos();
			int count = infos.getCount();
			boolean isFTAvailable = false;
			for (int j = 0; j < count; j++)
			{
				String fieldName = infos.get(j).getName();
				// Names are matched without regard to case.
				if (fieldName.equalsIgnoreCase(FTWeight))
				{
					isFTAvailable = true;
				}
			}
			if (!isFTAvailable)
			{
				String message = InternalResource.loadString(FTWeight, "Global_EnumValueIsError", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message );
			}
			recordset.dispose();
			
			parameter.setResultFields(new String[]{TFWeight});
			// The TF query goes to the same dataset obtained from the setting, reusing the
			// parameter with only the result field changed.
			recordset = m_analystSetting.getNetworkDataset().query(parameter);
			
			infos = recordset.getFieldInfos();
			count = infos.getCount();
			boolean isTFAvailable = false;
			for (int j = 0; j < count; j++)
			{
				String fieldName = infos.get(j).getName();
				if (fieldName.equalsIgnoreCase(TFWeight))
				{
					isTFAvailable = true;
				}
			}
			if (!isTFAvailable)
			{
				String message = InternalResource.loadString(TFWeight, "Global_EnumValueIsError", "networkanalyst3d_resources");
				throw new IllegalArgumentException(message );
			}
			recordset.dispose();
			
		}
	
		return true;
	}
	 /**
	  * Builds the product list for the network-analyst tools and stores the License that
	  * verifyLicense later checks.
	  */
	 private void checkLicense()
	{
		ArrayList<ProductType> products = InternalToolkitNetworkAnalyst3D.managerProducts(InternalToolkitNetworkAnalyst3D.getRealspaceNetworkAnalystProducts());
		m_license = InternalToolkitNetworkAnalyst3D.verifyLicense(products);
	}
	/**
	 * Disconnects and disposes the license, then sets it to null, so a repeated call does nothing.
	 */
	private void unLoadLicense()
	{
		if(m_license !=null)
		{
			m_license.disconnect();
			m_license.dispose();
			m_license=null;
		}
	}
	/**
	 * Any nonzero code from verify() becomes an IllegalStateException carrying
	 * License.getErrorMessage for that code.
	 */
	private void verifyLicense()
	{
		int code = m_license.verify();
		 if (code != 0)
		 {
		     String message = License.getErrorMessage(code);
		     throw new IllegalStateException(message);
		 }
	}

	/**
	 * 爆管分析
	 * @param sourceNodeIDs source
	 * @param nodeID 节点ID
	 * @param isUncertainDirectionValid 是否允许不确定流向
	 * @return 分析结果
	 */
    public BurstAnalyse3DResult burstAnalyseFromNode(int[] sourceNodeIDs, int nodeID, boolean isUncertainDirectionValid)
    {
    	// Checks run in this order: handle, source array null or empty, model state, then the node
    	// ID.
    	if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("burstAnalyseFromNode(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        if (sourceNodeIDs == null)
        {
            String message = InternalResource.loadString("sourceNodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        if (sourceNodeIDs.length == 0)
        {
            String message = InternalResource.loadString("sourceNodeIDs", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        if (isLoadModelNeeded())
        {
            String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        if (nodeID <= 0)
        {
            String message = InternalResource.loadString("nodeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        boolean isNodeID = true;
        // Reply layout: [criticalCount, normalCount, arcCount, critical node IDs..., normal node
        // IDs..., arc IDs...].
        int[] ids = FacilityAnalyst3DNative.jni_BurstAnalyse(getHandle(), nodeID, sourceNodeIDs, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(),isUncertainDirectionValid, isNodeID);

        // Worked example: ids {1, 2, 1, 10, 11, 12, 30}. This gives critical {10} from i=3, normal
        // {11, 12} from i=4..5 and arcs {30} from i=6. Any reply longer than two ints is unpacked.
        if (ids.length > 2)
        {
            int nCriticalNodeCount = ids[0];
            int nNormalNodeCount = ids[1];
            int nArcCount = ids[2];

            int i = 0;
            int[] criticalNodeIDs = new int[nCriticalNodeCount];
            int[] normalNodeIDs = new int[nNormalNodeCount];
            int[] arcIDs = new int[nArcCount];

            int nIndexTo = nCriticalNodeCount + 3;
            int nIndex = 0;
            for (i = 3; i < nIndexTo; i++)
            {
                criticalNodeIDs[nIndex++] = ids[i];
            }

            // nIndexTo accumulates each section's count, while nIndex restarts at 0 for each
            // destination array.
            nIndexTo += nNormalNodeCount;
            nIndex = 0;
            for (; i < nIndexTo; i++)
            {
                normalNodeIDs[nIndex++] = ids[i];
            }

            nIndexTo += nArcCount;
            nIndex = 0;
            for (; i < nIndexTo; i++)
            {
                arcIDs[nIndex++] = ids[i];
            }
          // Critical node IDs come first, then normal node IDs, then arc IDs.
          return new BurstAnalyse3DResult(criticalNodeIDs, normalNodeIDs, arcIDs);
        }
        else
        {
            return null;
        }
    }

	/**
	 * 爆管分析
	 * @param sourceNodeIDs source
	 * @param edgeID 边ID
	 * @param isUncertainDirectionValid 允许不确定流向
	 * @return 分析结果
	 */
    public  BurstAnalyse3DResult burstAnalyseFromEdge(int[] sourceNodeIDs, int edgeID, boolean isUncertainDirectionValid)
    {
    	 // Edge-ID form of burstAnalyseFromNode, with isNodeID false and the same check order.
    	 if (this.getHandle() == 0)
         {
             String message = InternalResource.loadString("burstAnalyseFromEdge(int[] nodeIDs, int nodeID, boolean isUncertainDirectionValid)", "Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
             throw new IllegalStateException(message);
         }

         if (sourceNodeIDs == null)
         {
             String message = InternalResource.loadString("nodeIDs", "Global_ArgumentNull", "networkanalyst3d_resources");
             throw new IllegalArgumentException(message);
         }

         if (sourceNodeIDs.length == 0)
         {
             String message = InternalResource.loadString("nodeIDs", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst3d_resources");
             throw new IllegalArgumentException(message);
         }

         if (isLoadModelNeeded())
         {
             String message = InternalResource.loadString("", "FacilityAnalyst_LoadModelNeeded", "networkanalyst3d_resources");
             throw new IllegalStateException(message);
         }

         if (edgeID <= 0)
         {
             String message = InternalResource.loadString("edgeID", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
             throw new IllegalArgumentException(message);
         }

         boolean isNodeID = false;
         int[] ids = FacilityAnalyst3DNative.jni_BurstAnalyse(getHandle(), edgeID, sourceNodeIDs, m_analystSetting.getBarrierEdges(), m_analystSetting.getBarrierNodes(), isUncertainDirectionValid, isNodeID);
         // This variant requires more than three ints, so a reply holding only the three counts
         // returns null.
         if (ids.length > 3)
         {
             int nCriticalNodeCount = ids[0];
             int nNormalNodeCount = ids[1];
             int nArcCount = ids[2];

             int i = 0;
             int[] criticalNodeIDs = new int[nCriticalNodeCount];
             int[] normalNodeIDs = new int[nNormalNodeCount];
             int[] arcIDs = new int[nArcCount];

             // Unpacking matches burstAnalyseFromNode: critical IDs start at index 3, followed by
             // the normal node IDs and then the arc IDs.
             int nIndexTo = nCriticalNodeCount + 3;
             int nIndex = 0;
             for (i = 3; i < nIndexTo; i++)
             {
                 criticalNodeIDs[nIndex++] = ids[i];
             }

             nIndexTo += nNormalNodeCount;
             nIndex = 0;
             for (; i < nIndexTo; i++)
             {
                 normalNodeIDs[nIndex++] = ids[i];
             }

             nIndexTo += nArcCount;
             nIndex = 0;
             for (; i < nIndexTo; i++)
             {
                 arcIDs[nIndex++] = ids[i];
             }
             return new BurstAnalyse3DResult(criticalNodeIDs, normalNodeIDs, arcIDs);
         }
         else
         {
             return null;
         }
    }
}
