/*
 * Body encodings that HttpUtils and HttpsUtils turn into a Content-Type header.
 */
package com.torrerio.data;

/**
 * http请求的内容类型，和http请求关联，也可以单独使用。
 */
public enum ContentType {
    WWW, JSON
}
