/*
 * A background thread copies one stream into another in chunks of up to 1024 bytes and flushes
 * after each chunk, so output shows up as it arrives; Utils uses it to forward the Python worker's
 * stdout and stderr.
 */
package com.torrerio.jsuperpy.callpy;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流重定向
 */
class RedirectThread extends Thread {
    InputStream in;
    OutputStream out;
    boolean propagateEof;

    public RedirectThread(InputStream in, OutputStream out, String name, boolean propagateEof) {
        super(name);
        this.in = in;
        this.out = out;
        this.propagateEof = propagateEof;
        // As a daemon, this thread does not keep the JVM alive while the worker's stream stays
        // open.
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            byte[] buf = new byte[1024];
            int len = in.read(buf);

            while (len != -1) {
                out.write(buf, 0, len);
                out.flush();
                len = in.read(buf);
            }
        } catch (Exception e) {
            if (propagateEof) {
                try {
                    out.close();
                } catch (Exception e2) {
                    // Ignore
                }
            }
        }
    }
}
