/*
 * Static native bridge for a relationship info object; every method except jni_New takes the
 * handle of that native object. jni_New and jni_Clone produce handles, and jni_Delete releases
 * one. The remaining members are paired getters and setters for the name, the two dataset names,
 * the forward and backward labels, the cardinality, the notification, and flags for composite,
 * attributes and relation-table creation, plus four key field names. The class is marked
 * deprecated and cannot be instantiated.
 */
package com.torrerio.data;

@Deprecated
class DatasetRelationshipInfoNative {

    /**
     * The private constructor leaves only the static natives usable.
     */
    private DatasetRelationshipInfoNative() {

    }

    public native static long jni_New();

    /**
     * Returns a new handle distinct from the argument, and it needs its own jni_Delete.
     */
    public native static long jni_Clone(long handle);

    public native static void jni_Delete(long handle);

    public native static String jni_GetName(long handle);

    public native static void jni_SetName(long handle, String name);

    /**
     * The type comes back as a raw int with no setter, so it can only be read.
     */
    public native static int jni_GetType(long handle);

    public native static String jni_GetOriginDatasetName(long handle);

    public native static void jni_SetOriginDatasetName(long handle, String value);

    public native static String jni_GetDestinationDatasetName(long handle);

    public native static void jni_SetDestinationDatasetName(long handle, String value);

    public native static String jni_GetForwardLabel(long handle);

    public native static void jni_SetForwardLabel(long handle, String label);

    public native static String jni_GetBackwardLabel(long handle);

    public native static void jni_SetBackwardLabel(long handle, String label);

    /**
     * Cardinality and notification travel as plain ints in both directions; no conversion happens
     * on this side.
     */
    public native static int jni_GetCardinality(long handle);

    public native static void jni_SetCardinality(long handle, int value);

    public native static int jni_GetNotification(long handle);

    public native static void jni_SetNotification(long handle, int value);

    public native static boolean jni_GetIsComposite(long handle);

    public native static void jni_SetIsComposite(long handle, boolean value);

    public native static boolean jni_GetHasAttribute(long handle);

    public native static void jni_SetHasAttribute(long handle, boolean value);

    /**
     * Primary and foreign keys are held separately for the origin and destination sides, each with
     * its own getter and setter.
     */
    public native static String jni_GetOriginPrimaryKey(long handle);

    public native static void jni_SetOriginPrimaryKey(long handle, String value);

    public native static String jni_GetDestinationPrimaryKey(long handle);

    public native static void jni_SetDestinationPrimaryKey(long handle, String value);

    public native static String jni_GetOriginForeignKey(long handle);

    public native static void jni_SetOriginForeignKey(long handle, String value);

    public native static String jni_GetDestinationForeignKey(long handle);

    public native static void jni_SetDestinationForeignKey(long handle, String value);

    public native static boolean jni_GetIsCreateRelationTable(long handle);

    public native static void jni_SetIsCreateRelationTable(long handle, boolean value);

}
