/*
 * Drives one Python worker process over a loopback socket: it sends the worker a script and an
 * entry class name, then feeds it work. start must be called first: it launches the worker,
 * accepts its connection, and sends EXECUTE_PROCESS_PIPE followed by the length-prefixed
 * ProcessInfo. Every later exchange keeps the same turns: the worker sends an int, which must be
 * PRE_PROCESSING, and only then does Java write a command code and its payload, reading a
 * length-prefixed reply where one is expected. shutdown answers the worker's last prompt with
 * FINISHED_AND_EXIT and closes everything.
 */
package com.torrerio.jsuperpy.callpy;

import com.torrerio.jsuperpy.ProcessInfo;
import com.torrerio.jsuperpy.Tile;
import com.torrerio.jsuperpy.serializer.DataSerializers;
import com.torrerio.jsuperpy.serializer.impl.MapSerializer;
import com.torrerio.jsuperpy.serializer.impl.TileSerializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

public class ProcessTilePipe {
    /**
     * The socket and both streams stay null until start runs, and the other methods dereference
     * them, so calling one of those first throws NullPointerException.
     */
    private Socket socket = null;
    private DataOutputStream out = null;
    private DataInputStream in = null;
    private String pyText;
    private String entryClassName;
    private TileSerializer tileSerializer = new TileSerializer();
    private MapSerializer mapSerializer = new MapSerializer();

    public ProcessTilePipe(String pyText, String entryClassName){
        this.pyText = pyText;
        this.entryClassName = entryClassName;
    }

    public ProcessTilePipe setArgs(Map<String, Object> args) throws IOException {
        // With null or empty args no prompt is read at all, so the worker's pending PRE_PROCESSING
        // is left for the next call.
        if( args!=null && args.size()>0 ){
            int cmd = in.readInt();
            if( cmd != Utils.PRE_PROCESSING ){
                throw new RuntimeException("invalid command, required " + Utils.PRE_PROCESSING );
            }
            out.writeInt(Utils.PROCESS_SET_PARAMETERS );
            byte[] bytes = mapSerializer.encode(args);
            Utils.writeBytesAndLength(bytes, out);

        }
        return this;
    }

    public Map<Object, Object> getUpdateInfo() throws IOException {
        int cmd = in.readInt();
        if( cmd == Utils.PRE_PROCESSING ){
            out.writeInt(Utils.PROCESS_UPDATE_INFO );
            // The reply to PROCESS_UPDATE_INFO is a length-prefixed map; an empty reply hands a
            // zero-length array to the decoder.
            byte[] updateInfoBytes = Utils.readBytesAndLength(in);
            return new MapSerializer().decode(updateInfoBytes);
        } else {
            throw new RuntimeException("invalid command, required " + Utils.PRE_PROCESSING);
        }
    }

    public ProcessTilePipe start() throws IOException {
        // Calling start again first closes the earlier connection, so the pipe can be restarted
        // against a fresh worker.
        if( socket != null ){
            in.close();
            out.close();
            socket.close();
        }
        ServerSocket serverSocket = Utils.startPythonProcess();
        // Blocks until the launched worker connects back to the port it was given on its command
        // line.
        socket = serverSocket.accept();
        out = new DataOutputStream(socket.getOutputStream());
        in = new DataInputStream(socket.getInputStream());
        out.writeInt(Utils.EXECUTE_PROCESS_PIPE);// cmd
        out.flush();

        ProcessInfo processInfo = new ProcessInfo(pyText, entryClassName, null);
        byte[] processInfoBytes = DataSerializers.encode(processInfo);
        Utils.writeBytesAndLength(processInfoBytes, out);
        return this;
    }

    public void shutdown() {
        try {
            // The worker's prompt is read but not checked; reading it keeps the turn order before
            // the exit code goes out. An IOException is printed here rather than passed to the
            // caller.
            int cmd = in.readInt();
            out.writeInt(Utils.FINISHED_AND_EXIT);
            out.close();
            in.close();
            socket.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public Object process(Object args) throws IOException, RuntimeException {
        int cmd = in.readInt();
        if( cmd == Utils.PRE_PROCESSING ) {
            out.writeInt( Utils.PROCESSING );
            // General values go through DataSerializers, while tiles use TileSerializer; the reply
            // is decoded with the same serializer.
            byte[] argsBytes = DataSerializers.serialize(args);
            Utils.writeBytesAndLength(argsBytes, out);
            byte[] results = Utils.readBytesAndLength(in);
            return DataSerializers.deserialize(results);
        } else {
            throw new RuntimeException("invalid command, required " + Utils.PRE_PROCESSING);
        }
    }

    public Tile processTile(Tile tile) throws IOException, RuntimeException {
        int cmd = in.readInt();
        if( cmd == Utils.PRE_PROCESSING ){
            out.writeInt( Utils.PROCESSING_TILE );
            byte[] argsBytes = tileSerializer.encode(tile);
            Utils.writeBytesAndLength(argsBytes, out);
            byte[] results = Utils.readBytesAndLength(in);
            return tileSerializer.decode(results);
        } else {
            throw new RuntimeException("invalid command, required "+Utils.PRE_PROCESSING);
        }
    }

    public Tile processTiles(Tile[] tiles) throws IOException, RuntimeException {
        int cmd = in.readInt();
        if( cmd == Utils.PRE_PROCESSING ){
            out.writeInt(Utils.PROCESSING_TILES );
            // The count goes first so the worker knows how many length-prefixed tiles follow; the
            // worker's answer is decoded as a single tile, not one per input.
            out.writeInt(tiles.length );
            for(Tile tile : tiles){
                byte[] argsBytes = tileSerializer.encode(tile);
                Utils.writeBytesAndLength(argsBytes, out);
            }
            byte[] results = Utils.readBytesAndLength(in);
            return tileSerializer.decode(results);
        } else {
            throw new RuntimeException("invalid command, required "+Utils.PRE_PROCESSING);
        }
    }

}
