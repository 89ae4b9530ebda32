/*
 * Sends a web link or a bitmap to WeChat through its open SDK, either to a chat or to the
 * timeline. Both methods build an IWXAPI with the test or release app id, depending on
 * Utils.isDebug(). If WeChat is not installed they show a toast and stop. Otherwise they wrap the
 * content in a WXMediaMessage, put it in a SendMessageToWX.Req, map the scene argument and send
 * it.
 */
package com.evbero.showme.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.evbero.showme.android.R;
import com.evbero.showme.android.util.baidu.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatShare {

    /**
     * 微信分享网页
     *
     * @param context 上下文
     * @param url     网页连接
     * @param title   标题
     * @param desc    描述
     * @param scene    1.发给朋友 0.分享到朋友圈
     */
    public static void shareWeb(Context context, String url, String title, String desc, int scene) {

        //  实例化微信api
        IWXAPI api = WXAPIFactory.createWXAPI(context, Utils.isDebug() ? Constants.WX_APP_ID_TEST : Constants.WX_APP_ID);
        // Nothing is sent without the WeChat app; the user only sees a short toast.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        // 设置分享的媒体
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        // 设置消息体
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // The link card uses the app logo drawable as its thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_show_me, null);
        msg.setThumbImage(thumb);

        // 发送信息
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string labels the request so the SDK response can be matched to it.
        req.transaction = "webpage";
        req.message = msg;

        // Scene 1 maps to a chat with a friend and scene 0 to the timeline. Any other value leaves
        // req.scene at the SDK default.
        switch (scene) {
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;

            case 0:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;

            default:
                break;
        }

        api.sendReq(req);
    }

    /**
     * 微信分享图片，小图片(bitmap),大图(path,这里没有写)
     *
     * @param context 上下文
     * @param bmp     要分享的图片
     * @param scene   1.发给朋友 0.分享到朋友圈
     */
    public static void shareImg(Context context, Bitmap bmp, int scene) {

        //  实例化微信api
        IWXAPI api = WXAPIFactory.createWXAPI(context, Utils.isDebug() ? Constants.WX_APP_ID_TEST : Constants.WX_APP_ID);

        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        // Image sharing sends the bitmap itself, with no title or thumbnail.
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // 创建消息
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = msg;
        // Same scene mapping as shareWeb.
        switch (scene) {
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;

            case 0:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;

            default:
                break;
        }
        api.sendReq(req);
    }
}
