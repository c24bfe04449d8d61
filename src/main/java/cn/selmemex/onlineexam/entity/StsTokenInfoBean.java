/*
 * Temporary STS credentials for OSS object storage: access key id and secret, security token,
 * endpoint, bucket, and a prefix for object names. With STS the key pair is used together with the
 * security token. The bean is Serializable, so the secret travels with it whenever it is
 * serialized.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * OSS STS 临时凭证
 */
public class StsTokenInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String bucket;
    /**
     * Prefix placed before object names; null until set.
     */
    private String objPrefix;  // 对象名前缀

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getObjPrefix() {
        return objPrefix;
    }

    public void setObjPrefix(String objPrefix) {
        this.objPrefix = objPrefix;
    }
}
