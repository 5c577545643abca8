/*
 * Static native entry points that act on a relationship dataset, always given its native handle as
 * the first argument. They cover field and info retrieval, adding, reading and deleting rules,
 * queries, building, removing, fetching and validating relations, running actions, and managing
 * exclusions. Results come back as booleans, single handles or arrays of handles. The class is
 * deprecated and cannot be instantiated.
 */
package com.torrerio.data;

@Deprecated
class DatasetRelationshipNative {
	private DatasetRelationshipNative() {

	}

	public native static long jni_GetFieldInfos(long hdataset);

	public native static long jni_GetInfo(long hdataset);

	public native static boolean jni_AddRule(long hdataset, long hrules);

	public native static long jni_GetRule(long hdataset);

	public native static boolean jni_DeleteRule(long hdataset);

	public native static long jni_Query(long hdataset, long hqueryParam);

	public native static long jni_GetEmptyRecordset(long hdataset, int id);

	/**
	 * The four numbered builders differ in argument shape: an id with an int array or an index
	 * with a recordset handle, each taken in both orders.
	 */
	public native static boolean jni_BuildRelation1(long hdataset, int id,
			int[] buf);

	public native static boolean jni_BuildRelation2(long hdataset, int[] buf,
			int id);

	public native static boolean jni_BuildRelation3(long hdataset, int index,
			long hrecordset);

	public native static boolean jni_BuildRelation4(long hdataset,
			long hrecordset, int index);

	public native static boolean jni_BuildRelationBySptlRule(long hdataset);

	/**
	 * Relations can be removed by an int array plus a relation name, by an objects handle, or by
	 * an index with a recordset id.
	 */
	public native static boolean jni_RemoveRelation1(long hdataset, int[] data,
			String relationName);

	public native static boolean jni_RemoveRelation2(long hdataset, long objs);

	public native static boolean jni_RemoveRelation3(long hdataset, int index,
			int recordsetId);

	public native static long jni_GetRelatedObjects1(long hdataset, int[] data,
			String relationName);

	public native static long jni_GetRelatedObjects2(long hdataset, long result);

	/**
	 * Both validation variants return an array of native handles rather than a single one.
	 */
	public native static long[] jni_ValidateRelation1(long hdataset, int[] data,
			String relationName);

	public native static long[] jni_ValidateRelation2(long hdataset, long ids);

	public native static long[] jni_ExcuteAction1(long hdataset, long ids,
			long datas);

	public native static long[] jni_ExcuteAction2(long hdataset,
			String relationName, int[] buf, long h);

	public native static boolean jni_SetExclusionObject(long hdataset, int id,
			boolean exists);

	public native static boolean jni_SetExclusionRelation(long hdataset,
			int relationMode, int id);

	/**
	 * This clears every exclusion set through the two setters above in a single call.
	 */
	public native static boolean jni_RemoveAllExclusion(long hdataset);

}
