package com.umeng.common.net;

/**
 * Stand-in for the analytics SDK's base type of its network results; it holds nothing.
 */
public class t {
}
