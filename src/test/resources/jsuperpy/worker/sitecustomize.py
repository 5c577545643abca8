# Test stand-in for the Python worker that ProcessTilePipe starts; the real worker comes with the
# Python package, which is not served here. ProcessTilePipeTest puts this folder on PYTHONPATH:
# Python imports sitecustomize from there at start-up, before the worker module the pipe names on
# the command line, so this file answers the pipe itself and ends the process. It connects to the
# port given as the last argument, reads the process info, then for each call sends PRE_PROCESSING
# (6) and answers the pipe's command: set parameters (7) are kept and sent back as update info
# (5); a tile (31) or a value (2) is echoed; anything else ends it.
import os
import socket
import struct
import sys

conn = socket.create_connection(("127.0.0.1", int(sys.argv[-1])))
stream = conn.makefile("rwb")


def read_int():
    return struct.unpack(">i", stream.read(4))[0]


def read_block():
    return stream.read(read_int())


def write_block(data):
    stream.write(struct.pack(">i", len(data)) + data)
    stream.flush()


if read_int() == 20 and read_block():
    parameters = b""
    while True:
        stream.write(struct.pack(">i", 6))
        stream.flush()
        command = read_int()
        if command == 7:
            parameters = read_block()
        elif command == 5:
            write_block(parameters)
        elif command in (2, 31):
            write_block(read_block())
        else:
            break
conn.close()
os._exit(0)
