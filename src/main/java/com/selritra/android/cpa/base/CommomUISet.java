/*
 * Public class with no members or behaviour.
 */
package com.selritra.android.cpa.base;

public class CommomUISet {
}
