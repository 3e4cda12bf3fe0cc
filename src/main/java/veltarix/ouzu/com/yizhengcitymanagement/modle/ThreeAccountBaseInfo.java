package veltarix.ouzu.com.yizhengcitymanagement.modle;

/**
 * 第三方授权拿到的账号信息
 */
public class ThreeAccountBaseInfo {

    private String type;
    private String uid;
    private String avatar;
    private String nickName;
    private String gender;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
