/*
 * Receives the results the WeChat SDK sends back to the app; onCreate hands the launching intent
 * to the SDK, which then calls onResp. A mini-program launch result unbinds the device whose id
 * the Bluetooth singleton holds, through a server call that opens the device screen on success.
 * Other results are sorted by error code and then type, and a successful login posts the returned
 * code on the default EventBus, wrapped in EventBind when the request's transaction was "bind".
 * Most paths finish the activity, but unhandled codes leave it open.
 */
package com.evbero.showme.android.testA.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evbero.showme.android.device.MyDeviceActivity;
import com.evbero.showme.android.model.UnBindModel;
import com.evbero.showme.android.model.event.EventBind;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    /**
     * Set in onCreate and used only to route the intent to this handler.
     */
    private IWXAPI api;

    /**
     * Matched against resp.getType() in the ERR_OK branch.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent calls back onReq or onResp on this activity with the parsed message.
        api = WXAPIFactory.createWXAPI(this, "appid", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

        if(resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){

            System.out.println("===解绑微信端设备返回的==="+ BMBlueUtils.getInstance().getId());

            // An id of 0 means no device is held, so no unbind request is sent.
            if(BMBlueUtils.getInstance().getId()!=0){
                System.out.println("===xxxxxxxxxxx===");


                //解绑
                UnBindModel unBindModel  =new UnBindModel();
                unBindModel.setId(BMBlueUtils.getInstance().getId());

                // The request runs asynchronously; its observer opens the device screen only after
                // a success reply.
                HttpUtils.getInstance().getApiserver("https://backend.example/", APIService.class)
                        .unBind(unBindModel)
                        .compose(RxUtils.rxObserableSchedulerHelper())
                        .subscribe(new DefaultObserver<BMResponsesBase>() {
                            @Override
                            public void onNext(BMResponsesBase bmResponsesBase) {
                                // A null error number counts as success; only a non-zero value
                                // stops here.
                                if (bmResponsesBase.getErrorNumber() != null
                                        && bmResponsesBase.getErrorNumber() != 0) {
                                    Log.e("123123","=====解绑失败======："+bmResponsesBase.getErrorMessage());
                                    return;
                                }
                                String extraData =((WXLaunchMiniProgram.Resp) resp).extMsg;


                                Intent intent =new Intent(WXEntryActivity.this, MyDeviceActivity.class);
                                startActivity(intent);

                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                        });

            }


            // Reached right after subscribing, so the activity starts finishing before the reply
            // arrives.
            finish();

        }else{
            Log.e("123123","===:xx:"+resp.errCode);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //用户同意
                    switch (resp.getType()) {
                        case RETURN_MSG_TYPE_LOGIN:
                            //用户换取access_token的code，仅在ErrCode为0时有效
                            String code = ((SendAuth.Resp) resp).code;
                            if ("bind".equals(((SendAuth.Resp) resp).transaction)) {
                                // finish only schedules the activity's end, so the post below
                                // still runs.
                                finish();
                                EventBus.getDefault().post(new EventBind(code));
                            } else {
                                finish();
                                // Without the bind transaction the plain code string is posted, so
                                // subscribers tell the two cases apart by event type.
                                EventBus.getDefault().post(code);
                            }
                            break;
                        case RETURN_MSG_TYPE_SHARE:
                            System.out.println("微信分享成功");
                            finish();
                            break;
                        default:
                            break;
                    }
                    break;
                // Cancel falls through to the denied case, so both finish and report a failed
                // share for type 2.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户取消
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //用户拒绝授权
                    finish();
                    if(2 == resp.getType()){
                        System.out.println("分享失败");
                    }
                    break;
                case BaseResp.ErrCode.ERR_BAN:
                    finish();
                    break;
                // Other error codes leave the activity open.
                default:
                    break;
            }
        }


    }
}
