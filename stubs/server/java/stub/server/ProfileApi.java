package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The profile endpoints: the member's own edits through /api/member/Member/UpdateMember (one of
 * avatarUrl, nickName, whatUp, sex, height, weight per call, as HeadModel, NickNameModel, FeelingModel, SexModel,
 * HeightModel and WeightModel send them), binding a phone with an SMS code, binding and unbinding WeChat, and the
 * file upload (multipart) whose path the avatar is then set to. Uploaded files are kept in Store.files and
 * served at their path.
 */
final class ProfileApi {

    /** The app's host for member files (MotionTypeAdapter and the medal icons put it in front of a relative path). */
    static final String FILE_HOST = "https://app.sample-host.example/";

    private ProfileApi() {
    }

    static void addTo(Api api) {
        api.post("/api/member/Member/UpdateMember", ProfileApi::updateMember);
        api.post("/api/member/Member/BindMobilePhone", ProfileApi::bindMobilePhone);
        api.post("/api/member/Member/BindWechat", ProfileApi::bindWechat);
        api.post("/api/member/Member/UnBindWechat", ProfileApi::unBindWechat);
        api.post("/api/member/UploadFile/Upload", ProfileApi::upload);
    }

    /** {id, and one of avatarUrl, nickName, whatUp, sex, height, weight}: changes the caller's own profile. */
    static Object updateMember(Call call) {
        Store.Member member = call.member;
        String id = call.str("id");
        if (id != null && !id.equals(member.id)) {
            throw new Api.Refused("只能修改自己的资料");
        }
        if (call.json().has("nickName")) {
            String nickName = call.str("nickName");
            if (nickName == null || nickName.trim().isEmpty()) {
                throw new Api.Refused("昵称不能为空");
            }
            if (nickName.length() > 100) {
                throw new Api.Refused("昵称过长请修改");
            }
            member.nickName = nickName;
        }
        if (call.json().has("whatUp")) {
            String whatUp = call.str("whatUp");
            member.whatUp = whatUp == null ? "" : whatUp;
        }
        if (call.json().has("avatarUrl")) {
            String avatarUrl = call.str("avatarUrl");
            if (avatarUrl == null || avatarUrl.trim().isEmpty()) {
                throw new Api.Refused("头像不能为空");
            }
            member.avatarUrl = avatarUrl.startsWith("http") ? avatarUrl : FILE_HOST + avatarUrl;
        }
        if (call.json().has("sex")) {
            int sex = call.integer("sex");
            if (sex != 1 && sex != 2) {
                throw new Api.Refused("请选择性别");
            }
            member.sex = sex;
        }
        if (call.json().has("height")) {
            int height = call.integer("height");
            if (height < 50 || height > 250) {
                throw new Api.Refused("身高数值应当在50cm到250cm之间");
            }
            member.height = height;
        }
        if (call.json().has("weight")) {
            int weight = call.integer("weight");
            if (weight < 10 || weight > 250) {
                throw new Api.Refused("体重数值应当在10kg到250kg之间");
            }
            member.weight = weight;
        }
        return null;
    }

    /** {mobilePhone, code}: binds (or changes) the caller's phone with the code sent to it (GetCaptcha type 4). */
    static Object bindMobilePhone(Call call) {
        String phone = call.str("mobilePhone");
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new Api.Refused("请输入正确的手机号");
        }
        phone = phone.trim();
        Store.Member owner = call.store.memberByPhone(phone);
        if (owner != null && owner != call.member) {
            throw new Api.Refused("该手机号已绑定其他账号");
        }
        MemberApi.checkCaptcha(call.store, phone, call.str("code"));
        call.member.mobilePhone = phone;
        return null;
    }

    /**
     * {authCode, memberId}: links the WeChat user of the code (the same code, the same user, as RegistByWeChatCode
     * reads it) to the caller.
     */
    static Object bindWechat(Call call) {
        String authCode = call.str("authCode");
        if (authCode == null || authCode.trim().isEmpty()) {
            throw new Api.Refused("微信授权失败");
        }
        // Unlike WeChat's own sign-in, where the app's server trades a one-time code with WeChat's
        // service for the user's openid and unionid, this stub builds both from the code text
        // itself, so the same code always gives the same user and WeChat is never called.
        String openId = "wxopen-" + authCode.trim();
        String unionId = "wxunion-" + authCode.trim();
        Store.Member owner = call.store.memberByWeChat(openId, unionId);
        if (owner != null && owner != call.member) {
            throw new Api.Refused("该微信已绑定其他账号");
        }
        call.member.wxOpenOpenId = openId;
        call.member.wxUnionId = unionId;
        return null;
    }

    /** {memberId}: unlinks the caller's WeChat; refused when the account could then not be logged in to. */
    static Object unBindWechat(Call call) {
        Store.Member member = call.member;
        if (member.wxOpenOpenId == null || member.wxOpenOpenId.isEmpty()) {
            throw new Api.Refused("未绑定微信");
        }
        if (member.mobilePhone == null || member.mobilePhone.isEmpty()) {
            throw new Api.Refused("请先绑定手机号");
        }
        member.wxOpenOpenId = null;
        member.wxUnionId = null;
        return null;
    }

    /** Multipart, a part "file": keeps it and answers [{relativePath}]. */
    static Object upload(Call call) {
        Part part = filePart(call);
        String name = part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String relativePath = "upload/member/" + call.member.id + "/" + (call.store.files.size() + 1) + "-" + name;
        call.store.files.put(relativePath, part.content);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("relativePath", relativePath);
        return Collections.singletonList(item);
    }

    /** One file of a multipart body. */
    static final class Part {
        final String fileName;
        final byte[] content;

        Part(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }

    /** The first part of a multipart/form-data body that carries a file name; refused when there is none. */
    static Part filePart(Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new Api.Refused("请选择文件");
        }
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps every byte to one char, so indexes in the text are indexes in the bytes.
        String body = new String(call.raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = body.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length() + 2;
            int headersEnd = body.indexOf("\r\n\r\n", headersStart);
            int next = body.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = body.substring(headersStart, headersEnd);
            int nameAt = headers.indexOf("filename=\"");
            if (nameAt >= 0) {
                String fileName = headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                byte[] content = java.util.Arrays.copyOfRange(call.raw, headersEnd + 4, next);
                return new Part(fileName.isEmpty() ? "file" : fileName, content);
            }
            start = next + 2;
        }
        throw new Api.Refused("请选择文件");
    }
}
