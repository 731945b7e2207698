/*
 * Generic wrapper exposing one public list of results of type T.
 */
package com.selritra.android.cpa.base.test;

import java.util.ArrayList;

/**
 * 描述:服务器返回结果集
 */
public class Data<T> {
    public ArrayList<T> results;
}
