/*
 * Wraps a native builder that turns point data into time-series vector tile caches. A constructed
 * instance owns one native handle that stores the cache name, output folder, thread count and
 * normal-generation flag, and the accessors for these refuse to run once that handle is zero.
 * buildFromDataset and buildFromMesh each create a short-lived native builder, copy those four
 * settings into it, pass flattened Java collections to one native build call, and then delete it.
 * append adds attributes to an existing cache file and uses the owned handle only to read the
 * thread count. The deprecated members keep mesh inputs in fields and build on the owned handle.
 */
package com.torrerio.data.processing;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VectorTemporalCacheBuilder  extends InternalHandleDisposable {

	/**
	 * Set only by the deprecated setDataset so that getDataset can return the Java object; the
	 * native side receives just its handle.
	 */
	private DatasetVector dataset = null;
	/**
	 * Field list last sent to the native builder by setTemporalFields; dispose clears it.
	 */
	private ArrayList<String> temporalFields = null;
	/**
	 * mesh 场景所需变量
	 */
	private ArrayList<Point3D> points = null;
	/**
	 * Triangle vertex indices for the deprecated buildFromMesh, which needs at least three of
	 * them.
	 */
	private ArrayList<Integer> indices = null;
	private PrjCoordSys prjCoordSys = null;
	private String attributeName = "";
	private ArrayList<ArrayList<Double>> pointAttributes = null;
	/**
	 * Named multi-attribute features; when the map is non-empty they take precedence over
	 * attributeName and pointAttributes in the deprecated build and append.
	 */
	private HashMap<String, VectorTemporalFeature> mapFeatures = null;


	/**
	 * Path of an existing cache file for the deprecated append, which returns false if the file is
	 * not on disk.
	 */
	private String scpFile = "";
	private Geometry clipRegion = null;
	
	/**
	 * Creates an empty native builder and takes ownership of its handle, which dispose later
	 * deletes.
	 */
	public VectorTemporalCacheBuilder() {
		long handle = VectorTemporalCacheBuilderNative.jni_New();
		setHandle(handle, true);
	}
	
	/**
	 * 缓存名称
	 */
	public String getCacheName() {
		// A zero handle means dispose has already run, so the getter throws instead of passing a
		// dead handle to native code.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCacheName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		return VectorTemporalCacheBuilderNative.jni_GetCacheName(getHandle());
	}

	/**
	 * 缓存名称
	 */
	public void setCacheName(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCacheName(String value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Null, empty and whitespace-only names are rejected, but the untrimmed value is what gets
		// stored.
		if (value == null || value.trim().length() ==0 ) {
			String message = InternalResource.loadString("setCacheName()", "Global_StringIsNullOrEmpty", "processing_resources");
			throw new IllegalArgumentException(message);
		}
		VectorTemporalCacheBuilderNative.jni_SetCacheName(getHandle(), value);
	}

	/**
	 * 输出目录
	 */
	public String getOutputFolder() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputFolder()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		return VectorTemporalCacheBuilderNative.jni_GetOutputFolder(getHandle());
	}

	/**
	 * 输出目录
	 */
	public void setOutputFolder(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputFolder(String value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Unlike setCacheName, no null or empty check is made before the value goes to native
		// code.
		VectorTemporalCacheBuilderNative.jni_SetOutputFolder(getHandle(), value);
	}

	/**
	 * 处理线程数
	 */
	public int getProcessThreadsCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getProcessThreadsCount()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorTemporalCacheBuilderNative.jni_GetProcessThreadsCount(getHandle());
	}

	/**
	 * 处理线程数，非正数时忽略
	 */
	public void setProcessThreadsCount(int nProcessThreadsCount) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Zero and negative counts are ignored silently, so the previous native value stays in
		// effect.
		if (nProcessThreadsCount > 0){
			VectorTemporalCacheBuilderNative.jni_SetProcessThreadsCount(getHandle(), nProcessThreadsCount);
		}

	}

	/**
	 * 是否生成法线
	 */
	public boolean getGenerateNormal() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGenerateNormal()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorTemporalCacheBuilderNative.jni_GetGenerateNormal(getHandle());
	}

	/**
	 * 是否生成法线
	 */
	public void setGenerateNormal(boolean bGenerateNormal) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setGenerateNormal(boolean bGenerateNormal)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorTemporalCacheBuilderNative.jni_SetGenerateNormal(getHandle(), bGenerateNormal);
	}


	/**
	 * 生成时间序列矢量瓦片缓存
	 */
	public boolean buildFromDataset(VectorTemporalDatasetParameter datasetParameter) {
		// Both a disposed builder and an invalid parameter raise UnsupportedOperationException
		// here rather than the IllegalStateException used by the accessors.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("buildFromDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// isValid guarantees a non-empty attribute map whose fields all exist in the dataset,
		// which the loop below relies on.
		if( datasetParameter == null || !datasetParameter.isValid()){
			String message = InternalResource.loadString("datasetParameter is inValid!", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new UnsupportedOperationException(message);
		}

		DatasetVector dataset = datasetParameter.getDataset();
		Geometry clipRegion = datasetParameter.getClipRegion();
		HashMap<String, VectorTemporalFeatureDataset> attributes = datasetParameter.getAttributes();

		// A separate native builder gets copies of this object's settings, so the build does not
		// change the owned handle; it is deleted once the build call returns.
		long handleNative = VectorTemporalCacheBuilderNative.jni_New();
		VectorTemporalCacheBuilderNative.jni_SetCacheName(handleNative, getCacheName());
		VectorTemporalCacheBuilderNative.jni_SetOutputFolder(handleNative, getOutputFolder());
		VectorTemporalCacheBuilderNative.jni_SetGenerateNormal(handleNative, getGenerateNormal());
		VectorTemporalCacheBuilderNative.jni_SetProcessThreadsCount(handleNative, getProcessThreadsCount());

		VectorTemporalCacheBuilderNative.jni_setDataset(handleNative, InternalHandle.getHandle(dataset));
		// The clip region is optional, and without it no region is sent.
		if( clipRegion != null){
			VectorTemporalCacheBuilderNative.jni_setClipRegion(handleNative, InternalHandle.getHandle(clipRegion));
		}
		// names, dimensions and temporalCounts are parallel arrays filled in the map's iteration
		// order. The fields are concatenated in the same order, so the native side can split them
		// into groups of temporalCount times dimension.
		String[] names = new String[attributes.size()];
		int[] dimensions = new int[attributes.size()];
		int[] temporalCounts = new int[attributes.size()];
		int i=0;
		List<String> list = new ArrayList<String>();
		for (String attribute: attributes.keySet())
		{
			VectorTemporalFeatureDataset vectorTemporalFeatureDataset = attributes.get(attribute);

			dimensions[i] = vectorTemporalFeatureDataset.getDimension();
			names[i] = attribute;
			// The time-step count is the field count divided by the dimension using integer
			// division. For example, 6 fields of dimension 3 give 2 steps.
			temporalCounts[i] = vectorTemporalFeatureDataset.getFieldNames().size()/vectorTemporalFeatureDataset.getDimension();

			for (String  field :vectorTemporalFeatureDataset.getFieldNames() )
			{
				list.add(field);
			}
			i++;
		}

		// list holds every attribute's fields back to back; two attributes with 6 and 4 fields
		// send 10 names in total.
		boolean bReturn = VectorTemporalCacheBuilderNative.jni_Build_multiFeature(handleNative, temporalCounts, dimensions, names, list.toArray(new String[0]));
		VectorTemporalCacheBuilderNative.jni_Delete(handleNative);

		return bReturn;
	}
	
	
	/**
	 * 构造时间序列矢量瓦片缓存
	 *
	 */
	public boolean buildFromMesh(VectorTemporalMeshParameter meshParameter)
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("buildFromMesh()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		if( meshParameter == null || !meshParameter.isValid()){
			String message = InternalResource.loadString("meshParameter is inValid!", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new UnsupportedOperationException(message);
		}

		// Point coordinates are split into three parallel arrays with one entry per point.
		double[] x = null;
		double[] y = null;
		double[] z = null;
		
		ArrayList<Point3D> pointList = meshParameter.getPoints();


		x = new double[pointList.size()];
		y = new double[pointList.size()];
		z = new double[pointList.size()];
		for (int i = 0; i < pointList.size(); i++)
		{
			x[i] = pointList.get(i).getX();
			y[i] = pointList.get(i).getY();
			z[i] = pointList.get(i).getZ();
		}


		long handleNative = VectorTemporalCacheBuilderNative.jni_New();
		VectorTemporalCacheBuilderNative.jni_SetCacheName(handleNative, getCacheName());
		VectorTemporalCacheBuilderNative.jni_SetOutputFolder(handleNative, getOutputFolder());
		VectorTemporalCacheBuilderNative.jni_SetGenerateNormal(handleNative, getGenerateNormal());
		VectorTemporalCacheBuilderNative.jni_SetProcessThreadsCount(handleNative, getProcessThreadsCount());

		// A null index list from the parameter becomes a null array here.
		int[] indices = toIntArray(meshParameter.getIndices());

		boolean bReturn = false;
		double[][] attributeValues = null;
		String[] names = null;
		HashMap<String, VectorTemporalFeatureMesh> attributes = meshParameter.getAttributes();
		attributeValues = new double[attributes.size()][];
		names = new String[attributes.size()];

		// fillMeshArrays prefixes each attribute array with the point count and the temporal count
		// before its values.
		fillMeshArrays(meshParameter.getAttributes(), meshParameter.getPoints().size(), attributeValues, names);
		// The call uses the temporary handle, so the owned builder keeps no state from this build.
		bReturn = VectorTemporalCacheBuilderNative.jni_buildTemporalCacheFromMesh2(handleNative, x, y, z, indices,
				InternalHandle.getHandle(meshParameter.getPrjCoordSys()), names, attributeValues);
		attributeValues = null;

		VectorTemporalCacheBuilderNative.jni_Delete(handleNative);

		x = null;
		y = null;
		z = null;
		pointList = null;

		return bReturn;
	}
	
	/**
	 * 注释:增加时间序列矢量瓦片属性
	 */
	public boolean append(VectorTemporalAppendParameter meshParameter)
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("append()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new UnsupportedOperationException(message);
		}

		if( meshParameter == null || !meshParameter.isValid()){
			String message = InternalResource.loadString("meshParameter is inValid!", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		
		
		boolean bReturn = false;
		double[][] attributeValues = null;
		String[] names = null;
		HashMap<String, VectorTemporalFeatureMesh> attributes = meshParameter.getAttributes();

		int pointCount = 0;
		// The point count comes from whichever attribute the map's iterator yields first: its
		// value count divided by its temporal count and dimension. For example, 1200 values with 4
		// steps and dimension 3 give 100 points, and that count goes into the header of every
		// attribute array.
		String strkey = attributes.keySet().iterator().next();
		int dataLength = attributes.get(strkey).getValues().size();
		int nDimension = attributes.get(strkey).getDimension();
		int temporalCount = attributes.get(strkey).getTemporalCount();
		pointCount = dataLength / temporalCount / nDimension;

		attributeValues = new double[attributes.size()][];
		names = new String[attributes.size()];

		fillMeshArrays(meshParameter.getAttributes(), pointCount, attributeValues, names);
		// No builder handle is involved; the native call writes into the cache file named by the
		// parameter.
		bReturn = VectorTemporalCacheBuilderNative.jni_temporalCacheAppend2(meshParameter.getSCPFile(), names, attributeValues, getProcessThreadsCount());
		
		attributeValues = null;
		
		return bReturn;
	}
	
	/**
	 * 析构函数
	 */
	public void dispose() {
		// Objects not marked disposable throw instead of releasing anything.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}

		// Calling dispose again after disposal returns without doing anything.
		if (getHandle() == 0) {
			return;
		}	
		
		// The deprecated setters store the caller's lists by reference, so clearing them here also
		// empties the caller's collections.
		if (indices != null) {
			indices.clear();
		}
		if (temporalFields != null) {
			temporalFields.clear();
		}
		if (points != null) {
			points.clear();
		}

		if (pointAttributes != null) {
			pointAttributes.clear();
		}

		if (mapFeatures != null) {
			mapFeatures.clear();
		}

		// Deletes the owned native builder and then clears the handle held by the base class, so
		// later accessor calls see zero.
		VectorTemporalCacheBuilderNative.jni_Delete(getHandle());		
		clearHandle();
	}


////////////////////////////////////////
//					过期代码
/////////////////////////////////////////
	 
	

	
	@Deprecated
	public VectorTemporalCacheBuilder(DatasetVector dataset, String outputFolder, String cacheName) {

		// A null dataset, or one whose handle is zero, is rejected before the native builder is
		// created from the dataset, output folder and cache name.
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle != 0) {			
			long handle = VectorTemporalCacheBuilderNative.jni_New1(datasetHandle, outputFolder, cacheName);
			setHandle(handle,true);		
		}
	}
	
	/**
	 * Returns the object stored by setDataset rather than reading it back from native code, so it
	 * stays null when only this constructor supplied the dataset.
	 */
	@Deprecated
	public DatasetVector getDataset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return  this.dataset;
		
	}
	
	@Deprecated
	public void setDataset(DatasetVector dataset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The dataset's handle must be live; it is sent to native code before the field is
		// updated.
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("setDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorTemporalCacheBuilderNative.jni_setDataset(getHandle(), InternalHandle.getHandle(dataset));
		this.dataset = dataset;		
	}	
	
	/**
	 * Has no handle check, so it still works after dispose, which empties this list.
	 */
	@Deprecated
	public ArrayList<String> getTemporalFields() {
		return temporalFields;
	}

	@Deprecated
	public void setTemporalFields(ArrayList<String> listAttributes) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputFolder(String value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// The list is copied into an array in its own order, and a null list fails at size().
		String[] field = new String[listAttributes.size()];
		for (int i = 0; i < field.length; i++) {
			field[i] = listAttributes.get(i);
		}
		VectorTemporalCacheBuilderNative.jni_SetlistAttributes(getHandle(), field);
		this.temporalFields = listAttributes;
	}	

	@Deprecated
	public Geometry getClipRegion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getClipRegion()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return this.clipRegion;
	}
	@Deprecated
	public void setClipRegion(Geometry pClipRegion) {
		// Both this builder and the region must have nonzero handles, and either failure is
		// reported with the disposed-object message.
		if (getHandle() == 0 || InternalHandle.getHandle(pClipRegion) ==0) {
			String message = InternalResource.loadString("setClipRegion(Geometry pClipRegion)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorTemporalCacheBuilderNative.jni_setClipRegion(getHandle(), InternalHandle.getHandle(pClipRegion));	
		this.clipRegion = pClipRegion;
	}
	/**
	 * The mesh setters below only store references; nothing reaches native code until
	 * buildFromMesh() or append() reads the fields.
	 */
	@Deprecated
	public void setPoints(ArrayList<Point3D> points) {
		this.points = points;
	}
	@Deprecated
	public void setIndices(ArrayList<Integer> indices) {
		this.indices = indices;
	}
	@Deprecated
	public PrjCoordSys getPrjCoordSys() {
		return this.prjCoordSys;
	}
	@Deprecated
	public void setPrjCoordSys(PrjCoordSys prjCoordSys) {
		this.prjCoordSys = prjCoordSys;
	}
	@Deprecated
	public void setAttributes(String strAttributeName, ArrayList<java.util.ArrayList<Double>> attributes) {
		this.attributeName = strAttributeName;
		this.pointAttributes = attributes;
	}
	/**
	 * Multi-attribute input; a non-empty map overrides the single attribute in buildFromMesh() and
	 * append().
	 */
	@Deprecated
	public void setAttribtes(HashMap<String, VectorTemporalFeature> mapFeatures) {
		this.mapFeatures = mapFeatures;
	}
	@Deprecated
	public HashMap<String, VectorTemporalFeature> getAttribtes() {
		return this.mapFeatures;
	}
	 @Deprecated
	public String getSCPFile() {
		return scpFile;
	}

	 @Deprecated
	 public void setSCPFile(String strSCPFile) {
		scpFile = strSCPFile;
	 }

	 /**
	  * Builds from whatever the owned native builder already holds, such as the dataset, clip
	  * region and field list sent by the deprecated setters.
	  */
	 @Deprecated
	public boolean build()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorTemporalCacheBuilderNative.jni_Build(getHandle());
	}
	 
	 @Deprecated
	public boolean buildFromMesh()
	{
		double[] x = null;
		double[] y = null;
		double[] z = null;
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build(String password)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Fewer than three points or indices, a missing coordinate system, or no attributes at all
		// make the method return false instead of throwing.
		if (points == null || points.size() < 3) {
			return false;
		}
		
		if (indices == null || indices.size() < 3) {
			return false;
		}
		
		if (prjCoordSys == null) {
			return false;
		}

		if (hasNoAttributes()) {
			return false;
		}

		x = new double[points.size()];
		y = new double[points.size()];
		z = new double[points.size()];
		for (int i = 0; i < points.size(); i++)
		{
			x[i] = points.get(i).getX();
			y[i] = points.get(i).getY();
			z[i] = points.get(i).getZ();
		}

		int[] indexArray = toIntArray(indices);	
		 
		boolean bReturn = false;
		// Multi-attribute features win when present; otherwise the single attribute is sent as one
		// array headed by its row count and dimension.
		if (mapFeatures != null && mapFeatures.size() > 0)
		{
			double[][] attributeValues = new double[mapFeatures.size()][];
			String[] names = new String[mapFeatures.size()];
			fillFeatureArrays(attributeValues, names);
			bReturn = VectorTemporalCacheBuilderNative.jni_buildTemporalCacheFromMesh2(getHandle(), x, y, z, indexArray,
					InternalHandle.getHandle(prjCoordSys), names, attributeValues);
			attributeValues = null;
		}
		else
		{
			double[] attributeValues = toDoubleArray();	
			bReturn = VectorTemporalCacheBuilderNative.jni_buildTemporalCacheFromMesh(getHandle(), x, y, z, indexArray,
					InternalHandle.getHandle(prjCoordSys), attributeName, attributeValues);
			attributeValues = null;
		}
		
		x = null;
		y = null;
		z = null;
		indexArray = null;
		
		return bReturn;
	}

		 @Deprecated
	public boolean append()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build(String password)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// The target cache file must already exist, because append never creates it.
		File scpfile = new File(scpFile);
		if (!scpfile.exists())
		{
			return false;
		}
		
		if (hasNoAttributes())
		{
			return false;
		}
		
		boolean bReturn = false;
		if (mapFeatures != null && mapFeatures.size() > 0)
		{
			double[][] attributeValues = new double[mapFeatures.size()][];
			String[] names = new String[mapFeatures.size()];
			// points is needed only because its size becomes the point count in each attribute
			// header; no geometry is sent.
			if (points == null)
			{
				return false;
			}
			fillFeatureArrays(attributeValues, names);
			bReturn = VectorTemporalCacheBuilderNative.jni_temporalCacheAppend2(scpFile, names, attributeValues, getProcessThreadsCount());
			attributeValues = null;
		}
		else
		{
			double[] attributeValues = toDoubleArray();		
			bReturn = VectorTemporalCacheBuilderNative.jni_temporalCacheAppend(scpFile, attributeName, attributeValues, getProcessThreadsCount());
		}
		return bReturn;
	}	
			
	/**
	 * Fills names and attributeValues in mapFeatures' iteration order, laying out each array as
	 * point count, temporal count, then the values. For example, 2 points over 3 steps with 6
	 * values give an array of length 8. Both output arrays must already have mapFeatures.size()
	 * slots.
	 */
	private void fillFeatureArrays(double[][] attributeValues, String[] names) {
		int i = 0;
		for (String strKey : mapFeatures.keySet())
		{			
			names[i] = strKey;
			VectorTemporalFeature feature = mapFeatures.get(strKey);			
			ArrayList<Double> values = feature.getValues();
			double[] data = new double[values.size() + 2];		
			data[0] = points.size();
			data[1] = feature.getTemporalCount();
			
			for (int index = 0; index < values.size(); index++ )
			{
				data[index + 2] = values.get(index);			
			}
			attributeValues[i] = data;
			data = null;
			i++;
		}		
	}

	/**
	 * Uses the same layout as fillFeatureArrays but takes the point count as an argument, so one
	 * static helper serves both buildFromMesh(parameter) and append(parameter).
	 */
	private static void fillMeshArrays(HashMap<String, VectorTemporalFeatureMesh> attributes, int pointCount, double[][] attributeValues, String[] names) {
		int i = 0;
		for (String strKey : attributes.keySet())
		{
			names[i] = strKey;
			VectorTemporalFeatureMesh mesh = attributes.get(strKey);
			ArrayList<Double> values = mesh.getValues();
			double[] data = new double[values.size() + 2];
			data[0] = pointCount;
			data[1] = mesh.getTemporalCount();

			for (int index = 0; index < values.size(); index++ )
			{
				data[index + 2] = values.get(index);
			}
			attributeValues[i] = data;
			data = null;
			i++;
		}
	}

	/**
	 * 既没有单一属性也没有多属性要素时返回true。
	 * @return 返回false时才能继续构建
	 */
	private boolean hasNoAttributes(){
	    // A single attribute counts only when both its name and its row list are non-empty.
	    boolean noSingleAttribute = true ;
	    if(attributeName!=null&&!attributeName.isEmpty()&&pointAttributes!=null&&!pointAttributes.isEmpty()){
	        noSingleAttribute = false;
        }

	    boolean noFeatureAttributes = true;
	    if(mapFeatures != null && mapFeatures.size() !=0){
	        noFeatureAttributes = false;
        }

	    return noSingleAttribute&&noFeatureAttributes;
    }

	/**
	 * Unboxes each index in order, and a null list gives null rather than an empty array.
	 */
	private int[] toIntArray(ArrayList<Integer> indices) {
		if (indices == null){
			return null;
		}
		int[] indexArray = new int[indices.size()];
		for (int i = 0; i < indices.size(); i++)
		{
			indexArray[i] = indices.get(i);
		}
		return indexArray;
	}
	
	/**
	 * Flattens pointAttributes row by row after a header of row count and column count; for
	 * example, 2 rows of 3 values give 8 entries beginning 2, 3. Callers reach it only after
	 * hasNoAttributes has confirmed the list is non-empty, and every row needs at least as many
	 * entries as the first.
	 */
	private double[] toDoubleArray() {
		if (pointAttributes == null){
			return null;
		}
		int size = pointAttributes.size();
		int dim = pointAttributes.get(0).size();
		double[] data = new double[size * dim + 2];
		data[0] = size;
		data[1] = dim;
		int i = 2;
		for (int row = 0; row < size; row++){
			for ( int col = 0; col < dim; col++){
				data[i++] = pointAttributes.get(row).get(col).doubleValue();
			}
		}
		return data;
	}
}
