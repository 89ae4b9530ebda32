/*
 * A lazily created shared instance whose comfirm immediately and synchronously calls the given
 * callback with true; a null callback throws NullPointerException.
 */
package com.evbero.showme.android.components;

public class ProtocolCallBack {
    private static ProtocolCallBack instance;
    public static ProtocolCallBack getInstance(){

        if(instance==null)
        {
            instance=new ProtocolCallBack();
        }
        return instance;
    }
    public void comfirm( final ConfirmCallBack confirmCallBack){
        confirmCallBack.comfirmMethod(true);
    }
    public interface ConfirmCallBack{
        void comfirmMethod(Boolean open);
    }
}
