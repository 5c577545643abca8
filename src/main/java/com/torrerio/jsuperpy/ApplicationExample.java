package com.torrerio.jsuperpy;

/**
 * This is an example application caller for Gateway Server.
 */
public final class ApplicationExample {

    /**
     * This is an example application caller for LaunchGateway-startServer(String, int, boolean).
     *
     * @param args command-line arguments
     */
    public static void main(final String[] args) {
        // args[0] is the callback host and args[1] the port; a non-numeric port throws
        // NumberFormatException, and extra arguments are ignored.
        if(args.length >= 2){
            String callback_address = args[0];
            int callback_port = Integer.parseInt(args[1]);
            LaunchGateway.startServer(callback_address, callback_port, false);
        }
        else{
            throw new RuntimeException("required callback address and port");
        }
    }
}
