/*
 * Holds the image stretch settings of a layer in one of two modes fixed at construction. In the
 * detached mode every getter and setter works only on the m_ fields. In the layer-backed mode
 * getters ask the native layer through LayerNative, and setters push the value to native code and
 * then record it in the matching field. Every layer-backed call first resolves the layer handle
 * through InternalHandle and throws IllegalStateException when it is 0, so the layer must still be
 * live. Setters check their arguments before touching native state, so a rejected value changes
 * neither side.
 */
package com.torrerio.mapping;

import com.torrerio.data.DatasetImage;

import java.util.ArrayList;

/**
 * <p>
 * 图层的影像拉伸设置类。 使用该类可以查询和设置影像的拉伸类型以及拉伸参数。
 * </p>
 */
public class ImageStretchOption {
    /**
     * The layer whose handle every layer-backed call resolves; it stays null for a detached
     * option.
     */
    private Layer layer = null;
    /**
     * Set by the layer-backed constructor and passed on by the copy constructor, but no method
     * here reads it.
     */
    private Layers layers = null;
    /**
     * Chooses the mode for every accessor. When true, reads go to native code and writes go to
     * both native code and the fields. When false, only the fields are used.
     */
    private boolean isLayerBacked = false;
    /**
     * Returned by getStretchType only in the detached mode. In the layer-backed mode
     * setStretchType still writes it, but getStretchType asks native code instead.
     */
    ImageStretchType m_imageStretchType;
    double m_standardDeviationStretchFactor;
    double m_gaussianStretchRatioFactor;
    boolean m_gaussianStretchIsMidFactor;
    /**
     * Clip fractions, kept within 0 to 1 inclusive by their setters, with a default of 0.0.
     */
    double m_percentClipStretchMaxPercent;
    double m_percentClipStretchMinPercent;
    /**
     * Band bounds default to plus or minus Float.MAX_VALUE widened to double, about 3.4028e+38,
     * which matches the default quoted in the accessor docs. Their setters accept any double.
     */
    double m_percentClipRedBandMaxValue;
    double m_percentClipRedBandMinValue;
    double m_percentClipGreenBandMaxValue;
    double m_percentClipGreenBandMinValue;
    double m_percentClipBlueBandMaxValue;
    double m_percentClipBlueBandMinValue;
    /**
     * The outer position i is the histogram index used with the native calls, and each inner list
     * holds that histogram's integer counts.
     */
    ArrayList<ArrayList<Integer>> m_arrHistogramStandard;

    /**
     * Detached defaults: minimum/maximum stretch, both factors 2, middle-factor adjustment on,
     * zero clip fractions, the widest band bounds and no histograms.
     */
    public ImageStretchOption() {
        isLayerBacked = false;
        m_imageStretchType = ImageStretchType.MINIMUMMAXIMUM;
        m_standardDeviationStretchFactor = 2;
        m_gaussianStretchRatioFactor = 2;
        m_gaussianStretchIsMidFactor = true;
        m_percentClipStretchMaxPercent = 0.0;
        m_percentClipStretchMinPercent = 0.0;
        m_percentClipRedBandMaxValue = Float.MAX_VALUE;
        m_percentClipRedBandMinValue = -Float.MAX_VALUE;
        m_percentClipGreenBandMaxValue = Float.MAX_VALUE;
        m_percentClipGreenBandMinValue = -Float.MAX_VALUE;
        m_percentClipBlueBandMaxValue = Float.MAX_VALUE;
        m_percentClipBlueBandMinValue = -Float.MAX_VALUE;
        m_arrHistogramStandard = new ArrayList<>();
    }

    /**
     * Package-private constructor that binds to a live layer. It gives the fields the same
     * defaults as the detached constructor, except the stretch type, which getStretchType reads
     * from native code in this mode.
     */
    ImageStretchOption(Layer layer, Layers layers) {
        this.layer = layer;
        this.layers = layers;
        isLayerBacked = true;
        m_standardDeviationStretchFactor = 2;
        m_gaussianStretchRatioFactor = 2;
        m_gaussianStretchIsMidFactor = true;
        m_percentClipStretchMaxPercent = 0.0;
        m_percentClipStretchMinPercent = 0.0;
        m_percentClipRedBandMaxValue = Float.MAX_VALUE;
        m_percentClipRedBandMinValue = -Float.MAX_VALUE;
        m_percentClipGreenBandMaxValue = Float.MAX_VALUE;
        m_percentClipGreenBandMinValue = -Float.MAX_VALUE;
        m_percentClipBlueBandMaxValue = Float.MAX_VALUE;
        m_percentClipBlueBandMinValue = -Float.MAX_VALUE;
        m_arrHistogramStandard = new ArrayList<>();
    }

    /**
     * 根据一个已有的影像拉伸设置对象构造一个新的影像拉伸设置对象。
     * 
     * @param imageStretchOption 已有的影像拉伸设置对象。
     */
    public ImageStretchOption(ImageStretchOption imageStretchOption) {
        // A null source is rejected with IllegalArgumentException before any of its fields is
        // read.
        if (imageStretchOption == null) {
            String info = InternalResource.loadString("imageStretchOption", "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(info);
        }

        // A layer-backed source yields another layer-backed option on the same layer, so both
        // objects read and write the same native settings. Only a fresh empty histogram list is
        // made, and getStandardHistograms refills it from native code.
        if (imageStretchOption.isLayerBacked) {
            this.layer = imageStretchOption.layer;
            this.layers = imageStretchOption.layers;
            this.isLayerBacked = true;
            this.m_arrHistogramStandard = new ArrayList<>();
        } else {
            // A detached source is copied field by field, so the copy starts out equal and then
            // changes on its own.
            this.m_imageStretchType = imageStretchOption.m_imageStretchType;
            this.m_standardDeviationStretchFactor = imageStretchOption.m_standardDeviationStretchFactor;
            this.m_gaussianStretchRatioFactor = imageStretchOption.m_gaussianStretchRatioFactor;
            this.m_gaussianStretchIsMidFactor = imageStretchOption.m_gaussianStretchIsMidFactor;
            this.m_percentClipStretchMaxPercent = imageStretchOption.m_percentClipStretchMaxPercent;
            this.m_percentClipStretchMinPercent = imageStretchOption.m_percentClipStretchMinPercent;
            this.m_percentClipRedBandMaxValue = imageStretchOption.m_percentClipRedBandMaxValue;
            this.m_percentClipRedBandMinValue = imageStretchOption.m_percentClipRedBandMinValue;
            this.m_percentClipGreenBandMaxValue = imageStretchOption.m_percentClipGreenBandMaxValue;
            this.m_percentClipGreenBandMinValue = imageStretchOption.m_percentClipGreenBandMinValue;
            this.m_percentClipBlueBandMaxValue = imageStretchOption.m_percentClipBlueBandMaxValue;
            this.m_percentClipBlueBandMinValue = imageStretchOption.m_percentClipBlueBandMinValue;

            // Deep copy of the histograms: a new outer list and a new inner list per entry. For
            // example, a source holding [[1,2],[3]] gives two new lists of sizes 2 and 1, and
            // later edits to the source's lists do not show in the copy.
            int numOut = imageStretchOption.m_arrHistogramStandard.size();
            m_arrHistogramStandard = new ArrayList<ArrayList<Integer>>(numOut);
            for (int i = 0; i < numOut; i++) {
                ArrayList<Integer> arrayList = imageStretchOption.m_arrHistogramStandard.get(i);
                int num = arrayList.size();
                ArrayList<Integer> list = new ArrayList<Integer>(num);
                for (int j = 0; j < num; j++) {
                    list.add(arrayList.get(j));
                }
                m_arrHistogramStandard.add(list);
            }
        }
    }

    /**
     * 获取当前影像图层的影像拉伸类型。</br>
     * 默认的影像拉伸类型为“通过最大/最小值拉伸(MINIMUMMAXIMUM)”。
     * 
     * @return 影像拉伸类型。
     */
    public ImageStretchType getStretchType() {
        // In the layer-backed mode the stored field is bypassed and the current type is read from
        // the layer.
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getStretchType()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            ImageStretchType stretchType = ImageStretchType.NONE;
            // The native codes 0 to 6 map to the constants in the same order as their values in
            // ImageStretchType; for example, native 6 gives PERCENTCLIP and native 2 gives
            // MINIMUMMAXIMUM.
            switch (LayerNative.jni_GetImageStretchType(layerHandle)) {
                case 0:
                    stretchType = ImageStretchType.NONE;
                    break;
                case 1:
                    stretchType = ImageStretchType.STANDARDDEVIATION;
                    break;
                case 2:
                    stretchType = ImageStretchType.MINIMUMMAXIMUM;
                    break;
                case 3:
                    stretchType = ImageStretchType.HISTOGRAMEQUALIZATION;
                    break;
                case 4:
                    stretchType = ImageStretchType.HISTOGRAMSPECIFICATION;
                    break;
                case 5:
                    stretchType = ImageStretchType.GAUSSIAN;
                    break;
                case 6:
                    stretchType = ImageStretchType.PERCENTCLIP;
                    break;
                // Any other native code raises IllegalStateException rather than falling back to a
                // default type.
                default:
                    String info = InternalResource.loadString("getStretchType()",
                            "GlobalArgument_OutOfBounds", "mapping_resources");
                    throw new IllegalStateException(info);
            }
            return stretchType;
        } else {
            return m_imageStretchType;
        }
    }

    /**
     * 设置当前影像图层的影像拉伸类型。</br>
     * 默认的影像拉伸类型为“通过最大/最小值拉伸(MINIMUMMAXIMUM)”。
     * 
     * @param stretchType 影像拉伸类型。
     */
    public void setStretchType(ImageStretchType stretchType) {
        // In the layer-backed mode the handle and data checks below run before anything is
        // written.
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setStretchType(ImageStretchType stretchType)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            // A mosaic sublayer passes only if its mosaic dataset reports at least one band. Any
            // other layer passes only if its dataset is a DatasetImage. Failing either check
            // throws IllegalStateException before native code is called, so the stretch type stays
            // unchanged.
            if (layer.getSubLayerType() == LayerType.SUBLAYER_MOSAIC) {
                if (((LayerMosaic) layer).getDatasetMosaic().getBandCount() <= 0) {
                    String info = InternalResource.loadString("setDisplayBandIndexes(int[] bandIndexes)",
                            "LayerSettingImage_ThisOperationIsAvailableForMultibandsDataOnly",
                            "mapping_resources");
                    throw new IllegalStateException(info);
                }
            } else {
                if (!(layer.getDataset() instanceof DatasetImage)) {
                    String info = InternalResource.loadString("setDisplayBandIndexes(int[] bandIndexes)",
                            "LayerSettingImage_ThisOperationIsAvailableForMultibandsDataOnly",
                            "mapping_resources");
                    throw new IllegalStateException(info);
                }
            }
            // Mirrors the mapping in getStretchType, so a type that is set reads back as the same
            // constant; for example, GAUSSIAN is sent as 5.
            int type = 0;

            if (stretchType == ImageStretchType.NONE) {
                type = 0;
            } else if (stretchType == ImageStretchType.STANDARDDEVIATION) {
                type = 1;
            } else if (stretchType == ImageStretchType.MINIMUMMAXIMUM) {
                type = 2;
            } else if (stretchType == ImageStretchType.HISTOGRAMEQUALIZATION) {
                type = 3;
            } else if (stretchType == ImageStretchType.HISTOGRAMSPECIFICATION) {
                type = 4;
            } else if (stretchType == ImageStretchType.GAUSSIAN) {
                type = 5;
            } else if (stretchType == ImageStretchType.PERCENTCLIP) {
                type = 6;
            }

            // Only this call changes what getStretchType later returns for a layer-backed option.
            LayerNative.jni_SetImageStretchType(layerHandle, type);
        }
        // Runs in both modes. In the detached mode this is the only effect, and no dataset checks
        // are applied.
        this.m_imageStretchType = stretchType;
    }

    /**
     * 获取标准差拉伸的拉伸因子。</br>
     * 例如有一组像元灰度值，它的平均值为10，标准方差为10，如果设置拉伸因子为2，
     * 则拉伸的灰度范围是：-10<=Mean+-Factor*StdDev=<30 的值为N。
     * 
     * @return 标准方差拉伸因子。
     */
    public double getStandardDeviationStretchFactor() {
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getStandardDeviationStretchFactor()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            return LayerNative.jni_GetStandardDeviationStretchFactor(layerHandle);
        } else {
            return m_standardDeviationStretchFactor;
        }
    }

    /**
     * 设置标准差拉伸的拉伸因子。</br>
     * 例如有一组像元灰度值，它的平均值为10，标准方差为10，如果设置拉伸因子为2，
     * 则拉伸的灰度范围是：-10<=Mean+-Factor*StdDev=<30 的值为N。
     * 
     * @param factor 标准方差拉伸的拉伸因子。
     */
    public void setStandardDeviationStretchFactor(double factor) {
        // Checked before the mode branch, so both modes reject a negative factor; 0 is accepted.
        // With the docs' mean of 10 and standard deviation of 10, a factor of 2 gives the range 10
        // - 2*10 = -10 to 10 + 2*10 = 30.
        if (factor < 0) {
            String info = InternalResource.loadString("setStandardDeviationStretchFactor(double value)",
                    "Global_ArgumentShouldMoreThanZero", "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setStandardDeviationStretchFactor(double value)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            // The native value is what later layer-backed reads return; the field write after it
            // keeps the local copy in step.
            LayerNative.jni_SetStandardDeviationStretchFactor(layerHandle, factor);
        }
        this.m_standardDeviationStretchFactor = factor;
    }

    /**
     * 设置高斯拉伸中的拉伸倍数。
     * 
     * @param factor 高斯拉伸中的拉伸倍数。
     */
    public void setGaussianStretchRatioFactor(double factor) {
        // A negative ratio is rejected in both modes and 0 is accepted, using the same exception
        // type as the standard deviation factor.
        if (factor < 0) {
            String info = InternalResource.loadString("setGaussianStretchRatioFactor(double value)",
                    "Global_ArgumentShouldMoreThanZero", "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setGaussianStretchRatioFactor(double value)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            LayerNative.jni_SetGaussianStretchRatioFactor(layerHandle, factor);
        }
        this.m_gaussianStretchRatioFactor = factor;
    }

    /**
     * 设置高斯拉伸时是否进行中间值因子化调整。
     * 
     * @param isMidFactor 高斯拉伸时是否进行中间值因子化调整。
     */
    public void setGaussianStretchMiddleFactor(boolean isMidFactor) {
        // A boolean needs no range check, so only the handle is checked in the layer-backed mode.
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setGaussianStretchIsMidFactor(double value)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            LayerNative.jni_SetGaussianStretchIsMidFactor(layerHandle, isMidFactor);
        }
        this.m_gaussianStretchIsMidFactor = isMidFactor;
    }

    /**
     * 获取高斯拉伸中的拉伸倍数。
     * 
     * @return 拉伸倍数。
     */
    public double getGaussianStretchRatioFactor() {
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getGaussianStretchRatioFactor()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            // Reads the native value, so a ratio stored in the field earlier is not consulted
            // here.
            return LayerNative.jni_GetGaussianStretchRatioFactor(layerHandle);
        } else {
            return m_gaussianStretchRatioFactor;
        }
    }

    /**
     * 获取高斯拉伸时是否进行中间值因子化调整。
     * 
     * @return 若高斯拉伸时进行中间值因子化调整，则为true；否则为false。
     */
    public boolean isGaussianStretchMiddleFactor() {
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getGaussianStretchIsMidFactor()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            // Reads the native flag; the m_gaussianStretchIsMidFactor field matters only in the
            // detached mode.
            return LayerNative.jni_GetGaussianStretchIsMidFactor(layerHandle);
        } else {
            return m_gaussianStretchIsMidFactor;
        }
    }

    /**
     * 获取基准波段的各灰度值的统计结果。
     * 
     * @return 基准波段的各灰度值的统计结果。
     */
    public ArrayList<ArrayList<Integer>> getStandardHistograms() {
        // Each layer-backed call clears the shared field and rebuilds it from native code: first
        // the number of histograms, then the counts of each one. The caller gets the field itself,
        // so a later call clears and refills the very list the caller holds.
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getArrStandardHistogram()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }

            m_arrHistogramStandard.clear();

            // A native size of 0 leaves the returned list empty.
            int size = LayerNative.jni_GetStandardHistSize(layerHandle);

            for (int i = 0; i < size; i++) {
                ArrayList<Integer> arrayList = new ArrayList<Integer>();

                int[] temp;
                // Each native int array is boxed element by element into a new inner list; for
                // example, {4,0,9} becomes [4,0,9].
                temp = LayerNative.jni_GetStandardHistCount(layerHandle, i);
                for (int item : temp) {
                    arrayList.add(item);
                }
                m_arrHistogramStandard.add(arrayList);
            }

            return m_arrHistogramStandard;
        } else {
            // The stored list is returned directly rather than as a copy, so edits by the caller
            // change this option's histograms.
            return m_arrHistogramStandard;
        }
    }

    /**
     * 设置基准波段的各灰度值的统计结果。
     * 
     * @param manual 基准波段的各灰度值的统计结果。
     */
    public void setStandardHistograms(ArrayList<ArrayList<Integer>> manual) {
        // Null is rejected with IllegalStateException before any native state is touched.
        if (manual == null) {
            String info = InternalResource.loadString("setStandardHistograms(ArrayList<ArrayList<Integer>> value)",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalStateException(info);
        }

        int size = manual.size();

        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setStandardHistograms(ArrayList<ArrayList<Integer>> value)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            // The outer count is sent to native code before each index from 0 to size-1 is
            // written. For example, [[5,7,9],[]] sends size 2, then {5,7,9} for index 0 and an
            // empty array for index 1.
            LayerNative.jni_SetStandardHistSize(layerHandle, size);

            int[] temp;
            ArrayList<Integer> arrayList = new ArrayList<Integer>();
            for (int i = 0; i < size; i++) {
                arrayList = manual.get(i);
                int value = arrayList.size();

                temp = new int[value];

                for (int j = 0; j < value; j++) {
                    // Unboxing each Integer into the int array throws NullPointerException if an
                    // element is null, which stops the loop with only the earlier indices written.
                    temp[j] = arrayList.get(j);
                }
                LayerNative.jni_SetStandardHistCount(layerHandle, i, temp);
            }
        }
        // The caller's list is kept by reference in both modes, so later changes the caller makes
        // to it show up in detached reads.
        this.m_arrHistogramStandard = manual;
    }

    /**
     * 返回大于最大值的像元所占的百分比。</br>
     * 此属性仅当使用百分比限值拉伸时起作用。
     * 
     * @return 大于最大值的像元所占的百分比。
     */
    public double getPercentClipStretchMaxPercent() {
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getPercentClipStretchMaxPercent()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            return LayerNative.jni_GetPercentClipStretchMaxPercent(layerHandle);
        } else {
            return m_percentClipStretchMaxPercent;
        }
    }

    /**
     * 设置大于最大值的像元所占的百分比。</br>
     * 此属性仅当使用百分比限值拉伸时起作用。
     * 
     * @param percent 大于最大值的像元所占的百分比。
     */
    public void setPercentClipStretchMaxPercent(double percent) {
        // The bounds are inclusive and take fractions: 0.02 clips the top 2 percent and is
        // accepted, while 2 or -0.1 is rejected before the mode branch.
        if (percent < 0 || percent > 1) {
            String info = InternalResource.loadString("setPercentClipStretchMaxPercent(double value)",
                    "GlobalArgument_OutOfBounds", "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setPercentClipStretchMaxPercent(double value)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            // Sent only after the range check passes, so native code never receives a value
            // outside 0 to 1 through this method.
            LayerNative.jni_SetPercentClipStretchMaxPercent(layerHandle, percent);
        }
        this.m_percentClipStretchMaxPercent = percent;
    }

    /**
     * 返回小于最小值的像元所占的百分比。</br>
     * 此属性仅当使用百分比限值拉伸时起作用。
     * 
     * @return 小于最小值的像元所占的百分比。
     */
    public double getPercentClipStretchMinPercent() {
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getPercentClipStretchMinPercent()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            return LayerNative.jni_GetPercentClipStretchMinPercent(layerHandle);
        } else {
            return m_percentClipStretchMinPercent;
        }
    }

    /**
     * 设置小于最小值的像元所占的百分比。</br>
     * 此属性仅当使用百分比限值拉伸时起作用。
     * 
     * @param percent 小于最小值的像元所占的百分比。
     */
    public void setPercentClipStretchMinPercent(double percent) {
        // Same inclusive 0 to 1 rule as the maximum fraction. The two fractions are not checked
        // against each other, so 0.6 and 0.6 are both accepted.
        if (percent < 0 || percent > 1) {
            String info = InternalResource.loadString("setPercentClipStretchMinPercent(double value)",
                    "GlobalArgument_OutOfBounds", "mapping_resources");
            throw new IllegalStateException(info);
        }
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setPercentClipStretchMinPercent(double value)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            // Sent only after the range check passes, so native code never receives a value
            // outside 0 to 1 through this method.
            LayerNative.jni_SetPercentClipStretchMinPercent(layerHandle, percent);
        }
        this.m_percentClipStretchMinPercent = percent;
    }

    /**
     * 返回红波段最大有效像元的值。默认为 3.4028e+38。
     * 
     * @return 红波段最大有效像元的值。
     */
    public double getPercentClipRedBandMaxValue() {
        // Like every band bound getter here, the layer-backed mode returns the native value, and
        // the field is used only when the option is detached.
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getPercentClipRedBandMaxValue()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            return LayerNative.jni_GetPercentClipRedBandMaxValue(layerHandle);
        } else {
            return m_percentClipRedBandMaxValue;
        }
    }

    /**
     * 设置红波段最大有效像元的值。默认为 3.4028e+38。
     * 
     * @param percent 红波段最大有效像元的值。
     */
    public void setPercentClipRedBandMaxValue(double percent) {
        // Band bounds are not range-checked, and nothing compares them with their minimum
        // counterparts, so any double, including one below the minimum, is sent as given.
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setPercentClipRedBandMaxPercent(double value)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            LayerNative.jni_SetPercentClipRedBandMaxValue(layerHandle, percent);
        }
        this.m_percentClipRedBandMaxValue = percent;
    }

    /**
     * 返回红波段最小有效像元的值。默认为 -3.4028e+38。
     * 
     * @return 红波段最小有效像元的值。
     */
    public double getPercentClipRedBandMinValue() {
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getPercentClipRedBandMinValue()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            return LayerNative.jni_GetPercentClipRedBandMinValue(layerHandle);
        } else {
            return m_percentClipRedBandMinValue;
        }
    }

    /**
     * 设置红波段最小有效像元的值。默认为 -3.4028e+38。
     * 
     * @param percent 红波段最小有效像元的值。
     */
    public void setPercentClipRedBandMinValue(double percent) {
        // As with the maximum, any double is accepted and sent to native code as given.
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setPercentClipRedBandMinValue(double value)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            LayerNative.jni_SetPercentClipRedBandMinValue(layerHandle, percent);
        }
        this.m_percentClipRedBandMinValue = percent;
    }

    /**
     * 获取绿波段最大有效像元的值。默认为 3.4028e+38。
     * 
     * @return 绿波段最大有效像元的值。
     */
    public double getPercentClipGreenBandMaxValue() {
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getPercentClipGreenBandMaxValue()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            return LayerNative.jni_GetPercentClipGreenBandMaxValue(layerHandle);
        } else {
            return m_percentClipGreenBandMaxValue;
        }
    }

    /**
     * 设置绿波段最大有效像元的值。默认为 3.4028e+38。
     * 
     * @param percent 绿波段最大有效像元的值。
     */
    public void setPercentClipGreenBandMaxValue(double percent) {
        // Follows the same handle check, then native write, then field write order as the red band
        // setters.
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setPercentClipGreenBandMaxValue(double value)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            LayerNative.jni_SetPercentClipGreenBandMaxValue(layerHandle, percent);
        }
        this.m_percentClipGreenBandMaxValue = percent;
    }

    /**
     * 获取绿波段最小有效像元的值。默认为 -3.4028e+38。
     * 
     * @return 绿波段最小有效像元的值。
     */
    public double getPercentClipGreenBandMinValue() {
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getPercentClipGreenBandMinValue()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            return LayerNative.jni_GetPercentClipGreenBandMinValue(layerHandle);
        } else {
            return m_percentClipGreenBandMinValue;
        }
    }

    /**
     * 设置绿波段最小有效像元的值。默认为 -3.4028e+38。
     * 
     * @param percent 绿波段最小有效像元的值。
     */
    public void setPercentClipGreenBandMinValue(double percent) {
        // Follows the same unchecked write order; the value is sent to native code before the
        // field is updated.
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setPercentClipGreenBandMinValue(double value)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            LayerNative.jni_SetPercentClipGreenBandMinValue(layerHandle, percent);
        }
        this.m_percentClipGreenBandMinValue = percent;
    }

    /**
     * 获取蓝波段最大有效像元的值。默认为 3.4028e+38。
     * 
     * @return 蓝波段最大有效像元的值。
     */
    public double getPercentClipBlueBandMaxValue() {
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getPercentClipBlueBandMaxValue()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            return LayerNative.jni_GetPercentClipBlueBandMaxValue(layerHandle);
        } else {
            return m_percentClipBlueBandMaxValue;
        }
    }

    /**
     * 设置蓝波段最大有效像元的值。默认为 3.4028e+38。
     * 
     * @param percent 蓝波段最大有效像元的值。
     */
    public void setPercentClipBlueBandMaxValue(double percent) {
        // Unchecked like the other band bounds; a disposed layer throws before either the native
        // value or the field changes.
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setPercentClipBlueBandMaxValue(double value)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            LayerNative.jni_SetPercentClipBlueBandMaxValue(layerHandle, percent);
        }
        this.m_percentClipBlueBandMaxValue = percent;
    }

    /**
     * 获取蓝波段最小有效像元的值。默认为 -3.4028e+38。
     * 
     * @return 蓝波段最小有效像元的值。
     */
    public double getPercentClipBlueBandMinValue() {
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("getPercentClipBlueBandMinValue()",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            return LayerNative.jni_GetPercentClipBlueBandMinValue(layerHandle);
        } else {
            return m_percentClipBlueBandMinValue;
        }
    }

    /**
     * 设置蓝波段最小有效像元的值。默认为 -3.4028e+38。
     * 
     * @param percent 蓝波段最小有效像元的值。
     */
    public void setPercentClipBlueBandMinValue(double percent) {
        // The last band bound setter follows the same order: the handle check, then the native
        // write, then the field write.
        if (this.isLayerBacked) {
            long layerHandle = InternalHandle.getHandle(layer);
            if (layerHandle == 0) {
                String info = InternalResource.loadString("setPercentClipBlueBandMinPercent(double value)",
                        "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(info);
            }
            LayerNative.jni_SetPercentClipBlueBandMinValue(layerHandle, percent);
        }
        this.m_percentClipBlueBandMinValue = percent;
    }
}
