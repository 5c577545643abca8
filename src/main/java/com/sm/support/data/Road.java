/*
 * Builds and holds one in-memory road network analyst, loaded from the dataset named in config
 * through the workspace and datasource that Sdx provides. All the work happens in construction. If
 * Sdx is not open, or the dataset is missing, transportationAnalyst stays null, so users must
 * check it before routing.
 */
package com.sm.support.data;

import com.sm.config.Config;
import com.sm.dao.Sdx;
import com.torrerio.analyst.networkanalyst.TransportationAnalyst;
import com.torrerio.analyst.networkanalyst.TransportationAnalystSetting;
import com.torrerio.analyst.networkanalyst.WeightFieldInfo;
import com.torrerio.analyst.networkanalyst.WeightFieldInfos;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Workspace;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Road {
	private static final Logger LOGGER = Logger.getLogger("Main");
	private Sdx  sdxHelper;
	private Config config = Config.getInstance();
	private static Road single_instance  = null;
	private Workspace workspace;
    private Datasource  datasource ;
    public  TransportationAnalyst transportationAnalyst;
	
    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls build it only
     * once. The constructor is public too, so a direct new Road() loads a separate network.
     */
    public static synchronized Road getInstance()  
    { 
        if (single_instance == null) 
        	single_instance  = new Road(); 
  
        return single_instance ; 
    } 	
	public Road(){
		sdxHelper = Sdx.getInstance();
        if (sdxHelper.isOpen){
        	
        	workspace = sdxHelper.workspace;
            datasource = sdxHelper.datasource;
        	//Open Network Dataset
        	LOGGER.log(Level.INFO,"Loading network dataset");
            // Network Table Dataset Name                                       
            if(datasource.getDatasets().contains(config.sdx_dataset_road_network)){
            	LOGGER.log(Level.INFO,"Start loading road network to memory");
        	    DatasetVector  road =(DatasetVector)datasource.getDatasets().get(config.sdx_dataset_road_network);
                //Set Network Parameters
        	    TransportationAnalystSetting transportationAnalystSetting = new TransportationAnalystSetting();
        	    transportationAnalystSetting.setNetworkDataset(road);
        	    // Node and edge id field names are fixed here; only the dataset name and tolerance
        	    // come from config.
        	    transportationAnalystSetting.setNodeIDField("SmNodeID");
        	    transportationAnalystSetting.setEdgeIDField("SmEdgeID");
        	    transportationAnalystSetting.setTolerance(config.route_line_tolerance);
        
        	    //Weight Settings
        	    WeightFieldInfos weightInfos = new WeightFieldInfos(); 
        	    WeightFieldInfo weightInfo = new WeightFieldInfo();
        	    // One length field weights both from-to and to-from travel, so an edge costs the
        	    // same in either direction.
        	    weightInfo.setFTWeightField("smlength");
        	    weightInfo.setTFWeightField("smlength");
        	    weightInfo.setName("smlength");       
        	    weightInfos.add(weightInfo);
        	    transportationAnalystSetting.setWeightFieldInfos(weightInfos); 
        	                           
        	    // Load into memory...                  
        	    transportationAnalyst = new TransportationAnalyst();
        	    transportationAnalyst.setAnalystSetting(transportationAnalystSetting);
        	    transportationAnalyst.load();
        	    LOGGER.log(Level.INFO,"Finish loading road network to memory");
            }
        }else{
        	LOGGER.log(Level.WARNING,"Cannot open SDX Workspace for Road network");
        }
	}

}
