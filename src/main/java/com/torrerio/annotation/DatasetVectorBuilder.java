/*
 * Creates a vector dataset whose type is chosen by a subclass, in the datasource and under the
 * name taken from the map. If either entry is missing or of the wrong type, nothing is created and
 * null is returned.
 */
package com.torrerio.annotation;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;

import java.util.Map;

public abstract class DatasetVectorBuilder implements GPParameterBuilder {
    protected abstract DatasetType getDatasetType();

    @Override
    public Object build(Map<String, Object> paras) {
        Object name = paras.get("resultDatasetName");
        Object datasource = paras.get("resultDatasource");
        if (name instanceof String && datasource instanceof Datasource) {

            String datasetName = (String) name;
            Datasource ds = (Datasource) datasource;
            // The requested name is swapped for the one the dataset collection reports as
            // available.
            datasetName = ds.getDatasets().getAvailableDatasetName(datasetName);
            DatasetVectorInfo info = new DatasetVectorInfo();
            info.setName(datasetName);
            info.setType(getDatasetType());
            return ds.getDatasets().create(info);
        }
        return null;
    }
}
