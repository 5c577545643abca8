/*
 * Command-line job that loads cloud storage settings from the environment and then creates an
 * overview file for the path in args[0], treating any nonzero result from MosaicToolkit as
 * failure.
 */
package com.torrerio.data;

/**
 * @Description 创建概视图服务类
 **/
public class MosaicCreateOverviewMain {
    public static void main(String[] args) {
        if (args.length < 1) {
            System.out.println("MosaicCreateOverviewMain args length less than 1");
            return;
        }
        try {
            if (CloudStorageConnectionInfoManager.fromEnvironment()) {
                System.out.println("The XML of cloud storage connection information parsing success.");
            }

        } catch (Exception exception) {
            System.out.println(exception.getMessage());
        }
        try{
            int nCreateResult = MosaicToolkit.createOverviewFile(args[0]);
            if(nCreateResult != 0){
                System.out.println("createOverviewFile failure");
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
