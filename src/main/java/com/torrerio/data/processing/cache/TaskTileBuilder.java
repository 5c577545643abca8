/*
 * Splits the area and scales described by an SCI cache configuration into tile-sized tasks. main
 * reads the configuration into a CacheWriter, then for each scale in ascending order walks every
 * tile row and column covering the cache bounds; by option it writes one SCI file per tile and
 * lists its name in task/allTask.list, and/or stores each tile as a region record in a per-scale
 * dataset of a new UDB datasource under udb/. The CacheWriter is narrowed per scale and per tile
 * and restored after each scale. splitList then divides the list into the requested number of
 * files.
 */
package com.torrerio.data.processing.cache;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.data.processing.CacheWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * 将SCI切成任务；
 * 可先将SCI切成Tile写入到指定一个文件夹中；
 * 可再通过给定文件数据线程按照从多切割
 * 若给定List线程数为1时则不分割；
 */
public class TaskTileBuilder {
    /**
     *
     * @param args
     * [0] inputSciCfg 输入sci配置文件；
     * [1] targetFolder 目标文件夹，其下生成task文件夹及udb文件夹;
     * [2] fileCount 切割份数；
     * [3] 0:只生成list；1:udb和list都生成；2:只生成udb;默认2;
     * [4] 任务名称，当前未使用；
     * @throws Exception
     */
    public static void main(String[] args) throws Exception {
        // Only the SCI path and target folder are required; the count defaults to 1 and the option
        // to 2.
        if (args.length < 2) {
            System.out.println("input style: sciFile targetFolder listCount[option]");
            return;
        }
        String sciCfg = args[0];
        String taskFolder = args[1] + "/task";
        int fileCount = 1;
        if (args.length > 2) {
            fileCount = Integer.valueOf(args[2]);
        }
        int option = 2;//0:只生成list；1:udb和list都生成；2:只生成udb
        if (args.length > 3) {
            option = Integer.valueOf(args[3]);
        }
        String taskName = "";
        if (args.length > 4) {
            taskName = args[4];
        }
        if (!new File(sciCfg).exists()) {
            System.out.println(sciCfg + " not exist!");
            return;
        }
        CacheWriter orgWriter = new CacheWriter();
        if (!orgWriter.FromConfigFile(sciCfg)) {
            System.out.println("read sci file failed!");
            return;
        }
        //option>0时，对udb操作
        Workspace workspace = null;
        Datasource ds = null;
        if(option>0){
            String udbName = "cache";
            String udbFile = args[1] + "/udb/" + udbName + ".udb";
            File ridFile = new File(udbFile);
            // An existing cache.udb stops the run, so a target folder serves only once for options
            // 1 and 2.
            if (ridFile.exists()) {
                System.out.println(udbFile + " is exists!");
                return;
            } else {
                ridFile.getParentFile().mkdirs();
            }
            DatasourceConnectionInfo dsInfo = new DatasourceConnectionInfo();
            dsInfo.setServer(udbFile);
            dsInfo.setAlias(udbName);
            dsInfo.setEngineType(EngineType.UDB);
            workspace = new Workspace();
            ds = workspace.getDatasources().create(dsInfo);
        }
        File dir = new File(taskFolder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String allListFile = taskFolder + "/allTask.list";
        File file = new File(allListFile);
        FileOutputStream oStream = null;
        // FileOutputStream truncates an existing list, so each run starts it empty; with option 2
        // it is created but nothing is written to it.
        if (!file.exists()) {
            if (!file.createNewFile()) {
                System.out.println("create Failed!");
            }
        }
        oStream = new FileOutputStream(file);
        OutputStreamWriter writer = new OutputStreamWriter(oStream, "UTF-8");
        // A copy of the full scale-to-caption map is kept because the writer's captions are
        // narrowed to one scale per pass and put back afterwards.
        HashMap<Double, String> scales = new HashMap<Double, String>(orgWriter.getCacheScaleCaptions());
        Rectangle2D cacheBounds = orgWriter.getCacheBounds();
        Rectangle2D cacheIndex = orgWriter.getIndexBounds();
        Set<Double> scaleSet = scales.keySet();//所有的缩放级别
        ArrayList<Double> sKeys = new ArrayList<Double>();
        sKeys.addAll(scaleSet);
        Collections.sort(sKeys);
        for (Double scale : sKeys) {
            double resolution = orgWriter.getTileResolustion(scale);
            HashMap<Double, String> ss = new HashMap<Double, String>();
            ss.put(scale, scales.get(scale));
            // With only this scale set, each SCI file written in this pass describes a single
            // scale.
            orgWriter.setCacheScaleCaptions(ss);
            Recordset recordset = null;
            Recordset.BatchEditor editor = null;
            if(option>0){
                // The name is L plus the caption and _S plus the rounded scale denominator; a
                // scale of 0.0002 gives _S5000.
                String rsName = "L"+ scales.get(scale) + "_S"+Math.round(1/scale);
                DatasetVectorInfo dvInfo = new DatasetVectorInfo(rsName, DatasetType.REGION);
                DatasetVector dt = ds.getDatasets().create(dvInfo);
                FieldInfo fieldInfo = new FieldInfo("tiletype", FieldType.INT32);
                FieldInfo fieldInfo1 = new FieldInfo("tilerow", FieldType.INT32);
                FieldInfo fieldInfo2 = new FieldInfo("tilecol", FieldType.INT32);
                FieldInfo fieldInfo3 = new FieldInfo("errortype", FieldType.INT32);
                FieldInfo fieldInfo4 = new FieldInfo("errordesc", FieldType.TEXT);
                dt.getFieldInfos().add(fieldInfo);
                dt.getFieldInfos().add(fieldInfo1);
                dt.getFieldInfos().add(fieldInfo2);
                dt.getFieldInfos().add(fieldInfo3);
                dt.getFieldInfos().add(fieldInfo4);
                recordset = dt.getRecordset(false, CursorType.DYNAMIC);
                editor = recordset.getBatch();
                // Records go through a batch editor capped at 100 records, begun here and
                // committed by update after the tile loops.
                editor.setMaxRecordCount(100);
                editor.begin();
            }
            // unit is the ground size of one pixel: resolution is a tile's ground width and
            // getTileSize its pixel count.
            double unit = resolution / orgWriter.getTileSize().value();
            // Columns count rightward from the index left edge; the tiny epsilon keeps a bound
            // lying on a tile edge, computed as e.g. 2.9999999999, from flooring into the previous
            // tile. Example: index left 0, bounds left 250, resolution 100 give 2.5, so column 2.
            int startColumn = (int) Math.floor((cacheBounds.getLeft() - cacheIndex.getLeft()) / resolution + 0.00000001);
            // Rows count downward from the index top, hence the negation: index top 1000, bounds
            // top 750, resolution 100 give row 2.
            int startRow = (int) Math.floor((-(cacheBounds.getTop() - cacheIndex.getTop())) / resolution + 0.00000001);
            // Example with resolution 100 and 256-pixel tiles, so unit is about 0.39: a right
            // bound of 1000.5 gives offset 10.005, a fraction worth 0.5 ground units, so column 10
            // is kept; 1000.2 gives 0.2 units and endColumn drops to 9.
            double tileOffset = (cacheBounds.getRight() - cacheIndex.getLeft()) / resolution + 0.00000001;
            int endColumn = (int) Math.floor(tileOffset);
            // If the right bound passes a tile edge by less than one pixel, that sliver column is
            // dropped. The fraction is of a tile, so it is measured in ground units against unit.
            if((tileOffset - endColumn) * resolution<unit){
                endColumn -= 1;
            }
            // The bottom edge is handled like the right one, in downward row units.
            tileOffset = (-(cacheBounds.getBottom() - cacheIndex.getTop())) / resolution + 0.00000001;
            int endRow = (int) Math.floor(tileOffset);
            if((tileOffset - endRow) * resolution<unit){
                endRow -= 1;
            }
            for (int row = startRow; row <= endRow; row++) {
                for (int column = startColumn; column <= endColumn; column++) {
                    // Tile extents come from the index origin, not the cache bounds, so edge tiles
                    // can reach beyond the cache bounds.
                    double cacheMinX = cacheIndex.getLeft() + column * resolution;
                    double cacheMaxX = cacheIndex.getLeft() + (column + 1) * resolution;
                    double cacheMaxY = cacheIndex.getTop() - (row) * resolution;
                    double cacheMinY = cacheIndex.getTop() - (row + 1) * resolution;
                    // Only tiles wider and taller than one pixel are emitted.
                    if(cacheMaxX - cacheMinX> unit && Math.abs(cacheMinY - cacheMaxY)> unit){
                        if (option < 2) {
                            // Files are named L<caption>_R<row>_C<column>.sci inside the task
                            // folder.
                            String sciFile = String.format("%s/L%s_R%d_C%d.sci", taskFolder, scales.get(scale), row, column);
                            Rectangle2D sciBounds = new Rectangle2D(cacheMinX, cacheMinY, cacheMaxX, cacheMaxY);
                            // The writer's bounds are replaced by this tile's extent just before
                            // saving, so each SCI covers one tile.
                            orgWriter.setCacheBounds(sciBounds);
                            wirteOneSci(orgWriter, sciFile, writer);
                        }
                        if (option > 0) {
                            Point2Ds nPoints = new Point2Ds();
                            Point2D nPoint = new Point2D(cacheMinX, cacheMinY);
                            nPoints.add(nPoint);
                            nPoint = new Point2D(cacheMinX, cacheMaxY);
                            nPoints.add(nPoint);
                            nPoint = new Point2D(cacheMaxX, cacheMaxY);
                            nPoints.add(nPoint);
                            nPoint = new Point2D(cacheMaxX, cacheMinY);
                            nPoints.add(nPoint);
                            // The four corners run from lower-left up, across and down, giving the
                            // tile's rectangle.
                            GeoRegion region = new GeoRegion(nPoints);
                            HashMap<String, Object> attrs = new HashMap<String, Object>();
                            attrs.put("tiletype", 1);
                            attrs.put("tilerow", row);
                            attrs.put("tilecol", column);
                            // Only tiletype, tilerow and tilecol are filled; errortype and
                            // errordesc are left unset.
                            recordset.addNew(region, attrs);
                        }
                    }
                }
            }
            if (option > 0) {
                if(editor!=null){
                    // update commits the records added in this batch before the recordset is
                    // closed and disposed.
                    editor.update();
                }
                if(recordset!=null){
                    recordset.close();
                    recordset.dispose();
                }
            }
            // Restoring captions and bounds lets the next scale start from the full configuration.
            orgWriter.setCacheScaleCaptions(scales);
            orgWriter.setCacheBounds(cacheBounds);
        }
        // Closing the list writer flushes it so splitList can read every line.
        writer.close();
        if(option>0){
            ds.close();
            workspace.close();
            workspace.dispose();
        }
        if (option < 2) {
            // Splitting only matters when SCI files were listed.
            splitList(allListFile, fileCount);
        }
    }

    /**
     * 分割list文件
     *
     * @param allListFile  原始list全文件名
     * @param splitCount   拆分份数
     * @throws Exception
     */
    public static void splitList(String allListFile, int splitCount) throws Exception {
        // A count below 2 leaves allTask.list as the only list.
        if(splitCount<2){
            return;
        }
        File file = new File(allListFile);
        ArrayList<String> listLines = new ArrayList<String>();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = br.readLine()) != null) {
                listLines.add(line);
            }
        }
        // Each part gets size / splitCount lines and the last takes the rest: 10 lines in 3 parts
        // give 3, 3 and 4. With fewer lines than parts perCount is 0, so every part but the last
        // is empty and the last holds all lines.
        int perCount = listLines.size() / splitCount;
        int curIndex = 0;
        // Outputs sit beside the input with the .list suffix removed and _<index>.list added, e.g.
        // allTask_0.list.
        String outNamePrefix = file.getParent() + "/" + file.getName().replaceAll("\\.list$", "");
        for (int j = 0; j < splitCount; j++) {
            File outFile = new File(outNamePrefix + "_" + j + ".list");
            try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8")) {
                // 最后一份或剩余不足两份时，写入全部剩余行
                if(j == splitCount - 1 || 1.0*(listLines.size()-curIndex)/perCount<2){
                    perCount = listLines.size()-curIndex;
                }
                for (int i = 0; i < perCount; i++) {
                    writer.write(listLines.get(curIndex) + "\n");
                    curIndex += 1;
                }
            }
        }
    }

    public static void wirteOneSci(CacheWriter writer, String scifile, OutputStreamWriter listWriter) throws Exception{
        // Only the bare file name is listed, and only when the SCI was written successfully, so
        // list entries are relative to the task folder.
        if(writer.ToConfigFile(scifile)){
            String fileName = new File(scifile).getName();
            listWriter.write(fileName +"\n");
        }
    }

    public static final int BundleSize = 128;
}
