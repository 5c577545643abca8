/*
 * Request methods for the connection helpers; Get sets no method, so the default GET applies.
 */
package com.torrerio.data;

/**
 * http请求的方法
 */
public enum HttpRequestMethod {
    Post, Get, Put
}
