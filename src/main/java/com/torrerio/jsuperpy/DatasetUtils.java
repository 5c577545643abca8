package com.torrerio.jsuperpy;

import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetVector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * DatasetUtils provides some util functions for datasets.
 *
 */
public final class DatasetUtils {
    /**
     * Updates the filed value in RecordSet of {@link DatasetVector} by rule expression.
     *
     * @param dataset the specified {@link DatasetVector}.
     * @param fieldIndex the specified field index.
     * @param value the specified values.
     * @param fliterString the specified filter string.
     * @return returns the result of the updating operation. if the operation is successful, returns true, otherwise returns false.
     */
    public static boolean updateFields(DatasetVector dataset, int fieldIndex, Object value, String fliterString){
        return dataset.updateField(fieldIndex,value,fliterString);
    }

    /**
     * Updates the filed value in RecordSet of {@link DatasetVector} by rule expression.
     *
     * @param dataset the specified {@link DatasetVector}.
     * @param fieldName the specified field name.
     * @param value the specified values.
     * @param fliterString the specified filter string.
     * @return returns the result of the updating operation. if the operation is successful, returns true, otherwise returns false.
     */
    public static boolean updateFields(DatasetVector dataset, String fieldName, Object value, String fliterString){
        return dataset.updateField(fieldName,value,fliterString);
    }

    /**
     * Updates the filed value in RecordSet of {@link DatasetVector} by rule expression.
     *
     * @param dataset the specified {@link DatasetVector}.
     * @param fieldIndex the specified field index.
     * @param value the specified values.
     * @param fliterString the specified filter string.
     * @return returns the result of the updating operation. if the operation is successful, returns true, otherwise returns false.
     */
    public static boolean updateFieldsEx(DatasetVector dataset, int fieldIndex, String value, String fliterString){
        return dataset.updateField(fieldIndex,value,fliterString);
    }

    /**
     * Updates the filed value in RecordSet of {@link DatasetVector} by rule expression.
     *
     * @param dataset the specified {@link DatasetVector}.
     * @param fieldName the specified field name.
     * @param value the specified values.
     * @param fliterString the specified filter string.
     * @return returns the result of the updating operation. if the operation is successful, returns true, otherwise returns false.
     */
    public static boolean updateFieldsEx(DatasetVector dataset, String fieldName, String value, String fliterString){
        return dataset.updateField(fieldName,value,fliterString);
    }

    /**
     * Serializes the values as a 4-byte count followed by that many 8-byte doubles, big-endian as
     * DataOutputStream writes them. readStream reads back the same layout. Three values give 4 +
     * 24 = 28 bytes. Any exception yields null.
     */
    private static byte[] writeToStream(double[] values){
        try{
            // The capacity leaves out the 4-byte count, so the buffer grows once. The written
            // bytes are unaffected.
            ByteArrayOutputStream bs = new ByteArrayOutputStream(values.length * 8);
            DataOutputStream ds = new DataOutputStream(bs);
            ds.writeInt(values.length);
            for(int i =0;i<values.length;i++)
            {
                ds.writeDouble(values[i]);
            }
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the full
            // content afterwards.
            ds.close();
            bs.close();
            return bs.toByteArray();
        }catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the {@link DatasetImage} Rows
     *
     * @param datasetImage the specified {@link DatasetImage}.
     * @param startingRow starting row index.
     * @param rowCount rows statistics.
     * @param bandIndex band index.
     * @return return a byte array.
     */
    public static byte[] ReadRows(DatasetImage datasetImage,int startingRow,int rowCount,int bandIndex){
        // Values are laid out row by row, with the column varying fastest. With width 3 and
        // rowCount 2, values[4] holds column 1 of row startingRow + 1. A rowCount of 0 yields only
        // the 4-byte count of zero.
        int width = datasetImage.getWidth();
        double[] values = new double[width*rowCount];
        int dest_pos = 0;
        int row,col;
        for(row=0;row<rowCount;row++){
            for(col =0;col<width;col++){
                values[dest_pos++] =  datasetImage.getValue(col,row+startingRow,bandIndex);
            }
        }

        return  writeToStream(values);
    }

    /**
     * Reads the {@link DatasetGrid} Rows
     *
     * @param datasetGrid the specified {@link DatasetGrid}.
     * @param startingRow starting row index.
     * @param rowCount rows statistics.
     * @return return a byte array.
     */
    public static byte[] ReadRows(DatasetGrid datasetGrid,int startingRow,int rowCount){
        // Uses the same row-major layout as the image overload, without a band index.
        int width = datasetGrid.getWidth();
        double[] values = new double[width*rowCount];
        int dest_pos = 0;
        int row,col;
        for(row=0;row<rowCount;row++){
            for(col =0;col<width;col++){
                values[dest_pos++] =  datasetGrid.getValue(col,row+startingRow);
            }
        }
        return  writeToStream(values);
    }

    /**
     * Expects the layout written by writeToStream. A buffer shorter than its count announces makes
     * readDouble throw, and null is returned.
     */
    private static double[] readStream(byte[] python_bytes){
        try{
            ByteArrayInputStream bi = new ByteArrayInputStream(python_bytes);
            DataInputStream di = new DataInputStream(bi);
            int count = di.readInt();
            double[] values = new double[count];
            for(int i =0;i<count;i++){
                values[i] = di.readDouble();
            }
            di.close();
            bi.close();
            return values;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Sets the {@link DatasetImage} single Row.
     *
     * @param datasetImage  the specified {@link DatasetImage}.
     * @param row index.
     * @param python_bytes byte array.
     * @param bandIndex band index.
     * @return return a boolean value.
     */
    public static boolean SetRows(DatasetImage datasetImage,int row,byte[] python_bytes,int bandIndex){
        int width = datasetImage.getWidth();
        double[] read_values = readStream(python_bytes);
        // The row must be supplied whole. A count other than width is rejected before any cell is
        // written, so the row is left unchanged.
        if(read_values.length!=width){
            System.err.println("count of values is not equal width");
            return false;
        }
        int i =0;
        for(double v : read_values){
            // The column index follows the array position, so value k lands in column k of the
            // given row.
            datasetImage.setValue(i,row,v,bandIndex);
            i++;
        }
        return true;
    }

    /**
     * Sets the {@link DatasetGrid} single Row.
     *
     * @param datasetGrid  the specified {@link DatasetGrid}.
     * @param row index.
     * @param python_bytes byte array.
     * @return return a boolean value.
     */
    public static boolean SetRows(DatasetGrid datasetGrid,int row,byte[] python_bytes){

        int width = datasetGrid.getWidth();
        double[] read_values = readStream(python_bytes);
        // Applies the same whole-row check as the image overload.
        if(read_values.length!=width){
            System.err.println("count of values is not equal width");
            return false;
        }

        int i =0;
        for(double v : read_values){
            datasetGrid.setValue(i,row,v);
            i++;
        }
        return true;
    }
}
