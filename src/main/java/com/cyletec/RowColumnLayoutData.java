package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

/**
 * 这是针对行和列布局的父元素数据类
 * 该类用于定义行或列布局中子元素的布局参数
 *
 */
public final class RowColumnLayoutData {
    /**
     * The flex weight of the composable child.
     */
    public float weight = 0.0F;

    /**
     * 表示布局子元素是否应该填充可用的空间
     *
     * 默认值为true
     */
    public boolean fill = true;
    /**
     * The alignment of the composable child within its parent.
     */
    public SharedHelpers crossAxisAlignment = null;
    /**

     * 重写equals方法，用于比较两个RowColumnParentData实例是否相等
     *
     * @param obj 要比较的对象，可以是任何对象类型
     * @return 如果两个对象在逻辑上是相同的，则返回true；否则返回false
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RowColumnLayoutData)) return false;

            RowColumnLayoutData that = (RowColumnLayoutData) obj;
            if (Float.compare(this.weight, that.weight) != 0) return false;
            if (this.fill != that.fill) return false;
            if (!Intrinsics.areEqual(this.crossAxisAlignment, that.crossAxisAlignment)) return false;
        }
        return true;
    }

    /**
     * 计算当前对象的哈希码
     *
     * 哈希码是基于对象的几个属性计算得出的，这些属性包括：
     * - `weight`: 权重，一个浮点数值
     * - `fill`: 是否填充，一个标志位
     * - `crossAxisAlignment`: 横向对齐方式，对象属性
     *
     * @return 返回计算得到的哈希码，整数类型
     */
    @Override
    public final int hashCode() {
        return ((CollectionUtils2.hashBoolean(Float.hashCode(this.weight) * 31, 31, this.fill) + (this.crossAxisAlignment == null ? 0 : this.crossAxisAlignment.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + crossAxisAlignment + ", flowLayoutData=null)";
    }

}
