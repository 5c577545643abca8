/*
 * Declares get and set pairs for a tile level's number, width, height and resolution. As shown,
 * every getter returns zero and no setter keeps its argument.
 */
package com.torrerio.tilestorage;

public class TileStorageLevelInfo {
    public  int getLevel(){
        return 0;
    }
    public void setLevel(int value){
       return;
    }
    public  long  getWidth(){
        return 0;
    }
    public void setWidth(long value){
       return;
    }
    public  long getHeight(){
        return 0;
    }
    public void setHeight(long value){
       return;
    }
    public double getResolution(){
        return 0;
    }
    public void  setResolution(double value){
        return;
    }
}
