/*
 * Declares the native entry points for seven overlay operations, each in a dataset form and a
 * recordset form, fourteen static methods in all. Every method takes three long handles (source,
 * operation and result), two string arrays and a double tolerance, and reports its outcome only as
 * a boolean. The class holds no state and runs no Java logic, so each call goes straight to the
 * bound native code. If no loaded native library supplies a matching symbol, the JVM throws
 * UnsatisfiedLinkError on the first call.
 */
package com.torrerio.analyst.spatialanalyst;

class OverlayAnalystNative {

  /**
   * Private, and with every member static, the class is only ever used through its static methods.
   */
  private OverlayAnalystNative() {
    //不提供对本类的无参构造函数
  }

  /**
   * Dataset form of clip. Nothing here checks the arrays or the tolerance, so a caller must
   * validate them first. OverlayAnalystParameter is one way to do that: its setters reject null or
   * blank names and negative tolerances.
   */
  public static native boolean jni_DatasetClip(long sourceDatasetHande,long clipDatasetHande,
                                               long resultDatasetHande, String[] sourceRetainedFields,
                                               String[] sourceFilter, double tolerance);

  /**
   * Recordset form of clip. It uses the same argument order as the dataset form, with recordset
   * handles in place of dataset handles. No exception is declared, so the boolean is the only
   * success signal.
   */
  public static native boolean jni_RecordsetClip(long sourceRecordsetHande, long clipRecordsetHande,
                                                 long resultRecordsetHande, String[] sourceRetainedFields,
                                                 String[] sourceFilter, double tolerance);

  public static native boolean jni_DatasetErase(long sourceDatasetHande, long eraseDatasetHande,
                                                long resultDatasetHande, String[] sourceRetainedFields,
                                                String[] sourceFilter, double tolerance);

  public static native boolean jni_RecordsetErase(long sourceRecordsetHande, long eraseRecordsetHande,
                                                  long resultRecordsetHande, String[] sourceRetainedFields,
                                                  String[] sourceFilter, double tolerance);

  /**
   * Identity, intersect, XOR, union and update below follow the same layout: source handle first,
   * operation handle second, result handle third, then the two arrays and the tolerance.
   */
  public static native boolean jni_DatasetIdentity(long sourceDatasetHande, long identityDatasetHande,
                                                   long resultDatasetHande, String[] sourceRetainedFields,
                                                   String[] sourceFilter, double tolerance);


  public static native boolean jni_RecordsetIdentity(long sourceRecordsetHande, long identityRecordsetHande,
                                                     long resultRecordsetHande, String[] sourceRetainedFields,
                                                     String[] sourceFilter, double tolerance);

  public static native boolean jni_DatasetIntersect(long sourceDatasetHande, long intersectDatasetHande,
                                                    long resultDatasetHande, String[] sourceRetainedFields,
                                                    String[] sourceFilter, double tolerance);

  public static native boolean jni_RecordsetIntersect(long sourceRecordsetHande, long intersectRecordsetHande,
                                                      long resultRecordsetHande, String[] sourceRetainedFields,
                                                      String[] sourceFilter, double tolerance);

  public static native boolean jni_DatasetXOR(long sourceDatasetHande, long xorDatasetHande,
                                              long resultDatasetHande, String[] sourceRetainedFields,
                                              String[] sourceFilter, double tolerance);

  public static native boolean jni_RecordsetXOR(long sourceRecordsetHande, long xorRecordsetHande,
                                                long resultRecordsetHande, String[] sourceRetainedFields,
                                                String[] sourceFilter, double tolerance);

  public static native boolean jni_DatasetUnion(long sourceDatasetHande, long unionDatasetHande,
                                                long resultDatasetHande, String[] sourceRetainedFields,
                                                String[] sourceFilter, double tolerance);

  public static native boolean jni_RecordsetUnion(long sourceRecordsetHande, long unionRecordsetHande,
                                                  long resultRecordsetHande, String[] sourceRetainedFields,
                                                  String[] sourceFilter, double tolerance);

  public static native boolean jni_DatasetUpdate(long sourceDatasetHande,
                                                 long updateDatasetHande, long resultDatasetHande,
                                                 String[] sourceRetainedFields, String[] sourceFilter,
                                                 double tolerance);

  public static native boolean jni_RecordsetUpdate(long sourceRecordsetHande,
                                                   long updateRecordsetHande, long resultRecordsetHande,
                                                   String[] sourceRetainedFields, String[] sourceFilter,
                                                   double tolerance);
}
