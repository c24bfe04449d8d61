/*
 * Image captcha for the forgotten-password flow: an encrypted captcha token paired with the
 * captcha picture as a base64 string.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 忘记密码-图形验证码
 */
public class ForgetpwdGencaptchaBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ciphertext;  // 验证码密文
    /**
     * Base64 text, so it must be decoded to bytes before it can be shown as an image.
     */
    private String imgBase64;  // 验证码图片(base64)

    public String getCiphertext() {
        return ciphertext;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }
}
