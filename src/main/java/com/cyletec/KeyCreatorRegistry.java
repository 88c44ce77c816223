/*
 * A process-wide registry that binds each parameters class to at most one Sentinel creator.
 * Registering an equal creator again succeeds and replaces the stored instance, while a different
 * creator for an already bound class is rejected.
 */
package com.cyletec;

import java.security.GeneralSecurityException;
import java.util.HashMap;

/**
 * 密钥生成器注册表
 *
 * 该类维护参数类与其对应密钥生成器之间的映射关系，并提供一个全局共享实例，用于注册和校验密钥生成器。
 */
final public class KeyCreatorRegistry {
    // 全局共享的注册表实例
    public static final KeyCreatorRegistry instance = new KeyCreatorRegistry();

    /**
     * Keys are parameter Class objects and values are Sentinel creators. Writes to the map in
     * registerKeyCreator happen under the instance monitor.
     */
    public final HashMap creators = new HashMap<>();

    /**
     * 向注册表添加密钥生成器及其参数类映射关系
     *
     * @param creator 密钥生成器实例
     * @param parametersClass 密钥生成所需参数的类类型，用作映射中的键
     * @throws GeneralSecurityException 如果该参数类已经存在不同的密钥生成器，则抛出安全异常
     */
    public final synchronized void registerKeyCreator(Sentinel creator, Class parametersClass) throws GeneralSecurityException {
        // 从注册表中获取当前注册的密钥生成器
        Sentinel registered = (Sentinel)this.creators.get(parametersClass);

        // 如果当前生成器存在且与待注册的生成器不同，则抛出异常
        if (registered != null && !registered.equals(creator)) {
            throw new GeneralSecurityException("Different key creator for parameters class already inserted");
        }

        // 在注册表中添加或更新参数类到密钥生成器的映射关系
        this.creators.put(parametersClass, creator);
    }
}
