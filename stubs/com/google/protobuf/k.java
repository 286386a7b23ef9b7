// Stands in for the protocol buffers library's shrunk byte string.
package com.google.protobuf;

public class k {
    public final byte[] a;

    public k(byte[] a) {
        this.a = a;
    }
}
