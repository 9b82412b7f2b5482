/*
 * getScale takes the determinant m11*m22 - m12*m21 and ignores dx and dy. For example,
 * {2,0,0,2,5,5} gives a determinant of 4 and a scale of 2, and any rotation gives 1.
 */
package app.text.engine.core.matrix;

import app.engine.core.internal.common.system.helpers.MathUtil;

/**
 * 2x3 矩阵 {m11, m12, m21, m22, dx, dy} 工具
 */
public final class MatrixUtil {

    private MatrixUtil() {
    }

    /**
     * 获取缩放：面积缩放的平方根
     *
     * @param value 矩阵
     * @return 缩放
     */
    public static float getScale(double[] value) {
        return (float) Math.sqrt(MathUtil.abs(value[0] * value[3] - value[1] * value[2]));
    }
}
