/*
 * One name-value pair from the config JSON, under the keys pname and pvalue.
 */
package com.jalvatro.base.platform;

/**
 * 中间商参数
 */
public class PlatformParams {

    private String pname;
    private String pvalue;

    public String getPname() {
        return pname;
    }

    public String getPvalue() {
        return pvalue;
    }
}
