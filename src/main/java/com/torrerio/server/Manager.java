/*
 * Supervises one child JVM per configured application and also exports a ClusterService over RMI.
 * With -start, main calls start(), which probes a loopback control port, then runs startService
 * (RMI, then child launches that fill startedProcesses), optionally schedules
 * CheckProcessTimerTask to relaunch failed children, and then serves one-byte commands on that
 * port until STOP arrives. -stop and -restart run as separate short-lived invocations that connect
 * to the port and send STOP or RESTART. startedProcesses is shared by the command loop, the launch
 * code and the timer task, and maps each application name to its most recent Process.
 */
package com.torrerio.server;

import com.torrerio.services.ClusterService;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.resources.ResourceManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class Manager
{
	/**
	 * Only these two bytes are acted on; any other byte just closes that connection and the next
	 * one is awaited.
	 */
	private final int STOP = 0x89;
	private final int RESTART = 0x8b;
 	/**
 	 * A relative path, resolved against the working directory; Cluster parses the same file.
 	 */
 	public static final String DEFAULT_CONFIGPATH = "SuperMapIServer.xml";
    private int managerProcessPort;
    private ServerConfigInfo configInfo;
    /**
     * Entries are replaced by put on relaunch and never removed in this class.
     */
    private HashMap startedProcesses;
	private ClusterService clusterInfoController;
    /**
     * Turned on by the -checkProcess argument; checkProcessInterval is in seconds.
     */
    private boolean checkProcess=false;
    private int checkProcessInterval=5;
    private ResourceManager resource = new ResourceManager("com.torrerio.server.server");
	
    Manager()
    {
    	startedProcesses = new HashMap();
    	clusterInfoController = null;
    	configInfo = ServerConfigInfo.parse(DEFAULT_CONFIGPATH);
		managerProcessPort = configInfo.getServerInfo().managerProcessPort;

    }
    
	public void startService(){
		startRMI();
		startMapServices();
		startAutoTask();
	}
	
    private void startRMI()
    {
    	try
        {
            // The registry uses serverInfo.port, e.g. 8090 gives the name
            // "//8090/ClusterInfoController".
            int port = configInfo.getServerInfo().port;
            Registry registry = LocateRegistry.createRegistry(port);
            System.out.println(resource.getMessage("Manager.startRMI.registry.Create") + port);
            
    		String name = "//"+port+"/ClusterInfoController";
    		try
    		{
    			clusterInfoController = new ClusterService();
    			registry.rebind(name, clusterInfoController);
    			System.out.println(resource.getMessage("Manager.startRMI.ClusterInfoController.registry", new Object[]{name,port+""}));
    		}
    		catch (Exception e)
    		{
    			System.out.println(resource.getMessage("Manager.startRMI.ClusterInfoController.registry.failed") + e);
    			e.printStackTrace();
    		}
        }
        catch(RemoteException e)
        {
        	System.out.println(e);
        }
    }

    private void startMapServices()
    {
		ServerConfigInfo.ApplicationInfo[] infos = configInfo.getAllApplicationInfos();
		int length = infos.length;
		
		// With no applications, nothing is launched and startedProcesses stays empty.
		if(length>0)
		{
			try
			{
				Runtime runtime = Runtime.getRuntime();
				for(int i=0; i<length; i++)
				{
					String name = infos[i].name;
					String cmd;
					
					String osname = System.getProperty("os.name").toLowerCase();
					// Only the classpath separator differs: ':' on non-Windows, ';' on Windows.
					// exec(String) splits the command on whitespace, so each application name is
					// passed as the final argument(s).
					if((osname.indexOf("nt") == -1) && (osname.indexOf("windows") == -1))
					{
						cmd = "../thirdparty/jdk/bin/java -Xms128m -Xmx1024m -Djava.library.path=. -cp .:Server.jar com.torrerio.server.Server -start " + name;
					}
					else
					{
			            cmd = "../thirdparty/jdk/bin/java -Xms128m -Xmx1024m -Djava.library.path=. -cp .;Server.jar com.torrerio.server.Server -start " + name;
					}
				
					System.out.println(resource.getMessage("Manager.startMapServices.server.excuting")+cmd);
					Process process = runtime.exec(cmd);
					// Both output pipes are drained on daemon threads so a child that writes a lot
					// does not block on a full pipe.
					drain(process.getInputStream());
					drain(process.getErrorStream());
					startedProcesses.put(name, process);
				}
			}
			catch(IOException e)
			{
				String msg=Tool.getExceptionMsg(resource.getMessage("Manager.startMapServices.server.excuting.failed"), e);
				System.out.println(msg);
			}
		}else{
			System.out.println(resource.getMessage("Manager.startMapServices.services.nomap"));
		}
    }
    
    private void startAutoTask(){
    	

    }
    
	private void start()
	{
		// Same single-instance probe as Cluster: a successful connect means a manager already
		// listens on this port.
		try	
		{
			Socket socket=new Socket("localhost",managerProcessPort);
			socket.close();
			System.out.println(resource.getMessage("Manager.start.server.start.already"));
			return ;
		}
		catch(UnknownHostException e)
		{
		}
		catch(IOException e)
		{
		}
		
		startService();
		if(checkProcess){
			// First run after one interval, then every interval; e.g. -checkProcess10 gives 10000
			// ms for both delay and period.
			new Timer().schedule(new CheckProcessTimerTask(startedProcesses), checkProcessInterval*1000, checkProcessInterval*1000);
		}
		System.out.println(resource.getMessage("Manager.start.server.start.success", managerProcessPort + ""));
		try
		{
			ServerSocket serverSocket = new ServerSocket(managerProcessPort, 50, InetAddress.getByName("localhost"));
			Socket socket = serverSocket.accept();
			InputStream sin = socket.getInputStream();
			while(true)
			{
				// Each connection carries one command byte; a client that closes without sending
				// yields -1 and falls through to the next accept.
				int cmdTag=sin.read();
				if(cmdTag==STOP)
				{
					break;
				}
				else if(cmdTag==RESTART)
				{
					try
					{
						// Each child is destroyed; when checkProcess is on, relaunching is left to
						// CheckProcessTimerTask, which restarts a child whose exitValue is
						// non-zero.
						Set processNames=startedProcesses.keySet();
						Iterator iter=processNames.iterator();
						while(iter.hasNext())
						{
							String name=(String)iter.next();
							Process p=(Process)startedProcesses.get(name);
							p.destroy();
							if(!checkProcess){
								String cmd;
								
								String osname = System.getProperty("os.name").toLowerCase();
								if((osname.indexOf("nt") == -1) && (osname.indexOf("windows") == -1))
								{
									cmd = "../thirdparty/jdk/bin/java -Xms128m -Xmx1024m -Djava.library.path=. -cp .:Server.jar com.torrerio.server.Server -start " + name;
								}
								else
								{
						            cmd = "../thirdparty/jdk/bin/java -Xms128m -Xmx1024m -Djava.library.path=. -cp .;Server.jar com.torrerio.server.Server -start " + name;
								}
								System.out.println(resource.getMessage("Manager.start.server.excuting")+cmd);
								Process process = Runtime.getRuntime().exec(cmd);
								drain(process.getInputStream());
								drain(process.getErrorStream());
								// put on an existing key replaces the value without a structural
								// change, so the keySet iterator stays valid.
								startedProcesses.put(name, process);
							}
						}
					}
					catch(Exception e)
					{
						String msg=Tool.getExceptionMsg("", e);
						System.out.println(msg);
					}
				}
				sin.close();
				socket.close();
				socket = serverSocket.accept();
				sin = socket.getInputStream();
			}
			System.out.println(resource.getMessage("Manager.start.server.stop"));
			
			serverSocket.close();
			sin.close();
			socket.close();
			serverSocket.close();
			
			// Each child gets one byte written to its standard input, then is destroyed.
			Iterator iter=startedProcesses.values().iterator();
			while(iter.hasNext())
			{
				Process process=(Process)iter.next();
				System.out.println(resource.getMessage("Manager.start.server.destroying"));
				OutputStream os=process.getOutputStream();
				os.write(5);
				try{
					process.destroy();
					System.out.println(resource.getMessage("Manager.start.server.destroyed"));
				}catch(Exception e){
					System.out.println(Tool.getExceptionMsg(resource.getMessage("Manager.start.server.destroy.failed"), e));
				}
			}
		}
		catch (UnknownHostException e)
		{
			System.out.println(resource.getMessage("Manager.start.server.error")+e.getMessage());
		}
		catch (IOException e)
		{
			System.out.println(resource.getMessage("Manager.start.server.error")+e.getMessage());
		}
		catch(Exception e){
			System.out.println(resource.getMessage("Manager.start.server.error") + e);
		}
		// Ends the JVM after stop or error, which also ends the Timer thread and the RMI registry.
		System.exit(0);
    }

	/**
	 * Reads into a 1 KB buffer and discards until end of stream or an IOException; the daemon flag
	 * keeps these readers from holding the JVM open.
	 */
	private static void drain(final InputStream in)
	{
		Thread t = new Thread()
		{
			public void run()
			{
				byte[] buf = new byte[1024];
				try
				{
					while(in.read(buf) != -1)
					{
					}
				}
				catch(IOException e)
				{
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	/**
	 * One-shot client: connects to the control port and sends STOP; if no manager listens, only
	 * the exception message is printed.
	 */
	private void stop()
    {
		try
		{
			System.out.println(resource.getMessage("Manager.stop.server.stop", managerProcessPort+""));
			Socket socket = new Socket("localhost",managerProcessPort);
			OutputStream sout = socket.getOutputStream();
			sout.write(STOP);
			sout.close();
			socket.close();
		}
		catch(UnknownHostException e)
		{
			System.out.println(e.getMessage());
		}
		catch(IOException e)
		{
			System.out.println(e.getMessage());
		}
	}
	
	/**
	 * Same as stop() but sends RESTART, which the running manager handles without exiting.
	 */
	private void restart()
    {
		try
		{
			Socket socket = new Socket("localhost",managerProcessPort);
			OutputStream sout = socket.getOutputStream();
			sout.write(RESTART);
			sout.close();
			socket.close();
		}
		catch(UnknownHostException e)
		{
			System.out.println(e.getMessage());
		}
		catch(IOException e)
		{
			System.out.println(e.getMessage());
		}
	}
	
    public static void main(String[] args)
    {
    	ResourceManager resource = new ResourceManager("com.torrerio.server.server");
    	if(args.length>0){
    		Manager manager = new Manager();
    		
    		if(args[0].equals("-start"))
    		{
    			String paraCheckProcess="-checkProcess";
    			// Only args[1] is examined; the interval is written directly after the flag, e.g.
    			// "-checkProcess30" gives 30, while "-checkProcess", "-checkProcess0" or
    			// "-checkProcessx" keep 5.
    			if(args.length>1 && args[1].startsWith(paraCheckProcess)){
			        manager.checkProcess = true;
			        String tmpn=args[1].substring(paraCheckProcess.length());
			        if(tmpn.length()>0){
			        	try{
			        		int tmpi=Integer.parseInt(tmpn);
			        		if(tmpi>0){
			            		manager.checkProcessInterval=tmpi;
			        		}
			        	}catch(Exception e){}
			        }
					System.out.println(resource.getMessage("Manager.main.checkProcess"));
					System.out.println(resource.getMessage("Manager.main.checkProcessInterval", manager.checkProcessInterval+""));
    			}
    			manager.start();
    		}
    		else if(args[0].equals("-stop"))
    		{
    			manager.stop();
    		}
    		else if(args[0].equals("-restart")){
    			manager.restart();
    		}
    	}else{
    		String msg=resource.getMessage("Manager.main.argument.mainbyargs.illegal");
    		System.out.println(msg);
    	}
    }
    
	/**
	 * Runs on the Timer thread and relaunches a child when it has exited with a non-zero code or
	 * when a fresh crash-log file naming its pid appears in the working directory.
	 */
	private class CheckProcessTimerTask extends TimerTask
	{
		private HashMap startedProcesses;

		private String osName;
		/**
		 * Only files modified after this time count; it starts at task creation and is moved past
		 * each matched file, and it is shared by all children.
		 */
		private long lastRestartTime;
		/**
		 * A file in the working directory with this prefix, the pid of the process being checked
		 * (as in hs_err_pid1234.log) and a newer modification time is treated as its crash sign.
		 */
		private static final String logPrefix="hs_"; 
		
		CheckProcessTimerTask(HashMap startedProcesses){
			this.startedProcesses=startedProcesses;
			this.osName=System.getProperty("os.name").toLowerCase();
			this.lastRestartTime=System.currentTimeMillis();
		}
		
		public void run(){
			try
			{
				
				Set processNames=startedProcesses.keySet();
				Iterator iter=processNames.iterator();
				
				while(iter.hasNext())
				{
					String name=(String)iter.next();
					Process p=(Process)startedProcesses.get(name);
					boolean needRestart=false;
					try{
						// a process that exited with a non-zero code is restarted
						needRestart=p.exitValue()!=0;
					}catch(Exception e){
					}
					
					if(!needRestart){
						File parentFolder=new File(".");
						// The directory is scanned once per process per run. Only a file that
						// names this process's pid is taken as its crash sign.
						File[] childrenFile=parentFolder.listFiles();
						for(int i=0; i<childrenFile.length; i++){
							File file=childrenFile[i];
							long lmt=file.lastModified();
							if(lastRestartTime<lmt){
								String fn=file.getName();
								// For pid 1234, "hs_err_pid1234.log" matches; the trailing "."
								// keeps pid 123 from matching that file.
								if(fn.startsWith(logPrefix) && fn.indexOf("pid"+p.pid()+".")>=0){
									// Adding 1 ms puts the matched file itself out of range on
									// later runs.
									lastRestartTime=lmt+1;
									needRestart=true;
									System.out.println(resource.getMessage("Manager.CheckProcessTimerTask.run.server.restarting", new Object[]{fn}));
									try{
										// The child may still be running, so it is destroyed
										// before a replacement is started.
										p.destroy();
									}catch(Exception e){}
									break;
								}
							}
						}
					}
					
					if(needRestart){
						String cmd;
						if((osName.indexOf("nt") == -1) && (osName.indexOf("windows") == -1))
						{
							cmd = "../thirdparty/jdk/bin/java -Xms128m -Xmx1024m -Djava.library.path=. -cp .:Server.jar com.torrerio.server.Server -start " + name;
						}
						else
						{
				            cmd = "../thirdparty/jdk/bin/java -Xms128m -Xmx1024m -Djava.library.path=. -cp .;Server.jar com.torrerio.server.Server -start " + name;
						}
						System.out.println(resource.getMessage("Manager.CheckProcessTimerTask.run.server.restart")+cmd);
						Process process = Runtime.getRuntime().exec(cmd);
						drain(process.getInputStream());
						drain(process.getErrorStream());
						// Replaces the map entry under the same key, so the iteration continues
						// with the next name.
						startedProcesses.put(name, process);
					}
				}
			}
			catch(Exception e)
			{
				String msg=Tool.getExceptionMsg(resource.getMessage("Manager.CheckProcessTimerTask.run.server.restart.exdception"), e);
				System.out.println(msg);
			}
		}
	}
}
