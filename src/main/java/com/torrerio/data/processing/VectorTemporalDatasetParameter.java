/*
 * Holds the inputs for a dataset-based time-series cache build: a point dataset, an optional clip
 * region, and named attribute groups that each list dataset fields. The builder calls isValid
 * before reading any of these values. dispose deletes no native object; it only clears the
 * base-class handle state and turns off the disposable flag.
 */
package com.torrerio.data.processing;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Geometry;

import java.util.HashMap;

/**
 * 构造时间序列地图的矢量点数据集参数
 */
public class VectorTemporalDatasetParameter  extends  InternalHandleDisposable{

    private DatasetVector dataset = null;
    private Geometry clipRegion;
    private HashMap<String,VectorTemporalFeatureDataset> attributes;

    public  VectorTemporalDatasetParameter()
    {
        clipRegion = null;
        attributes = null;
    }

    /**
     * Returns true only when a dataset and a non-empty attribute map are set, the dataset is one
     * of the three point types, every feature passes its own check, and every field it names
     * exists in the dataset. It returns false at the first failure.
     */
    public Boolean isValid(){
        if( dataset == null || attributes == null ||
                attributes.isEmpty())
        {
            return false;
        }
        if( !(dataset.getType() == DatasetType.POINT || dataset.getType() == DatasetType.POINT3D || dataset.getType() == DatasetType.POINTEPS))
        {
            return false;
        }

        for (String strname: attributes.keySet())
        {
            VectorTemporalFeatureDataset vectorTemporalFeatureDataset = attributes.get(strname);
            if (!vectorTemporalFeatureDataset.isValid()) {
                return false;
            }

            for (String field: vectorTemporalFeatureDataset.getFieldNames())
            {
                if (dataset.getFieldInfos().get(field) == null){
                    return false;
                }
            }
        }
        return true;
    }

    public Geometry getClipRegion() {
        return clipRegion;
    }

    public void setClipRegion(Geometry clipRegion) {
        this.clipRegion = clipRegion;
    }

    public void setDataset(DatasetVector dataset) {
        // A disposed dataset is rejected when set, but isValid does not recheck its handle later.
        if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
            String message = InternalResource.loadString("setDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        this.dataset = dataset;
    }

    public DatasetVector getDataset() {
        return this.dataset;
    }


    public HashMap<String, VectorTemporalFeatureDataset> getAttributes() {
        return attributes;
    }

    /**
     * The map is stored by reference, so later changes made by the caller are seen at build time.
     */
    public void setAttributes(HashMap<String, VectorTemporalFeatureDataset> mapNameFeatures) {
        this.attributes = mapNameFeatures;
    }

    @Override
    public void dispose()
    {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        clearHandle();
        setIsDisposable(false);
    }
}
