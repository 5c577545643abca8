/*
 * Runs either as a long-lived process that publishes a ClusterService over RMI, or as a one-shot
 * client that tells that process to exit, chosen by main from the first argument. Both roles read
 * the same configuration in the constructor. start() first probes a loopback port to see whether
 * an instance already listens, then exports the service, then blocks on a loopback ServerSocket
 * until a connection delivers the expected first byte, and finally exits the JVM. stop() is its
 * counterpart: it connects to that port and sends the byte.
 */
package com.torrerio.server;

import com.torrerio.services.ClusterService;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;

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
import java.util.logging.Level;

public class Cluster
{
	/**
	 * Shared token between start() and stop(); both must use the same constant for shutdown to be
	 * recognised.
	 */
	private final int TAG = 0x27d;
	/**
	 * Loopback port used both to detect a running instance and to receive the stop byte.
	 */
	private int clusterProcessPort;
	/**
	 * Set only once ClusterService is constructed in startRMI; stays null if construction fails.
	 */
	private ClusterService clusterInfoController;
    private ServerConfigInfo configInfo;
    private ResourceManager resource = new ResourceManager("com.torrerio.server.server");
    
    Cluster()
    {
		// The constructor runs for both -start and -stop, so even stopping needs a parsable config
		// with server info, which is dereferenced straight away.
		configInfo = ServerConfigInfo.parse(Manager.DEFAULT_CONFIGPATH);
		clusterProcessPort = configInfo.getServerInfo().clusterProcessPort;
		clusterInfoController = null;
		
		// A logLevel such as "WARNING" becomes Level.WARNING; an unparsable value throws, the
		// exception is swallowed, and ALL stays in effect.
		Level level=Level.ALL;
		ServerConfigInfo.ServerInfo serverInfo=configInfo.getServerInfo();
		if(serverInfo!=null || (serverInfo.logLevel!=null && serverInfo.logLevel.length()>0))
		{
			try
			{
				level=Level.parse(serverInfo.logLevel);
			}
			catch(Exception e)
			{}
		}
		Logger.setDefaultProperty("GISServices", level);
	}

	public void startService()
	{
		startRMI();
	}

    private void startRMI()
    {
        ServerConfigInfo.ClusterServerInfo clusterServerInfo=configInfo.getClusterServerInfo();
        String localHostIP = Tool.getLocalHostIP();

        // Any OS name containing "nt" or "windows" is treated as Windows; every other host gets
        // java.rmi.server.hostname set before the service is exported.
        String osname = System.getProperty("os.name").toLowerCase();
        if((osname.indexOf("nt") == -1) && (osname.indexOf("windows") == -1))
        {
        	System.setProperty("java.rmi.server.hostname", localHostIP);
        	Logger.info(resource.getMessage("Cluster.startRMI.systemProperty.exexuting", localHostIP));
        }

        try
        {
        	// createRegistry throws RemoteException if the port is already taken; that lands in
        	// the outer catch and is only logged as a warning.
        	Registry registry = LocateRegistry.createRegistry(clusterServerInfo.listenPort);
        	LocateRegistry.getRegistry(clusterServerInfo.listenPort).rebind("cluster registry", registry);
    		// The name embeds only the port, e.g. listenPort 1099 gives
    		// "//1099/ClusterInfoController".
    		String name = "//"+clusterServerInfo.listenPort+"/ClusterInfoController";
    		try
    		{
    			clusterInfoController = new ClusterService();
    			registry.rebind(name, clusterInfoController);
    			System.out.println(resource.getMessage("Cluster.startRMI.bind", new String[]{name, clusterServerInfo.listenPort+""}));
    		}
    		catch (Exception e)
    		{
    			System.out.println(resource.getMessage("Cluster.startRMI.bind.failed") + e);
    			e.printStackTrace();
    		}
        }
        catch(RemoteException e)
        {
	    	String msg = Tool.getExceptionMsg(resource.getMessage("Cluster.startRMI.failed"), e);
			Logger.warning(msg);
        }
    }
	
	private void start()
	{
		// A successful connect means another instance is listening, so this one returns; a refused
		// connection (IOException) is the normal path to startup.
		try	
		{
			Socket clientSocket = new Socket("localhost", clusterProcessPort);
			clientSocket.close();
			
			System.out.println(resource.getMessage("Cluster.start.already"));
			return ;
		}
		catch(UnknownHostException e)
		{
		}
		catch(IOException e)
		{
		}
		
		startService();
		System.out.println(resource.getMessage("Cluster.start.success"));
		try
		{
			// If binding fails, the IOException skips the wait and the process goes straight to
			// System.exit.
			ServerSocket serverSocket = new ServerSocket(clusterProcessPort, 50, InetAddress.getByName("localhost"));
			Socket socket = serverSocket.accept();
			InputStream sin = socket.getInputStream();
			// Any connection whose first byte is not TAG is dropped and the next one is awaited. A
			// client that connects and sends nothing keeps this loop blocked on read().
			// stop() writes the low byte of TAG, so that is what is read here
			while(sin.read()!=(TAG&0xFF))
			{
				sin.close();
				socket.close();
				socket = serverSocket.accept();
				sin = socket.getInputStream();
			}
			System.out.println(resource.getMessage("Cluster.start.server.stop"));
			
			serverSocket.close();
			sin.close();
			socket.close();
			serverSocket.close();
		}
		catch (UnknownHostException e)
		{
			System.out.println(resource.getMessage("Cluster.start.err") + e.getMessage());
		}
		catch (IOException e)
		{
			System.out.println(resource.getMessage("Cluster.start.err") + e.getMessage());
		}
		// Reached after both a normal stop and an error; exiting also ends the RMI registry and
		// exported service.
		System.exit(0);
    }

	/**
	 * If no instance is listening, the connect fails and only the exception message is printed.
	 */
	private void stop()
    {
		try
		{
			Socket socket = new Socket("localhost",clusterProcessPort);
			OutputStream sout = socket.getOutputStream();
			sout.write(TAG);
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
     * Only args[0] is checked; an unrecognised value constructs the object and then does nothing.
     */
    public static void main(String[] args)
    {
    	if(args.length>0){
    		Cluster cluster = new Cluster();
    		if(args[0].equals("-start"))
    		{
    			cluster.start();
    		}
    		else if(args[0].equals("-stop"))
    		{
    			cluster.stop();
    		}
    	}else{
    		System.out.println("usage: -start -stop");
    	}
    }
}
