/*
 * Runs terrain analyses on a raster elevation grid through static calls. Each call checks the
 * license, validates its arguments, resolves where any output dataset goes and what it is named,
 * passes raw native handles to CalculationTerrainNative, and wraps any nonzero handle it gets back
 * as a dataset, geometry or result object. Three pieces of static state are shared by all callers:
 * the license from the static initializer, an optional TerrainAnalystSetting, and a list of
 * progress listeners. The setting supplies the default output datasource, grid name prefix, valid
 * region and progress flag, so setAnalystSetting has to run before the analyses it should affect.
 * steppedCallBack builds a SteppedEvent, passes it to the listeners through fireStepped, and
 * writes their cancel decision back through a native handle.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.ColorDictionary;
import com.torrerio.data.Colors;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoRegion3D;
import com.torrerio.data.Geometry;
import com.torrerio.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.awt.Color;
import java.util.Vector;

/**
 * All members are static. Most dataset-producing methods share one order: checkLicense, check the
 * source grid, resolve the target datasource, apply the name prefix and check the name, call
 * native code, then wrap a nonzero result. A zero result handle is returned as null, not thrown as
 * an exception, so callers must check for null.
 */
public class CalculationTerrain {
    /**
     * Assigned once in the static initializer. checkLicense synchronizes on this object, so it
     * must be non-null before any analysis runs.
     */
    private static License license;
    /**
     * Created on demand by addSteppedListener and null until the first listener is added.
     * fireStepped treats null as having no one to notify.
     */
    private static transient Vector steppedListeners;
    /**
     * Holds defaults read by most analyses: output datasource, grid name prefix, valid region and
     * progress flag. When it is null, outputs go to the source grid's datasource, names are used
     * as given, no region is applied and progress is off.
     */
    private static TerrainAnalystSetting analystSetting;

    /**
     * Private, so the class cannot be instantiated from outside; it is used only through its
     * static members.
     */
    private CalculationTerrain() {
        analystSetting = null;
    }

    static {
        // Runs once at class initialization, before any static method can be called, so every
        // later checkLicense call finds this license already in place.
        license = InternalToolkitSpatialAnalyst.verifyLicense(InternalToolkitSpatialAnalyst
                .managerProducts(InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()));
    }

    /**
     * Returns the internal setting object itself, not a copy. Changing properties through the
     * returned reference changes the defaults that later analysis calls use. Returns null when
     * nothing has been set or the setting was cleared.
     */
    public static TerrainAnalystSetting getAnalystSetting() {
        return analystSetting;
    }

    /**
     * Null clears every default. Otherwise the caller's object is not retained: its nine
     * properties are copied one by one into an internal instance, which is created on the first
     * non-null call and reused after that. Reassigning properties on the caller's object
     * afterwards has no effect until this method is called again.
     */
    public static void setAnalystSetting(TerrainAnalystSetting setting) {
        if (setting == null) {
            analystSetting = null;
        } else {
            if (analystSetting == null) {
                analystSetting = new TerrainAnalystSetting();
            }

            analystSetting.setBounds(setting.getBounds());
            analystSetting.setBoundsType(setting.getBoundsType());
            analystSetting.setCellSizeType(setting.getCellSizeType());
            analystSetting.setCellSize(setting.getCellSize());
            analystSetting.setOutputDatasource(setting.getOutputDatasource());
            analystSetting.setGridOutputNamePrefix(setting.getGridOutputNamePrefix());
            analystSetting.setVectorOutputNamePrefix(setting.getVectorOutputNamePrefix());
            analystSetting.setValidRegion(setting.getValidRegion());
            analystSetting.setShowProgress(setting.isShowProgress());
        }
    }

    /**
     * Builds a slope grid from the source grid and stores it under the resolved name in the
     * resolved datasource. Returns the new grid, or null if the native call created nothing.
     */
    public static DatasetGrid calculateSlope(DatasetGrid sourceGrid, SlopeType slopeType, double zFactor, Datasource targetDatasource, String targetDatasetName) {
        checkLicense();
        String message;
        // A null source grid and one whose native handle is 0 are treated alike and end in the
        // NullPointerException of the outer else branch. Bad target arguments raise
        // IllegalArgumentException instead.
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            // An explicit, live target datasource is used as given. A null or disposed one falls
            // back to the setting's output datasource if one is configured, and otherwise to the
            // datasource that holds the source grid.
            if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
                if (analystSetting == null || analystSetting.getOutputDatasource() == null) {
                    targetDatasource = sourceGrid.getDatasource();
                } else {
                    targetDatasource = analystSetting.getOutputDatasource();
                }
            }

            // The handle is checked again after the fallback because the chosen datasource may
            // itself be disposed. This is the point where a dead target is reported.
            if (InternalHandle.getHandle(targetDatasource) == 0L) {
                message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (null == targetDatasetName) {
                message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                // The prefix is added before the availability check, so the checked name and the
                // created dataset's name match. For example, prefix "dem_" and name "slope" give
                // "dem_slope".
                if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                    targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
                }

                // Rejects any final name that the target's dataset collection reports as
                // unavailable, before native work begins, so nothing is created under a rejected
                // name.
                if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
                    message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else {
                    // Progress stays off unless a setting exists and enables it. The flag is
                    // passed unchanged to the native call.
                    boolean showProgress = false;
                    if (null != analystSetting) {
                        showProgress = analystSetting.isShowProgress();
                    }

                    long gridHandle = InternalHandle.getHandle(sourceGrid);
                    long datasourceHandle = InternalHandle.getHandle(targetDatasource);
                    // The slope type is converted by InternalEnum to the integer code the native
                    // layer expects. zFactor is not range-checked on the Java side.
                    long resultHandle = CalculationTerrainNative.jni_CalculateSlope(gridHandle, InternalEnum.getUGCValue(slopeType), zFactor, datasourceHandle, targetDatasetName, showProgress);
                    DatasetGrid resultGrid = null;
                    // A zero handle means the native call returned no dataset. In that case null
                    // is returned and the target's dataset collection is not touched.
                    if (resultHandle != 0L) {
                        resultGrid = InternalDatasetGrid.createInstance(resultHandle, targetDatasource);
                        // The wrapper is added to the target datasource's Datasets object through
                        // InternalDatasets, so the returned grid is also listed there.
                        InternalDatasets.add(targetDatasource.getDatasets(), resultGrid);
                    }

                    return resultGrid;
                }
            }
        } else {
            message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Builds an aspect grid. Argument checks, target fallback, name prefixing and null-on-failure
     * are the same as in calculateSlope; there is no slope type or zFactor.
     */
    public static DatasetGrid calculateAspect(DatasetGrid sourceGrid, Datasource targetDatasource, String targetDatasetName) {
        checkLicense();
        String message;
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
                if (analystSetting == null || analystSetting.getOutputDatasource() == null) {
                    targetDatasource = sourceGrid.getDatasource();
                } else {
                    targetDatasource = analystSetting.getOutputDatasource();
                }
            }

            if (InternalHandle.getHandle(targetDatasource) == 0L) {
                message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (null == targetDatasetName) {
                message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                    targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
                }

                if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
                    message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else {
                    boolean showProgress = false;
                    if (null != analystSetting) {
                        showProgress = analystSetting.isShowProgress();
                    }

                    // Handles are read inline and passed with the final prefixed name and the
                    // progress flag.
                    long resultHandle = CalculationTerrainNative.jni_CalculateAspect(InternalHandle.getHandle(sourceGrid), InternalHandle.getHandle(targetDatasource), targetDatasetName,
                            showProgress);
                    DatasetGrid resultGrid = null;
                    if (resultHandle != 0L) {
                        resultGrid = InternalDatasetGrid.createInstance(resultHandle, targetDatasource);
                        InternalDatasets.add(targetDatasource.getDatasets(), resultGrid);
                    }

                    return resultGrid;
                }
            }
        } else {
            message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Builds a hillshade grid. After the shared target and name checks, the altitude must lie in 0
     * to 90. Azimuth and zFactor go to native code unchecked.
     */
    public static DatasetGrid calculateHillShade(DatasetGrid sourceGrid, ShadowMode shadowMode, double azimuth, double altitude, double zFactor, Datasource targetDatasource,
            String targetDatasetName) {
        checkLicense();
        String message;
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
                if (analystSetting == null || analystSetting.getOutputDatasource() == null) {
                    targetDatasource = sourceGrid.getDatasource();
                } else {
                    targetDatasource = analystSetting.getOutputDatasource();
                }
            }

            if (InternalHandle.getHandle(targetDatasource) == 0L) {
                message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (null == targetDatasetName) {
                message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                    targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
                }

                if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
                    message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else if (!(altitude > 90.0D) && !(altitude < 0.0D)) {
                    boolean showProgress = false;
                    if (null != analystSetting) {
                        showProgress = analystSetting.isShowProgress();
                    }

                    long gridHandle = InternalHandle.getHandle(sourceGrid);
                    long datasourceHandle = InternalHandle.getHandle(targetDatasource);
                    // The shadow mode is converted to its native integer code. Azimuth, altitude
                    // and zFactor are passed in that order after it.
                    long resultHandle = CalculationTerrainNative.jni_CalculateHillShade(gridHandle, InternalEnum.getUGCValue(shadowMode), azimuth, altitude, zFactor, datasourceHandle, targetDatasetName,
                            showProgress);
                    DatasetGrid resultGrid = null;
                    if (resultHandle != 0L) {
                        resultGrid = InternalDatasetGrid.createInstance(resultHandle, targetDatasource);
                        InternalDatasets.add(targetDatasource.getDatasets(), resultGrid);
                    }

                    return resultGrid;
                } else {
                    // Reached only for an altitude outside 0 to 90, after the source, target and
                    // name checks have passed.
                    message = InternalResource.loadString("altitude", "Value Should_Between_0_And_90", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                }
            }
        } else {
            message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Older colour-table overload with rules of its own. It does not fall back to the source
     * grid's datasource, and throws NullPointerException when neither the argument nor the setting
     * gives a target. A null name also throws NullPointerException here. The native call gets no
     * no-value colours and progress off.
     */
    @Deprecated
    public static DatasetImage calculateOrthoImage(DatasetGrid sourceGrid, Colors colors, double zFactor, Datasource targetDatasource, String targetDatasetName) {
        checkLicense();
        // Works on local copies so the arguments themselves are not reassigned. outputName keeps
        // the unprefixed name when no prefix is configured.
        Datasource outputDatasource = targetDatasource;
        String outputName = targetDatasetName;
        String message;
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            // The setting's output datasource is used only when the argument is null or disposed.
            // Unlike the other overloads, its handle is not checked again after this substitution.
            if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
                if (analystSetting == null || analystSetting.getOutputDatasource() == null) {
                    message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
                    throw new NullPointerException(message);
                }

                outputDatasource = analystSetting.getOutputDatasource();
            }

            if (null == targetDatasetName) {
                message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new NullPointerException(message);
            } else {
                if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                    outputName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
                }

                if (!outputDatasource.getDatasets().isAvailableDatasetName(outputName)) {
                    message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else {
                    // Passes 0 as the no-value colours handle and false for progress. zFactor is
                    // not forwarded to the native call.
                    long resultHandle = CalculationTerrainNative.jni_CalculateOrthoImage(InternalHandle.getHandle(sourceGrid), InternalHandle.getHandle(colors), 0L,
                            InternalHandle.getHandle(outputDatasource), outputName, false);
                    DatasetImage resultImage = null;
                    if (resultHandle != 0L) {
                        resultImage = InternalDatasetImage.createInstance(resultHandle, outputDatasource);
                        InternalDatasets.add(outputDatasource.getDatasets(), resultImage);
                    }

                    return resultImage;
                }
            }
        } else {
            message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Kept for compatibility. It forwards to the five-argument Colors overload, dropping zFactor,
     * so it follows that overload's validation and fallback rules.
     */
    @Deprecated
    public static DatasetImage calculateOrthoImage(DatasetGrid sourceGrid, Colors colors, Color noValueColor, double zFactor, Datasource targetDatasource, String targetDatasetName) {
        return calculateOrthoImage(sourceGrid, colors, noValueColor, targetDatasource, targetDatasetName);
    }

    /**
     * Colour-table ortho image. It uses the shared target fallback, prefixing and name check, and
     * adds a no-value colour that the native call receives as a Colors handle.
     */
    public static DatasetImage calculateOrthoImage(DatasetGrid sourceGrid, Colors colors, Color noValueColor, Datasource targetDatasource, String targetDatasetName) {
        checkLicense();
        String message;
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
                if (analystSetting == null || analystSetting.getOutputDatasource() == null) {
                    targetDatasource = sourceGrid.getDatasource();
                } else {
                    targetDatasource = analystSetting.getOutputDatasource();
                }
            }

            if (InternalHandle.getHandle(targetDatasource) == 0L) {
                message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (null == targetDatasetName) {
                message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                    targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
                }

                if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
                    message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else {
                    boolean showProgress = false;
                    if (null != analystSetting) {
                        showProgress = analystSetting.isShowProgress();
                    }

                    long gridHandle = InternalHandle.getHandle(sourceGrid);
                    long colorsHandle = InternalHandle.getHandle(colors);
                    // The single no-value colour is wrapped in a new one-entry Colors because the
                    // native call takes a Colors handle for it, not a packed colour value.
                    Colors noValueColors = new Colors();
                    noValueColors.add(noValueColor);
                    long noValueColorsHandle = InternalHandle.getHandle(noValueColors);
                    long datasourceHandle = InternalHandle.getHandle(targetDatasource);
                    // The grid, colour table, no-value colours and target datasource are passed as
                    // raw handles. The Java objects are not referenced by this call itself.
                    long resultHandle = CalculationTerrainNative.jni_CalculateOrthoImage(gridHandle, colorsHandle, noValueColorsHandle, datasourceHandle, targetDatasetName, showProgress);
                    DatasetImage resultImage = null;
                    if (resultHandle != 0L) {
                        resultImage = InternalDatasetImage.createInstance(resultHandle, targetDatasource);
                        InternalDatasets.add(targetDatasource.getDatasets(), resultImage);
                    }

                    // Referencing both Colors objects after the native call keeps them reachable
                    // until it has returned. This matters because only their raw handles were
                    // passed in, and noValueColors has no other reference.
                    InternalHandleDisposable.makeSureNativeObjectLive(colors);
                    InternalHandleDisposable.makeSureNativeObjectLive(noValueColors);
                    return resultImage;
                }
            }
        } else {
            message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Colour-dictionary ortho image. Validation and target rules match the Colors overload, but
     * the no-value colour is passed as a packed integer, not a Colors handle.
     */
    public static DatasetImage calculateOrthoImage(DatasetGrid sourceGrid, ColorDictionary colorDictionary, Color noValueColor, Datasource targetDatasource, String targetDatasetName) {
        checkLicense();
        String message;
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
                if (analystSetting == null || analystSetting.getOutputDatasource() == null) {
                    targetDatasource = sourceGrid.getDatasource();
                } else {
                    targetDatasource = analystSetting.getOutputDatasource();
                }
            }

            if (InternalHandle.getHandle(targetDatasource) == 0L) {
                message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (null == targetDatasetName) {
                message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                    targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
                }

                if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
                    message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else {
                    boolean showProgress = false;
                    if (null != analystSetting) {
                        showProgress = analystSetting.isShowProgress();
                    }

                    long gridHandle = InternalHandle.getHandle(sourceGrid);
                    long dictionaryHandle = InternalHandle.getHandle(colorDictionary);
                    long datasourceHandle = InternalHandle.getHandle(targetDatasource);
                    // noValueColor must be non-null because getRGB is called on it directly.
                    // getRGB packs alpha, red, green and blue into one int; for example, opaque
                    // white gives 0xFFFFFFFF, which is -1 as an int.
                    int noValueRgb = noValueColor.getRGB();
                    long resultHandle = CalculationTerrainNative.jni_CalculateOrthoImageColorDictionary(gridHandle, dictionaryHandle, noValueRgb, datasourceHandle, targetDatasetName, showProgress);
                    DatasetImage resultImage = null;
                    if (resultHandle != 0L) {
                        resultImage = InternalDatasetImage.createInstance(resultHandle, targetDatasource);
                        InternalDatasets.add(targetDatasource.getDatasets(), resultImage);
                    }

                    // Keeps the dictionary object reachable until after the native call, which
                    // received only its raw handle.
                    InternalHandleDisposable.makeSureNativeObjectLive(colorDictionary);
                    return resultImage;
                }
            }
        } else {
            message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Older overload. sampleDistance is ignored and the call forwards to the two-argument form,
     * which always sends 0.0 to native code.
     */
    @Deprecated
    public static ProfileResult calculateProfile(DatasetGrid sourceGrid, GeoLine line, double sampleDistance) {
        return calculateProfile(sourceGrid, line);
    }

    /**
     * Samples the grid along the line and returns the profile and its planar coordinates as a
     * ProfileResult, or null if native code gives back anything other than two handles. Only the
     * source grid is checked; the line's handle is passed as obtained.
     */
    public static ProfileResult calculateProfile(DatasetGrid sourceGrid, GeoLine line) {
        checkLicense();
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            long gridHandle = InternalHandle.getHandle(sourceGrid);
            long lineHandle = InternalHandle.getHandle(line);
            // The sample distance sent to native code is fixed at 0.0 in this overload.
            double sampleDistance = 0.0D;
            long[] handles = CalculationTerrainNative.jni_CalculateProfile(gridHandle, lineHandle, sampleDistance);
            GeoLine profile = null;
            GeoLine xyCoordinate = null;
            ProfileResult result = null;
            // Exactly two handles are expected: the first becomes the profile line and the second
            // the xy coordinate line. A null array or any other length returns null.
            if (handles != null && handles.length == 2) {
                profile = (GeoLine) InternalGeometry.createInstance(handles[0]);
                xyCoordinate = (GeoLine) InternalGeometry.createInstance(handles[1]);
                result = new ProfileResult(profile, xyCoordinate);
            }

            // Keeps the line reachable until the native call has finished with its handle.
            InternalHandleDisposable.makeSureNativeObjectLive(line);
            return result;
        } else {
            String message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Finds the highest and lowest cell values inside an optional region and the points where they
     * occur. Returns null when native code reports nothing found. sampleCount is passed through
     * unchecked.
     */
    public static ExtremumInfo findExtremum(DatasetGrid sourceGrid, GeoRegion region, long sampleCount) {
        checkLicense();
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            long gridHandle = InternalHandle.getHandle(sourceGrid);
            // Region priority: the argument wins, then the setting's valid region, and otherwise a
            // handle of 0 meaning no region.
            long regionHandle = 0L;
            if (region != null) {
                regionHandle = InternalHandle.getHandle(region);
            } else if (analystSetting != null && analystSetting.getValidRegion() != null) {
                regionHandle = InternalHandle.getHandle(analystSetting.getValidRegion());
            }

            // Layout: [found, maxCount, minCount, maxValue, minValue, max points (x, y)..., min points (x, y)...]
            double[] values = CalculationTerrainNative.jni_FindExtremum(gridHandle, regionHandle, sampleCount);
            boolean found = false;
            // Only an exact 1.0 in the first slot counts as found. Any other value leaves info
            // null.
            found = values[0] == 1.0D;
            ExtremumInfo info = null;
            if (found) {
                // The counts arrive as doubles and are truncated to int to size the two coordinate
                // loops.
                int maxCount = (int) values[1];
                int minCount = (int) values[2];
                Point2D point = new Point2D();
                Point2Ds maxPoints = new Point2Ds();
                Point2Ds minPoints = new Point2Ds();

                int index;
                // Maximum points start right after the five header values. Point i reads x from
                // index 5+2i and y from 5+2i+1; for example, i = 1 reads indices 7 and 8.
                for (index = 0; index < maxCount; ++index) {
                    point.setX(values[5 + 2 * index]);
                    point.setY(values[5 + 2 * index + 1]);
                    maxPoints.add(point);
                }

                // The minimum points start after the last maximum pair. With maxCount 2, the
                // maxima occupy indices 5 to 8 and the minima start at 9. With minCount 1 they
                // read 9 and 10, so the array holds 11 values.
                index = 5 + maxCount * 2;

                for (int i = 0; i < minCount; ++i) {
                    point.setX(values[index + 2 * i]);
                    point.setY(values[index + 2 * i + 1]);
                    minPoints.add(point);
                }

                // Slot 3 holds the maximum value and slot 4 the minimum, passed in that order with
                // the two point lists.
                info = new ExtremumInfo(values[3], values[4], maxPoints, minPoints);
            }

            // Only the region argument is kept alive here, which may be null. The setting's region
            // is still held by the setting itself.
            InternalHandleDisposable.makeSureNativeObjectLive(region);
            return info;
        } else {
            String message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Returns the area flooded when the water reaches the given height, as a GeoRegion, within an
     * optional region. Returns null when native code gives back no geometry. The height is not
     * range-checked.
     */
    public static GeoRegion flood(DatasetGrid sourceGrid, double height, GeoRegion region) {
        checkLicense();
        GeoRegion result = null;
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            long gridHandle = InternalHandle.getHandle(sourceGrid);
            boolean showProgress = false;
            if (null != analystSetting) {
                showProgress = analystSetting.isShowProgress();
            }

            // The explicit region is preferred, then the setting's valid region, and otherwise 0
            // for no region.
            long regionHandle = 0L;
            if (region != null) {
                regionHandle = InternalHandle.getHandle(region);
            } else if (analystSetting != null && analystSetting.getValidRegion() != null) {
                regionHandle = InternalHandle.getHandle(analystSetting.getValidRegion());
            }

            long resultHandle = CalculationTerrainNative.jni_Flood(gridHandle, height, regionHandle, showProgress);
            if (resultHandle != 0L) {
                result = (GeoRegion) InternalGeometry.createInstance(resultHandle);
            }

            InternalHandleDisposable.makeSureNativeObjectLive(region);
            return result;
        } else {
            String message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Compares two grids of the same area and returns the volume figures together with a new
     * result grid. The before grid is checked first, and each null input throws with its own
     * message key.
     */
    public static CutFillResult cutFill(DatasetGrid beforeGrid, DatasetGrid afterGrid, Datasource targetDatasource, String targetDatasetName) {
        checkLicense();
        String message;
        if (beforeGrid != null && InternalHandle.getHandle(beforeGrid) != 0L) {
            if (afterGrid != null && InternalHandle.getHandle(afterGrid) != 0L) {
                if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
                    if (analystSetting == null || analystSetting.getOutputDatasource() == null) {
                        // Fallback uses the before grid's datasource, not the after grid's.
                        targetDatasource = beforeGrid.getDatasource();
                    } else {
                        targetDatasource = analystSetting.getOutputDatasource();
                    }
                }

                if (InternalHandle.getHandle(targetDatasource) == 0L) {
                    message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else if (null == targetDatasetName) {
                    message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else {
                    if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                        targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
                    }

                    if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
                        message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                        throw new IllegalArgumentException(message);
                    } else {
                        boolean showProgress = false;
                        if (null != analystSetting) {
                            showProgress = analystSetting.isShowProgress();
                        }

                        long beforeHandle = InternalHandle.getHandle(beforeGrid);
                        long afterHandle = InternalHandle.getHandle(afterGrid);
                        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
                        // Native code fills all five slots. They are passed unchanged, in slot
                        // order, to the CutFillResult constructor.
                        double[] values = new double[5];
                        long resultHandle = CalculationTerrainNative.jni_CutFill(beforeHandle, afterHandle, datasourceHandle, targetDatasetName, values, showProgress);
                        CutFillResult result = null;
                        if (resultHandle != 0L) {
                            DatasetGrid resultGrid = InternalDatasetGrid.createInstance(resultHandle, targetDatasource);
                            InternalDatasets.add(targetDatasource.getDatasets(), resultGrid);
                            // A result is built only when a grid was created. Otherwise the filled
                            // values are discarded and null is returned.
                            result = new CutFillResult(values[0], values[1], values[2], values[3], values[4], resultGrid);
                        }

                        return result;
                    }
                }
            } else {
                message = InternalResource.loadString("afterCutFillDataGrid", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new NullPointerException(message);
            }
        } else {
            message = InternalResource.loadString("preCutFillDataGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Cut and fill of the grid against a flat height inside an optional region. It writes a result
     * grid using the shared target fallback and name rules.
     */
    public static CutFillResult cutFill(DatasetGrid sourceGrid, GeoRegion region, double height, Datasource targetDatasource, String targetDatasetName) {
        checkLicense();
        String message;
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
                if (analystSetting == null || analystSetting.getOutputDatasource() == null) {
                    targetDatasource = sourceGrid.getDatasource();
                } else {
                    targetDatasource = analystSetting.getOutputDatasource();
                }
            }

            if (InternalHandle.getHandle(targetDatasource) == 0L) {
                message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (null == targetDatasetName) {
                message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                    targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
                }

                if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
                    message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else {
                    // The region is resolved only after the name checks pass, with the same order
                    // of preference as elsewhere: argument, then the setting's valid region, then
                    // 0.
                    long regionHandle = 0L;
                    if (region != null) {
                        regionHandle = InternalHandle.getHandle(region);
                    } else if (analystSetting != null && analystSetting.getValidRegion() != null) {
                        regionHandle = InternalHandle.getHandle(analystSetting.getValidRegion());
                    }

                    boolean showProgress = false;
                    if (null != analystSetting) {
                        showProgress = analystSetting.isShowProgress();
                    }

                    long gridHandle = InternalHandle.getHandle(sourceGrid);
                    long datasourceHandle = InternalHandle.getHandle(targetDatasource);
                    double[] values = new double[5];
                    // The height is passed unchecked together with the region handle, and the
                    // five-slot array is filled by native code.
                    long resultHandle = CalculationTerrainNative.jni_CutFillSelect(gridHandle, regionHandle, height, datasourceHandle, targetDatasetName, values, showProgress);
                    CutFillResult result = null;
                    if (resultHandle != 0L) {
                        DatasetGrid resultGrid = InternalDatasetGrid.createInstance(resultHandle, targetDatasource);
                        InternalDatasets.add(targetDatasource.getDatasets(), resultGrid);
                        result = new CutFillResult(values[0], values[1], values[2], values[3], values[4], resultGrid);
                    }

                    InternalHandleDisposable.makeSureNativeObjectLive(region);
                    return result;
                }
            }
        } else {
            message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Same computation as the five-argument region form, but it writes no dataset. No target
     * datasource or name is needed, and the returned CutFillResult has a null grid.
     */
    public static CutFillResult cutFill(DatasetGrid sourceGrid, GeoRegion region, double height) {
        checkLicense();
        String message;
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            long regionHandle = 0L;
            if (region != null) {
                regionHandle = InternalHandle.getHandle(region);
            } else if (analystSetting != null && analystSetting.getValidRegion() != null) {
                regionHandle = InternalHandle.getHandle(analystSetting.getValidRegion());
            }

            boolean showProgress = false;
            if (null != analystSetting) {
                showProgress = analystSetting.isShowProgress();
            }

            long gridHandle = InternalHandle.getHandle(sourceGrid);
            double[] values = new double[5];
            // Success is reported as a boolean here, not as a handle. False gives a null result
            // even though the array may have been written.
            boolean succeeded = CalculationTerrainNative.jni_CutFillSelectNoGridResult(gridHandle, regionHandle, height, values, showProgress);
            CutFillResult result = null;
            if (succeeded) {
                result = new CutFillResult(values[0], values[1], values[2], values[3], values[4], (DatasetGrid) null);
            }

            InternalHandleDisposable.makeSureNativeObjectLive(region);
            return result;
        } else {
            message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Cut and fill along a buffered 3D line, writing a result grid. The line is required, and the
     * buffer radius and round-head flag are passed unchecked.
     */
    public static CutFillResult cutFill(DatasetGrid sourceGrid, GeoLine3D line3D, double bufferRadius, boolean isRoundHead, Datasource targetDatasource, String targetDatasetName) {
        checkLicense();
        String message;
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            // A null or disposed line throws NullPointerException with the line3D key. This is
            // checked before the target datasource is looked at.
            if (line3D != null && InternalHandle.getHandle(line3D) != 0L) {
                if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
                    if (analystSetting == null || analystSetting.getOutputDatasource() == null) {
                        targetDatasource = sourceGrid.getDatasource();
                    } else {
                        targetDatasource = analystSetting.getOutputDatasource();
                    }
                }

                if (InternalHandle.getHandle(targetDatasource) == 0L) {
                    message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else if (null == targetDatasetName) {
                    message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else {
                    if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                        targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
                    }

                    if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
                        message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                        throw new IllegalArgumentException(message);
                    } else {
                        boolean showProgress = false;
                        if (null != analystSetting) {
                            showProgress = analystSetting.isShowProgress();
                        }

                        long gridHandle = InternalHandle.getHandle(sourceGrid);
                        long lineHandle = InternalHandle.getHandle(line3D);
                        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
                        double[] values = new double[5];
                        long resultHandle = CalculationTerrainNative.jni_CutFillIncline(gridHandle, lineHandle, bufferRadius, isRoundHead, datasourceHandle, targetDatasetName, values, showProgress);
                        CutFillResult result = null;
                        if (resultHandle != 0L) {
                            DatasetGrid resultGrid = InternalDatasetGrid.createInstance(resultHandle, targetDatasource);
                            InternalDatasets.add(targetDatasource.getDatasets(), resultGrid);
                            result = new CutFillResult(values[0], values[1], values[2], values[3], values[4], resultGrid);
                        }

                        // Keeps the 3D line reachable until the native call that used its handle
                        // has returned.
                        InternalHandleDisposable.makeSureNativeObjectLive(line3D);
                        return result;
                    }
                }
            } else {
                message = InternalResource.loadString("line3D", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new NullPointerException(message);
            }
        } else {
            message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Cut and fill against a 3D region, writing a result grid. The region is required and has no
     * fallback to the setting's valid region.
     */
    public static CutFillResult cutFill(DatasetGrid sourceGrid, GeoRegion3D region3D, Datasource targetDatasource, String targetDatasetName) {
        checkLicense();
        String message;
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            // A null or disposed 3D region throws NullPointerException with the region3D key.
            if (region3D != null && InternalHandle.getHandle(region3D) != 0L) {
                if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
                    if (analystSetting == null || analystSetting.getOutputDatasource() == null) {
                        targetDatasource = sourceGrid.getDatasource();
                    } else {
                        targetDatasource = analystSetting.getOutputDatasource();
                    }
                }

                if (InternalHandle.getHandle(targetDatasource) == 0L) {
                    message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else if (null == targetDatasetName) {
                    message = InternalResource.loadString("targetDatasetName", "Global_ArgumentNull", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else {
                    if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                        targetDatasetName = analystSetting.getGridOutputNamePrefix() + targetDatasetName;
                    }

                    if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
                        message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                        throw new IllegalArgumentException(message);
                    } else {
                        boolean showProgress = false;
                        if (null != analystSetting) {
                            showProgress = analystSetting.isShowProgress();
                        }

                        long gridHandle = InternalHandle.getHandle(sourceGrid);
                        long regionHandle = InternalHandle.getHandle(region3D);
                        long datasourceHandle = InternalHandle.getHandle(targetDatasource);
                        double[] values = new double[5];
                        long resultHandle = CalculationTerrainNative.jni_CutFillRegion3D(gridHandle, regionHandle, datasourceHandle, targetDatasetName, values, showProgress);
                        CutFillResult result = null;
                        if (resultHandle != 0L) {
                            DatasetGrid resultGrid = InternalDatasetGrid.createInstance(resultHandle, targetDatasource);
                            InternalDatasets.add(targetDatasource.getDatasets(), resultGrid);
                            result = new CutFillResult(values[0], values[1], values[2], values[3], values[4], resultGrid);
                        }

                        InternalHandleDisposable.makeSureNativeObjectLive(region3D);
                        return result;
                    }
                }
            } else {
                message = InternalResource.loadString("region3D", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new NullPointerException(message);
            }
        } else {
            message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Passes a null region, so the setting's valid region applies when one is configured.
     */
    public static double cutFill(DatasetGrid sourceGrid, double volume, boolean isFill) {
        return cutFill(sourceGrid, volume, isFill, (GeoRegion) null);
    }

    /**
     * Works back from a target volume to a value that native code returns directly. No dataset is
     * created and no result object is built.
     */
    public static double cutFill(DatasetGrid sourceGrid, double volume, boolean isFill, GeoRegion region) {
        checkLicense();
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            // The volume must be strictly positive: 0.0 and any negative value throw
            // IllegalArgumentException, while 0.001 passes.
            if (volume <= 0.0D) {
                String message = InternalResource.loadString("volume", "Global_ShouldGreaterThanZero", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                long regionHandle = 0L;
                if (region != null) {
                    regionHandle = InternalHandle.getHandle(region);
                } else if (analystSetting != null && analystSetting.getValidRegion() != null) {
                    regionHandle = InternalHandle.getHandle(analystSetting.getValidRegion());
                }

                long gridHandle = InternalHandle.getHandle(sourceGrid);
                // Native code returns the result as a plain double. Because no handle is produced,
                // there is no zero-handle or null case here.
                return CalculationTerrainNative.jni_CutFillByVolume(gridHandle, volume, isFill, regionHandle);
            }
        } else {
            String message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Measures the distance along the line over the grid surface. Both the grid and the line must
     * be non-null and live, and the grid is checked first.
     */
    public static double computeSurfaceDistance(DatasetGrid sourceGrid, GeoLine line) {
        checkLicense();
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            if (line != null && InternalHandle.getHandle(line) != 0L) {
                long gridHandle = InternalHandle.getHandle(sourceGrid);
                long lineHandle = InternalHandle.getHandle(line);
                double distance = CalculationTerrainNative.jni_ComputeSurfaceDistance(gridHandle, lineHandle);
                // Keeps the line reachable until the native call has returned.
                InternalHandleDisposable.makeSureNativeObjectLive(line);
                return distance;
            } else {
                String message = InternalResource.loadString("line", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new NullPointerException(message);
            }
        } else {
            String message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Surface area inside the region argument, else inside the setting's valid region, else with a
     * region handle of 0.
     */
    public static double computeSurfaceArea(DatasetGrid sourceGrid, GeoRegion region) {
        checkLicense();
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            long gridHandle = InternalHandle.getHandle(sourceGrid);
            long regionHandle = 0L;
            if (region != null) {
                regionHandle = InternalHandle.getHandle(region);
            } else if (analystSetting != null && analystSetting.getValidRegion() != null) {
                regionHandle = InternalHandle.getHandle(analystSetting.getValidRegion());
            }

            double area = CalculationTerrainNative.jni_ComputeSurfaceArea(gridHandle, regionHandle);
            InternalHandleDisposable.makeSureNativeObjectLive(region);
            return area;
        } else {
            String message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Surface volume relative to baseValue, resolving the region in the same order as
     * computeSurfaceArea. baseValue is not range-checked.
     */
    public static double computeSurfaceVolume(DatasetGrid sourceGrid, GeoRegion region, double baseValue) {
        checkLicense();
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            long gridHandle = InternalHandle.getHandle(sourceGrid);
            long regionHandle = 0L;
            if (region != null) {
                regionHandle = InternalHandle.getHandle(region);
            } else if (analystSetting != null && analystSetting.getValidRegion() != null) {
                regionHandle = InternalHandle.getHandle(analystSetting.getValidRegion());
            }

            double volume = CalculationTerrainNative.jni_ComputeSurfaceVolume(gridHandle, regionHandle, baseValue);
            InternalHandleDisposable.makeSureNativeObjectLive(region);
            return volume;
        } else {
            String message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Slope at one location. The point must be non-null because its coordinates are read directly.
     * The slope type is converted to its native code and zFactor is passed unchecked.
     */
    public static double computePointSlope(DatasetGrid sourceGrid, Point2D point, SlopeType slopeType, double zFactor) {
        checkLicense();
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            long gridHandle = InternalHandle.getHandle(sourceGrid);
            int slopeTypeValue = InternalEnum.getUGCValue(slopeType);
            return CalculationTerrainNative.jni_ComputePointSlope(gridHandle, point.getX(), point.getY(), slopeTypeValue, zFactor);
        } else {
            String message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Aspect at one location. The point must be non-null, and its x and y are passed as separate
     * doubles.
     */
    public static double computePointAspect(DatasetGrid sourceGrid, Point2D point) {
        checkLicense();
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            long gridHandle = InternalHandle.getHandle(sourceGrid);
            return CalculationTerrainNative.jni_ComputePointAspect(gridHandle, point.getX(), point.getY());
        } else {
            String message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Builds up to three curvature grids and returns only the average one. The profile and plan
     * grids are created only when their names are supplied, and are reachable only through the
     * target's dataset collection.
     */
    public static DatasetGrid calculateCurvature(DatasetGrid sourceGrid, double zFactor, Datasource targetDatasource, String averageCurvatureName, String profileCurvatureName, String planCurvatureName) {
        checkLicense();
        String message;
        if (sourceGrid != null && InternalHandle.getHandle(sourceGrid) != 0L) {
            if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0L) {
                if (analystSetting == null || analystSetting.getOutputDatasource() == null) {
                    targetDatasource = sourceGrid.getDatasource();
                } else {
                    targetDatasource = analystSetting.getOutputDatasource();
                }
            }

            if (InternalHandle.getHandle(targetDatasource) == 0L) {
                message = InternalResource.loadString("targetDatasource", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else if (null == averageCurvatureName) {
                message = InternalResource.loadString("curvatureGridName", "Global_ArgumentNull", "spatialanalyst_resources");
                throw new IllegalArgumentException(message);
            } else {
                // Only the average name receives the prefix. For example, prefix "p_" with average
                // "avg" and profile "prof" produces "p_avg" and "prof".
                if (null != analystSetting && null != analystSetting.getGridOutputNamePrefix()) {
                    averageCurvatureName = analystSetting.getGridOutputNamePrefix() + averageCurvatureName;
                }

                if (!targetDatasource.getDatasets().isAvailableDatasetName(averageCurvatureName)) {
                    message = InternalResource.loadString("averageCurvatureName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else if (profileCurvatureName != null && !profileCurvatureName.isEmpty() && !targetDatasource.getDatasets().isAvailableDatasetName(profileCurvatureName)) {
                    message = InternalResource.loadString("profileCurvatureName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else if (planCurvatureName != null && !planCurvatureName.isEmpty() && !targetDatasource.getDatasets().isAvailableDatasetName(planCurvatureName)) {
                    message = InternalResource.loadString("planCurvatureName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
                    throw new IllegalArgumentException(message);
                } else {
                    boolean showProgress = false;
                    if (null != analystSetting) {
                        showProgress = analystSetting.isShowProgress();
                    }

                    long gridHandle = InternalHandle.getHandle(sourceGrid);
                    long datasourceHandle = InternalHandle.getHandle(targetDatasource);
                    // Handles of the average, profile and plan curvature grids
                    long[] handles = CalculationTerrainNative.jni_CalculateCurvature(gridHandle, zFactor, datasourceHandle, averageCurvatureName, profileCurvatureName, planCurvatureName, showProgress);
                    DatasetGrid averageGrid = null;
                    // A null array or one whose length is not three returns null. Both branches
                    // return the same variable, which is still null when the average handle is 0.
                    if (handles != null && handles.length == 3) {
                        // The profile and plan grids are wrapped and registered only when the
                        // average grid exists. Each one is added to the target's dataset
                        // collection only if its own handle is nonzero.
                        if (handles[0] != 0L) {
                            averageGrid = InternalDatasetGrid.createInstance(handles[0], targetDatasource);
                            InternalDatasets.add(targetDatasource.getDatasets(), averageGrid);
                            DatasetGrid otherGrid;
                            if (handles[1] != 0L) {
                                otherGrid = InternalDatasetGrid.createInstance(handles[1], targetDatasource);
                                InternalDatasets.add(targetDatasource.getDatasets(), otherGrid);
                            }

                            if (handles[2] != 0L) {
                                otherGrid = InternalDatasetGrid.createInstance(handles[2], targetDatasource);
                                InternalDatasets.add(targetDatasource.getDatasets(), otherGrid);
                            }
                        }

                        return averageGrid;
                    } else {
                        return averageGrid;
                    }
                }
            }
        } else {
            message = InternalResource.loadString("sourceDatasetGrid", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * Each analysis method calls this first, directly or through the overload it delegates to, so
     * license failures surface before any argument check.
     */
    private static void checkLicense() {
        int result = -1;
        // Verification runs while holding the license object's monitor, so concurrent analysis
        // calls verify one at a time.
        synchronized (license) {
            result = license.verify();
        }

        // 0 means the license is valid. Any other code is turned into a message by License and
        // thrown as IllegalStateException.
        if (result != 0) {
            String message = License.getErrorMessage(result);
            throw new IllegalStateException(message);
        }
    }

    /**
     * Synchronized on the class, so concurrent adds and removes do not interleave. Creates the
     * list on the first call.
     */
    public static synchronized void addSteppedListener(SteppedListener listener) {
        if (steppedListeners == null) {
            steppedListeners = new Vector();
        }

        // A listener already present, by equals, is not added again, so it is notified once per
        // event.
        if (!steppedListeners.contains(listener)) {
            steppedListeners.add(listener);
        }

    }

    /**
     * Removing a listener that was never added, or removing before any add, does nothing.
     */
    public static synchronized void removeSteppedListener(SteppedListener listener) {
        if (steppedListeners != null && steppedListeners.contains(listener)) {
            steppedListeners.remove(listener);
        }

    }

    /**
     * Notifies listeners in the order they were added, on the calling thread, with the same event
     * object.
     */
    protected static void fireStepped(SteppedEvent event) {
        if (steppedListeners != null) {
            // The size is taken once before the loop.
            Vector listeners = (Vector) steppedListeners.clone();
            int count = listeners.size();

            for (int i = 0; i < count; ++i) {
                SteppedListener listener = (SteppedListener) listeners.elementAt(i);
                // An exception thrown by a listener propagates out of this method, and the
                // remaining listeners in the copy are not called.
                listener.stepped(event);
            }

        }
    }

    /**
     * Turns progress data and a native cancel flag into a SteppedEvent. It dispatches the event,
     * then writes the listeners' cancel decision back through cancelHandle.
     */
    static void steppedCallBack(int percent, long remainTime, String title, String message, long cancelHandle) {
        SteppedEvent event = null;
        String sourceName = "CalculationTerrain";
        boolean cancel = InternalToolkitSpatialAnalyst.getHandleBooleanValue(cancelHandle);
        // The event's source is a fresh Object, not this class. Listeners can tell where the event
        // came from only by the "CalculationTerrain" source name.
        Object source = new Object();
        event = new SteppedEvent(source, percent, remainTime, title, message, sourceName);
        fireStepped(event);
        // The value written back is whatever the event holds after every listener has run, so any
        // listener can set the cancel flag.
        cancel = event.getCancel();
        InternalToolkitSpatialAnalyst.setHandleBooleanValue(cancelHandle, cancel);
    }
}
