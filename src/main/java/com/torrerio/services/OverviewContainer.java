/*
 * Renders overview images of a map one request at a time and caches the results. The constructor
 * builds one Map over the workspace and appends a separator to the output directory. Under a
 * single lock, getOverview returns a cached Overview if its PNG is still on disk. Otherwise it
 * opens the requested map, reopening only when the name changes, sizes the image to the viewer and
 * sets or computes the view bounds. It then calls outputImage to write the PNG and build its url.
 */
package com.torrerio.services;

import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.mapping.Map;
import com.torrerio.services.commontypes.Overview;
import com.torrerio.services.commontypes.Point2D;
import com.torrerio.services.commontypes.Rect2D;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;

import java.awt.Dimension;
import java.io.File;
import java.util.HashMap;

public class OverviewContainer {

    ServerConfigInfo.ServerInfo serverInfo;

    ServerConfigInfo.OutputSetting outputSetting;

    private Object lockTarget;

    private Map superMap;

    /**
     * Name of the map open in superMap, or empty when none is open; each request is compared
     * against it to avoid reopening.
     */
    private String currentMapName = "";

    /**
     * Overview results keyed by the string form of the request's hashCode, read and written only
     * inside the lock.
     */
    private HashMap cachedOverviews = new HashMap();

    private ResourceManager resource = new ResourceManager("com.torrerio.services.service");

    public OverviewContainer(Workspace workspace, ServerConfigInfo.ServerInfo serverInfo, ServerConfigInfo.OutputSetting outputSetting) {
        this.serverInfo = serverInfo;
        superMap = new Map(workspace);
        superMap.setMaxVisibleVertex(MapContainer.visibleVertexLimitation);
        this.outputSetting = outputSetting;
        lockTarget = new Object();
        String ossystem = System.getProperty("os.name");
        // The OutputSetting passed in is changed in place, so the appended separator lets
        // outputDir + fileName form a file path later.
        if (this.outputSetting.outputDir != null) {
            outputSetting.outputDir = outputSetting.outputDir + File.separator;
            // When os.name contains neither "nt" nor "windows" as written, backslashes in the
            // directory become forward slashes.
            if (ossystem.indexOf("nt") == -1 && ossystem.indexOf("windows") == -1) {
                outputSetting.outputDir = outputSetting.outputDir.replaceAll("\\\\", "/");
            }
        }
    }

    /**
     * Any exception from dispose is swallowed and reported as false.
     */
    public boolean closeMap() {
        try {
            this.superMap.dispose();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private final String cachePath = "cache";

    /**
     * Returns the request object with url and viewBounds filled in, or null when the map name is
     * empty or the map fails to open. A null argument throws IllegalArgumentException. Later
     * failures are rethrown as a plain Exception carrying only the message.
     */
    public Overview getOverview(Overview overview) throws Exception {
        Overview result = null;
        if (overview == null) {
            throw new IllegalArgumentException("传入的overview是null");
        }
        synchronized (lockTarget) {
            if (overview != null) {
                String path = "";
                // The key is taken before the request is changed below, so a later request with
                // the same hash code finds this entry.
                String temp = String.valueOf(overview.hashCode());
                Overview tempOverview = (Overview) cachedOverviews.get(temp);
                // reuse a cached overview while its image file still exists
                if (tempOverview != null && tempOverview.url != null && tempOverview.url.length() > 0) {
                    String strTempFile;
                    // The file name is the text from the last "m" to the last "." of the url: a
                    // url ending in "out/m42.png" gives "m42", and the hit then requires realPath
                    // + "m42.png" to exist, so a deleted image forces a fresh render.
                    strTempFile = tempOverview.url.substring(tempOverview.url.lastIndexOf("m"), tempOverview.url
                            .lastIndexOf("."));
                    String realPath;
                    if (outputSetting != null && outputSetting.outputDir != null && outputSetting.outputDir.length() > 0) {
                        realPath = outputSetting.outputDir;
                    } else {
                        realPath = serverInfo.defaultOutputSetting.outputDir;
                    }
                    if (new File(realPath + strTempFile + ".png").exists()) {
                        result = tempOverview;
                        return result;
                    }
                }

                try {
                    boolean blnOpenMapSuccess = false;
                    try {
                        // A null or empty map name leaves blnOpenMapSuccess false, so the request
                        // is logged and answered with null.
                        if (overview.mapName != null && overview.mapName.length() > 0) {
                            if (!this.currentMapName.equals(overview.mapName)) {
                                if (this.currentMapName.length() > 0) {
                                    // The name is cleared right after closing, so a failed open
                                    // leaves no stale name for later requests to match.
                                    this.superMap.close();
                                    this.currentMapName = "";
                                }
                                blnOpenMapSuccess = superMap.open(overview.mapName);
                            } else {
                                blnOpenMapSuccess = true;
                            }
                        }
                        if (!blnOpenMapSuccess) {
                            Logger.warning(resource.getMessage("OverviewContainer.getOverview.openMap.fail",
                                    overview.mapName));
                            return null;
                        } else {
                            this.currentMapName = overview.mapName;
                        }
                    } catch (Exception ex) {
                        path = Tool.getExceptionMsg(resource.getMessage("OverviewContainer.getOverview.openMap.fail",
                                overview.mapName), ex);
                        Logger.warning(path);
                        return null;
                    }

                    

                    int width;
                    int height;

                    Dimension dimension = superMap.getImageSize();
                    width = dimension.width;
                    height = dimension.height;

                    if ((overview.viewer != null) && (overview.viewer.isValid())) {
                        // The map is resized only when it has no size yet or its size differs from
                        // the viewer; a 256x256 map is left alone for a 256x256 viewer.
                        if (width == 0 || height == 0 || width != overview.viewer.getWidth()
                                || height != overview.viewer.getHeight()) {
                            dimension = new Dimension(overview.viewer.getWidth(), overview.viewer.getHeight());
                            superMap.setImageSize(dimension);
                        }
                    } else {
                        throw new IllegalArgumentException("鹰眼出图失败：overview.viewer为null或者overview.viewerisValid()返回false");
                    }
                    // A missing box, or one with zero width or height, means full extent. The
                    // extent is computed and written back into the caller's viewBounds, creating
                    // the Rect2D and its corners when absent.
                    if (overview.viewBounds != null && overview.viewBounds.getWidth() != 0
                            && overview.viewBounds.getHeight() != 0) {
                        superMap.setViewBounds(new Rectangle2D(overview.viewBounds.leftBottom.x,
                                overview.viewBounds.leftBottom.y, overview.viewBounds.rightTop.x,
                                overview.viewBounds.rightTop.y));
                    } else {
                        superMap.viewEntire();
                        Rectangle2D bounds = superMap.getViewBounds();
                        if (overview.viewBounds == null) {
                            overview.viewBounds = new Rect2D();
                        }
                        if (overview.viewBounds.leftBottom == null) {
                            overview.viewBounds.leftBottom = new Point2D();
                        }
                        if (overview.viewBounds.rightTop == null) {
                            overview.viewBounds.rightTop = new Point2D();
                        }
                        overview.viewBounds.leftBottom.x = bounds.getLeft();
                        overview.viewBounds.leftBottom.y = bounds.getBottom();
                        overview.viewBounds.rightTop.x = bounds.getRight();
                        overview.viewBounds.rightTop.y = bounds.getTop();
                    }

                    // The request itself is returned, with its viewBounds replaced by the bounds
                    // the map actually holds after rendering.
                    result = overview;
                    result.url = this.outputImage();
                    Rectangle2D rectangle2d = this.superMap.getViewBounds();
                    result.viewBounds = new Rect2D(rectangle2d.getLeft(), rectangle2d.getBottom(),
                                                    rectangle2d.getRight(), rectangle2d.getTop());
                    cachedOverviews.put(temp, result);

                } catch (Exception exp) {
                    Logger.warning("Exception accur in getOverview: " + exp.getMessage());
                    throw new Exception(exp.getMessage());
                }
            }
            return result;
        }
    }

    /**
     * Writes the open map to PNG under the configured output directory, or the server default when
     * none is set, and returns the matching url prefix plus the file name. A failed write is only
     * logged, so the url is still returned. An exception from the write is logged and leaves url
     * null.
     */
    private String outputImage() {
        String url = null;
        String fileName = MapContainer.getFileName();
        try {
            String tempMsg;
            Logger.debug(resource.getMessage("OverviewContainer.outputImage.createImage.success", this.currentMapName));
            tempMsg = "";
            boolean result = false;
            if (outputSetting != null && outputSetting.outputDir != null && outputSetting.outputDir.length() > 0) {
                result = this.superMap.outputMapToPNG(outputSetting.outputDir + fileName, false);
                url = outputSetting.url + fileName;
            } else {
                Logger.debug(resource.getMessage("OverviewContainer.outputImage.photographPath.lawLess"));
                result = this.superMap.outputMapToPNG(serverInfo.defaultOutputSetting.outputDir + fileName, false);
                url = serverInfo.defaultOutputSetting.url + fileName;
            }
            if (!result) {
                tempMsg = resource.getMessage("OverviewContainer.outputImage.createImage.fail",
                        serverInfo.defaultOutputSetting.outputDir + fileName);
                Logger.warning(tempMsg);
            } else {
                tempMsg = resource.getMessage("OverviewContainer.outputImage.createImage.complete");
                Logger.debug(tempMsg);
            }
        } catch (Exception ex) {
            String msg = ex.getMessage();
            Logger.warning(resource.getMessage("OverviewContainer.outputImage.createImage.exception") + msg);
        }
        return url;
    }

}
