package com.cyletec;

/**
 * 接口RequestFactory用于创建请求
 * 它要求实现类重写hashCode方法
 */
public interface RequestFactory {
    /**
     * 根据给定的回调创建请求
     * @param requestId 续期回调
     * @return 返回创建的请求对象
     */
    RequestHandle createRequest(RenewalCallback requestId);

    /**
     * 重写hashCode方法以生成哈希码
     * @return 返回对象的哈希码
     */
    @Override
    public abstract int hashCode();
}
