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
   * @param sourceRecordsetHande          源数据记录集句柄
   * @param resultRecordsetHande          存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateLineRecordsetBuffer(long sourceRecordsetHande, long resultRecordsetHande,
                                                              double bufferDistance, double bufferWidth,
                                                              int semicircleLineSegment,
                                                              int sideType, int endType,
                                                              boolean keepAttributes, boolean union);

  /**
   * 对记录集进行缓冲区分析。
   *
   * @param sourceRecordsetHande          源数据记录集句柄
   * @param resultRecordsetHande          存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateRecordsetBuffer(long sourceRecordsetHande, long resultRecordsetHande,
		  double bufferDistance, int semicircleLineSegment,
		  boolean keepAttributes, boolean union);

  /**
   * 对线记录集进行缓冲区分析，缓冲距离以字符串给出。
   *
   * @param sourceRecordsetHande          源数据记录集句柄
   * @param resultRecordsetHande          存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateLineRecordsetBuffer2(long sourceRecordsetHande, long resultRecordsetHande,
                                                              String bufferDistance, String bufferWidth,
                                                              int semicircleLineSegment,
                                                              int sideType, int endType,
                                                              boolean keepAttributes, boolean union);

  /**
   * 对记录集进行缓冲区分析，缓冲距离以字符串给出。
   *
   * @param sourceRecordsetHande          源数据记录集句柄
   * @param resultRecordsetHande          存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateRecordsetBuffer2(long sourceRecordsetHande, long resultRecordsetHande,
		  String bufferDistanceField, int semicircleLineSegment, boolean keepAttributes, boolean union);

  /**
   * 对线数据集进行缓冲区分析。
   *
   * @param sourceDatasetHande            源数据集句柄
   * @param resultDatasetHande            存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateLineDatasetBuffer(long sourceDatasetHande, long resultDatasetHande,
                                                           double bufferDistance, double bufferWidth,
                                                           int semicircleLineSegment,
                                                           int sideType, int endType,
                                                           boolean keepAttributes, boolean union);

  /**
   * 对数据集进行缓冲区分析。
   *
   * @param sourceDatasetHande            源数据集句柄
   * @param resultDatasetHande            存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateDatasetBuffer(long sourceDatasetHande, long resultDatasetHande,
		  double bufferDistance, int semicircleLineSegment,
		  boolean keepAttributes, boolean union);

  /**
   * 对线数据集进行缓冲区分析，缓冲距离以字符串给出。
   *
   * @param sourceDatasetHande            源数据集句柄
   * @param resultDatasetHande            存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateLineDatasetBuffer2(long sourceDatasetHande, long resultDatasetHande,
                                                            String bufferDistance, String bufferWidth,
                                                            int semicircleLineSegment,
                                                            int sideType, int endType,
                                                            boolean keepAttributes, boolean union);

  /**
   * 对数据集进行缓冲区分析，缓冲距离以字符串给出。
   *
   * @param sourceDatasetHande            源数据集句柄
   * @param resultDatasetHande            存储结果的句柄
   * @return true 为成功，否则为 false
   */
  public static native boolean jni_CreateDatasetBuffer2(long sourceDatasetHande, long resultDatasetHande,
		  String bufferDistanceField, int semicircleLineSegment, boolean keepAttributes, boolean union);
}
