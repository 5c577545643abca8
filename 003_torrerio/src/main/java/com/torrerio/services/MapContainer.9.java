package com.torrerio.services;
import com.torrerio.data.CursorType;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.JoinItems;
import com.torrerio.data.JoinType;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.mapping.Map;
import com.torrerio.services.commontypes.FeatureType;
import com.torrerio.services.commontypes.JoinItem;
import com.torrerio.services.commontypes.QueryLayerParam;
import com.torrerio.services.commontypes.QueryParam;
import com.torrerio.services.commontypes.SpatialQueryMode;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;
import java.util.ArrayList;

public class MapContainer {

    protected Map superMap;
    private   String spliter                 = "___";

    protected String logName;
    private   ResourceManager resource = new ResourceManager("com.torrerio.services.service");

    /**
     * 根据距离查询来执行单图层的查询，返回查询结果 Recordset
     * 
     * @param center
     *            Geometry 空间距离查询的中心对象。
     * @param dis
     *            double 查询距离 。以数据集的单位为准。
     * @param smLayer
     *            Layer 要查询的图层。
     * @param getCurrentFeatures
     *            String 属性过滤条件，可为 null。
     * @param smids
     *            int[] 非必须参数，SMID数组；若传入SMID列表，将追加 SMID 过滤条件。
     * @param param
     *            QueryParam 集中封装的查询参数。
     * @return Recordset 查询结果
     */
    private Recordset queryByDistanceFromSingleLayer(
            com.torrerio.services.commontypes.Geometry center, com.torrerio.mapping.Layer smLayer, double dis,
            String getCurrentFeatures, int[] smids, QueryParam param) {
        Recordset result = null;

        if (smLayer != null) {
            Logger.debug(resource.getMessage("MapContainer.queryByDistanceFromSingleLayer"
                            + ".smLayer.getName", smLayer.getName()), LogType.FILE, logName);
            FeatureType featureType = param.networkType;
            com.torrerio.data.Dataset smDataset = smLayer.getDataset();
            if (smDataset != null && smDataset instanceof DatasetVector) {
                Geometry geometry = convertGeometry(center);
                if (geometry != null) {
                    if (smids != null && smids.length > 0) {
                        String smidStr = "";
                        for (int i = 0; i < smids.length; i++) {
                            if (i == smids.length - 1) {
                                smidStr += smids[i];
                            } else {
                                smidStr += smids[i]+ ",";
                            }
                        }
                        if (getCurrentFeatures != null && getCurrentFeatures.length() > 0) {
                            getCurrentFeatures += " and smid in (" + smidStr + ")";
                        } else {
                            getCurrentFeatures = "smid in ("+ smidStr + ")";
                        }
                    }
                    DatasetVector datasetVector = (DatasetVector) smDataset;
                    DatasetType datasetType = datasetVector.getType();
                    if (DatasetType.POINT.equals(datasetType) || DatasetType.LINE.equals(datasetType)
                            || DatasetType.REGION.equals(datasetType)
                            || DatasetType.TEXT.equals(datasetType)) {
                        result = datasetVector.query(geometry, dis, getCurrentFeatures,
                                CursorType.STATIC);
                    } else if (DatasetType.NETWORK.equals(datasetType)) {
                        // 点要素查询网络数据集的子数据集
                        if (FeatureType.POINT.equals(featureType)) {
                            result = datasetVector.getChildDataset().query(geometry, dis, getCurrentFeatures,
                                    CursorType.STATIC);
                        } else {
                            result = datasetVector.query(geometry, dis, getCurrentFeatures,
                                    CursorType.STATIC);
                        }
                    }
                } else {
                    Logger.warning(resource.getMessage("MapContainer.queryByDistanceFromSingleLayer"
                            + ".geometryConstructer.illegal"), LogType.FILE, logName);
                }
                if (geometry != null) {
                    geometry.dispose();
                }
            } else {
                if (smDataset == null) {
                    Logger.warning(resource.getMessage("MapContainer."
                            + "queryByDistanceFromSingleLayer.layerDataset.null", smLayer.getName()),
                            LogType.FILE, logName);
                } else {
                    if (!(smDataset instanceof DatasetVector)) {
                        Logger.warning(resource.getMessage("MapContainer"
                                + ".queryByDistanceFromSingleLayer.layerDataset.notVector",
                                smLayer.getName()), LogType.FILE, logName);
                    }
}
            }
        } else {
            Logger.debug(resource.getMessage("MapContainer"
                    + ".queryByDistanceFromSingleLayer.queryByDistanceFromSingleLayer"), LogType.FILE,
                    logName);
            Logger.warning(resource.getMessage("MapContainer"
                    + ".queryByDistanceFromSingleLayer.smLayer.null"), LogType.FILE, logName);
        }
        return result;
    }

    /**
     * 空间查询，查找当前图层 中满足空间查询和属性查询条件（传入属性过滤条件）的要素对象
     * 
     * @param geometry
     *            Geometry 做为空间过滤条件的查询范围；为空时不执行查询。
     * @param smLayer
     *            Layer 空间查询的图层。
     * @param spatialQueryMode
     *            SpatialQueryMode非必须参数，空间查询模式，为空时使用 INTERSECT空间相交的模式。
     * @param attributeFilter
     *            String 非必须参数，查询的属性过滤条件，为null表示不限定属性条件。
     * @param orderBy
     *            String非必须参数，查询结果排序字段。
     * @param groupBy
     *            String非必须参数，查询分类汇总字段。
     * @param smids
     *            int[] 非必须参数，SMID数组。
     * @param param
     *            QueryParam 集中封装的查询参数。
     * @return Recordset 查询结果 。
     */
    private Recordset queryByGeometryFromSingleLayer(Geometry geometry, com.torrerio.mapping.Layer smLayer, SpatialQueryMode spatialQueryMode, String attributeFilter, String orderBy, String groupBy, int[] smids, QueryParam param) {
        Recordset result = null;

        if (smLayer != null) {
            Logger.debug(resource.getMessage("MapContainer.queryByGeometryFromSingleLayer"
                    + ".smLayer.getName", smLayer.getName()), LogType.FILE, logName);
            FeatureType featureType = param.networkType;
            Dataset smDataset = smLayer.getDataset();
            if (smids != null && smids.length > 0) {
                String smidStr = "";
                for (int i = 0; i < smids.length; i++) {
                    if (i == smids.length - 1) {
                        smidStr += smids[i];
                    } else {
                        smidStr += smids[i]+ ",";
                    }
                }
                if (attributeFilter != null && attributeFilter.length() > 0) {
                    attributeFilter += " and smid in (" + smidStr + ")";
                } else {
                    attributeFilter = "smid in ("+ smidStr + ")";
                }
            }
            if (geometry == null || smDataset == null || !isVector(smDataset)) {
                if (smDataset == null) {
                    Logger.warning(resource.getMessage("MapContainer."
                            + "queryByGeometryFromSingleLayer.layerDataset.null", smLayer.getName()),
                            LogType.FILE, logName);
                } else {
                    if (!(smDataset instanceof DatasetVector)) {
                        Logger.warning(resource.getMessage("MapContainer"
                                + ".queryByGeometryFromSingleLayer.layerDataset.notVector",
                                smLayer.getName()), LogType.FILE, logName);
                    }
                }
            } else {
                DatasetVector datasetVector = (DatasetVector) smDataset;
                QueryParameter sqParameter = new QueryParameter();
                sqParameter.setCursorType(com.torrerio.data.CursorType.STATIC);

                if ((GeometryType.GEOLINE.equals(geometry.getType()) && DatasetType.POINT.equals(datasetVector
                        .getType()) || GeometryType.GEOPOINT.equals(geometry.getType()))
                        && (spatialQueryMode == null || spatialQueryMode.equals(SpatialQueryMode.INTERSECT)) && (orderBy == null || "".equals(orderBy)) && (groupBy == null || ""
                        .equals(groupBy)) && (smids == null || smids.length == 0)) {
                    int wmsCriterion = 4;
                    com.torrerio.data.Point2D p2d_0 = this.superMap
                            .pixelToMap(new java.awt.Point(0, 0));
                    com.torrerio.data.Point2D p2d_1 = this.superMap
                            .pixelToMap(new java.awt.Point(0, wmsCriterion));

                    double dTolerance = 0;
                    dTolerance = Math.sqrt(Math.pow(p2d_1.getX() - p2d_0.getX(), 2)
                            + Math.pow(p2d_1.getY() - p2d_0.getY(), 2));

                    Logger.debug(resource.getMessage("MapContainer."
                            + "queryByGeometryFromSingleLayer.queryByGeometryFromSingleLayer.tolerance")
                            + dTolerance, LogType.FILE, logName);
                    result = datasetVector.query(geometry, dTolerance, attributeFilter,
                            CursorType.STATIC);
                } else if (DatasetType.NETWORK.equals(datasetVector.getType()) && FeatureType.POINT
                        .equals(featureType)) {
                    // 点要素通过网络数据集的子数据集查询
                    datasetVector = datasetVector.getChildDataset();
                    if (spatialQueryMode != null) {
                        com.torrerio.data.Enum type = com.torrerio.data.SpatialQueryMode.parse(
                                com.torrerio.data.SpatialQueryMode.class, spatialQueryMode.value());
                        if (type != null) {
                            sqParameter.setSpatialQueryMode((com.torrerio.data.SpatialQueryMode) type);
                        } else {
                            sqParameter.setSpatialQueryMode(com.torrerio.data.SpatialQueryMode.INTERSECT);
                        }
                    } else {
                        sqParameter.setSpatialQueryMode(com.torrerio.data.SpatialQueryMode.INTERSECT);
                    }
                    sqParameter.setSpatialQueryObject(geometry);
                    sqParameter.setAttributeFilter(attributeFilter);
                    sqParameter.setOrderBy(new String[]{orderBy});
                    sqParameter.setGroupBy(new String[]{groupBy});
                    result = datasetVector.query(sqParameter);
                } else {
                    if (spatialQueryMode != null) {
                        com.torrerio.data.Enum type = com.torrerio.data.SpatialQueryMode.parse(
                                com.torrerio.data.SpatialQueryMode.class, spatialQueryMode.value());
                        if (type != null) {
                            sqParameter.setSpatialQueryMode((com.torrerio.data.SpatialQueryMode) type);
                        } else {
                            sqParameter.setSpatialQueryMode(com.torrerio.data.SpatialQueryMode.INTERSECT);
                        }
                    } else {
                        sqParameter.setSpatialQueryMode(com.torrerio.data.SpatialQueryMode.INTERSECT);
                    }
                    sqParameter.setSpatialQueryObject(geometry);
                    sqParameter.setAttributeFilter(attributeFilter);
                    sqParameter.setOrderBy(new String[]{orderBy});
                    sqParameter.setGroupBy(new String[]{groupBy});
                    result = datasetVector.query(sqParameter);
                }
                sqParameter.dispose();
            }
        } else {
            Logger.debug(resource.getMessage("MapContainer"
                    + ".queryByGeometryFromSingleLayer.queryByGeometryFromSingleLayer"), LogType.FILE,
                    logName);
            Logger.warning(resource.getMessage("MapContainer."
                    + "queryByGeometryFromSingleLayer.smLayer.null"), LogType.FILE, logName);
        }
        return result;
    }

    /**
     * 属性查询。查找当前图层中满足 SQL 的要素对象。
     * 
     * @param smLayer
     *            Layer 属性查询的图层。
     * @param sql
     *            String 查询条件；isField 为 true 时为要在各字段中匹配的值。
     * @param orderBy
     *            String 非必须参数，查询结果排序字段。
     * @param groupBy
     *            String 非必须参数，查询分类汇总字段。
     * @param smids
     *            int[] 非必须参数，SMID数组；若传入SMID列表，将追加 SMID 过滤条件。
     * @param param
     *            QueryParam 集中封装的查询参数。
     * @param isField
     *            boolean 是否在所有文本和数值字段中匹配 sql 的值。
     * @return Recordset 查询结果，返回该图层上要素的预期属性。
     */
    private Recordset queryFromSingleLayer(com.torrerio.mapping.Layer smLayer, String sql,
            String orderBy, String groupBy, int[] smids, QueryParam param, boolean isField) {
        Recordset result = null;

        if (smLayer != null) {
            String layerName = smLayer.getName();
            Logger.debug(resource.getMessage("MapContainer.queryFromSingleLayer"
                    + ".queryFromSingleLayer.layerName", layerName), LogType.FILE, logName);
            String[] expectFields = null;
            if (layerName != null && param.queryLayerParams != null) {
                for (int i = 0; i < param.queryLayerParams.length; i++) {
                    if (param.queryLayerParams[i] != null
                            && layerName.equals(param.queryLayerParams[i].name)
                            && param.queryLayerParams[i].sqlParam != null
                            && param.queryLayerParams[i].sqlParam.returnFields != null
                            && param.queryLayerParams[i].sqlParam.returnFields.length > 0) {
                        expectFields = param.queryLayerParams[i].sqlParam.returnFields;
                        break;
                    }
                }
            }
            FeatureType featureType = param.networkType;
            Dataset smDataset = smLayer.getDataset();
            if (smLayer == null || smDataset == null || !(smDataset instanceof DatasetVector)) {
                if (smDataset == null) {
                    Logger.warning(resource.getMessage("MapContainer."
                            + "queryFromSingleLayer.smLayer.getName.null", smLayer.getName()),
                            LogType.FILE, logName);
                } else {
                    if (!(smDataset instanceof DatasetVector)) {
                        Logger.warning(resource.getMessage("MapContainer.queryFromSingleLayer"
                                + ".layerDataset.notVector", smLayer.getName()), LogType.FILE, logName);
                    }
}
            } else {
                DatasetVector datasetVector = (DatasetVector) smDataset;
                String where = "";
                if (isField) {
                    // 在所有文本和数值字段中匹配该值
                   FieldInfos fieldInfos = datasetVector.getFieldInfos();
                   int fieldinfoCount = fieldInfos.getCount();
                   if (fieldinfoCount <= 0) {
                       Logger.warning(resource.getMessage("MapContainer."
                                + "queryFromSingleLayer.fieldInfoCount") + fieldinfoCount, LogType.FILE,
                                logName);
                   }
                   String textValue = sql == null ? null : sql.replace("'", "''");
                   String numericValue = toNumericLiteral(sql);
                   for (int i = 0; i < fieldinfoCount; i++) {
                       FieldInfo fieldInfo = fieldInfos.get(i);
                       FieldType fieldType = fieldInfo.getType();
                       if (FieldType.TEXT.equals(fieldType)) {
                           if (where.length() == 0) {
                               where = fieldInfo.getName() + " = " + "'" + textValue + "'";
                           } else {
                               where = where + " or " + fieldInfo.getName() + " = " + "'" + textValue +"'";
                           }
                       } else if ((FieldType.INT16.equals(fieldType) || FieldType.INT32
                               .equals(fieldType) || FieldType.SINGLE.equals(fieldType)
                               || FieldType.DOUBLE.equals(fieldType)) && numericValue != null) {
                           if (where.length() == 0) {
                               where = fieldInfo.getName() + " = " + numericValue;
                           } else {
                               where = where + " or " + fieldInfo.getName() + " = " + numericValue;
                           }
                       }
                   }
                   if (where.length() == 0) { return result; }
                } else {
                    where = sql;
                }

                QueryParameter sqParameter = new QueryParameter();
                sqParameter.setCursorType(com.torrerio.data.CursorType.STATIC);
                if (smids != null && smids.length > 0) {
                    String smidStr = "";
                    for (int i = 0; i < smids.length; i++) {
                        if (i == smids.length - 1) {
                            smidStr += smids[i];
                        } else {
                            smidStr += smids[i]+ ",";
                        }
                    }
                    if (where != null && where.length() > 0) {
                        where += " and smid in (" + smidStr + ")";
                    } else {
                        where = "smid in ("+ smidStr + ")";
                    }
                }
                sqParameter.setAttributeFilter(where);

                if (orderBy != null && orderBy.length() > 0) {
                    sqParameter.setOrderBy(new String[]{orderBy});
                }
                if (groupBy != null && groupBy.length() > 0) {
                    sqParameter.setGroupBy(new String[]{groupBy});
                }

                QueryLayerParam queryLayerParam = getQueryLayerParam(smLayer.getName(), param.queryLayerParams);
                setJoinItemsToQueryParameter(queryLayerParam, sqParameter);
                
                JoinItem[] joinItems = null;
                if(queryLayerParam != null) {
                    joinItems = queryLayerParam.joinItems;
                }
                
                if (expectFields != null) {
                    if (joinItems != null && joinItems.length > 0) {
                    	// 连接查询时用带分隔符的别名区分各表的同名字段
                        String[] newfields = new String[expectFields.length];
                        for (int i = 0; i < expectFields.length; i++) {   
                        	// SMGEOMETRY 字段在连接查询中无返回结果，仅记录警告
                        	if(expectFields[i].indexOf("SMGEOMETRY")>-1){
                        		Logger.warning(resource.getMessage("MapContainer."
                                     + "queryFromSingleLayer.returnFields.mapNoResult"), LogType.FILE,
                                     logName);
                        	}
                            
                            newfields[i] = expectFields[i] + " as " +expectFields[i].replace(".",this.spliter);
                        }
                        sqParameter.setResultFields(newfields);
                    } else {
                        sqParameter.setResultFields(expectFields);
                    }
                } else {
                    if(joinItems != null) {
                        Datasource dsource = smDataset.getDatasource();
                        if(dsource != null) {
                            Datasets datasets = dsource.getDatasets();
                            if(datasets != null) {
                                ArrayList<String> array= new ArrayList<String>();
                                String tableName =  datasetVector.getTableName();
                                for(int i=0;i<datasetVector.getFieldCount();i++) {
                                    String colName = datasetVector.getFieldInfos().get(i).getName();
                                    if(!colName.equalsIgnoreCase("SMGEOMETRY")) {
                                        array.add(tableName+"."+colName+" as "+tableName+spliter+colName);
                                    }
                                }
                                
                                for(int i=0;i<joinItems.length;i++) {
                                    if(joinItems[i] != null && joinItems[i].foreignTableName != null && datasets.contains(joinItems[i].foreignTableName)) {
                                        DatasetVector ds = (DatasetVector)datasets.get(joinItems[i].foreignTableName);
                                        if(ds != null) {
                                            tableName = ds.getTableName();
                                            for(int j=0;j<ds.getFieldInfos().getCount();j++) {
                                                String colName = ds.getFieldInfos().get(j).getName();
                                                if(!colName.equalsIgnoreCase("SMGEOMETRY")) {
                                                    array.add(tableName+"."+colName+" as "+tableName+spliter+colName);
                                                }
                                            }
                                        }
                                    }
                                }

                                String[] mynewFields = new String[array.size()];
                                for(int i=0;i<mynewFields.length;i++) {
                                    mynewFields[i] = array.get(i);
                                }
                                sqParameter.setResultFields(mynewFields);
                            }else {
                                Logger.warning(resource.getMessage("MapContainer."
                                        + "queryFromSingleLayer.datasets.null", layerName), LogType.FILE,
                                        logName);
                            }
                        }else {
                            Logger.warning(resource.getMessage("MapContainer."
                                    + "queryFromSingleLayer.dataSource.null", layerName), LogType.FILE,
                                    logName);
                        }
                    }
                }
                DatasetType.parse(com.torrerio.data.DatasetType.class, featureType.value());

                result = datasetVector.query(sqParameter);
                sqParameter.dispose();
            }
        } else {
            Logger.debug(resource.getMessage("MapContainer.queryFromSingleLayer"
                    + ".queryFromSingleLayer"), LogType.FILE, logName);
            Logger.warning(resource.getMessage("MapContainer."
                    + "queryFromSingleLayer.smLayer.null"), LogType.FILE, logName);
        }
        return result;
    }
    
    private static String toNumericLiteral(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        try {
            new java.math.BigDecimal(trimmed);
            return trimmed;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private QueryLayerParam getQueryLayerParam(String layer,QueryLayerParam[] qLayerParams) {

        if(layer == null || layer.length() <= 0 || qLayerParams == null){
            return  null;
        }else{
            for (int i=0;i < qLayerParams.length;i++) {
                if (qLayerParams[i] != null && layer.equals(qLayerParams[i].name)) {
                	return qLayerParams[i];
                }
            }
        }
        return null;
    }
    
    /**
     * 将连接条件添加至查询参数上
     * 
     * @param layerQueryParam
     *            {@link QueryLayerParam} The aggregate of query layer parameters.
     * @param qParam
     *            {@link QueryParameter}
     */
    private void setJoinItemsToQueryParameter(QueryLayerParam layerQueryParam, QueryParameter qParam){
        if (layerQueryParam == null || layerQueryParam.joinItems == null
                || layerQueryParam.joinItems.length <= 0 || qParam == null) {
            return;
        }
        final int length = layerQueryParam.joinItems.length;
        JoinItems joinItems = new JoinItems();
        for (int i = 0; i < length; i++) {
            if (layerQueryParam.joinItems[i] == null) {
                continue;
            }
            com.torrerio.data.JoinItem joinItem = new com.torrerio.data.JoinItem();
            joinItem.setForeignTable(layerQueryParam.joinItems[i].foreignTableName);
            joinItem.setJoinFilter(layerQueryParam.joinItems[i].joinFilter);
            if (layerQueryParam.joinItems[i].joinType != null) {
                com.torrerio.data.Enum enumType = JoinType.parse(JoinType.class, layerQueryParam.joinItems[i].joinType.getName());
                if (enumType != null) {
                    joinItem.setJoinType((JoinType) enumType);
                }
            }
            joinItems.add(joinItem);
        }
        final JoinItems originItems = qParam.getJoinItems();
        if (originItems != null && originItems.getCount() > 0) {
            originItems.clear();
        }
        qParam.setJoinItems(joinItems);
    }
}
