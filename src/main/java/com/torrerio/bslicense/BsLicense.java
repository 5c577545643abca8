/*
 * Manages a WebSocket link to a license service for one process. Setters fill in the server
 * address, product, caption, feature ids and pid. open() then builds a BsWebSocketClient,
 * registers handlers that forward each kind of server message to a single user listener, and
 * connects. Each request sends a parameter object rebuilt from this state plus local host info:
 * the async forms return at once, and the Syn forms poll a field that the handlers fill. When the
 * server closes the link, a single-thread scheduler calls open() again after a delay that grows by
 * five seconds each time. setServerUrl must come before open, and open before any request.
 */
package com.torrerio.bslicense;

import com.torrerio.bslicense.util.SystemInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BsLicense
{
	private static Logger logger = LoggerFactory.getLogger(BsLicense.class);
	/**
	 * Appended to the base address in setServerUrl to form the heartbeat endpoint.
	 */
	private static final String HEART_URL = "/api/v1/external/websocket/heart/";
	/**
	 * open and isClientOpen wait at most 10 × 500 ms, about five seconds.
	 */
	private static final int OPEN_RETRY_TIME = 10;
	private static final long OPEN_RETRY_PERIOD = 500;

	/**
	 * The Syn getters poll at most 30 × 1000 ms, about thirty seconds, before returning null.
	 */
	private static final int SYNC_RETRY_TIME = 30;
	private static final long SYNC_RETRY_PERIOD = 1000;


	/**
	 * One hour in milliseconds; once the reconnect delay passes it, automatic reconnects stop.
	 */
	private static final long RECONNECT_TIMEOUT=1000*3600;

	/**
	 * Stays empty until setServerUrl gets a non-empty value; while it is empty, open() connects
	 * nothing yet still returns true.
	 */
	private String serverUrl = "";

	private SupermapProductType productType = SupermapProductType.IMANAGER;
	private LicenseProductVersion productVersion = LicenseProductVersion.V_11i;


	private String caption = "";
	// CPU配额量
	private double cpuQuota = 0.0;
	// 组件id列表
	private int[] featureIds = null;
	private String annotation = "";

	// 进程id
	private int pid = -1;

	private BsWebSocketClient client;

	/**
	 * Set after connect() and cleared by the close handler or by close(). open() checks this flag,
	 * while isOpen() asks the client instead.
	 */
	private boolean isOpen = false;

	private LicenseChangeListener licenseChangeListener;
	private LicenseNumberChangeListener licenseNumberChangeListener;
	/**
	 * Written by the change handler, then taken and reset to null by getLicenseSyn.
	 */
	private LicenseChangeEvent licenseChangeEvent;

	private LicenseOpenListener licenseOpenListener;

	private LicenseCloseListener licenseCloseListener;

	private GetAllFeaturesListener getAllFeaturesListener;

	/**
	 * Filled by both the get-features and the import handlers, and taken by getAllFeaturesSyn.
	 */
	private GetAllFeaturesEvent getAllFeaturesEvent;

	private ImportLicenseListener importLicenseListener;

    /**
     * Created on the first remote close, then shut down and dropped on a successful open or once
     * the delay limit is passed.
     */
    private ScheduledExecutorService service;

	//开始间隔时间
	private int taskTime=5000;
	
	public void setProductType( SupermapProductType productType )
	{
		this.productType=productType;
	}

	public void setProductVersion( LicenseProductVersion productVersion )
	{
		this.productVersion=productVersion;
	}

	public void setCaption( String caption )
	{
		this.caption=caption;
	}

	public void setFeatureIds( int[] featureIds )
	{
		if(featureIds!=null){
			// Stores a copy, so later changes to the caller's array do not alter the ids sent.
			this.featureIds=featureIds.clone();
		}else{
			this.featureIds=null;
		}
	}

	public void setAnnotation( String annotation )
	{
		this.annotation=annotation;
	}

	public void setPid( int pid )
	{
		this.pid=pid;
	}

	public void setServerUrl( String serverUrl )
	{
		if(StringUtils.isNotEmpty(serverUrl)){
			// Null or empty input leaves the previous address unchanged.
			this.serverUrl= serverUrl +HEART_URL;
		}
	}

	/**
	 * open方法 用于建立与授权服务的WebSocket连接。
	 * 
	 */
	public boolean open( )
	{
		// If a previous open still counts as open, wait up to five seconds for a close handler to
		// clear the flag before giving up.
		for(int i=0;i<OPEN_RETRY_TIME;i++){
			if(isOpen){
				try
				{
					Thread.currentThread();
					Thread.sleep(OPEN_RETRY_PERIOD);
				}
				catch(InterruptedException e)
				{
					Thread.currentThread().interrupt();
					logger.error(e.getMessage(),e);
				}
			}else{
				break;
			}
		}

		// Returning here keeps a second client from being built over one still marked open.
		if(isOpen){
			logger.debug("repeat open");
			return false;
		}

		if ( StringUtils.isNotEmpty( serverUrl) )
		{
			try
			{
				// A new client is built on every pass that gets this far, and its handlers all act
				// on this object's shared fields.
				client=new BsWebSocketClient( serverUrl );

				LicenseChangeParam param=updateLicenseChangeParam();

				client.setLicenseChangeParam( param);

				client.addMessageOpenListener(messageOpenEvent -> {
					logger.debug("open success");
					//重连就变成5000，保证5秒开始重连
					taskTime=5000;
					// A successful connect cancels any pending reconnect schedule.
					stopReconnectService();
					fireLicenseOpenListener();
				});

				client.addMessageChangeListener( event -> {
					// A null or empty list keeps the last known feature ids, so the next request
					// still lists them.
					if ( event.getFeatureIds() != null
							&& event.getFeatureIds().length > 0 )
					{
						featureIds = event.getFeatureIds();
					}
					licenseChangeEvent = event;

					fireLicenseChangeListener( event.getFeatureIds(),
							event.getLicenseXml(), event.getCpuQuotaNumber(),
							event.getLicenseChangeType() );
				} );

				client.addMessageCloseListener( event -> {
					logger.debug("start reconnect: taskTime {} ",taskTime);

					isOpen=false;

					//第一次重连仍无法连接到server 则认为丢失
					if(taskTime==10000){
						fireLicenseChangeListener(null, "", 0, LicenseChangeType.CLOSE);
						fireLicenseCloseListener();
					}
					// Detaches the open, change, close, get and import handlers from the closed
					// client and clears its parameter.
					clear();
					if(service==null){
						service = Executors.newSingleThreadScheduledExecutor();
					}
					//一小时不能重联 关闭任务 重联需手动
					if(taskTime>RECONNECT_TIMEOUT){
						logger.debug("taskTime exceeding the limit,can not reconnect");
						//还原时间间隔
						taskTime=5000;
						stopReconnectService();
					}else{
						//重连机制：延迟 taskTime 后重新打开连接，每执行一次 taskTime+5000
						service.schedule(new Runnable()
						{
							@Override
							public void run()
							{
								// Runs on the scheduler thread and goes through the full open()
								// path, including its wait on isOpen.
								open();
							}
						},taskTime, TimeUnit.MILLISECONDS);
							taskTime=taskTime+5000;
					}
				} );

				client.addMessageGetListener( event -> {
					getAllFeaturesEvent=event;

					fireGetAllFeaturesListener(event.getFeatures());
				} );

				client.addMessageLicenseNumberChangeListener(event->{
					fireLicenseNumberChangeListener(event.getFeatures());
				});

				client.addMessageImportListener( event -> {
					// Imports also refresh getAllFeaturesEvent, so a waiting getAllFeaturesSyn can
					// return the imported features.
					getAllFeaturesEvent=new GetAllFeaturesEvent(this,event.getFeatures());
					fireImportLicenseListener(event.getFeatures());
				});

				client.connect();

				isOpen=true;
			}
			catch(Exception e)
			{
				// Any failure while building or connecting returns false and leaves isOpen as it
				// was.
				logger.error(e.getMessage(),e);
                return false;
			}

		}

        return true;
	}

	private void stopReconnectService()
	{
		if(service!=null&&!(service.isShutdown())){
			service.shutdown();
		}
		// Nulling the field makes the next remote close create a fresh executor.
		service=null;
	}

	private LicenseChangeParam updateLicenseChangeParam( )
	{
		//获取本机信息
		SystemInfo systemInfo = SystemInfo.getSystemInfo();

		// With no pid set, take it from the runtime name, which on common JVMs looks like
		// 12345@host and gives 12345.
		if(pid<0){
			// 获取进程id
			String name = ManagementFactory.getRuntimeMXBean().getName();
			pid = Integer.parseInt(name.split("@")[0]);
		}

		String featureCodesString = "";
		// Ids {101, 205} become "101_205": each id gets a trailing underscore and the last one is
		// cut off; null or empty ids give an empty string.
		if ( featureIds != null && featureIds.length > 0)
		{
			for ( int i = 0; i < featureIds.length; i++ )
			{
				featureCodesString += featureIds[i] + "_";
			}
			featureCodesString = featureCodesString.substring( 0,
					featureCodesString.length() - 1 );
			}

		// Runs before the quota is copied into the parameter, so a computed value is the one sent.
		calculateCpuQuota();

		LicenseChangeParam param = new LicenseChangeParam();
		param.setIp(systemInfo.getIp());
		param.setMac(systemInfo.getMac());
		param.setHostName(systemInfo.getName());
		param.setProductName( productType.getName() );
		param.setVersion( productVersion.getName() );
		param.setPid(pid);
		param.setFeatureCodes(featureCodesString);
		param.setCpuQuota(cpuQuota);
		param.setCaption(caption);
		param.setAnnotation(annotation);

		return param;
	}

	/**
	 * 
	 * 异步获取许可
	 * 
	 * 
	 */
	public boolean getLicense( )
	{
		// Needs a client from open(), and waits up to five seconds for it to report open.
		if ( isClientOpen() )
		{	

			LicenseChangeParam param = updateLicenseChangeParam();

			client.setLicenseChangeParam( param );
			// The reply arrives later through the change handler, which fires the license change
			// listener.
			client.getLicense();
			return true;
		}
		return false;
	}

	/**
	 * 
	 * 
	 * 同步获取许可
	 * 
	 * @return LicenseChangeEvent
	 * 
	 */
	public LicenseChangeEvent getLicenseSyn( )
	{
		LicenseChangeEvent result=null;

		if ( isClientOpen() )
		{

			LicenseChangeParam param = updateLicenseChangeParam();

			client.setLicenseChangeParam( param );
			client.getLicense();

			// Polls once a second. The event is reset after it is taken, so a later call waits for
			// a new one, and null comes back after thirty tries.
			for(int i=0;i<SYNC_RETRY_TIME;i++){
				if(licenseChangeEvent!=null){
					result=licenseChangeEvent;
					licenseChangeEvent=null;
					break;
				}else{
					try
					{
						Thread.currentThread();
						Thread.sleep(SYNC_RETRY_PERIOD);
					}
					catch(InterruptedException e)
					{
						Thread.currentThread().interrupt();
						logger.error(e.getMessage(),e);
					}
				}
			}

		}
		return result;
	}

	/**
	 * 
	 * 异步获取所有组件
	 * 
	 * 
	 */
	public boolean getAllFeatures( )
	{
		return getAllFeatures(SupermapProductType.ALL);
	}

	/**
	 * 
	 * 异步获取所有组件
	 * @param supermapProductType 产品
	 *
	 */
	public boolean getAllFeatures(SupermapProductType supermapProductType)
	{
		if ( isClientOpen() )
		{
			client.getAllFeatures(supermapProductType.getProductId());
			return true;
		}
		return false;
	}

	/**
	 * 
	 * 同步获取所有组件
	 * 
	 * @return GetAllFeaturesEvent
	 * 
	 */
	public GetAllFeaturesEvent getAllFeaturesSyn( )
	{
		return getAllFeaturesSyn(SupermapProductType.ALL);
	}

	/**
	 *
	 * 同步获取所有组件
	 *@param supermapProductType 产品
	 *
	 *@return GetAllFeaturesEvent
	 *
	 */
	public GetAllFeaturesEvent getAllFeaturesSyn(SupermapProductType supermapProductType)
	{
		GetAllFeaturesEvent result=null;

		if ( isClientOpen() )
		{
			client.getAllFeatures(supermapProductType.getProductId());

			// Same polling as getLicenseSyn, here on getAllFeaturesEvent.
			for(int i=0;i<SYNC_RETRY_TIME;i++){

				if(getAllFeaturesEvent!=null){
					result=getAllFeaturesEvent;
					getAllFeaturesEvent=null;
					break;
				}else{
					try
					{
						Thread.currentThread();
						Thread.sleep(SYNC_RETRY_PERIOD);
					}
					catch(InterruptedException e)
					{
						Thread.currentThread().interrupt();
						logger.error(e.getMessage(),e);
					}
				}
			}

		}
		return result;
	}

	private boolean isClientOpen( )
	{

		// Re-checks the client every 500 ms and stops early once it reports open.
		for(int i=0;i<OPEN_RETRY_TIME;i++){

			if(!client.isOpen()){
				try
				{
					Thread.currentThread();
					Thread.sleep(OPEN_RETRY_PERIOD);
				}
				catch(InterruptedException e)
				{
					Thread.currentThread().interrupt();
					logger.error(e.getMessage(),e);
				}
			}else{
				break;
			}
		}

		return client.isOpen();
	}

	public boolean isOpen(){

		// Without a client, for example before open() or when the URL is empty, the link counts as
		// closed.
		if(client!=null){
			return client.isOpen();
		}
		return false;
	}

	/**
	 * 
	 * 许可变更监听
	 * 
	 * @param licenseChangeListener LicenseChangeListener
	 * 
	 */
	public void addLicenseChangeListener(LicenseChangeListener licenseChangeListener)
	{
		// Each kind holds one listener; adding replaces the previous one rather than adding to a
		// list.
		this.licenseChangeListener=licenseChangeListener;
	}

	/**
	 *许可数量变化监听
	 * @param licenseNumberChangeListener
	 */
	public void addLicenseNumberChangeListener(LicenseNumberChangeListener licenseNumberChangeListener){
		this.licenseNumberChangeListener=licenseNumberChangeListener;
	}

	/**
	 *
	 * 打开连接监听
	 * @param licenseOpenListener LicenseOpenListener
	 *
	 */
	public void addLicenseOpenListener(LicenseOpenListener licenseOpenListener){
		this.licenseOpenListener=licenseOpenListener;
	}

	/**
	 *
	 * 关闭连接监听
	 * @param licenseCloseListener LicenseCloseListener
	 *
	 */
	public void addLicenseCloseListener(LicenseCloseListener licenseCloseListener){
		this.licenseCloseListener=licenseCloseListener;
	}

	/**
	 *
	 * 获取组件监听
	 * @param getAllFeaturesListener GetAllFeaturesListener
	 *
	 */
	public void addGetAllFeaturesListener(GetAllFeaturesListener getAllFeaturesListener){
		this.getAllFeaturesListener = getAllFeaturesListener;
	}

	/**
	 *
	 * 导入许可监听
	 * @param importLicenseListener ImportLicenseListener
	 *
	 */
	public void addImportLicenseListener(ImportLicenseListener importLicenseListener){
		this.importLicenseListener=importLicenseListener;
	}

	/**
	 * 
	 * 去除许可变更监听
	 * 
	 */
	public void removeLicenseChangeListener( )
	{
		if(client!=null){
			// Also detaches the client's change handler, so featureIds and the stored event stop
			// updating too, not just the callback.
			this.client.removeMessageChangeListener();
		}
		this.licenseChangeListener=null;
	}

	/**
	 * 去除打开连接监听
	 *
	 */
	public void removeLicenseOpenListener(){
		// Only clears the field; the open handler stays on the client, and the fire method then
		// does nothing.
		this.licenseOpenListener=null;
	}

	/**
	 * 去除关闭连接监听
	 *
	 */
	public void removeLicenseCloseListener(){
		if(client!=null){
			client.removeMessageCloseListener();
		}
		this.licenseCloseListener=null;
	}

	/**
	 * 去除获取组件监听
	 *
	 */
	public void removeGetAllFeaturesListener(){
		if(client!=null){
			client.removeMessageGetListener();
		}
		this.getAllFeaturesListener=null;
	}


	/**
	 * 去除许可数量变化监听
	 */
	public void removeLicenseNumberChangeListener(){

		if(client!=null){
			client.removeMessageLicenseNumberChangeListener();
		}
		this.licenseNumberChangeListener=null;

	}

	/**
	 * 去除导入许可监听
	 */
	public void removeImportLicenseListener(){

		if(client!=null){
			client.removeMessageImportListener();
		}
		this.importLicenseListener=null;
	}

	/**
	 * 
	 * <p>
	 * 触发许可变更监听
	 * </p>
	 * 
	 * @param featureIds
	 *            当前发生变化的组件列表
	 * @param licenseXml
	 *            许可内容
	 * @param puQuotaNumber
	 *            CPU配额量
	 * @param licenseChangeType
	 *            许可变更类型
	 * 
	 */
	private void fireLicenseChangeListener( int[] featureIds,
			String licenseXml, double puQuotaNumber,
			LicenseChangeType licenseChangeType )
	{
		// Without a listener the event is dropped; nothing is queued for later.
		if ( this.licenseChangeListener == null )
		{
			return;
		}
		LicenseChangeEvent event = new LicenseChangeEvent(this, featureIds,
				licenseXml, puQuotaNumber, licenseChangeType);

		this.licenseChangeListener.licenseChange( event );
	}

	/**
	 * 触发许可数量变化监听
	 * @param features
	 */
	private void fireLicenseNumberChangeListener(List<Feature> features){
		if(this.licenseNumberChangeListener==null){
			return;
		}

		GetAllFeaturesEvent event=new GetAllFeaturesEvent(this,features);

		this.licenseNumberChangeListener.getAllFeatures(event);
	}

	private void fireLicenseOpenListener(){
		if(this.licenseOpenListener==null){
			return;
		}

		LicenseOpenEvent licenseOpenEvent =new LicenseOpenEvent(this);

		this.licenseOpenListener.licenseOpen(licenseOpenEvent);
	}

	private void fireLicenseCloseListener(){
		if(this.licenseCloseListener==null){
			return;
		}

		LicenseCloseEvent licenseCloseEvent =new LicenseCloseEvent(this);

		this.licenseCloseListener.licenseClose(licenseCloseEvent);
	}

	private void fireGetAllFeaturesListener(List<Feature> features){
		if(this.getAllFeaturesListener==null){
			return;
		}

		GetAllFeaturesEvent getAllFeaturesEvent=new GetAllFeaturesEvent(this,features);

		this.getAllFeaturesListener.getAllFeatures(getAllFeaturesEvent);
	}

	private void fireImportLicenseListener(List<Feature> features){
		if(this.importLicenseListener==null){
			return;
		}
		ImportLicenseEvent importLicenseEvent=new ImportLicenseEvent(this,features);

		this.importLicenseListener.importLicense(importLicenseEvent);
	}

	public void close()
	{
		if ( client != null )
		{
			// All six handlers are detached before closing, so the close handler, which schedules
			// reconnects, is no longer registered when the client closes.
			this.client.removeMessageOpenListener();
			this.client.removeMessageChangeListener();
			this.client.removeMessageCloseListener();
			this.client.removeMessageGetListener();
			this.client.removeMessageImportListener();
			this.client.removeMessageLicenseNumberChangeListener();
			this.client.close();
			isOpen = false;
		}
	}

	/**
	 * Unlike close(), this leaves the number-change handler attached and does not close the
	 * client; it is called from the close handler.
	 */
	private void clear(){
		if(client!=null){
			this.client.removeMessageOpenListener();
			this.client.removeMessageChangeListener();
			this.client.removeMessageCloseListener();
			this.client.removeMessageGetListener();
			this.client.removeMessageImportListener();
			this.client.setLicenseChangeParam( null );
		}
	}

	/**
	 * 当产品类型为iserver、iportal、dbserver且CpuQuota未设置的情况下，自动获取当前所占的CPU数量
	 */
	private void calculateCpuQuota(){
		//如果有CPU限制 则需要动态这边改变
		if ( (productType == SupermapProductType.ISERVER || productType == SupermapProductType.IPORTAL || productType == SupermapProductType.DBSERVER)
				&& cpuQuota<=0.1 ) {

			// Reached only for the three listed product types while cpuQuota is at most 0.1, so a
			// computed value of 1 or more is kept on later calls.
			double quota=0;

			if ( !StringUtils.startsWithIgnoreCase(
					System.getProperty( "os.name" ), "Windows" ) )
			{
				// A missing file, as on hosts without this cgroup layout, throws IOException,
				// which is logged before falling back.
				String filePath="/sys/fs/cgroup/cpu/cpu.cfs_quota_us";

				try(InputStream inputStream=new FileInputStream(filePath)){
					String cgroupQuota = IOUtils.toString( inputStream, StandardCharsets.UTF_8 );
					// The read value is divided by a fixed 100000, the default cgroup period, so
					// 200000 gives 2.0 CPUs. The value -1 (no limit) or unreadable text is not
					// positive and falls through.
					if ( NumberUtils.toDouble(cgroupQuota, 0) > 0 )
						quota = NumberUtils.toDouble(cgroupQuota, 0) / 100000.0;

					if ( quota > 0 )
					{
						cpuQuota = quota;
						return;
					}

				}catch(IOException e){
					logger.warn( e.getMessage(), e );
				}
			}
			// Fallback on Windows or when no positive quota was read: the JVM's processor count,
			// for example 8.0 on eight cores.
			cpuQuota = Runtime.getRuntime().availableProcessors();
		}
	}
}
