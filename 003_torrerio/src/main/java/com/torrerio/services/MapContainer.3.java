package com.torrerio.services;
import com.torrerio.data.ColorGradientType;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Workspace;
import com.torrerio.mapping.LabelBackShape;
import com.torrerio.mapping.OverLengthLabelMode;
import com.torrerio.mapping.RangeMode;
import com.torrerio.mapping.Theme;
import com.torrerio.mapping.ThemeDotDensity;
import com.torrerio.mapping.ThemeGraduatedSymbol;
import com.torrerio.mapping.ThemeGraph;
import com.torrerio.mapping.ThemeLabel;
import com.torrerio.mapping.ThemeRange;
import com.torrerio.mapping.ThemeUnique;
import com.torrerio.services.commontypes.Layer;
import com.torrerio.services.commontypes.SuperMapLayerSetting;
import com.torrerio.services.commontypes.ThemeLabelItem;
import com.torrerio.services.commontypes.ThemeRangeItem;
import com.torrerio.services.commontypes.ThemeUniqueItem;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;

/**
 * Converts themes between the server-side intermediate types and the SuperMap mapping types, in
 * both directions. It also checks whether a server layer describes the same dataset as a SuperMap
 * layer. Dataset lookups go through superWorkspace, and log output is written under logName.
 */
public class MapContainer {

    protected Workspace superWorkspace;
    protected String logName;

    private ResourceManager resource = new ResourceManager("com.torrerio.services.service");

    // -------------------
    // 主题的转换与设置
    // -------------------  

    /**
     * 判断服务端的图层和SuperMap的图层是否匹配。
     *
     * @param svrLayer 服务端图层对象。
     * @param smLayer  SuperMap图层对象。
     * @return 服务端的图层和SuperMap的图层是否匹配，true表示匹配。
     */
    private boolean isLayerMatchingObjectsLayer(Layer svrLayer,
                                                com.torrerio.mapping.Layer smLayer) {
        // A layer matches only when the dataset name, the datasource alias and the dataset type
        // all agree. Any null along the way leaves the result false.
        boolean matching = false;

        if (svrLayer != null && svrLayer.isHavingValidDatasetInfo()) {
            Dataset smDataset = smLayer.getDataset();
            // The cast assumes a layer with valid dataset info always carries a
            // SuperMapLayerSetting. Any other setting type throws ClassCastException here.
            SuperMapLayerSetting superMapLayerSetting = (SuperMapLayerSetting) svrLayer.getLayerSetting();
            // 先比较数据集名称，再比较所在数据源名称
            if (smDataset != null && superMapLayerSetting.datasetInfo.datasetName.equals(smDataset.getName())) {
                Datasource smDatasource = smDataset.getDatasource();
                if (smDatasource != null && superMapLayerSetting.datasetInfo.datasourceName.equals(smDatasource.getAlias())) {
                    DatasetType smDatasetType = smDataset.getType();
                    com.torrerio.services.commontypes.DatasetType svrDatasetType = superMapLayerSetting.datasetInfo.datasetType;
                    // 再比较数据集类型
                    if (smDatasetType != null
                            && smDatasetType.name().equals(svrDatasetType.getName())) {
                        matching = true;
                    } else if (svrDatasetType != null && (svrDatasetType.equals(com.torrerio.services.commontypes.DatasetType.NETWORKPOINT)
                            && smDatasetType.equals(DatasetType.POINT))) {
                        // 服务端的数据没有NETWORKPOINT类型的。和POINT等价。
                        matching = true;
                    }
                }
            }
        }
        return matching;
    }

    /**
     * SuperMap的主题转换为服务端的主题。相当于将内核的主题对象转换为逻辑中的中间对象。
     *
     * @param theme SuperMap的主题对象。
     * @return 服务端的专题图对象。
     */
    private com.torrerio.services.commontypes.Theme getTheme(Theme theme) {
        // The result stays null when the input is null, when its type is null, or when the type is
        // not one of the six handled here. Callers must handle a null result.
        com.torrerio.services.commontypes.Theme svrTheme = null;
        if (theme != null) {
            com.torrerio.mapping.ThemeType themeType = theme.getType();
            if (themeType != null) {
                if (themeType.equals(com.torrerio.mapping.ThemeType.LABEL)) {
                    svrTheme = getThemeLabel((ThemeLabel) theme);
                } else if (themeType.equals(com.torrerio.mapping.ThemeType.RANGE)) {
                    svrTheme = getThemeRange((ThemeRange) theme);
                } else if (themeType.equals(com.torrerio.mapping.ThemeType.UNIQUE)) {
                    svrTheme = getThemeUnique((ThemeUnique) theme);
                } else if (themeType.equals(com.torrerio.mapping.ThemeType.DOTDENSITY)) {
                    svrTheme = getThemeDotDensity((ThemeDotDensity) theme);
                } else if (themeType.equals(com.torrerio.mapping.ThemeType.GRADUATEDSYMBOL)) {
                    svrTheme = getThemeGraduatedSymbol((ThemeGraduatedSymbol) theme);
                } else if (themeType.equals(com.torrerio.mapping.ThemeType.GRAPH)) {
                    svrTheme = getThemeGraph((ThemeGraph) theme);
                } else {
                    // Unsupported theme types are logged at debug level only, so they drop out
                    // silently under normal log levels.
                    Logger.debug(
                            resource.getMessage("MapContainer.getTheme1.notSupportType", theme.getType().name()),
                            com.torrerio.services.utility.logging.LogType.FILE, logName);
                }
            } else {
                Logger.warning(resource.getMessage("MapContainer.getTheme1.getTheme.getType.null"),
                        com.torrerio.services.utility.logging.LogType.FILE, logName);
            }
        }
        return svrTheme;
    }

    /**
     * Theme类对象向SuperMapTheme类对象的转换。
     *
     * @param theme 待转换的主题图对象。
     * @return SuperMapTheme类对象。
     */
    private Theme getTheme(com.torrerio.services.commontypes.Theme theme) throws Exception {
        // Only LABEL, RANGE, UNIQUE, GRAPH, DOTDENSITY and GRADUATEDSYMBOL produce a theme. Any
        // other type returns null without logging.
        Theme smTheme = null;
        if (theme != null) {
            com.torrerio.services.commontypes.ThemeType themeId = theme.themeType;
            if (com.torrerio.services.commontypes.ThemeType.LABEL.equals(themeId)) {
                smTheme = new ThemeLabel();
                setThemeLabel((com.torrerio.services.commontypes.ThemeLabel) theme,
                        (ThemeLabel) smTheme);
            } else if (com.torrerio.services.commontypes.ThemeType.RANGE.equals(themeId)) {
                // 自定义配置分段专题图。
                com.torrerio.services.commontypes.ThemeRange themeRange = (com.torrerio.services.commontypes.ThemeRange) theme;
                // layerName must be exactly "dataset@datasourceAlias". For example, "Roads@World"
                // gives dataset "Roads" in the datasource with alias "World". No '@', or more than
                // one '@', skips generation from data.
                if (themeRange.makeDefaultParam != null && themeRange.makeDefaultParam.layerName != null) {
                    String[] tmp = themeRange.makeDefaultParam.layerName.split("@");
                    if (tmp.length == 2) {
                        String datasetName = tmp[0];
                        String datasoruceAlias = tmp[1];
                        Datasource dt = superWorkspace.getDatasources().get(datasoruceAlias);
                        // The dataset must exist in that datasource. The cast below assumes it is
                        // a vector dataset.
                        if (null != dt && dt.getDatasets().contains(datasetName)) {
                            DatasetVector dtv = (DatasetVector) dt.getDatasets().get(datasetName);
                            ColorGradientType colorGradientType = null;
                            if (themeRange.makeDefaultParam.colorGradientType != null) {
                                colorGradientType = (ColorGradientType) ColorGradientType.parse(ColorGradientType.class,
                                        themeRange.makeDefaultParam.colorGradientType.value());
                            } else {
                                // A missing gradient falls back to YELLOWRED, and a missing range
                                // mode falls back to EQUALINTERVAL.
                                colorGradientType = ColorGradientType.YELLOWRED;
                            }

                            RangeMode rangeMode = null;
                            if (themeRange.makeDefaultParam.rangeMode != null) {
                                rangeMode = (RangeMode) RangeMode.parse(RangeMode.class, themeRange.makeDefaultParam.rangeMode.value());
                            } else {
                                rangeMode = RangeMode.EQUALINTERVAL;
                            }

                            // makeDefault builds breaks and colors from the dataset's values.
                            // setThemeRange is then applied on top, so explicit items in the
                            // request replace the generated ones.
                            smTheme = ThemeRange.makeDefault(dtv, themeRange.rangeExpression, rangeMode,
                                    themeRange.makeDefaultParam.rangeParameter, colorGradientType);
                        }
                    }
                }

                // This covers both a missing makeDefaultParam and a failed lookup. Either way an
                // empty range theme is still produced and filled from the request alone.
                if (smTheme == null) {
                    smTheme = new ThemeRange();
                }
                setThemeRange((com.torrerio.services.commontypes.ThemeRange) theme, (ThemeRange) smTheme);
            } else if (com.torrerio.services.commontypes.ThemeType.UNIQUE.equals(themeId)) {
                com.torrerio.services.commontypes.ThemeUnique themeUnique = (com.torrerio.services.commontypes.ThemeUnique) theme;
                if (themeUnique.makeDefaultParam != null && themeUnique.makeDefaultParam.layerName != null) {
                    String[] tmp = themeUnique.makeDefaultParam.layerName.split("@");
                    if (tmp.length == 2) {
                        String datasetName = tmp[0];
                        String datasoruceAlias = tmp[1];
                        Datasource dt = superWorkspace.getDatasources().get(datasoruceAlias);
                        if (null != dt && dt.getDatasets().contains(datasetName)) {
                            DatasetVector dtv = (DatasetVector) dt.getDatasets().get(datasetName);
                            if (themeUnique.makeDefaultParam.colorGradientType != null) {
                                ColorGradientType colorGradientType = null;
                                colorGradientType = (ColorGradientType) ColorGradientType.parse(ColorGradientType.class, themeUnique.makeDefaultParam.colorGradientType.value());
                                smTheme = ThemeUnique.makeDefault(dtv, themeUnique.uniqueExpression, colorGradientType);
                            } else {
                                // Unique themes use GREENORANGEVIOLET when no gradient is given.
                                smTheme = ThemeUnique.makeDefault(dtv, themeUnique.uniqueExpression, ColorGradientType.GREENORANGEVIOLET);
                            }
                        }
                    }
                }

                // As with the range theme, an unresolved layer still yields an empty unique theme,
                // which the request then fills.
                if (smTheme == null) {
                    smTheme = new ThemeUnique();
                }
                setThemeUnique((com.torrerio.services.commontypes.ThemeUnique) theme, (ThemeUnique) smTheme);
            } else if (com.torrerio.services.commontypes.ThemeType.GRAPH.equals(themeId)) {
                smTheme = new ThemeGraph();
                setThemeGraph((com.torrerio.services.commontypes.ThemeGraph) theme, (ThemeGraph) smTheme);
            } else if (com.torrerio.services.commontypes.ThemeType.DOTDENSITY.equals(themeId)) {
                smTheme = new ThemeDotDensity();
                setThemeDotDensity((com.torrerio.services.commontypes.ThemeDotDensity) theme, (ThemeDotDensity) smTheme);
            } else if (com.torrerio.services.commontypes.ThemeType.GRADUATEDSYMBOL.equals(themeId)) {
                smTheme = new ThemeGraduatedSymbol();
                setThemeGraduatedSymbol((com.torrerio.services.commontypes.ThemeGraduatedSymbol) theme, (ThemeGraduatedSymbol) smTheme);
            }
        }
        return smTheme;
    }

    /**
     * Theme类向SuperMapTheme映射的方法。theme和smTheme都不能为null。
     *
     * @param theme   Theme类对象。
     * @param smTheme SuperMapTheme类对象。
     */
    private void setTheme(com.torrerio.services.commontypes.Theme theme, Theme smTheme) throws Exception {
        // Both arguments are required. When the two objects are of mismatched theme kinds, nothing
        // is changed and only a warning is logged.
        if (theme == null || smTheme == null) {
            throw new IllegalArgumentException("setTheme发生异常：theme和smTheme至少有一个为null");
        }
        if (theme instanceof com.torrerio.services.commontypes.ThemeLabel && smTheme instanceof ThemeLabel) {
            setThemeLabel((com.torrerio.services.commontypes.ThemeLabel) theme, (ThemeLabel) smTheme);
        } else if (theme instanceof com.torrerio.services.commontypes.ThemeRange && smTheme instanceof ThemeRange) {
            // smTheme was checked to be non-null above, so this branch never runs, and neither
            // does the matching one for the unique theme.
            if (smTheme == null) {
                smTheme = new ThemeRange();
            }
            setThemeRange((com.torrerio.services.commontypes.ThemeRange) theme, (ThemeRange) smTheme);
        } else if (theme instanceof com.torrerio.services.commontypes.ThemeUnique && smTheme instanceof ThemeUnique) {
            if (smTheme == null) {
                smTheme = new ThemeUnique();
            }
            setThemeUnique((com.torrerio.services.commontypes.ThemeUnique) theme, (ThemeUnique) smTheme);
        } else if (theme instanceof com.torrerio.services.commontypes.ThemeGraph && smTheme instanceof ThemeGraph) {
            setThemeGraph((com.torrerio.services.commontypes.ThemeGraph) theme, (ThemeGraph) smTheme);
        } else if (theme instanceof com.torrerio.services.commontypes.ThemeDotDensity && smTheme instanceof ThemeDotDensity) {
            setThemeDotDensity((com.torrerio.services.commontypes.ThemeDotDensity) theme, (ThemeDotDensity) smTheme);
        } else if (theme instanceof com.torrerio.services.commontypes.ThemeGraduatedSymbol && smTheme instanceof ThemeGraduatedSymbol) {
            setThemeGraduatedSymbol((com.torrerio.services.commontypes.ThemeGraduatedSymbol) theme, (ThemeGraduatedSymbol) smTheme);
        } else {
            Logger.warning(resource.getMessage("MapContainer.setTheme.fail"),
                    com.torrerio.services.utility.logging.LogType.FILE, logName);
        }
    }

    /**
     * ThemeLabel类向SuperMapThemeLabel类映射的方法。smThemeLabel不能为null。
     *
     * @param themeLabel   ThemeLabel类对象。
     * @param smThemeLabel SuperMapThemeLabel类对象。
     */
    private void setThemeLabel(com.torrerio.services.commontypes.ThemeLabel themeLabel,
                               ThemeLabel smThemeLabel) throws Exception {
        // A null target throws, while a null source leaves the target untouched and returns
        // normally.
        if (smThemeLabel == null) {
            throw new Exception("setThemeLabel发生异常:smThemeLabel is null");
        }
        if (themeLabel == null) {
            return;
        }
        // Every exception raised from here on is caught and logged, not thrown. The caller cannot
        // tell that the mapping stopped partway.
        try {
            // labelExpression不为null
            if (themeLabel.labelExpression != null
                    && themeLabel.labelExpression.length() > 0) {
                smThemeLabel.setLabelExpression(themeLabel.labelExpression);
            } else {
                // An empty label expression aborts before any property is set, so the target keeps
                // its previous state.
                throw new Exception("setThemeLabel发生异常：themeLabel.labelExpression为空");
            }
            // 判断themeLabel是否包含有效的item数据和分段表达式，如果没有，不映射分段子项
            if (themeLabel.isHavingValidItems() && themeLabel.rangeExpression != null
                    && themeLabel.rangeExpression.length() > 0) {
                smThemeLabel.setRangeExpression(themeLabel.rangeExpression);
                // 映射item
                com.torrerio.services.commontypes.ThemeLabelItem[] themeLabelItem = themeLabel.items;
                if (themeLabelItem != null) {
                    int smThemeLabelItemCount = themeLabelItem.length;
                    if (smThemeLabelItemCount > 0) {
                        // Clearing happens before items are added. If addToTail fails partway, the
                        // target is left holding only the items added so far, and the properties
                        // below are not applied.
                        smThemeLabel.clear();
                        for (int i = 0; i < smThemeLabelItemCount; i++) {
                            com.torrerio.services.commontypes.ThemeLabelItem smLabelItem = themeLabelItem[i];
                            if (smLabelItem != null) {
                                com.torrerio.mapping.ThemeLabelItem tmpThemeLabelItem = new com.torrerio.mapping.ThemeLabelItem();
                                tmpThemeLabelItem.setVisible(smLabelItem.visible);
                                tmpThemeLabelItem.setStart(smLabelItem.start);
                                tmpThemeLabelItem.setEnd(smLabelItem.end);
                                if (smLabelItem.caption != null) {
                                    tmpThemeLabelItem.setCaption(smLabelItem.caption);
                                }
                                tmpThemeLabelItem.setStyle(getTextStyle(smLabelItem.style));
                                boolean succeed = smThemeLabel.addToTail(tmpThemeLabelItem);
                                if (!succeed) {
                                    throw new Exception("setThemeLabel发生异常:smThemeLabel.addToTail返回false");
                                }
                            }
                        }
                    }
                }
            }
            // uniformStyle可不为null
            if (themeLabel.uniformStyle != null) {
                smThemeLabel.setUniformStyle(getTextStyle(themeLabel.uniformStyle));
            }
            // backStyle可不为null
            if (themeLabel.backStyle != null) {
                smThemeLabel.setBackStyle(getGeoStyle(themeLabel.backStyle));
            }
            // labelBackShape可不为null
            if (themeLabel.labelBackShape != null) {
                com.torrerio.data.Enum svrLabelBackShape = LabelBackShape.parse(LabelBackShape.class, themeLabel.labelBackShape.getName());
                if (svrLabelBackShape != null) {
                    smThemeLabel.setBackShape((LabelBackShape) svrLabelBackShape);
                }
            }
            smThemeLabel.setAlongLine(themeLabel.isAlongLine);
            smThemeLabel.setAngleFixed(themeLabel.isAngleFixed);
            smThemeLabel.setFlowEnabled(themeLabel.isFlowEnabled);
            smThemeLabel.setLabelRepeated(themeLabel.isLabelRepeated);
            smThemeLabel.setLeaderLineDisplayed(themeLabel.isLeaderLineDisplayed);
            smThemeLabel.setOverlapAvoided(themeLabel.isOverlapAvoided);

            // Only positive values are copied. Zero or a negative value keeps the target's current
            // interval, and the same rule applies to maxLabelLength.
            if (themeLabel.labelRepeatInterval > 0.0) {
                smThemeLabel.setLabelRepeatInterval(themeLabel.labelRepeatInterval);
            }

            if (themeLabel.leaderLineStyle != null) {
                smThemeLabel.setLeaderLineStyle(getGeoStyle(themeLabel.leaderLineStyle));
            }

            if (themeLabel.maxLabelLength > 0) {
                smThemeLabel.setMaxLabelLength(themeLabel.maxLabelLength);
            }

            // Empty offset expressions are skipped, so the target keeps its previous offsets.
            if (themeLabel.offsetX != null && themeLabel.offsetX.length() > 0) {
                smThemeLabel.setOffsetX(themeLabel.offsetX);
            }

            if (themeLabel.offsetY != null && themeLabel.offsetY.length() > 0) {
                smThemeLabel.setOffsetY(themeLabel.offsetY);
            }

            if (themeLabel.overLengthLabelMode != null) {
                // The mode is matched through its enum name. An unknown name parses to null and
                // leaves the target's mode unchanged.
                com.torrerio.data.Enum svrLabelBackShape = OverLengthLabelMode.parse(OverLengthLabelMode.class, themeLabel.overLengthLabelMode.getName());
                if (svrLabelBackShape != null) {
                    smThemeLabel.setOverLengthMode((OverLengthLabelMode) svrLabelBackShape);
                }
            }

        } catch (Exception E) {
            Logger.warning(Tool.getExceptionMsg(resource.getMessage("MapContainer.setThemeLabel.exception"), E),
                    com.torrerio.services.utility.logging.LogType.FILE, logName);
        }
    }

    /**
     * SuperMapThemeLabel类向ThemeLabel映射的方法。
     *
     * @param ThemeLabel SuperMapThemeLabel类对象。
     * @return ThemeLabel类对象。
     */
    private com.torrerio.services.commontypes.ThemeLabel getThemeLabel(ThemeLabel ThemeLabel) {
        com.torrerio.services.commontypes.ThemeLabel smThemeLabel = null;
        if (ThemeLabel != null) {
            // This is the reverse mapping. All enums cross over by name, and a name unknown on the
            // server side leaves that field unset.
            smThemeLabel = new com.torrerio.services.commontypes.ThemeLabel();
            if (ThemeLabel.getBackStyle() != null) {
                smThemeLabel.backStyle = getStyle(ThemeLabel.getBackStyle());
            }
            LabelBackShape themeLabelBackShape = ThemeLabel.getBackShape();
            if (themeLabelBackShape != null) {
                com.torrerio.services.commontypes.Enum svrLabelBackShape = com.torrerio.services.commontypes.LabelBackShape
                        .parse(com.torrerio.services.commontypes.LabelBackShape.class, themeLabelBackShape.name());
                if (svrLabelBackShape != null) {
                    smThemeLabel.labelBackShape = (com.torrerio.services.commontypes.LabelBackShape) svrLabelBackShape;
                }
            }

            smThemeLabel.isAlongLine = ThemeLabel.isAlongLine();
            smThemeLabel.isAngleFixed = ThemeLabel.isAngleFixed();
            smThemeLabel.isFlowEnabled = ThemeLabel.isFlowEnabled();
            smThemeLabel.isLabelRepeated = ThemeLabel.isLabelRepeated();
            smThemeLabel.isLeaderLineDisplayed = ThemeLabel.isLeaderLineDisplayed();
            smThemeLabel.isOverlapAvoided = ThemeLabel.isOverlapAvoided();
            String smExpression = ThemeLabel.getLabelExpression();
            // An empty expression is not copied, so labelExpression keeps the server object's
            // default.
            if (smExpression != null && smExpression.length() > 0) {
                smThemeLabel.labelExpression = ThemeLabel.getLabelExpression();
            }
            smThemeLabel.labelRepeatInterval = ThemeLabel.getLabelRepeatInterval();
            // leaderLineStyle and uniformStyle are converted without a null check. What happens on
            // a null style depends on getStyle and getTextStyle.
            smThemeLabel.leaderLineStyle = getStyle(ThemeLabel.getLeaderLineStyle());
            smThemeLabel.maxLabelLength = ThemeLabel.getMaxLabelLength();
            smThemeLabel.offsetX = ThemeLabel.getOffsetX();
            smThemeLabel.offsetY = ThemeLabel.getOffsetY();

            OverLengthLabelMode overLengthLabelMode = ThemeLabel.getOverLengthMode();
            if (overLengthLabelMode != null) {
                com.torrerio.services.commontypes.Enum svrOverLengthLabelMode = com.torrerio.services.commontypes.OverLengthLabelMode
                        .parse(com.torrerio.services.commontypes.OverLengthLabelMode.class, overLengthLabelMode.name());
                if (svrOverLengthLabelMode != null) {
                    smThemeLabel.overLengthLabelMode = (com.torrerio.services.commontypes.OverLengthLabelMode) svrOverLengthLabelMode;
                }
            }

            smThemeLabel.rangeExpression = ThemeLabel.getRangeExpression();
            smThemeLabel.uniformStyle = getTextStyle(ThemeLabel.getUniformStyle());

            ThemeLabelItem[] smThemeLabelItem = null;
            int smThemeLabelItemCount = ThemeLabel.getCount();
            if (smThemeLabelItemCount > 0) {
                // Array slots stay null where the SuperMap theme returns a null item, so indexes
                // line up with the source. items is left unassigned when there are no items.
                smThemeLabelItem = new ThemeLabelItem[smThemeLabelItemCount];
                for (int i = 0; i < smThemeLabelItemCount; i++) {
                    com.torrerio.mapping.ThemeLabelItem labelItem = ThemeLabel.getItem(i);
                    if (labelItem != null) {
                        // Item visibility is not carried into the server item here.
                        ThemeLabelItem smLabelItem = new ThemeLabelItem();
                        smLabelItem.caption = labelItem.getCaption();
                        smLabelItem.style = getTextStyle(labelItem.getStyle());
                        smLabelItem.start = labelItem.getStart();
                        smLabelItem.end = labelItem.getEnd();
                        smThemeLabelItem[i] = smLabelItem;
                    }
                }

                smThemeLabel.items = smThemeLabelItem;
            }
        }
        return smThemeLabel;
    }

    /**
     * ThemeRange类向SuperMapThemeRange类映射的方法。smThemeRange 不能为null。
     *
     * @param themeRange   ThemeRange类对象。
     * @param smThemeRange SuperMapThemeRange类对象。
     */
    private void setThemeRange(com.torrerio.services.commontypes.ThemeRange themeRange,
                               ThemeRange smThemeRange) throws Exception {
        // A null target throws. A null source returns without changes.
        if (smThemeRange == null) {
            throw new Exception("smThemeRange发生异常:smThemeRange is null");
        }
        if (themeRange == null) {
            return;
        }
        // rangeExpression字段不为null
        if (themeRange.rangeExpression != null
                && themeRange.rangeExpression.length() > 0) {
            smThemeRange.setRangeExpression(themeRange.rangeExpression);
        } else {
            // There is no try block in this method, so this exception and the addToTail failure
            // below propagate to the caller.
            throw new Exception("smThemeRange发生异常:themeRange.rangeExpression为空");
        }
        // 判断themeRange是否包含有效的句柄 和item数据，如果没有，不对themeRange对应的smThemeRange作映射
        if (themeRange.isHavingValidItems()) {
            // 映射item
            int smThemeRangeItemCount = themeRange.items.length;
            // The target's items are cleared only when the source has valid items. Items are then
            // appended in array order, and null entries are skipped.
            smThemeRange.clear();
            for (int i = 0; i < smThemeRangeItemCount; i++) {
                com.torrerio.services.commontypes.ThemeRangeItem smTRItem = themeRange.items[i];
                if (smTRItem != null) {
                    com.torrerio.mapping.ThemeRangeItem tmpThemeRangeItem = new com.torrerio.mapping.ThemeRangeItem();
                    if (smTRItem.caption != null && smTRItem.caption.length() > 0) {
                        tmpThemeRangeItem.setCaption(smTRItem.caption);
                    }
                    if (smTRItem.style != null) {
                        tmpThemeRangeItem.setStyle(getGeoStyle(smTRItem.style));
                    }
                    tmpThemeRangeItem.setVisible(smTRItem.visible);
                    tmpThemeRangeItem.setStart(smTRItem.start);
                    tmpThemeRangeItem.setEnd(smTRItem.end);
                    boolean succeed = smThemeRange.addToTail(tmpThemeRangeItem);// 将子项追加到尾部。
                    if (!succeed) {
                        throw new Exception("setThemeRange发生异常:smThemeRange.addToTail返回false");
                    }
                }
            }
        }
    }

    /**
     * SuperMapThemeRange类向ThemeRange类映射的方法。
     *
     * @param smThemeRange SuperMapThemeRange类对象。
     * @return ThemeRange类对象。
     */
    private com.torrerio.services.commontypes.ThemeRange getThemeRange(ThemeRange smThemeRange) {
        com.torrerio.services.commontypes.ThemeRange themeRange = null;
        if (smThemeRange != null) {
            themeRange = new com.torrerio.services.commontypes.ThemeRange();
            themeRange.rangeExpression = smThemeRange.getRangeExpression();

            int smThemeRangeItemCount = smThemeRange.getCount();
            // The array is always created, even when empty, so items is never null in the result.
            // A null source item leaves a null slot at the same index.
            ThemeRangeItem[] smThemeRangeItem = new ThemeRangeItem[smThemeRangeItemCount];
            for (int i = 0; i < smThemeRangeItemCount; i++) {
                com.torrerio.mapping.ThemeRangeItem smRangeItem = smThemeRange.getItem(i);
                if (smRangeItem != null) {
                    ThemeRangeItem rangeItem = new ThemeRangeItem();
                    rangeItem.caption = smRangeItem.getCaption();
                    rangeItem.visible = smRangeItem.isVisible();
                    rangeItem.start = smRangeItem.getStart();
                    rangeItem.end = smRangeItem.getEnd();
                    rangeItem.style = getStyle(smRangeItem.getStyle());
                    smThemeRangeItem[i] = rangeItem;
                }
            }
            themeRange.items = smThemeRangeItem;
        }
        return themeRange;
    }

    /**
     * ThemeUnique类向SuperMapThemeUnique的映射方法。
     *
     * @param themeUnique   ThemeUnique类对象。
     * @param smThemeUnique SuperMapThemeUnique类对象。
     */
    private void setThemeUnique(com.torrerio.services.commontypes.ThemeUnique themeUnique,
                                ThemeUnique smThemeUnique) throws Exception {
        // This keeps the same contract as setThemeRange. A null target throws, a null source is a
        // no-op, and failures propagate to the caller.
        if (smThemeUnique == null) {
            throw new Exception("setThemeUnique发生异常:smThemeUnique is null");
        }
        if (themeUnique == null) {
            return;
        }
        // 表达式不为空
        String svrUniqueExpression = themeUnique.uniqueExpression;
        if (svrUniqueExpression != null && svrUniqueExpression.length() > 0) {
            smThemeUnique.setUniqueExpression(svrUniqueExpression);
        } else {
            throw new Exception("setThemeUnique发生异常:themeUnique.expression为空");
        }
        // 可以为null
        smThemeUnique.setDefaultStyle(getGeoStyle(themeUnique.defaultStyle));
        // 判断themeUnique是否包含有效的item数据，如果没有，不映射子项
        if (themeUnique.isHavingValidItems()) {
            int smThemeUniqueItemCount = themeUnique.items.length;
            // 先清
            smThemeUnique.clear();
            // 再加
            for (int i = 0; i < smThemeUniqueItemCount; i++) {
                com.torrerio.services.commontypes.ThemeUniqueItem svrUiqueItem = themeUnique.items[i];
                if (svrUiqueItem != null) {
                    com.torrerio.mapping.ThemeUniqueItem smThemeUniqueItem = new com.torrerio.mapping.ThemeUniqueItem();
                    // caption
                    if (svrUiqueItem.caption != null && svrUiqueItem.caption.length() > 0) {
                        smThemeUniqueItem.setCaption(svrUiqueItem.caption);
                    }
                    // style
                    if (svrUiqueItem.style != null) {
                        smThemeUniqueItem.setStyle(getGeoStyle(svrUiqueItem.style));
                    }

                    // 其它值
                    smThemeUniqueItem.setVisible(svrUiqueItem.visible);
                    // A null unique value is not set, so the new item keeps its constructor
                    // default.
                    if (svrUiqueItem.unique != null) {
                        smThemeUniqueItem.setUnique(svrUiqueItem.unique);
                    }

                    int index = smThemeUnique.add(smThemeUniqueItem);
                    // add returns -1 on failure. Items added before the failure stay in the
                    // target.
                    if (-1 == index) {
                        throw new Exception("setThemeUnique发生异常:smThemeUnique添加smThemeUniqueItem失败");
                    }
                }
            }
        }
    }

    /**
     * SuperMapThemeUnique类向ThemeUnique类映射的方法。
     *
     * @param smThemeUnique SuperMapThemeUnique类对象。
     * @return ThemeUnique类对象。
     */
    private com.torrerio.services.commontypes.ThemeUnique getThemeUnique(ThemeUnique smThemeUnique) {
        com.torrerio.services.commontypes.ThemeUnique themeUnique = null;
        if (smThemeUnique != null) {
            themeUnique = new com.torrerio.services.commontypes.ThemeUnique();
            themeUnique.uniqueExpression = smThemeUnique.getUniqueExpression();
            themeUnique.defaultStyle = getStyle(smThemeUnique.getDefaultStyle());

            int len = smThemeUnique.getCount();
            // As in getThemeRange, items is always a non-null array with null slots for missing
            // source items.
            ThemeUniqueItem[] items = new ThemeUniqueItem[len];
            for (int i = 0; i < len; i++) {
                com.torrerio.mapping.ThemeUniqueItem item = smThemeUnique.getItem(i);
                if (item != null) {
                    ThemeUniqueItem svrUniqueItem = new ThemeUniqueItem();
                    svrUniqueItem.caption = item.getCaption();
                    svrUniqueItem.visible = item.isVisible();
                    svrUniqueItem.unique = item.getUnique();
                    svrUniqueItem.style = getStyle(item.getStyle());
                    items[i] = svrUniqueItem;
                }
            }

            themeUnique.items = items;
        }
        return themeUnique;
    }

}
