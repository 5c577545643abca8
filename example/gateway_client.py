#!/usr/bin/env python3
"""Example host for the Java gateway (com.torrerio.jsuperpy.ApplicationExample); standard library only.

It does the Python host's part of the start: listens for the callback on a free loopback port,
starts the Java command given on its command line with that host and port appended, reads the
gateway port the program sends back (a 4-byte big-endian int), then calls one method, without
arguments, of the gateway's entry point (LaunchGateway) in py4j's text protocol and prints the
answer; when Java answers with an exception, it asks the exception for its text. It stops the
Java program at the end.

    python3 gateway_client.py METHOD JAVA_COMMAND...
"""
import socket
import struct
import subprocess
import sys


def call(stream, target, method):
    # A py4j call: "c", the target object ("t" is the entry point), the method, its arguments
    # (none here), "e". The answer is one line: "!y" and a typed value, or "!x" and an error.
    stream.write("c\n%s\n%s\ne\n" % (target, method))
    stream.flush()
    return stream.readline().rstrip("\n")


def main():
    if len(sys.argv) < 3:
        sys.exit("usage: gateway_client.py METHOD JAVA_COMMAND...")
    method, command = sys.argv[1], sys.argv[2:]
    with socket.socket() as callback:
        callback.bind(("127.0.0.1", 0))
        callback.listen(1)
        callback.settimeout(60)
        java = subprocess.Popen(command + ["127.0.0.1", str(callback.getsockname()[1])])
        try:
            conn, _ = callback.accept()
            with conn:
                gateway_port = struct.unpack(">i", conn.makefile("rb").read(4))[0]
            print("gateway port from the callback:", gateway_port)
            with socket.create_connection(("127.0.0.1", gateway_port)) as gateway:
                stream = gateway.makefile("rw", encoding="utf-8", newline="\n")
                reply = call(stream, "t", method)
                if reply.startswith("!y"):
                    print("%s returned %s" % (method, reply[2:]))
                elif reply.startswith("!xr"):
                    print("%s threw %s" % (method, call(stream, reply[3:], "toString")[3:]))
                else:
                    print("%s failed: %s" % (method, reply))
        finally:
            java.terminate()
            java.wait()


if __name__ == "__main__":
    main()
