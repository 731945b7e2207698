package com.selritra.android.cpa.entity;

/**
 * One chapter row of the mistakes list: the chapter and how many questions it holds there, as a
 * collections row holds them.
 */
public class ErrorItem extends CollectionItem {
}
