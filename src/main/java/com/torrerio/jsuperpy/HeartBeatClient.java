/*
 * Runs a heartbeat over one TCP socket to the given address and port. Each round reads a string,
 * answers with a fixed reply, and reads again. Three consecutive failed rounds end the whole JVM,
 * while a failure to connect only prints the stack trace and ends the thread.
 */
package com.torrerio.jsuperpy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

class HeartBeatClient implements Runnable{

    private String m_address;
    private int m_port;
    public boolean m_isExit;
    public HeartBeatClient(String address,int port){
        m_address = address;
        m_port = port;
        m_isExit = false;
    }

    @Override
    public void run() {
        try{
            Socket socket =new Socket(m_address,m_port);
            socket.setKeepAlive(true);

            // Counts failed rounds starting from 1; the third consecutive failure raises it to 4,
            // which is above maxTimes and ends the loop.
            int times = 1;
            int maxTimes = 3;

            DataInputStream input = new DataInputStream(socket.getInputStream());
            DataOutputStream output=new DataOutputStream(socket.getOutputStream());

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            while (!m_isExit){

                boolean is_get_from_server = false;
                // Any exception in the read, reply, read sequence marks the whole round as failed.
                try{
                    input.readUTF();
                    output.writeUTF("java client rep");
                    input.readUTF();
                    is_get_from_server = true;
                }catch (Exception e){
                    Date now = new Date();
                    String strNow =  df.format(now);
                    System.out.println("[SuperMap]: No data sent by the server is received, " + times + " times, " + strNow);

                }

                if(!is_get_from_server){
                    Thread.sleep(1000);
                    times++;
                    if( times > maxTimes){
                        m_isExit = true;
                    }
                }else {
                    // A success resets the count, so only consecutive failures lead to exit.
                    times = 1;
                }
            }
            input.close();
            output.close();
            socket.close();

            // The loop ends only with m_isExit true, so this always terminates the JVM with status
            // 0.
            if(m_isExit){
                System.out.println("No data sent by the server is received" + maxTimes +" times, exit java thread");
                System.exit(0);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
