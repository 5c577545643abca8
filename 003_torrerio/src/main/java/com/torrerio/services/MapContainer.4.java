package com.torrerio.services;
import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Geometry;
import com.torrerio.data.JoinItems;
import com.torrerio.data.JoinType;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.TextStyle;
import com.torrerio.mapping.GraduatedMode;
import com.torrerio.mapping.Map;
import com.torrerio.mapping.ThemeDotDensity;
import com.torrerio.mapping.ThemeGraduatedSymbol;
import com.torrerio.mapping.ThemeGraph;
import com.torrerio.mapping.ThemeGraphTextFormat;
import com.torrerio.mapping.ThemeGraphType;
import com.torrerio.mapping.ThemeRange;
import com.torrerio.mapping.TrackingLayer;
import com.torrerio.services.commontypes.Color;
import com.torrerio.services.commontypes.GraphTextFormat;
import com.torrerio.services.commontypes.GraphType;
import com.torrerio.services.commontypes.JoinItem;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.Style;
import com.torrerio.services.commontypes.ThemeGraphItem;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class MapContainer {

    protected Map superMap = null;

    protected String logName;

    private ResourceManager resource = new ResourceManager ("com.torrerio.services.service");

    /**
     * Copies a service-side dot density theme onto a mapping theme. A null target always throws,
     * even when there is nothing to copy. A null source leaves the target unchanged. A missing dot
     * expression throws before any setter runs, so the target is never left half updated.
     */
    private void setThemeDotDensity(com.torrerio.services.commontypes.ThemeDotDensity themeServer,
            ThemeDotDensity themeMap) throws Exception {
        if (themeMap == null) {
            throw new Exception("setThemeDotDensity发生异常:smThemeDotDensity is null");
        }
        if (themeServer != null) {
            String dotExp = themeServer.dotExpression;
            if (dotExp == null || dotExp.length() <= 0) {
                throw new Exception("setThemeDotDensity发生异常:themeDotDensity.dotExpression为空");
            }
            themeMap.setDotExpression(dotExp);
            themeMap.setValue(themeServer.value);
            themeMap.setStyle(getGeoStyle(themeServer.style));
        }
    }

    /**
     * Converts a mapping dot density theme into its service form. Returns null for a null input so
     * callers can tell "no theme" apart from an empty one.
     */
    private com.torrerio.services.commontypes.ThemeDotDensity getThemeDotDensity(ThemeDotDensity themeMap) {
        com.torrerio.services.commontypes.ThemeDotDensity themeServer = null;
        if (themeMap != null) {
            themeServer = new com.torrerio.services.commontypes.ThemeDotDensity();
            themeServer.dotExpression = themeMap.getDotExpression();
            themeServer.value = themeMap.getValue();
            themeServer.style = getStyle(themeMap.getStyle());
        }
        return themeServer;
    }

    /**
     * Copies a service graduated symbol theme onto a mapping theme. Optional styles that are null
     * are skipped, so the target keeps whatever style it already had.
     */
    private void setThemeGraduatedSymbol(com.torrerio.services.commontypes.ThemeGraduatedSymbol themeServer,
            ThemeGraduatedSymbol themeMap) throws Exception {
        if (themeMap == null) {
            throw new Exception("setThemeGraduatedSymbol发生异常:smThemeGraduatedSymbol is null");
        }
        if (themeServer != null) {
            String exp = themeServer.expression;
            if (exp == null || exp.length() <= 0) {
                throw new Exception("setThemeGraduatedSymbol发生异常:themeGraduatedSymbol.expression为空");
            }
            themeMap.setExpression(exp);
            themeMap.setFlowEnabled(themeServer.isFlowEnabled);
            themeMap.setLeaderLineDisplayed(themeServer.isLeaderLineDisplayed);
            themeMap.setNegativeDisplayed(themeServer.isNegativeDisplayed);
            themeMap.setZeroDisplayed(themeServer.isZeroDisplayed);
            if (themeServer.leaderLineStyle != null) {
                themeMap.setLeaderLineStyle(getGeoStyle(themeServer.leaderLineStyle));
            }
            if (themeServer.negativeStyle != null) {
                themeMap.setNegativeStyle(getGeoStyle(themeServer.negativeStyle));
            }
            themeMap.setOffsetX(themeServer.offsetX);
            themeMap.setOffsetY(themeServer.offsetY);
            if (themeServer.positiveStyle != null) {
                themeMap.setPositiveStyle(getGeoStyle(themeServer.positiveStyle));
            }
            if (themeServer.graduatedMode != null) {
                // The mode is matched by enum name between the two libraries, not by numeric
                // value. A name the mapping library does not know parses to null and leaves the
                // current mode in place.
                com.torrerio.data.Enum mode = GraduatedMode.parse(GraduatedMode.class, themeServer.graduatedMode.getName());
                if (mode != null) {
                    themeMap.setGraduatedMode((GraduatedMode) mode);
                }
            }
            if (themeServer.zeroStyle != null) {
                themeMap.setZeroStyle(getGeoStyle(themeServer.zeroStyle));
            }
            // Only a positive base value is applied. Zero or a negative value keeps the target's
            // existing base value.
            if (themeServer.baseValue > 0) {
                themeMap.setBaseValue(themeServer.baseValue);
            }
        }
    }

    /**
     * Converts a mapping graduated symbol theme into its service form. The graduated mode is left
     * unset when its name has no counterpart in the service enum.
     */
    private com.torrerio.services.commontypes.ThemeGraduatedSymbol getThemeGraduatedSymbol(
            ThemeGraduatedSymbol themeMap) {
        com.torrerio.services.commontypes.ThemeGraduatedSymbol themeServer = null;
        if (themeMap != null) {
            themeServer = new com.torrerio.services.commontypes.ThemeGraduatedSymbol();
            themeServer.expression = themeMap.getExpression();
            themeServer.baseValue = themeMap.getBaseValue();
            themeServer.offsetX = themeMap.getOffsetX();
            themeServer.offsetY = themeMap.getOffsetY();
            themeServer.isFlowEnabled = themeMap.isFlowEnabled();
            themeServer.isLeaderLineDisplayed = themeMap.isLeaderLineDisplayed();
            themeServer.isNegativeDisplayed = themeMap.isNegativeDisplayed();
            themeServer.isZeroDisplayed = themeMap.isZeroDisplayed();

            themeServer.positiveStyle = getStyle(themeMap.getPositiveStyle());
            GraduatedMode mode = themeMap.getGraduatedMode();
            if (mode != null) {
                // The mode is matched by name here too, which mirrors the setter above so a value
                // can round-trip.
                com.torrerio.services.commontypes.Enum tNumMode = com.torrerio.services.commontypes.GraduatedMode.parse(
                        com.torrerio.services.commontypes.GraduatedMode.class, mode.name());
                if (tNumMode != null) {
                    themeServer.graduatedMode = (com.torrerio.services.commontypes.GraduatedMode) tNumMode;
                }
            }

            themeServer.leaderLineStyle = getStyle(themeMap.getLeaderLineStyle());
            themeServer.negativeStyle = getStyle(themeMap.getNegativeStyle());
            themeServer.zeroStyle = getStyle(themeMap.getZeroStyle());

        }
        return themeServer;
    }

    /**
     * Copies a service graph theme onto a mapping theme. Nothing happens unless the source reports
     * valid items. When it does, all existing items on the target are removed first.
     */
    private void setThemeGraph(com.torrerio.services.commontypes.ThemeGraph themeServer, ThemeGraph themeMap)
            throws Exception {
        if (themeMap == null) {
            throw new Exception("setThemeGraph发生异常:smThemeGraph is null");
        }
        if (themeServer != null && themeServer.isHavingValidItems()) {
            int length = themeServer.items.length;
            // Clearing before adding means a repeated call replaces the item list instead of
            // appending to it.
            themeMap.clear();
            for (int i = 0; i < length; i++) {
                ThemeGraphItem item = themeServer.items[i];
                if (item != null) {
                    com.torrerio.mapping.ThemeGraphItem smItem = new com.torrerio.mapping.ThemeGraphItem();
                    String caption = item.caption;
                    if (caption != null) {
                        smItem.setCaption(caption);
                    }
                    String exp = item.graphExpression;
                    if (exp != null) {
                        smItem.setGraphExpression(exp);
                    } else {
                        // An item without a graph expression is dropped entirely. Its caption,
                        // range and style are not added either.
                        continue;
                    }
                    com.torrerio.services.commontypes.ThemeRange rangeTemp = item.rangeSetting;
                    if (rangeTemp != null) {
                        ThemeRange smRange = new ThemeRange();
                        this.setThemeRange(rangeTemp, smRange);
                        smItem.setRangeSetting(smRange);
                    }
                    if (item.uniformStyle != null) {
                        smItem.setUniformStyle(getGeoStyle(item.uniformStyle));
                    }

                    // The target signals a failed add with -1. Items added before the failure stay
                    // on the target.
                    if (themeMap.add(smItem) == -1) {
                        throw new Exception("setThemeGraph发生异常:smThemeGraph.add(smItem)返回-1");
                    }
                }
            }
            themeMap.setOffsetX(themeServer.offsetX);
            themeMap.setOffsetY(themeServer.offsetY);
            Color clrTemp = themeServer.axesColor;
            if (clrTemp != null) {
                themeMap.setAxesColor(Color.servicesColorToSysColor(clrTemp));
            }
            if (themeServer.axesTextStyle != null) {
                themeMap.setAxesTextStyle(getTextStyle(themeServer.axesTextStyle));
            }
            // Zero or negative sizes below are treated as "not set" and keep the target's current
            // value.
            double barWidth = themeServer.barWidth;
            if (barWidth > 0) {
                themeMap.setBarWidth(barWidth);
            }
            if (themeServer.graduatedMode != null) { // GraduatedMode
                // Unlike the graduated symbol theme, the graph theme maps its enums by numeric
                // value rather than by name.
                com.torrerio.data.Enum tGraduatedMode = GraduatedMode.parse(GraduatedMode.class, themeServer.graduatedMode.value());
                if (tGraduatedMode != null) {
                    themeMap.setGraduatedMode((GraduatedMode) tGraduatedMode);
                }
            }
            if (themeServer.graphTextStyle != null) {
                // This writes a black default colour into the caller's own text style object, so
                // the source is changed as a side effect.
                if (themeServer.graphTextStyle.color == null) { // 赋一个默认值
                    themeServer.graphTextStyle.color = new Color(0, 0, 0);
                }
            }
            themeMap.setGraphTextStyle(getTextStyle(themeServer.graphTextStyle));
            if (themeServer.graphTextFormat != null) {// GraphTextFormat
                com.torrerio.data.Enum tformat = ThemeGraphTextFormat.parse(ThemeGraphTextFormat.class, themeServer.graphTextFormat.value());
                if (tformat != null) {
                    themeMap.setGraphTextFormat((ThemeGraphTextFormat) tformat);
                }
            }
            if (themeServer.graphType != null) { // ThemeGraphType
                com.torrerio.data.Enum tGraphType = ThemeGraphType.parse(ThemeGraphType.class, themeServer.graphType.value());
                if (tGraphType != null) {
                    themeMap.setGraphType((ThemeGraphType) tGraphType);
                }
            }

            themeMap.setAxesDisplayed(themeServer.isAxesDisplayed);
            themeMap.setAxesGridDisplayed(themeServer.isAxesGridDisplayed);
            themeMap.setAxesTextDisplayed(themeServer.isAxesTextDisplayed);
            themeMap.setFlowEnabled(themeServer.isFlowEnabled);
            themeMap.setGraphTextDisplayed(themeServer.isGraphTextDisplayed);
            themeMap.setLeaderLineDisplayed(themeServer.isLeaderLineDisplayed);
            themeMap.setNegativeDisplayed(themeServer.isNegativeDisplayed);

            if (themeServer.leaderLineStyle != null) {
                themeMap.setLeaderLineStyle(getGeoStyle(themeServer.leaderLineStyle));
            }
            if (themeServer.maxGraphSize > 0) {
                themeMap.setMaxGraphSize(themeServer.maxGraphSize);
            }
            if (themeServer.minGraphSize > 0) {
                themeMap.setMinGraphSize(themeServer.minGraphSize);
            }

            themeMap.setGraphSizeFixed(themeServer.isGraphSizeFixed);
            // Angles are copied unconditionally, so a zero in the source overwrites the target's
            // angle.
            themeMap.setRoseAngle(themeServer.roseAngle);
            themeMap.setStartAngle(themeServer.startAngle);

        }

    }

    /**
     * Converts a mapping graph theme into its service form, including each item's range and
     * uniform style.
     */
    private com.torrerio.services.commontypes.ThemeGraph getThemeGraph(ThemeGraph themeMap) {
        com.torrerio.services.commontypes.ThemeGraph themeServer = null;
        if (themeMap != null) {
            themeServer = new com.torrerio.services.commontypes.ThemeGraph();
            themeServer.axesColor = Color.sysColorToServicesColor(themeMap.getAxesColor());
            TextStyle axesTextStyleTemp = themeMap.getAxesTextStyle();
            if (axesTextStyleTemp != null) {
                themeServer.axesTextStyle = getTextStyle(axesTextStyleTemp);
            }
            themeServer.barWidth = themeMap.getBarWidth();
            GraduatedMode modeTemp = themeMap.getGraduatedMode();
            if (modeTemp != null) {
                com.torrerio.services.commontypes.Enum tmodeTemp = com.torrerio.services.commontypes.GraduatedMode.parse(
                        com.torrerio.services.commontypes.GraduatedMode.class, modeTemp.value());
                if (tmodeTemp != null) {
                    themeServer.graduatedMode = (com.torrerio.services.commontypes.GraduatedMode) tmodeTemp;
                }
            }
            ThemeGraphTextFormat formatTemp = themeMap.getGraphTextFormat();
            if (formatTemp != null) {
                com.torrerio.services.commontypes.Enum tformatTemp = GraphTextFormat.parse(GraphTextFormat.class, formatTemp.value());
                if (tformatTemp != null) {
                    themeServer.graphTextFormat = (GraphTextFormat) tformatTemp;
                }
            }
            TextStyle graphTextStyleTemp = themeMap.getGraphTextStyle();
            if (graphTextStyleTemp != null) {
                themeServer.graphTextStyle = getTextStyle(graphTextStyleTemp);
            }
            ThemeGraphType graphTypeTemp = themeMap.getGraphType();
            if (graphTypeTemp != null) {
                com.torrerio.services.commontypes.Enum tgraphtypeTemp = GraphType.parse(GraphType.class, graphTypeTemp.value());
                if (tgraphtypeTemp != null) {
                    themeServer.graphType = (GraphType) tgraphtypeTemp;
                }
            }
            themeServer.isAxesDisplayed = themeMap.isAxesDisplayed();
            themeServer.isAxesGridDisplayed = themeMap.isAxesGridDisplayed();
            themeServer.isAxesTextDisplayed = themeMap.isAxesTextDisplayed();
            themeServer.isFlowEnabled = themeMap.isFlowEnabled();
            themeServer.isGraphTextDisplayed = themeMap.isGraphTextDisplayed();
            themeServer.isLeaderLineDisplayed = themeMap.isLeaderLineDisplayed();
            themeServer.isNegativeDisplayed = themeMap.isNegativeDisplayed();
            if (themeMap.getLeaderLineStyle() != null) {
                themeServer.leaderLineStyle = getStyle(themeMap.getLeaderLineStyle());
            }
            themeServer.maxGraphSize = themeMap.getMaxGraphSize();
            themeServer.minGraphSize = themeMap.getMinGraphSize();
            themeServer.offsetX = themeMap.getOffsetX();
            themeServer.offsetY = themeMap.getOffsetY();
            themeServer.isGraphSizeFixed = themeMap.isGraphSizeFixed();
            themeServer.roseAngle = themeMap.getRoseAngle();
            themeServer.startAngle = themeMap.getStartAngle();

            // The items array keeps the mapping library's indexes. A null item leaves a null slot,
            // so the array length always equals getCount().
            int length = themeMap.getCount();
            if (length > 0) {
                ThemeGraphItem[] items = new ThemeGraphItem[length];
                for (int i = 0; i < length; i++) {
                    com.torrerio.mapping.ThemeGraphItem item = themeMap.getItem(i);
                    if (item != null) {
                        ThemeGraphItem arrItem = new ThemeGraphItem();
                        arrItem.caption = item.getCaption();
                        arrItem.graphExpression = item.getGraphExpression();
                        GeoStyle styleTemp = item.getUniformStyle();
                        if (styleTemp != null) {
                            arrItem.uniformStyle = getStyle(styleTemp);
                        }
                        ThemeRange rangeTemp = item.getRangeSetting();
                        if (rangeTemp != null) {
                            arrItem.rangeSetting = getThemeRange(rangeTemp);
                        }
                        items[i] = arrItem;
                    }
                }
                themeServer.items = items;
            }
        }
        return themeServer;
    }

    /**
     * Rebuilds the tracking layer from the request. It clears the layer first, then draws every
     * highlight target, and refreshes the map even when nothing was added.
     */
    protected void setTrackingLayer(MapParam mapParam) {
        TrackingLayer tLayer = superMap.getTrackingLayer();
        tLayer.clear();
        if (mapParam.trackingLayer != null && mapParam.trackingLayer.highlightTargets != null) {
            for (Object obj : mapParam.trackingLayer.highlightTargets.values()) {
                // Values that are not highlight targets, and geometries of other types, are
                // skipped without error.
                if (obj instanceof com.torrerio.services.commontypes.TrackingLayer.HighlightTarget) {
                    com.torrerio.services.commontypes.TrackingLayer.HighlightTarget highlightTarget = (com.torrerio.services.commontypes.TrackingLayer.HighlightTarget) obj;
                    if (highlightTarget.geometries != null) {

                        int geoLen = highlightTarget.geometries.size();

                        for (int i = 0; i < geoLen; i++) {
                            Object geoObj = highlightTarget.geometries.get(i);
                            if (geoObj instanceof com.torrerio.services.commontypes.Geometry) {

                                highLightFromGeometry((com.torrerio.services.commontypes.Geometry) geoObj, highlightTarget.style);

                            }
                        }

                        // A missing id map is replaced with an empty one on the caller's object,
                        // so later reads of it never see null.
                        if (highlightTarget.geometryIds == null) {
                            highlightTarget.geometryIds = new HashMap<String, ArrayList<String>>();
                        }
                        Set<String> keys = highlightTarget.geometryIds.keySet();
                        for (String layerName : keys) {
                            ArrayList<String> ids = highlightTarget.geometryIds.get(layerName);
                            // Layers with an empty id list are skipped so no empty query is run.
                            if (ids.size() > 0) {
                                highLightGeometryFromLayer(layerName, ids, highlightTarget.style);
                            }
                        }
                    }
                }
            }
        }
        superMap.refresh();
    }

    /**
     * Returns true only when both arrays are null, or when both have the same length and are equal
     * position by position. Two null entries at the same index count as equal. The same items in a
     * different order do not match.
     */
    private boolean isSameJoinItems(JoinItem[] joinItems, JoinItem[] referJoinItems) {
        boolean flag = false;
        if (joinItems != null) {
            if (referJoinItems == null || (joinItems.length != referJoinItems.length)) {
                return flag;
            }
            int count = 0;
            for (int i = 0; i < joinItems.length; i++) {
                if (joinItems[i] != null) {
                    if (joinItems[i].equals(referJoinItems[i])) {
                        count++;
                    } else {
                        break;
                    }
                } else {
                    if (referJoinItems[i] == null) {
                        count++;
                    } else {
                        break;
                    }
                }
            }
            if (count == joinItems.length) { // 都一样
                flag = true;
            }
        } else { // joinItems is null
            if (referJoinItems == null) { // 都为空
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Builds the join list for a theme query. Each null service item still adds a default join
     * item, so positions line up with the input. The parameter always ends up with a join list,
     * which may be empty.
     */
    private void setJoinItemsForTheme(JoinItem[] serviceJoinItems, QueryParameter param) {
        JoinItems mapJoinItems = null;
        if (serviceJoinItems != null && serviceJoinItems.length > 0) {
            int len = serviceJoinItems.length;
            mapJoinItems = new JoinItems();// map 库中的join
            for (int i = 0; i < len; i++) {
                com.torrerio.data.JoinItem joinItem = new com.torrerio.data.JoinItem();
                if (serviceJoinItems[i] != null) {
                    setJoinItem(joinItem, serviceJoinItems[i]);
                }
                mapJoinItems.add(joinItem);
            }
        }
        if (mapJoinItems == null) {
            mapJoinItems = new JoinItems();
        }
        // Any join items already held by the parameter are cleared before the new list is set.
        JoinItems items = param.getJoinItems();
        if (items != null && items.getCount() > 0) {
            items.clear();
        }
        param.setJoinItems(mapJoinItems);
    }

    /**
     * A null target is ignored. A null source with a non-null target throws. The join type is
     * matched by numeric value, and an unknown value keeps the item's current type.
     */
    private void setJoinItem(com.torrerio.data.JoinItem joinItem, JoinItem serviceJoinItem) {
        if (joinItem != null) {
            if (serviceJoinItem == null) {
                throw new NullPointerException("传入的JoinItem不能为空");
            }
            joinItem.setForeignTable(serviceJoinItem.foreignTableName);
            joinItem.setJoinFilter(serviceJoinItem.joinFilter);
            com.torrerio.data.Enum joinType = JoinType.parse(JoinType.class, serviceJoinItem.joinType.value());
            if (joinType != null) {
                joinItem.setJoinType((JoinType) joinType);
            }
        }
    }

    /**
     * Fetches geometries of a layer by their ids. Returns null when the layer does not exist. With
     * no ids, the query runs without an id filter.
     */
    private Geometry[] queryGeometryBySql(String layerName, int[] geoIds) {
        Geometry[] geometries = null;
        com.torrerio.mapping.Layer layer = superMap.getLayers().get(layerName);
        if (layer != null) {
            DatasetVector dataset = (DatasetVector) layer.getDataset();
            QueryParameter querParam = new QueryParameter();
            querParam.setCursorType(CursorType.STATIC);
            if (geoIds != null && geoIds.length > 0) {
                int len = geoIds.length;
                // A chunk is closed once its id text exceeds 2000 characters. The id that crossed
                // the limit is already in the chunk. For example, with 4-digit ids each entry adds
                // 5 characters, so a chunk holds about 400 ids.
                int sqlLengthMax = 2000;
                int geoCount = 0;
                int i = 0;
                ArrayList<Geometry[]> temp = new ArrayList<Geometry[]>();
                // query the ids in chunks so that each filter stays short
                while (i < len) {
                    StringBuffer where = new StringBuffer("");
                    for (int j = i; j < len; j++) {
                        where.append(geoIds[j]);
                        // The outer cursor advances together with j. The next chunk therefore
                        // starts right after the last id written, and no id is queried twice.
                        i++;
                        if (where.length() > sqlLengthMax) {
                            break;
                        }
                        // A comma is added only when another id follows and the limit was not hit.
                        // This way the list never ends with a comma, even when a chunk breaks
                        // early.
                        if (j != (len - 1)) {
                            where.append(",");
                        }
                    }
                    String attrFilter = "";
                    attrFilter = "smid in (" + where + ")";
                    querParam.setAttributeFilter(attrFilter);
                    // The geometry count is summed across chunks so that one array of exactly the
                    // right size can be filled below.
                    Geometry[] querygryArray = getRecordsetGeometries(querParam, dataset, layerName, geoIds);
                    geoCount += querygryArray.length;
                    temp.add(querygryArray);
                }
                geometries = new Geometry[geoCount];
                int index = 0;
                int listSize = temp.size();
                for (int j = 0; j < listSize; j++) {
                    Geometry[] tempGeo = temp.get(j);
                    if (tempGeo != null) {
                        int geoLen = tempGeo.length;
                        for (int k2 = 0; k2 < geoLen; k2++) {
                            geometries[index++] = tempGeo[k2];
                        }
                    }
                }
            } else {
                geometries = getRecordsetGeometries(querParam, dataset, layerName, geoIds);
            }
            // The query parameter is disposed only on the path where the layer exists, because
            // that is the only path that creates it.
            querParam.dispose();
        }

        return geometries;
    }

    /**
     * Highlights the given feature ids of a layer on the tracking layer. Each geometry is disposed
     * after it is drawn, since only its copy on the tracking layer is kept.
     */
    private void highLightGeometryFromLayer(String layerName, ArrayList<String> geoIds,
            com.torrerio.services.commontypes.Style style) {
        com.torrerio.mapping.Layer layer = superMap.getLayers().get(layerName);
        if (layer != null && geoIds != null && geoIds.size() > 0) {
            DatasetVector dataset = (DatasetVector) layer.getDataset();
            QueryParameter querParam = new QueryParameter();
            querParam.setCursorType(CursorType.STATIC);
            int length = geoIds.size();
            int[] ids = new int[length];
            for (int i = 0; i < length; i++) {
                try {
                    Object obj = geoIds.get(i);
                    if (obj != null) {
                        ids[i] = Integer.parseInt(obj.toString());
                    }
                } catch (Exception e) {
                    // an id that is not a number stays 0
                }
            }
            // Ids that failed to parse are still in the array as 0.
            Recordset results = dataset.query(ids, CursorType.STATIC);
            if (results == null) {
                Logger.warning(resource.getMessage("MapContainer.highLightGeometryFromLayer.ids.return.null", layerName), LogType.FILE, logName);// 结果集的geo为空
            } else {
                int count = results.getRecordCount();
                results.moveFirst();
                // The loop is bounded by both the record count and EOF, so a count larger than the
                // rows actually read cannot move past the end.
                for (int i = 0; i < count; i++) {
                    if (!results.isEOF()) {
                        Geometry geoTemp = results.getGeometry();
                        if (geoTemp != null) {
                            highLightFromGeometry(geoTemp, style);
                            geoTemp.dispose();
                        }
                        results.moveNext();
                    }
                }
                results.close();
                results.dispose();
            }
            querParam.dispose();
        }
    }

    /**
     * Runs the query and returns the geometries of every record. Returns null, after logging a
     * warning, when the query returns no recordset. A slot stays null if EOF comes before the
     * reported count. The returned geometries are not disposed here, so the caller owns them.
     */
    private Geometry[] getRecordsetGeometries(QueryParameter querParam, DatasetVector dataset, String layerName,
            int[] geoIds) {
        Geometry[] geometries = null;
        Recordset results = dataset.query(querParam);
        if (results == null) {
            Logger.warning(
                    resource.getMessage(
                            "MapContainer.highLightGeometryFromLayer.ids.return.null",
                            layerName), LogType.FILE,
                    logName);// 结果集的geo为空
        } else {
            int count = results.getRecordCount();
            geometries = new Geometry[count];
            results.moveFirst();
            for (int i = 0; i < count; i++) {
                if (!results.isEOF()) {
                    Geometry geometry = results.getGeometry();
                    geometries[i] = geometry;
                    results.moveNext();
                }
            }
            // The recordset is closed and disposed here. The geometries taken from it remain in
            // the returned array.
            results.close();
            results.dispose();
        }
        return geometries;
    }

}
