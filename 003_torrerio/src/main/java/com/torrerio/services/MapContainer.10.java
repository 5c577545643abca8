package com.torrerio.services;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoLineM;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoText;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.PointM;
import com.torrerio.data.PointMs;
import com.torrerio.data.Recordset;
import com.torrerio.data.TextPart;
import com.torrerio.services.commontypes.FeatureType;
import com.torrerio.services.commontypes.JoinItem;
import com.torrerio.services.commontypes.Point2D;
import com.torrerio.services.commontypes.QueryLayerParam;
import com.torrerio.services.commontypes.QueryParam;
import com.torrerio.services.commontypes.Record;
import com.torrerio.services.commontypes.RecordSet;
import com.torrerio.services.commontypes.ReturnResultSetInfo;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MapContainer {
	private String spliter="___";
    private ResourceManager resource = new ResourceManager("com.torrerio.services.service");
    protected String logName;

    /**
     * 根据传入的com.supermap.services.commontypes.Geometry对象生成com.supermap.data.Geometry中相应的对象并返回
     *
     * @param g -- 对象类型为com.supermap.services.commontypes.Geometry
     * @return Geometry -- com.torrerio.data.Geometry中对应的几何对象，转换失败时为null
     */
    protected Geometry convertGeometry(com.torrerio.services.commontypes.Geometry g) {
        // This returns null when g is null, when it has no points, or when the conversion fails.
        // The ID from g is copied onto every shape that is built.
        Geometry geometry = null;
        try {
            if (g != null && g.point2Ds != null && g.point2Ds.length > 0) {
                Point2Ds point2ds = new Point2Ds();
                // Only non-LINEM, non-POLYGON inputs fill point2ds up front, skipping null points.
                // LINEM builds its own PointMs, and POLYGON fills point2ds itself below, so
                // filling it here as well would add every point twice.
                if (!FeatureType.LINEM.equals(g.feature) && !FeatureType.POLYGON.equals(g.feature)) {
                    point2ds = new Point2Ds();
                    for (int i = 0; i < g.point2Ds.length; i++) {
                        Point2D p = g.point2Ds[i];
                        if (p != null) {
                            point2ds.add(new com.torrerio.data.Point2D(p.x,p.y));
                        }
                    }
                }
                // A point uses only the first coordinate, and any other points are ignored. That
                // first entry must not be null.
                if (FeatureType.POINT.equals(g.feature)) {
                    GeoPoint pt = new GeoPoint(g.point2Ds[0].x,g.point2Ds[0].y);
                    pt.setID(g.id);
                    geometry = pt;
                } else if (FeatureType.LINE.equals(g.feature)) {
                    GeoLine line = new GeoLine();
                    if (g.parts == null) {
                        line.addPart(point2ds);
                    } else {
                        // parts[i] gives how many entries of the flat point2Ds array belong to
                        // part i. pointNO walks that array across all parts, so parts {2, 3} take
                        // indexes 0–1 and then 2–4. A null entry still uses up its index, so later
                        // parts stay aligned.
                        int pointNO = 0;
                        for (int i = 0; i < g.parts.length; i++) {
                            int pointCount = g.parts[i];
                            Point2Ds points = new Point2Ds();
                            for (int j = 0; j < pointCount; j++) {
                                if (g.point2Ds[pointNO] != null) {
                                    com.torrerio.data.Point2D p2d = new com.torrerio.data.Point2D(g.point2Ds[pointNO].x,g.point2Ds[pointNO].y) ;
                                    points.add(p2d);
                                }
                                pointNO++;
                            }
                            line.addPart(points);
                        }
                    }
                    line.setID(g.id);
                    geometry = line;
                } else if (FeatureType.LINEM.equals(g.feature)) {
                    GeoLineM line = new GeoLineM();
                    if (g.parts == null) {
                        PointMs points = new PointMs();
                        for (int i = 0; i < g.point2Ds.length; i++) {
                            if (g.point2Ds[i] != null) {
                                PointM p =new PointM();
                                p.setX(g.point2Ds[i].x);
                                p.setY(g.point2Ds[i].y);
                                points.add(p);
                            }
                        }
                        line.addPart(points);
                    } else {
                        int pointNO = 0;
                        for (int i = 0; i < g.parts.length; i++) {
                            int pointCount = g.parts[i];
                            PointMs points = new PointMs();
                            for (int j = 0; j < pointCount; j++) {
                                if (g.point2Ds[pointNO] != null) {
                                    PointM p =new PointM();
                                    p.setX(g.point2Ds[pointNO].x);
                                    p.setY(g.point2Ds[pointNO].y);
                                    points.add(p);
                                }
                                pointNO++;
                            }
                            line.addPart(points);
                        }
                    }
                    line.setID(g.id);
                    geometry = line;
                } else if (FeatureType.POLYGON.equals(g.feature)) {
                    GeoRegion region = new GeoRegion();
                    // Unlike the other branches, the no-parts polygon path reads every point
                    // without a null check. A null entry throws, and the outer catch turns that
                    // into a null result.
                    int pointNO = 0;
                    if (g.parts == null) {
                        for (int i = 0; i < g.point2Ds.length; i++) {
                           com.torrerio.data.Point2D p2d = new com.torrerio.data.Point2D(g.point2Ds[i].x,g.point2Ds[i].y);
                            point2ds.add(p2d);
                        }
                        region.addPart(point2ds);
                    } else {
                        for (int i = 0; i < g.parts.length; i++) {
                            int pointCount = g.parts[i];
                            int k = pointNO;
                            Point2Ds points = new Point2Ds();
                            for (int j = 0; j < pointCount; j++) {
                                if (g.point2Ds[pointNO] != null) {
                                    com.torrerio.data.Point2D p2d = new com.torrerio.data.Point2D();
                                    p2d.setX(g.point2Ds[pointNO].x);
                                    p2d.setY(g.point2Ds[pointNO].y);
                                    points.add(p2d);
                                }
                                pointNO++;
                            }
                            region.addPart(points);
                        }
                    }
                    region.setID(g.id);
                    geometry = region;
                } else if (FeatureType.TEXT.equals(g.feature)) {
                    // Only the anchor points survive, one text part per non-null point. No text
                    // content comes across, so the result holds positions only.
                    GeoText textGeo = new GeoText();
                    textGeo.setID(g.id);
                    if(g.point2Ds!=null) {
                        int l = g.point2Ds.length;
                        for (int i = 0; i < l; i++) {
                            if (g.point2Ds[i] != null) {
                                TextPart textPart = new TextPart();
                                textPart.setAnchorPoint(new com.torrerio.data.Point2D(g.point2Ds[i].x, g.point2Ds[i].y));
                                textGeo.addPart(textPart);
                            }
                        }
                    }
                    geometry = textGeo;
                } else {
                    Logger.warning(resource.getMessage("MapContainer.convertGeometry.Geometry.feature.null"),LogType.FILE,logName);
                    // With no known feature type, the shape is chosen from the point count: one
                    // point gives a point, two give a line, and three or more give a region. The
                    // single-point case uses point2Ds[0] directly, but the other two use the
                    // filtered point2ds list.
                    if (g.point2Ds.length == 1) {
                        geometry = new GeoPoint(g.point2Ds[0].x,g.point2Ds[0].y);
                    } else if (g.point2Ds.length == 2) {
                        GeoLine gp = new GeoLine();
                        gp.addPart(point2ds);
                        geometry = gp;
                    } else {
                        GeoRegion gp = new GeoRegion();
                        gp.addPart(point2ds);
                        geometry = gp;
                    }
                    geometry.setID(g.id);
                }
            }
        } catch (Exception e) {
        }

        return geometry;
    }

    /**
     * 根据传入的com.supermap.data.Geometry对象生成com.supermap.services.commontypes.Geometry中相应的对象并返回
     *
     * @param smGeometry -- 对象类型为com.supermap.data.Geometry
     * @return com.torrerio.services.commontypes.Geometry -- com.torrerio.services.commontypes.Geometry中对应的几何对象
     */
    protected com.torrerio.services.commontypes.Geometry convertGeometry(Geometry smGeometry) {
        // This returns null for a null input and for any geometry type not handled below. Points
        // from every part are flattened into one point2Ds array, and parts[i] holds the count for
        // part i, which matches the layout read by the other convertGeometry.
        com.torrerio.services.commontypes.Geometry geometry = null;
        if (smGeometry != null) {
             GeometryType type= smGeometry.getType();
            if (GeometryType.GEOPOINT.equals(type)) {
                GeoPoint smPnt = (GeoPoint) smGeometry;
                Point2D point2D = new Point2D(smPnt.getX(),smPnt.getY());
                geometry = new com.torrerio.services.commontypes.Geometry();
                geometry.point2Ds = new Point2D[1];
                geometry.point2Ds[0] = point2D;
                geometry.feature = FeatureType.POINT;
                geometry.id = smGeometry.getID();
            } else if (GeometryType.GEOLINE.equals(type)) {
                GeoLine smLine = (GeoLine) smGeometry;
                geometry = new com.torrerio.services.commontypes.Geometry();
                geometry.feature = FeatureType.LINE;
                geometry.id = smGeometry.getID();
                int partCount = smLine.getPartCount();
                if (partCount > 0) {
                    geometry.parts = new int[partCount];
                    ArrayList lstAllPoints = new ArrayList();
                    for (int i = 0; i < partCount; i++) {
                        Point2Ds smLinePoint2Ds = smLine.getPart(i);
                        if (smLinePoint2Ds != null) {
                            int pointCount = smLinePoint2Ds.getCount();
                            // The count is recorded before nulls are filtered out. A null item
                            // inside a part would leave parts summing to more than
                            // point2Ds.length.
                            geometry.parts[i] = pointCount;
                            // This array is never filled or read. Points go into lstAllPoints
                            // only.
                            Point2D[] parts=new Point2D[pointCount];
                            for (int j = 0; j < pointCount; j++) {
                                com.torrerio.data.Point2D smPntrt = smLinePoint2Ds.getItem(j);
                                if (smPntrt != null) {
                                    lstAllPoints.add(new Point2D(smPntrt.getX(),smPntrt.getY()));
                                }
                            }
                        }
                    }
                    int lstAllPointCount = lstAllPoints.size();
                    // If every part is empty, point2Ds stays null even though parts is set.
                    if (lstAllPointCount > 0) {
                        geometry.point2Ds = new Point2D[lstAllPointCount];
                        for (int i = 0; i < lstAllPointCount; i++) {
                            if (lstAllPoints.get(i) != null) {
                                Point2D point2D = (Point2D) lstAllPoints.get(i);
                                geometry.point2Ds[i] = new Point2D(point2D.x,point2D.y);
                            }

                        }
                    }
                }
            } else if (GeometryType.GEOLINEM.equals(type)) {
                GeoLineM smLine = (GeoLineM) smGeometry;
                geometry = new com.torrerio.services.commontypes.Geometry();
                geometry.feature = FeatureType.LINEM;
                geometry.id = smGeometry.getID();
                int partCount = smLine.getPartCount();
                if (partCount > 0) {
                    geometry.parts = new int[partCount];
                    ArrayList lstAllPoints = new ArrayList();
                    for (int i = 0; i < partCount; i++) {
                        PointMs smLinePoint2Ds = smLine.getPart(i);
                        if (smLinePoint2Ds != null) {
                            int pointCount = smLinePoint2Ds.getCount();
                            geometry.parts[i] = pointCount;
                            for (int j = 0; j < pointCount; j++) {
                                PointM smPntrt = smLinePoint2Ds.getItem(j);
                                if (smPntrt != null) {
                                    lstAllPoints.add(new Point2D(smPntrt.getX(),smPntrt.getY()));
                                }
                            }
                        }
                    }
                    int lstAllPointCount = lstAllPoints.size();
                    if (lstAllPointCount > 0) {
                        geometry.point2Ds = new Point2D[lstAllPointCount];
                        for (int i = 0; i < lstAllPointCount; i++) {
                            if (lstAllPoints.get(i) != null) {
                                Point2D point2D = (Point2D) lstAllPoints.get(i);
                                geometry.point2Ds[i] = new Point2D(point2D.x,point2D.y);
                            }

                        }
                    }
                }
            } else if (GeometryType.GEOREGION.equals(type)) {
                GeoRegion smRegion = (GeoRegion) smGeometry;
                geometry = new com.torrerio.services.commontypes.Geometry();
                geometry.feature = FeatureType.POLYGON;
                geometry.id = smGeometry.getID();
                int partCount = smRegion.getPartCount();
                if (partCount > 0) {
                    geometry.parts = new int[partCount];
                    ArrayList lstAllPoints = new ArrayList();
                    for (int i = 0; i < partCount; i++) {
                        Point2Ds smRegionPoint2Ds = smRegion.getPart(i);
                        if (smRegionPoint2Ds != null) {
                            int pointCount = smRegionPoint2Ds.getCount();
                            // A region part stores its first point again at the end, so the
                            // closing point is dropped here and the part count shrinks by one; a
                            // four-point closed ring becomes three points with parts[i] = 3. The
                            // reverse conversion rebuilds the region from the open ring.
                            geometry.parts[i] = pointCount - 1;
                            for (int j = 0; j < pointCount - 1; j++) {
                                com.torrerio.data.Point2D smPntrt = smRegionPoint2Ds.getItem(j);
                                if (smPntrt != null) {
                                    lstAllPoints.add(new Point2D(smPntrt.getX(),smPntrt.getY()));
                                }
                            }
                        }
                    }
                    int lstAllPointCount = lstAllPoints.size();
                    if (lstAllPointCount > 0) {
                        geometry.point2Ds = new Point2D[lstAllPointCount];
                        for (int i = 0; i < lstAllPointCount; i++) {
                            if (lstAllPoints.get(i) != null) {
                                Point2D point2D = (Point2D) lstAllPoints.get(i);
                                geometry.point2Ds[i] = new Point2D(point2D.x,point2D.y);
                            }

                        }
                    }
                }
            } else if (GeometryType.GEOTEXT.equals(type)) {
                GeoText smGeoText = (GeoText) smGeometry;
                geometry = new com.torrerio.services.commontypes.Geometry();
                geometry.feature = FeatureType.TEXT;
                geometry.id = smGeometry.getID();
                int partCount = smGeoText.getPartCount();
                // One point per text part, the anchor position. The array length equals partCount
                // even when a part is null, so that slot stays null.
                geometry.point2Ds = new Point2D[partCount];
                for (int i = 0; i < partCount; i++) {
                    TextPart part = smGeoText.getPart(i);
                    if (part != null) {
                        geometry.point2Ds[i] = new Point2D(part.getX(),part.getY());
                    }
                }
            }
        }
        return geometry;
    }

    /**
     * 根据传入的com.supermap.data.Recordset对象和需要返回记录的个数，起始位置，字段名称信息等生成相应的com.supermap.services.commontypes.RecordSet
     *
     * @param smRecordSetIn -- 返回的com.supermap.data.Recordset对象
     * @param layerName     -- 图层名称
     * @param queryParam    -- 查询参数对象，包含返回的记录个数，起始位置，返回字段等
     * @return RecordSet -- com.torrerio.services.commontypes.RecordSet中对应的对象
     */
    protected RecordSet getRecordSet(Recordset smRecordSetIn, String layerName, QueryParam queryParam) {
        // A non-null RecordSet always comes back, even when the input recordset is null. In that
        // case a warning is logged and the result has no layer name, fields or records.
        RecordSet rsTemp = new RecordSet();
        if (smRecordSetIn != null) {
            int recordCount = smRecordSetIn.getRecordCount();
            // Negative paging values are clamped to zero. An expectCount of 0 means all records
            // from beginIndex onward.
            int beginIndex = queryParam.startRecord;
            if (beginIndex < 0) {
                beginIndex = 0;
            }
            int expectCount = queryParam.expectCount;
            if (expectCount < 0) {
                expectCount = 0;
            }
            String[] returnFields = null;
            // The first query layer whose name matches and that has returnFields is the one used.
            // Layers with the same name but no sqlParam are skipped.
            if (layerName != null && queryParam.queryLayerParams != null)
                for (int i = 0; i < queryParam.queryLayerParams.length; i++) {
                    if (queryParam.queryLayerParams[i] != null && layerName.equals(queryParam.queryLayerParams[i].name)) {
                        if (queryParam.queryLayerParams[i].sqlParam != null && queryParam.queryLayerParams[i].sqlParam.returnFields != null) {
                            returnFields = queryParam.queryLayerParams[i].sqlParam.returnFields;
                            break;
                        }
                    }
                }
            rsTemp.layerName = layerName;
            // fLength 0 means no field list was given, and every field that passes checkFieldInfo
            // is returned instead.
            int fLength = returnFields != null ? returnFields.length : 0;

            //计算当前查询结果的实际字段总数。
            FieldInfos smFInfos = smRecordSetIn.getFieldInfos();

            int availableFieldCount = smFInfos.getCount();

            String[] sqlTableFields = null;
            JoinItem[] joinItems = null;
            // para may be null when no layer matches, and then joinItems stays null, which means
            // the plain field naming is used.
            QueryLayerParam para = getQueryLayerParam(layerName,queryParam.queryLayerParams);
            if(queryParam.queryLayerParams != null &&  para != null){
                joinItems = para.joinItems;
            }
            // This writes a default back into the caller's queryParam. A request with no choice
            // then returns attributes only, with no geometry.
            if(queryParam.returnResultSetInfo == null){
                queryParam.returnResultSetInfo = ReturnResultSetInfo.RETURNATTRIBUTE;
            }
            // 需要属性信息时才填写字段信息
            if (ReturnResultSetInfo.RETURNATTRIBUTEANDGEOMETRY.equals(queryParam.returnResultSetInfo) || ReturnResultSetInfo.RETURNATTRIBUTE.equals(queryParam.returnResultSetInfo)) {
                if (fLength > 0)        //如果要返回指定字段
                {
                    if (joinItems != null && joinItems.length > 0) {
                        // 关联查询时结果集中的字段名以分隔符代替"."
                        sqlTableFields = new String[returnFields.length];
                        for (int i = 0; i < returnFields.length; i++) {
                            if(returnFields[i] != null) {
                                sqlTableFields[i] = returnFields[i].replaceAll("\\.", spliter);
                            }
                        }
                        rsTemp.returnFields = returnFields;
                        rsTemp.returnFieldTypes = new com.torrerio.services.commontypes.FieldType[fLength];
                        rsTemp.returnFieldCaptions = new String[fLength];
                        for (int i = 0; i < fLength; i++) {
                            FieldInfo fInfo = smFInfos.get(sqlTableFields[i]);
                            if (fInfo != null) {
                                FieldType type = fInfo.getType();
                                if(type != null) {
                                    com.torrerio.services.commontypes.Enum fieldType = com.torrerio.services.commontypes.FieldType.parse(com.torrerio.services.commontypes.FieldType.class, type.name());
                                    if (fieldType != null) {
                                        rsTemp.returnFieldTypes[i] = (com.torrerio.services.commontypes.FieldType) fieldType;
                                    }
                                }
                                rsTemp.returnFieldCaptions[i] = fInfo.getCaption();
                            }
                        }
                    } else {
                        rsTemp.returnFields = returnFields;
                        rsTemp.returnFieldTypes = new com.torrerio.services.commontypes.FieldType[fLength];
                        rsTemp.returnFieldCaptions = new String[fLength];
                        for (int i = 0; i < fLength; i++) {
                            // A field missing from the recordset leaves its type and caption slots
                            // null, but its name stays in returnFields. This keeps every index
                            // lined up with the requested list.
                            if(returnFields[i]!=null && returnFields.length>0 && smFInfos.indexOf(returnFields[i])!= -1){
                                FieldInfo fInfo = smFInfos.get(returnFields[i]);
                                if (fInfo != null) {
                                    FieldType type = fInfo.getType();
                                    if(type != null) {
                                        com.torrerio.services.commontypes.Enum fieldType = com.torrerio.services.commontypes.FieldType.parse(com.torrerio.services.commontypes.FieldType.class, type.name());
                                        if (fieldType != null) {
                                            rsTemp.returnFieldTypes[i] = (com.torrerio.services.commontypes.FieldType) fieldType;
                                        }
                                    }
                                    rsTemp.returnFieldCaptions[i] = fInfo.getCaption();
                                }
                            }
                        }
                    }
                } else  //返回所有字段
                {
                    // These arrays are sized to the full field count and then trimmed to the
                    // fields that pass checkFieldInfo. The same filter must be used in the value
                    // loop below, or the names and values will go out of step.
                    String[] returnFieldTd = new String[availableFieldCount];
                    String[] returnFieldCaptiond = new String[availableFieldCount];
                    com.torrerio.services.commontypes.FieldType[] returnTpesd = new com.torrerio.services.commontypes.FieldType[availableFieldCount];

                    int fieldCounttemp = 0;

                    for (int i = 0; i < availableFieldCount; i++) {
                        FieldInfo smFInfo = smFInfos.get(i);
                        if(checkFieldInfo(smFInfo))
                        {
                            String fName = smFInfo.getName();
                            // Joined field names are turned back from spliter to the dotted form
                            // for the client.
                            returnFieldTd[fieldCounttemp] = fName.replaceAll(spliter,".");
                            returnFieldCaptiond[fieldCounttemp] = smFInfo.getCaption();
                            FieldType type  = smFInfo.getType();
                            if(type != null) {
                                com.torrerio.services.commontypes.Enum fieldType = com.torrerio.services.commontypes.FieldType.parse(com.torrerio.services.commontypes.FieldType.class, type.name());
                                if(fieldType!=null)
                                {
                                    returnTpesd[fieldCounttemp] = (com.torrerio.services.commontypes.FieldType) fieldType;
                                }
                            }
                            fieldCounttemp++;
                        }
                    }
                    rsTemp.returnFields = new String[fieldCounttemp];
                    rsTemp.returnFieldCaptions = new String[fieldCounttemp];
                    rsTemp.returnFieldTypes = new com.torrerio.services.commontypes.FieldType[fieldCounttemp];
                    for (int i = 0; i < fieldCounttemp; i++) {
                        rsTemp.returnFields[i] = returnFieldTd[i];
                        rsTemp.returnFieldCaptions[i] = returnFieldCaptiond[i];
                        rsTemp.returnFieldTypes[i] = returnTpesd[i];
                    }
                }
            }

            if (recordCount > 0) {
                // The cursor is placed at beginIndex first. Each pass of the loop below reads the
                // current row and then moves to the next one.
                smRecordSetIn.moveTo(beginIndex);
                int expCount=0;
                // expCount is capped at the rows left after beginIndex. With 10 records, start 7
                // and expect 5, this gives 3. If beginIndex is past the end, the count goes
                // negative and the array allocation throws.
                if(expectCount == 0 || expectCount>(recordCount-beginIndex) ){
                    expCount = recordCount-beginIndex;
                }else{
                    expCount = expectCount;
                }
                rsTemp.records = new Record[expCount];

                Object fValue = null;
                FieldInfos smFInfos2 = smRecordSetIn.getFieldInfos();
                FieldType type = null;
                for (int i = 0; i < expCount; i++) {
                    Record rcd = new Record();
                    if (ReturnResultSetInfo.RETURNATTRIBUTEANDGEOMETRY.equals(queryParam.returnResultSetInfo) || ReturnResultSetInfo.RETURNATTRIBUTE.equals(queryParam.returnResultSetInfo)) {
                        if (fLength > 0) {
                            rcd.fieldValues = new String[fLength];
                            for (int j = 0; j < fLength; j++) {

                                if (joinItems != null && joinItems.length > 0) {
                                    if(smFInfos2!=null && sqlTableFields[j]!=null &&smFInfos2.indexOf(sqlTableFields[j])!=-1)
                                    {
                                        fValue = smRecordSetIn.getFieldValue(sqlTableFields[j]);
                                    }

                                } else {
                                    //如果返回的字段在当前返回记录的字段数据信息中
                                    if(smFInfos2 !=null && returnFields[j] !=null && smFInfos2.indexOf(returnFields[j])!=-1)
                                    {
                                        fValue = smRecordSetIn.getFieldValue(returnFields[j]);
                                    }
                                }
                                // A null value becomes an empty string, so every slot in
                                // fieldValues is a string.
                                if(fValue!=null){
                                    FieldInfo smFInfo = null;
                                    // sqlTableFields is non-null only in the join case, so its
                                    // lookup name matches the one used to read the value.
                                    if (sqlTableFields != null) {
                                        smFInfo = smFInfos2.get(sqlTableFields[j]);
                                    } else {
                                        smFInfo = smFInfos2.get(returnFields[j]);
                                    }

                                    // Date values are parsed from their string form with "CST"
                                    // removed and written back as "yyyy-MM-dd HH:mm:ss". Other
                                    // values have newlines and tabs removed so they fit on one
                                    // line.
                                    if (smFInfo.getType().value() == FieldType.DATETIME.value()) {
                                        String dateTemp = fValue.toString();
                                        long time = Date.parse(dateTemp.toString().replaceAll("CST",""));
                                        Date date = new Date(time);
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        rcd.fieldValues[j] = format.format(date);

                                    } else {
                                        String temp = fValue.toString().replaceAll("\\n", "").replaceAll("\\t", "");
                                        rcd.fieldValues[j] = temp;
                                    }

                                }else{
                                    rcd.fieldValues[j] = "";
                                }

                            }
                        } else   //如果要返回所有字段。在原来fields为空的情况下，直接从smRecordSet中取到所有字段名称传递给客户端。
                        {
                            // The value loop applies checkFieldInfo in the same field order as the
                            // header loop. That keeps value k paired with returnFields[k].
                            int availableFieldCountR = availableFieldCount;
                            int countR = 0;
                            String[] rets = new String[availableFieldCountR];
                            for (int j = 0; j < availableFieldCountR; j++) {
                                FieldInfo smFInfo = smFInfos.get(j);
                                if(checkFieldInfo(smFInfo)) {
                                    fValue = smRecordSetIn.getFieldValue(j);
                                    if(fValue!=null){
                                        type = smFInfo.getType();
                                        if (type.value() == FieldType.DATETIME.value()) {
                                            String dateTemp = fValue.toString();
                                            long time = Date.parse(dateTemp.toString().replaceAll("CST",""));
                                            Date date = new Date(time);
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            rets[countR] = format.format(date);
                                        } else {
                                            String temp = fValue.toString().replaceAll("\\n", "").replaceAll("\\t", "");
                                            rets[countR] = temp;
                                        }
                                    }else{
                                        rets[countR] = "";
                                    }
                                    countR++;
                                }
                            }
                            rcd.fieldValues = new String[countR];
                            for (int k = 0; k < countR; k++) {
                                rcd.fieldValues[k] = rets[k];
                            }
                        }
                    }
                    Geometry smGeometry = smRecordSetIn.getGeometry();
                    if (smGeometry != null) {
                        // 需要几何信息时才转换几何对象
                        if(ReturnResultSetInfo.RETURNATTRIBUTEANDGEOMETRY.equals(queryParam.returnResultSetInfo) ||ReturnResultSetInfo.RETURNGEOMETRY.equals(queryParam.returnResultSetInfo)){
                            rcd.shape = convertGeometry(smGeometry);
                        }
                        com.torrerio.data.Point2D ctr2D = smGeometry.getInnerPoint();
                        if(ctr2D!=null){
                            Point2D ctr = new Point2D(ctr2D.getX(),ctr2D.getY());
                            rcd.center = ctr;
                        }
                        // The geometry is disposed after both the shape and the center have been
                        // read from it, and it is not used again.
                        smGeometry.dispose();
                    }
                    rsTemp.records[i] = rcd;
                    smRecordSetIn.moveNext();
                }
            }
            return rsTemp;
        } else {
            Logger.warning(resource.getMessage("MapContainer.getRecordSet.smRecordset.null"),LogType.FILE,logName);
        }
        return rsTemp;
    }
}
