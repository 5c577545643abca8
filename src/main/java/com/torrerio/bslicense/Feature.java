package com.torrerio.bslicense;

/**
 * A feature as the licence server lists it (read from the server's JSON).
 */
public class Feature {
}
