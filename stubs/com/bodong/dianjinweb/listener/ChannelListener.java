// Stand-in for the DianJin SDK's ChannelListener interface; the stand-in SDK never calls it.
package com.bodong.dianjinweb.listener;

public interface ChannelListener {

    void onSuccess(boolean result);

    void onError(int code, String msg);
}
