/*
 * Reports which file types can be imported or exported, depending on one flag. Each call builds a
 * new ArrayList and returns it, so callers may change the list freely; items appear in the order
 * they are added, and some types appear in both branches.
 */
package com.torrerio.data.conversion;

import java.util.ArrayList;

public class ConversionToolkit {
    /**
     * Returns 20 types when IsFME is true and 36 when it is false. For example, TIF, KML and DWG
     * are in both lists, while ENCS57, GRD and GEOJSON are only in the false branch and SDEVector,
     * COVERAGE and FileGDBVector only in the true branch.
     */
    public static ArrayList<FileType> GetImpSupportedFileTypes(boolean IsFME)
    {
        ArrayList<FileType> InputFileTypes = new ArrayList<FileType>();
        if (IsFME)
        {
            InputFileTypes.add(FileType.DGN);
            InputFileTypes.add(FileType.DWG);
            InputFileTypes.add(FileType.SHP);
            InputFileTypes.add(FileType.MIF);
            InputFileTypes.add(FileType.TAB);
            InputFileTypes.add(FileType.COVERAGE);
            InputFileTypes.add(FileType.SDEVector);
            InputFileTypes.add(FileType.KMZ);
            InputFileTypes.add(FileType.KML);
            InputFileTypes.add(FileType.GML);
            InputFileTypes.add(FileType.E00);
            InputFileTypes.add(FileType.DXF);
            InputFileTypes.add(FileType.BMP);
            InputFileTypes.add(FileType.JPG);
            InputFileTypes.add(FileType.PNG);
            InputFileTypes.add(FileType.GIF);
            InputFileTypes.add(FileType.IMG);
            InputFileTypes.add(FileType.TIF);
            InputFileTypes.add(FileType.RAW);
            InputFileTypes.add(FileType.FileGDBVector);
        }
        else
        {
            // No duplicates are added in either branch, so each type appears at most once in a
            // returned list.
            InputFileTypes.add(FileType.ENCS57);
            InputFileTypes.add(FileType.GRD);
            InputFileTypes.add(FileType.TIF);
            InputFileTypes.add(FileType.KML);
            InputFileTypes.add(FileType.JPG);
            InputFileTypes.add(FileType.BMP);
            InputFileTypes.add(FileType.GRIB);
            InputFileTypes.add(FileType.PNG);
            InputFileTypes.add(FileType.GIF);
            InputFileTypes.add(FileType.IMG);
            InputFileTypes.add(FileType.KMZ);
            InputFileTypes.add(FileType.MAPGIS);
            InputFileTypes.add(FileType.MIF);
            InputFileTypes.add(FileType.TAB);
            InputFileTypes.add(FileType.SCV);
            InputFileTypes.add(FileType.CSV);
            InputFileTypes.add(FileType.SHP);
            InputFileTypes.add(FileType.RAW);
            InputFileTypes.add(FileType.DWG);
            InputFileTypes.add(FileType.DXF);
            InputFileTypes.add(FileType.WOR);
            InputFileTypes.add(FileType.LIDAR);
            InputFileTypes.add(FileType.GBDEM);
            InputFileTypes.add(FileType.USGSDEM);
            InputFileTypes.add(FileType.BIL);
            InputFileTypes.add(FileType.BIP);
            InputFileTypes.add(FileType.BSQ);
            InputFileTypes.add(FileType.TEMSBuildingVector);
            InputFileTypes.add(FileType.TEMSClutter);
            InputFileTypes.add(FileType.TEMSVector);
            InputFileTypes.add(FileType.SIT);
            InputFileTypes.add(FileType.ModelOSG);
            InputFileTypes.add(FileType.GEOJSON);
            InputFileTypes.add(FileType.VRT);
            InputFileTypes.add(FileType.VCT);
            InputFileTypes.add(FileType.PersonalGDBVector);
        }
        return InputFileTypes;
    }
    /**
     * Returns an empty list when IsFME is true and 21 types when it is false.
     */
    public static ArrayList<FileType> GetExpSupportedFileTypes(boolean IsFME)
    {
        ArrayList<FileType> OutputFileTypes = new ArrayList<FileType>();
        if (IsFME)
        {
            // Returns early with the new empty list. Callers can therefore get an empty list, not
            // null, and must handle it.
            return OutputFileTypes;
        }
        else
        {
            // The export list has types the import list lacks, such as ModelX and TEMSTEXT, and
            // lacks import-only types such as GRIB, CSV and ModelOSG.
            OutputFileTypes.add(FileType.ENCS57);
            OutputFileTypes.add(FileType.GRD);
            OutputFileTypes.add(FileType.TIF);
            OutputFileTypes.add(FileType.KML);
            OutputFileTypes.add(FileType.JPG);
            OutputFileTypes.add(FileType.BMP);
            OutputFileTypes.add(FileType.DWG);
            OutputFileTypes.add(FileType.DXF);
            OutputFileTypes.add(FileType.PNG);
            OutputFileTypes.add(FileType.GIF);
            OutputFileTypes.add(FileType.IMG);
            OutputFileTypes.add(FileType.KMZ);
            OutputFileTypes.add(FileType.MIF);
            OutputFileTypes.add(FileType.TAB);
            OutputFileTypes.add(FileType.SHP);
            OutputFileTypes.add(FileType.TEMSBuildingVector);
            OutputFileTypes.add(FileType.ModelX);
            OutputFileTypes.add(FileType.VCT);
            OutputFileTypes.add(FileType.GEOJSON);
            OutputFileTypes.add(FileType.TEMSTEXT);
            OutputFileTypes.add(FileType.PersonalGDBVector);
        }
        return  OutputFileTypes;
    }
}
