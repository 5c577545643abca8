package com.torrerio.analyst.spatialanalyst;

/**
 * 缓冲区分析，可以从点对象，线对象生成。
 */
class BufferAnalystNative {

  /**
   * Holds only native entry points, so it is never instantiated.
   */
  private BufferAnalystNative() {
    //不提供对本类的无参构造函数
  }

  /**
   * 对线记录集进行缓冲区分析。
   *
   * @param sourceRecordsetHandle          源数据记录集句柄
   * @param resultDatasetHandle          存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateLineRecordsetBuffer(long sourceRecordsetHandle, long resultDatasetHandle,
                                                              double bufferDistance, double bufferWidth,
                                                              int semicircleLineSegment,
                                                              int sideType, int endType,
                                                              boolean keepAttributes, boolean union);

  /**
   * 对记录集进行缓冲区分析。
   *
   * @param sourceRecordsetHandle          源数据记录集句柄
   * @param resultDatasetHandle          存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateRecordsetBuffer(long sourceRecordsetHandle, long resultDatasetHandle,
		  double bufferDistance, int semicircleLineSegment,
		  boolean keepAttributes, boolean union);

  /**
   * 对线记录集进行缓冲区分析，缓冲距离以字符串给出。
   *
   * @param sourceRecordsetHandle          源数据记录集句柄
   * @param resultDatasetHandle          存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateLineRecordsetBuffer2(long sourceRecordsetHandle, long resultDatasetHandle,
                                                              String bufferDistance, String bufferWidth,
                                                              int semicircleLineSegment,
                                                              int sideType, int endType,
                                                              boolean keepAttributes, boolean union);

  /**
   * 对记录集进行缓冲区分析，缓冲距离以字符串给出。
   *
   * @param sourceRecordsetHandle          源数据记录集句柄
   * @param resultDatasetHandle          存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateRecordsetBuffer2(long sourceRecordsetHandle, long resultDatasetHandle,
		  String bufferDistanceField, int semicircleLineSegment, boolean keepAttributes, boolean union);

  /**
   * 对线数据集进行缓冲区分析。
   *
   * @param sourceDatasetHandle            源数据集句柄
   * @param resultDatasetHandle            存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateLineDatasetBuffer(long sourceDatasetHandle, long resultDatasetHandle,
                                                           double bufferDistance, double bufferWidth,
                                                           int semicircleLineSegment,
                                                           int sideType, int endType,
                                                           boolean keepAttributes, boolean union);

  /**
   * 对数据集进行缓冲区分析。
   *
   * @param sourceDatasetHandle            源数据集句柄
   * @param resultDatasetHandle            存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateDatasetBuffer(long sourceDatasetHandle, long resultDatasetHandle,
		  double bufferDistance, int semicircleLineSegment,
		  boolean keepAttributes, boolean union);

  /**
   * 对线数据集进行缓冲区分析，缓冲距离以字符串给出。
   *
   * @param sourceDatasetHandle            源数据集句柄
   * @param resultDatasetHandle            存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateLineDatasetBuffer2(long sourceDatasetHandle, long resultDatasetHandle,
                                                            String bufferDistance, String bufferWidth,
                                                            int semicircleLineSegment,
                                                            int sideType, int endType,
                                                            boolean keepAttributes, boolean union);

  /**
   * 对数据集进行缓冲区分析，缓冲距离以字符串给出。
   *
   * @param sourceDatasetHandle            源数据集句柄
   * @param resultDatasetHandle            存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateDatasetBuffer2(long sourceDatasetHandle, long resultDatasetHandle,
		  String bufferDistanceField, int semicircleLineSegment, boolean keepAttributes, boolean union);
}
