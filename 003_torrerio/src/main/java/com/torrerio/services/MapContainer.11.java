package com.torrerio.services;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.Datasources;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.GeoText;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.Recordset;
import com.torrerio.data.TextStyle;
import com.torrerio.data.Workspace;
import com.torrerio.mapping.Layers;
import com.torrerio.mapping.Map;
import com.torrerio.mapping.TrackingLayer;
import com.torrerio.services.commontypes.Color;
import com.torrerio.services.commontypes.Entity;
import com.torrerio.services.commontypes.FeatureType;
import com.torrerio.services.commontypes.Layer;
import com.torrerio.services.commontypes.LayerCollection;
import com.torrerio.services.commontypes.LayerSettingType;
import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.Rect;
import com.torrerio.services.commontypes.Rect2D;
import com.torrerio.services.commontypes.Style;
import com.torrerio.services.commontypes.SuperMapCollectionLayerSetting;
import com.torrerio.services.commontypes.SuperMapLayerSetting;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;
import java.text.SimpleDateFormat;

public class MapContainer {
	protected Workspace superWorkspace;
	protected Map superMap;
	protected MapParam defaultMapParam;
	protected MapParam originalDefaultMapParam;
	private GeoStyle defaultPointGeoStyle;
	private GeoStyle defaultLineGeoStyle;
	private GeoStyle defaultRegionGeoStyle;
	private Color defaultTextColor;
	private GeoStyle defaultGeoStyle;
	private Object lockTarget;
	private String datePattern = "yyyy-MM-dd";
	protected String logName;
	private ResourceManager resource = new ResourceManager("com.torrerio.services.service");

	private class QueryType {
		static final int BYDISTANCE = 0;
		static final int BYGEOMETRY = 1;
		static final int FIND = 2;
		static final int SQL = 3;
	}

	/**
	 * Draws a service-side geometry on the map's tracking layer. An explicit style wins. Otherwise
	 * the style is chosen by feature type and falls back to defaultGeoStyle.
	 */
	private void highLightFromGeometry(com.torrerio.services.commontypes.Geometry geo, Style geoStyle) {
		Geometry convertedGeo = convertGeometry(geo);
		if (convertedGeo != null) {
			GeoStyle gStyle = null;
			if (geoStyle != null) {
				gStyle = getGeoStyle(geoStyle);
			} else {
				if (geo.feature != null) {
					if (FeatureType.POINT.equals(geo.feature)) {
						gStyle = defaultPointGeoStyle;
					} else {
						if (FeatureType.LINE.equals(geo.feature) || FeatureType.LINEM.equals(geo.feature)) {
							gStyle = defaultLineGeoStyle;
						} else {
							if (FeatureType.POLYGON.equals(geo.feature)) {
								gStyle = defaultRegionGeoStyle;
							} else {
								if (FeatureType.TEXT.equals(geo.feature)) {
									// Text features keep their own text style. Only the fore
									// colour is replaced with defaultTextColor, and gStyle stays
									// null here.
									GeoText geoText = (GeoText) (convertedGeo);
									TextStyle textStyle = geoText.getTextStyle();
									// The text style is cloned before recolouring, so the style
									// object returned by getTextStyle is not modified in place.
									textStyle = (TextStyle) textStyle.clone();
									textStyle.setForeColor(new java.awt.Color(defaultTextColor.getRed(), defaultTextColor.getGreen(),
											defaultTextColor.getBlue()));
									geoText.setTextStyle(textStyle);
								}
							}
						}
					}
				}
				if (gStyle == null) {
					gStyle = defaultGeoStyle;
				}
			}
			TrackingLayer tl = this.superMap.getTrackingLayer();
			// Empty geometries are never added. A missing tracking layer silently skips drawing.
			if (tl != null && !convertedGeo.isEmpty()) {
				// A GeoStyle is not applied to text, because its appearance comes from the
				// TextStyle set above.
				if (!GeometryType.GEOTEXT.equals(convertedGeo.getType())) {
					convertedGeo.setStyle(gStyle);
				}
				tl.add(convertedGeo, "");
			}
		}
		// The converted geometry is created and owned by this method. It is disposed whether or
		// not it was added to the tracking layer.
		if (convertedGeo != null) {
			convertedGeo.dispose();
		}
	}

	/**
	 * Same styling rules as the overload above, but keyed on the geometry's own type. The caller
	 * owns geo, so it is not disposed here.
	 */
	private void highLightFromGeometry(Geometry geo, Style geoStyle) {
		if (geo != null) {
			GeoStyle gStyle = null;
			if (geoStyle != null) {
				gStyle = getGeoStyle(geoStyle);
			} else {
				GeometryType type = geo.getType();
				if (type != null) {
					if (GeometryType.GEOPOINT.equals(type)) {
						gStyle = this.defaultPointGeoStyle;
					} else {
						// GEOLINEM shares the line style, matching FeatureType.LINEM in the other
						// overload.
						if (GeometryType.GEOLINE.equals(type) || GeometryType.GEOLINEM.equals(type)) {
							gStyle = this.defaultLineGeoStyle;
						} else {
							if (GeometryType.GEOREGION.equals(type)) {
								gStyle = this.defaultRegionGeoStyle;
							} else {
								if (GeometryType.GEOTEXT.equals(type)) {
									GeoText geoText = (GeoText) geo;
									TextStyle textStyle = geoText.getTextStyle();
									textStyle = (TextStyle) textStyle.clone();
									textStyle.setForeColor(new java.awt.Color(defaultTextColor.getRed(), defaultTextColor.getGreen(),
											defaultTextColor.getBlue()));
									geoText.setTextStyle(textStyle);
								}
							}
						}
					}
				}
				if (gStyle == null) {
					gStyle = this.defaultGeoStyle;
				}
			}
			TrackingLayer tl = this.superMap.getTrackingLayer();
			if (tl != null && !geo.isEmpty()) {
				if (!GeometryType.GEOTEXT.equals(geo.getType())) {
					geo.setStyle(gStyle);

				}
				tl.add(geo, "");
			}
		}
	}

	/**
	 * Writes entity field values into the current record of rs. It returns true when there is
	 * nothing to write or every write succeeded. It returns false on null input, length mismatch
	 * or the first failed field, and earlier fields may already have been written by then.
	 */
	private boolean updateFieldInfo(Entity entity, Recordset rs) {
		if (entity == null || rs == null) {
			return false;
		} else {
			// 没有属性字段名或字段值时不做修改
			if (entity.fieldNames == null || entity.fieldNames.length == 0 || entity.fieldValues == null || entity.fieldValues.length == 0) {
				return true;
			} else {
				// Names and values are paired by index, so the two arrays must have equal length.
				if (entity.fieldNames.length != entity.fieldValues.length) {
					return false;
				} else {
					// 获取各个属性字段名，并根据名称和记录集修改值
					FieldInfos fieldInfos = rs.getFieldInfos();
					if (fieldInfos == null) {
						Logger.warning(resource.getMessage("MapContainer.updataFieldInfo.getFieldInfos.null"), LogType.FILE, logName);
						return false;
					} else {
						FieldInfo fieldInfo = null;
						for (int i = 0; i < entity.fieldValues.length; i++) {
							String fieldName = entity.fieldNames[i];
							String fieldValue = entity.fieldValues[i];

							// Blank field names are skipped rather than treated as errors.
							if (fieldName == null || fieldName.length() == 0) {
								continue;
							}
							String fieldNameLowerCase = fieldName.toLowerCase();
							// Fields whose names start with "sm" (any case) are system fields and
							// are never written, except SmUserID.
							if (fieldNameLowerCase.startsWith("sm") && !fieldNameLowerCase.equals("smuserid")) {
								continue;
							}

							String oldFieldValue = "";
							if (fieldInfos.indexOf(fieldName) != -1) {
								Object value = rs.getFieldValue(fieldName);
								if (value != null) {
									oldFieldValue = value.toString();
								}
								fieldInfo = fieldInfos.get(fieldName);
							} else {
								Logger.warning(resource.getMessage("MapContainer.updataFieldInfo.FieldInfo.DoesnotExist", fieldName),
										LogType.FILE, logName);
							}
							if (fieldValue == null && oldFieldValue == null) {
								continue;
							}
							// A value equal to the current one is skipped, so unchanged fields
							// cause no write.
							if (fieldValue != null && fieldValue.equals(oldFieldValue)) {
								continue;
							}

							// Required fields reject null, and fields that disallow zero length
							// reject "". Either case aborts the whole update.
							if (fieldInfo != null && fieldInfo.isRequired() && fieldValue == null) {
								Logger.warning(resource.getMessage("MapContainer.updataFieldInfo.FieldCannotBeNull", fieldInfo.getName()),
										LogType.FILE, logName);
								return false;
							}
							if (fieldInfo != null && !fieldInfo.isZeroLengthAllowed() && fieldValue != null && fieldValue.length() == 0) {
								Logger.warning(resource.getMessage("MapContainer.updataFieldInfo.FieldCannotBeEmpty", fieldInfo.getName()),
										LogType.FILE, logName);
								return false;
							}

							try {
								boolean ok = false;
								if (FieldType.DATETIME.equals(fieldInfo.getType())) {
									// A new SimpleDateFormat is built per value because the class
									// is not thread-safe. With the "yyyy-MM-dd" pattern, a value
									// of any other shape makes parse throw, and the catch below
									// turns that into false.
									SimpleDateFormat sdf = new SimpleDateFormat(this.datePattern);
									ok = rs.setFieldValue(fieldName, sdf.parse(fieldValue));
								} else {
									ok = rs.setFieldValue(fieldName, fieldValue);
								}

								if (!ok) {
									Logger.warning(resource
											.getMessage("MapContainer.updataFieldInfo.UpdateFieldFailed", new String[] { fieldName, fieldValue }),
											LogType.FILE, logName);
									return false;
								}
							} catch (Exception ex) {
								Logger.warning(
										Tool.getExceptionMsg(resource.getMessage("MapContainer.updataFieldInfo.UpdateFieldFailed", new String[] {
												fieldName, fieldValue }), ex), LogType.FILE, logName);
								return false;
							}
						}
						return true;
					}
				}
			}
		}
	}

	/** 重置默认LayerCollection
	 * @param layerCollection
	 * @throws Exception */
	public LayerCollection setDefaultLayerCollection(LayerCollection layerCollection) throws Exception {
		LayerCollection tempLayerCollection = null;
		Logger.debug(resource.getMessage("MapContainer.setDefaultLayerCollection.enter.setDefaultLayerCollection"), LogType.FILE, logName);
		// All changes to defaultMapParam happen under lockTarget, so concurrent callers see either
		// the old or the new layer collection.
		synchronized (this.lockTarget) {
			if (new Boolean(false)) {
				Logger.debug(resource.getMessage("MapContainer.setDefaultLayerCollection.exit.setDefaultLayerCollection"), LogType.FILE, logName);
				return tempLayerCollection;
			}
			// The input must be a non-empty, flat collection (no nested LayerCollection) whose
			// setting is a SuperMapCollectionLayerSetting.
			if (layerCollection == null || layerCollection.getCount() <= 0) {
				throw new Exception("setDefaultLayerCollection failed: layerCollection is null or count of layerCollection is 0");
			}

			if (!checkIsSuperMapLayerCollection(layerCollection)) {
				throw new Exception("setDefaultSuperMapLayerCollection操作失败：传入layerCollection图层集合名不是标准的SuperMap的LayerCollection集合");
			}

			if (layerCollection.getLayerSetting() == null
					|| !LayerSettingType.SUPERMAPCOLLECTION.equals(layerCollection.getLayerSetting().layerSettingType)
					|| !(layerCollection.getLayerSetting() instanceof SuperMapCollectionLayerSetting)) {
				throw new Exception("setDefaultSuperMapLayerCollection操作失败：传入layerCollection图层集合类型不是LayerSettingType.SUPERMAPCOLLECTION");
			}
			int count = this.defaultMapParam.layerCollection.getCount();

			LayerCollection superMapCollection = getSuperMapCollection(this.defaultMapParam.layerCollection);
			if (superMapCollection == null) {
				throw new Exception("setDefaultSuperMapLayerCollection操作失败：，默认地图参数defaultMapParam中没有LayerSettingType.SUPERMAPCOLLECTION类型的图层集合");
			}
			int layerCount = 0;
			// 保存数据集图层
			SuperMapCollectionLayerSetting superCollectionlayerSetting = new SuperMapCollectionLayerSetting();
			SuperMapCollectionLayerSetting superCollectionlayerSettingTemp = (SuperMapCollectionLayerSetting) layerCollection.getLayerSetting();
			superCollectionlayerSetting.serviceAddress = superCollectionlayerSettingTemp.serviceAddress;
			superCollectionlayerSetting.servicePort = superCollectionlayerSettingTemp.servicePort;
			tempLayerCollection = new LayerCollection(superCollectionlayerSetting);

			for (int j = 0; j < layerCollection.getCount(); j++) {
				Layer layer = layerCollection.get(j);
				if (layer != null) {

					// A layer whose name matches a default layer is kept only if its datasetInfo
					// is valid and its setting equals the default's. An invalid datasetInfo just
					// skips the layer, but a setting mismatch aborts.
					Layer defaultLayer = superMapCollection.get(layer.name);
					// 如果defaultMapParam具有同名的layer，则不直接引用，需要1、判断layerSettingType有否匹配 2、datasetInfo是否合法。 且layer的datasetInfo
					// 必须合法
					if (defaultLayer != null) {
						// 检查layer的datasetInfo的合法性
						if (layer.isHavingValidDatasetInfo()) {
							// 判断类型
							if (!new SuperMapLayerSetting((SuperMapLayerSetting) defaultLayer.getLayerSetting()).equals(layer.getLayerSetting())) {
								throw new Exception("setDefaultLayerCollection failed: layerSetting of Layer(" + defaultLayer.name
										+ ") of LayerCollection does not match the type of the same layer of defaultMapParam");
							}
						} else {
							Logger.warning(
									resource.getMessage("MapContainer.setDefaultLayerCollection.LayerNotHaveValidDatasetInfo", j + ""),
									LogType.FILE, logName);
							continue;
						}

						// layerCount is the next free position in the result. It advances only on
						// success, so skipped layers leave no gaps.
						if (!tempLayerCollection.addLayer(layerCount, layer)) {
							throw new Exception("setDefaultLayerCollection failed: Adding Layer(" + defaultLayer.name + ") to the position "
									+ layerCount + " of result LayerCollection failed");
						}
						layerCount++;
						continue;
					}

					// 如果layer为已经打开Map，另做处理
					// 即defaultMapParam.layerCollection中没有同名layer，但Map中存在
					Layers mapLayers = this.superMap.getLayers();
					com.torrerio.mapping.Layer mapLayer = null;
					if (layer.name != null && mapLayers.contains(layer.name)) {
						mapLayer = mapLayers.get(layer.name);

						Dataset dataset = mapLayer.getDataset();
						SuperMapLayerSetting layerSetting = new SuperMapLayerSetting((SuperMapLayerSetting) layer.getLayerSetting());
						if (layerSetting.superMapLayerType == null) {
							throw new Exception("setDefaultLayerCollection failed: type of Layer of LayerCollection is null");
						}

						// Only the parse call matters here. Its result is not kept.
						DatasetType.parse(DatasetType.class, layerSetting.superMapLayerType.value());
						if (dataset != null) {
							if (!tempLayerCollection.addLayer(layerCount, layer)) {
								throw new Exception("setDefaultLayerCollection failed: Adding Layer(" + layer.name + ") to the position "
										+ layerCount + " of result LayerCollection failed");
							}
							layerCount++;
							continue;
						} else {
							throw new Exception("setDefaultLayerCollection failed: type of Layer(" + layer.name
									+ ") of LayerCollection does not match the type of corresponding dataset");
						}

					}

					// 4、判断layer的layerSetting的合法性
					if (layer.getLayerSetting() != null && LayerSettingType.SUPERMAP.equals(layer.getLayerSetting().layerSettingType)) {
						SuperMapLayerSetting layerSetting = (SuperMapLayerSetting) layer.getLayerSetting();

						if (layerSetting.datasetInfo != null && layerSetting.datasetInfo.datasetName != null
								&& layerSetting.datasetInfo.datasourceName != null) {
							Datasources datasources = this.superWorkspace.getDatasources();
							if (datasources != null) {
								if (datasources.contains(layerSetting.datasetInfo.datasourceName)) {
									Datasource datasource = datasources.get(layerSetting.datasetInfo.datasourceName);
									Datasets datasets = datasource.getDatasets();
									if (datasets != null) {
										if (datasets.contains(layerSetting.datasetInfo.datasetName)) {
											// 直接将数据集添加到地图图层
											Dataset dataset = null;
											dataset = datasets.get(layerSetting.datasetInfo.datasetName);
											mapLayer = mapLayers.add(dataset, true);
											if (mapLayer == null) {
												throw new Exception(
														"setDefaultLayerCollection failed：layers.addDataset("
																+ layerSetting.datasetInfo.datasetName + ") failed");
											}

											if (!tempLayerCollection.addLayer(layerCount, getLayer(mapLayer))) {
												throw new Exception("setDefaultLayerCollection failed: Adding Layer(" + layer.name
														+ ") to the position " + layerCount + " of result LayerCollection failed");
											}
											layerCount++;
										} else {
											throw new Exception("setDefaultLayerCollection failed：dataset("
													+ layerSetting.datasetInfo.datasetName + ") "
													+ " of the layer in position " + j + " does not exists");
										}
									} else {
										throw new Exception("setDefaultLayerCollection failed：datasets of Datasource("
												+ datasource.getAlias() + ") is null");
									}
								} else {
									throw new Exception("setDefaultLayerCollection failed：dataSource("
											+ layerSetting.datasetInfo.datasourceName + ") of the layer in position " + j
											+ " does not exists");
								}
							} else {
								throw new Exception("setDefaultLayerCollection failed：datasources is null");
							}
						} else {
							throw new Exception("setDefaultLayerCollection failed:图层layer.layerSetting.datasetInfo非法");
						}
					} else {
						throw new Exception("setDefaultLayerCollection failed:图层layer.layerSetting非法");
					}
				} else {
					// A null entry in the input aborts the whole call. Map layers added for
					// earlier entries stay on the map.
					throw new Exception("setDefaultLayerCollection failed: the layer of position " + j + " of layerCollection is null");
				}
			}

			if (this.defaultMapParam == null || this.defaultMapParam.layerCollection == null) {
				throw new Exception("setDefaultSuperMapLayerCollection操作失败：默认地图参数defaultMapParam或者默认地图参数的图层集合defaultMapParam.layerCollection为空");
			}
			// 设置默认地图参数中LayerSettingType为SUPERMAPCOLLECTION的图层集合
			count = -1;
			// The first SUPERMAPCOLLECTION entry of the defaults is replaced. If there is none,
			// the new collection is appended at the end.
			for (int i = 0; i < this.defaultMapParam.layerCollection.getCount(); i++) {
				Layer tempLayer = this.defaultMapParam.layerCollection.get(i);
				if (tempLayer != null && tempLayer.getLayerSetting() != null
						&& LayerSettingType.SUPERMAPCOLLECTION.equals(tempLayer.getLayerSetting().layerSettingType)) {
					count = i;
					break;
				}
			}
			if (count != -1) {
				this.defaultMapParam.layerCollection.setLayer(count, tempLayerCollection);
			} else {
				this.defaultMapParam.layerCollection.addLayer(this.defaultMapParam.layerCollection.getCount(), tempLayerCollection);
			}
		}
		Logger.debug(resource.getMessage("MapContainer.setDefaultLayerCollection.exit.setDefaultLayerCollection"), LogType.FILE, logName);
		return tempLayerCollection;
	}

	/** 获得原始默认地图参数 */
	public MapParam getOriginalDefaultMapParam() {

		// A copy is returned, so callers cannot alter the stored original parameters.
		return new MapParam(this.originalDefaultMapParam);
	}

	/**
	 * Boolean, byte and long-binary fields are rejected. System fields starting with "SM" are
	 * accepted only for SMID, SMX, SMY, SMUSERID, SMLENGTH, SMAREA and SMPERIMETER, while all
	 * non-system fields are accepted. A null fieldInfo gives false.
	 */
	private boolean checkFieldInfo(FieldInfo fieldInfo) {
		boolean ret = false;
		if (fieldInfo != null) {
			FieldType fieldType = fieldInfo.getType();
			// 1、不处理布尔、字节和二进制字段
			if (FieldType.BOOLEAN.equals(fieldType) || FieldType.BYTE.equals(fieldType) || FieldType.LONGBINARY.equals(fieldType)) {
				return ret;
			}
			// 2、系统字段中只处理SMID、SMX等常用字段
			String systemFieldName = fieldInfo.getName().toUpperCase();
			if (!systemFieldName.startsWith("SM") || systemFieldName.equals("SMID") || systemFieldName.equals("SMX")
					|| systemFieldName.equals("SMY") || systemFieldName.equals("SMUSERID") || systemFieldName.equals("SMLENGTH")
					|| systemFieldName.equals("SMAREA") || systemFieldName.equals("SMPERIMETER")) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * TABULAR and CAD count as vector here along with the geometric types. Raster and other types
	 * give false. dataset must not be null.
	 */
	private boolean isVector(Dataset dataset) {
		boolean result = false;
		DatasetType type = dataset.getType();
		if (DatasetType.POINT.equals(type) || DatasetType.LINE.equals(type) || DatasetType.REGION.equals(type)
				|| DatasetType.TEXT.equals(type) || DatasetType.NETWORK.equals(type) || DatasetType.LINEM.equals(type)
				|| DatasetType.CAD.equals(type) || DatasetType.TABULAR.equals(type)) {
			result = true;
		}
		return result;
	}

	// 判断指定LayerCollection中的图层集是否是标准LayerCollection、是否含子LayerCollection
	protected boolean checkIsSuperMapLayerCollection(LayerCollection layerCollection) {
		boolean ret = true;
		if (layerCollection != null) {
			for (int i = 0; i < layerCollection.getCount(); i++) {
				Layer layerTemp = layerCollection.get(i);
				if (layerTemp != null && layerTemp instanceof LayerCollection) {
					ret = false;
					break;
				}
			}
		}
		return ret;
	}

	// 标准化传入的地图参数，非法项以默认地图参数补齐
	protected MapParam standardizeMapParam(MapParam mapParam) {
		if (mapParam == null) {
			Logger.info(resource.getMessage("MapContainer.standardizeMapParam.MapParam.null"), LogType.FILE, logName);
			mapParam = new MapParam(this.defaultMapParam);
		}

		if (mapParam.viewer == null || mapParam.viewer.getWidth() <= 0 || mapParam.viewer.getHeight() <= 0) {
			Logger.info(resource.getMessage("MapContainer.standardizeMapParam.MapParam.viewer.illegal"), LogType.FILE, logName);
			mapParam.viewer = new Rect(this.defaultMapParam.viewer);
		}
		if (mapParam.viewBounds == null || mapParam.viewBounds.getWidth() <= 0 || mapParam.viewBounds.getHeight() <= 0) {
			Logger.info(resource.getMessage("MapContainer.standardizeMapParam.MapParam.viewBounds.illegal"), LogType.FILE, logName);
			mapParam.viewBounds = new Rect2D(this.defaultMapParam.viewBounds);
		}

		// 默认设置为地图框
		if (mapParam.mapBounds == null) {

			Logger.info(resource.getMessage("MapContainer.standardizeMapParam.MapParam.viewBouds.null"), LogType.FILE, logName);
			mapParam.mapBounds = new Rect2D(this.defaultMapParam.mapBounds);
		}

		if (mapParam.layerCollection == null || mapParam.layerCollection.getCount() == 0) {
			Logger.info(resource.getMessage("MapContainer.standardizeMapParam.MapParam.layerCollection.null"), LogType.FILE, logName);
			mapParam.layerCollection = new LayerCollection(this.defaultMapParam.layerCollection);
		}
		return mapParam;
	}

	/**
	 * Returns the first direct child that is a LayerCollection with SUPERMAPCOLLECTION setting, or
	 * null. Deeper levels are not searched.
	 */
	protected LayerCollection getSuperMapCollection(LayerCollection layerCollection) {
		LayerCollection tempLayerCollection = null;
		if (layerCollection != null) {
			int count = layerCollection.getCount();
			for (int i = 0; i < count; i++) {
				Layer layer = layerCollection.get(i);
				if (layer != null && layer instanceof LayerCollection
						&& LayerSettingType.SUPERMAPCOLLECTION.equals(layer.getLayerSetting().layerSettingType)) {
					tempLayerCollection = (LayerCollection) layer;
					break;
				}
			}
		}
		return tempLayerCollection;
	}

	// 网络数据集点数据集获取
	private Dataset getNetworkPointDataset(Datasets datasets, String datasetName) {
		DatasetVector pointDT = null;
		if (datasets != null && datasetName != null && !datasets.contains(datasetName)) {
			int index = datasetName.lastIndexOf("_Node");
			if (index != -1) {
				Dataset networkDT = datasets.get(datasetName.substring(0, index));
				if (networkDT != null && DatasetType.NETWORK.equals(networkDT.getType()) && networkDT instanceof DatasetVector) {
					pointDT = ((DatasetVector) networkDT).getChildDataset();
				}
			}
		}
		return pointDT;
	}

	/** 自定义调用接口函数，本类不支持
	 * @throws Exception */
	public String customInvoke(String resource) throws Exception {
		// Always throws. This class offers no custom invocation.
		throw new UnsupportedOperationException();
	}

}
