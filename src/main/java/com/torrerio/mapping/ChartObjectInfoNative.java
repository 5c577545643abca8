/*
 * Declares the static JNI entry points that ChartObjectInfo calls, each taking the native feature
 * handle as its first argument and returning or setting names, codes, depth, attribute handles and
 * style handles.
 */
package com.torrerio.mapping;

class ChartObjectInfoNative {
    private ChartObjectInfoNative()
    {
    }
    
    public final static native String jni_GetLongName(long nHandle); 
   
    public final static native long jni_GetFeatureID(long nHandle); 

    public final static native int jni_GetRecordsetID(long nHandle);

    public final static native String jni_GetAcronym(long nHandle);  

    public final static native String jni_GetName(long nHandle);  

    public final static native String jni_GetLocalName(long nHandle);

    public final static native int jni_GetCode(long nHandle);  

    public final static native String jni_GetAgencyToken(long nHandle);

    public final static native int jni_GetGeometryType(long nHandle);  

    public final static native String jni_GetS57FeatureTypeName(long nHandle);

    public final static native double jni_GetDepth(long nHandle);  

    public final static native void jni_SetDepth(long nHandle, double dValue);  

    public final static native String jni_GetMasterLongName(long nHandle);  

    public final static native String jni_GetCollectionLongName(long nHandle);  

    /**
     * Returns one native handle per attribute of the feature; ChartObjectInfo wraps each in a
     * ChartAttributeInfo.
     */
    public final static native long[] jni_GetS57Attributes(long nHandle);  

    /**
     * Takes the feature handle and an attribute handle; ChartObjectInfo passes 0 here when no
     * acronym matched.
     */
    public final static native boolean jni_SetS57AttributeValue(long nHandle, long nValueHandle);

   
    public final static native long[] jni_GetPointStyles(long nHandle);

    /**
     * Sizes the arrays that jni_GetEdgesStyles then fills in place, with index i of each array
     * describing the same edge.
     */
    public final static native int jni_GetEdgeStyleCount(long nHandle); 
        
    public final static native void jni_GetEdgesStyles(long nHandle, long[] edgeids, long[] edgeStyles, boolean[] bVisible);        

    /**
     * count is the shared length of the three parallel arrays.
     */
    public final static native void jni_SetEdgesStyles(long nHandle, long[] edgeids, long[] edgeStyles, boolean[] bVisible, int count);

}
