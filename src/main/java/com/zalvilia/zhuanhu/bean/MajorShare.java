/*
 * Empty class with no fields or methods, so its instances hold no state.
 */
package com.zalvilia.zhuanhu.bean;

public class MajorShare {
}
