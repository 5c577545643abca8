/*
 * Collects settings for processing tile data into cache output and passes them, flattened into
 * primitive arrays and native handles, to CacheBuilderOSGBToolNative. Callers switch options on
 * through the constructor or setters, may load clip regions from a region dataset, and then call
 * build, buildCombine, getLevelOSGBInfos or generateIndexFiles. Each of these entry points checks
 * the config path, gathers the handles of the datasets and clip regions, validates the
 * discretization and combine-level settings, and passes values in fixed positional arrays.
 * Progress reaches steppedCallBack, which fires events to listeners kept in a static list shared
 * by all builders, and a listener can cancel by setting the event's cancel flag.
 */
package com.torrerio.data.processing;

import com.torrerio.data.ClippingType;
import com.torrerio.data.ConstraintType;
import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.CoordSysTranslator;
import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Geometry;
import com.torrerio.data.GlobeType;
import com.torrerio.data.NormalComputeMode;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Recordset;
import com.torrerio.data.S3MVersion;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.CacheFileType;
import com.torrerio.tilestorage.TileStorageConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Every setting lives in a mutable field with a default, so each setter is optional; the build
 * parameters are read when an entry point runs, so a later change affects only later calls.
 */
public class ObliquePhotogrammetryBuilder extends com.torrerio.data.InternalHandleDisposable {
    /**
     * 根据处理类型打开对应的处理开关
     */
    public ObliquePhotogrammetryBuilder(ObliqueProcessType[] processTypes) {
        // Each type's value switches on one flag: 0 combine nodes, 1 compress textures, 2
        // discretize, 3 modify center, 4 clip, 5 compute normals. Other values are ignored and
        // repeats are harmless; for example {CLIPPING, COMPRESS_TEXTURE} sets only the clipping
        // and texture-compression flags. Texture remapping has no case here and is set only
        // through setTextureRemapping.
        for (ObliqueProcessType processType : processTypes) {
            switch (processType.value()) {
                case 0:
                    this.m_isCombineNode = true;
                    break;
                case 1:
                    this.m_isCompressTexture = true;
                    break;
                case 2:
                    this.m_isDiscret = true;
                    break;
                case 3:
                    this.m_isModifyCenter = true;
                    break;
                case 4:
                    this.m_isClipping = true;
                    break;
                case 5:
                    this.m_isComputeNormal = true;
                    break;
                default:
                    break;
            }
        }
    }

    protected boolean m_isModifyCenter = false;
    /**
     * Static, so listeners added through any builder receive the events of every builder; created
     * lazily on the first add.
     */
    private transient static Vector steppedListeners;
    /**
     * Set to "build" by each callback and carried as the event's type.
     */
    private static String steppedType;
    /**
     * Origin by default; its X, Y and Z are copied into a three-element array for every native
     * call.
     */
    protected Point3D m_centerP = new Point3D(0, 0, 0);
    protected DataUnit centerPositionUnit = DataUnit.Meter;
    /**
     * Optional; when this is null the build overloads pass -1 instead of a handle, and they also
     * pass -1 when the method below is null.
     */
    protected CoordSysTransParameter targetCoordSysTransParameter;
    protected CoordSysTransMethod targetCoordSysTransMethod;

    protected S3MVersion s3mVersion = S3MVersion.VERSION_10;
    protected boolean m_isCompressTexture = false;
    protected StorageType m_StorageType = StorageType.Original;
    protected RootNodeColorType m_RootNodeColorType = RootNodeColorType.RCT_TEXTUREANDVERTEXCOLOR;
    protected VertexOptimizationType m_vertexCompressionType = VertexOptimizationType.VO_NONE;

    protected TextureCompressType m_compressType = TextureCompressType.TEXTURECOMPRESS_NONE;
    protected boolean m_isCombineNode = false;
    /**
     * -1 means no combine level is set; checkParams and both build overloads reject it while
     * combining nodes is on.
     */
    protected int m_nLevel = -1;
    protected boolean m_textureRemapping = false;

    protected boolean m_isClipping = false;
    protected boolean m_isComputeNormal = false;
    protected ClippingType m_clippingType = ClippingType.KEEPINSIDE;
    protected ConstraintType m_constraintType = ConstraintType.SOFTCONSTRAINT;
    /**
     * setClipDataset and getClipRegionAndDiscretHandles append regions here and this class never
     * clears the list, so a second dataset's regions follow the first's.
     */
    protected ArrayList<Geometry> m_clipRegionList = new ArrayList<>();
    protected DatasetVector m_clipDataset = null;
    /**
     * Holds the dataset whose regions were last appended, so getClipRegionAndDiscretHandles skips
     * reloading it.
     */
    private DatasetVector m_loadedClipDataset = null;

    protected CacheFileType m_fileType = CacheFileType.S3MB;
    protected PrjCoordSys targetPrjCoordSys = null;

    protected boolean m_isDiscret = false;
    /**
     * Passed to every native call alongside the region dataset.
     */
    protected String m_strFieldName = "SmID";
    /**
     * Required while discretization is on; its handle, or 0 when it is null, goes to the native
     * calls.
     */
    protected DatasetVector m_dsVector = null;
    protected double m_normalAngleThreshold = 80;
    protected GlobeType globeType = GlobeType.SPHERE;
    protected boolean isMergeBoundary = true;
    protected CombineNodeType m_CombineType = CombineNodeType.ALL;
    protected NormalComputeMode m_normalComputeMode = NormalComputeMode.AVERAGE;

    /**
     * A listener already registered is not added again, so each one is notified at most once per
     * event.
     */
    public synchronized void addSteppedListener(SteppedListener l) {
        if (ObliquePhotogrammetryBuilder.steppedListeners == null) {
            ObliquePhotogrammetryBuilder.steppedListeners = new Vector();
        }
        if (ObliquePhotogrammetryBuilder.steppedListeners.contains(l) == false) {
            ObliquePhotogrammetryBuilder.steppedListeners.add(l);
        }
    }

    /**
     * Does nothing when no listener was ever added or when l is not registered.
     */
    public synchronized void removeSteppedListener(SteppedListener l) {
        if (ObliquePhotogrammetryBuilder.steppedListeners == null) {
            return;
        }
        if (ObliquePhotogrammetryBuilder.steppedListeners.contains(l)) {
            ObliquePhotogrammetryBuilder.steppedListeners.remove(l);
        }
    }

    /**
     * Reads the current cancel flag from the boolean behind handle, fires an event carrying it,
     * and then writes back event.getCancel(), so a listener that sets cancel passes it on through
     * the same handle. A null source skips everything, including the write-back.
     */
    static void steppedCallBack(ObliquePhotogrammetryBuilder source, int percent, long remainTime, String title, String message, long handle) {
        if (source != null) {
            ObliquePhotogrammetryBuilder.steppedType = "build";
            boolean isCancel = com.torrerio.data.processing.InternalToolkitProcessing.getHandleBooleanValue(handle);
            SteppedEvent event = new SteppedEvent(source, percent, remainTime, title, message, ObliquePhotogrammetryBuilder.steppedType, isCancel);
            fireStepped(event);
            com.torrerio.data.processing.InternalToolkitProcessing.setHandleBooleanValue(handle, event.getCancel());
        }
    }

    /**
     * With no listener ever added, the list is null and nothing fires; a listener that throws
     * stops delivery to the listeners after it.
     */
    protected static void fireStepped(SteppedEvent event) {
        if (ObliquePhotogrammetryBuilder.steppedListeners != null) {
            Vector targets = (Vector) ObliquePhotogrammetryBuilder.steppedListeners.clone();
            int size = targets.size();
            // Listeners are copied before the loop, so one removed during dispatch still gets
            // this event.
            for (int index = 0; index < size; index++) {
                ((SteppedListener) targets.elementAt(index)).stepped(event);
            }
        }
    }

    public double getNormalAngleThreshold() {
        return this.m_normalAngleThreshold;
    }

    /**
     * Default 80; passed unchanged to every native call, with no range check here.
     */
    public void setNormalAngleThreshold(double value) {
        this.m_normalAngleThreshold = value;
    }

    /**
     * 获取根节点颜色处理方式
     */
    public RootNodeColorType getRootNodeColorType() {
        return this.m_RootNodeColorType;
    }

    /**
     * 设置根节点颜色处理方式
     */
    public void setRootNodeColorType(RootNodeColorType rootNodeColorType) {
        this.m_RootNodeColorType = rootNodeColorType;
    }
    /**
     * 获取GlobeType
     */
    public GlobeType getGlobeType() {
        return this.globeType;
    }

    /**
     * 设置GlobeType
     */
    public void setGlobeType(GlobeType globeType) {
        this.globeType = globeType;
    }

    /**
     * 获取精简时合并相同边界
     */
    public boolean isMergeBoundary() {
        return this.isMergeBoundary;
    }

    /**
     * 精简时合并相同边界
     */
    public void setIsMergeBoundary(boolean isMergeBoundary) {
        this.isMergeBoundary = isMergeBoundary;
    }

    public CombineNodeType getCombineNodeType() {
        return this.m_CombineType;
    }

    /**
     * 构建LOD的方式
     */
    public void setCombineNodeType(CombineNodeType combineNodeType) {
        this.m_CombineType = combineNodeType;
    }

    public NormalComputeMode getNormalComputeMode() {
        return this.m_normalComputeMode;
    }

    public void setNormalComputeMode(NormalComputeMode value) {
        this.m_normalComputeMode = value;
    }

    /**
     * 获取写入S3M时，根节点的中心点坐标
     */
    public Point3D getPointCenter() {
        return this.m_centerP;
    }

    /**
     * Stored by reference; a null value makes the next entry point throw when it reads X, Y and Z.
     */
    public void setPointCenter(Point3D value) {
        this.m_centerP = value;
    }

    public DataUnit getCenterPositionUnit() {
        return this.centerPositionUnit;
    }

    public void setCenterPositionUnit(DataUnit value) {
        this.centerPositionUnit = value;
    }

    /**
     * 获取根据版本创建S3M文件
     */

    public S3MVersion getS3MVersion() {
        return this.s3mVersion;
    }

    /**
     * 设置根据版本创建S3M文件
     */
    public void setS3MVersion(S3MVersion s3mVersion) {
        this.s3mVersion = s3mVersion;
    }

    /**
     * 获取目标对象坐标系转换参数
     */
    public CoordSysTransParameter getTargetCoordSysTransParameter() {
        return this.targetCoordSysTransParameter;
    }

    /**
     * 设置目标对象坐标系转换参数
     */
    public void setTargetCoordSysTransParameter(CoordSysTransParameter cstp) {
        this.targetCoordSysTransParameter = cstp;
    }

    /**
     * 目标对象坐标系转换方法
     */
    public CoordSysTransMethod getTargetCoordSysTransMethod() {
        return this.targetCoordSysTransMethod;
    }

    /**
     * 目标对象坐标系转换方法
     */
    public void setTargetCoordSysCoordSysTransMethod(CoordSysTransMethod ctm) {
        this.targetCoordSysTransMethod = ctm;
    }

    public TextureCompressType getTexCompressType() {
        return this.m_compressType;
    }

    public void setTexCompressType(TextureCompressType compressType) {
        this.m_compressType = compressType;
    }

    public int getCombineLevel() {
        return this.m_nLevel;
    }

    public void setCombineLevel(int nLevel) {
        this.m_nLevel = nLevel;
    }

    public DatasetVector getRegionDataset() {
        return this.m_dsVector;
    }

    public void setRegionDataset(DatasetVector dsVector) {
        this.m_dsVector = dsVector;
    }

    public String getFieldName() {
        return this.m_strFieldName;
    }

    public void setFieldName(String strFieldName) {
        this.m_strFieldName = strFieldName;
    }

    public PrjCoordSys getTargetPrjCoordSys() {
        return this.targetPrjCoordSys;
    }

    public void setTargetPrjCoordSys(PrjCoordSys srcPrjCoordSys) {
        this.targetPrjCoordSys = srcPrjCoordSys;
    }

    public CacheFileType getFileType() {
        return this.m_fileType;
    }

    /**
     * OSGB is rejected with IllegalArgumentException; any other value, including null, is stored.
     */
    public void setFileType(CacheFileType fileType) {
        if (fileType == CacheFileType.OSGB) {
            throw new IllegalArgumentException("Unsupported file type");
        } else {
            this.m_fileType = fileType;
        }
    }

    public StorageType getStorageType() {
        return this.m_StorageType;
    }

    public void setStorageType(StorageType storageType) {
        this.m_StorageType = storageType;
    }

    public VertexOptimizationType getVertexOptimazationType() {
        return this.m_vertexCompressionType;
    }

    public void setVertexOptimazationType(VertexOptimizationType vertexCompressionType) {
        this.m_vertexCompressionType = vertexCompressionType;
    }

    public ClippingType getClippingType() {
        return this.m_clippingType;
    }

    public void setClippingType(ClippingType clippingType) {
        this.m_clippingType = clippingType;
    }

    public ConstraintType getConstraintType() {
        return this.m_constraintType;
    }

    public void setConstraintType(ConstraintType constraintType) {
        this.m_constraintType = constraintType;
    }

    public ArrayList<Geometry> getClipRegionList() {
        return this.m_clipRegionList;
    }

    /**
     * Replaces the list itself, so later setClipDataset calls append to the caller's list.
     */
    public void setClipRegionList(ArrayList<Geometry> clipRegionList) {
        this.m_clipRegionList = clipRegionList;
    }

    public void setTextureRemapping(boolean textureRemappingValue) {
        this.m_textureRemapping = textureRemappingValue;
    }

    public boolean getTextureRemapping() {
        return this.m_textureRemapping;
    }

    /**
     * 获取裁剪对象
     */
    public DatasetVector getClipDataset() {
        return this.m_clipDataset;
    }

    /**
     * 设置裁剪对象
     */
    public void setClipDataset(DatasetVector clipDataset) {
        // Only REGION and REGION3D datasets are accepted; any other type throws
        // IllegalArgumentException before a field changes.
        DatasetType type = clipDataset.getType();
        if (type != DatasetType.REGION && type != DatasetType.REGION3D) {
            throw new IllegalArgumentException("Clip Dataset Type should be Region or Region3D");
        }
        this.m_clipDataset = clipDataset;
        // Marking this dataset as loaded keeps getClipRegionAndDiscretHandles from appending its
        // regions a second time.
        this.m_loadedClipDataset = clipDataset;
        if (this.m_clipDataset != null) {
            PrjCoordSys srcPrjCoordSys = this.m_clipDataset.getPrjCoordSys();
            Recordset recordset = this.m_clipDataset.getRecordset(false, CursorType.STATIC);
            // For a non-earth coordinate system, clipping is switched off and no region is added,
            // whatever the constructor selected.
            if (srcPrjCoordSys.getType() == PrjCoordSysType.PCS_NON_EARTH) {
                this.m_isClipping = false;

            } else {
                Geometry clipRegion;
                recordset.moveFirst();
                PrjCoordSys desPrjCoordSys = new PrjCoordSys();
                desPrjCoordSys.setType(PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE);
                while (!recordset.isEOF()) {
                    clipRegion = recordset.getGeometry();
                    // Geometries already in longitude/latitude are added as read; others are
                    // converted from the dataset's system with default transform parameters and
                    // the abridged Molodensky method, and are then appended.
                    if (srcPrjCoordSys.getType() != PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
                        CoordSysTranslator.convert(clipRegion, srcPrjCoordSys, desPrjCoordSys, new CoordSysTransParameter(), CoordSysTransMethod.MTH_MOLODENSKY_ABRIDGED);
                    }
                    m_clipRegionList.add(clipRegion);

                    recordset.moveNext();
                }
            }
        }
    }

    /**
     * Seven flags in fixed positions: combine, compress texture, discretize, modify center, clip,
     * texture remapping, compute normals. Both build overloads build the same array inline.
     * Texture remapping sits at index 5 here, while the constructor uses value 5 for compute
     * normals.
     */
    protected boolean[] getProcessTypes() {
        return new boolean[]{this.m_isCombineNode, this.m_isCompressTexture, this.m_isDiscret, this.m_isModifyCenter, this.m_isClipping, this.m_textureRemapping, this.m_isComputeNormal};
    }

    /**
     * The first element is a file type code: 505 for OSGB, 511 for S3M, and 515 for S3MB or any
     * other value, including null. It is followed by the texture compression, vertex optimization,
     * clipping and constraint values in that order.
     */
    protected int[] getEnumTypes() {
        int fileType = 515;
        if (this.m_fileType == CacheFileType.OSGB) {
            fileType = 505;
        } else if (this.m_fileType == CacheFileType.S3M) {
            fileType = 511;
        }
        return new int[]{fileType, this.m_compressType.value(), this.m_vertexCompressionType.value(), this.m_clippingType.value(), this.m_constraintType.value()};
    }

    /**
     * Loads the clip dataset and appends its regions to the list only if that dataset's regions
     * have not been loaded yet.
     */
    protected long[] getClipRegionAndDiscretHandles() {
        // This branch runs only when m_clipDataset was assigned without setClipDataset, because
        // that setter already marks its dataset as loaded.
        if (this.m_clipDataset != null && this.m_clipDataset != this.m_loadedClipDataset) {
            this.m_loadedClipDataset = this.m_clipDataset;
            PrjCoordSys srcPrjCoordSys = this.m_clipDataset.getPrjCoordSys();
            Recordset recordset = this.m_clipDataset.getRecordset(false, CursorType.STATIC);
            if (srcPrjCoordSys.getType() == PrjCoordSysType.PCS_NON_EARTH) {
                this.m_isClipping = false;
            } else {
                Geometry clipRegion;
                recordset.moveFirst();
                PrjCoordSys desPrjCoordSys = new PrjCoordSys();
                desPrjCoordSys.setType(PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE);
                while (!recordset.isEOF()) {
                    clipRegion = recordset.getGeometry();
                    if (srcPrjCoordSys.getType() != PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
                        CoordSysTranslator.convert(clipRegion, srcPrjCoordSys, desPrjCoordSys, new CoordSysTransParameter(), CoordSysTransMethod.MTH_MOLODENSKY_ABRIDGED);
                    }
                    m_clipRegionList.add(clipRegion);
                    recordset.moveNext();
                }
            }
        }
        // Slot 0 holds the region dataset handle, or 0 when there is none, and slots 1 to n hold
        // the clip regions in list order. For example, two regions and no dataset give {0, h1,
        // h2}; an empty list gives just {0} or {datasetHandle}.
        long[] clipRegionAndDiscretHandles = new long[(this.m_clipRegionList.size() + 1)];
        clipRegionAndDiscretHandles[0] = 0L;
        if (this.m_dsVector != null) {
            clipRegionAndDiscretHandles[0] = com.torrerio.data.InternalHandle.getHandle(this.m_dsVector);
        }
        for (int i = 0; i < this.m_clipRegionList.size(); i++) {
            clipRegionAndDiscretHandles[(i + 1)] = com.torrerio.data.InternalHandle.getHandle(this.m_clipRegionList.get(i));
        }
        return clipRegionAndDiscretHandles;
    }

    /**
     * Discretization needs a region dataset, and combining nodes needs a level other than the
     * unset -1; either failure throws NullPointerException, the first with a localized message.
     * The level is compared only with -1, so 0 and other negatives pass.
     */
    protected void checkParams() {
        if (this.m_isDiscret && this.m_dsVector == null) {
            String errorMessage = InternalResource.loadString("dataset", "Global_ArgumentNull", "processing_resources");
            throw new NullPointerException(errorMessage);
        }
        if (this.m_isCombineNode) {
            if (this.m_nLevel == -1) {
                throw new NullPointerException("Combine Level should bigger than 0");
            }
        }
    }

    /**
     * 构建S3M
     *
     * @param configPath       配置文件路径
     * @param outputFolderPath S3M输出目录
     * @param threadCount      线程数
     * @return true | false
     */
    public boolean build(String configPath, String outputFolderPath, int threadCount) {
        // Throws when the path names neither an existing file nor an existing directory, since
        // File.exists is true for both.
        if (!new File(configPath).exists()) {
            throw new NullPointerException("Input config file non-exist");
        }
        // Absent optional inputs become sentinels: 0 for the region dataset and target coordinate
        // system handles, and -1 for the transform parameter handle and method.
        long regionDatasetHandle = 0;
        if (this.m_dsVector != null) {
            regionDatasetHandle = com.torrerio.data.InternalHandle.getHandle(this.m_dsVector);
        }
        long targetPrjCoordSysHandle = 0;
        if (this.targetPrjCoordSys != null) {
            targetPrjCoordSysHandle = com.torrerio.data.InternalHandle.getHandle(this.targetPrjCoordSys);
        }
        long targetCoordSysTransParameterHandle = -1;
        if (this.targetCoordSysTransParameter != null) {
            targetCoordSysTransParameterHandle = com.torrerio.data.InternalHandle.getHandle(this.targetCoordSysTransParameter);
        }
        int targetCoordSysTransMethodValue = -1;
        if (this.targetCoordSysTransMethod != null) {
            targetCoordSysTransMethodValue = this.targetCoordSysTransMethod.value();
        }

        // Unlike getClipRegionAndDiscretHandles, this array has no leading dataset slot and does
        // not load m_clipDataset; it holds only regions already in the list, and a null list
        // passes null.
        long[] clipHandles = null;
        if (this.m_clipRegionList != null) {
            clipHandles = new long[this.m_clipRegionList.size()];
            for (int i = 0; i < this.m_clipRegionList.size(); i++) {
                clipHandles[i] = com.torrerio.data.InternalHandle.getHandle(this.m_clipRegionList.get(i));
            }
        }
        boolean[] processType = new boolean[]{this.m_isCombineNode, this.m_isCompressTexture, this.m_isDiscret, this.m_isModifyCenter, this.m_isClipping, this.m_textureRemapping, this.m_isComputeNormal};
        // Same rules as checkParams, but applied after all handles have been gathered.
        if (this.m_isDiscret && this.m_dsVector == null) {
            String errorMessage = InternalResource.loadString("dataset", "Global_ArgumentNull", "processing_resources");
            throw new NullPointerException(errorMessage);
        }
        if (this.m_isCombineNode) {
            if (this.m_nLevel == -1) {
                throw new NullPointerException("Combine Level should bigger than 0");
            }
        }
        // The combine level comes first, and the row and column slots are fixed at 0, where
        // buildWithHandles passes levelRow and levelCol.
        int[] entTypes = new int[]{this.m_nLevel, 0, 0};
        double[] pointValue = new double[]{this.m_centerP.getX(), this.m_centerP.getY(), this.m_centerP.getZ()};

        int fileType = 505;
        if (this.m_fileType == CacheFileType.S3MB) {
            fileType = 515;
        } else if (this.m_fileType == CacheFileType.S3M) {
            fileType = 511;
        }
        // The result comes straight from the native call; the arguments are positional, so any
        // reordering must follow the native method's declared order.
        return CacheBuilderOSGBToolNative.jni_ProcessOSGB(configPath, outputFolderPath, processType, entTypes, this.m_compressType.value(), this.m_clippingType.value(), this.m_constraintType.value(), clipHandles, regionDatasetHandle, this.m_strFieldName, pointValue, threadCount, this.s3mVersion.value(), targetPrjCoordSysHandle, this.m_StorageType.value(), this.m_vertexCompressionType.value(), this.centerPositionUnit.value(), targetCoordSysTransParameterHandle, targetCoordSysTransMethodValue, this.m_normalAngleThreshold, this.m_normalComputeMode.value(), this.globeType.value(), this.m_RootNodeColorType.value(), this.isMergeBoundary, this.m_CombineType.value());
    }

    /**
     * 批量构建S3M
     *
     * @param configPaths      配置文件路径数组
     * @param outputFolderPath S3M输出目录
     * @param threadCount      线程数
     * @return true | false
     */
    public boolean build(String[] configPaths, String outputFolderPath, int threadCount) {
        // A null or empty array throws NullPointerException; individual paths are handed to
        // jni_ProcessOSGBBatch without an existence check here.
        if (configPaths == null || configPaths.length == 0) {
            throw new NullPointerException("Input config file non-exist");
        }
        long regionDatasetHandle = 0;
        if (this.m_dsVector != null) {
            regionDatasetHandle = com.torrerio.data.InternalHandle.getHandle(this.m_dsVector);
        }
        long targetPrjCoordSysHandle = 0;
        if (this.targetPrjCoordSys != null) {
            targetPrjCoordSysHandle = com.torrerio.data.InternalHandle.getHandle(this.targetPrjCoordSys);
        }
        long targetCoordSysTransParameterHandle = -1;
        if (this.targetCoordSysTransParameter != null) {
            targetCoordSysTransParameterHandle = com.torrerio.data.InternalHandle.getHandle(this.targetCoordSysTransParameter);
        }
        int targetCoordSysTransMethodValue = -1;
        if (this.targetCoordSysTransMethod != null) {
            targetCoordSysTransMethodValue = this.targetCoordSysTransMethod.value();
        }

        long[] clipHandles = null;
        if (this.m_clipRegionList != null) {
            clipHandles = new long[this.m_clipRegionList.size()];
            for (int i = 0; i < this.m_clipRegionList.size(); i++) {
                clipHandles[i] = com.torrerio.data.InternalHandle.getHandle(this.m_clipRegionList.get(i));
            }
        }
        boolean[] processType = new boolean[]{this.m_isCombineNode, this.m_isCompressTexture, this.m_isDiscret, this.m_isModifyCenter, this.m_isClipping, this.m_textureRemapping, this.m_isComputeNormal};
        if (this.m_isDiscret && this.m_dsVector == null) {
            String errorMessage = InternalResource.loadString("dataset", "Global_ArgumentNull", "processing_resources");
            throw new NullPointerException(errorMessage);
        }
        if (this.m_isCombineNode) {
            if (this.m_nLevel == -1) {
                throw new NullPointerException("Combine Level should bigger than 0");
            }
        }
        int[] entTypes = new int[]{this.m_nLevel, 0, 0};
        double[] pointValue = new double[]{this.m_centerP.getX(), this.m_centerP.getY(), this.m_centerP.getZ()};

        int fileType = 505;
        if (this.m_fileType == CacheFileType.S3MB) {
            fileType = 515;
        } else if (this.m_fileType == CacheFileType.S3M) {
            fileType = 511;
        }
        // Same positional arguments as the single-config build, with the whole path array in place
        // of one path.
        return CacheBuilderOSGBToolNative.jni_ProcessOSGBBatch(configPaths, outputFolderPath, processType, entTypes, this.m_compressType.value(), this.m_clippingType.value(), this.m_constraintType.value(), clipHandles, regionDatasetHandle, this.m_strFieldName, pointValue, threadCount, this.s3mVersion.value(), targetPrjCoordSysHandle, this.m_StorageType.value(), this.m_vertexCompressionType.value(), this.centerPositionUnit.value(), targetCoordSysTransParameterHandle, targetCoordSysTransMethodValue, this.m_normalAngleThreshold, this.m_normalComputeMode.value(), this.globeType.value(), this.m_RootNodeColorType.value(), this.isMergeBoundary, this.m_CombineType.value());
    }

    /**
     * Releases the handle held through the InternalHandleDisposable base; no field here is reset.
     */
    public void dispose() {
        this.clearHandle();
    }

    /**
     * Passed only by buildWithHandles, getLevelOSGBInfos and generateIndexFiles.
     */
    private boolean saveBounding2File = false;

    protected boolean isSaveBounding2File() {
        return this.saveBounding2File;
    }

    protected void setIsSaveBounding2File(boolean value) {
        this.saveBounding2File = value;
    }

    /**
     * Row count for tiling, -1 when unset; it fills slot 1 of levelValue, after the combine level,
     * in the handle-based entry points.
     */
    private int levelRow = -1;

    protected int getLevelRow() {
        return this.levelRow;
    }

    /**
     * 设置行切块
     *
     * @param rowLevel 切割行数
     */
    protected void setLevelRow(int rowLevel) {
        this.levelRow = rowLevel;
    }

    /**
     * Column count, -1 when unset; it fills slot 2 of levelValue.
     */
    private int levelCol = -1;

    protected int getLevelCol() {
        return this.levelCol;
    }

    /**
     * 设置列切块
     *
     * @param levelCol 切割列数
     */
    protected void setLevelCol(int levelCol) {
        this.levelCol = levelCol;
    }

    /**
     * 批处理构建模型， 参与批处理过程模型rootNode路径需要组成ArrayList
     *
     * @param configPath       配置文件路径
     * @param outputFolderPath 生成文件的路径
     * @param arryRootNode     模型rootNode
     * @param mongoConn        MongoDB连接信息
     * @return true 构建成功 | false 构建失败
     */
    protected boolean build(String configPath, String outputFolderPath, ArrayList<String> arryRootNode, TileStorageConnection mongoConn) {
        // Copies the root node paths into an array and passes null infos with lod false;
        // buildCombine is the caller that supplies those two.
        String[] arrayStr = new String[arryRootNode.size()];
        arryRootNode.toArray(arrayStr);
        return this.buildWithHandles(configPath, outputFolderPath, arrayStr, mongoConn, null, false);
    }

    /**
     * 提供当前分块的基本信息，构建metaNode块
     *
     * @param configPath       配置文件路径
     * @param outputFolderPath 构建输出目录
     * @param mongoConn        数据库连接信息
     * @param infos            构建当前metaNode需要使用的信息
     * @param lod              LOD标志
     * @return 是否构建成功
     */
    protected boolean buildCombine(String configPath, String outputFolderPath, TileStorageConnection mongoConn, long[] infos, boolean lod) {

        // Passes a one-element array holding null in place of root node paths, and describes the
        // block through infos and lod.
        return this.buildWithHandles(configPath, outputFolderPath, new String[1], mongoConn, infos, lod);
    }

    /**
     * Shared path for the root-node build and buildCombine: it checks the config, collects the
     * handles with the dataset in slot 0 followed by the regions, validates, and sends the level,
     * row and column values together with getEnumTypes to jni_ProcessOSGB2.
     */
    private boolean buildWithHandles(String configPath, String outputFolderPath, String[] arryRootNode, TileStorageConnection mongoConn, long[] infos, boolean lod) {
        if (!new File(configPath).exists()) {
            throw new NullPointerException("Input config file non-exist");
        }
        // Clip handles are gathered before checkParams, so a clip dataset not yet loaded is read
        // even when validation then fails.
        long[] clipRegionAndDiscretHandles = this.getClipRegionAndDiscretHandles();
        boolean[] processTypes = this.getProcessTypes();
        this.checkParams();
        // For example, combine level 3 with rows and columns unset gives {3, -1, -1}.
        int[] levelValue = new int[]{this.m_nLevel, this.levelRow, this.levelCol};
        double[] pointValue = new double[]{this.m_centerP.getX(), this.m_centerP.getY(), this.m_centerP.getZ()};
        // Null when no connection is given.
        String[] connection = toConnectionStrings(mongoConn);
        return CacheBuilderOSGBToolNative.jni_ProcessOSGB2(configPath, outputFolderPath, processTypes, levelValue, this.getEnumTypes(), clipRegionAndDiscretHandles, this.m_strFieldName, pointValue, arryRootNode, connection, this.saveBounding2File, this.m_StorageType.value(), this.m_normalAngleThreshold, this.m_normalComputeMode.value(), infos, lod);
    }

    /**
     * Runs the same preparation as buildWithHandles, asks native code for per-level info and
     * reshapes it into a map keyed by level.
     */
    protected HashMap<Integer, long[]> getLevelOSGBInfos(String configPath, String outputFolderPath, ArrayList<String> arrayFilePath, TileStorageConnection mongoConn) {
        // An empty path list throws before the config file is checked.
        if (arrayFilePath.size() == 0) {
            throw new NullPointerException("Input file path null");
        }
        if (!new File(configPath).exists()) {
            throw new NullPointerException("Input config file non-exist");
        }
        if (arrayFilePath.size() == 0) {
            throw new NullPointerException("Input root node null");
        }
        long[] clipRegionAndDiscretHandles = this.getClipRegionAndDiscretHandles();
        boolean[] processTypes = this.getProcessTypes();
        this.checkParams();
        int[] levelValue = new int[]{this.m_nLevel, this.levelRow, this.levelCol};
        double[] pointValue = new double[]{this.m_centerP.getX(), this.m_centerP.getY(), this.m_centerP.getZ()};
        String[] arrayStr = new String[arrayFilePath.size()];
        arrayFilePath.toArray(arrayStr);
        String[] connection = toConnectionStrings(mongoConn);

        long[][] levelInfos = CacheBuilderOSGBToolNative.jni_GetLevelOSGBInfos(configPath, outputFolderPath, processTypes, levelValue, this.getEnumTypes(), clipRegionAndDiscretHandles, this.m_strFieldName, pointValue, arrayStr, connection, this.saveBounding2File, this.m_StorageType.value(), this.m_normalAngleThreshold, this.m_normalComputeMode.value());
        HashMap<Integer, long[]> resultArr = new HashMap<>();
        // Row 0 lists the levels, and row i+1 holds the values for the level at position i; for
        // example {{15, 16}, {a, b}, {c}} becomes {15=[a, b], 16=[c]}. A repeated level keeps its
        // last group, and an empty result gives an empty map.
        if (levelInfos.length != 0) {
            long[] levelArr = levelInfos[0];
            for (int i = 0; i < levelArr.length; i++) {
                int level = (int) levelArr[i];
                long[] levelGroup = levelInfos[i + 1];
                resultArr.put(level, levelGroup);
            }
        }

        return resultArr;
    }

    /**
     * Same preparation as buildWithHandles, but it passes a one-element array holding null for the
     * paths and the caller's infos to jni_GenerateIndexFiles.
     */
    protected boolean generateIndexFiles(String configPath, String outputFolderPath, TileStorageConnection mongoConn, long[] infos) {
        if (!new File(configPath).exists()) {
            throw new NullPointerException("Input config file non-exist");
        }
        long[] clipRegionAndDiscretHandles = this.getClipRegionAndDiscretHandles();
        boolean[] processTypes = this.getProcessTypes();
        this.checkParams();
        // getCombineLevel returns m_nLevel, so levelValue matches the other handle-based calls.
        int[] levelValue = new int[]{this.getCombineLevel(), this.levelRow, this.levelCol};
        double[] pointValue = new double[]{this.m_centerP.getX(), this.m_centerP.getY(), this.m_centerP.getZ()};
        String[] arrayStr = new String[1];

        String[] connection = toConnectionStrings(mongoConn);
        return CacheBuilderOSGBToolNative.jni_GenerateIndexFiles(configPath, outputFolderPath, processTypes, levelValue, this.getEnumTypes(), clipRegionAndDiscretHandles, this.m_strFieldName, pointValue, arrayStr, connection, this.saveBounding2File, this.m_StorageType.value(), this.m_normalAngleThreshold, this.m_normalComputeMode.value(), infos);
    }

    /**
     * Flattens the connection into five strings in the fixed order server, database, name, user,
     * password; a null connection gives null rather than an empty array.
     */
    private String[] toConnectionStrings(TileStorageConnection mongoConn) {
        String[] connection = null;
        if (mongoConn != null) {
            connection = new String[5];
            connection[0] = mongoConn.getServer();
            connection[1] = mongoConn.getDatabase();
            connection[2] = mongoConn.getName();
            connection[3] = mongoConn.getUser();
            connection[4] = mongoConn.getPassword();
        }
        return connection;
    }
}
