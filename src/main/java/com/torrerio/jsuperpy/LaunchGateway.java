package com.torrerio.jsuperpy;

import com.torrerio.data.Workspace;

import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import py4j.CallbackClient;
import py4j.GatewayServer;

/**
 * Provides gateway server service.
 * <p>
 * LaunchGateway includes the object {@link GatewayServer},
 * {@link GatewayServer} provides the port for Python to access.
 * </p>
 */
public final class LaunchGateway {

    /**
     * Stays null until startServer succeeds.
     */
    private static GatewayServer m_gatewayServer;

    /**
     * The only instance is the gateway entry point created in startServer.
     */
    private LaunchGateway(){

    }

    /**
     * Makes startServer run once. It is set right after start(), so a failure before that allows a
     * retry.
     */
    private static boolean m_start = false;

    /**
     * starts Gateway Server.
     */
    public static void startServer() {
        // Desktop mode needs no callback host or port.
        startServer(null,-1,true);
    }

    /**
     * Returns the port of the GatewayServer based on py4j gateway service.
     *
     * @return  the port of the GatewayServer
     */
    public static int getGatewayServerPort(){
        if(m_gatewayServer != null){
            return m_gatewayServer.getListeningPort();
        }else{
            // -1 means the server has not been started.
            return -1;
        }
    }

    /**
     * Returns the GatewayServer based on py4j gateway service.
     *
     * @return  the GatewayServer
     */
    public static GatewayServer getGatewayServer(){
        return m_gatewayServer;
    }

    /**
     * Starts Gateway Server.
     *
     * @param callbackHost the host of callback
     * @param callbackPort the port of callback
     * @param isDesktopMode whether running in desktop mode, in which no callback host and port are needed
     */
    public static void startServer(String callbackHost, int callbackPort, boolean isDesktopMode) {
        if(!m_start){
            try {
                // Outside desktop mode, a null or empty host or a negative port stops startup. The
                // exception is only printed below.
                if (!isDesktopMode && (callbackHost == null || callbackPort < 0 || callbackHost.isEmpty())) {
                    throw new RuntimeException("required callback address and port when is not desktop mode.");
                }

                // Python callbacks go to the py4j default Python port on loopback until
                // resetPythonPort changes them.
                CallbackClient cbClient = new CallbackClient(GatewayServer.DEFAULT_PYTHON_PORT,InetAddress.getByName("127.0.0.1"),2,
                        TimeUnit.SECONDS, SocketFactory.getDefault(), false);

                // Port 0 lets the system pick a free port; connect and read timeouts are 0
                 m_gatewayServer = new GatewayServer(new LaunchGateway(),
                         0, 0,
                         0, null ,cbClient);
                m_gatewayServer.start();
                m_start = true;
                if(!isDesktopMode){
                    // Report the bound port back to the caller
                    int boundPort = m_gatewayServer.getListeningPort();
                    // The server is already running and m_start is true here, so if this
                    // connection fails the port is never reported and later calls will not retry.
                    Socket callbackSocket = new Socket(callbackHost, callbackPort);
                    DataOutputStream dos = new DataOutputStream(callbackSocket.getOutputStream());
                    // Four bytes, big-endian: port 25333 is sent as 00 00 62 F5.
                    dos.writeInt(boundPort);
                    dos.close();
                    callbackSocket.close();
                }

                System.out.println("[SuperMap]: Start Java Gateway Service Successful, Gateway Service port bind " + m_gatewayServer.getListeningPort());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the port of gatewayServer  processListener.
     *
     * @param address the address of the python callback server.
     * @param port the port of gatewayServer  processListener.
     */
    public static void resetPythonPort(String address,int port){
        // A port of zero or less is silently ignored.
        if(port >0 ){
            try{
                if(port != GatewayServer.DEFAULT_PYTHON_PORT){
                    // Before startServer has run, m_gatewayServer is null and the resulting
                    // exception is only printed.
                    m_gatewayServer.resetCallbackClient(InetAddress.getByName(address), port);
                }else{
                    System.out.println("SuperMap: No need to reset python call back port");
                }
            }catch(Exception e){
                e.printStackTrace();
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * Create a heartbeat client connection with Python, If three consecutive times Python has no feedback, exit the thread.
     *
     * @param address Python client IP address
     * @param port Python Client port number
     * @return Returns true successfully. if it fails, the thread will exit.
     */
    public static boolean startHeartBeatClient(String address,int port){
        Thread t =   new Thread(new HeartBeatClient(address,port));

        // A daemon thread does not keep the JVM alive. true is returned before any connection is
        // tried.
        t.setDaemon(true);

        t.start();

        return true;
    }

    /**
     * Return gateway server object.
     *
     * @return  gateway server object
     */
    public static GatewayServer getGatawayServer(){
        // Returns the same object as getGatewayServer.
        return m_gatewayServer;
    }

    /**
     * Return current workspace of the gateway server.
     * @return current workspace of python
     */
    public static Workspace getWorkspace(){
        return RegisterWorkspace.getWorkspace();
    }

    /**
     * Create new workspace from python side.
     * @return new workspace of python
     */
    public static Workspace newPythonWorkspace(){
        return RegisterWorkspace.newPythonWorkspace();
    }

    /**
     * Close workspace from python side.
     * @return whether close new workspace
     */
    public static boolean closePythonWorkspace(){
        return RegisterWorkspace.closePythonWorkspace();
    }

    /**
     * Clears the current workspace reference without closing it.
     */
    public static void setWorkspaceNull(){
        RegisterWorkspace.setWorkspace(null);
    }

    /**
     * Return whether workspace is created by python side or not.
     * @return whether new workspace is created by python side
     */
    public static boolean isCreateByPython() {
        return RegisterWorkspace.isCreatedByPython();
    }
}
