package com.torrerio.services;
import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;
import com.torrerio.data.FillGradientMode;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.JoinItems;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.TextStyle;
import com.torrerio.data.Unit;
import com.torrerio.mapping.LayerSettingGrid;
import com.torrerio.mapping.LayerSettingImage;
import com.torrerio.mapping.LayerSettingVector;
import com.torrerio.mapping.Layers;
import com.torrerio.mapping.Map;
import com.torrerio.mapping.Theme;
import com.torrerio.services.commontypes.Color;
import com.torrerio.services.commontypes.DatasetInfo;
import com.torrerio.services.commontypes.JoinItem;
import com.torrerio.services.commontypes.Layer;
import com.torrerio.services.commontypes.LayerCollection;
import com.torrerio.services.commontypes.LayerSettingType;
import com.torrerio.services.commontypes.MapCoordsSys;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.PJCoordSysType;
import com.torrerio.services.commontypes.Point;
import com.torrerio.services.commontypes.Point2D;
import com.torrerio.services.commontypes.Rect;
import com.torrerio.services.commontypes.Rect2D;
import com.torrerio.services.commontypes.Style;
import com.torrerio.services.commontypes.SuperMapCollectionLayerSetting;
import com.torrerio.services.commontypes.SuperMapLayerSetting;
import com.torrerio.services.commontypes.SuperMapLayerType;
import com.torrerio.services.commontypes.TextAlignment;
import com.torrerio.services.commontypes.Units;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;

public class MapContainer {
	
    private ResourceManager resource = new ResourceManager("com.torrerio.services.service");
	protected MapParam defaultMapParam;
    protected Map superMap;
    protected String logName;
     
    
    /**
     * Fills the parameters with the current state of the map and returns the same object, or a new
     * one when null is passed. A null argument is first seeded with the map's name, center, scale
     * and view bounds, so the rectify step below has values to work from. Any exception after that
     * point is logged and swallowed, so the caller may get a partly filled object back.
     */
    protected MapParam getMapStatus(MapParam mapParam) {
        if (mapParam == null) {
            mapParam = new MapParam();
            if (superMap != null) {
                mapParam.mapName = superMap.getName();                
                mapParam.center = new Point2D(superMap.getCenter().getX(), superMap.getCenter().getY());
                mapParam.mapScale = superMap.getScale();
                Rectangle2D viewBoudns = superMap.getViewBounds();
                mapParam.viewBounds = new Rect2D(viewBoudns.getLeft(), viewBoudns.getBottom(), viewBoudns.getRight(), viewBoudns.getTop());
            }
        }
        if (superMap != null) {
        	try {
        		// With no rectify type given, center plus scale wins over view bounds. When
        		// neither is usable, the parameters are left as they are and only a warning is
        		// logged.
        		if(mapParam.rectifyType == null){
    	        	// A scale is taken as set only above 1e-10, so a zero or near-zero scale with
    	        	// a center falls through to rectifying by view bounds instead.
    	        	if (mapParam.center != null && mapParam.mapScale > Math.pow(10, -10)) {
    	        		mapParam.rectify(defaultMapParam, MapParam.RectifyType.BYCENTERANDMAPSCALE);
    	        	} else {
    	    			Rect2D viewBound = mapParam.viewBounds;
    	    			if (viewBound != null && viewBound.isValid()) {
    	    				mapParam.rectify(defaultMapParam, MapParam.RectifyType.BYVIEWBOUNDS);
    	    			} else {
                            Logger.warning(resource.getMessage("MapContainer.getMapStatus.rectifytype.null"), LogType.FILE, logName);
    	    			}
    	    		}
        		} else if(mapParam.rectifyType.equals(MapParam.RectifyType.BYCENTERANDMAPSCALE)){
    	        		mapParam.rectify(defaultMapParam, MapParam.RectifyType.BYCENTERANDMAPSCALE);
    	        } else {
    	        	Rect2D viewBound = mapParam.viewBounds;
        			if (viewBound != null && viewBound.isValid()) {
        				mapParam.rectify(defaultMapParam, MapParam.RectifyType.BYVIEWBOUNDS);
        			} else {
        			    // The bounds text can be null here, so it is built only when bounds exist,
        			    // to keep the message call from failing on a null receiver.
        			    String viewBounds = mapParam.viewBounds == null ? null : mapParam.viewBounds.toString();
                        Logger.warning(resource.getMessage("MapContainer.getMapStatus.viewBounds.invalid", viewBounds), LogType.FILE, logName);
        			}
        		}
                
                // The viewer rectangle starts at the origin and spans the image size in whole
                // pixels. The width and height are cut to int, so 800.7 becomes 800.
                mapParam.viewer = new Rect(new Point(), new Point((int)superMap.getImageSize().getWidth(), (int)superMap.getImageSize().getHeight()));
                
                Rectangle2D bounds = superMap.getBounds();
                mapParam.mapBounds = new Rect2D(bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop());
                java.awt.Color backColor = superMap.getBackgroundStyle().getFillBackColor();
                // The background colors also keep only red, green and blue, so any alpha channel
                // of the map background is not reported.
                mapParam.option.bgColor = new Color(backColor.getRed(), backColor.getGreen(), backColor.getBlue());
                
                java.awt.Color foreColor = superMap.getBackgroundStyle().getFillForeColor();
                mapParam.option.fgColor = new Color(foreColor.getRed(), foreColor.getGreen(), foreColor.getBlue());
                
                // An existing coordinate system object is kept and only its fields are
                // overwritten, so values the caller set that are not replaced here survive.
                if(mapParam.coordsSys == null){
                    mapParam.coordsSys = new MapCoordsSys();            
                }
                PrjCoordSys projSystem = superMap.getPrjCoordSys();
                if(projSystem != null){
                    PrjCoordSysType prjCoorSysType = projSystem.getType();
                    if(prjCoorSysType != null){
                        // The projection type is matched to the service enum by constant name. A
                        // name with no match leaves the old value and logs that the projection is
                        // not supported.
                        com.torrerio.services.commontypes.Enum pJCoordSysType = PJCoordSysType.parse(PJCoordSysType.class, prjCoorSysType.name());
                        if(pJCoordSysType != null){
                            mapParam.coordsSys.pJCoordSysType = (PJCoordSysType)pJCoordSysType;
                            Unit coordUnit = projSystem.getCoordUnit();                        
                            // Units are only looked up once the projection type has matched, so an
                            // unsupported projection also leaves the units untouched.
                            com.torrerio.services.commontypes.Enum units = Units.parse(Units.class, coordUnit.name());
                            if(null != units){
                                mapParam.coordsSys.coordUnits = (Units)units;
                            }
                            else {
                                Logger.warning(resource.getMessage("MapContainer.getMapStatus.notSupport.coordinate", new String[]{superMap.getName(), coordUnit.name()}), LogType.FILE, logName);
                            }
                        }
                        else {
                            Logger.warning(resource.getMessage("MapContainer.getMapStatus.notSupport.projection", superMap.getName()), LogType.FILE, logName);
                        }
                    }
                    else {
                        Logger.warning(resource.getMessage("MapContainer.getMapStatus.projection.null", superMap.getName()), LogType.FILE, logName);
                    }
                }
                else {
                    Logger.warning(resource.getMessage("MapContainer.getMapStatus.current.projection.null", superMap.getName()), LogType.FILE, logName);
                }                
                // Only the first layer that is a collection with the collection setting type is
                // replaced, which keeps its position in the list. The loop breaks on the first
                // match, so any later matches are left as they are.
                LayerCollection LayerCol = getLayers(mapParam);
                if (mapParam.layerCollection != null) {
                	int pos = -1;
                	int iCount = mapParam.layerCollection.getCount();
                	for (int i = 0; i < iCount; i++) {
                		Layer layer = mapParam.layerCollection.get(i);
                		if (layer != null && layer instanceof LayerCollection && layer.getLayerSetting() != null && LayerSettingType.SUPERMAPCOLLECTION.equals(layer.getLayerSetting().layerSettingType)) {
                			pos = i;
                			break;
                		}
                		
                	}
                	if (pos != -1) {
                		mapParam.layerCollection.setLayer(pos, LayerCol);
                	} else {
                        Logger.debug(resource.getMessage("MapContainer.getMapStatus.mapParam.notContain.supermapcollection"), LogType.FILE, logName);
                		// With no such collection found, the fresh one is appended at the end
                		// rather than put first.
                		if (!mapParam.layerCollection.addLayer(mapParam.layerCollection.getCount(), LayerCol)) {
                            Logger.warning(resource.getMessage("MapContainer.getMapStatus.setCollection.fail"), LogType.FILE, logName);
                    	}
                    }                      
                } else {
                    Logger.debug(resource.getMessage("MapContainer.getMapStatus.mapParam.layerCollection.null"), LogType.FILE, logName);
                    // When the caller sent no layer list, the map's collection becomes the only
                    // entry, at position zero.
                    mapParam.layerCollection = new LayerCollection();
                    if (!mapParam.layerCollection.addLayer(0, LayerCol)) {
                        Logger.warning(resource.getMessage("MapContainer.getMapStatus.getMapStatus.setSupermapcollection.fail"), LogType.FILE, logName);
                    }
                }                
        	} catch (Exception e) {
                Logger.warning(Tool.getExceptionMsg(resource.getMessage("MapContainer.getMapStatus.getMapStatus.exception"), e), LogType.FILE, logName);
            }
        }
        return mapParam;
    }
	
	/**
	 * Builds the layer collection for the map. When the caller already sent a collection of this
	 * kind, its order and its unmatched entries are kept. Otherwise every layer of the map is
	 * listed in map order.
	 */
	protected LayerCollection getLayers(MapParam mapParam){
        LayerCollection layerCollection = null;
        // The index only grows after a successful add. A failed add therefore leaves no gap, and
        // the next layer takes the same slot.
        int index = 0;
        if(mapParam != null && getSuperMapCollection(mapParam.layerCollection) != null) {
            LayerCollection superMapCollection = getSuperMapCollection(mapParam.layerCollection);
            // The copy is cleared so that the request's settings carry over while its layers are
            // added again one by one.
            layerCollection = new LayerCollection(superMapCollection);
            layerCollection.clearAllLayers();            
            ((SuperMapCollectionLayerSetting)layerCollection.getLayerSetting()).mapName = superMap.getName();
            Layers smLayers = superMap.getLayers();
            int count = superMapCollection.getCount();
            for(int i = 0; i < count; i++){
                Layer getLayer = superMapCollection.get(i);
                if(getLayer != null){
                    com.torrerio.mapping.Layer smLayer = smLayers.get(getLayer.name);
                    // A requested layer that the map lacks, or that does not match, is kept as
                    // sent, but its dataset info is cleared. That way, stale dataset details are
                    // not reported for it.
                    if(smLayer != null && isLayerMatchingObjectsLayer(getLayer, smLayer)){
                        if(!layerCollection.addLayer(index, getLayer(smLayer))){
                            Logger.warning(resource.getMessage("MapContainer.getLayers.addLayer.failed", smLayer.getName()), LogType.FILE, logName);
                        }
                        else{
                            index++;
                        }
                    } else {
                        ((SuperMapLayerSetting)getLayer.getLayerSetting()).datasetInfo = null;
                        if(!layerCollection.addLayer(index, getLayer)){
                            Logger.warning(resource.getMessage("MapContainer.getLayers.addLayer.failed", getLayer.name), LogType.FILE, logName);
                        }
                        else{
                            index++;
                        }
                    }
                } else {
                    Logger.warning(resource.getMessage("MapContainer.getLayers.getLayer.exception", i+""), LogType.FILE, logName);
                }
            }                
        }
        else{
            SuperMapCollectionLayerSetting layerLayerSetting = new SuperMapCollectionLayerSetting();
            layerLayerSetting.mapName = superMap.getName();
            layerCollection = new LayerCollection(layerLayerSetting);
            layerCollection.name = superMap.getName();
            layerCollection.caption = superMap.getName();
            Layers layerSuperMap = superMap.getLayers();
            for(int i = 0; i < layerSuperMap.getCount(); i++){
                com.torrerio.mapping.Layer smLayer = layerSuperMap.get(i);
                if(smLayer != null){
                    Layer layer = getLayer(smLayer);
                    if(layer != null) {
                        if(!layerCollection.addLayer(index, layer)){
                            Logger.warning(resource.getMessage("MapContainer.getLayers.addLayer.failed", smLayer.getName()), LogType.FILE, logName);
                        }
                        else{
                            index++;
                        }
                    }
                } else {
                    Logger.warning(resource.getMessage("MapContainer.getLayers.smLayer.null", i+""), LogType.FILE, logName);
                }
            }
        }
        return layerCollection;
    }
    
    /**
     * Converts one map layer into the service layer type. It returns null only when the given
     * layer is null, and otherwise always returns a layer, even with no dataset.
     */
    protected Layer getLayer(com.torrerio.mapping.Layer smLayer){
        Layer iLayer = null; 
        if(smLayer != null){            
            Dataset dataset = smLayer.getDataset();
            SuperMapLayerSetting layerSetting = null;            
            com.torrerio.mapping.LayerSetting additionalSetting = smLayer.getAdditionalSetting();
            // An additional setting takes the place of the theme: when one is present, any theme
            // on the layer is not read. The setting type is matched to the service layer type by
            // constant name.
            if (additionalSetting != null) {
            	layerSetting = new SuperMapLayerSetting();
            	com.torrerio.mapping.LayerSettingType type = additionalSetting.getType();
            	if (type != null) {
            		com.torrerio.services.commontypes.Enum layerType = SuperMapLayerType.parse(SuperMapLayerType.class, type.name());
            		if (layerType != null) {
            			layerSetting.superMapLayerType = (SuperMapLayerType)layerType;
            		}
            		if (com.torrerio.mapping.LayerSettingType.VECTOR.equals(type)) {
	            		LayerSettingVector layerSettingVector = (LayerSettingVector) additionalSetting;
	            		// This check follows a cast, so it is reached only for a setting of the
	            		// vector type.
	            		if (layerSettingVector != null) {
	            			GeoStyle gStyle = layerSettingVector.getStyle();
	            			if (gStyle != null) {
	            				layerSetting.style = getStyle(gStyle);
	            			}
	            		}
            		} else if (com.torrerio.mapping.LayerSettingType.IMAGE.equals(type)) {
	            		LayerSettingImage layerSettingImage = (LayerSettingImage) additionalSetting;
	            		int opaqueRate = layerSettingImage.getOpaqueRate();
	            		int contrast = layerSettingImage.getContrast();
	            		int brightness = layerSettingImage.getBrightness();
	            		layerSetting.opaqueRate = opaqueRate;
	            		layerSetting.contrast = contrast;
	            		layerSetting.brightness = brightness;	                	
            		} else if (com.torrerio.mapping.LayerSettingType.GRID.equals(type)) {
	            		((LayerSettingGrid) additionalSetting).getColorTable();
            		}
            	}
            } else {
            	
	            com.torrerio.mapping.Theme dv = smLayer.getTheme();
	            if(dv != null){
	                com.torrerio.services.commontypes.Theme theme = getTheme(dv);
	                if(theme != null){
	                	// A theme is converted only when there is no additional setting. If its
	                	// conversion yields null, the plain default setting below is used.
	                	layerSetting = new SuperMapLayerSetting(theme, new SuperMapLayerSetting());
	                }
	            } else {
	                Logger.warning(resource.getMessage("MapContainer.getLayer.getTheme.null", smLayer.getName()), LogType.FILE, logName);
	            }
	        }
            
            // A setting object must always exist here, because the dataset info and join items are
            // written into it below.
            if(layerSetting == null){
            	layerSetting = new SuperMapLayerSetting();
            }
			iLayer = new Layer(layerSetting);
                        
            if(dataset != null) {
                DatasetInfo datasetInfo = new DatasetInfo();
                datasetInfo.datasetName = dataset.getName();
                if(dataset.getDatasource() != null) {
                    datasetInfo.datasourceName = dataset.getDatasource().getAlias();
                }
                // A dataset type whose name has no service counterpart is reported as undefined
                // instead of being left null.
                com.torrerio.services.commontypes.Enum datasetType = com.torrerio.services.commontypes.DatasetType.parse(com.torrerio.services.commontypes.DatasetType.class, dataset.getType().name());
                if(datasetType != null){
                    Datasets datasets = dataset.getDatasource().getDatasets();
                    // A point dataset is reported as a network point dataset when the datasource's
                    // datasets give a network point dataset for this name. All other types keep
                    // their plain match.
                    if(datasetType.equals(com.torrerio.services.commontypes.DatasetType.POINT) && this.getNetworkPointDataset(datasets, dataset.getName()) != null) {
                        datasetInfo.datasetType = com.torrerio.services.commontypes.DatasetType.NETWORKPOINT;
                    } else {
                        datasetInfo.datasetType = (com.torrerio.services.commontypes.DatasetType)datasetType;
                    }
                } else {
                    datasetInfo.datasetType = com.torrerio.services.commontypes.DatasetType.UNDEFINED;
                }

                Rectangle2D b2d = dataset.getBounds();
                if(b2d != null){
                    datasetInfo.bounds = new Rect2D(b2d.getLeft(), b2d.getBottom(), b2d.getRight(), b2d.getTop());
                }
                                
                layerSetting.datasetInfo = datasetInfo;
                
                if (this.isVector(dataset)) {
                    QueryParameter queryParameter = smLayer.getDisplayFilter();
                    if (queryParameter != null) {
                        iLayer.displayFilter = queryParameter.getAttributeFilter();
                        JoinItems joinItems = queryParameter.getJoinItems();
                        if (joinItems != null && joinItems.getCount() > 0) {
                            int count = joinItems.getCount();
                            // Each join item gets its own slot in the array, even when the source
                            // item is null. Such a slot stays a default, empty item, so the array
                            // length always equals the join count.
                            layerSetting.joinItems = new JoinItem[count];
                            for (int i = 0; i < count; ++i) {  
                            	layerSetting.joinItems[i] = new JoinItem();
                            	com.torrerio.data.JoinItem item = joinItems.get(i);
                            	if (item != null) {
                            		layerSetting.joinItems[i].foreignTableName = item.getForeignTable();
                            		layerSetting.joinItems[i].joinFilter = item.getJoinFilter();
                                    if (item.getJoinType() != null) {
                                    	// Join types are mapped by constant name. An unmatched
                                    	// type leaves the item's default join type in place.
                                    	com.torrerio.services.commontypes.Enum type = com.torrerio.services.commontypes.JoinType.parse(com.torrerio.services.commontypes.JoinType.class, item.getJoinType().name());
                                    	if (type != null) {
                                    		layerSetting.joinItems[i].joinType = (com.torrerio.services.commontypes.JoinType) type;
                                    	}
                                    }                                	
                            	}
                            }
                        }
                    }
                }
            } else {
                Logger.warning(resource.getMessage("MapContainer.getLayer.getDataset.null", smLayer.getName()), LogType.FILE, logName);
            }        
            // The common layer properties are copied whether or not a dataset was found.
            iLayer.name = smLayer.getName();
            iLayer.caption = smLayer.getCaption();
            iLayer.maxScale = smLayer.getMaxVisibleScale();
            iLayer.minScale = smLayer.getMinVisibleScale();
            iLayer.queryable = smLayer.isSelectable();
            iLayer.visible = smLayer.isVisible();
            iLayer.description = smLayer.getDescription();
            iLayer.isSymbolScalable = smLayer.isSymbolScalable();
            iLayer.minVisibleGeometrySize = smLayer.getMinVisibleGeometrySize();
            iLayer.symbolScale = smLayer.getSymbolScale();
        }
        else {          
            Logger.warning(resource.getMessage("MapContainer.getLayer.smLayer.null"), LogType.FILE, logName);
        }
        return iLayer;
    }
	
	/**
	 * Builds a platform style from a service style. Negative IDs and sizes and a line width that
	 * is not above zero mean "not set", so the GeoStyle defaults are kept for them. Angle, opacity
	 * and gradient offsets are always copied.
	 */
	private GeoStyle getGeoStyle(Style style){
        GeoStyle geoStyle = new GeoStyle();
        if(style != null){
            // 线颜色
            if(style.lineColor != null){
                geoStyle.setLineColor(new java.awt.Color(style.lineColor.getRed(), style.lineColor.getGreen(), style.lineColor.getBlue()));
            }
            // 点角度
            geoStyle.setMarkerAngle(style.markerAngle);
            // 点大小
            if(style.markerSize >= 0){
                geoStyle.setMarkerSize(style.markerSize);
            }
            // 点符号
            if(style.markerSymbolID >= 0){
                geoStyle.setMarkerSymbolID(style.markerSymbolID);
            }
            // 线样式
            if(style.lineSymbolID >= 0){
                geoStyle.setLineSymbolID(style.lineSymbolID);
            }
            // 线宽
            if(style.lineWidth > 0){
                geoStyle.setLineWidth(style.lineWidth);
            }
                            
            // 面填充背景色
            if(style.fillBackColor != null){
                geoStyle.setFillBackColor(new java.awt.Color(style.fillBackColor.getRed(), style.fillBackColor.getGreen(), style.fillBackColor.getBlue()));
            }
                        
            // 面填充背景透明
            geoStyle.setFillBackOpaque(style.fillBackOpaque);
                
            // 渐变填充目标色
            if(style.fillForeColor != null){
                geoStyle.setFillForeColor(new java.awt.Color(style.fillForeColor.getRed(), style.fillForeColor.getGreen(), style.fillForeColor.getBlue()));
            }
                
            // 面填充
            if(style.fillSymbolID >= 0){
                geoStyle.setFillSymbolID(style.fillSymbolID);
            }
                
            geoStyle.setFillGradientAngle(style.fillGradientAngle);
                
            geoStyle.setFillGradientOffsetRatioX(style.fillGradientOffsetRatioX);
                
            geoStyle.setFillGradientOffsetRatioY(style.fillGradientOffsetRatioY);
                        
            // 渐变填充
            if(style.fillGradientMode != null){
                // The gradient mode is mapped by its numeric value. An unknown or missing mode
                // falls back to none rather than keeping the platform default.
                com.torrerio.data.Enum fillGradientMode = FillGradientMode.parse(FillGradientMode.class, style.fillGradientMode.value());
                if(fillGradientMode != null){
                    geoStyle.setFillGradientMode((FillGradientMode) fillGradientMode);
                }
                else{
                    geoStyle.setFillGradientMode(FillGradientMode.NONE);
                }
            }
            else{
                geoStyle.setFillGradientMode(FillGradientMode.NONE);
            }
                
            geoStyle.setFillOpaqueRate(style.fillOpaqueRate);    
        }
        return geoStyle;
          
    }
    
    /**
     * Copies a platform style into the service type, with all colors reduced to red, green and
     * blue. Any alpha value is dropped, so a half-transparent color comes back fully opaque.
     */
    private Style getStyle(GeoStyle geoStyle){
        Style style = new Style();
        if(geoStyle != null){
            java.awt.Color lineColor = geoStyle.getLineColor();
            style.lineColor = new Color(lineColor.getRed(), lineColor.getGreen(), lineColor.getBlue());
            style.markerAngle = geoStyle.getMarkerAngle();
            style.markerSize = geoStyle.getMarkerSize();
            style.markerSymbolID = geoStyle.getMarkerSymbolID();
            style.lineSymbolID = geoStyle.getLineSymbolID();
            style.lineWidth = geoStyle.getLineWidth();
            java.awt.Color fillBackColor = geoStyle.getFillBackColor();
            style.fillBackColor = new Color(fillBackColor.getRed(), fillBackColor.getGreen(), fillBackColor.getBlue());
            style.fillBackOpaque = geoStyle.getFillBackOpaque();
            java.awt.Color fillForeColor = geoStyle.getFillForeColor(); 
            style.fillForeColor = new Color(fillForeColor.getRed(), fillForeColor.getGreen(), fillForeColor.getBlue());
            style.fillSymbolID = geoStyle.getFillSymbolID();
            style.fillGradientAngle = geoStyle.getFillGradientAngle();
            style.fillGradientOffsetRatioX = geoStyle.getFillGradientOffsetRatioX();
            style.fillGradientOffsetRatioY = geoStyle.getFillGradientOffsetRatioY();
            // The gradient mode is matched by its numeric value. An unmatched value becomes none.
            com.torrerio.services.commontypes.Enum fillGradientMode = com.torrerio.services.commontypes.FillGradientMode.parse(com.torrerio.services.commontypes.FillGradientMode.class, geoStyle.getFillGradientMode().value());
            if(fillGradientMode != null){
                style.fillGradientMode = (com.torrerio.services.commontypes.FillGradientMode)fillGradientMode;
            }
            else{
                style.fillGradientMode = com.torrerio.services.commontypes.FillGradientMode.NONE;
            }
            style.fillOpaqueRate = geoStyle.getFillOpaqueRate();
        }
        return style;
    }
    
    /**
     * Copies a platform text style into the service type. A null input gives a default text style,
     * and an alignment with no matching name leaves the default alignment in place.
     */
    private com.torrerio.services.commontypes.TextStyle getTextStyle(TextStyle textStyle){
        com.torrerio.services.commontypes.TextStyle style = new com.torrerio.services.commontypes.TextStyle();
        if(textStyle != null){
            com.torrerio.services.commontypes.Enum align = TextAlignment.parse(TextAlignment.class, textStyle.getAlignment().name());
            if(align != null){
                style.align = (TextAlignment) align;
            }
            java.awt.Color backColor = textStyle.getBackColor();
            style.bgColor = new Color(backColor.getRed(), backColor.getGreen(), backColor.getBlue());
            style.bold = textStyle.getBold();
            java.awt.Color foreColor = textStyle.getForeColor();
            style.color = new Color(foreColor.getRed(), foreColor.getGreen(), foreColor.getBlue());
            style.fixedSize = textStyle.isSizeFixed();
            style.fontHeight = textStyle.getFontHeight();
            style.fontName = textStyle.getFontName();
            style.fontWidth = textStyle.getFontWidth();
            style.italic = textStyle.getItalic();
            style.outline = textStyle.getOutline();
            style.rotation = textStyle.getRotation();
            style.shadow = textStyle.getShadow();
            style.stroke = textStyle.getStrikeout();
            style.transparent = textStyle.getBackOpaque();
            style.underline = textStyle.getUnderline();
            style.fontWeight = textStyle.getWeight();
        }
        return style;
    }
}
