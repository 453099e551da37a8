// Stand-in for Umeng's social entity, handed to the share listeners.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
