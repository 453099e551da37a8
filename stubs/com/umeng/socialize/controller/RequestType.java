// Stand-in for Umeng's social request type.
package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL
}
