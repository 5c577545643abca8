/*
 * Rebuilds the clip regions of a mosaic from eleven positional arguments and a text file beside
 * the given .udbx path that lists a region id, value and name on each line. The text file is
 * parsed completely before the old .udbx is deleted and recreated with a region dataset carrying
 * an IsEmptyGeom field. Each listed region is then clipped through MosaicToolkit.getClipRegion and
 * stored as one record keyed by SmUserID.
 */
package com.torrerio.data;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * 输入参数：
 *	udbxFile 结果 udbx 文件路径（同名 .txt 文件提供各区号、值和名称）
 *	strNodataValue 无效值
 *	prefix 前缀
 *	EPSG 投影坐标系编号
 *	isAutoContour
 *	isExactClip 是否精确裁剪
 *	isComplexShape
 *	tolerance
 *	clipPixelLength
 *	isNoDataEnabled
 *	isreplaceNodataEnable
 */

public class MosaicRebuildClipMain {

    public static void main(String[] args) throws IOException, InterruptedException {
        
        // The part of the runtime name before '@' is printed as the process id, which is how
        // common JVMs format that name; a name without a numeric prefix makes Integer.valueOf
        // throw.
        RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
        System.out.print("MosaicRebuildClipMain process id is: ");
        System.out.println(Integer.valueOf(runtimeMXBean.getName().split("@")[0]).intValue());

        // Fewer than eleven arguments ends the run before anything is created.
        if (args.length < 11) {
            System.out.println("MosaicRebuildClipMain args length less than 11");
            return;
        }

        String udbxFile = args[0];
        System.out.println("udbxFile:" + udbxFile);
        
        String strNodataValue = args[1];
        System.out.println("strNodataValue:" + strNodataValue);
        
        String prefix = args[2];
        System.out.println("profix:" + prefix);
          
        PrjCoordSys prjCoordSys = PrjCoordSys.fromEPSG(Integer.parseInt(args[3]));
        System.out.println("EPSG:" + args[3]);
        
        boolean isAutoContour = Boolean.parseBoolean(args[4]);
        System.out.println("isAutoContour:" + isAutoContour);
        
        boolean isExactClip = Boolean.parseBoolean(args[5]);
        System.out.println("isExactClip:" + isExactClip);
        
        boolean isComplexShape = Boolean.parseBoolean(args[6]);
        System.out.println("isComplexShape:" + isComplexShape);
        
        double tolerance = Double.parseDouble(args[7]);
        System.out.println("tolerance:" + tolerance);
        
        int clipPixelLength = Integer.parseInt(args[8]);
        System.out.println("clipPixelLength:" + clipPixelLength);
        
        boolean isNoDataEnabled = Boolean.parseBoolean(args[9]);
        System.out.println("isNoDataEnabled:" + isNoDataEnabled);
        
        boolean isReplaceNodataEnable = Boolean.parseBoolean(args[10]);
        System.out.println("isreplaceNodataEnable:" + isReplaceNodataEnable);
        
        try {
            // Cloud storage setup is best effort: a failure is only printed and the clip still
            // runs.
            if (CloudStorageConnectionInfoManager.fromEnvironment()) {
              System.out.println("The XML of cloud storage connection information parsing success.");
            } 
          } catch (Exception e) {
            System.out.println(e.getMessage());
          }

        // One character is stripped from each end before splitting on commas, so "[0,255]" yields
        // {0.0, 255.0}, while "[]" leaves an empty string and parseDouble throws.
        double[] dNodataValues = Arrays.stream(strNodataValue.substring(1, strNodataValue.length() - 1).split(",")).mapToDouble(Double::parseDouble).toArray();
        
        // Without the companion .txt the program exits quietly and leaves any existing .udbx
        // untouched.
        String txtPath = udbxFile.replace(".udbx", ".txt");
        File txt = new File(txtPath);
        if (!txt.exists()) {
            return;
        }
        String fileEncode = MosaicToolkit.getFileEncode(txt);
        
        // 每行格式：区号_值_名称
        List<String> lines = Files.readAllLines(Paths.get(txtPath),Charset.forName(fileEncode));
        Map<Integer, String> mapNames = new HashMap<>(); //区号-名称
        Map<Integer, Double> mapValues = new HashMap<>();//区号-值
        int index = 0;
        // A line such as "12_3.5_North_Zone" gives region 12, value 3.5 and name "North_Zone",
        // because the name is everything after the second underscore. A line without two
        // underscores makes substring throw, and a repeated id keeps the last line's name and
        // value.
        while (index < lines.size()) {
            String line = lines.get(index);
            int firstIndex = line.indexOf("_");
            // region id
            int regionId = Integer.parseInt(line.substring(0, firstIndex));
            int secondIndex = line.indexOf("_",firstIndex + 1);
            // value
            double value = Double.parseDouble(line.substring(firstIndex + 1, secondIndex));
            String name = line.substring(secondIndex + 1);
            mapNames.put(regionId, name);
            mapValues.put(regionId, value);
            index++;
        }

        // 创建结果数据源
        DatasourceConnectionInfo info = new DatasourceConnectionInfo();
        info.setServer(udbxFile);
        info.setEngineType(EngineType.UDBX);
        
        Datasource datasource = new Datasource(EngineType.UDBX);
        File udbxfile = new File(udbxFile);
        // The old file is removed first so that create works on a fresh datasource.
        if(udbxfile.exists()) {
        	Files.deleteIfExists(Paths.get(udbxFile));
        }
        datasource.create(info);
        String name = datasource.getDatasets().getAvailableDatasetName("mosaicClip");
        DatasetVectorInfo datasetVectorInfo = new DatasetVectorInfo(name, DatasetType.REGION);
        DatasetVector regionDT = datasource.getDatasets().create(datasetVectorInfo);
        
        FieldInfos pFieldInfos = regionDT.getFieldInfos();
        FieldInfo pFieldInfo = new FieldInfo();
        pFieldInfo.setName("IsEmptyGeom");
        pFieldInfo.setType(FieldType.INT32);
        // Records built from a real clip region keep this default of 1, while the two fallback
        // cases below overwrite it.
        pFieldInfo.setDefaultValue("1");
        pFieldInfos.add(pFieldInfo);
        
        regionDT.setPrjCoordSys(prjCoordSys);
        
        Recordset rst = regionDT.getRecordset(true, CursorType.DYNAMIC);
        // Keys come from a HashMap, so records are added in no particular id order.
        Iterator<Integer> it = mapNames.keySet().iterator();
        while(it.hasNext()) {
        	int regionId = it.next();
        	GeoRegion tempRegion = MosaicToolkit.getClipRegion(isNoDataEnabled, isReplaceNodataEnable, dNodataValues, mapNames.get(regionId),
        			prefix, prjCoordSys, regionId, isAutoContour, isExactClip, isComplexShape, clipPixelLength, mapValues.get(regionId), tolerance);

        	// A 0.1 by 0.1 square at the origin is written whenever no usable region comes back,
        	// so every listed id still gets a record.
        	Point2Ds points2D = new Point2Ds();
            points2D.add(new Point2D(0, 0));
            points2D.add(new Point2D(0, 0.1));
            points2D.add(new Point2D(0.1, 0.1));
            points2D.add(new Point2D(0.1, 0));
            GeoRegion geoRegion = new GeoRegion(points2D);
        	
            int SM_IS_EMPTY_VOIDED = 2;
            int SM_IS_EMPTY = 3;
            
	        // A null result is stored with IsEmptyGeom 2 and a non-null but empty region with 3,
	        // so readers can tell the two apart.
	        if(tempRegion == null) {
	        	rst.addNew(geoRegion);
	        	rst.setInt32("SmUserID", regionId);
	        	rst.setInt32("IsEmptyGeom", SM_IS_EMPTY_VOIDED);
	        }else if(tempRegion.isEmpty()) {
	        	rst.addNew(geoRegion);
	        	rst.setInt32("SmUserID", regionId);
	        	rst.setInt32("IsEmptyGeom", SM_IS_EMPTY);
	        }else {
	        	rst.addNew(tempRegion);
                rst.setInt32("SmUserID", regionId);
	        }
	        // Each record is committed before the next id is processed.
	        rst.update();
        }
        datasource.close();
    }
}
